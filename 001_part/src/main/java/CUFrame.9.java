import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.util.Enumeration;

public class CUFrame {
	String gDefID;
	int gTanpyou_itemcnt = 0;
	String[] gTanpyou_ColName;
	AccessSQL AccessSQL2;
	CTableName TableName;

	public void setGamenKiroku(String pDefID, String pItem, String pValue) {
		String[] sqlArr = new String[1];
		String sql = "select [ID] from " + TableName.sysScrn_Kiroku
				+ " where [定義名] = '" + pDefID + "' ";
		String[] alist = AccessSQL2.Get1Row(TableName.sysScrn_Kiroku, sql);
		if (alist.length == 0) {
			sqlArr[0] = "INSERT INTO " + TableName.sysScrn_Kiroku + " ( "
					+ "[定義名], [項目名], [値] ) VALUES ( " + "'" + pDefID
					+ "', '" + pItem + "', '" + pValue + "' ) ";
		} else {
			String wrec = " [定義名] = '" + pDefID + "', " + "[項目名] = '"
					+ pItem + "', " + "[値] = '" + pValue + "' ";
			sqlArr[0] = "update " + TableName.sysScrn_Kiroku + " set " + wrec
					+ " where [ID] = " + alist[0] + " ";
		}
		AccessSQL2.Update(sqlArr);
	}

	public java.awt.Rectangle getScrollRowPos() {
		java.awt.Rectangle rect = new java.awt.Rectangle();
		rect.height = 0;
		rect.width = 0;
		rect.x = 0;
		rect.y = 0;
		String wrec = "[スクロール位置h], " + "[スクロール位置w], "
				+ "[スクロール位置x], " + "[スクロール位置y] ";
		String sql = "select " + wrec + " from " + TableName.sysScrn_Hyou
				+ " where [定義名]='" + gDefID + "' ";
		String[] rc = AccessSQL2.Get1Row(TableName.sysScrn_Hyou, sql);
		if (rc == null)
			return rect;
		if (rc.length == 0)
			return rect;
		if (!rc[0].equals(""))
			rect.height = Integer.parseInt(rc[0]);
		if (!rc[1].equals(""))
			rect.width = Integer.parseInt(rc[1]);
		if (!rc[2].equals(""))
			rect.x = Integer.parseInt(rc[2]);
		if (!rc[3].equals(""))
			rect.y = Integer.parseInt(rc[3]);
		return rect;
	}

	public String getGamenKiroku(String pDefID, String pItem) {
		String wrec = "[スクロール位置h], " + "[スクロール位置w], "
				+ "[スクロール位置x], " + "[スクロール位置y] ";
		String sql = "select [値] from " + TableName.sysScrn_Kiroku
				+ " where [定義名]='" + pDefID + "' and [項目名] = '" + pItem
				+ "' ";
		String[] rc = AccessSQL2.Get1Row(TableName.sysScrn_Kiroku, sql);
		if (rc == null)
			return "";
		if (rc.length == 0)
			return "";
		return rc[0];
	}

	public String[] getAddrbyZipcode(String Zipcode) {
		String[] addr = new String[2];
		String sql;
		Zipcode = UComm.DelHaif(Zipcode);
		sql = "select [県名],[市区町村名],[町域名漢字]"
				+ " from [郵便番号] where [新郵便番号] = '" + Zipcode + "' ";
		String[] rows = AccessSQL2.Get1Row("[郵便番号]", sql);
		if (rows.length == 0) {
			addr[0] = "";
			addr[1] = "";
		} else {
			addr[0] = rows[0] + rows[1];
			addr[1] = rows[2];
		}

		return addr;
	}

	public int getTextNo(String ColName) {
		for (int i = 0; i < gTanpyou_itemcnt; i++) {
			if (gTanpyou_ColName[i].equals(ColName))
				return i;
		}
		return -1;
	}

	public int CheckColName(String pTbl, String KeyColName) {
		int rc = -1;
		CDbTable tb;
		String stm = "select * from " + pTbl;
		tb = new CDbTable(pTbl, stm, 0);
		for (int i = 0; i < tb.ColNum; i++) {
			if (tb.ColName[i].equals(KeyColName)) {
				tb = null;
				return 0;
			}
		}
		tb = null;
		return rc;
	}

