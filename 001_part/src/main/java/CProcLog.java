/**
 * Writes log messages as rows of the sysProcLog table when the environment setting "ログ出力" is ON,
 * and echoes them to the console when "デバグモード" is ON. Settings come from the default environment
 * table and are read again on every call, except the row limit, which is fixed at construction.
 * When the table reaches that limit, it is emptied before the new row is inserted.
 */
public class CProcLog {

	AccessSQL AccessSQL2;
	int maxrec;
	CEnv Env;
	CTableName TableName = new CTableName();

  public CProcLog(String pType ){

    AccessSQL2 = new AccessSQL();
    maxrec = 0;
	Env  = new CEnv("", "");
	// A missing setting yields "", and parseInt then throws NumberFormatException.
	maxrec = Integer.parseInt(Env.GetEnvValue("ログ出力最大レコード"));
  }

	public void WriteLog(String pMsg) {
	  String wmsg = "";
	  if (Env.GetEnvValue("デバグモード").equals("ON") ){
		System.out.println(pMsg);
	  }
	  if (Env.GetEnvValue("ログ出力").equals("ON") ){
        //指定数以上の場合
	    String[] Ans4 = new String[1];
        int nowrec = AccessSQL2.GetRowCnt(TableName.sysProcLog);
        // Example: with maxrec 1000 and 1000 rows, every row is deleted, and the insert leaves 1
        // row.
        if (maxrec <= nowrec){
          Ans4[0] = new StringBuffer("DELETE FROM ").append(TableName.sysProcLog).append(" ").toString();
          AccessSQL2.Update(Ans4);
        }
        String sDate = UComm.uGetDateString3();
        String sTime = UComm.uGetTimeString();
        String wDate = "";

		String wSQLTYPE = AccessSQL2.GetTableSQLTYPE(TableName.sysProcLog);
		// Access takes #-delimited date literals and other databases take quoted ones; slashes
		// become hyphens in both.
		if (wSQLTYPE.equals("Access")){
		  wDate = new StringBuffer("#").append(sDate).append(" ").append(sTime).append("#").toString();
		}else{
		  wDate = new StringBuffer("'").append(sDate).append(" ").append(sTime).append("'").toString();
		}
	    wDate =  wDate.replaceAll("/", "-");

	    wmsg = pMsg;
	    // シングルクォーテーションの処理
		int p1 = wmsg.indexOf("'");
		// Quotes become spaces so the message cannot end the quoted SQL literal.
		if (p1>-1){
		   wmsg = wmsg.replaceAll("'", " ");
		}
        String id = AccessSQL2.MakeID(TableName.sysProcLog);
        Ans4[0] = new StringBuffer("INSERT INTO ").append(TableName.sysProcLog)
        		.append(" ([日付],[時刻],[内部日付],[内容],[ID]) VALUES ( '")
        		.append(sDate).append("', '").append(sTime).append("', ").append(wDate).append(", '").append(wmsg).append("', ")
        		.append(id).append(" ) ").toString();

        AccessSQL2.Update(Ans4);
	  }
	}

	public void StartClear() {
	  if (Env.GetEnvValue("ログ出力").equals("ON") && Env.GetEnvValue("ログ出力起動時消去").equals("ON") ){
	    String[] Ans4 = new String[1];
        // This log line is written before the delete, so the delete removes it too.
        WriteLog("CProcLog:StartClear:run");
  	    Ans4[0] = new StringBuffer("DELETE FROM ").append(TableName.sysProcLog).append(" ").toString();
        AccessSQL2.Update(Ans4);
	  }
	}
}
