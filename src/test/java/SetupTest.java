/*
 * Runs the setup program the way an installer would, against the install media, and checks what it
 * leaves on disk and in the ODBC configuration. Before each test, media() rebuilds the working
 * directory from the media and sends user.home to a scratch folder. Each test then starts
 * StartSetup, fills the form on the event thread and ends with pressLast. pressLast turns the
 * program's System.exit into an exception and checks for status 0. The Derby path uses the media's
 * own sysgen.ini. The ODBC paths first set SYSTEM=ODBC, pick an environment and, for SQL Server,
 * go through a further form. That form creates the tables, which the SQL Server test reads back
 * through the jdbc:odbc driver.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.security.Permission;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/**
 * The setup program as the README starts it, in the install media that the build assembles (target/media):
 * its sysgen.ini and SQL folder in the working directory, コピー元 pointed at the media.
 */
public class SetupTest extends SysgenTestBase {
    /**
     * Made absolute so that the paths typed into the forms match, character for character, the
     * values the setup writes into its ini files.
     */
    static final File MEDIA = new File("../media").getAbsoluteFile();
    /**
     * The install target; media() deletes it before every test, so each install starts from an
     * empty folder.
     */
    static final File HOME = new File("../setup-home").getAbsoluteFile();
    /**
     * The ODBC paths end with this exact text, trailing colon included; the Derby path shows a
     * shorter message without it.
     */
    static final String DONE = "セットアップが終了しました。システムを再起動してください。:";
    /**
     * Written by the security manager's checkExit and read by pressLast after the click has
     * finished.
     */
    static Integer exitStatus;

    @Before
    public void media() throws Exception {
        // Removes whatever an earlier test left behind; deleteTree on a missing path does nothing,
        // because listFiles returns null and delete just fails.
        for (String f : new String[] {HOME.getPath(), "menu", "desktop", "SQL", "odbc-home", "cmd.exe.log", "setup.ini"}) deleteTree(new File(f));
        // JUnit runs the base class's @Before first, so this overwrites the application's
        // sysgen.ini with the media's, hence REPLACE_EXISTING.
        Files.copy(new File(MEDIA, "sysgen.ini").toPath(), new File("sysgen.ini").toPath(), StandardCopyOption.REPLACE_EXISTING);
        new File("SQL").mkdir();
        // A plain copy is enough here, because the SQL folder was deleted at the start of this
        // method and then made anew.
        for (File f : new File(MEDIA, "SQL").listFiles()) Files.copy(f.toPath(), new File("SQL", f.getName()).toPath());
        new File("odbc-home").mkdir();
        // Sends ~/.odbc.ini, and the ~/.sqlserver databases that JdbcOdbcDriver opens, into
        // odbc-home, so every test starts with no data sources.
        System.setProperty("user.home", new File("odbc-home").getAbsolutePath());
    }

