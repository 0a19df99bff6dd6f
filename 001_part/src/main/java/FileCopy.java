/*
 * Static helpers over whole files: copy with overwrite, existence tests that return 1 or 0, byte
 * joining of two files, and splitting one file by line counts. Splitting reads the whole input
 * into memory, skips its first line, then writes the next lines in turn to each output. Join and
 * divide print their exceptions, while copy passes them to the caller.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

// ***************************************************
//  FileCopy
//    ファイルの複写・存在確認・結合・分割
// ***************************************************
public class FileCopy {

	//ファイル複写(上書き)
	public static void copy(String pFrom, String pTo) throws Exception {
		Files.copy(new File(pFrom).toPath(), new File(pTo).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	//ファイルが有れば1
	public static int FileExists(String pFile){
		return new File(pFile).isFile() ? 1 : 0;
	}

	//ディレクトリが有れば1
	public static int DirExists(String pDir){
		return new File(pDir).isDirectory() ? 1 : 0;
	}

	//pFile1 + pFile2 → pOutFile
	public static void join(String pFile1, String pFile2, String pOutFile){
		try {
			byte[] b1 = Files.readAllBytes(new File(pFile1).toPath());
			byte[] b2 = Files.readAllBytes(new File(pFile2).toPath());
			FileOutputStream out = new FileOutputStream(pOutFile);
			out.write(b1);
			out.write(b2);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//ヘッダ行を読み飛ばし、行数(n1,n2…)ごとに f1,f2… へ分割する
	static void divide(String pInFile, String[] pOutFile, int[] pCnt){
		try {
			byte[] b = Files.readAllBytes(new File(pInFile).toPath());
			// Starting past the first line drops the header; lines are cut at '\n' only, so a
			// '\r\n' pair stays with its line.
			int pos = nextLine(b, 0);
			for (int i = 0; i < pOutFile.length; i++) {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				// Stops early once the input runs out, so later outputs are still created but
				// empty. E.g. 5 data lines with counts 3,3: the first file gets 3 lines, the
				// second gets 2.
				for (int j = 0; j < pCnt[i] && pos < b.length; j++) {
					int next = nextLine(b, pos);
					buf.write(b, pos, next - pos);
					pos = next;
				}
				FileOutputStream out = new FileOutputStream(pOutFile[i]);
				buf.writeTo(out);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the index just after the next '\n' at or after pos, or b.length if there is none, so
	 * a last line without a newline ends at b.length.
	 */
	static int nextLine(byte[] b, int pos){
		while (pos < b.length && b[pos] != '\n') pos++;
		return pos < b.length ? pos + 1 : pos;
	}

	public static void divide2(String pInFile, String f1, String f2, String f3, String f4, String f5,
			int n1, int n2, int n3, int n4, int n5){
		divide(pInFile, new String[]{f1, f2, f3, f4, f5}, new int[]{n1, n2, n3, n4, n5});
	}

	public static void divide3(String pInFile, String f1, String f2, String f3, String f4, String f5, String f6, String f7,
			int n1, int n2, int n3, int n4, int n5, int n6, int n7){
		divide(pInFile, new String[]{f1, f2, f3, f4, f5, f6, f7}, new int[]{n1, n2, n3, n4, n5, n6, n7});
	}
}