	public void MakeMemberWorkTable(String pTable) {
		String dbid = AccessSQL.GetDBIDNameOnly(pTable);
		String schem = AccessSQL.GetSchemNameOnly(pTable);
		String tablename = AccessSQL.GetTableNameOnly(pTable);
		String sqltype = AccessSQL.getSQLTypeByDB(dbid);
		String Tbl_wk = "_" + tablename;

		String stm, wk, wFrom, wTo;
		String[] stmArr = new String[1];

		wFrom = AccessSQL.EditTableName(dbid, schem, tablename);
		wTo = AccessSQL.EditTableName(dbid, schem, Tbl_wk);
		AccessSQL2.DeleteTable(wTo);

		wk = AccessSQL2.MakeCreateTableStm(dbid, schem, tablename, sqltype);
		stm = wk.replaceAll(tablename, Tbl_wk);
		stmArr[0] = stm;
		AccessSQL2.RunSQL2(dbid, stmArr);

		AccessSQL2.InsertIntoAllRow(dbid, wFrom, wTo);

		String[] altStmts = new String[2];
		String wSQLTYPE = AccessSQL2.GetTableSQLTYPE(Tbl_wk);
		if (wSQLTYPE.equals("Access")) {
			altStmts[0] = " ALTER TABLE " + wTo
					+ " ADD COLUMN [選択] TEXT(1) ";
			altStmts[1] = " update " + wTo + " set [選択] = '1' ";
			AccessSQL2.Update(altStmts);
		} else {
			altStmts[0] = " ALTER TABLE " + wTo + " ADD [選択] varchar(1) ";
			altStmts[1] = " update " + wTo + " set [選択] = '1' ";
			AccessSQL2.RunSQL2(dbid, altStmts);
		}
	}

	public int xgetSakuban(String prm1) {
		int sno = 0;
		String wSQLTYPE = AccessSQL2.GetTableSQLTYPE(TableName.sysSakuban);
		if (wSQLTYPE.equals("Access")) {
			sno = AccessSQL2.GetSakuban(prm1);
		}
		if (wSQLTYPE.equals("SQL"))
			sno = AccessSQL2.GetSakuban(prm1);
		return sno;
	}

	public String EditLIKE(String ItemName, String data) {
		String Ans = "[" + ItemName + "] LIKE @" + data + "%@";
		int i = data.indexOf("、");
		if (i > -1)
			data = data.replaceAll("、", ",");
		i = data.indexOf(",");
		if (i > -1) {
			String wk;
			String[] token = data.split(",");
			if (token.length > 0) {
				Ans = "";
				for (int j = 0; j < token.length; j++) {
					wk = ItemName + " LIKE @" + token[j] + "%@";
					if (Ans.equals(""))
						Ans = wk;
					else
						Ans = Ans + " or " + wk;
				}
				Ans = " ( " + Ans + " ) ";
			}
		}
		return Ans;
	}

	public void Proc_SystemReset(Container pane) {
		UComm.uDispMsg("出荷時状態に戻しました。", pane);
	}

	public String GetSystemEnv(String pItemName) {
		String[] clist = AccessSQL2.Get1Row(TableName.sysEnvTable, "select [値] from "
				+ TableName.sysEnvTable + " where [項目名]='" + pItemName + "' ");
		if (clist == null)
			return "";
		if (clist.length == 0)
			return "";
		return clist[0];

	}

	public void xProc_INPUT_HanyouGamen(String s) {
		String defId = getArg1(s);
		String pTbl = getArg2(s);
		String pTitle = getTitle(s);
		AccessSQL accessSql = new AccessSQL();
		String[] stmts = new String[3];
		stmts[0] = "delete from " + TableName.sysGamenDefTable + " where [定義名]='" + defId
				+ "' ";
		stmts[1] = "delete from " + TableName.sysScrn_Hyou + " where [定義名]='" + defId
				+ "' ";
		stmts[2] = "INSERT INTO "
				+ TableName.sysGamenDefTable
				+ " ( [定義名],[Title],[TYPE],[TargetTable],[ボタン定義],[単票定義],[表定義] ) VALUES ( "
				+ "'" + defId + "', '" + pTitle + "', '" + "DIALOGINPUT"
				+ "', '" + pTbl + "', 'default', '-', '-' ) ";
		accessSql.Update(stmts);
		accessSql = null;
	}

