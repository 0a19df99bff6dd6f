/*
 * Directory-listing filter that accepts names ending in .png, in any letter case, plus
 * subdirectories.
 */
import java.io.File;
import java.io.FilenameFilter;

// ***************************************************
//  PNGFilenameFilter
//    .png ファイルとディレクトリを選ぶ
// ***************************************************
public class PNGFilenameFilter implements FilenameFilter {
	public boolean accept(File dir, String name){
		return name.toLowerCase().endsWith(".png") || new File(dir, name).isDirectory();
	}
}
