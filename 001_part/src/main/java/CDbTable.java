/*
 * Runs one SQL query, after AccessSQL.ConvSQLStm converts it, against the database that owns the
 * named table. It records each column's name, Java class name and display size. Unless pOption is
 * 1, it also stores every row as a String array in oVector. It then reads the database metadata to
 * set KeyName from a unique index, and fills ColConst with NOT NULL markers before closing the
 * connection. All work happens in the constructor, so the fields are ready as soon as it returns.
 */
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.Vector;

public class CDbTable {
AccessSQL AccessSQL2;

String[] ColName;
String[] ColAtt;
String[] ColSize;
String[] ColConst;
int ColNum;
String KeyName;

Vector oVector;
int ocnt;

  public CDbTable(String pTbl, String pSQL, int pOption) {
	ColNum = 0;
	KeyName = "";
	oVector = new Vector();
	ocnt = 0;

	String wtb1 = UComm.DelKagi2(pTbl);
	String wtb2 = UComm.DelDK(wtb1);   //[テーブル名]or[テーブル別名]

	// A name that is empty after stripping returns early: ColName stays null and oVector stays
	// empty.
	if ( wtb2.equals("") ){
	   return ;
	}

    AccessSQL2 = new AccessSQL();

	CDbConnection cd = new CDbConnection(pTbl);

	try {
	  Statement st = cd.con.createStatement();

	  String wsql = AccessSQL2.ConvSQLStm(pSQL);
	  ResultSet res = st.executeQuery(wsql);
	  ResultSetMetaData rsmd = res.getMetaData();

	  ColNum = rsmd.getColumnCount(); //列数
	  ColName = new String[ColNum];
	  ColAtt = new String[ColNum];
	  ColSize = new String[ColNum];
	  ColConst = new String[ColNum];

	  // JDBC columns start at 1, while the arrays start at 0.
	  for(int i=1; i<=ColNum; i++){
	    ColName[i-1] = rsmd.getColumnName(i);	//列名
		ColAtt[i-1]  = rsmd.getColumnClassName(i);
		int csize  = rsmd.getColumnDisplaySize(i);	//表示幅
		DecimalFormat exFormat1= new DecimalFormat("0");
		ColSize[i-1] = exFormat1.format(csize); //文字列へ変換
	  }
	  res.close();

	  // With option 1 only the column attributes are read. Otherwise the query runs a second time
	  // on the same Statement, after the first result set is closed.
	  if (pOption != 1){   //1:項目属性のみ
		ResultSet res2 = st.executeQuery(wsql);

		while (res2.next()){
	      ocnt++;
		  String[] Ans = new String[ColNum];

  		  for(int i=1; i<=ColNum; i++){
  			// Every cell becomes a String, and SQL NULL becomes "". Timestamps are reformatted
  			// through UComm.GetYMD and then GetYYMMDD.
  			if (ColAtt[i-1].equals("java.lang.String")){
  			  Ans[i-1] = res2.getString(i);
  			  if (Ans[i-1]== null){
  				Ans[i-1] = "";
  			  }
  			}else
  			if (ColAtt[i-1].equals("java.sql.Timestamp")){
  			  String v1 = res2.getString(i);

  			  if (v1==null){
  				Ans[i-1] = "";
  			  }else{
  				v1 = UComm.GetYMD(v1);
  				v1 = UComm.GetYYMMDD(v1);
  				Ans[i-1] = v1;
  			  }

  			}else{
  		      Object obj = res2.getObject(i);

  		      // wasNull must follow the getObject call for the same column.
  		      if(res2.wasNull()){
                Ans[i-1] = "";
  		      }else{
  		    	Ans[i-1] = obj.toString();
  		      }
  			}
  		  }
  		  oVector.addElement(Ans);
      }
      res2.close();
	  }

	  String wtbl = AccessSQL.GetTableNameOnly(pTbl);

	  // 1.一意インデックスの列名取得
	  DatabaseMetaData md = cd.con.getMetaData();
	  // Only unique indexes are requested. The first row with a non-null column name sets KeyName,
	  // so a multi-column key yields one column, and a table with none keeps "".
	  ResultSet rs3 = md.getIndexInfo (null, null, wtbl, false, true);
      String wk2 = "";
      String wk3 = "";
      short  wk4 = 0;
      boolean wk5 = false;
      while (rs3.next()) {
        wk2 = rs3.getString("TABLE_NAME");      //テーブル名
        wk3 = rs3.getString("COLUMN_NAME");     //列名
        wk4 = rs3.getShort("TYPE");             //インデックスの型
        wk5 = rs3.getBoolean("NON_UNIQUE");     //重複値を許可するインデックス値
        if (wk3 != null && wk5  == false) {
          KeyName = wk3;
          break;
        }
      }
      rs3.close();

	  // 2.項目制約取得
	  ResultSet rs4 = md.getColumns(null, null, wtbl, null);
      String wk6 = "";
      while (rs4.next()) {
        wk2 = rs4.getString("TABLE_NAME");     //テーブル名
        wk3 = rs4.getString("COLUMN_NAME");    //列名
    	wk6 = rs4.getString("IS_NULLABLE");    //空条件
    	// IS_NULLABLE "NO" maps to "NOT NULL" and anything else maps to "". Columns that
    	// getColumns does not list, or that differ in case, keep a null ColConst.
    	if (wk6.equals("NO")){
    		wk6 = "NOT NULL";
    	}else{
    		wk6 = "";
    	}
    	for (int i=0; i<ColNum; i++){
    	   if (ColName[i].equals(wk3)){
    		   ColConst[i] = wk6;
    		   break;
    		}
    	}
       }
      rs4.close();

	  st.close();

      cd.con.close();
   }catch (Exception e) {
	  System.out.println(pSQL );
      e.printStackTrace();
      if(!cd.shutdown_Url.equals("")){
		try {
		   DriverManager.getConnection(cd.shutdown_Url);
		} catch (SQLException e1) {
		}
	  }
    }
	AccessSQL2 = null;
  }
   //Derbyのシャットダウン
   public void shutdownDB(CDbConnection cd) {
     // Does nothing when the connection is not Derby; the exception a shutdown raises is
     // swallowed.
     if(!cd.shutdown_Url.equals("")){
	   try {
        DriverManager.getConnection(cd.shutdown_Url);
      } catch (SQLException e) {
       }
	 }
   }
 }
