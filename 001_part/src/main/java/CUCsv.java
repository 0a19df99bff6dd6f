/*
 * Moves table data between the database and CSV files. ExportFile reads a whole table through
 * CDbTable, turns the header and each row into a CSV line with makeline, and writes them all with
 * write. ImportFile reads a CSV file and matches its columns to the table, using either the file's
 * heading line or the table schema. It asks ImportFile_sub to build one INSERT or UPDATE statement
 * per line, then runs them all in one AccessSQL2.Update call. Import errors are logged through
 * AccessSQL2 and counted in the shared Import_ErrCnt field. EDIT_STAF2OUT empties two tables and
 * inserts selected columns from qualifying lines. The static helpers read a header line, split a
 * line into tokens, or read every line.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Enumeration;
import java.util.Vector;

import jp.ac.wakhok.tomoharu.csv.CSVLine;
import jp.ac.wakhok.tomoharu.csv.CSVTokenizer;

public class CUCsv {
	CTableName TableName = new CTableName();
	AccessSQL AccessSQL2 = new AccessSQL();
	/**
	 * Used only to log the parameters at the start of ImportFile.
	 */
	CProcLog CLog = new CProcLog("");


	/***************************************************************************************
	*	名称：		ExportFile
	*	引数：		pTbl			
	*					テーブル名
	*				OutFile	
	*					出力Ｃｓｖファイル名
	*				OutSheetName　	
	*					出力エクセルのタブ名
	*				pSort
	*					カラム名
	*	機能：		出力ｃｓｖFile作成
	*	戻り値： 	出力レコード数
	*/
		public int ExportFile(	
		String pTbl  , 
		String OutFile,
		String OutSheetName  , 
		String pSort  ) {

		// Counts the header as well as the data rows, so a table with 3 rows returns 4.
		int cnt = 0;	
		String sql = "select * from " + pTbl;
		// pSort goes after "order by" exactly as given, and an empty string means no ordering; a
		// null pSort throws NullPointerException here.
		if (!pSort.equals("")) {
			sql = sql + " order by " + pSort;
		}
		sql = sql + " ";
		CDbTable tb = new CDbTable(
			pTbl,  
			sql,
			0);

		Vector oVector = new Vector();

		// Every column name is given the string type, so makeline formats all headings the way it
		// formats text fields.
		String[] Row1Att = new String[tb.ColNum];
		for (int j = 0; j < Row1Att.length; j++) {
			Row1Att[j] = "java.lang.String";	// 全部文字項目とする	==> 全部""でくくる
		}
		String title = makeline(tb.ColName, Row1Att);	// 表題
		oVector.addElement(title);

		cnt++;

		// Each element is one row as a String array, in the same column order as tb.ColAtt.
		Enumeration em = tb.oVector.elements();
		while (em.hasMoreElements()) {
			String[] S1 = (String[]) em.nextElement();
			String rec = makeline(S1, tb.ColAtt);
			oVector.addElement(rec);

			cnt++;

		}

		tb = null;

		// write prints any I/O error and does not rethrow it, so the count is returned even if the
		// file was not written.
		write(OutFile, oVector);
		

		return cnt;
	}

	/*
	 *	機能⇒	１行分の項目をCSV行に編集する
	 *	引数⇒	d1 .... 項目値
	 *			Att ... 項目属性
	 *	戻値⇒	CSV行
	 */

	public static String makeline(String[] d1, String[] Att) {
		// Att is read at each index of d1, so it must be at least as long as d1. Only the exact
		// type name "java.lang.String" takes the two-argument addItem.
		CSVLine csvline = new CSVLine();
		for (int i = 0; i < d1.length; i++) {
			if (Att[i].equals("java.lang.String")) {
				csvline.addItem(d1[i], true); // 文字のとき
			} else {
				csvline.addItem(d1[i]); // 文字以外のとき
			}
		}
		String line = csvline.getLine();
		return line;
	}

	/*
	 *	機能⇒	ファイルにVectorを書き込む
	 *	引数⇒	fname .............	出力ファイル名
	 *				lines.............. 	Vector。　１要素が１レコード
	 */
	public static void write(String fname, Vector lines) {
		try {
			// FileWriter replaces any existing file, and each Vector element becomes one line.
			// Errors are printed and not passed to the caller.
			BufferedWriter writer =
				new BufferedWriter(new FileWriter(fname));
			for (int i = 0; i < lines.size(); i++) {
				String str = (String) lines.elementAt(i);
				writer.write(str);
				writer.newLine();
			}
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 *	機能⇒	ファイルにStringを書き込む		ヘッダ用
	 *	引数⇒	fname .............	出力ファイル名
	 *				str.............. 		１レコード
	 */
	public static void WriteHeader(String fname, String str) {
		try {
			// Replaces the file's content with this single line.
			BufferedWriter writer =
				new BufferedWriter(new FileWriter(fname));
				writer.write(str);
				writer.newLine();
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Shared by ImportFile and ImportFile_sub. ImportFile resets it to zero at the start of each
	 * import, ImportFile_sub adds to it, and EDIT_STAF2OUT returns it unchanged.
	 */
	int Import_ErrCnt;

	/***************************************************************************************
	 *	名称：	ImportFile
	 *	機能：	ファイルを読み込んで、テーブルに保存する
	 *	戻り値：	エラー件数
	 */
	public int ImportFile(
		String InFile,
		String pTbl,
		String pRow1, //	"DATA" or "TITLE"
		String pMode, //	"REPLACE" or "ADD" or "MERGE" 
		String pWhere,
		String pKeyColName) {
		String Row1 = "";
		String Mode = "";
		int KeyColNum = -1;

		CLog.WriteLog(
			"搬入 : 入力ファイル="
				+ InFile
				+ ", テーブル="
				+ pTbl
				+ ", 先頭行="
				+ pRow1
				+ ", モード="
				+ pMode
				+ ", 条件="
				+ pWhere
				+ ", キー項目="
				+ pKeyColName);

		AccessSQL2.ImportErrorWriteLog_start();	// ＤＢで定義されたエラーログ出力
		Import_ErrCnt = 0;

		Row1 = pRow1;	
		Mode = pMode;

		// Any other value passes through unchanged. Row1 counts as "no title row" only when it is
		// "0", and Mode only acts on "0", "1" or "2".
		if (pRow1.equals("DATA")) {							Row1 = "0";			}
		if (pRow1.equals("TITLE")) {						Row1 = "1";			}

		if (pMode.equals("REPLACE")) {						Mode = "0";			}
		if (pMode.equals("ADD")) {							Mode = "1";			}
		if (pMode.equals("MERGE")) {						Mode = "2";			}

  // モード＝リプレースのとき、付加条件で削除
		if (Mode.equals("0")) {
			// The file is checked before the delete, so a missing input file leaves the table
			// untouched. pWhere is appended exactly as given.
			if (!new File(InFile).isFile()) {
				AccessSQL2.ImportErrorWriteLog("入力ファイルがありません。", 0, 0, InFile);
				Import_ErrCnt++;
				return Import_ErrCnt;
			}
			String Ans9[] = new String[1];
			if(pWhere.equals("")){
				Ans9[0] = "delete from " + pTbl + " ";
			} else {
				Ans9[0] = "delete from " + pTbl + " where " + pWhere + " ";
			}
			AccessSQL2.Update(Ans9);
		}


  // ＤＢスキーマを取得する
		CDbTable db = new CDbTable(
			pTbl,
			"select * from " + pTbl,
			 0);



		// Starts as the table's own column names, which are used when the file has no title row.
		String[] ColName = new String[db.ColNum];
		ColName = db.ColName;	// テーブル等の項目名
								// ０番はＤＢの項目名、行０番目の項目名になる
		
		String[] ColAtt = new String[db.ColNum];
		ColAtt = db.ColAtt;	

  // データ件数を取得する
		int cnt = getRecCount(InFile);

		// The title line is not a record. For example, 11 lines with a title give 10 statement
		// slots.
		if (Row1.equals("1") && cnt > 0) {		cnt--;		}

		String[] Ans9 = new String[cnt];
		// Slots start empty, and a line rejected by ImportFile_sub also stores an empty string.
		for (int j = 0; j < cnt; j++) {		Ans9[j] = "";	    }
		
		
  // ファイルを読み込む
		try {
			BufferedReader reader = new BufferedReader(new FileReader(InFile));
			int rcnt = 0;	// csvレコード行
			int ocnt = 0;	// 出力レコード	Ans9の


			while (reader.ready()) {

				String str = reader.readLine();

  // str --> token１行を項目に分解
				CSVTokenizer csvt = new CSVTokenizer(str);
				int tcnt = csvt.countTokens();
				String[] token = new String[tcnt];
				
				int i = 0;
				while (csvt.hasMoreTokens()) {
					token[i] = csvt.nextToken();
					i++;
				}
				// str, tcnt --> token


				if (rcnt == 0) {		// 先頭行

					if (!Row1.equals("0")) {		//	タイトル行あり

						// With a title row, the key column and column order come from the file's
						// headings. Each heading takes its type from the table column with the
						// same name.
						KeyColNum = UComm.GetKeyColNum(token,	pKeyColName);

						ColName = new String[token.length];
						ColName = token;

						ColAtt = new String[token.length];

						for (i = 0; i < token.length; i++) {			// タイトル行からＤＢの属性を取得
							for (int j = 0; j < db.ColName.length; j++) {
								if (ColName[i].equals(db.ColName[j])) {	//	ＤＢのタイトル一致
									ColAtt[i] = db.ColAtt[j];
									break;
								}
							}
						}

						// One heading with no matching table column stops the whole import before
						// any statement runs. In REPLACE mode the delete has already been done by
						// then.
						for (i = 0; i < ColAtt.length; i++) {					// ＤＢ属性のエラーチェック
							if (ColAtt[i] == null) {
								String msg = "DBの項目名とタイトルの項目名が一致しません。";
								AccessSQL2.ImportErrorWriteLog(msg,rcnt,i,ColName[i]);
								Import_ErrCnt++;
								System.out.println(msg);
								db = null;
								return Import_ErrCnt;
							}
						}

					} else {		//	タイトル行なし	==> 最初からデータ

						// Without a title row, the first line is data and is mapped in the table's
						// own column order.
						KeyColNum = UComm.GetKeyColNum(db.ColName, pKeyColName);

						Ans9[ocnt] = ImportFile_sub(
							Mode,
							pTbl,
							rcnt,
							ColName,
							ColAtt,
							pKeyColName,
							KeyColNum,
							token);
						ocnt++;

					}
				} else {		// １行処理
					Ans9[ocnt] = ImportFile_sub(
						Mode,
						pTbl,
						rcnt,
						ColName,
						ColAtt,
						pKeyColName,
						KeyColNum,
						token);
					ocnt++;
				}	//	１行処理

				// Counts every file line, including the title, and is passed to the error log to
				// identify the line.
				rcnt++;
			}
		
			reader.close();

		} catch (FileNotFoundException e) {

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Rejected lines add empty strings to the batch. A missing file is ignored silently, so
		// only the REPLACE delete would have had an effect.
		AccessSQL2.Update(Ans9);					//	レコード更新処理
		db = null;

		return Import_ErrCnt;

	}	//	ImportFile


	/***************************************************************************************
	 *	名称：				ImportFile_sub
	 *	機能：				１行処理
	 *	引数：				Mode　................	"1" : 追加のみ	"2" : マージ
	 *							pTbl ..................	更新先テーブル名
	 *							rcnt .................	行カウンタ。エラー表示用
	 *							ColName	.............	項目タグ名
	 *							ColAtt .............	ＤＢ属性配列
	 *							pKyeColName .....	キー項目名
	 *							KeyColNum .........	キー項目列番目
	 *							pValue .............	１行のレコード	==> CSVを解析したもの
	 *	戻り値：			UpdateSQL...実行するSQL
	 */
	String ImportFile_sub(
		String Mode,
		String pTbl,
		int rcnt,	// 行カウンタ。エラー表示用
		String[] ColName,	// 項目タグ名
		String[] ColAtt,	// ＤＢ属性配列
		String pKyeColName,	// キー項目名
		int KeyColNum,	// キー項目列番目
		String[] pValue	// １行のレコード	==> CSVを解析したもの
	) {
		int errflg = 0;
		String KeyValue = "";
		String Ans = "";

		String[] Value = new String[pValue.length];
		// Value is the caller's token array itself, not a copy, so the changes made in merge mode
		// also change pValue.
		Value = pValue;

		for (int j = 0; j < Value.length; j++) {
			if (j == KeyColNum) {		//	キー項目？ ==> キーの値つくる
				if (Value[j].equals("") || Value[j].equals("null")) {			// エラー? ==> キーはかならずある
					AccessSQL2.ImportErrorWriteLog(
						"キー項目に値がない",
						rcnt,
						KeyColNum,
						pKyeColName);
					Import_ErrCnt++;
					errflg = 1;
				} else {		// キーの値つくる
					// Builds the match condition. For example, key column ID with value 5 gives
					// "[ID]=" followed by EditColValue's rendering of "5". If no index equals
					// KeyColNum, KeyValue stays empty.
					KeyValue =
						"["
							+ pKyeColName
							+ "]="
							+ UComm.EditColValue(ColAtt[j], Value[j]);
				}
				break;
			}
		}

		for (int j = 0; j < ColAtt.length; j++) {
			if (ColAtt[j] == null) {
				AccessSQL2.ImportErrorWriteLog(
					"属性が取得できない。",
					rcnt,
					j,
					ColName[j]);
				Import_ErrCnt++;
				errflg = 1;
				break;
			}
		}

		// A line with an empty key or a column without a type produces no statement.
		if (errflg > 0) {					return "";			} // エラーがあるとき ==> それで完結	

			//	データあるかチェック
		int OldCnt = 0;

		// Only ADD and MERGE look up existing rows. For REPLACE, OldCnt stays 0 and the line falls
		// through to an INSERT.
		if (Mode.equals("1") || Mode.equals("2")) {		//データあるかチェック
			OldCnt =
				AccessSQL2.GetRowCnt(pTbl + " where " + KeyValue);
		}

		// ADD rejects a key that is already in the table, and logs it against this line.
		if (Mode.equals("1")) {			//	モード＝追加	==>ある		==> エラーログ出力して終了		
			if (OldCnt > 0) {
				AccessSQL2.ImportErrorWriteLog(
					"既にレコードがある",
					rcnt,
					KeyColNum,
					pKyeColName);
				Import_ErrCnt++;
				errflg = 1;
			} 

		}

		if (errflg > 0) {				 return "";				}

		//	モード＝マージ、かつレコードあり			==> 更新					蓄積用
		if (Mode.equals("2") && OldCnt > 0) {	

			// The key column is blanked so the UPDATE leaves it alone. Other empty fields become
			// the text "null".
			for (int k = 0; k < ColName.length; k++) {
				if (ColName[k].equals(pKyeColName)) {
					Value[k] = "";	// キーは更新しない
				} else {		// 空白をnullに変換
					if (Value[k].equals("")){					Value[k] = "null";	}		// null に変更
				}								
			}

			String wk = AccessSQL2.MakeUpdateSQL3(pTbl, ColName, ColAtt, Value);
			// The same key condition limits the UPDATE to the matching rows.
			wk = wk + " where " + KeyValue;
			Ans = wk;
			return Ans;

		}	//	マージ

		// Reached for REPLACE, for ADD with no existing row, and for MERGE when the key is not
		// found.
		Ans = AccessSQL2.MakeInsertStm2(pTbl, Value, ColName, ColAtt, pKyeColName);
		return Ans;

	}	//	ImportFile_sub












	/**
	 * getRecCount
	 * 説明：			ファイル読み込み、レコード数を取得する
	 * @param 		InFile		ファイル名
	 * @return		レコード数
	 */

	public int getRecCount(String InFile) {
		// Counts lines one by one, and returns 0 for a missing file. ImportFile uses this count to
		// size its statement array before reading the file a second time.
		int rcnt = 0;

		try {
		BufferedReader reader = new BufferedReader( new FileReader(InFile));
			while (reader.ready()) {	reader.readLine(); rcnt++;	}
			reader.close();
		} catch (FileNotFoundException e) {

		} catch (Exception e) {
			e.printStackTrace();
		}
		return rcnt;
	}



























	/***************************************************************************************
	 *	名称：		      ＥＤＩＴ_ＳＴＡＦ２ＯＵＴ
	 *	機能：		      ＣＡＤから出力したＳＴＡＦ２ファイルを
	 *						ＳＴＡＦ２ＯＵＴテーブル、ＳＴＡＦ２ＯＵＴＸＹＺテーブルに登録
	 *	引数：            	InFile　　	入力ファイル
	 *	戻り値：		　Import_ErrCnt
	 */

	public int EDIT_STAF2OUT(String InFile) {
		String Row1 = "";
		String Mode = "";	// "REPLACE" or "ADD" or "MERGE" 
		int KeyColNum = -1;

		// Both tables are emptied first, even if the input file turns out to be missing.
		String Ans9[] = new String[2];
		Ans9[0] = "DELETE FROM " + TableName.STAF2OUT + " ;";
		Ans9[1] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " ;";
		AccessSQL2.Update(Ans9);

  // ファイル読み込み
		try {
			BufferedReader reader = new BufferedReader(new FileReader(InFile));
			// Starts at 1 and is stored as the record number, so the first line is record 1.
			int rcnt = 1;
			int ocnt = 0;

			while (reader.ready()) {

				String str = reader.readLine();

  // str --> token１行を項目に分解
				CSVTokenizer csvt = new CSVTokenizer(str);
				int tcnt = csvt.countTokens();
				String[] token = new String[tcnt];
				// Starts at 1, so after the loop it equals the token count plus 1.
				int i = 1;
				int flg_pass = 0;
				while (csvt.hasMoreTokens()) {

  // 項目に分解
					token[i - 1] = csvt.nextToken();

  // 空・ゼロ値の判定（結果は使用しない）
					if (!token[i - 1].equals("") && !token[i - 1].equals("\"") && !token[i - 1].equals("0")
							&& !token[i - 1].equals("0.0") && !token[i - 1].equals("-0.0")
							&& !token[i - 1].equals("0.00") && !token[i - 1].equals("0.0000")
							&& !token[i - 1].equals("0.000000000")) {
					}

					i++;	//	項目数
				}

  // token[241] まで参照するので項目数を確認
				if (flg_pass == 0 && i > 242) {
					// A token made of only a quote mark counts as empty, and lines with an empty
					// name are skipped.
					String bziname = token[229];						if (bziname.equals("\"")) {			bziname = "";	}
					if (!bziname.equals("")) {
						// All nine values are parsed as doubles for placeholders 1 to 9, with the
						// name in placeholder 10 and the part type fixed at 4.
						String[] value = { token[0], "" + rcnt, token[1], token[236], token[237], token[238], token[239], token[240], token[241] };
						Connection con = AccessSQL2.getConnection(TableName.STAF2OUT_XYZ);
						try {
							PreparedStatement ps = con.prepareStatement(AccessSQL2.ConvSQLStm(
							"INSERT INTO "
								+ TableName.STAF2OUT_XYZ	
								+ " ( 分類番号, レコード番号,層, PP_X,PP_Y,PP_Z, LP_X,LP_Y,LP_Z, 部材名称, 部品タイプ ) VALUES ( ?,?,?,?,?,?,?,?,?,?, 4 )"));
							for (int k = 0; k < value.length; k++) ps.setDouble(k + 1, Double.parseDouble(value[k]));
							ps.setString(10, bziname);
							ps.executeUpdate();
						} catch (Exception e) {
							e.printStackTrace();
						}
						con.close();

					
					}
				}
			rcnt++;	//	レコード数
			}

			reader.close();
		} catch (FileNotFoundException e) {

		} catch (Exception e) {
			e.printStackTrace();
		}
		return Import_ErrCnt;
	}	//	EDIT_STAF2OUT






	/***************************************************************************************
	 *	名称：		ReadHeader
	 *	機能：		ファイルの先頭行を読み込む
	 *	引数：		InFile	入力ファイル
	 *	戻り値：	先頭行
	 */

	public static String ReadHeader(String InFile) {
		String str = "";

		try {
			BufferedReader reader =
				new BufferedReader(new FileReader(InFile));
			int rcnt = 1;
			int ocnt = 0;

			// Returns "" for an empty or missing file.
			if (reader.ready()) {			// ヘッダ読み込み
				str = reader.readLine();
			}
			reader.close();

		} catch (FileNotFoundException e) {

		} catch (Exception e) {
			e.printStackTrace();
		}

		return str;
	}	//	ReadHeader




	/***************************************************************************************
	 *	名称：		GetToken
	 *	機能：		CSVの１行を項目に分解する
	 *	引数：		str		CSVの１行
	 *	戻り値：	項目の配列
	 */

	public static String[] GetToken(String str) {
		// Splits a line the same way as the loops in ImportFile and EDIT_STAF2OUT.
		CSVTokenizer csvt = new CSVTokenizer(str);
		int tcnt = csvt.countTokens();
		String[] token = new String[tcnt];
		int i = 0;
		while (csvt.hasMoreTokens()) {
			token[i] = csvt.nextToken();
			i++;
		}
		return token;
	}


	/***************************************************************************************
	 *	名称：		GetLineAll
	 *	機能：		ファイルの全行を読み込む
	 *	引数：		InFile	入力ファイル
	 *	戻り値：	Vector。　１要素が１行
	 */

	public static Vector GetLineAll(String InFile) {
		Vector oVector = new Vector();

		try {
			BufferedReader reader =
				new BufferedReader(new FileReader(InFile));
			int rcnt = 0;

			// A missing file gives an empty Vector.
			while (reader.ready()) {
				String str = reader.readLine();
				oVector.addElement(str);
				rcnt++;
			}

			reader.close();
		} catch (FileNotFoundException e) {

		} catch (Exception e) {
			e.printStackTrace();
		}

		return oVector;
	}


	
	

}
