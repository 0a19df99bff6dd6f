/*
 * Builds SQL from table references of the form "[dbid~schema.table]", rewrites it for the target
 * database, and runs it over JDBC. Each database's SQLTYPE, user and URL are read from sysgen.ini.
 * Most methods get a connection from getConnection or getConnectionByName, pass their SQL through
 * ConvSQLStm, and turn result rows into String arrays with null shown as "", which then feed Swing
 * table models, vectors or files. Statement builders such as the MakeInsertStm variants,
 * MakeCreateTableStm and Proc_CreateTable return text that Update, Update2 or RunSQL2 execute as
 * one committed batch. Those batch methods split any statement that ConvSQLStm expanded into two
 * at SQL_SEP. MakeCreateTableStm relies on the shared jsysDB_SQLOUT work table being emptied
 * before it is refilled.
 */
import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Connections are requested per operation through getConnection, getConnectionByName or
 * CDbConnection rather than kept in a field, so methods can be called independently of one
 * another.
 */
public class AccessSQL {
	
	public boolean	print_enable = false;
	public boolean	excelvisible = false;


	int		ConnectErr = 0;
	/**
	 * Each method that reads settings overwrites this with a new IniFile("sysgen.ini"), so it only
	 * reflects the most recent lookup; the static helpers use a local IniFile instead.
	 */
	IniFile	gSysgen_Ini;

	/**
	 * Supplies the names of the work and system tables used below: jsysDB_SQLOUT, jsysDB_Convert,
	 * sysImportErrorLog and sysSakuban.
	 */
	CTableName TableName = new CTableName();

	public AccessSQL(){
		
	}
    /**
     * Derives a CREATE TABLE statement for outsqltype in three stages. It stages the source
     * table's column list in the jsysDB_SQLOUT work table, rewrites each row's type through the
     * jsysDB_Convert rules for that SQLTYPE, and reads the rows back. Example: a row with 項目名
     * NAME, 変換後属性 VARCHAR, サイズ 20 and サイズ指定 Y becomes "\"NAME\" VARCHAR (20) ".
     */
    public String MakeCreateTableStm(String dbid, String schem,String tbl,String outsqltype) {
    	//sys_sqlout削除
    	String sql = "delete from " + TableName.jsysDB_SQLOUT + "";
    	// The work table is shared, so it must be emptied first; otherwise rows left from an
    	// earlier table would be read back and appear as extra columns in the statement.
    	RunSQL(sql,TableName.jsysDB_SQLOUT,0);
    	
    	//対象テーブル読み込みデータ取得
    	String itbl = EditTableName(dbid,schem,tbl);
    	// The new table gets only the bare table name in double quotes; db id and schema are
    	// dropped.
    	String otbl = "\"" + tbl + "\"";
    	sql = "select * from "+ itbl;
    	// tb_terget supplies ColName, ColAtt (Java class names), ColSize and KeyName by column
    	// index.
    	CDbTable tb_terget = new CDbTable(itbl,sql,0);
    	Enumeration em = tb_terget.oVector.elements();
    	//項目名、属性、サイズをInsert  	
    	String[] Ans86 = new String[tb_terget.ColNum];
    	// One INSERT per column. ColAtt holds a class name such as java.lang.String, so the JDBC型
    	// values in jsysDB_Convert must use the same spelling to match [属性] in the UPDATE below.
    	for( int i1=0; i1 < tb_terget.ColNum; i1++ ){
    		Ans86[i1] = "INSERT INTO " + TableName.jsysDB_SQLOUT + " ( [項目名], [属性], [サイズ] ) VALUES ( '"
    					+ tb_terget.ColName[i1]+ "','" 
    					+ tb_terget.ColAtt[i1] + "','"
    					+ tb_terget.ColSize[i1]  +"') ";     	
    	}
    	// Runs as one batch; Update picks its connection from the table named in the first
    	// statement.
    	Update(Ans86);
    	    	
    	//主キー
    	if(!tb_terget.KeyName.equals("")){
    		// Only the single column in KeyName is flagged; the PRIMARY KEY clause below uses
    		// KeyName directly, not this flag.
    		sql = " UPDATE " + TableName.jsysDB_SQLOUT + " set [主キー] = 'Y'"
    			+ " WHERE [項目名] = '" + tb_terget.KeyName + "' ";
    		RunSQL(sql,TableName.jsysDB_SQLOUT,0);	

    	}
    	
    	//型変換
    	sql = "select [JDBC型],[変換先DB型],[サイズ指定] from "+ TableName.jsysDB_Convert + " where "
    			+ "[SQLTYPE]='" + outsqltype + "' ";
    	CDbTable tb_cnv = new CDbTable(TableName.jsysDB_Convert,sql,0);
    	em = tb_cnv.oVector.elements();
    	// Sized by ocnt and filled one slot per row of oVector. Each rule updates every staged
    	// column whose 属性 equals its JDBC型.
    	String[] Ans87 = new String[tb_cnv.ocnt];
    	
    	int i1 = 0;
    	while(em.hasMoreElements()){
    		String[] S1 = (String[]) em.nextElement();
    		Ans87[i1] = " UPDATE " + TableName.jsysDB_SQLOUT + " set [変換後属性] = '" + S1[1]
    			 + "', [サイズ指定] = '" + S1[2] + "' WHERE [属性] = '" + S1[0] + "' ";
    		i1++;
    	}
    	// Skipped when outsqltype has no rules, because Update reads pSQL[0] and cannot take an
    	// empty array.
    	if(Ans87.length > 0) Update(Ans87);
    	
    	tb_cnv =null;
    	
    	//読み込み2
    	sql = "select [項目名], [変換後属性], [サイズ], [サイズ指定], [主キー] from "+ TableName.jsysDB_SQLOUT;
    	// Read after the conversion UPDATEs so that 変換後属性 and サイズ指定 reflect the rules; there is no
    	// ORDER BY, so columns come back in the order the database returns them.
    	CDbTable tb_after = new CDbTable(TableName.jsysDB_SQLOUT,sql,0);
    	em = tb_after.oVector.elements();
    	
    	String stm = "CREATE TABLE " + otbl + " (";
    	
    	i1 = 0;
    	while(em.hasMoreElements()){
    		String[] S1 = (String[]) em.nextElement();
    		String col = S1[0];
    		String type = S1[1];
    		String size = S1[2];
    		String sizeyn = S1[3];
    		
    		String item = "";
    		
    		// Only サイズ指定 = "Y" adds the length in parentheses; any other value, including "",
    		// omits it.
    		if(sizeyn.equals("Y")){
    			item = "\"" + col + "\" " + type	+ " (" + size + ") ";
    		}else{
    			item = "\"" + col + "\" " + type	+ " ";
    		}
    		
    		// The first item is appended without a separator, later ones after ", ".
    		if( i1 == 0 ){
         		stm = stm + item;
    		} else {
    			stm = stm + ", " + item;
    		}
    		i1++;
    		
    	}
    	
     	//主キー処理
    	if(!tb_terget.KeyName.equals("")){
    		// The key clause follows the column list, e.g. ", PRIMARY KEY( \"ID\" )".
    		stm = stm + ", PRIMARY KEY( " + "\"" + tb_terget.KeyName + "\"" + " )" ;
    	}
    	
    	stm = stm + " ) ";
    	
    	tb_terget =null;
    	
    	return stm;
	}

	/**
	 * Returns only the con field of a new CDbConnection built from the table reference. The
	 * wrapper and its shutdown_Url are discarded, so callers close the returned connection
	 * themselves.
	 */
	public Connection getConnection(String pTbl){
		CDbConnection dc = new CDbConnection(pTbl);
		
		return dc.con;
				
	}

	public Connection getConnectionByName(String DB_ID){
     	// Puts DB_ID into the same "[dbid~table]" shape that table references use, with "?" in the
     	// table position, so CDbConnection can be asked for a database by id alone.
     	String pTbl = "[" + DB_ID + "~?]";
     	
		CDbConnection dc = new CDbConnection(pTbl);
		
		return dc.con;
				
    }

	/**
	 * Reads User from the DB_ID section. A Derby entry with an empty user falls back to "APP", and
	 * the value is then passed through UComm.DelDK.
	 */
	public static String getUserNameByDB(String DB_ID){
		IniFile sysgen_ini = new IniFile("sysgen.ini");
		String DB_User = sysgen_ini.get(DB_ID, "User");
		String DB_SQLTYPE = sysgen_ini.get(DB_ID, "SQLTYPE");
		if( DB_SQLTYPE.equals("Derby") && DB_User.equals("")){
			DB_User = "APP";
		}
		
		String wk = UComm.DelDK(DB_User);
		
		return wk;
	}
	
	/**
	 * Returns the SQLTYPE setting as stored; the rest of the class compares it with "Access",
	 * "Derby" and "SQL".
	 */
	public static String getSQLTypeByDB(String DB_ID){
		IniFile sysgen_ini = new IniFile("sysgen.ini");
		String DB_SQLTYPE = sysgen_ini.get(DB_ID, "SQLTYPE");
		return DB_SQLTYPE;
	}

/*
    変数		Ans			:取得した1行分の値
    			pTbl		:テーブル名
    			pSQL		:テーブル名を含むSQL
*/  
	public String[] Get1Row(String pTbl,String pSQL){
		// Returns the first row of pSQL as strings, or a zero-length array when there is no row or
		// the query fails, so callers test the length rather than catch errors.
		String[] Ans;

		// Built from the same pTbl and pSQL so that ColAtt[i] describes result column i+1 of the
		// query below.
		CDbTable tb = new CDbTable(pTbl,pSQL,0);
		
		try{
    		Connection	con = getConnection(pTbl);

			Statement st = con.createStatement();
			//データ抽出
			String wsql = ConvSQLStm(pSQL);
			ResultSet res = st.executeQuery(wsql);
			ResultSetMetaData rsmd = res.getMetaData();
			int colcnt = rsmd.getColumnCount();
			
			// Only the first row is read; any further rows are ignored.
			if(res.next())
			{
				Ans = new String[colcnt];
				for(int i=0; i < colcnt; i++ ){
					if(tb.ColAtt[i].equals("java.lang.String")){
						Ans[i] = res.getString(i+1);
						if( Ans[i] == null ){
							//nullの場合は""で置き換え
							Ans[i] = "";
						}
					} else if(tb.ColAtt[i].equals("java.sql.Timestamp")){
						// Timestamps are read as text and reshaped by UComm.GetYMD followed by
						// UComm.GetYYMMDD rather than returned in the driver's format.
						String v1 = res.getString(i+1);
						if (v1 == null ){
							Ans[i] = "";
						} else {
							v1 = UComm.GetYMD(v1);
							v1 = UComm.GetYYMMDD(v1);
							Ans[i] = v1;
						}
						
					}else{
						Object obj = res.getObject(i+1);
						
						// wasNull reports on the column last read, which is why getObject is
						// called first.
						if(res.wasNull()){
							//res.wasNull()=trueのとき""にする
 							Ans[i] = "";
						} else {
							Ans[i] = obj.toString();
						}
					
					}; 
				
				}
			} else {
				//該当行なし..0要素の配列を作っておく
				Ans = new String[0];
			}
			res.close();
			st.close();
			con.close();
		} catch(Exception e)
		{
			// The raw pSQL, not the converted text, is printed before the stack trace.
			System.out.println(pSQL);
			e.printStackTrace();

			Ans = new String[0];
			
		}
		tb	= null;
		
		return Ans;
	}

	/**
	 * Builds the bracketed reference that the other methods parse. For Access, ("D1","","T") gives
	 * "[D1~T]". For other types, ("D1","dbo","T") gives "[D1~dbo.T]", and an empty schem is
	 * replaced by the configured user from getUserNameByDB.
	 */
	public static String EditTableName(String dbid,String schem, String tablename){
		String sqltype = getSQLTypeByDB(dbid);	
		String Tbl_wk = "";
		
		if( sqltype.equals("Access")){
			Tbl_wk = dbid+"~"+tablename;
		} else {
		    //SQLの場合[dbid~schem.tbl]
			if( schem.equals("")) {
				schem = getUserNameByDB(dbid);
			}
			
			Tbl_wk = dbid+"~"+schem+"."+tablename;
		}
		String Ans = "[" + Tbl_wk + "]";
		return Ans;
	}

