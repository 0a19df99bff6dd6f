/*
 * Copies data between Excel .xls workbooks, read and written with Apache POI HSSF, and database
 * tables reached through AccessSQL and CDbTable. Import reads a sheet and gives each column a
 * database column type, found by matching title-row names or by position. Each accepted row
 * becomes an INSERT or UPDATE string, and the whole batch runs in one AccessSQL2.Update call, with
 * problems logged and counted in Import_ErrCnt. Export runs a select and writes a header row plus
 * typed data rows, into a new file or a new sheet of an existing one. Every cell writer reads the
 * shared style fields, which each writing entry point first builds from the workbook it is about
 * to write. Static helpers list, check, delete and copy sheets and derive column names and types
 * from a sheet.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class POI_Excel {
	
	/**
	 * Database gateway shared by every call on this instance; import uses it for the REPLACE
	 * delete, key row counts, the error log and the final batch update, and the list writer uses
	 * it to read layout tables.
	 */
	AccessSQL 	AccessSQL2	= new AccessSQL();
	CProcLog			    CLog = new CProcLog("");
	/**
	 * Problem counter for one import; ImportBook_sub resets it, it and ImportBook_EditData
	 * increment it, and ImportBook_sub returns it.
	 */
	int 				Import_ErrCnt;
	/**
	 * Number format and cell styles for the workbook currently being written; ExportAddBook,
	 * ExportNewBook, setListData and UpdateBook recreate the styles from their own workbook before
	 * any cell uses them.
	 */
	DecimalFormat 		gexFormat1;
	HSSFCellStyle	    gstyleInteger,gstyleNumeric,gstyleDate;
	HSSFDataFormat		gformatDate;

	public POI_Excel(){
		
	}
	
	/**
	 * Writes a workbook holding a single empty sheet to OutFile, replacing any file already there;
	 * an empty name gives "Sheet1", and a null name throws inside the try, so it is only reported
	 * on the console like any other failure.
	 */
	public static void AddNewBook(String OutFile,String pSheetName){
        try {
            HSSFWorkbook wb = new HSSFWorkbook();
            FileOutputStream fileOut = new FileOutputStream(OutFile);
            if (pSheetName.equals("")) {
                wb.createSheet();
                wb.setSheetName( 0,"Sheet1" );
            }
            else {
                wb.createSheet(pSheetName);
                int n = wb.getSheetIndex(pSheetName);
                // The name is set a second time with UTF-16 encoding so that non-ASCII sheet names
                // are stored as Unicode.
                wb.setSheetName( n,pSheetName,HSSFCell.ENCODING_UTF_16 );
            }
            wb.write(fileOut);
            fileOut.close();
            
            System.out.println("Excelファイルの作成が完了しました！");
            
        } catch (Exception e) {
            
            e.printStackTrace();
            System.out.println("処理が失敗しました");
            
        }
    } 
	
	/****************************************************************
	 * 
	 * @param InFile
	 * @param InSheet
	 * @param pTbl
	 * @param pRow1
	 * @param pMode
	 * @param pWhere
	 * @param pKeyColName
	 * @return
	 * 
	 ****************************************************************/
	public int ImportBook(String InFile,String InSheet,String pTbl,String pRow1,String pMode,String pWhere,String pKeyColName) {
	
	    // Entry point for an import; it returns the problem count from ImportBook_sub, plus one if
	    // a non-IO exception escapes.
	    CLog.WriteLog("搬入 : 入力ファイル=" + InFile + ", 入力シート=" + InSheet + ", テーブル=" + pTbl + 
	            ", 先頭行=" + pRow1 + ", モード=" + pMode + ", 条件=" + pWhere +  ", キー項目=" + pKeyColName);
	
		// The error log is opened before any row is read, so every ImportErrorWriteLog call below
		// writes into this run's log.
		AccessSQL2.ImportErrorWriteLog_start();
		
		// Keywords map to the codes used below, and other values pass through unchanged;
		// ImportBook_sub treats any pRow1 other than "0" as having a title row, and a mode other
		// than "1" or "2" inserts every row.
		if (pRow1.equals("DATA")) 	{ pRow1 = "0"; 	}
		if (pRow1.equals("TITLE")) 	{ pRow1 = "1"; 	}
		if (pMode.equals("REPLACE"))	{ pMode = "0";		}
		if (pMode.equals("ADD"))		{ pMode = "1";		}
		if (pMode.equals("MERGE"))	{ pMode = "2";		}
		
		// An IOException while reading the file is only printed and leaves ErrCnt as it was, so a
		// missing input file returns 0.
		int ErrCnt = 0;
		
		try {
			
			FileInputStream in = null;
			try {
				in = new FileInputStream(InFile);
				POIFSFileSystem fs = new POIFSFileSystem(in);

				HSSFWorkbook workbook = new HSSFWorkbook(fs);
				// REPLACE removes all rows, or just those matching pWhere, before the sheet is
				// read; the delete is issued even if the import that follows fails.
				if (pMode.equals("0")) {
					// 置き換え
					String[] Ans9 = new String[1];
					if (pWhere.equals("")) {
						Ans9[0] = "delete from " + pTbl + " ;";
					}
					else {
						Ans9[0] = "delete from " + pTbl + " where " + pWhere + " ;";	
					}
					AccessSQL2.Update(Ans9);
				}
				// データの読込み処理
				ErrCnt = ImportBook_sub(workbook,InSheet,pTbl,pRow1,pMode,pWhere,pKeyColName);
				
				in.close();

			} catch (IOException e) {
				System.out.println(e.toString());
			}
		}
		catch ( Throwable e) {
			CLog.WriteLog("搬入 : " + e.toString());
			ErrCnt++;
		}
		return ErrCnt;
	}
	
	/**
	 * Turns every row of the sheet into one SQL statement string and runs the whole batch at once.
	 * The return value counts logged problems: rows skipped and cells blanked.
	 */
	int ImportBook_sub(HSSFWorkbook workbook,String InSheet,String pTbl,String pRow1,String pMode,String pWhere,String pKyeColName) {
		
        HSSFSheet sheet1 = null;
        int		LastCol;
        int		cnt = 0;
        int		KeyColNum = -1;
        String	KeyValue  = "";
        
        Import_ErrCnt = 0;
        
        // An empty sheet name means the first sheet.
        if (InSheet.equals("")) {
            sheet1 = workbook.getSheetAt(0);
        }
        else {
            int k = workbook.getSheetIndex(InSheet);
            sheet1 = workbook.getSheetAt(k);
        }
        
        int FirstRow = sheet1.getFirstRowNum();
        int LastRow  = sheet1.getLastRowNum();
        
        // Reads the table's column names and type names (for example "java.lang.Integer"), which
        // decide how each sheet column is converted.
        CDbTable db = new CDbTable(pTbl,"select * from " + pTbl,0);
        
        String   	sv; 
        int			StartRow = 0;
        String[]	Ans4;
        String[]	SheetColName;
        String[]	SheetColAtt;
        //
        // タイトルありの場合
        //
        if (!pRow1.equals("0")) {
        	// With a title row, data rows are 1..LastRow, so at most LastRow statements; for
        	// example, last row index 10 gives 10 slots.
        	Ans4 = new String[LastRow];
        	StartRow = 1;
        	// Names come from row 0; non-text title cells give "" and so match no database column.
        	SheetColName = getColNamebySheet(0,sheet1);
        	SheetColAtt  = getColAttbySheet(db.ColName,db.ColAtt,SheetColName);
        	// A sheet column with no same-named database column falls back to the database column
        	// at the same position, with that column's name and type, and is logged; for example,
        	// an unknown title in column 3 is imported as the table's fourth column.
        	for(int i = 0; i < SheetColAtt.length; i++) {
        		if (SheetColAtt[i] == null) {
        			String msg = "属性が取得できない為、DBの項目名(" + db.ColName[i] + ")、属性を使用した。";
        			AccessSQL2.ImportErrorWriteLog(msg,0,i,SheetColName[i]);
                    Import_ErrCnt++;
        			
        			SheetColName[i] = db.ColName[i];
        			SheetColAtt[i]  = db.ColAtt[i];
        		}
        	}
        }
        //
        // タイトルなしの場合
        //
        else {
        	// Without a title row, rows 0..LastRow are data (LastRow + 1 slots) and sheet columns
        	// map to database columns in table order.
        	Ans4 = new String[LastRow + 1];
        	SheetColName = new String[db.ColNum];
        	SheetColName = db.ColName;
        	SheetColAtt  = new String[db.ColNum];
        	SheetColAtt  = db.ColAtt;
       }
        // Slots not filled by an accepted row stay empty strings when the batch is passed to
        // Update.
        for(int i = 0; i < Ans4.length; i++) {
        	Ans4[i] = "";
        }
        
        KeyColNum = UComm.GetKeyColNum(SheetColName,pKyeColName);
        
        // getLastRowNum is the index of the last row, hence the inclusive bound; rows that do not
        // exist are skipped and produce no statement.
        for(int i = StartRow; i <= LastRow; i++) {
            HSSFRow rowx = sheet1.getRow(i);
            if (rowx == null) {
            	continue;
            }
            // Cells beyond the number of typed columns are ignored; for example, a row whose last
            // cell index is 5, in a 4-column mapping, reads columns 0 to 3.
            LastCol = Math.min(rowx.getLastCellNum() + 1, SheetColAtt.length);	//POI 3.0.2は最終セルの番号を返す
            String[] Value = new String[LastCol];
            for(int j = 0; j < LastCol; j++) {
            	Value[j] = "";
            }
            KeyValue = "";
            int errflg = 0;
            for(int j = 0; j < LastCol; j++) {
            	
            	// A column with no type keeps "" for this row.
            	if (SheetColAtt[j] != null) {
                    HSSFCell cellx = rowx.getCell((short)j);
                    // A missing cell becomes the literal null for numeric columns and stays "" for
                    // others.
                    if (cellx == null) {
                        if ((SheetColAtt[j].equals("java.lang.Integer")) || (SheetColAtt[j].equals("java.math.BigDecimal"))) {
                        	Value[j] = "null";
                        }
                    }
                    else {
                		sv = ImportBook_EditData(cellx,i,j,SheetColName,SheetColAtt);
                		// Apostrophes become the full-width ’, so the value handed to the
                		// statement builders never holds an ASCII single quote.
                		sv = sv.replaceAll("'","’");
                		Value[j] = sv;
                    }
                    // The key cell must have a value; otherwise the row is logged and rejected.
                    // Its value becomes the "[key]=literal" condition used for the existence check
                    // and the UPDATE where clause.
                    if (j == KeyColNum) {
		                if ((Value[j].equals("")) || (Value[j].equals("null"))) {
		                    AccessSQL2.ImportErrorWriteLog("キー項目に値がない",i,KeyColNum,pKyeColName);
		                    Import_ErrCnt++;
		                    errflg = 1;
                        }
	                    else {
	                    	KeyValue = "[" + pKyeColName + "]=" +  UComm.EditColValue(SheetColAtt[j],Value[j]);
	                    }            	
                    }
            	}
            }
            // Rows rejected for a missing key produce no statement at all.
            if (errflg <= 0) {
	            int	OldCnt = 0;
	            // ADD and MERGE both count existing rows with this key before deciding what to do.
	            if ((pMode.equals("1")) || (pMode.equals("2"))) {
	            	OldCnt = AccessSQL2.GetRowCnt(pTbl + " where " + KeyValue);
	            }
	            // ADD never overwrites: an existing key is logged and the row is skipped.
	            if ((pMode.equals("1")) && (OldCnt > 0)) {
	                AccessSQL2.ImportErrorWriteLog("既にレコードがある",i,KeyColNum,pKyeColName);
	                Import_ErrCnt++;
	                errflg = 1;
	            }
	
	            if (errflg == 0) {
		            // Only MERGE with an existing key updates; MERGE with a new key, ADD with a
		            // new key and REPLACE all insert.
		            if ((pMode.equals("2")) && (OldCnt > 0)) {
		            	// 更新
		            	for(int k = 0; k < LastCol; k++) {
		            		if (SheetColName[k].equals(pKyeColName)) {
		            			Value[k] = "";
		            		}
		            		else if (Value[k].equals("")){
		            			Value[k] = "null";
		            		}
		            	}
			        	String wk = AccessSQL2.MakeUpdateSQL3(pTbl,SheetColName,SheetColAtt,Value);
			        	wk = wk + " where " + KeyValue;
			        	Ans4[cnt] = wk;
			
		            }
		            else {
		            	// 追加
		            	Ans4[cnt] = AccessSQL2.MakeInsertStm2(pTbl,Value,SheetColName,SheetColAtt,pKyeColName);
		            }
		        	// cnt only advances for accepted rows, so statements stay packed at the start
		        	// of Ans4.
		        	cnt++;
	            }
            }
        }
        // The table is changed only here, after the whole sheet has been read, apart from the
        // REPLACE delete and the row-count queries.
        AccessSQL2.Update(Ans4);
        db = null;
		return Import_ErrCnt;
	}
	
	/**
	 * Converts one cell to the text form used in statements, choosing by POI cell type and then
	 * checking against the target column type. Booleans, errors and formulas give "".
	 */
	String ImportBook_EditData(HSSFCell cellx,int i,int j,String[] SheetColName,String[] SheetColAtt) {
		
        String 			sv = "";
        // Pattern "0" keeps no fraction digits and rounds half-even, so 3.7 becomes "4" and 2.5
        // becomes "2".
        DecimalFormat 	exFormat1 	= new DecimalFormat("0");
        
        String celltype = getType2(cellx);
        
        if (celltype.equals("CELL_TYPE_STRING")) {
        	sv = cellx.getStringCellValue();
        }
        if (celltype.equals("CELL_TYPE_NUMERIC")) {
        	double dv = cellx.getNumericCellValue();
        	if (SheetColAtt[j].equals("java.math.BigDecimal")) {
        		// Decimal columns keep their fraction without an exponent: 2.50 becomes "2.5" and
        		// 1200.0 becomes "1200".
        		sv = java.math.BigDecimal.valueOf(dv).stripTrailingZeros().toPlainString();
        	}
        	else {
        		sv = exFormat1.format(dv);
        	}
        }
        if (celltype.equals("CELL_TYPE_BLANK")) {
        }
        if (celltype.equals("CELL_TYPE_DATE")) {
        	Date wd = cellx.getDateCellValue();
        	sv = UComm.convYMD(wd);
        	
        	// A date that convYMD cannot render as a valid date is logged and cleared.
        	if (UComm.isYMD(sv) == false) {
        		AccessSQL2.ImportErrorWriteLog(sv,i,j,SheetColName[j]);
        		sv = "";
                Import_ErrCnt++;
        	}
        }
        // Timestamp columns also check text cells, so a string such as "abc" in a date column is
        // logged and cleared.
        if ((SheetColAtt[j].equals("java.sql.Timestamp")) && (sv.equals("") == false)) {
        	if (UComm.isYMD(sv) == false) {
        		AccessSQL2.ImportErrorWriteLog(sv,i,j,SheetColName[j]);
        		sv = "";
                Import_ErrCnt++;
        	}
        }
        //
        // 数字なのに値なしの場合
        //
        if ((SheetColAtt[j].equals("java.lang.Integer") || SheetColAtt[j].equals("java.math.BigDecimal")) && sv.equals("")) {
        	sv = "null";
        }
		return sv;
	}
	
	/**
	 * Writes the whole table to OutSheetName in OutFile. If the file exists and its sheets can be
	 * read, any sheet with that name is removed and a new one is appended, keeping the other
	 * sheets; otherwise a new file is written in its place.
	 */
	public void ExportBook(String pTbl,String OutFile,String OutSheetName,String pSort) {
		
		if ( UComm.ExistFile(OutFile) == 1) {
			String[] Ans = getSheetName(OutFile);
			if (Ans != null) {
				for(int j = 0; j < Ans.length; j++) {
					if (Ans[j].equals(OutSheetName)) {
						// The old sheet is removed first so that ExportAddBook can create the
						// sheet under the same name.
						DeleteSheet(OutFile,OutSheetName);
					}
				}
				// 追加モード
				ExportAddBook(pTbl,OutFile,OutSheetName,pSort);
			}
			else {
				// 新規モード
				ExportNewBook(pTbl,OutFile,OutSheetName,pSort);
			}
		}
		else {
			// 新規モード
			ExportNewBook(pTbl,OutFile,OutSheetName,pSort);
		}
	}
	
	/**
	 * Maps POI's integer cell type to the string names compared throughout this class; numeric
	 * cells with a date format are reported as "CELL_TYPE_DATE", since dates are stored as
	 * numbers. Other types give "Not defined".
	 */
	public static String getType2(HSSFCell cellx) {
		
		int type = cellx.getCellType();

		if (type == HSSFCell.CELL_TYPE_BLANK) {
			return "CELL_TYPE_BLANK";
		} else if (type == HSSFCell.CELL_TYPE_BOOLEAN) {
			return "CELL_TYPE_BOOLEAN";
		} else if (type == HSSFCell.CELL_TYPE_ERROR) {
			return "CELL_TYPE_ERROR";
		} else if (type == HSSFCell.CELL_TYPE_FORMULA) {
			return "CELL_TYPE_FORMULA";
		}
		else if (type == HSSFCell.CELL_TYPE_NUMERIC) {
			if (HSSFDateUtil.isCellDateFormatted(cellx) == true ) {
				return "CELL_TYPE_DATE";
			}
			else {
				return "CELL_TYPE_NUMERIC";
			}
		} else if (type == HSSFCell.CELL_TYPE_STRING) {
			return "CELL_TYPE_STRING";
		}
		
		return "Not defined";
	}
	
	/**
	 * Returns the sheet names in index order, or null when the file cannot be read or has no
	 * sheets.
	 */
	public static String[] getSheetName(String InFile) {

		System.out.println("getSheetName: start");
 		int		scnt = 0;
 		FileInputStream in = null;
 		// Names are collected in a fixed buffer and copied into an array of the exact size below.
 		String[]  wk = new String[255];
 		try {
 			in = new FileInputStream(InFile);
 			POIFSFileSystem fs = new POIFSFileSystem(in);
 			HSSFWorkbook wb = new HSSFWorkbook(fs);
 			scnt = wb.getNumberOfSheets();
 			
 			for(int j = 0; j < scnt; j++) {
 				wk[j] = wb.getSheetName(j);
 			}
 		} catch (IOException e) {
 			System.out.println("getSheetName:Eror");
 			System.out.println(e.toString());
 		} 
 		finally {
 			try {
 				if (in != null) {
 					in.close();
 				}
			} catch (IOException e) {
				System.out.println(e.toString());
			}
 		}
 		System.out.println("getSheetName: scnt=" + scnt);
 		if (scnt == 0) {
 			return null;
 		}
 		
 		String[] Ans = new String[scnt];
 		
 		for(int k = 0; k < scnt; k++) {
 			Ans[k] = wk[k];
 		}
 		
 		System.out.println("getSheetName: end");
		return Ans;
	}
	
	/**
	 * Returns 1 for an exact, case-sensitive match of the sheet name, and 0 otherwise, including
	 * when the file cannot be read.
	 */
	public static int CheckSheetExist(String InFile,String InSheet) {
		
		String[] Ans = getSheetName(InFile);
		if (Ans == null) {
			return 0;
		}
		if (Ans.length  == 0) {
			return 0;
		}
		for(int i = 0; i < Ans.length; i++) {
			if (Ans[i].equals(InSheet)) {
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * Removes one sheet and rewrites the file in place; it does nothing when the sheet is absent.
	 */
	public void DeleteSheet(String InFile,String pSheetName) {
		
		String[] SN = getSheetName(InFile);
		if (SN == null) {
			return;
		}
		int find = 0;
		for(int j = 0; j < SN.length; j++) {
			if (SN[j].equals(pSheetName)) {
				find = 1;
				break;
			}
		}
		if (find == 0) {
			System.out.println("DeleteSheet: not found=" + pSheetName);
			return;
		}
		
		// A lone sheet named "Sheet1" is kept, because a workbook needs at least one sheet.
		if ((SN.length == 1) && (pSheetName.equals("Sheet1"))) {
			System.out.println("DeleteSheet: シートが最低１枚必要です。");
			return;
		}
		
		int		scnt = 0;
		FileOutputStream fileOut;
 		HSSFWorkbook workbook = null;
 		FileInputStream in = null;
 		try {
 			in = new FileInputStream(InFile);
 			POIFSFileSystem fs = new POIFSFileSystem(in);

 			workbook = new HSSFWorkbook(fs);
 			
 			// A lone sheet with another name is replaced by an empty "Sheet1"; for example, a file
 			// holding only "Data" ends up holding only an empty "Sheet1".
 			if (SN.length == 1) {
 				workbook.createSheet("Sheet1");
 			}
 			int k = workbook.getSheetIndex(pSheetName);
            workbook.removeSheetAt(k);

            // POIFSFileSystem has already read the whole input stream, so the same path can be
            // opened for output here.
            fileOut = new FileOutputStream(InFile);
            workbook.write(fileOut);
            fileOut.close();
 			
			System.out.println("DeleteSheet: SheetName=" + pSheetName);
 		} catch (IOException e) {
 			System.out.println(e.toString());
 			return;
 		} 
 		finally {
 			try {
				in.close();
			} catch (IOException e) {
				System.out.println(e.toString());
			}
 		}
	}
	
	/**
	 * Writes to OutFile a workbook holding only pSheetName from InFile, renamed to pOutSheetName;
	 * InFile is only read.
	 */
	public static void CopySheet(String InFile,String pSheetName,String OutFile,String pOutSheetName) {
		
		String[] SN = getSheetName(InFile);
		if (SN == null) {
			return ;
		}
		int find = 0;
		for(int j = 0; j < SN.length; j++) {
			if (SN[j].equals(pSheetName)) {
				find = 1;
			}
		}
		
		int		scnt = 0;
		FileOutputStream fileOut;
 		HSSFWorkbook workbook = null;
 		FileInputStream in = null;
 		try {
 			in = new FileInputStream(InFile);
 			POIFSFileSystem fs = new POIFSFileSystem(in);

 			workbook = new HSSFWorkbook(fs);
 			
 			// Each sheet is looked up by name before removal because sheet indices shift after
 			// every removal.
 			for(int j = 0; j < SN.length; j++) {
 				if (!SN[j].equals(pSheetName)) {
 					int k = workbook.getSheetIndex(SN[j]);
 					workbook.removeSheetAt(k);
 				}
 	 		}
			int k = workbook.getSheetIndex(pSheetName);
			workbook.setSheetName( k,pOutSheetName,HSSFCell.ENCODING_UTF_16 );

            fileOut = new FileOutputStream(OutFile);
            workbook.write(fileOut);
            fileOut.close();
 			
			System.out.println("CopySheet: SheetName=" + pSheetName);
 		} catch (IOException e) {
 			System.out.println(e.toString());
 			return;
 		} 
 		finally {
 			try {
				in.close();
			} catch (IOException e) {
				System.out.println(e.toString());
			}
 		}
	}
	
	/**
	 * Adds a new sheet with the table's contents to the existing workbook in OutFile and writes
	 * the file back. pSort is appended as the order by clause.
	 */
	void ExportAddBook(String pTbl,String OutFile,String OutSheetName,String pSort) {
		
		SimpleDateFormat df         = (SimpleDateFormat)DateFormat.getDateInstance();
		
		String sql = "select * from " + pTbl;
		
		if (!pSort.equals("")) {
			sql = sql +  " order by " + pSort;
		}
		sql = sql +  " " ;
		
		CDbTable tb = new CDbTable(pTbl,sql,0);
		
		try {
			
			POIFSFileSystem fs = new POIFSFileSystem( new FileInputStream(OutFile));
	        HSSFWorkbook wb = new HSSFWorkbook(fs);
	        
	        HSSFSheet sheet1 = wb.createSheet(OutSheetName);
			int n = wb.getSheetIndex(OutSheetName);
			wb.setSheetName( n,OutSheetName,HSSFCell.ENCODING_UTF_16 );
	        
	        // The integer style uses built-in format "0" and the decimal style uses "#,##0" with
	        // thousands separators. The date style needs createDataFormat because "yyyy-mm-dd" is
	        // not a built-in format.
	        gexFormat1  = new DecimalFormat("0");
	        
	        gstyleInteger = wb.createCellStyle();
	        gstyleInteger.setDataFormat(HSSFDataFormat.getBuiltinFormat("0"));

	        gstyleNumeric = wb.createCellStyle();
	        gstyleNumeric.setDataFormat(HSSFDataFormat.getBuiltinFormat("#,##0"));
	        
	        gstyleDate = wb.createCellStyle();
	        gformatDate  = wb.createDataFormat();
	        gstyleDate.setDataFormat(gformatDate.getFormat("yyyy-mm-dd"));

	        
			// Row 0 holds the column names as UTF-16 text, and data starts at row 1.
			HSSFRow rowx = sheet1.createRow( 0 );
			
			for(int j = 0; j < tb.ColName.length; j++) {
				HSSFCell cellx = rowx.createCell((short)j);
				cellx.setEncoding(HSSFCell.ENCODING_UTF_16);
				cellx.setCellValue(tb.ColName[j]);
			}
			
			// tb.ColSize gives the column widths, counted in characters.
			AddRowByVector_Export(tb.oVector,tb.ColAtt,wb,sheet1,1,tb.ColSize);
			
			FileOutputStream fileOut = new FileOutputStream(OutFile);
			wb.write(fileOut);
			fileOut.close();
        } catch (Exception e) {
        	
            e.printStackTrace();
            System.out.println("処理が失敗しました");
            
        }
		
		tb = null;	
	}
	
	/**
	 * Same output as ExportAddBook, but in a fresh workbook that replaces any file at OutFile; the
	 * output file is opened before the sheet is built.
	 */
	void ExportNewBook(String pTbl,String OutFile,String OutSheetName,String pSort) {
		
		SimpleDateFormat df         = (SimpleDateFormat)DateFormat.getDateInstance();
		
		String sql = "select * from " + pTbl;
		
		if (!pSort.equals("")) {
			sql = sql +  " order by " + pSort;
		}
		sql = sql +  " " ;
		
		CDbTable tb = new CDbTable(pTbl,sql,0);
		
		try {
	    	 
        	HSSFWorkbook wb = new HSSFWorkbook();
 	    	File file2 = new File(OutFile);
 	        FileOutputStream fileOut = new FileOutputStream(OutFile);

            HSSFSheet sheet1 = wb.createSheet(OutSheetName);
			int n = wb.getSheetIndex(OutSheetName);
			wb.setSheetName( n,OutSheetName,HSSFCell.ENCODING_UTF_16 );
          
	        gexFormat1  = new DecimalFormat("0");
	        
	        gstyleInteger = wb.createCellStyle();
	        gstyleInteger.setDataFormat(HSSFDataFormat.getBuiltinFormat("0"));

	        gstyleNumeric = wb.createCellStyle();
	        gstyleNumeric.setDataFormat(HSSFDataFormat.getBuiltinFormat("#,##0"));        	        
	        gstyleDate = wb.createCellStyle();
	        
	        gformatDate  = wb.createDataFormat();
	        gstyleDate.setDataFormat(gformatDate.getFormat("yyyy-mm-dd"));
	        
			HSSFRow rowx = sheet1.createRow( 0 );
			
			for(int j = 0; j < tb.ColName.length; j++) {
				HSSFCell cellx = rowx.createCell((short)j);
				cellx.setEncoding(HSSFCell.ENCODING_UTF_16);
				cellx.setCellValue(tb.ColName[j]);
			}
			
			AddRowByVector_Export(tb.oVector,tb.ColAtt,wb,sheet1,1,tb.ColSize);
			
			wb.write(fileOut);
			fileOut.close();
        } catch (Exception e) {
        	
            e.printStackTrace();
            System.out.println("処理が失敗しました");
            
        }
		
		tb = null;	
	}
	
	/**
	 * Writes each String[] in oVector as one sheet row, starting at StartRow, with styles applied
	 * ("Y"). Returns 0, or -1 on any exception, and the rows already written stay in the sheet.
	 */
	public int AddRowByVector_Export(Vector oVector,String[] ColAtt,HSSFWorkbook wb,HSSFSheet sheet1,int StartRow,String[] ColLen) {

		int rc = -1;
		int	ColCnt = 0;
        
        System.out.println("AddRowByVector_Export:");

		try {
			Enumeration	em = oVector.elements();
			int			cnt = StartRow;
			int			rcnt = 0;
			while (em.hasMoreElements()) {
				HSSFRow rowx = sheet1.createRow( cnt );
				String[] Ans = (String[])em.nextElement();
				ColCnt = Ans.length;
				
				for(int j = 0; j < Ans.length; j++) {
					HSSFCell cellx = rowx.createCell((short)j);
					
					// Text columns are stored as UTF-16 so that non-Latin characters survive.
					if (ColAtt[j].equals("java.lang.String")) {
						cellx.setEncoding(HSSFCell.ENCODING_UTF_16);
					}
					String v1 = Ans[j];
					setCelVAlueByColAtt(wb,cellx,v1,j,rcnt,ColAtt,"Y");
				}
				cnt++;
				rcnt++;
			}
			// Widths come in characters and POI counts 1/256 of a character, so "20" becomes 5120.
			// The column count is taken from the last row written.
			if (ColCnt > 0) {
				for(int j = 0; j < ColCnt; j++) {
					if (ColLen[j].equals("")) {
						
					}
					else {
						int len = Integer.parseInt(ColLen[j]);
						len = len * 256;
						sheet1.setColumnWidth( (short) j, (short)len );
					}
				} 
			}
			rc = 0;
			return rc;
		} catch (Exception e) {
        	
            e.printStackTrace();
            System.out.println("処理が失敗しました");           
        }
		return rc;

	}
	
	/**
	 * Like AddRowByVector_Export, but also applies the layout stored for Listname. Row heights are
	 * applied only when AttSet is "Y"; styles and column widths are skipped only when it is "N".
	 */
	public int AddRowByVector_List(Vector oVector,String[] ColAtt,HSSFWorkbook wb,HSSFSheet sheet1,int StartRow,String[] ColLen,String Listname,String AttSet) {

		int rc = -1;
		int	ColCnt = 0;
		
		String[] 	RowH		 = getListRowDef(Listname);
		int[] 		ListDefault  = getListDefault(Listname);
        
		try {
			Enumeration	em = oVector.elements();
			int			cnt = StartRow;
			int			rcnt = 0;
			while (em.hasMoreElements()) {
				HSSFRow rowx = sheet1.createRow( cnt );
				
				if (AttSet.equals("Y")) {
					// RowH is indexed by sheet row, so the height for 行番号 3 sets sheet row index
					// 2. Rows past the definition, or with no height, take the default height when
					// it is positive, or else POI's default.
					if (RowH.length <= cnt) {
						if (ListDefault[0] > 0) {
							rowx.setHeightInPoints( (short)ListDefault[0] );
						}
					}
					else if (RowH[cnt].equals("")) {
						if (ListDefault[0] > 0) {
							rowx.setHeightInPoints( (short)ListDefault[0] );
						}
					}
					else {
						int H = Integer.parseInt(RowH[cnt]);
						rowx.setHeightInPoints( (short)H );
					}
				}
				String[] Ans = (String[])em.nextElement();
				ColCnt = Ans.length;
				
				for(int j = 0; j < Ans.length; j++) {
					HSSFCell cellx = rowx.createCell((short)j);
					
					if (ColAtt[j].equals("java.lang.String")) {
						cellx.setEncoding(HSSFCell.ENCODING_UTF_16);
					}
					String v1 = Ans[j];
					setCelVAlueByColAtt(wb,cellx,v1,j,rcnt,ColAtt,AttSet);
				}
				cnt++;
				rcnt++;
			}
			if (AttSet.equals("N")) {
				
			}
			else {
				if (ColCnt > 0) {
					for(int j = 0; j < ColCnt; j++) {
						// Columns with no width of their own take the default width, in
						// characters, when it is positive.
						if (ColLen[j].equals("")) {
							if (ListDefault[1] > 0) {
								int len = ListDefault[1];
								len = len * 256;
								sheet1.setColumnWidth( (short) j, (short)len );
							}
						}
						else {
							int len = Integer.parseInt(ColLen[j]);
							len = len * 256;
							sheet1.setColumnWidth( (short) j, (short)len );
						}
					} 
				}
			}
			rc = 0;
			return rc;
		} catch (Exception e) {
        	
            e.printStackTrace();
            System.out.println("処理が失敗しました");           
        }
		return rc;

	}
	
	/**
	 * Writes one value into a cell according to its column type; an empty value leaves the new
	 * cell blank. AttSet "N" suppresses the styles.
	 */
	void setCelVAlueByColAtt(HSSFWorkbook wb,HSSFCell cellx,String v1,int ColNo,int rcnt,String[] ColAtt,String AttSet) {
		
		if (!v1.equals("")) {
			int idtype = 0;
			if (ColAtt[ColNo] != null) {
				if (ColAtt[ColNo].equals("java.sql.Timestamp")) {
					idtype = 1;
				}
				if (ColAtt[ColNo].equals("java.lang.Integer")) {
					idtype = 2;
				}
				if (ColAtt[ColNo].equals("java.math.BigDecimal")) {
					idtype = 3;
				}
				if (ColAtt[ColNo].equals("java.lang.String")) {
					idtype = 4;
				}
			}
			switch (idtype) {
				case 1:
					// Dates are written as the text from GetYMD with the date style, not as Excel
					// date numbers.
					v1 = UComm.GetYMD(v1);
					if (!AttSet.equals("N")) {
						cellx.setCellStyle(gstyleDate); 
					}
                    cellx.setCellValue(v1);
                    break;
				case 2:
					if (!AttSet.equals("N")) {
						cellx.setCellStyle(gstyleInteger);
					}
                    // The value must be an int in text form: "42" gives 42, while "4.5" throws,
                    // which ends the caller's loop with -1.
                    String v2 = gexFormat1.format(Integer.parseInt(v1));
					int v2b = Integer.parseInt(v2);
                    cellx.setCellValue(v2b);
                    break;
				case 3:
					if (!AttSet.equals("N")) {
						cellx.setCellStyle(gstyleNumeric);
					}
					// Thousands separators are removed before parsing: "1,234.5" gives 1234.5.
					if (v1.indexOf(",") > -1) {
						v1 = v1.replaceAll(",", "");
					}
                    double v3b = Double.parseDouble(v1);
                    cellx.setCellValue(v3b);
                    break;
				case 4:
                    cellx.setCellValue(v1);
                    break;
				default:
                    cellx.setCellValue(v1);
                    break;
			}
		}
	}
	
	/**
	 * Each element is {row, column, type name, value}. The row is reused or created, and a new
	 * cell is made at that column and filled by type. Returns 0, or -1 when any element throws.
	 */
	public int UpdateRowByVector(Vector oVector,HSSFWorkbook wb,HSSFSheet sheet1) {
		
        System.out.println("UpdateRowByVector:");

        int rc = -1;
	    SimpleDateFormat df         = (SimpleDateFormat)DateFormat.getDateInstance();
	    // Converted dates must parse in yyyy-MM-dd form; a ParseException stops all remaining
	    // updates.
	    df.applyPattern("yyyy-MM-dd");
	    DecimalFormat   	exFormat1 	= new DecimalFormat("0");
	    
		try {
			Enumeration	em = oVector.elements();
			while (em.hasMoreElements()) {
				String[] 	Ans = (String[])em.nextElement();
				int 		irow = Integer.parseInt(Ans[0]);
				int 		icol = Integer.parseInt(Ans[1]);
				String		ColAtt	= Ans[2];
				String		v1	= Ans[3];

		        // 既存の行があればそのまま使う
		        HSSFRow rowx = sheet1.getRow(irow);
		        if (rowx == null) {
		        	rowx = sheet1.createRow(irow);
		        }
		        HSSFCell cellx = rowx.createCell((short)icol);
		        cellx.setEncoding(HSSFCell.ENCODING_UTF_16);

		        if (!v1.equals("")) {
		        	int idtype = 0;
		        	if (ColAtt != null) {
		        		if (ColAtt.equals("java.sql.Timestamp")) {
		        			idtype = 1;
		        		}
		        		if (ColAtt.equals("java.lang.Integer")) {
		        			idtype = 2;
		        		}
		        		if (ColAtt.equals("java.math.BigDecimal")) {
		        			idtype = 3;
		        		}
		        		if (ColAtt.equals("java.lang.String")) {
		        			idtype = 4;
		        		}
		        	}
		        	switch (idtype) {
			        	case 1:
		                    {
		    				v1 = UComm.GetYMD(v1);
		                	cellx.setCellStyle(gstyleDate); 
		                    java.util.Date d1 = df.parse(v1);
		                    
		                    cellx.setCellValue(v1);
		                    break;
		                    }
			        	case 2:
		                    {
		                    cellx.setCellStyle(gstyleInteger);
		                    String v2 = exFormat1.format(Integer.parseInt(v1));
		                    int v2b = Integer.parseInt(v2);
		                    cellx.setCellValue(v2b);
		                    break;
		                    }
			        	case 3:
		                    {
		    				cellx.setCellStyle(gstyleNumeric);
		                    // Decimal values are rounded half-even to an int here: "1234.6" gives
		                    // 1235. setCelVAlueByColAtt keeps the fraction instead.
		                    String v3 = exFormat1.format(Double.parseDouble(v1));
				    		int v3b = Integer.parseInt(v3);
		                    cellx.setCellValue(v3b);
		                    break;
		                    }
			        	case 4:
		                    cellx.setCellValue(v1);
		                    break;
			        	default:
		                    cellx.setCellValue(v1);					
		        	}
		        }
			}
			rc = 0;
			return rc;
		} catch (Exception e) {
        	
            e.printStackTrace();
            System.out.println("処理が失敗しました");           
        }
		return rc;
	}
	
	/**
	 * Adds a sheet named "Data" to the existing OutFile, writes the header in row 0 and the rows
	 * after it, and saves the file even when writing the rows failed.
	 */
	public int setListData(String OutFile,Vector oVector,String[] ColName, String[] ColAtt,String[] ColLen,String ListName,String StartRow,String AttSet) {

		int rc = -1;
		String OutSheetName = "Data";
		try {
			POIFSFileSystem fs = new POIFSFileSystem( new FileInputStream(OutFile));
	        HSSFWorkbook wb = new HSSFWorkbook(fs);
			HSSFSheet sheet1 = wb.createSheet(OutSheetName);
			int n = wb.getSheetIndex(OutSheetName);
			wb.setSheetName( n,OutSheetName,HSSFCell.ENCODING_UTF_16 );
			
	        gexFormat1  = new DecimalFormat("0");
	        
	        gstyleInteger = wb.createCellStyle();
	        gstyleInteger.setDataFormat(HSSFDataFormat.getBuiltinFormat("0"));

	        gstyleNumeric = wb.createCellStyle();
	        gstyleNumeric.setDataFormat(HSSFDataFormat.getBuiltinFormat("#,##0"));
	        
	        gstyleDate = wb.createCellStyle();
	        gformatDate  = wb.createDataFormat();
	        gstyleDate.setDataFormat(gformatDate.getFormat("yyyy-mm-dd"));
			
			
			HSSFRow rowx = sheet1.createRow( 0 );
			
			for(int j = 0; j < ColName.length; j++) {
				HSSFCell cellx = rowx.createCell((short)j);
				cellx.setEncoding(HSSFCell.ENCODING_UTF_16);
				cellx.setCellValue(ColName[j]);
			}
			// An empty StartRow starts just below the header; otherwise the 1-based number becomes
			// 0-based ("5" gives 4), and values of 0 or less are used unchanged.
			int sr = 0;
			if (StartRow.equals("")) {
				sr = 1;
			}
			else {
				sr = Integer.parseInt(StartRow);
				if (sr > 0) {
					sr = sr -1;
				}
			}
			rc = AddRowByVector_List(oVector,ColAtt,wb,sheet1,sr,ColLen,ListName,AttSet);
			
			FileOutputStream fileOut = new FileOutputStream(OutFile);
			wb.write(fileOut);
			fileOut.close();
			if (rc != 0) {
	            System.out.println("POI_Excel.setListData:処理が失敗しました");           
				
			}
			return rc;
		} catch (Exception e) {
        	
            e.printStackTrace();
            System.out.println("処理が失敗しました");           
        }
		return rc;

	}

	/**
	 * Applies cell updates to one sheet (the first when the name is empty) and writes the file
	 * back; the result of UpdateRowByVector is not checked, so the file is written either way.
	 */
	public void UpdateBook(String OutFile,String OutSheetName,Vector oVector){
		
		try {
			POIFSFileSystem fs = new POIFSFileSystem( new FileInputStream(OutFile));
	        HSSFWorkbook wb = new HSSFWorkbook(fs);
	        HSSFSheet sheet1;
	        if (OutSheetName.equals("")) {
	        	sheet1= wb.getSheetAt(0);
	        }
	        else {
	        	sheet1= wb.getSheet(OutSheetName);
	        }
	        // The styles must come from this workbook before UpdateRowByVector runs, since it
	        // reads these fields.
	        gstyleInteger = wb.createCellStyle();
	        gstyleInteger.setDataFormat(HSSFDataFormat.getBuiltinFormat("0"));
	        gstyleNumeric = wb.createCellStyle();
	        gstyleNumeric.setDataFormat(HSSFDataFormat.getBuiltinFormat("#,##0"));
	        gstyleDate = wb.createCellStyle();
	        gformatDate  = wb.createDataFormat();
	        gstyleDate.setDataFormat(gformatDate.getFormat("yyyy-mm-dd"));
	        UpdateRowByVector(oVector,wb,sheet1);
	        
	        
			FileOutputStream fileOut = new FileOutputStream(OutFile);
			wb.write(fileOut);
			fileOut.close();
        } catch (Exception e) {
        	
            e.printStackTrace();
            System.out.println("UpdateBook:処理が失敗しました");           
        }
	}
	
	/**
	 * Describes a sheet's columns as "[name] type", taking names from the first row and POI cell
	 * types from the row below it; for example, a "Code" header over a number gives "[Code]
	 * CELL_TYPE_NUMERIC".
	 */
	public static String[] GetColName(String InFile,String InSheet) {
		
		int		LastCol = 0;
		HSSFWorkbook workbook = null;
		HSSFSheet sheet1 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(InFile);
            POIFSFileSystem fs = new POIFSFileSystem(in);

            workbook = new HSSFWorkbook(fs);
        } catch (IOException e) {
            System.out.println(e.toString());
        } 
        finally {
            try {
                in.close();
            } catch (IOException e) {
                System.out.println(e.toString());
            }
        }

        if (InSheet.equals("")) {
            sheet1 = workbook.getSheetAt(0);
        }
        else {
            int k = workbook.getSheetIndex(InSheet);
            sheet1 = workbook.getSheetAt(k);
        }
        
        int FirstRow = sheet1.getFirstRowNum();
        int LastRow  = sheet1.getLastRowNum();
        
        HSSFRow rowx = sheet1.getRow(FirstRow);
        LastCol = rowx.getLastCellNum() + 1;	//POI 3.0.2は最終セルの番号を返す
        String[] ColName = new String[LastCol];
        for(int j = 0; j < LastCol; j++) {
            HSSFCell cellx = rowx.getCell((short)j);
            if (cellx == null) {
            	ColName[j] = "";
            }
            else {
	        	String celltype = getType2(cellx);
	        	String wk = GetCellData(celltype,cellx);
	        	// Line breaks and tabs are removed from the names.
	        	if (wk.indexOf("\n") > -1) {
	        		wk = wk.replaceAll("\n","");
	        	}
	        	if (wk.indexOf("\t") > -1) {
	        		wk = wk.replaceAll("\t","");
	        	}
	        	ColName[j] = wk;
            }
        }
        // The second row acts as the type sample, so a sheet needs at least two rows.
        rowx = sheet1.getRow(FirstRow + 1);
        LastCol = rowx.getLastCellNum() + 1;	//POI 3.0.2は最終セルの番号を返す
        String[] ColAtt = new String[LastCol];
        for(int j = 0; j < LastCol; j++) {
            HSSFCell cellx = rowx.getCell((short)j);
            if (cellx == null) {
            	ColAtt[j] = "";
            }
            else {
            	ColAtt[j] = getType2(cellx);
            }
        }
        // The result has the length of the shorter of the two rows.
        int no = ColName.length;
        if (no > ColAtt.length) {
        	no = ColAtt.length;
        }
        String[] Ans = new String[no];
        for(int j = 0; j < no; j++) {
        	Ans[j] = "[" + ColName[j] + "] " + ColAtt[j];
        }
        return Ans;
	}
	
	/**
	 * Builds a CREATE TABLE string in which every column is TEXT(255), whatever its sampled type.
	 * For example, " CREATE TABLE T ( [Code] TEXT(255), [Name] TEXT(255) );".
	 */
	public static String MakeCreateTableStm(String InFile,String InSheet,String pTbl) {
		
		String[] Ans = GetColName(InFile,InSheet);
		String SQL = " CREATE TABLE " + pTbl + " ( ";
		// Cutting at the last space removes only the type, so names that contain spaces stay
		// whole.
		String dx = Ans[0].substring(0, Ans[0].lastIndexOf(" "));
		SQL += dx + " TEXT(255)";
		for(int j = 1; j < Ans.length; j++) {
			String dx2 = Ans[j].substring(0, Ans[j].lastIndexOf(" "));
			SQL += ", " + dx2 + " TEXT(255)";
		}
		SQL += " );";
		
		return SQL;
	}
	
    /**
     * Gives a cell's display text without a target type: numbers rounded to whole numbers, dates
     * through convYMD (invalid ones become ""), and formulas as formula text rather than their
     * result.
     */
    static String GetCellData(String celltype,HSSFCell cellx) {
		
        DecimalFormat exFormat1 = new DecimalFormat("0");
        String sv = "";
	     
		if (celltype.equals("CELL_TYPE_STRING")) {
            sv = cellx.getStringCellValue();
        }
        if (celltype.equals("CELL_TYPE_NUMERIC")) {
            double dv = cellx.getNumericCellValue();
            sv = exFormat1.format(dv);
        }
        if (celltype.equals("CELL_TYPE_BLANK")) {

        }
        if (celltype.equals("CELL_TYPE_DATE")) {
        	Date wd = cellx.getDateCellValue();
        	sv = UComm.convYMD(wd);
        	if (UComm.isYMD(sv) == false) {
        		sv = "";
        	}
        }
        if (celltype.equals("CELL_TYPE_FORMULA")) {
        	sv = cellx.getCellFormula();       	
        }
        if (sv.equals("")) {
        	System.out.println("Data=null:" + celltype);
        }
		return sv;
	}
    
    /**
     * Returns the row heights for a list, indexed by 行番号 - 1, with "" for rows that have no entry;
     * for example, rows 1 and 3 defined gives ["h1", "", "h3"].
     */
    public String[] getListRowDef(String Listname) {
		
		String sysListRowDef = "jsys帳票定義_行";
		String sql = "";
		int  cnt = 0;
		// SQL文字列中の引用符をエスケープ
		String ListnameSql = Listname.replace("'", "''");

		sql = "select MAX([行番号]) from " + sysListRowDef +
        " where [帳票名] = '" + ListnameSql + "' ;";

		String[] Ansx = AccessSQL2.Get1Row(sysListRowDef,sql);
		// An empty first value leaves cnt at 0.
		if (Ansx.length != 0) {
			if (!Ansx[0].equals("")) {
				cnt = Integer.parseInt(Ansx[0]);
			}
		}
	
		// With no definition, a single "" is returned instead of an empty array, so the caller
		// falls back to the default height.
		if (cnt == 0 ) {
			String[] Ans2 = new String[1];
			Ans2[0] = "";
			return Ans2;
		}
		
		String[] Ans = new String[cnt];
		java.util.Arrays.fill(Ans, "");

		sql = "select [行番号],[行高さ] from " + sysListRowDef + " where [帳票名] = '" + ListnameSql + "' order by [行番号];";
		CDbTable tb = new CDbTable(sysListRowDef,sql,0);
		
		Enumeration	em = tb.oVector.elements();
			
		while(em.hasMoreElements()) {
			String[] S1 = (String[])em.nextElement();
			int rno = Integer.parseInt(S1[0]);
			rno--;
			Ans[rno] = S1[1];
		}
		
		tb = null;
		
		return Ans;
	}
    
    /**
     * Returns {default row height in points, default column width in characters} from the first
     * matching row, with 0 meaning no default.
     */
    public int[] getListDefault(String Listname) {
		// jsys帳票定義_省略値
		String sysListDefault = "jsys帳票定義_省略値";
		String sql = "";
		int[] iAns = new int[2];
		iAns[0] = 0;
		iAns[1] = 0;

		sql = "select [行高さ],[列幅] from " + sysListDefault +
        " where [帳票名] = '" + Listname.replace("'", "''") + "' ;";

		CDbTable tb = new CDbTable(sysListDefault,sql,0);
		Enumeration	em = tb.oVector.elements();
			
		if (em.hasMoreElements()) {
			String[] S1 = (String[])em.nextElement();
			if (!S1[0].equals("")) {
				iAns[0] = Integer.parseInt(S1[0]);
			}
			if (!S1[1].equals("")) {
				iAns[1] = Integer.parseInt(S1[1]);
			}
		}
		tb = null;
		return iAns;
	}
    
    /**
     * Only text cells give names; other cells, and missing ones, give "".
     */
    static String[] getColNamebySheet(int TitleRow,HSSFSheet sheet1) {
    	
		int		LastCol = 0;
	    HSSFRow rowx = sheet1.getRow(TitleRow);
	    LastCol = rowx.getLastCellNum() + 1;	//POI 3.0.2は最終セルの番号を返す
	    String[] Value = new String[LastCol];
	    
        for(int j = 0; j < LastCol; j++) {
            HSSFCell cellx = rowx.getCell((short)j);
            if (cellx == null) {
            	Value[j] = "";
            }
            else {
            	String celltype = getType2(cellx);
            	if (celltype.equals("CELL_TYPE_STRING")) {
                    String sv = cellx.getStringCellValue();
                    Value[j] = sv;
	            }
            	else {
            		Value[j] = "";
            	}
            }
        }
        return Value;
    }
    
    /**
     * For each sheet column, takes the type of the first database column with an exactly equal
     * name (case-sensitive); columns with no match stay null.
     */
    static String[] getColAttbySheet(String[] pColName,String[] pColAtt,String[] SheetColName) {
    	
    	String[] Ans = new String[SheetColName.length];
    	for(int i = 0; i < SheetColName.length; i++) {
    		for(int j = 0; j < pColName.length; j++) {
    			if (SheetColName[i].equals(pColName[j])) {
    				Ans[i] = pColAtt[j];
    				break;
    			}
    		}
    	}
    	return Ans;
    }
    
    /**
     * Builds a standalone two-sheet workbook with print-title settings and writes it to a fixed
     * path; it uses none of the instance fields.
     */
    void test() {
    	
        //Create blank workbook
        HSSFWorkbook workbook2 = new HSSFWorkbook();
         
        //Create a blank sheet
        workbook2.createSheet("new sheet");
         
        HSSFSheet sheet2 = workbook2.createSheet("second sheet");
        
        // Repeat columns 0 to 2 on the first sheet
        
        workbook2.setRepeatingRowsAndColumns(0, 0, 2, -1, -1);
        
         
        // Repeat columns 4 to 5 and rows 1 to 2 on the second sheet
        
        workbook2.setRepeatingRowsAndColumns(1, 4, 5, 1, 2);
         
        // A write failure is only printed.
        try {
            // Write the workbook in file system
            FileOutputStream out = new FileOutputStream(new File("c:\\temp\\workbook.xls"));
            workbook2.write(out);
            out.close();
             
        } catch (IOException e) {
        	System.out.println(e.toString());
        }

    }
}
