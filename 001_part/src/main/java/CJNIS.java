/**
 * Loads the native library CJNIS when constructed, which must happen before prtExcel is called.
 * Each method sends a fixed command name and an argument to the native prtExcel and converts the
 * returned string with UComm.Byte2Char.
 */
public class CJNIS
{
  public CJNIS(){
      System.loadLibrary("CJNIS");
  }

  public String xxx(String pDrive, String prm1){
    String wk = prtExcel("Nack of JAVA", pDrive);
    String ret = UComm.Byte2Char(wk);
    return ret;
  }

  public String GetEnv(String prm1){
	String wk = prtExcel("GetEnv", prm1);
	String ret = UComm.Byte2Char(wk);
	return ret;
  }

  public String GetProgramShortCutPath(){
	String wk = prtExcel("GetProgramShortCutPath", "");
	String ret = UComm.Byte2Char(wk);
	return ret;
  }
	
  public String CreateProgramShortCut(String prm1){
	String wk = prtExcel("CreateProgramShortCut", prm1);
	String ret = UComm.Byte2Char(wk);
	return ret;
  }
	
    /* Java から呼び出す dll中のＣ関数を宣言 */
  public static native String prtExcel(String command, String argument);
}