    /** Presses the button that ends the setup with System.exit; returns the messages shown. */
    static List<String> pressLast(java.awt.Container c) throws Exception {
        // Reset so that a status left by an earlier call cannot pass the final assertion.
        exitStatus = null;
        // Allows everything except exit. checkExit records the status and throws, which keeps the
        // JVM alive. The exception only ends the click, and press still returns because its done
        // flag is set in a finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { exitStatus = status; throw new SecurityException("exit"); }
        });
        try {
            return press(c, "　作成　");
        } finally {
            // Removed before asserting, so a failed check does not leave the manager in place for
            // the next test.
            System.setSecurityManager(null);
            // A null status, meaning the button never called exit, fails here as well.
            assertEquals(Integer.valueOf(0), exitStatus);
        }
    }

    static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * odbcForm sets this to ODBC before starting the setup, which then opens the environment
     * chooser instead of the Derby form.
     */
    static void system(String value) throws Exception {
        IniFile ini = new IniFile("sysgen.ini");
        ini.set("Main", "SYSTEM", value);
        ini.flush();
    }

    FSetup_Derby derbyForm(String shortCut) throws Exception {
        StartSetup.main(new String[0]);
        FSetup_Derby f = frame(FSetup_Derby.class);
        // The setup keeps a setup.ini in TEMP while it runs; a successful install removes it
        // again.
        assertTrue(new File(System.getenv("TEMP"), "setup.ini").isFile());
        // All three fields are set in a single event-thread call, before any button is pressed.
        edt(() -> { f.tx_From.setText(MEDIA.getPath()); f.tx_Home.setText(HOME.getPath()); f.tx_ShortCut.setText(shortCut); });
        return f;
    }

    @Test
    public void derbyInstallCopiesTheMediaWritesTheIniAndMakesTheShortcuts() throws Exception {
        assertEquals(Arrays.asList("セットアップが終了しました。"), pressLast(derbyForm("会員管理")));
        assertTrue(new File(HOME, "jsgp.jar").isFile());
        assertEquals(read(new File(MEDIA, "SQL/create.txt")), read(new File(HOME, "SQL/create.txt")));
        // The installed Print.ini must be writable by its owner; this check relies on a POSIX file
        // system.
        assertTrue(Files.getPosixFilePermissions(new File(HOME, "Print.ini").toPath()).contains(PosixFilePermission.OWNER_WRITE));
        IniFile ini = new IniFile(new File(HOME, "sysgen.ini").getPath());
        // The control database sits under HOME, and create=true lets Derby make it on first
        // connection.
        assertEquals(HOME + "/ControlDB;create=true", ini.get("ControlDB", "DSN"));
        assertEquals(HOME.getPath(), ini.get("DerbyToolEmbedded", "HOME"));
        assertEquals(MEDIA.getPath(), ini.get("DerbyToolEmbedded", "CopyFrom"));
        for (String dir : new String[] {"menu/applications", "desktop"}) {
            String entry = read(new File(dir, "会員管理.desktop"));
            // The entry text doubles as the failure message. The shortcut runs HOME/run.sh with
            // HOME as its working directory, in both the menu and the desktop folder.
            assertTrue(entry, entry.contains("Exec=\"" + HOME + "/run.sh\"\nPath=" + HOME + "\n"));
        }
        assertFalse(new File(System.getenv("TEMP"), "setup.ini").exists());
    }

    @Test
    public void derbyInstallWithoutAShortcutNameMakesNoShortcut() throws Exception {
        pressLast(derbyForm(""));
        // An empty name is stored as an empty ShortCut key, and neither shortcut folder is
        // created.
        assertEquals("", new IniFile(new File(HOME, "sysgen.ini").getPath()).get("DerbyToolEmbedded", "ShortCut"));
        assertFalse(new File("menu").exists());
        assertFalse(new File("desktop").exists());
    }

    /** syurui: the chosen environment, then the ODBC form with its install folder pointed at HOME. */
    FSkeleton_odbc odbcForm(int environment) throws Exception {
        system("ODBC");
        StartSetup.main(new String[0]);
        FSkeleton_syurui s = frame(FSkeleton_syurui.class);
        assertTrue(new File(System.getenv("TEMP"), "setup.ini").isFile());
        // Index 0 to 3 picks rb1 to rb4. The tests use 0 for Access and 1 for SQL Server, and any
        // other index fails inside the event-thread call.
        edt(() -> new javax.swing.JRadioButton[] {s.rb1, s.rb2, s.rb3, s.rb4}[environment].setSelected(true));
        press(s, "　新規インストール　");
        FSkeleton_odbc f = frame(FSkeleton_odbc.class);
        edt(() -> { f.tx_From.setText(MEDIA.getPath()); f.tx_Home.setText(HOME.getPath()); });
        return f;
    }

    @Test
    public void accessInstallCopiesTheMediaAndRegistersTheDataSource() throws Exception {
        assertEquals(Arrays.asList(DONE), pressLast(odbcForm(0)));
        assertTrue(new File(HOME, "jsgp.jar").isFile());
        IniFile ini = new IniFile(new File(HOME, "sysgen.ini").getPath());
        assertEquals("Access", ini.get("Setup", "setupenv"));
        assertEquals(HOME.getPath(), ini.get("Main", "HOME"));
        IniFile odbc = new IniFile("odbc-home/.odbc.ini");
        // Only the Access source is registered, so the sysgenSQL entry is expected as an empty
        // string.
        assertEquals("Microsoft Access Driver (*.mdb)", odbc.get("ODBC Data Sources", "sysgen"));
        assertEquals("/opt/sysgen/sysgen.mdb", odbc.get("sysgen", "DBQ"));
        assertEquals("", odbc.get("ODBC Data Sources", "sysgenSQL"));
        // The Access menu entry runs jsgp.jar directly, not the run.sh that the Derby install
        // uses.
        assertTrue(read(new File("menu/applications/会員管理.desktop")).contains("Exec=\"" + HOME + "/jsgp.jar\""));
    }

    List<String> sqlServerInstall() throws Exception {
        // On the SQL Server path, 作成 opens the database-creation form, and pressing that form's
        // final button ends the setup.
        press(odbcForm(1), "　作成　");
        return pressLast(frame(FSkeleton_createdb.class));
    }

    @Test
    public void sqlServerInstallHandsSetupBatToTheHostAndCreatesTheTablesThroughTheBridge() throws Exception {
        assertEquals(Arrays.asList(DONE), sqlServerInstall());
        // The setup hands setup.bat, which it writes into TEMP, to cmd.exe /c; cmd.exe.log is
        // deleted before each test, so this line comes from this run.
        assertTrue(read(new File("cmd.exe.log")).contains("cmd.exe /c " + new File(System.getenv("TEMP"), "setup.bat")));
        IniFile ini = new IniFile(new File(HOME, "sysgen.ini").getPath());
        assertEquals("sysgen", ini.get("SQL", "DbName"));
        assertEquals("SQL Server", new IniFile("odbc-home/.odbc.ini").get("ODBC Data Sources", "sysgenSQL"));
        // sysgenSQL resolves through odbc-home/.odbc.ini to an H2 database in MSSQLServer mode.
        // That mode accepts the bracketed column names, and the query expects exactly two
        // postal-code rows, the first in 東京都.
        try (Connection c = DriverManager.getConnection("jdbc:odbc:sysgenSQL", "sysgen", "sysgen");
                ResultSet rs = c.createStatement().executeQuery("select [県名] from 郵便番号 order by [新郵便番号]")) {
            assertTrue(rs.next());
            assertEquals("東京都", rs.getString(1));
            assertTrue(rs.next());
            assertFalse(rs.next());
        }
    }

    @Test
    public void aMissingTableFileEndsTheSqlServerInstallWithAnError() throws Exception {
        // Appends a reference to a table file that does not exist, to the working copy of
        // create.txt only; the media keeps its own.
        Files.write(new File("SQL/create.txt").toPath(), "C:\\sysgen\\SQL\\無い_sql.txt\n".getBytes(StandardCharsets.UTF_8),
                java.nio.file.StandardOpenOption.APPEND);
        // The failure is reported as a message, while pressLast still requires exit status 0.
        assertEquals(Arrays.asList("セットアップが異常終了しました。:"), sqlServerInstall());
        // sysgen.ini is already in HOME, so it was written before the table files were read.
        assertTrue(new File(HOME, "sysgen.ini").isFile());
    }
}
