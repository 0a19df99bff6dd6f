/*
 * Loads every name/value pair from one environment table into a map at construction. The table is
 * chosen by type and filtered by an optional clause. GetEnvValue then serves lookups from memory,
 * returning "" for unknown names.
 */
import java.util.Enumeration;
import java.util.HashMap;

public class CEnv {
CTableName TableName;
HashMap      EnvMap;
String TergetTable;     //処理対象テーブル
int ocnt;
String gWhere;

  public CEnv(String pType, String pWhere ){
	TableName = new CTableName();
    EnvMap = new HashMap();
	TergetTable = "";
	ocnt = 0;
	gWhere = "";
	// "cad" and "db_tool" pick their own tables; any other type, including "", uses sysEnvTable.
	if (pType.equals("cad")){
	  TergetTable = TableName.jsysCAD_Env;
	}else if (pType.equals("db_tool")){
	  TergetTable = TableName.jsysDB_Env;
	}else{
       TergetTable = TableName.sysEnvTable;
	}
	gWhere = pWhere;
	GetEnvAll(); //全環境取得
  }

	private void GetEnvAll(){
	  // pWhere is appended verbatim after the table name, so it must be a complete clause or "".
	  // Duplicate names keep the last row read.
	  String sql = new StringBuffer("select [項目名], [値] from ").append(TergetTable).append(" ").append(gWhere).toString();
	  CDbTable tb = new CDbTable(TergetTable , sql, 0);
	  for (Enumeration em = tb.oVector.elements(); em.hasMoreElements() ;) {
		ocnt++;
		String[] S1 = (String[])em.nextElement();
		EnvMap.put(S1[0], S1[1]);
	  }
	  tb = null;
	}

  public String GetEnvValue(String pKey){
    String str = "";
    Object obj;
    obj = EnvMap.get(pKey);
    if (obj == null){
      return "";
    }else{
      str = obj.toString();
      return str;
    }
  }
}