	/**
	 * Builds a reference for direct use in SQL, without the db id. Access gives "\"T\""; other
	 * types give dbo."T", again defaulting an empty schema to the configured user.
	 */
	public static String EditTableName2(String dbid,String schem, String tablename){
		String sqltype = getSQLTypeByDB(dbid);	
		String Tbl_wk = "";
		
		if( sqltype.equals("Access")){
			Tbl_wk = "\"" + tablename + "\"";
		} else {
		    //SQLの場合schem."tbl"
			if( schem.equals("")) {
				schem = getUserNameByDB(dbid);
			}
			Tbl_wk = schem+"."+"\"" + tablename +"\"";
		}
		return Tbl_wk;
	}

	/**
	 * Brackets and double quotes become spaces and are trimmed before parsing, so "[D1~dbo.T]" and
	 * "\"D1~dbo.T\"" both give "D1".
	 */
	public static String GetDBIDNameOnly(String pTBL){
		String wk1,wk2,wk3,wk4;
		wk1 = pTBL.replace('[',' ');
		wk2 = wk1.replace(']',' ');
		wk3 = wk2.replace('"',' ');
		wk4 = wk3.trim();
		
		String dbid = "";
		
		int p1 = wk4.indexOf('~');
		
		// The test is p1 > 0, so a reference without "~", or one starting with "~", yields ""
		// instead of a db id.
		if( p1 > 0 ) {
			dbid=wk4.substring(0,p1);
		} 
		
		return dbid;
		
	}

	/**
	 * Takes the text after the first "~" and then after the first ".". So "[D1~dbo.T]" gives "T",
	 * "[D1~T]" gives "T", and "a.b.c" gives "b.c".
	 */
	public static String GetTableNameOnly(String pTBL){
		String wk1,wk2,wk3,wk4;
		wk1 = pTBL.replace('[',' ');
		wk2 = wk1.replace(']',' ');
		wk3 = wk2.replace('"',' ');
		wk4 = wk3.trim();
		
		String wtbl = wk4;
		
		int p1 = wk4.indexOf('~');
		
		if( p1 > 0 ) {
			wtbl=wk4.substring(p1+1);
		} 
		
		p1 = wtbl.indexOf('.');
		if( p1 > 0 ){
			String wk = wtbl.substring(p1+1);
			wtbl = wk;
		}
		return wtbl;
		
	}

	/**
	 * Returns the text between "~" and the first ".": "[D1~dbo.T]" gives "dbo", and "[D1~T]" gives
	 * "".
	 */
	public static String GetSchemNameOnly(String pTBL){
		String wk1,wk2,wk3,wk4;
		wk1 = pTBL.replace('[',' ');
		wk2 = wk1.replace(']',' ');
		wk3 = wk2.replace('"',' ');
		wk4 = wk3.trim();
		
		String wtbl = wk4;
		
		int p1 = wk4.indexOf('~');
		
		if( p1 > 0 ) {
			wtbl=wk4.substring(p1+1);
		} 
		
		String wschem = "";
		p1 = wtbl.indexOf('.');
		if( p1 > 0 ){
			wschem = wtbl.substring(0,p1);
		}
		return wschem;
		
	}

 	/**
 	 * Same parsing and result as GetDBIDNameOnly.
 	 */
 	public static String xGetDbIdOnly(String pTBL){
		String wk1,wk2,wk3,wk4;
		wk1 = pTBL.replace('[',' ');
		wk2 = wk1.replace(']',' ');
		wk3 = wk2.replace('"',' ');
		wk4 = wk3.trim();
		
		String wdbid = "";
		
		int p1 = wk4.indexOf('~');
		
		if( p1 > 0 ) {
			wdbid=wk4.substring(0,p1);
		} 
	
		return wdbid;
		
	}
 
 	/**
 	 * Returns 1 when the bare table name appears, with exact case, in the user-table list of its
 	 * database, otherwise 0. Names that isUserTable treats as system tables report 0, because
 	 * option 0 filters them out.
 	 */
 	public int ExistTable(String pTBL){
 		int rc = 0;
 		
 		String dbid  = GetDBIDNameOnly(pTBL);
 		if( dbid.equals("")) dbid = "ControlDB";	//CDbConnectionと同じ既定
 		// An empty schema lets GetTableListByDB fall back to the configured user name for
 		// non-Access databases.
 		String schem = GetSchemNameOnly(pTBL);
 		String tbl	 = GetTableNameOnly(pTBL);
 		
 		String[] Ans = GetTableListByDB(dbid,schem,0);
 		
 		for(int i=0; i < Ans.length; i++ ){
 			if( Ans[i].equals(tbl)){
 				rc = 1;
 				break;
 			}
 		}
 		
 		return rc;
 	}
 	
 	/**
 	 * Lists the user tables of the database named by Main/UserDB and returns a copy, or null when
 	 * that key is absent.
 	 */
 	public String[] xGetTableList(){
		gSysgen_Ini = new IniFile("sysgen.ini");		
		String UserDB = gSysgen_Ini.get("Main","UserDB");
		
		if(UserDB == null ){
			return null;
		}
 
		String[] tbl1 = GetTableListByDB(UserDB,"",0);
		String[] Ans = new String[tbl1.length];
		for(int i = 0; i < tbl1.length; i++ ){
			Ans[i] = tbl1[i];
		}
		return Ans;
 	}

/*
		variable	DB			:database
					pOption		:0 = システムテーブルなし
								:1 = システムテーブル有り
	*/
	public String[] GetTableListByDB(String DB,String pSchem,int pOption){
		// Walks getTables twice: first to count the names that pass the filter, then to fill an
		// array of exactly that size. Both passes must therefore apply the same schema pattern and
		// the same isUserTable test.
		gSysgen_Ini = new IniFile("sysgen.ini");		
		String DB_SQLTYPE = gSysgen_Ini.get(DB, "SQLTYPE");
		String wk9 = gSysgen_Ini.get(DB, "User");
		if( DB_SQLTYPE.equals("Derby") && wk9.equals("")) wk9 = "APP";
		// Upper-cased before use as the schema pattern, so "app" becomes "APP".
		String DB_USER = wk9.toUpperCase(); 
		
		String[] Ans;
		ResultSet	rs;
		try{
    		Connection	con = getConnectionByName(DB); 
    		
    		// A missing connection returns null, whereas a failure below returns a one-element
    		// array holding "".
    		if( con == null ){
    			return null;
    		}
    		
    		// テーブルのリストを取得
    		DatabaseMetaData md = con.getMetaData();
    		
    		if(DB_SQLTYPE.equals("Access")){
    			// Access gets no schema filter; other types use pSchem, or the upper-cased user
    			// when pSchem is empty.
    			rs = md.getTables(null, null, null, null);
    		} else {
    			if(pSchem.equals("")){
    				rs = md.getTables(null, DB_USER, null, null);
    			} else {
    				rs = md.getTables(null, pSchem, null, null);
    			}
    		}
    		int cnt = 0;
    		while (rs.next()) {
  				String wk2			= rs.getString("TABLE_NAME");
  				
  				// pOption 1 keeps every table, system ones included; any other value keeps only
  				// the names for which isUserTable returns 1.
  				if( pOption == 1 ) {
    					cnt++;
    				} else {
    					int resdb = this.isUserTable(wk2, DB_SQLTYPE);
    					if( resdb == 1 ){
    						cnt++;
    					}
    				}   				
			} 
    		
    		Ans = new String[cnt];
    		
    		if(DB_SQLTYPE.equals("Access")){
    			// A fresh ResultSet is needed because the first one has been read to its end.
    			rs = md.getTables(null, null, null, null);
    		} else {
    			if(pSchem.equals("")){
    				rs = md.getTables(null, DB_USER, null, null);
    			} else {
    				rs = md.getTables(null, pSchem, null, null);
    			}
    		}
    		cnt = 0;
    		// テーブル名を配列に格納
    		while (rs.next()) {
  				String wk			= rs.getString("TABLE_NAME");
    			if( pOption == 1 ) {
    				Ans[cnt] = wk;
					cnt++;
				} else {
					int resdb = this.isUserTable(wk, DB_SQLTYPE);
					if( resdb == 1 ){
	  					Ans[cnt] = wk;
						cnt++;
					}    		
				}
			} 
    		con.close();

		} catch(Exception e)
		{
			e.printStackTrace();
			
			Ans = new String[1];
			Ans[0] = "";
		}

		
		return Ans;
		

	}

/*
		variable	pTable		:table name	
					return		:primary key column name ("" if not found)
	*/
	public String GetPrimaryKey(String pTable){

		// Returns the COLUMN_NAME of the first unique-index entry reported by getIndexInfo, or ""
		// when none is found or an error occurs. This is not necessarily the declared primary key,
		// and for a multi-column index only one column comes back.
		String Ans = "";
		String wk2,wk3,wk6;
		short wk4;
		
		wk2 = "";
		wk3 = "";
		wk6 = "";
		wk4 = 0;
  	
		boolean wk5 = false;
		  	
		try {
    		Connection	con = getConnection(pTable); 
    		
    		// インデックス情報を取得
    		DatabaseMetaData md = con.getMetaData();
    		
    		String wtbl = GetTableNameOnly(pTable);
    		// Only the bare table name is passed, with catalog and schema null. unique=true limits
    		// entries to unique indexes, and approximate=true lets the driver report values it
    		// need not recompute.
    		ResultSet rs = md.getIndexInfo(null,null, wtbl,false,true);
    		while(rs.next()){
    			
    				wk2			= rs.getString("TABLE_NAME");
    				wk3			= rs.getString("COLUMN_NAME");
    				wk4			= rs.getShort("TYPE");
    				wk5			= rs.getBoolean("NON_UNIQUE");
    				wk6			= rs.getString("INDEX_NAME");
    				
    				// A null COLUMN_NAME marks an index-statistics row, which is skipped.
    				if(wk3 != null   && wk5 == false ){
    					Ans = wk3;
    					break;
    				}
    		}

    		con.close();
    		
    		if( Ans.equals("")){
    			System.out.println("AccessSQL:GetPrimaryKey:not found tbl="
    			+wtbl);
    		}
    		
		} catch(Exception e)
		{
			e.printStackTrace();
		}

		
		return Ans;
			
	}

/*
		variable	pTable		:table name	
					return		:"column/NULLABLE IS ..." per column, null on error
	*/
	public String[] GetColConst(String pTable){

		// Runs SELECT * only to learn the column count that sizes the result. It then fills one
		// entry per getColumns row, e.g. "NAME/NULLABLE IS NO"; any error returns null.
		String[] Ans;
		String wk2,wk3,wk6;
		short wk4;
		
		wk2 = "";
		wk3 = "";
		wk6 = "";
		wk4 = 0;
  	
		boolean wk5 = false;
		  	
		try {
    		Connection	con = getConnection(pTable); 

			Statement st = con.createStatement();
			//データ抽出
			String sql = "SELECT * FROM " + pTable + " ";
			String wsql = ConvSQLStm(sql);
			ResultSet res = st.executeQuery(wsql);
			ResultSetMetaData rsmd = res.getMetaData();
			int colcnt = rsmd.getColumnCount();
			
			Ans = new String[colcnt];

    		// カラム情報を取得
    		DatabaseMetaData md = con.getMetaData();
    		
    		String wtbl = GetTableNameOnly(pTable);
    		// The schema is null, so entries come from every schema holding a table with this bare
    		// name.
    		ResultSet rs = md.getColumns(null,null, wtbl,null);
    		int cnt = 0;
    		while(rs.next()){
				wk2			= rs.getString("TABLE_NAME");
   				wk3			= rs.getString("COLUMN_NAME");
   				wk6			= rs.getString("IS_NULLABLE");
   				wk6			= "NULLABLE IS " + wk6;
   				
   				Ans[cnt]	=  wk3 + "/" + wk6; 
   				System.out.println("GetColConst:"+wk3 + "/" + wk6);
   				
   				cnt++;
    			
    		}

    		con.close();
    		
		} catch(Exception e)
		{
			e.printStackTrace();
			
			Ans = null;
		}

		
		return Ans;
			
	}
	
