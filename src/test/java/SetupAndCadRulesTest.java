import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

/** Pieces of the first commit that call the classes it was missing: ODBC setup (IniFile), CAD rotation (MATRIX3D), CAD file split (FileCopy). */
public class SetupAndCadRulesTest {

    static File write(String name, String text) throws Exception {
        File f = new File(name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void odbcSetupRegistersTheDataSourcesOfTheSetupIni() throws Exception {
        File home = new File("odbc-home");
        home.mkdirs();
        System.setProperty("user.home", home.getAbsolutePath());
        File ini = write("setup.ini", "[Main]\nSQLTYPE=SQL\n[Setup]\nsetupenv=S/C\n"
                + "[Access]\nDSN=sysgenA\nDBQ=/opt/sysgen/sysgen.mdb\nDESCRIPTION=会員管理\nUser=\"\"\nPassword=\"\"\n"
                + "[SQL]\nDSN=sysgenS\nServer=localhost\nDESCRIPTION=会員管理DB\nUser=sa\nPassword=sa\n");
        assertEquals(0, UComm.Proc_ODBCSETUP("/opt/sysgen", ini.getPath()));

        IniFile odbc = new IniFile(new File(home, ".odbc.ini").getPath());
        assertEquals("/opt/sysgen/sysgen.mdb", odbc.get("sysgenA", "DBQ"));
        assertEquals("", odbc.get("sysgenA", "UID"));
        assertEquals("localhost", odbc.get("sysgenS", "Server"));
        assertEquals("sa", odbc.get("sysgenS", "UID"));
        assertEquals("会員管理DB", odbc.get("sysgenS", "Description"));
        assertEquals("SQL Server", odbc.get("ODBC Data Sources", "sysgenS"));

        write("setup.ini", "[Main]\nSQLTYPE=\n");
        assertNotEquals(0, UComm.Proc_ODBCSETUP("/opt/sysgen", ini.getPath()));
    }

    @Test
    public void viewRotationTurnsAboutZThenYThenX() {
        double r = Math.toRadians(90);
        Vertex y = UComm.ComputeKaitenZahyou(100, 0, 0, 0, 0, r);
        assertArrayEquals(new double[] {0, 100, 0}, new double[] {y.x, y.y, y.z}, 1e-9);
        Vertex z = UComm.ComputeKaitenZahyou(100, 0, 0, 0, -r, 0);
        assertArrayEquals(new double[] {0, 0, 100}, new double[] {z.x, z.y, z.z}, 1e-9);
        Vertex elevation = UComm.ComputeKaitenZahyou(0, 0, 100, -r, 0, 0);
        assertArrayEquals(new double[] {0, 100, 0}, new double[] {elevation.x, elevation.y, elevation.z}, 1e-9);
    }

    @Test
    public void cadFileJoinsAndSplitsBackBySectionLineCounts() throws Exception {
        File hed = write("t.hed", "header,2.0,2,1,1,1,1,1,1\n");
        String[] part = {"ID,層\n1,0\n", "フォント番号\n", "ライン番号\n", "矢印番号\n", "仕様\n", "レイヤ番号\n", "項目名\n"};
        File[] f = new File[7];
        for (int i = 0; i < 7; i++) f[i] = write("t" + i + ".csv", part[i]);
        FileCopy.join(hed.getPath(), f[0].getPath(), "w1");
        FileCopy.join(f[1].getPath(), f[2].getPath(), "w2");
        FileCopy.join(f[3].getPath(), f[4].getPath(), "w3");
        FileCopy.join(f[5].getPath(), f[6].getPath(), "w4");
        FileCopy.join("w1", "w2", "w5");
        FileCopy.join("w3", "w4", "w6");
        FileCopy.join("w5", "w6", "t.mod");

        String[] out = new String[7];
        for (int i = 0; i < 7; i++) out[i] = "o" + i + ".csv";
        FileCopy.divide3("t.mod", out[0], out[1], out[2], out[3], out[4], out[5], out[6], 2, 1, 1, 1, 1, 1, 1);
        for (int i = 0; i < 7; i++) assertEquals(part[i], read(new File(out[i])));
    }
}