	public int CheckCreateTableStmByTbl(String pTbl, String DBID) {
		int rc = 0;
		CDbTable tb;
		String pTBL;
		String stm = "select [テーブル名] from " + pTbl;
		tb = new CDbTable(pTbl, stm, 0);
		Enumeration em = tb.oVector.elements();
		if (em.hasMoreElements()) {
			String[] v1 = (String[]) em.nextElement();
			pTBL = "[" + DBID + "~" + v1[0] + "]";
			if (AccessSQL2.ExistTable(pTBL) == 1)
				rc = 1;
		}
		tb = null;
		return rc;
	}

	public String MakeCreateTableStmByTbl(String pTbl, String DBID) {
		String Ans = "";
		String stm1 = "";
		String wk = "";
		String pkey = "";
		String item;

		CDbTable tb;
		int cnt = 0;
		String stm = "select [テーブル名], [項目名], [データ型], [サイズ], [主キー] from "
				+ pTbl + " order by [順序] ";
		tb = new CDbTable(pTbl, stm, 0);
		Enumeration em = tb.oVector.elements();
		while (em.hasMoreElements()) {
			String[] v1 = (String[]) em.nextElement();
			if (cnt == 0) {
				stm1 = "CREATE TABLE [" + DBID + "~" + v1[0] + "] ( ";
			}
			item = "[" + v1[1] + "] " + v1[2];
			if ((!v1[3].equals("")) && (!v1[3].equals("0")))
				item = item + "(" + v1[3] + ")";
			if (wk.equals(""))
				wk = item;
			else
				wk = wk + ", " + item;

			if (v1[4].equals("Y")) {
				pkey = v1[1];
			}
		}
		tb = null;
		if (!pkey.equals("")) {
			wk = wk + ", " + "PRIMARY KEY( [" + pkey + "] ) ";
		}
		Ans = stm1 + wk + ") ";
		return Ans;
	}

	public void Proc_TableMente() {
		String[] tables1;
		String[] tbl2;
		String wTable = "[_jsysTABLE]";

		AccessSQL2.DeleteTable(wTable);
		String[] stmts = new String[1];
		stmts[0] = " CREATE TABLE " + wTable
				+ " ( [テーブル名] TEXT(255), [DB] TEXT(20) ) ";
		AccessSQL2.Update(stmts);
		//Access
		tables1 = AccessSQL2.GetTableListByDB("Access", "", 0);
		String[] inserts1 = new String[tables1.length];
		int i1;
		for (i1 = 0; i1 < tables1.length; i1++) {
			inserts1[i1] = "INSERT INTO " + wTable
					+ " ( [テーブル名], [DB] ) VALUES ( '" + tables1[i1]
					+ "','" + "Access" + "') ";
		}
		AccessSQL2.Update(inserts1);
		//Derby
		tbl2 = AccessSQL2.GetTableListByDB("Derby", "", 0);
		String[] inserts2 = new String[tbl2.length];
		for (i1 = 0; i1 < tbl2.length; i1++) {
			inserts2[i1] = "INSERT INTO " + wTable
					+ " ( [テーブル名], [DB] ) VALUES ( '" + tbl2[i1] + "','"
					+ "Derby" + "') ";
		}
		AccessSQL2.Update(inserts2);
	}

	public int Proc_CreateDb_1(String s, Container Pane, Frame host, Param Prm) {
		int rc = 0;
		String f0 = System.getProperty("java.home");
		String ft = "";
		String answer = ReferDialog2(Pane, 2, f0, ft, "入力");
		if (answer.equals("")) {
			Prm.prm[0] = "";
			rc = -1;
			return rc;
		}
		Pane.repaint();
		Prm.prm[0] = answer;

		String arg1_0 = getArg1(s);
		String gtype0 = GetGamenType(arg1_0);
		proc0(s, Pane, host, Prm);
		if (gtype0.equals("CAD"))
			return rc;
		if (gtype0.equals("DIALOG"))
			return rc;
		if (gtype0.equals("DIALOGINPUT"))
			return rc;
		rc = 1;
		return rc;
	}

