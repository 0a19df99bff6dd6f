/*
 * Reads ODBC settings from an ini file and connects through the JDBC-ODBC bridge. The Access
 * section is always read; the SQL section is read only when Main/SQLTYPE is "SQL". URLs and
 * credentials are static, so the last constructed instance's settings apply to every caller.
 * RunSQL_SQL, GetTableList_SQL and GetTableSQLTYPE each open their own connection through
 * DriverManager rather than the ones kept by the constructor. GetTableList_SQL filters tables
 * through isUserTable, which asks GetTableSQLTYPE, which looks the table up in the Access table
 * jsysテーブル管理.
 */
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;

public class DBAccess {
	
	final String sysImportErrorLog= "jsys搬入エラー";
	final String sysSakuban 	= "作番管理";
	
	private static String 			DriverName = "sun.jdbc.odbc.JdbcOdbcDriver";
	private static String   		Access_url 				;
	private static String   		SQL_url 	 				;
	
	private static Connection 	Access_con ;
	private static Connection 	SQL_con;
	
 	public boolean print_enable = false;
 	public boolean excelvisible = false;
	
 	private static IniFile Inix ;
	
 	/**
 	 * Set to 1 when loading the driver or opening either connection in the constructor throws;
 	 * otherwise it stays 0.
 	 */
 	int ConnectErr = 0;
 	
	private static String Access_ODBCSource 	= "";
	private static String Access_ODBCUser 		= "";
	private static String Access_ODBCPassword 	= "";
	
	private static String SQL_ODBCSource 	= "";
	private static String SQL_ODBCUser 		= "";
	private static String SQL_ODBCPassword 	= "";	
	
	IniFile 		gSysgen_Ini ;
	
	public DBAccess(String pIniFile) {
		
		// Used only in the error message, to show how far the constructor got. Access_OK becomes 0
		// once the Access step passes, or is skipped in setup. SQL_OK becomes 0 after the SQL
		// connection opens.
		int Access_OK = -1;
		int SQL_OK 		= -1;
		
		gSysgen_Ini 		= new IniFile(pIniFile);
		
		String wSQLTYPE 	= "Access";
		
		Access_ODBCSource 			= gSysgen_Ini.get(wSQLTYPE,"DSN");
		Access_ODBCUser 			= gSysgen_Ini.get(wSQLTYPE,"User");
		Access_ODBCPassword 		= gSysgen_Ini.get(wSQLTYPE,"Password");
		
		Access_url 	= "jdbc:odbc:" + Access_ODBCSource;
		

		// wSQLTYPE is reused here: it first named the Access section, and now holds Main/SQLTYPE,
		// which also names the section to read.
		wSQLTYPE = gSysgen_Ini.get("Main","SQLTYPE");
		if(wSQLTYPE.equals("SQL")){
			SQL_ODBCSource 	= gSysgen_Ini.get(wSQLTYPE,"DSN");
			SQL_ODBCUser 		= gSysgen_Ini.get(wSQLTYPE,"User");
			SQL_ODBCPassword 	= gSysgen_Ini.get(wSQLTYPE,"Password");
			
			SQL_url 						= "jdbc:odbc:" + SQL_ODBCSource;
		}
				
		String wSETUPENV = gSysgen_Ini.get("Setup","setupenv");
		try{
			Class.forName(DriverName);
			// セットアップ時は Access に接続しない
	 	if(!wSETUPENV.equals("S")){
			Access_con = DriverManager.getConnection(Access_url, Access_ODBCUser, Access_ODBCPassword);
	 	}		
		Access_OK 	= 0;
		if(wSQLTYPE.equals("SQL")){
			SQL_con = DriverManager.getConnection(SQL_url, SQL_ODBCUser, SQL_ODBCPassword);
			SQL_OK 		= 0;
		}
		}catch(Exception e){
			System.out.println("DBAccess:Connection Error:SETUPENV=" + wSETUPENV);
			System.out.println("DBAccess:Connection Error:Access_OK=" + Access_OK + ", SQL_OK=" + SQL_OK);
			System.out.println("DBAccess:Connection Error:" + Access_url + ", " + Access_ODBCUser + ", " + "****");
			System.out.println("DBAccess:Connection Error:" + SQL_url + ", " + SQL_ODBCUser + ", " + "****");
			e.printStackTrace();
			ConnectErr = 1;
		}
		
	}

	
	