	/**
	 * Access databases return {""} without connecting. Others walk getSchemas twice, counting and
	 * then filling, and an error returns {""}.
	 */
	public String[] GetSCHEM(String DB_ID){

		String[] Ans;
		String wk2,wk3;

		
		wk2 = "";
		wk3 = "";

		gSysgen_Ini = new IniFile("sysgen.ini");
		String DB_SQLTYPE = gSysgen_Ini.get(DB_ID,"SQLTYPE");
 		
		if (DB_SQLTYPE.equals("Access")){
			Ans = new String[1];
			Ans[0] = "";
			return Ans;
		}
		
		int cnt = 0;
		try {
    		Connection	con = getConnectionByName(DB_ID); 

			
    		// スキーマのリストを取得
    		DatabaseMetaData md = con.getMetaData();
    		ResultSet rs = md.getSchemas();
    		   		
    		while(rs.next()){
				wk2			= rs.getString("TABLE_SCHEM");
				cnt++;
    		}

    		Ans = new String[cnt];
    		
    		cnt = 0;
    		ResultSet rs2 = md.getSchemas();
    		   		
    		while(rs2.next()){
				wk2			= rs2.getString("TABLE_SCHEM");

    			Ans[cnt] = wk2;   				

    			cnt++;
    			
    		}
    		
    		
    		con.close();
    		
		} catch(Exception e)
		{
			e.printStackTrace();
			
			Ans = new String[1];
			Ans[0] = "";
		}
		
		return Ans;
			
	}
	
	/**
	 * Returns 0 for a system table and 1 otherwise, judged only by a case-sensitive prefix of the
	 * name: Derby "SYS", Access "MSys", and for other types "sys" or "dtproperties". Example:
	 * "SYSCOLUMNS" on Derby gives 0, while "MYSYS" gives 1 because its match starts at index 2.
	 */
	public int isUserTable(String pTbl,String DB){
		int p1 = -1;
		
	    //テーブル名称で判断
		if( DB.equals("Derby")) {
			p1 = pTbl.indexOf("SYS");
		} else if( DB.equals("Access")) {
			p1 = pTbl.indexOf("MSys");
		} else {
			p1 = pTbl.indexOf("sys");
			// The empty branch keeps p1 at 0, so a "sys" prefix counts as a system table;
			// otherwise the dtproperties test decides.
			if(p1==0){
			} else {
				p1 = pTbl.indexOf("dtproperties");
			}
		}
		if( p1 == 0){
			return 0;
		} else{
			return 1;
		}
		
	}

/*
    function	:ClearTable
    variable	pTbl		:テーブル名
    
    return = 0

*/  
	public int ClearTable(String pTbl){
		
	    //テーブルの存在チェック
		
		if (ExistTable(pTbl) == 1) {
			// The db id picks the connection for RunSQL2; pTbl stays bracketed and is rewritten by
			// ConvSQLStm there. Nothing runs when the table is absent, and 0 is returned either
			// way.
			String DBID = GetDBIDNameOnly(pTbl);
			String[] Ans9 = new String[1];
			Ans9[0] = "delete from " + pTbl + " ";
			this.RunSQL2(DBID, Ans9);

		}
		
		return 0;
		
	}

/*
    function	:DeleteTable
    variable	pTbl		:テーブル名
    
    return = 0

*/  
	public int DeleteTable(String pTbl){
		
	    //テーブルの存在チェック
		
		if (ExistTable(pTbl) == 1) {
			String DBID = GetDBIDNameOnly(pTbl);
			// Both statements go in one batch with a single commit, rows first and then the table.
			String[] Ans9 = new String[2];
			Ans9[0] = "delete from " + pTbl + " ";
			Ans9[1] = "drop table " + pTbl + " ";
			this.RunSQL2(DBID, Ans9);

		}
		
		return 0;
		
	}

	/**
	 * Writes the CREATE TABLE text from MakeCreateTableStm, then one INSERT per source row, each
	 * on its own line, into OutFileName. Errors are printed and the method returns normally.
	 */
	public void WriteSQLstm(String OutFileName,String db, String schem,String tbl,String outsqltype){

		String itbl = EditTableName(db,schem,tbl);
		String sql = "select * from "+ itbl;
		// Source rows are loaded before MakeCreateTableStm runs; that method rewrites the
		// jsysDB_SQLOUT work table, not the source.
		CDbTable tb_terget = new CDbTable(itbl,sql,0);
		
		String stm = MakeCreateTableStm(db,schem,tbl,outsqltype);
		
		
		String otbl = "\"" + tbl + "\"";

		try{
			BufferedWriter writer= null;
			writer = new BufferedWriter(new FileWriter(OutFileName));
			writer.write(stm);
			writer.newLine();
			
			ArrayList sqlbuff = new ArrayList();

			WriteSQLstm_MakeInsert(tb_terget, otbl,sqlbuff);
			
			int k = sqlbuff.size();
			
			for(int i=0; i < k; i++ ){
				String s2 = (String) sqlbuff.get(i);
				writer.write(s2);
				writer.newLine();
			}
			writer.close();

		}catch(Exception e2){
			e2.printStackTrace();
		}

		tb_terget = null;

	}
/*
	テーブルデータ内容からINSERT文を生成する	
*/	
	void WriteSQLstm_MakeInsert(CDbTable tb_terget, String tbl, ArrayList sqlbuff){
		// Appends one INSERT per row of tb_terget to sqlbuff. Blank values are left out of both
		// lists, strings and timestamps are wrapped in single quotes, and other values are written
		// as they are. Example with ID Integer, NAME String and row {"1","ABC",""}: INSERT INTO
		// "T" ( "ID","NAME" ) VALUES ( 1,'ABC') . A row whose values are all blank still yields a
		// statement, with empty lists.
		String[] pValue ;
		String wColName;
		//各行ごと処理
		Enumeration em = tb_terget.oVector.elements();
		while(em.hasMoreElements()){
			pValue = (String[]) em.nextElement();

			//insert文構築
			StringBuffer wItem 		= new StringBuffer();
			StringBuffer wValue 	= new StringBuffer();
			int cnt = 0;
			
			
			for( int i=0; i < pValue.length; i++ ){
				if(pValue[i].equals("")){  //blankは対象外
					}else {
					String xValue = pValue[i];
	    			if( tb_terget.ColAtt[i].equals("java.lang.String") ||
	    					tb_terget.ColAtt[i].equals("java.sql.Timestamp")){
	    				xValue = "'"+pValue[i]+"'";
	    			} else {
	   					xValue = pValue[i];
	    			}
	
	
					//先頭=0
	    			wColName = "\"" + tb_terget.ColName[i] + "\"";
	    			// cnt counts kept values, not columns, so the comma depends on whether an
	    			// earlier value was kept.
	    			if( cnt==0) {
	    				wItem.append(wColName);
	    				wValue.append(xValue);
	    			} else {
	    				wItem.append(",");
	    				wItem.append(wColName);
	    				wValue.append(",");
	    				wValue.append(xValue);
	    			}
	    			cnt++;
	    			
				}
			}
			
			String stm2 = "INSERT INTO " + tbl + " ( " +
						wItem + " ) VALUES ( " +
				wValue + ") ";
			try{
				sqlbuff.add(stm2);
			}catch(Exception e){
				e.printStackTrace();
				return;
			}
		}
	}

/*
	テーブルデータ内容からINSERT文を生成しファイルに書き出す	
*/	
	void xWriteSQLstm_MakeInsert(CDbTable tb_terget, String tbl, BufferedWriter writer){
		// Same statement building as WriteSQLstm_MakeInsert, but each statement ends with ";" and
		// is written straight to writer; a write error stops the remaining rows.
		String[] pValue ;
		String wColName;
		//各行ごと処理
		Enumeration em = tb_terget.oVector.elements();
		while(em.hasMoreElements()){
			pValue = (String[]) em.nextElement();

			//insert文構築
			StringBuffer wItem 		= new StringBuffer();
			StringBuffer wValue 	= new StringBuffer();
			int cnt = 0;
			
			
			for( int i=0; i < pValue.length; i++ ){
				if(pValue[i].equals("")){  //blankは対象外
				}else {
					String xValue = pValue[i];
	    			if( tb_terget.ColAtt[i].equals("java.lang.String") ||
	    					tb_terget.ColAtt[i].equals("java.sql.Timestamp")){
	    				xValue = "'"+pValue[i]+"'";
	    			} else {
	   					xValue = pValue[i];
	    			}
	
	
					//先頭=0
	    			wColName = "\"" + tb_terget.ColName[i] + "\"";
	    			if( cnt==0) {
	    				wItem.append(wColName);
	    				wValue.append(xValue);
	    			} else {
	    				wItem.append(",");
	    				wItem.append(wColName);
	    				wValue.append(",");
	    				wValue.append(xValue);
	    			}
	    			cnt++;
	    			
				}
			}
			
			String stm2 = "INSERT INTO " + tbl + " ( " +
						wItem + " ) VALUES ( " +
				wValue + ") ;";
			try{
				writer.write(stm2);
				writer.newLine();
			}catch(Exception e){
				e.printStackTrace();
				return;
			}
		}
	}

	/**
	 * Copies the first row of pFromTable into pToTable. Get1Row reads it, MakeInsertStm builds the
	 * INSERT from the columns of the source query, and RunSQL's 0 or -1 is returned. pFromTable is
	 * wrapped in brackets here.
	 */
	public int InsertInto1Row(String pFromTable ,String pToTable){
	    //戻り値:rc = 0:OK -1:ERROR
		int rc = 0;
		
		//インサート元情報の取得
		String pSQL = "select * from ["+	pFromTable+"]";
		String[] FValue = Get1Row(pFromTable, pSQL);
		
		String stm = MakeInsertStm(pToTable,pSQL,FValue);
		
		System.out.println(stm);
		
		rc = RunSQL(stm,pToTable,0);
		
		return rc;
		
	}
	
	/**
	 * Copies every row of pFromTable into pToTable as one batch on database dbid. Blank values are
	 * omitted from each INSERT, and 0 is returned whatever the outcome.
	 */
	public int InsertIntoAllRow(String dbid,String pFromTable ,String pToTable){
	    //戻り値:rc = 0
		int rc = 0;
		
    	String sql = "select * from "+ pFromTable;
    	CDbTable tb_terget = new CDbTable(pFromTable,sql,0);
		ArrayList sqlbuff = new ArrayList();

		WriteSQLstm_MakeInsert(tb_terget, pToTable,sqlbuff);
		
		int k = sqlbuff.size();
		String s2;
		
		String[] buff = new String[k];
		
		for(int i=0; i < k; i++ ){
			s2 = (String) sqlbuff.get(i);
			buff[i] = s2;
		}

		// With no source rows the array is empty; RunSQL2 never reads pSQL[0], so it just runs an
		// empty batch.
		RunSQL2(dbid,buff);
		
		return rc;		
	}

	/**
	 * Recreates pToTable with the source columns through Proc_CreateTable and returns 0.
	 */
	public int xInsertIntoAllRow(String pFromTable ,String pToTable){
	    //戻り値:rc = 0
		int rc = 0;
		
		GetTableSQLTYPE(pToTable);
		
		String wk = Proc_CreateTable(pFromTable,pToTable);
		
		if(!wk.equals("")){
			wk = "select * from ["+	pFromTable+"]"+" ";
		}
		
		
		return rc;
		
	}
	
