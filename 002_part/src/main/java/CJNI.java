/**
 * Loads the native library CJNI on construction and wraps its int-returning entry point prtExcel.
 * Each method sends a fixed command name plus one argument and returns the native result
 * unchanged.
 */
public class CJNI {
	// ＤＬＬを読み込む
	public CJNI(){
			System.loadLibrary("CJNI");
	}

	public int GetDiskFreeSpace(String p_Drive){
		int ret = prtExcel("Nack of JAVA",p_Drive);
		return ret;
	}
	
	public int CopyDir(String pFrom,String pTo){
		int ret;
		ret = prtExcel("CopyDir",pFrom+"/"+pTo);
		return ret;
	}
	
	public int DeleteDir(String pFrom){
		int ret;
		ret = prtExcel("DeleteDir",pFrom);
		return ret;
	}

	public int MakeDir(String pDir){
		int ret;
		ret = prtExcel("MakeDir",pDir);
		return ret;
	}
	
	public int SetFileAtt(String pF1){
		int ret;
		ret = prtExcel("SetFileAtt",pF1);
		return ret;
	}
	
	
	public native static int prtExcel(String Command,String Argument);
}
