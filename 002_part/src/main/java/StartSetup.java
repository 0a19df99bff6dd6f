/*
 * Program entry point: applies the platform look and feel, reads SYSTEM from section Main of
 * sysgen.ini, and chooses which window to open. For DerbyToolEmbedded it first copies sysgen.ini
 * to setup.ini in the directory returned for TEMP, then passes that path on. Any other value,
 * including a missing key read as "", opens FSkeleton_syurui.
 */
import javax.swing.UIManager;

/** スタートアップモジュール */
public class StartSetup {
    public static void main(String args[]) {

        // LookAndFeel をOSに適した形にする
        setLookAndFeelSuitable();

        IniFile sysgen_Ini = new IniFile("sysgen.ini");
        String wSYSTEM  = sysgen_Ini.get("Main", "SYSTEM");

        if (wSYSTEM.equals("DerbyToolEmbedded")) {
            String rSetup_Ini_File = CopyIni();
            new FSetup_Derby(rSetup_Ini_File);
        } else {
            @SuppressWarnings("unused")
            FSkeleton_syurui a = new FSkeleton_syurui("1");
        }
    }

    /* LookAndFeelをOSに適した形にする */
    static void setLookAndFeelSuitable() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }catch (Exception e) { e.printStackTrace(); }
    }


// Copy Ini
    static String CopyIni() {
        CJNIS jnis = new CJNIS();
        String rc_s = jnis.GetEnv("TEMP");
        String rSetup_Ini_File = rc_s + java.io.File.separator + "setup.ini";
        try {
            FileCopy.copy("sysgen.ini",rSetup_Ini_File);
        }catch (Exception e) {
            e.printStackTrace();
            @SuppressWarnings("unused")
            FSkeleton_ErrMsg a = new FSkeleton_ErrMsg("エラーメッセージ",
                                                  "FileCopyが失敗しました。");
            // Ends the program after the error dialog is built, so the caller never gets the path
            // of a file that was not copied.
            System.exit(0);
        }
        return(rSetup_Ini_File);
    }
}