	/**
	 * Reads pSQL from the source connection and turns each row into an INSERT for pToTable with
	 * MakeInsertStm2, using the target's column names and classes by position. Columns named ID
	 * are left blank so MakeInsertStm2 can number them when ID is the key. The statements run as
	 * one Update2 batch, and rc becomes 0 once that call returns.
	 */
	int xInsertIntoAllRow_sub(String pFromTbl,String pSQL,String pToTable,String wtblsqltype){
	    //戻り値:rc = 0:OK -1:ERROR
		int rc = -1;
		String wSQL = "select * from "+pToTable;
		CDbTable tb = new CDbTable(pToTable,wSQL,0);

		
		int rcnt = this.GetRowCnt(pFromTbl);
		
		// Sized by GetRowCnt on the source table and filled one slot per result row.
		String[] sqlbuff = new String[rcnt];
		
		try{
			int cnt = 0;
    		Connection	con = getConnection(pFromTbl); 

			Statement st = con.createStatement();
			//データ抽出
			String wsql = ConvSQLStm(pSQL);
			ResultSet res = st.executeQuery(wsql);
			
			while(res.next()){
				cnt++;
				String[] Ans = new String[tb.ColNum];
				for( int i = 0; i < tb.ColNum; i++){
					Ans[i] = "";
				}
				for(int i=1; i <= tb.ColNum; i++ ){
					if( !tb.ColName[i-1].equals("ID")){
						if(tb.ColAtt[i-1].equals("java.lang.String")){
							Ans[i-1] = res.getString(i);
							if( Ans[i-1] == null ){
								//nullの場合は""で置き換え
								Ans[i-1] = "";
							}
						} else if(tb.ColAtt[i-1].equals("java.sql.Timestamp")){
							String v1 = res.getString(i);
							if (v1 == null ){
								Ans[i-1] = "";
							} else {
								v1 = UComm.GetYMD(v1);
								v1 = UComm.GetYYMMDD(v1);
								Ans[i-1] = v1;
							}
							
						}else{
							Object obj = res.getObject(i);
							
							if(res.wasNull()){
								//res.wasNull()=trueのとき""にする
	 							Ans[i-1] = "";
							} else {
								Ans[i-1] = obj.toString();
							}
						
						}; 
					}
				}
				sqlbuff[cnt-1] = MakeInsertStm2(pToTable ,
						Ans, tb.ColName, tb.ColAtt, tb.KeyName);
					
			}
			Update2(sqlbuff);
			res.close();
			st.close();
			rc = 0;

    	} catch(Exception e)
		{
			e.printStackTrace();
		}

		tb = null;

		return rc;
	}

/*
	DB統合のため、SQLを作成し直す
	"[]"を外す
	dbid~table--->table
	必要に応じて変換部分を追加する
*/
	static final String SQL_SEP = " ;\n ";
	/**
	 * Rewrites SQL written with bracketed "[dbid~schema.table]" references and Access syntax into
	 * text the target driver accepts, taking the SQLTYPE from the table named in the statement.
	 * Access statements only lose the "dbid~" part; others also get dates, TEXT(n), select-into
	 * and brackets converted.
	 */
	public String ConvSQLStm(String pSQL){
		if (pSQL.equals("")){
			return "";
		}
		// Access example: "[D1~T]" becomes "[T]" and "[D1~dbo.T]" becomes "[dbo.T]", with nothing
		// else changed. For other types, a trailing semicolon and any whitespace after it are
		// removed next.
		String wSQL = pSQL;
		//Access(UCanAccess)の表は[ ]のまま、[dbid~table]→[table]だけ
		if (GetTableSQLTYPE(GetTableNameInSQL(wSQL)).equals("Access")) return wSQL.replaceAll("\\[[^\\[\\]~]+~", "[");
		//Derby:末尾の;は受け付けない。日付は'yyyy-mm-dd hh:mm:ss'
		wSQL = wSQL.replaceAll(";\\s*$", "");
		// A quoted slash date such as 'YYYY/M/D' becomes 'YYYY-M-D 00:00:00'; month and day are
		// not zero-padded.
		wSQL = wSQL.replaceAll("'(\\d{4})/(\\d{1,2})/(\\d{1,2})'", "'$1-$2-$3 00:00:00'");
		//Accessの#日付#、TEXT(n)、select … into 表 from …(表を作成して行を入れる2文に。区切りはSQL_SEP)
		//  文字列の中の#日付#(保存する検索条件)はそのまま: 実行する時に変換する
		String[] seg = wSQL.split("'", -1);
		// Splitting on every quote with limit -1 keeps empty pieces, so joining restores the text
		// exactly. Even-indexed pieces lie outside string literals and are the only ones
		// rewritten.
		for(int k = 0; k < seg.length; k += 2){
			// The date-only pattern needs "#" right after the day, so dates with a time are left
			// for the next pattern: #YYYY/M/D h:m:s# becomes 'YYYY-M-D h:m:s'.
			seg[k] = seg[k].replaceAll("#(\\d{4})[/-](\\d{1,2})[/-](\\d{1,2})#", "'$1-$2-$3 00:00:00'");
			seg[k] = seg[k].replaceAll("#(\\d{4})[/-](\\d{1,2})[/-](\\d{1,2}) (\\d{1,2}:\\d{1,2}:\\d{1,2})#", "'$1-$2-$3 $4'");
		}
		wSQL = String.join("'", seg);
		// Case-insensitive and whole-word: text(255) becomes VARCHAR(255).
		wSQL = wSQL.replaceAll("(?i)\\bTEXT\\((\\d+)\\)", "VARCHAR($1)");
		// "select a,b into X from Y where c=1" becomes "create table X as select a,b from Y where
		// c=1 with no data" plus "insert into X select a,b from Y where c=1", joined by SQL_SEP.
		// The lazy match splits at the first " into ", and (?s) lets the statement span lines.
		wSQL = wSQL.replaceAll("(?is)^\\s*select\\s+(.+?)\\s+into\\s+(\\S+)\\s+from\\s+(.*)$",
				"create table $2 as select $1 from $3 with no data" + SQL_SEP + "insert into $2 select $1 from $3");
		//スペースに切り分け
		String[] item = UComm.GetToken2(wSQL," ");
		String wk1,wk2,wk3;
		
		// Each space-separated token is handled on its own, with brackets turned into double
		// quotes, so [名前] becomes "名前".
		String[] ans = new String[item.length];
		for(int i=0; i < item.length; i++ ){
			wk1 = UComm.Replace(item[i],'[','"');
			wk2 = UComm.Replace(wk1,']','"');
			//'を含む項目(文字列・日付の値)はそのまま
			int p2 = wk2.indexOf('\'');
			// A token holding a single quote is rebuilt from the original token, changing brackets
			// only outside quotes.
			if( p2 >  -1){
				ans[i] = ConvKagiOutsideQuote(item[i]);
				continue;
			}
			
			//_で始まる作業テーブル名はDerbyでは引用符が要る
			if( wk2.matches("(?U)_\\w+")){
				ans[i] = "\"" + wk2 + "\"";
				continue;
			}
			int p1 = wk2.indexOf('~');
			// A db-qualified token is reduced to schema and table: "D1~dbo.T" becomes dbo."T", and
			// "D1~T" becomes "T".
			if( p1 > 0 ) {
				wk3 = GetDBIDNameOnly(wk2);
				String schem = GetSchemNameOnly(wk2);
				String tbl = GetTableNameOnly(wk2);
				if( schem.equals("")){
					ans[i] = "\"" + tbl + "\"";
				} else {
					ans[i] = schem + "."+ "\"" + tbl +"\"";
				}
			} else {
				ans[i] = wk2;
			}
			
		}
		
		StringBuilder sb = new StringBuilder(); 

		for(int i=0; i < item.length; i++ ){
			// Tokens are rejoined with one space after each, so the result ends with a space.
			sb.append(ans[i]+" ");		
		}

		String str = new String(sb);
		
		return str;
	}

	//'…'の外の[ ]だけを"に変える（値の中の[ ]はそのまま: CADのポリゴン頂点"[x/y/z]&…"）
	static String ConvKagiOutsideQuote(String s){
		// Toggles on each single quote, so "'[x]'[y]" becomes "'[x]'\"y\"".
		StringBuilder sb = new StringBuilder();
		boolean inQuote = false;
		for(char c : s.toCharArray()){
			if(c == '\'') inQuote = !inQuote;
			sb.append(!inQuote && (c == '[' || c == ']') ? '"' : c);
		}
		return sb.toString();
	}

	/**
	 * Runs one statement on the connection for pTbl and returns 0, or -1 after logging. pConvert 1
	 * runs pSQL as given; any other value passes it through ConvSQLStm first.
	 */
	public int RunSQL(String pSQL,String pTbl,int pConvert){
	    //戻り値:rs = 0:OK -1:ERROR
		CDbConnection dc = new CDbConnection(pTbl);
		String wSQL = "";
		if( pConvert == 1 ) {
			wSQL = pSQL;
		} else {
			wSQL = ConvSQLStm(pSQL);
		}
		
		try {
			Statement st = dc.con.createStatement();
			
			// The choice is made on the original pSQL. Text containing "SELECT " or "select "
			// without " into "/" INTO " runs as a query whose result is discarded; everything
			// else, select-into included, runs as an update with a manual commit.
			if(pSQL.lastIndexOf("SELECT ") > -1 ||
					pSQL.lastIndexOf("select ") > -1){
				int p1 = pSQL.lastIndexOf(" into ");
				int p2 = pSQL.lastIndexOf(" INTO ");
				if ( p1 == -1 && p2 == -1 ){
					st.executeQuery(wSQL);
				} else {
					dc.con.setAutoCommit(false);
					st.executeUpdate(wSQL);
					dc.con.commit();
					
				}
				
			}else{
				dc.con.setAutoCommit(false);
				st.executeUpdate(wSQL);
				dc.con.commit();
			}
		
			dc.con.close();

			return 0;
		} catch(Exception e)
		{
			System.out.println("RunSQL:Error:"+
					"pTbl="+pTbl+", sql="+wSQL);
			
			e.printStackTrace();
			// エラー時はDBをシャットダウン
			if(!dc.shutdown_Url.equals("")){
				//エラー無視
				try {
					// Derby signals a completed shutdown by throwing SQLException, so the
					// exception here is expected and dropped.
					DriverManager.getConnection(dc.shutdown_Url);
				} catch (SQLException e1) {
				}
			}
			return -1;			
		}
	}

	/**
	 * pSQL is a table reference, optionally followed by a clause. For "[D1~T] where X=1", "[D1~T]"
	 * chooses the connection and SELECT COUNT(*) FROM [D1~T] where X=1 runs after conversion. Any
	 * error returns 0.
	 */
	public int GetRowCnt(String pSQL){
		int count = 0;
		String sql = "";
				
		String pTbl = "";
		
		int p1 = pSQL.indexOf(" ");
		if( p1 == -1 ) {
			pTbl = pSQL;
		} else {
			pTbl = pSQL.substring(0,p1);
		}
		
		try{
    		Connection	con = getConnection(pTbl); 
    		
			Statement st = con.createStatement();

			sql = "SELECT COUNT(*) FROM " + pSQL + "";
			
			String wSQL = ConvSQLStm(sql);
			
			ResultSet res = st.executeQuery(wSQL);
			
			res.next();
			count = res.getInt(1);
			 
			res.close();
			st.close();
			
			return count;
			
		}catch(Exception e){
			System.out.println(sql);
			
			e.printStackTrace();
			return 0;
		}

		
	}
	
	/**
	 * Counts by reading the whole result of pSQL on the connection of the table that
	 * GetTableNameInSQL finds; if reading fails partway, the count so far is returned.
	 */
	public int GetRowCntBySQL(String pSQL){
		
		int cnt = 0;
		//SQLからテーブル名を取得
		String wTbl = GetTableNameInSQL(pSQL);
		
		
		try{
    		Connection	con = getConnection(wTbl); 
    		
			Statement st = con.createStatement();
			//データ抽出
			String wSQL = ConvSQLStm(pSQL);
			ResultSet res = st.executeQuery(wSQL);

			while(res.next()){
				cnt++;
			}
         res.close();
				 
		  st.close();
	  } catch(Exception e)
	  {
		  e.printStackTrace();
	  }
		
		return cnt;
	}

	 /**
	  * Formats the current time with the pattern yyyy_MMdd_HHmm, giving a stamp shaped
	  * YYYY_MMDD_HHMM, or "" on failure.
	  */
	 public String uGetDateString() {

		 try{
			 //作成したいフォーマットを指定する

			 DateFormat formatter = new SimpleDateFormat("yyyy_MMdd_HHmm");
			 //日付表示するフォーマットを作る
			 String formatedDateStr = formatter.format(new Date());
			 //文字列のリターン
			 return formatedDateStr;
		 } catch(Exception e){
			 e.printStackTrace();
			 System.out.println("失敗しました(T_T)");
		 }
		return "";
	 }	

	/**
	    * 	管理テーブルを読込みmodelに登録
	    * 
	    * 	@param	pTbl	テーブル名
	    *   @param  pWhere	Where句
	    */
	public void Select(String pTbl,String pWhere,DefaultTableModel model){

		
		// Fills model with fixed columns of pTbl for rows whose 名前 is not null. Cell 0 is NO, cell
		// 1 is the constant "1", cells 2 to 10 are string columns, and cell 11 is 参加履歴１ as
		// java.sql.Date text, or "" when null. pTbl is wrapped in brackets here.
		String sql = "";
		
		//テーブルModelデータ削除
		int rc = model.getRowCount();
		// Row 0 is removed rc times because each removal shifts the remaining rows up.
		for (int i=0; i<rc; i++){
			model.removeRow(0);
		} 
				
		try{
    		Connection	con = getConnection(pTbl); 
    		
			Statement st = con.createStatement();
			//データ抽出
			if( "".equals(pWhere)){
				sql = "SELECT * FROM [" + pTbl + "] WHERE 名前 IS NOT NULL ";
			} else {
				sql = "SELECT * FROM [" + pTbl + "] WHERE " + pWhere + " AND 名前 IS NOT NULL ";
			}
			
			String wSQL = ConvSQLStm(sql);
			ResultSet res = st.executeQuery(wSQL);

			while(res.next()){
				 String rowData1[] = {"", "","", "", "","","","","","",""
						 ,""};
				 java.util.Date wdate = new Date(0);
				 String noString = "";
				
				int no = res.getInt("NO"); 
				noString = Integer.toString(no);
				
			    rowData1[0] = noString;	
			    
			    rowData1[1] = "1";

			    rowData1[2] = res.getString("INDEX");
			    rowData1[3] = res.getString("紹介者");
			    rowData1[4] = res.getString("名前");
				rowData1[5] = res.getString("ふりがな");
				rowData1[6] = res.getString("TEL");
				rowData1[7] = res.getString("〒");
				rowData1[8] = res.getString("住所１");
				rowData1[9] = res.getString("住所２");
				rowData1[10] = res.getString("住所３");
				wdate = res.getDate("参加履歴１");
				if(res.wasNull()){
					//res.wasNull()=trueのとき""にする
					rowData1[11] = "";
				} else {
				      rowData1[11] = wdate.toString();	
				}
				//行データを追加
				model.addRow(rowData1);
			}
			res.close();
			st.close();
		} catch(Exception e)
		{
			System.out.println(sql);

			e.printStackTrace();
		}

	}

