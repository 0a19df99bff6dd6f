/**
 * Loads the native library CJNIS on construction and wraps its string-returning entry point
 * prtExcel. Each method sends a fixed command name with one argument, or "" when none is needed.
 * It passes the raw native result through UComm.Byte2Char before returning it.
 */
public class CJNIS {
	// ＤＬＬを読み込む
	public CJNIS(){
			System.loadLibrary("CJNIS");
	}
	
	public String xxx(String p_Drive,String prm1){
		String wk	= prtExcel("Nack of JAVA",p_Drive);
		String ret	= UComm.Byte2Char(wk);
		return ret;
	}

	public String GetEnv(String prm1){
		String wk	= prtExcel("GetEnv",prm1);
		String ret	= UComm.Byte2Char(wk);
		return ret;
	}
	
	public String GetProgramShortCutPath(){
		String wk	= prtExcel("GetProgramShortCutPath","");
		String ret	= UComm.Byte2Char(wk);
		return ret;
	}
	
	public String GetDESKTOPShortCutPath(){
			String wk	= prtExcel("GetDESKTOPShortCutPath","");
			String ret	= UComm.Byte2Char(wk);
			return ret;
	}
	
	public String CreateProgramShortCut(String prm1){
		String wk	= prtExcel("CreateProgramShortCut",prm1);
		String ret	= UComm.Byte2Char(wk);
		return ret;
	}
	
	
	public native static String prtExcel(String Command,String Argument);

	
}
