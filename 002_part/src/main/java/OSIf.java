/*
 * Runs shell commands and reads JVM system properties, mainly to open a file with its associated
 * program or to delete a directory tree. exec starts the process, drains stderr on a background
 * thread, stores the stdout lines in vecOsOutput and then waits for the process to exit.
 * debugPrint shows those stored lines, so it has data only after exec has run. OpenExcelFile and
 * rmdir first check that the path exists, then choose a command form from GetOSVersion: "start /w"
 * below 5.0, otherwise "cmd.exe /c". Their errors are printed, not thrown.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.Vector;

/**
 *	コマンドプロンプトの利用、OSVersionの取得
 */
public class OSIf {

    /**
     * Stdout lines of the latest exec call, replaced on each call; null until exec runs, so
     * debugPrint called earlier throws NullPointerException.
     */
    Vector vecOsOutput;

    /**
     * Reads to end of stream with the platform default charset, adding one element per line
     * without its line terminator.
     */
    private Vector StreamToVector(InputStream is) throws Exception
    {
        Vector tb = new Vector();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String s;
        while((s=br.readLine()) != null){
            tb.add(s);
        }
        return tb;
    }

    public void exec(String sCmd[]) throws Exception{
        Runtime rt = Runtime.getRuntime();
        final Process pr = rt.exec(sCmd);
        // Stderr is read at the same time as stdout so the child cannot block on a full error
        // pipe; its lines are discarded.
        Thread errDrain = new Thread() {
            public void run() {
                try {
                    StreamToVector( pr.getErrorStream() );
                } catch (Exception e) {
                }
            }
        };
        // As a daemon, this thread cannot keep the JVM alive.
        errDrain.setDaemon(true);
        errDrain.start();
	InputStream is = pr.getInputStream();
        // Blocks until the child closes stdout, so all output is collected before waitFor.
        vecOsOutput = StreamToVector( is );
	 try {
            pr.waitFor();
	 } catch (Exception ex) {
            // The exception is rethrown after this message, so callers still see it.
            System.out.println("exec interrupted!!!");
            throw ex;
        }
    }

    public void debugPrint() {
        String s;
          for(int i=0;i<vecOsOutput.size();i++){
          s = (String)vecOsOutput.elementAt(i);
          System.out.println( i+"\t"+s );
          }
    }

    /**
     *	Excel ファイルを開く
     */
    public void OpenExcelFile(
        String fname /* file name */
    ) {
        File from_file = new File( fname );
        if (!from_file.exists() ) {
            System.out.println("OpenExcelFile:file not found:"+fname);
            return;
        }

       String ss[] = new String[3];
        try {
            if (GetOSVersion() < 5.0) {
                ss[0] = new String("start");
                ss[1] = new String("/w");
                ss[2] = fname;
                exec( ss );
		debugPrint();
            } else {
                ss[0] = new String("cmd.exe");
                ss[1] = new String("/c");
                ss[2] = fname;
                exec( ss );
		debugPrint();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("OpenExcelFile: Error");
        }
    }

    /**
     *	Poperty の取得
     */
    public static String GetPoperty(String prm) {
        return System.getProperty( prm);
    }

    /**
     *	OS Version String の取得
     */
    public static String GetOSVersionString() {
        String osname = System.getProperty( "os.name"    );
        String osversion = System.getProperty( "os.version" );
        String ans = "OS ["+osname+", "+ osversion+" ]";
        return ans;
    }

    /**
     *	OS Version の取得
     */
    public static double GetOSVersion() {
        String osversion = System.getProperty( "os.version" );
        // Keeps the leading number with at most one dot group, e.g. "6.1.7601" gives 6.1 and
        // "10.0" gives 10.0; a value not starting with a digit stays unchanged and parseDouble
        // throws NumberFormatException.
        double ans                  = Double.parseDouble( osversion.replaceAll("^([0-9]+(\\.[0-9]+)?).*$", "$1") );
        return ans;
    }

    /**
     *	Proper を表示する
     */
    public void DispAllProper(){
        Properties props = System.getProperties();
        props.list(System.out);
    }

    /**
     *  ディレクトリを削除する
     */
    public void rmdir(
        String dirname /* directory name */
    ) {
        File from_file = new File( dirname );

        if (!from_file.exists() ){
            System.out.println("file not found");
            return;
        }

       String ss[] = new String[6];
        try {
            if (GetOSVersion() < 5.0) {
                ss[0] = new String("start");
                ss[1] = new String("/w");
                ss[2] = new String("rmdir");
                ss[3] = dirname;
                // /s removes the whole tree and /q suppresses the confirmation prompt.
                ss[4] = new String("/s");
                ss[5] = new String("/q");
                exec( ss );
            } else {
                ss[0] = new String("cmd.exe");
                ss[1] = new String("/c");
                ss[2] = new String("rmdir");
                ss[3] = dirname;
                ss[4] = new String("/s");
                ss[5] = new String("/q");
                exec( ss );
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("rmdir: Error");
        }
    }
}