	/**
	    * 	管理テーブルを読込みmodelに登録
	    * 
	    * 	@param	pTbl	テーブル名
	    *   @param  pWhere	Where句
	    */
	public void SelectIntoTableModel(String pTbl,String pWhere,DefaultTableModel model){

		
		// Replaces the model's rows with every column of pTbl, optionally filtered by pWhere.
		// Column names come from a CDbTable on the same table, and values are fetched by name.
		String sql = "";
		   
		//テーブルModelデータ削除
		int rc = model.getRowCount();
		for (int i=0; i<rc; i++){
			model.removeRow(0);
		} 
		
	   	String wSQL = "select * from "+pTbl;
    	CDbTable tb = new CDbTable(pTbl,wSQL,0);
		
		try{
    		Connection	con = getConnection(pTbl); 
    		
			Statement st = con.createStatement();
			//データ抽出
			if( "".equals(pWhere)){
				sql = "SELECT * FROM [" + pTbl + "]";
			} else {
				sql = "SELECT * FROM [" + pTbl + "] WHERE " + pWhere ;
			}
			
			String wSQL2 = ConvSQLStm(sql);
			ResultSet res = st.executeQuery(wSQL2);

			while(res.next()){
				String rowData1[] = new String[tb.ColNum];
				
				for  (int i=0; i< tb.ColNum; i++){	
					String s1 = res.getString(tb.ColName[i]);
					if(res.wasNull()){
						rowData1[i] ="";
					} else {
						//末尾が.0の場合整数に変換する
						int p1 = s1.lastIndexOf(".");
						if( p1 == -1 ){
							rowData1[i] = s1;
						} else {
							String s2 = s1.substring(p1);
							if(s2.equals(".0")){
								rowData1[i] = s1.substring(0,p1);
							} else {
								rowData1[i] = s1;
							}
						}
					}
				}
				//行データを追加
				model.addRow(rowData1);
			}
			res.close();
			st.close();
			con.close();
		} catch(Exception e)
		{
			System.out.println(sql);
			
			e.printStackTrace();
		}
		tb = null;
	}
	
	/**
	    * 	SQLで管理テーブルを読込みmodelに登録
	    * 
	    * 	@param	pTbl	テーブル名
	    *   @param  pSQL	SQL文
	    */
	public void SelectIntoTableModel2(String pTbl,String pSQL,DefaultTableModel model){

		   
		//テーブルModelデータ削除
		int rc = model.getRowCount();
		for (int i=0; i<rc; i++){
			model.removeRow(0);
		} 
		
		// Column names come from pSQL itself, so the model's cells follow the query's select list.
		CDbTable tb = new CDbTable(pTbl,pSQL,0);
		
		try{
    		Connection	con = getConnection(pTbl); 
    		
			Statement st = con.createStatement();
			
			String wSQL2 = ConvSQLStm(pSQL);
			ResultSet res = st.executeQuery(wSQL2);

			while(res.next()){
				String rowData1[] = new String[tb.ColNum];
				
				for  (int i=0; i< tb.ColNum; i++){	
					String s1 = res.getString(tb.ColName[i]);
					if(res.wasNull()){
						rowData1[i] ="";
					} else {
						//末尾が.0の場合整数に変換する
						int p1 = s1.lastIndexOf(".");
						if( p1 == -1 ){
							rowData1[i] = s1;
						} else {
							String s2 = s1.substring(p1);
							if(s2.equals(".0")){
								rowData1[i] = s1.substring(0,p1);
							} else {
								rowData1[i] = s1;
							}
						}
					}
				}
				//行データを追加
				model.addRow(rowData1);
			}
			res.close();
			st.close();
			con.close();
		} catch(Exception e)
		{
			System.out.println(pSQL);

			e.printStackTrace();
		}
		tb = null;
	}
		
	/**
	    * 	SQLで管理テーブルを読込みmodelに登録
	    * 
	    * 	@param	pTbl	テーブル名
	    *   @param  pSQL	SQL文
	    */
	public void SelectIntoTableModel2ex(String pTbl,String pSQL,DefaultTableModel model){

		   
		//テーブルModelデータ削除
		int rc = model.getRowCount();
		for (int i=0; i<rc; i++){
			model.removeRow(0);
		} 
		
		// Same steps as SelectIntoTableModel2.
		CDbTable tb = new CDbTable(pTbl,pSQL,0);
		
		try{
    		Connection	con = getConnection(pTbl); 
    		
			Statement st = con.createStatement();
			
			String wSQL2 = ConvSQLStm(pSQL);
			ResultSet res = st.executeQuery(wSQL2);

			while(res.next()){
				String rowData1[] = new String[tb.ColNum];
				
				for  (int i=0; i< tb.ColNum; i++){	
					String s1 = res.getString(tb.ColName[i]);
					if(res.wasNull()){
						rowData1[i] ="";
					} else {
						//末尾が.0の場合整数に変換する
						int p1 = s1.lastIndexOf(".");
						if( p1 == -1 ){
							rowData1[i] = s1;
						} else {
							String s2 = s1.substring(p1);
							if(s2.equals(".0")){
								rowData1[i] = s1.substring(0,p1);
							} else {
								rowData1[i] = s1;
							}
						}
					}
				}
				//行データを追加
				model.addRow(rowData1);
			}
			res.close();
			st.close();
			con.close();
		} catch(Exception e)
		{
			System.out.println(pSQL);

			e.printStackTrace();
		}
		tb = null;
	}

	/**
	    * 	項目の値一覧を取得(先頭は"全て")
	    * 
	    * 	@param	pTbl	テーブル名
	    */
	public String[] Select2(String pTbl,String pItem,String pWhere){

		
		// Returns "全て" at index 0 followed by the distinct non-null values of pItem; on error only
		// {"全て"} is returned.
		String sql = "";
		int		cnt	= 0;
		
				
		try{
    		Connection	con = getConnection(pTbl); 
    		
			try{
			Statement st = con.createStatement();
			// Two statements share one connection: the first result only counts rows so the array
			// can be sized, and the second fills it.
			Statement st2 = con.createStatement();
			
			//データ抽出
			if( "".equals(pWhere)){
				sql = "SELECT distinct "+pItem+" FROM [" + pTbl + "] WHERE "+
					pItem+" IS NOT NULL ";
			} else {
				sql = "SELECT distinct "+pItem+" FROM [" + pTbl + "] WHERE " 
					+ pWhere + " AND "+pItem+" IS NOT NULL ";
			}
			
			String wSQL = ConvSQLStm(sql);

			ResultSet res = st.executeQuery(wSQL);
			
			while(res.next()){
				cnt++;
			}
			res.close();
			st.close();

			ResultSet res2 = st2.executeQuery(wSQL);
			//すべて
			String[] Ans = new String[cnt+1];
			Ans[0] = "全て";
			cnt = 1;
			while(res2.next()){

	
			    Ans[cnt] = res2.getString(pItem);
		
				cnt++;
			}
			res2.close();
			st2.close();
			
			return Ans;
			} finally {
				// The connection is closed on both the normal return and the error path.
				con.close();
			}
		} catch(Exception e)
		{
			System.out.println(sql);
			
			e.printStackTrace();
			String[] Ans = new String[1];
			Ans[0] = "全て";
			
			return Ans;
		}

	}

	/**
	 * Builds an INSERT, not an UPDATE, for pTbl. Blank values are left out, strings and timestamps
	 * are single-quoted, and column names and pTbl are bracketed. pValue[i] is matched to column i
	 * of select * on pTbl.
	 */
	public String MakeUpdateSQL1(String pTbl,String[] pValue){
		StringBuffer wItem 		= new StringBuffer();
		StringBuffer wValue 	= new StringBuffer();
		String xValue = "";
		int cnt = 0;
		String Ans = "";
		CDbTable tb = new CDbTable(pTbl,"select * from "+pTbl,0);
		
		for( int i=0; i < pValue.length; i++ ){
			if(!pValue[i].equals("")){
				xValue = pValue[i];
    			if( tb.ColAtt[i].equals("java.lang.String") ||
    					tb.ColAtt[i].equals("java.sql.Timestamp")){
    				xValue = "'"+pValue[i]+"'";
    			} else {
   					xValue = pValue[i];
    			}
    			if( cnt==0) {
    				wItem.append("["+tb.ColName[i]+"]");
    				wValue.append(xValue);
    			} else {
    				wItem.append(",");
    				wItem.append("["+tb.ColName[i]+"]");
    				wValue.append(",");
    				wValue.append(xValue);
    			}
    			cnt++;
			}
		}
		
		Ans = "INSERT INTO [" + pTbl + "]( " + wItem + " ) VALUES ( " + wValue + ") ";
		tb = null;
		return Ans;
	}

	/**
	 * Builds only "UPDATE pTbl SET ..."; no WHERE clause is added. It skips the GetPrimaryKey
	 * column, ID, columns with a null class and blank values, and writes "null" as =null. Example:
	 * columns ID, NAME (String) and AGE (Integer) with values "5","A","null" give UPDATE T SET
	 * [NAME]='A', [AGE]=null .
	 */
	public String MakeUpdateSQL3(String pTbl,String[] ColName,String[] ColAtt,String[] pValue){
		String KeyName = GetPrimaryKey(pTbl);
		StringBuffer wItem 		= new StringBuffer();
		String xValue = "";
		int cnt = 0;
		String Ans = "";
		
		for( int i=0; i < pValue.length; i++ ){
			//主キー・ID・属性不明・空白は対象外
			if(!ColName[i].equals(KeyName) && !ColName[i].equals("ID")
					&& ColAtt[i] != null && !pValue[i].equals("")){
				xValue = pValue[i];
				if(xValue.equals("null")){
					xValue = "=null";
				} else if( ColAtt[i].equals("java.lang.String") ||
    					ColAtt[i].equals("java.sql.Timestamp")){
    				xValue = "='"+pValue[i]+"'";
    			} else {
   					xValue = "="+pValue[i];
    			}
    			if( cnt==0) {
    				wItem.append("["+ColName[i]+"]"+xValue);
    			} else {
    				wItem.append(", ");
    				wItem.append("["+ColName[i]+"]"+xValue);
    			}
    			cnt++;
			}
		}
		
		Ans = "UPDATE " + pTbl + " SET " + wItem + " ";
		return Ans;
	}

	/**
	 * Builds an INSERT ending in ";" from values matched to the columns of pSQL by position. A
	 * blank ID gets the next number from MakeID, and other blank values are left out. Strings and
	 * timestamps are single-quoted with embedded quotes doubled, so O'Neil becomes 'O''Neil'.
	 */
	public String MakeInsertStm(String pTbl,String pSQL,String[] pValue){
		String Ans = "";
		StringBuffer wItem 		= new StringBuffer();
		StringBuffer wValue 	= new StringBuffer();
		String xValue = "";
		int cnt = 0;
		CDbTable tb = new CDbTable(pTbl,pSQL,1);
		
		for( int i=0; i < pValue.length; i++ ){
			if(pValue[i].equals("")){
				//IDが空白の場合は採番
				if(tb.ColName[i].equals("ID")){
					xValue = MakeID(pTbl);
				} else {
					xValue = "";
				}
			} else {
				xValue = pValue[i];
    			if( tb.ColAtt[i].equals("java.lang.String") ||
    					tb.ColAtt[i].equals("java.sql.Timestamp")){
    				xValue = "'"+pValue[i].replace("'","''")+"'";
    			} else {
   					xValue = pValue[i];
    			}
			}
			if(!xValue.equals("")){
				// Bracketing changes tb's own array, which is discarded when the method returns.
				tb.ColName[i] = "["+tb.ColName[i]+"]";
    			if( cnt==0) {
    				wItem.append(tb.ColName[i]);
    				wValue.append(xValue);
    			} else {
    				wItem.append(",");
    				wItem.append(tb.ColName[i]);
    				wValue.append(",");
    				wValue.append(xValue);
    			}
    			cnt++;
			}
		}
		
		Ans = "INSERT INTO " + pTbl + " ( " + wItem + " ) VALUES ( " + wValue + ");";
		tb = null;
		return Ans;
	}