	public void Proc_CreateDb_2(String DbSyurui, String DbFileName,
								String ndb_id, String user, String password, Container pane) {
		System.out.println("Proc_CreateDb_2:");

		String DB_ID = DbSyurui;
		IniFile gSysgen_Ini = new IniFile("sysgen.ini");
		String UserRDB = gSysgen_Ini.get("Main", "UserRDB");
		String DB_JDBCDriver = gSysgen_Ini.get(DB_ID, "JDBCDriver");
		String DB_Url = gSysgen_Ini.get(DB_ID, "Url");
		String DB_SQLTYPE = gSysgen_Ini.get(DB_ID, "SQLTYPE");
		if (UserRDB.equals(""))
			gSysgen_Ini.setString("Main", "UserRDB", ndb_id);
		else
			gSysgen_Ini.setString("Main", "UserRDB", UserRDB + "/" + ndb_id);
		gSysgen_Ini.setString(ndb_id, "JDBCDriver", DB_JDBCDriver);
		gSysgen_Ini.setString(ndb_id, "Url", DB_Url);
		String DB_DSN = "";
		if (DbSyurui.equals("Derby")) {
			DB_DSN = DbFileName + ";create=true";
		} else {
			DB_DSN = DbFileName;
		}
		gSysgen_Ini.setString(ndb_id, "DSN", DB_DSN);
		gSysgen_Ini.setString(ndb_id, "User", user);
		gSysgen_Ini.setString(ndb_id, "Password", password);
		gSysgen_Ini.setString(ndb_id, "SQLTYPE", DB_SQLTYPE);
		gSysgen_Ini.flush();
		//DB管理テーブルに追加
		String id = AccessSQL2.MakeID(TableName.jsysDB_Connect);
		String sql = "insert into "
				+ TableName.jsysDB_Connect
				+ " ( [識別名],[JDBCDriver],[URL],[DSN],[SQLTYPE], "
				+ "[User],[Password], [ID]) " + " values ( " + "'"
				+ ndb_id + "', " + "'" + DB_JDBCDriver + "', " + "'" + DB_Url
				+ "', " + "'" + DB_DSN + "', " + "'" + DB_SQLTYPE + "', "
				+ "'" + user + "', " + "'" + password + "', " + id + " ) ";
		AccessSQL2.RunSQL(sql, TableName.jsysDB_Connect, 0);
	}

	public int Proc_CreateDb_Check(String DbFileName, String user,
								   String password, Container pane) {
		int rc = 0;
		if (DbFileName.equals("")) {
			UComm.uErrMsg("ファイル名、あるいはＤＳＮ名は省略できません。", pane);
			rc = -1;
			return rc;
		}
		if (!user.equals("")) {
			String d1 = user.substring(0, 1);
			if (UComm.isNumeric(d1)) {
				UComm.uErrMsg("ユーザ名の先頭に数字は使用できません", pane);
				rc = -1;
				return rc;
			}
		}
		return rc;
	}

	public int Proc_DbSyurui_Check(String Dbsyurui, String ndb_id, Container pane) {
		IniFile gSysgen_Ini = new IniFile("sysgen.ini");
		String RDB = gSysgen_Ini.get("Main", "RDB");
		String[] token = UComm.GetToken2(RDB, "/");
		if (token == null) {
			UComm.uErrMsg("種類が未登録です。", pane);
			return -1;
		}
		int find = 0;
		int i = 0;
		for (i = 0; i < token.length; i++) {
			if (token[i].equals(Dbsyurui)) {
				find = 1;
				break;
			}
		}
		if (find == 0) {
			UComm.uErrMsg("種類が未登録です。", pane);
			return -1;
		}
		if (ndb_id.equals("")) {
			UComm.uErrMsg("識別名は省略できません。", pane);
			return -1;
		}
		//登録名現有チェック
		String UserRDB = gSysgen_Ini.get("Main", "UserRDB");
		token = UComm.GetToken2(UserRDB, "/");
		if (token != null) {
			for (i = 0; i < token.length; i++) {
				if (token[i].equals(ndb_id)) {
					UComm.uErrMsg("識別名は既に使われています。", pane);
					return -1;
				}
			}
		}
		//Derby、Access、SQLは識別名として使用不可
		if ((ndb_id.equals("Derby")) || (ndb_id.equals("Access"))
				|| (ndb_id.equals("SQL"))) {
			UComm.uErrMsg("この識別名は使用できません。", pane);
			return -1;
		}
		return 0;
	}

	public int Proc_ConnectDb(String s, Container Pane, Frame host, Param Prm) {
		int rc = 0;
		String f0 = "c:\\temp";
		String ft = "";
		Prm.prm[0] = ReferDialog2(Pane, 2, f0, ft, "フォルダ入力");
		return rc;
	}

}
