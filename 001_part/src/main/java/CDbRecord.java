/*
 * Runs a query through CDbTable and keeps only its first row as a map from column name to value.
 * GetValue looks up one column, and GetAll returns all the values.
 */
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

public class CDbRecord {
HashMap      RecordMap;

String TergetTable;     //処理対象テーブル
int ocnt;
String gWhere;

  public CDbRecord(String pTbl, String sql ){

    RecordMap = new HashMap();
	TergetTable = "";
	ocnt = 0;
	gWhere = "";

    TergetTable = pTbl;

	CDbTable tb = new CDbTable(TergetTable, sql, 0 );
	for (Enumeration em = tb.oVector.elements(); em.hasMoreElements() ;) {
	  ocnt++;
	  String[] S1 = (String[])em.nextElement();
	  for (int i=0;i< S1.length; i++){
		RecordMap.put(tb.ColName[i], S1[i]);
	  }
	  // Only the first row is stored, so ocnt ends as 0 or 1, and an empty result leaves the map
	  // empty.
	  break;
	}
    tb = null;
  }
  public String GetValue(String pKey){
    String str = "";
    Object obj;
    obj = RecordMap.get(pKey);
    if (obj == null){
      // Unknown column names give "" rather than null.
      return "";
    }else{
      str = obj.toString();
      return str;
    }
  }

	public String[] GetAll() {

		int i = 0;
		String[] Ans;

		// Values come back in HashMap key order, not in the query's column order.
		Ans = new String[RecordMap.size()];

		Iterator it = RecordMap.keySet().iterator();

		for (; it.hasNext() ;) {
			Object obj = it.next();
			Ans[i] = (String)RecordMap.get(obj);
			i++;
		}
        return Ans;
  }
}