	/**
	 * Looks up each named column's class in select * on pTbl after UComm.DelKagi, so the caller's
	 * names may carry brackets; a name without a match leaves its class null.
	 */
	public String MakeInsertStm1(String pTbl,String[] pValue,String[] ColName){
		String Ans = "";
		StringBuffer wItem 		= new StringBuffer();
		StringBuffer wValue 	= new StringBuffer();
		String xValue = "";
		String[] ColAtt = new String[ColName.length];
		CDbTable tb = new CDbTable(pTbl,"select * from "+pTbl,0);
		
		//項目名から属性を取得
		for( int i=0; i < ColName.length; i++ ){
			String wColName = UComm.DelKagi(ColName[i]);
			for( int j=0; j < tb.ColName.length; j++ ){
				if(wColName.equals(tb.ColName[j])){
					ColAtt[i] = tb.ColAtt[j];
					break;
				}
			}
		}
		
		int cnt = 0;
		for( int i=0; i < pValue.length; i++ ){
			String wColName = UComm.DelKagi(ColName[i]);
			if(!pValue[i].equals("")){
				xValue = pValue[i];
    			if( ColAtt[i].equals("java.lang.String") ||
    					ColAtt[i].equals("java.sql.Timestamp")){
    				xValue = "'"+pValue[i]+"'";
    			} else {
   					xValue = pValue[i];
    			}
    			if( cnt==0) {
    				wItem.append("["+wColName+"]");
    				wValue.append(xValue);
    			} else {
    				wItem.append(",[");
    				wItem.append(wColName+"]");
    				wValue.append(",");
    				wValue.append(xValue);
    			}
    			cnt++;
			}
		}
		
		Ans = "INSERT INTO " + pTbl + " ( " + wItem + " ) VALUES ( " + wValue + ") ";
		tb = null;
		return Ans;
	}

	/**
	 * Uses the caller's names and classes instead of querying them. A blank value is dropped
	 * unless the column is ID and also the key, in which case MakeID supplies the next number.
	 */
	public String MakeInsertStm2(String pTbl,String[] pValue,String[] ColName,String[] ColAtt,String KeyName){
		String Ans = "";
		StringBuffer wItem 		= new StringBuffer();
		StringBuffer wValue 	= new StringBuffer();
		String xValue = "";
		String wKeyName = UComm.DelKagi(KeyName);
		int cnt = 0;
		
		for( int i=0; i < pValue.length; i++ ){
			String wColName = UComm.DelKagi(ColName[i]);
			if(pValue[i].equals("")){
				//主キーのIDが空白の場合は採番
				if(wColName.equals("ID") && wColName.equals(wKeyName)){
					String id = MakeID(pTbl);
	    			if( cnt==0) {
	    				wItem.append("["+wColName+"]");
	    				wValue.append(id);
	    			} else {
	    				wItem.append(",[");
	    				wItem.append(wColName+"]");
	    				wValue.append(",");
	    				wValue.append(id);
	    			}
	    			cnt++;
				}
			} else {
				xValue = pValue[i];
    			if( ColAtt[i].equals("java.lang.String") ||
    					ColAtt[i].equals("java.sql.Timestamp")){
    				xValue = "'"+pValue[i]+"'";
    			} else {
   					xValue = pValue[i];
    			}
    			if( cnt==0) {
    				wItem.append("["+wColName+"]");
    				wValue.append(xValue);
    			} else {
    				wItem.append(",[");
    				wItem.append(wColName+"]");
    				wValue.append(",");
    				wValue.append(xValue);
    			}
    			cnt++;
			}
		}
		
		Ans = "INSERT INTO " + pTbl + " ( " + wItem + " ) VALUES ( " + wValue + ") ";
		return Ans;
	}

	/**
	 * Like MakeInsertStm but without ID numbering or quote doubling: blank values are dropped and
	 * the statement ends with ";".
	 */
	public String MakeInsertStm3(String pTbl,String pSQL,String[] pValue){
		String Ans = "";
		StringBuffer wItem 		= new StringBuffer();
		StringBuffer wValue 	= new StringBuffer();
		String xValue = "";
		int cnt = 0;
		CDbTable tb = new CDbTable(pTbl,pSQL,0);
		
		for( int i=0; i < pValue.length; i++ ){
			if(!pValue[i].equals("")){
				xValue = pValue[i];
    			if( tb.ColAtt[i].equals("java.lang.String") ||
    					tb.ColAtt[i].equals("java.sql.Timestamp")){
    				xValue = "'"+pValue[i]+"'";
    			} else {
   					xValue = pValue[i];
    			}
    			if( cnt==0) {
    				wItem.append("["+tb.ColName[i]+"]");
    				wValue.append(xValue);
    			} else {
    				wItem.append(",[");
    				wItem.append(tb.ColName[i]+"]");
    				wValue.append(",");
    				wValue.append(xValue);
    			}
    			cnt++;
			}
		}
		
		Ans = "INSERT INTO " + pTbl + " ( " + wItem + " ) VALUES ( " + wValue + ");";
		tb = null;
		return Ans;
	}

	/**
	 * Drops pToTable if it exists and recreates it with the source's columns, mapping Java classes
	 * to types of the target SQLTYPE, then runs the statement and returns its text. Example for
	 * SQL with ID Integer and NAME String of size 50: CREATE TABLE [T] ( [ID] int IDENTITY(1,1) ,
	 * [NAME] nvarchar (50)  , PRIMARY KEY( [ID] )).
	 */
	public String Proc_CreateTable(String pFromTable ,String pToTable){
		String wk = "";
		
		DeleteTable(pToTable);
		
		String wSQLTYPE = GetTableSQLTYPE(pToTable);
		
		String sql = "select * from ["+pFromTable+"]";
		CDbTable tb = new CDbTable(pFromTable,sql,0);
		
		for(int j = 0; j < tb.ColName.length; j++){
			tb.ColName[j] = "["+tb.ColName[j]+"]";
		}
		
		wk = "CREATE TABLE [" + pToTable + "] ( ";
		
		String wtype = "";
		int idflg = 0;
		int noflg = 0;
		for(int j = 0; j < tb.ColName.length; j++){
			// An Integer ID becomes the auto-numbered type of the target and marks ID as the key.
			// For source table member, an Integer NO column is recorded as the key to use when
			// there is no ID.
			if(tb.ColAtt[j].equals("java.lang.Integer")){
				if(tb.ColName[j].equals("[ID]")){
					if(wSQLTYPE.equals("SQL")){
						wtype = "int IDENTITY(1,1)";
					} else {
						wtype = "Counter(1)";
					}
					idflg = 1;
				} else {
					wtype = "int";
				}
				if(pFromTable.equals("member") && tb.ColName[j].equals("[NO]")){
					noflg = 1;
				}
			}
			if(wSQLTYPE.equals("SQL")){
				if(tb.ColAtt[j].equals("java.lang.String")){
					wtype = "nvarchar";
				}
				if(tb.ColAtt[j].equals("java.sql.Timestamp")){
					wtype = "smalldatetime";
				}
				if(tb.ColAtt[j].equals("java.math.BigDecimal")){
					wtype = "money";
				}
			}
			if(wSQLTYPE.equals("Access")){
				if(tb.ColAtt[j].equals("java.lang.String")){
					wtype = "Text";
				}
				if(tb.ColAtt[j].equals("java.sql.Timestamp")){
					wtype = "Date";
				}
				if(tb.ColAtt[j].equals("java.math.BigDecimal")){
					wtype = "Currency";
				}
			}
			// Derby overrides the type chosen above for every column and clears idflg, so Derby
			// tables never get the ID key clause.
			if(wSQLTYPE.equals("Derby")){
				//IDはCounterのように空のまま残し、複写先(MakeInsertStm)で採番する
				wtype = tb.ColAtt[j].equals("java.lang.String") ? "varchar" : tb.ColAtt[j].equals("java.sql.Timestamp") ? "timestamp" : tb.ColAtt[j].equals("java.lang.Double") ? "double" : "int";
				idflg = 0;
			}
			if( j > 0 ){
				wk = wk + ", ";
			}
			// Only string columns carry a size, taken from ColSize.
			if(tb.ColAtt[j].equals("java.lang.String")){
				wk = wk + tb.ColName[j] + " " + wtype + " (" + tb.ColSize[j] + ") ";
			} else {
				wk = wk + tb.ColName[j] + " " + wtype + " ";
			}
		}
		
		//主キー処理
		if(idflg == 0){
			if(noflg == 1){
				wk = wk + " , PRIMARY KEY( [NO] ))";
			} else {
				wk = wk + " )";
			}
		} else {
			wk = wk + " , PRIMARY KEY( [ID] ))";
		}
		
		RunSQL(wk,pToTable,0);
		
		tb = null;
		
		return wk;
	}

	/**
	 * Builds "UPDATE pTbl SET ..." over every column except the GetPrimaryKey column and ID,
	 * without a WHERE clause; unlike MakeUpdateSQL3, blank values are not skipped.
	 */
	public String MakeUpdateStm(String pTbl,String pSQL,String[] pValue){
		StringBuffer wItem 		= new StringBuffer();
		CDbTable tb = new CDbTable(pTbl,pSQL,0);
		String KeyName = GetPrimaryKey(pTbl);
		String xValue = "";
		int cnt = 0;
		String Ans = "";
		
		for( int i=0; i < pValue.length; i++ ){
			//主キー・IDは対象外
			if(!tb.ColName[i].equals(KeyName) && !tb.ColName[i].equals("ID")){
    			if( tb.ColAtt[i].equals("java.lang.String") ||
    					tb.ColAtt[i].equals("java.sql.Timestamp")){
    				xValue = "'"+pValue[i]+"'";
    			} else {
   					xValue = pValue[i];
    			}
    			if( cnt==0) {
    				wItem.append("["+tb.ColName[i]+"] ="+xValue);
    			} else {
    				wItem.append(", ");
    				wItem.append("["+tb.ColName[i]+"] ="+xValue);
    			}
    			cnt++;
			}
		}
		
		Ans = "UPDATE " + pTbl + " SET " + wItem + " ";
		tb = null;
		return Ans;
	}

