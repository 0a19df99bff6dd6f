/*
 * Holds an INI file in memory as ordered maps from section name to key/value pairs. The file is
 * read once by the constructor and written back only when flush is called. Getters fall back to
 * defaults, setters create sections on demand, and flush rewrites the whole file in UTF-8 in
 * insertion order, so comments and blank lines from the loaded file are lost.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

// ***************************************************
//  IniFile
//    Windows形式のINIファイル([セクション] キー=値)の読み書き
// ***************************************************
public class IniFile {
	String gFileName;
	LinkedHashMap<String, LinkedHashMap<String, String>> gSections = new LinkedHashMap<String, LinkedHashMap<String, String>>();

	//コンストラクタ
	public IniFile(String pFileName){
		gFileName = pFileName;
		File f = new File(pFileName);
		// A missing file leaves the maps empty, so every get returns its default until values are
		// set.
		if (!f.exists()) return;
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
			LinkedHashMap<String, String> sec = null;
			String line;
			while ((line = br.readLine()) != null) {
				String s = line.trim();
				// Strips a UTF-8 byte-order mark that would otherwise hide a '[' or a key on the
				// first line.
				if (s.startsWith("\uFEFF")) s = s.substring(1);
				if (s.length() == 0 || s.startsWith(";")) continue;
				if (s.startsWith("[") && s.endsWith("]")) {
					sec = section(s.substring(1, s.length() - 1).trim());
				} else if (sec != null && s.indexOf('=') > 0) {
					int i = s.indexOf('=');
					sec.put(s.substring(0, i).trim(), s.substring(i + 1).trim());
				}
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	LinkedHashMap<String, String> section(String pSection){
		LinkedHashMap<String, String> sec = gSections.get(pSection);
		if (sec == null) {
			sec = new LinkedHashMap<String, String>();
			gSections.put(pSection, sec);
		}
		return sec;
	}

	//値の取得(無い場合は"")
	public String get(String pSection, String pKey){
		return getString(pSection, pKey, "");
	}

	public String getString(String pSection, String pKey, String pDefault){
		LinkedHashMap<String, String> sec = gSections.get(pSection);
		if (sec == null || !sec.containsKey(pKey)) return pDefault;
		return sec.get(pKey);
	}

	public int getInt(String pSection, String pKey, int pDefault){
		try {
			// A missing key reads as "", which fails to parse and returns pDefault; spaces around
			// the number are allowed, e.g. " 12 " gives 12.
			return Integer.parseInt(getString(pSection, pKey, "").trim());
		} catch (NumberFormatException e) {
			return pDefault;
		}
	}

	public void set(String pSection, String pKey, String pValue){
		section(pSection).put(pKey, pValue == null ? "" : pValue);
	}

	public void setString(String pSection, String pKey, String pValue){
		set(pSection, pKey, pValue);
	}

	public void setInt(String pSection, String pKey, int pValue){
		set(pSection, pKey, String.valueOf(pValue));
	}

	//ファイルへ書き出す
	public void flush(){
		try {
			PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(gFileName), "UTF-8"));
			for (Map.Entry<String, LinkedHashMap<String, String>> sec : gSections.entrySet()) {
				pw.println("[" + sec.getKey() + "]");
				for (Map.Entry<String, String> kv : sec.getValue().entrySet()) {
					pw.println(kv.getKey() + "=" + kv.getValue());
				}
				pw.println();
			}
			pw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