	/**
	 * Returns 0 on success and -1 when anything throws. A statement with "SELECT " or "select "
	 * and no " into " or " INTO " runs as a query. Every other statement runs as an update with
	 * auto-commit off and an explicit commit. So "select * into t2 from t1" takes the update path.
	 * The keyword checks are case-exact, so "Select x from t" also takes the update path.
	 */
	public int RunSQL_SQL(String pSQL){ 
		try{
			Connection 	con = DriverManager.getConnection(SQL_url, SQL_ODBCUser, SQL_ODBCPassword);			
			Statement 		st = con.createStatement();
			if(pSQL.lastIndexOf("SELECT ") > -1 || pSQL.lastIndexOf("select ") > -1){
				int intoIndex 		= pSQL.lastIndexOf(" into ");
				int intoUpperIndex = pSQL.lastIndexOf(" INTO ");
				if(intoIndex == -1 && intoUpperIndex == -1){
					st.executeQuery(pSQL);
				}else{
					con.setAutoCommit(false);
					st.executeUpdate(pSQL);
					con.commit();
				}
			}else{
				con.setAutoCommit(false);
				st.executeUpdate(pSQL);
				con.commit();
			}
			con.close();
		}catch(Exception e){
			e.printStackTrace();
			return -1;
		}
		return 0;
	}


	/**
	 * Splits on single spaces and drops the empty tokens left by runs of spaces. It then returns
	 * the token after the first from, into or update keyword, or the token two after create or
	 * drop, skipping "TABLE". For example, "DROP  TABLE t1" gives tokens [DROP, TABLE, t1] and
	 * returns t1. Returns "" and logs the SQL when no keyword appears.
	 */
	public String GetTableNameInSQL(String pSQL){
		
	  	String witem[] = pSQL.split(" ");
	  	String wTbl		= "";
	  	String item[];

	  	// The first pass only counts non-empty tokens, so the second pass can fill an array of
	  	// exactly that size.
	  	int cnt = 0;
	  	for(int i=0;i<witem.length;i++){
	  	    if(!witem[i].equals("")){
	      	cnt++;
	    }
	  	}
		  item = new String[cnt];
		  cnt = 0;
		  for(int i=0;i<witem.length;i++){
			    if(!witem[i].equals("")){
		    	item[cnt] = witem[i];
		      	cnt++;
		    }
			}

			// Tokens are scanned in order and the first keyword found wins, so "insert into t
			// select * from s" yields t.
			for(int i=0;i<item.length;i++){
	  		if(item[i].equals("from") || item[i].equals("FROM")){
	    		wTbl	= item[i+1];
	    		break;
	    	}else if(item[i].equals("into") || item[i].equals("INTO")){
	    		wTbl	= item[i+1];
	    		break;
	    	}else if(item[i].equals("update") || item[i].equals("UPDATE")){
	    		wTbl	= item[i+1];
	    		break;
	    	}else if(item[i].equals("create") || item[i].equals("CREATE")){
	    		wTbl	= item[i+2];
	    		break;
	    	}else if(item[i].equals("drop") || item[i].equals("DROP")){
	    		wTbl	= item[i+2];
	    		break;
	    	}
	  	}
			if(wTbl.equals("")){
				System.out.println("GetTableNameInSQL:Error:" + pSQL);
			}
		return wTbl;
}

	
	
	
	/**
	 * Returns 1 on an exact, case-sensitive match in the user-table list, and 0 otherwise.
	 */
	public int ExistTable_SQL(String pTBL){
		String[] Ans;
		int rc=0;
		Ans=GetTableList_SQL();
		for(int i=0;i<Ans.length;i++){
			if(Ans[i].equals(pTBL)){
				rc=1;
				break;
			}
		}
		return rc;
		
	}
	