	/**
	 * Writes one INSERT per row of pSQL to writer, numbering the ID column by row position (1, 2,
	 * 3 ...) through UComm.EditNumeric. Returns 0 on success and -1 on error.
	 */
	public int WriteInsStamAll(String pTbl,String pSQL,BufferedWriter writer,String TargetDbType){
	    //戻り値:rc = 0:OK -1:ERROR
		int rc = -1;
		String wid = "";
		if(TargetDbType.equals("derby")){
			wid = "\"ID\"";
		} else {
			wid = "[ID]";
		}
		
		CDbTable tb = new CDbTable(pTbl,pSQL,0);
		
		// Names are quoted first so they compare equal to wid, which uses the same quoting;
		// MakeInsertStm later builds its own column list.
		for(int i = 0; i < tb.ColName.length; i++){
			if(TargetDbType.equals("derby")){
				tb.ColName[i] = "\"" + tb.ColName[i] + "\"";
			} else {
				tb.ColName[i] = "[" + tb.ColName[i] + "]";
			}
		}
		
		try{
			int cnt = 0;
    		Connection	con = getConnection(pTbl); 

			Statement st = con.createStatement();
			//データ抽出
			String wSQL = ConvSQLStm(pSQL);
			ResultSet res = st.executeQuery(wSQL);
			
			while(res.next()){
				cnt++;
				String[] Ans = new String[tb.ColNum];
				for( int i = 0; i < tb.ColNum; i++){
					Ans[i] = "";
				}
				for(int i=1; i <= tb.ColNum; i++ ){
					if( !tb.ColName[i-1].equals(wid)){
						if(tb.ColAtt[i-1].equals("java.lang.String")){
							Ans[i-1] = res.getString(i);
							if( Ans[i-1] == null ){
								//nullの場合は""で置き換え
								Ans[i-1] = "";
							}
						}else{
							Object obj = res.getObject(i);
							
							if(res.wasNull()){
	 							Ans[i-1] = "";
							} else {
								Ans[i-1] = obj.toString();
							}
						
						}
					} else {
						//IDは行番号で採番
						Ans[i-1] = UComm.EditNumeric(cnt);
					}
				}
				// Non-string columns come from getObject().toString(), so timestamps are written
				// in that form rather than reshaped as in Get1Row.
				String stm = MakeInsertStm(pTbl,pSQL,Ans);
				writer.write(stm);
				writer.newLine();
			}
			res.close();
			st.close();
			rc = 0;

    	} catch(Exception e)
		{
			e.printStackTrace();
		}

		tb = null;

		return rc;
	}

/*//==============================================================
	 * SQL文をまとめて実行しコミットする
==============================================================*/	
	public void Update(String[] pSQL){
		
		// Runs every non-blank statement of pSQL as one batch under a single commit, rolling back
		// on failure. The connection comes from the table named in pSQL[0], so pSQL needs at least
		// one statement and all of them run on that database.
		String wTbl = GetTableNameInSQL(pSQL[0]);
		
		Connection con = null;
		Statement	stmt = null;
		
		con = getConnection(wTbl);
		String[] wSQL = new String[pSQL.length]; 
		
		//SQL文整形
		for( int i=0; i < pSQL.length; i++) {
			wSQL[i] = ConvSQLStm(pSQL[i]);
		}

		
		try{

			con.setAutoCommit(false);
			stmt = con.createStatement();
			for(int i = 0; i < pSQL.length; i++ ){
				if(!pSQL[i].equals("")){
					// A statement that ConvSQLStm expanded into two (select-into) is split on
					// SQL_SEP into separate batch entries.
					for(String w : wSQL[i].split(SQL_SEP)) stmt.addBatch(w);
				}
			}
						
			stmt.executeBatch();
			
			con.commit();

			
		} catch(Exception e){
			e.printStackTrace();
			try{
				for( int i = 0; i < wSQL.length;i++ ){
					System.out.println("Update:ERROR:TBL=" + wTbl + ", SQL("+i+") " + wSQL[i]);
				}

				System.out.println("AccessSQL:update:rollback:");
				 con.rollback();
			} catch (SQLException ex){
				System.out.println("AccessSQL:update:rollback:SQLException");
				e.printStackTrace();
			}
			
		} finally {
			try{
				if(stmt != null) stmt.close();
				if(con != null ) con.close();
				
     		} catch(SQLException e){
     			e.printStackTrace();
     		}
		}
	}

	/**
	 * Same as Update; only the wording of the error log differs.
	 */
	public void Update2(String[] pSQL){
		
		String wTbl = GetTableNameInSQL(pSQL[0]);
		
		Connection con = null;
		Statement	stmt = null;
		
		con = getConnection(wTbl);
		String[] wSQL = new String[pSQL.length]; 
		
		//SQL文整形
		for( int i=0; i < pSQL.length; i++) {
			wSQL[i] = ConvSQLStm(pSQL[i]);
		}

		
		try{

			con.setAutoCommit(false);
			stmt = con.createStatement();
			for(int i = 0; i < pSQL.length; i++ ){
				if(!pSQL[i].equals("")){
					for(String w : wSQL[i].split(SQL_SEP)) stmt.addBatch(w);
				}
			}
						
			stmt.executeBatch();
			
			con.commit();

			
		} catch(Exception e){
			e.printStackTrace();
			try{
				for( int i = 0; i < wSQL.length;i++ ){
					System.out.println("Update:ERROR:TBL=" + wTbl + ", SQL="+i+"="
							+ wSQL[i]);
				}

				System.out.println("AccessSQL:update:rollback:");
				 con.rollback();
			} catch (SQLException ex){
				System.out.println("AccessSQL:update:rollback:SQLException");
				e.printStackTrace();
			}
			
		} finally {
			try{
				if(stmt != null) stmt.close();
				if(con != null ) con.close();
				
     		} catch(SQLException e){
     			e.printStackTrace();
     		}
		}
		
		return ;
	}

	/**
	 * Same batch and rollback handling as Update, but the connection is chosen by database id, so
	 * pSQL may be empty.
	 */
	public void RunSQL2(String DBID,String[] pSQL){
		
		Connection con = null;
		Statement	stmt = null;
		
		con = getConnectionByName(DBID);
		String[] wSQL = new String[pSQL.length]; 
		
		//SQL文整形
		for( int i=0; i < pSQL.length; i++) {
			wSQL[i] = ConvSQLStm(pSQL[i]);
		}

		
		try{

			con.setAutoCommit(false);
			stmt = con.createStatement();
			for(int i = 0; i < pSQL.length; i++ ){
				if(!pSQL[i].equals("")){
					for(String w : wSQL[i].split(SQL_SEP)) stmt.addBatch(w);
				}
			}
						
			stmt.executeBatch();
			
			con.commit();

			
		} catch(Exception e){
			e.printStackTrace();
			try{
				for( int i = 0; i < wSQL.length;i++ ){
					System.out.println("RunSQL2:ERROR:(" + i + ") " + wSQL[i]);
				}

				System.out.println("AccessSQL:update:rollback:");
				 con.rollback();
			} catch (SQLException ex){
				System.out.println("AccessSQL:update:rollback:SQLException");
				e.printStackTrace();
			}
			
		} finally {
			try{
				if(stmt != null) stmt.close();
				if(con != null ) con.close();
				
     		} catch(SQLException e){
     			e.printStackTrace();
     		}
		}
	}

	/**
	 * Brackets each name and joins them with ", ", so {"A","B"} gives "[A], [B]"; S1 needs at
	 * least one element.
	 */
	public static String BindStringbyComna(String[] S1){
		String Ans = "[" + S1[0] + "]";
		
		for(int i=1; i < S1.length; i++ ){
			Ans = Ans + ", " + "[" + S1[i] + "]";
		}
		
		return Ans;
	}
	
	/**
	 * Empties the import error log table.
	 */
	public void ImportErrorWriteLog_start(){
		String[] Ans4 = new String[1];
		Ans4[0] = "DELETE FROM "+ TableName.sysImportErrorLog+" ";

		this.Update2(Ans4);

	}
	public void ImportErrorWriteLog(String pMsg,int ROW,int COL,String ColName){
		// ROW and COL arrive zero-based and are stored one-based, so ROW 0 becomes 行番号 1.
		int wrow = ROW+1;
		int wcol = COL+1;
		
		String[] Ans4 = new String[1];

		//実行日(システム日付)
		String sDate = UComm.uGetDateString3();
		String sTime = UComm.uGetTimeString();
		String wDate = "#" + sDate+" "+sTime+"#";
		wDate = wDate.replaceAll("/","-");		
		
		Ans4[0] = "INSERT INTO "+ TableName.sysImportErrorLog+" ("
			+ "[行番号], [列番号], [内容], [列名]) VALUES ( "
			+  wrow + ", "
			+  wcol + ", "
			+ "'" + pMsg + "', "
			+ "'" + ColName + "' );";

		this.Update2(Ans4);

	}
	
	/**
	 * Replaces pTbl with a table of TEXT columns sized from ColLen, where "" means 255, then
	 * inserts every model row as one Update2 batch. Non-blank values whose class is neither String
	 * nor Timestamp are rounded to whole numbers, so "12.6" is stored as "13".
	 */
	public void WriteTableFromTableModel(String pTbl ,DefaultTableModel model ,String[] ColName,String[] ColAtt,String[] ColLen){

		String[] SQL = new String[1];
		int mccnt = model.getColumnCount();

		if(this.ExistTable(pTbl)== 1){
			this.DeleteTable(pTbl);
		}
		
		// Only the first mccnt entries are filled, one per model column.
		String[] wColLen = new String[ColLen.length];
		for(int j = 0; j < mccnt; j++){
			wColLen[j] = ColLen[j];
			if(ColLen[j].equals("")){
				wColLen[j] = "255";
			}
		}

		SQL[0] = " CREATE TABLE " + pTbl +" ( ";
		
		for(int j = 0; j < mccnt; j++){
			if( j == 0 ){
				SQL[0] = SQL[0] + "["+ColName[j]+"]"
					+" TEXT(" + wColLen[j] + ")";
			} else {
				SQL[0] = SQL[0] + ", ["+ColName[j]+"]"
					+" TEXT(" + wColLen[j] + ")";
			}
		}
		// For non-Access targets, ConvSQLStm rewrites the TEXT(n) types and the trailing ";".
		SQL[0] = SQL[0] + " );";

		this.Update2(SQL);

		int cnt = model.getRowCount();//データ件数
		String[] SQL2 = new String[cnt];

    	cnt = 0;

		for ( int i = 0; i < model.getRowCount(); i++ ){
    		String[] Value = new String[model.getColumnCount()];
				for( int j = 0; j < model.getColumnCount(); j++){
					String v1 = (String) model.getValueAt(i,j);

					if( v1.equals("") || ColAtt[j].equals("java.lang.String")){
					} else if(ColAtt[j].equals("java.sql.Timestamp")){
						v1 = UComm.GetYMD(v1);
						v1 = UComm.GetYYMMDD(v1);
					} else {
						DecimalFormat exFormat1
						= new DecimalFormat("0");
						v1 = exFormat1.format(Double.parseDouble(v1));
					}
					Value[j]  = v1;
				}
			// MakeInsertStm reads the columns of the table just created and matches the values to
			// them by position.
			SQL2[cnt] = MakeInsertStm(pTbl,"select * from ["+pTbl+"]",Value);
			cnt++;
    	}

		this.Update2(SQL2);
		
		
	}

	/**
	 * Creates pTbl with a 属性名 column plus one TEXT(255) column per model column, then inserts two
	 * rows: 項目長 with the lengths and タイプ with the class names. Each insert runs in its own Update2
	 * batch.
	 */
	public void WriteAttTableFromTableModel(String pTbl ,DefaultTableModel model ,String[] ColName,String[] ColAtt,String[] ColLen){
		String[] Value = new String[ColLen.length+1];
		Value[0] = "項目長";
		
		String[] SQL = new String[1];
		int mccnt = model.getColumnCount();

		SQL[0] = " CREATE TABLE " + pTbl +" ( "
				+ "[属性名]"+" TEXT(255) ";
		for(int j = 0; j < mccnt; j++){
			SQL[0] = SQL[0] + ", ["+ColName[j]+"]"
					+" TEXT(" + 255 + ")";
			Value[j+1] = ColLen[j];
		}
		SQL[0] = SQL[0] + " );";

		this.Update2(SQL);
		String[] SQL2 = new String[1];
		String sql = "select * from ["+pTbl+"]";
		SQL2[0] = MakeInsertStm3(pTbl,sql,Value);

		this.Update2(SQL2);

		Value[0] = "タイプ";
		for(int j = 0; j < mccnt; j++){
			Value[j+1] = ColAtt[j];
		}
		sql = "select * from "+pTbl;
		SQL2[0] = MakeInsertStm3(pTbl,sql,Value);

		this.Update2(SQL2);
		
	}

