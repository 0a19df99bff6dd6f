/*
 * Opens one JDBC connection for the database that owns a given table, with its settings read from
 * sysgen.ini under that database's ID. For Derby it also derives a shutdown URL; if the connection
 * attempt fails, a Derby shutdown is tried and con is left null, so callers must expect that.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class CDbConnection {
  String DB_ID;
  String DB_JDBCDriver;
  String DB_Url;
  String DB_DSN;
  String DB_User;
  String DB_Password;
  String DB_SQLTYPE;
  String shutdown_Url;
  Connection con;

  public CDbConnection(String pTBL) {
	IniFile Sysgen_Ini = new IniFile("sysgen.ini");

	// A table name with no database ID falls back to the ini section "ControlDB".
	String wDB_ID = AccessSQL.GetDBIDNameOnly(pTBL);
	if (wDB_ID.equals("")){
	  wDB_ID = "ControlDB";
	}
	DB_ID          = wDB_ID;
	DB_JDBCDriver  = Sysgen_Ini.get(wDB_ID, "JDBCDriver");
	DB_Url         = Sysgen_Ini.get(wDB_ID, "Url");
	DB_DSN         = Sysgen_Ini.get(wDB_ID, "DSN");
	DB_User        = Sysgen_Ini.get(wDB_ID, "User");
	DB_Password    = Sysgen_Ini.get(wDB_ID, "Password");
	DB_SQLTYPE    = Sysgen_Ini.get(wDB_ID, "SQLTYPE");

	if (DB_SQLTYPE.equals("Derby") && DB_User.equals("")){
	  DB_User = "APP";
	}
	// Example: a DSN of "db1;create=true" gives "db1;shutdown=true", and "db1" gives the same. The
	// URL is the DSN alone, without the Url prefix. Non-Derby types get "", which callers test
	// before shutting down.
	if (DB_SQLTYPE.equals("Derby")){
	  shutdown_Url = DB_DSN;
	  int pt = DB_DSN.indexOf(";create=true");
	  if (pt > 0){
		String wk2 = DB_DSN.substring(0, pt);
	    shutdown_Url = wk2 + ";shutdown=true";
	  }else{
	    shutdown_Url = DB_DSN + ";shutdown=true";
	  }
	}else{
		shutdown_Url = "";
	}

	try{
	   Class.forName(DB_JDBCDriver);
	   con = DriverManager.getConnection(DB_Url + DB_DSN,
	  	        DB_User, DB_Password);
	   if (con == null) {
	      System.out.println("CDbConnection:Error:" + DB_Url + DB_DSN + ", " + DB_User);
       }
     }catch (Exception e) {
      System.out.println("CDbConnection:Error:" + DB_Url + DB_DSN + ", " + DB_User);
      e.printStackTrace();
      // Any SQLException from the shutdown request is ignored.
      if(!shutdown_Url.equals("")){
	     try {
           DriverManager.getConnection(shutdown_Url);
	     } catch (SQLException e1) {
         }
	  }
    }
  }
}
