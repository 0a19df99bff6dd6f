/*
 * Swing file-chooser filter that accepts every directory, so the user can still navigate, and any
 * file whose name ends with the extension, ignoring letter case.
 */
import java.io.File;
import javax.swing.filechooser.FileFilter;

// ***************************************************
//  CFileFilterEx
//    拡張子によるファイル選択フィルタ
// ***************************************************
public class CFileFilterEx extends FileFilter {
	String gExt;
	String gDesc;

	public CFileFilterEx(String pExt, String pDesc){
		gExt = pExt.toLowerCase();
		gDesc = pDesc;
	}

	public boolean accept(File f){
		return f.isDirectory() || f.getName().toLowerCase().endsWith(gExt);
	}

	public String getDescription(){
		return gDesc;
	}
}