	/**
	 * Writes only the line "CREATE TABLE <pTbl> ( " to <pTbl>_sql.txt under OUTDIR.
	 */
	public void WriteCreateTableDef(String pTbl){
		
		String OUTDIR = "c:\\temp\\";
		
		//対象テーブル読み込みデータ取得
   	
		String sql = "select * from "+ pTbl;
    	CDbTable tb_terget = new CDbTable(pTbl,sql,0);
		
		String wk = "";
		wk = "CREATE TABLE "+pTbl+" ( "; 
		
		
		
		
		String fname = OUTDIR+pTbl+"_sql.txt";
		try{
			BufferedWriter writer= null;
			writer = new BufferedWriter(new FileWriter(fname));
			writer.write(wk);
			writer.newLine();
			
			writer.close();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
		
		
	}

	/**
	*  	テーブル名称からそのテーブルが入っているDBのSQLTYPEを取得する
	*
	*   @param	pTbl	
	*   @return 	その時点のデータベースのSQLTYPEが返る
	*////////////////////////////////////////////////////////////// 
	public String GetTableSQLTYPE(String pTbl){
		// Without "~", the reference belongs to the default database: the SQLTYPE of Main/UserDB,
		// or of ControlDB when UserDB is absent. Otherwise the text before "~", after
		// UComm.DelKagi, names the ini section.
		String wTbl;

		String Ans = "Access";
		
		//""を取り除く
		wTbl = UComm.DelKagi(pTbl);
		
		int p1 = wTbl.indexOf('~');
		if (p1 == -1 ){
			gSysgen_Ini = new IniFile("sysgen.ini");		
			String UserDB = gSysgen_Ini.get("Main","UserDB");
			if(UserDB == null ){
				//UserDBが無いときはControlDBのSQLTYPEを取得
				String wk = gSysgen_Ini.get("ControlDB","SQLTYPE");
				Ans = wk;
			} else {
				//SQLTYPE
				String wk = gSysgen_Ini.get(UserDB,"SQLTYPE");
				Ans = wk;
			}

			return Ans;
		} else {
			String dbid = wTbl.substring(0,p1);
			//iniファイルからSQLTYPEを取得する
			gSysgen_Ini = new IniFile("sysgen.ini");
			String wk = gSysgen_Ini.get(dbid,"SQLTYPE");
			return wk;
			
		}
	}
	
    /**
     * Splits on single spaces, drops empty tokens, and returns the token after the first keyword
     * found. from, into and update take the next token; create, drop, delete, alter and rename
     * skip one word. Only all-lower or all-upper keywords match. Example: "delete from [D1~T] "
     * gives "[D1~T]", and "select a from [D1~T] where" gives "[D1~T]".
     */
    public String GetTableNameInSQL(String pSQL){
    	if(pSQL.equals("")){
    		return "";
    	}
    	String[] witem = pSQL.split(" ");
    	
    	String wTbl = "";

    	int cnt =	0;  
    	for(int i=0; i < witem.length; i++ ){
    		if(!witem[i].equals("")){
    			cnt++;
    		}
    	}
    	
    	String[] item = new String[cnt];
    	
    	cnt =	0;  
    	for(int i=0; i < witem.length; i++ ){
    		if(!witem[i].equals("")){
    			item[cnt] = witem[i];  
    			cnt++;
    		}
    	}
    	    	
    	//キーワードの後ろのテーブル名を取り出し
    	for(int i = 0; i < item.length; i++ ){
    		if(item[i].equals("from") || item[i].equals("FROM")){
    			wTbl = item[i+1];
    			break;
    		}
    		if(item[i].equals("into") || item[i].equals("INTO")){
    			wTbl = item[i+1];
    			break;
    		}
    		if(item[i].equals("update") || item[i].equals("UPDATE")){
    			wTbl = item[i+1];
    			break;
    		}
    		if(item[i].equals("create") || item[i].equals("CREATE")){
    			wTbl = item[i+2];
    			break;
    		}
    		if(item[i].equals("drop") || item[i].equals("DROP")){
    			wTbl = item[i+2];
    			break;
    		}
    		if(item[i].equals("delete") || item[i].equals("DELETE")){
    			wTbl = item[i+2];
    			break;
    		}
    		if(item[i].equals("alter") || item[i].equals("ALTER")){
    			wTbl = item[i+2];
    			break;
    		}
    		if(item[i].equals("rename") || item[i].equals("RENAME")){
    			wTbl = item[i+2];
    			break;
    		}
    	}
    	
    	// A non-empty statement with no recognised keyword is logged and returns "".
    	if (wTbl.equals("")){
    		System.out.println("GetTableNameInSQL:Error:"+pSQL);
    	}
    	
    	return wTbl;
    }
    
    /**
     * Returns the connection for the table named in pSQL; a statement that cannot be parsed is
     * logged and passed on as an empty reference.
     */
    public Connection xGetDBConnection(String pSQL){
    	String wtbl = GetTableNameInSQL(pSQL);
    	
    	if (wtbl.equals("")){
    		System.out.println("GetDBConnection:Error:"+pSQL);
    	}
    	return getConnection(wtbl);
    }

    //作番を1つ進めて返す
	public int GetSakuban(String prm1){
		int sno = 0;
		String sql = "select [値] from " + TableName.sysSakuban
				+ " where [項目名]='" + prm1 + "' ;";
		String[] alist = Get1Row(TableName.sysSakuban, sql);
		if(alist.length != 0){
			sno = Integer.parseInt(alist[0]);
		}
		sno++;
		
		String[] Ans9 = new String[1];
		Ans9[0] = "update  " + TableName.sysSakuban + " set [値] = " + sno
				+ " where [項目名]='" + prm1 + "' ";
		this.Update2(Ans9);
		
		return sno;
	}

	public Vector xTEST_ODBC(){
		String pTbl = "[社員表]";
		String psql = "SELECT * FROM " + pTbl;
		Vector oVector = new Vector();
		
		try{
			int cnt = 0;
			Connection con = null;
			Statement st = con.createStatement();
			String wSQL = ConvSQLStm(psql);
			ResultSet res = st.executeQuery(wSQL);
			ResultSetMetaData rsmd = res.getMetaData();
			int column = rsmd.getColumnCount();
			String[] ColAtt = new String[column];
			// Column classes are read once from the metadata, so each row can choose getString or
			// getObject per column.
			for(int i=1; i <= column; i++ ){
				ColAtt[i-1] = rsmd.getColumnClassName(i);
			}
			
			while(res.next()){
				cnt++;
				String[] Ans = new String[column];
				for(int i=1; i <= column; i++ ){
					if(ColAtt[i-1].equals("java.lang.String")){
						Ans[i-1] = res.getString(i);
						if( Ans[i-1] == null ){
							Ans[i-1] = "";
						}
					} else {
						Object obj = res.getObject(i);
						if(res.wasNull()){
							Ans[i-1] = "";
						} else {
							Ans[i-1] = obj.toString();
						}
					}
				}
				oVector.addElement(Ans);
			}
			res.close();
			st.close();
			con.close();
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return oVector;
	}

	public void xTEST_STAD(){
		Connection conn = null;
		Statement stmt = null;
		CallableStatement cstmt = null;
		String sql_str1 = null;
		String sql_str2 = null;
		
		try{
			conn = null;
			stmt = conn.createStatement();
			sql_str2 = "{call test5(?,?)}";
			cstmt = conn.prepareCall(sql_str2);
			// Parameter 1 is registered as an INTEGER output and parameter 2 gets the input 50
			// before test5 is called.
			cstmt.registerOutParameter(1, java.sql.Types.INTEGER);
			cstmt.setInt(2, 50);
			cstmt.executeUpdate();
			cstmt.getInt(1);
			stmt.close();
			conn.close();
		} catch(Exception ex){
			System.out.println("例外が発生しました...");
			System.out.print(ex.toString());
			try{
				if(stmt != null) stmt.close();
				if(cstmt != null) cstmt.close();
				if(conn != null) conn.close();
			} catch(SQLException e){
			}
		}
	}

    //Derbyの場合のみデータベースをシャットダウンする
	public void shutdownDB(String DB_ID){
		// Shuts down only Derby databases; other types return at once. An empty DB_ID means the
		// Main/ControlDB database.
		IniFile Sysgen_Ini = new IniFile("sysgen.ini");
		String wDB_ID = DB_ID;
		if(DB_ID.equals("")){
			wDB_ID = Sysgen_Ini.get("Main","ControlDB");
		}
		Sysgen_Ini.get(wDB_ID, "JDBCDriver");
		String DB_Url = Sysgen_Ini.get(wDB_ID, "Url");
		String DB_DSN = Sysgen_Ini.get(wDB_ID, "DSN");
		String DB_User = Sysgen_Ini.get(wDB_ID, "User");
		String DB_Password = Sysgen_Ini.get(wDB_ID, "Password");
		String DB_SQLTYPE = Sysgen_Ini.get(wDB_ID, "SQLTYPE");
		if( DB_SQLTYPE.equals("Derby") && DB_User.equals("")){
			DB_User = "APP";
		}
		
		if(!DB_SQLTYPE.equals("Derby")){
			return;
		}
		
		//";create=true"を";shutdown=true"に置き換え
		String DB_DSN2 = DB_DSN;
		// Everything from ";create=true" onward is replaced, so "x;create=true;y" becomes
		// "x;shutdown=true"; without that attribute the DSN is used unchanged.
		int pt = DB_DSN.indexOf(";create=true");
		if( pt > 0 ){
			String wk2 = DB_DSN.substring(0,pt);
			DB_DSN2 = wk2 + ";shutdown=true";
		}
		
		try {
			System.err.print("Shutdown database...");
			// Derby reports a completed shutdown by throwing SQLException, so reaching the catch
			// is the expected path.
			DriverManager.getConnection(DB_Url + DB_DSN2, DB_User, DB_Password);
		} catch (SQLException e) {
		}
		System.err.println(" Done!");
	}

	/**
	 * Runs pSQL on database pDBID as given, without ConvSQLStm. Text containing "SELECT " or
	 * "select " is read as a query with each row as a String array; anything else is executed and
	 * committed and yields one row {"OK"}. On failure, the stack trace text is appended as a final
	 * one-element row after any rows already read.
	 */
	public Vector SelectIntoVector(String pDBID,String pSQL){
		Vector oVector = new Vector();
		
		try{
			Connection con = getConnectionByName(pDBID);
			Statement st = con.createStatement();
			
			if(pSQL.lastIndexOf("SELECT ") > -1 ||
					pSQL.lastIndexOf("select ") > -1){
				ResultSet res2 = st.executeQuery(pSQL);
				ResultSetMetaData rsmd = res2.getMetaData();
				int ColNum = rsmd.getColumnCount();
				while(res2.next()){
					String[] Ans = new String[ColNum];
					for(int i=1; i <= ColNum; i++ ){
						Object obj = res2.getObject(i);
						if(res2.wasNull()){
							Ans[i-1] = "";
						} else {
							Ans[i-1] = obj.toString();
						}
					}
					oVector.addElement(Ans);
				}
				res2.close();
			} else {
				con.setAutoCommit(false);
				st.executeUpdate(pSQL);
				con.commit();
				String[] Ans = new String[1];
				Ans[0] = "OK";
				oVector.addElement(Ans);
			}
			st.close();
			con.close();
		} catch(Exception e){
			//エラー内容を結果として返す
			CharArrayWriter buf = new CharArrayWriter();
			PrintWriter writer = new PrintWriter(buf);
			e.printStackTrace(writer);
			String s = buf.toString();
			String[] s2 = new String[1];
			s2[0] = s;
			oVector.addElement(s2);
		}
		
		return oVector;
	}

	/**
	 * Next ID, computed as MAX([ID])+1 of pTbl through the SAIBAN1 marker.
	 */
	public String MakeID(String pTbl){
		String id = EditScrnDefValue(pTbl,"ID","[SAIBAN1]","");
		return id;
	}

	/**
	 * Replaces a marker in pValue with a computed value. Quotes and brackets become "/", so "[今日]"
	 * and "\"今日\"" both match "/今日/"; a value that is not a marker is returned unchanged.
	 */
	public String EditScrnDefValue(String pTargetTbl,String pColName,String pValue,String pJyouken){
		String Ans = pValue;
		String wtoday = UComm.getToday();
		
		String wk1 = pValue.replace('"','/');
		String wk2 = wk1.replace('[','/');
		String wValue = wk2.replace(']','/');
		
		if(wValue.equals("/今日/")){
			Ans = wtoday;
		}
		
		if(wValue.equals("/prm2/")){
			// prm2 takes the text after the first "=" in pJyouken with single quotes removed, so
			// "CODE='A1'" gives "A1"; without "=", the whole condition is used.
			String prm2 = pJyouken;
			int k = prm2.indexOf("=");
			String v2 = prm2.substring(k+1);
			if(v2 != null){
				if(v2.indexOf("'") > -1){
					v2 = v2.replaceAll("'","");
				}
				Ans = v2;
			}
		}
		
		//最大値+1で採番
		if(wValue.equals("/SAIBAN1/")){
			// An empty table gives a null or blank maximum and yields "1"; a maximum of "41"
			// yields 42, formatted by UComm.EditNumeric.
			String sql = "select MAX([" + pColName + "]) from " + pTargetTbl;
			String[] MAX = Get1Row(pTargetTbl, sql);
			if(MAX[0] == null){
				Ans = "1";
			} else if(MAX[0].equals("")){
				Ans = "1";
			} else {
				int iwk = Integer.parseInt(MAX[0]);
				iwk++;
				Ans = UComm.EditNumeric(iwk);
			}
		}
		
		if(wValue.equals("/領収通番/")){
			// Draws from the shared counter row 領収通番 through GetSakuban.
			int sno = GetSakuban("領収通番");
			Ans = UComm.EditNumeric(sno);
		}
		
		return Ans;
	}

}