  /**
   * Walks the metadata table list twice: once to count user tables for the array size, once to
   * fill it. Each name costs an Access lookup via isUserTable. On any exception it returns a
   * one-element array holding "".
   */
  public String[] GetTableList_SQL(){
  	try{
  		Connection con = DriverManager.getConnection(SQL_url, SQL_ODBCUser, SQL_ODBCPassword);
  	  	
  	  DatabaseMetaData md = con.getMetaData();
  	  ResultSet rs = md.getTables(null, null, null, null);
  	  int cnt = 0;
  	  while (rs.next()) {
    		String wk2 = rs.getString("TABLE_NAME");
    		if(isUserTable(wk2) == 1){
    			cnt++;
    		}  	    	
    	}
  		String[] Ans = new String[cnt];  	  
  		ResultSet rs2 = md.getTables(null, null, null, null);
  		cnt = 0;
  	  while (rs2.next()) {
    		String wk = rs2.getString("TABLE_NAME");
    		if(isUserTable(wk) == 1){
    			Ans[cnt] = wk;
    			cnt++;
    		}  	    	
    	}
  	con.close();
  	return Ans;
  	}catch(Exception e){
  		e.printStackTrace();
  		String[] Ans=new String[1];
  		Ans[0]="";
  		return Ans;
  	}
  }

  
  
  /**
   * Returns 0 for a system table and 1 otherwise. For an Access-typed table, the name must start
   * with "MSys". For other types, the name must start with "sys" or "dtproperties". So
   * "sysobjects" gives 0, while "mysys" has "sys" at index 2, has no "dtproperties", and gives 1.
   */
  public int isUserTable(String pTbl){
  	int index = -1;
  	String wSQLTYPE = GetTableSQLTYPE(pTbl);
		if(wSQLTYPE.equals("Access")){
			index = pTbl.indexOf("MSys");			
		}else{
			index = pTbl.indexOf("sys");
			if(index != 0){
				index = pTbl.indexOf("dtproperties");
			}
		}
		if(index == 0){
			return 0;
		}else{
			return 1;
		}
  }
  
  
  
  
	/**
	 * When Main/SQLTYPE is "Access" it answers "Access" without a lookup. Otherwise it strips the
	 * name with UComm.DelKagi and drops everything up to the first dot, so "dbo.t" becomes "t". It
	 * then reads TABLESQLTYPE for that name from the Access table jsysテーブル管理.
	 */
	public String GetTableSQLTYPE(String pTbl){
		
		String wSQLTYPE = gSysgen_Ini.get("Main","SQLTYPE");
		
		if(wSQLTYPE.equals("Access")){
			return "Access";
		}else{
			String wTbl 	= UComm.DelKagi(pTbl);
			int dotIndex 	= wTbl.indexOf('.');
			if(dotIndex > -1){
				String d2 	= wTbl.substring(dotIndex+1);
				wTbl 			= d2;
			}
			String sql = "";
			try{
				Connection 	con = DriverManager.getConnection(Access_url,Access_ODBCUser,Access_ODBCPassword);			
				sql = "SELECT [TABLESQLTYPE] FROM jsysテーブル管理 where [テーブル名] = ?";
				PreparedStatement 		st = con.prepareStatement(sql);
				st.setString(1, wTbl);
				ResultSet res = st.executeQuery();
  	
				ResultSetMetaData rsmd = res.getMetaData();
				int colcnt = rsmd.getColumnCount();
  	
				// 先頭の1件のみ取得
				String[] Ans = new String[colcnt];
				Ans[0] = "";
				// Only the first matching row is read. With no row, or on an exception, the result
				// is "".
				if(res.next()){
					Ans = new String[colcnt];
					Ans[0] = res.getString(1);
				}
				res.close();
				st.close();
				con.close();
				return Ans[0];
			}catch(Exception e){
				System.out.println(sql);
				e.printStackTrace();
				String[] Ans = new String[1];
				Ans[0] = "";
				return Ans[0];
   		}
		}
	}
	
	
	
}
