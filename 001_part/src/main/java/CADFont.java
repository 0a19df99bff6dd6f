/*
 * Loads font, line-style and arrow definitions from three database tables in the constructor, into
 * lists indexed by their stored numbers, and hands them out through getFont, getLine and getArrow.
 * For each table it first asks for the highest number, fills the list with that many plus one
 * default entries, then overwrites the slots whose numbers appear in the rows read. The getters
 * print an error and return a fresh default when the number is past the end of the list.
 */
import java.awt.Font;
import java.util.ArrayList;
import java.util.Enumeration;

class CADFont{   //フォント
  /**
   * Each list position equals the record's number column, so entries are looked up by position
   * rather than searched.
   */
  ArrayList array_cadfont;
  ArrayList array_cadline;
  ArrayList array_cadarrow;
  public CADFont(){
    CTableName TableName = new CTableName();
	array_cadfont = new ArrayList();

	// フォント取得
	int style=0;
	AccessSQL AccessSQL0 = new AccessSQL();
	int cnt=0;
	String sql = new StringBuffer("select MAX([フォント番号]) from ")
					.append(TableName.jsysCAD_Font).append(" ").toString();
	// MAX over an empty table comes back as null in column 0, which skips the block and leaves the
	// list empty.
	String[] MAX = AccessSQL0.Get1Row(TableName.jsysCAD_Font, sql);
	if (MAX[0] != null) {
		// Example: a highest font number of 3 gives cnt 4, so slots 0 to 3 exist and set(3, ...)
		// below stays in range.
		cnt = Integer.parseInt(MAX[0]) + 1;
		for(int i=0; i<cnt; i++){
          // Placeholders keep numbers missing from the table usable; with rows only for 0 and 2,
          // slots 1 and 3 stay as this 10-point plain font.
          array_cadfont.add(new Font("MS Gothic", Font.PLAIN, 10)); // ダミーデータ作成
		}
		String sql2 = new StringBuffer("select [フォント番号], [フォント名], [style], [size] from ")
										.append(TableName.jsysCAD_Font).append(" ").toString();
		CDbTable tb = new CDbTable(TableName.jsysCAD_Font, sql2, 0);
		Enumeration em = tb.oVector.elements();
		for (; em.hasMoreElements() ;) {
			String[] S1 = (String[])em.nextElement();
			// The stored style integer goes straight into the Font constructor, where Font.PLAIN
			// is 0.
			style = Integer.parseInt(S1[2]);
			// set replaces by position, and cnt came from MAX of this same column, so no row
			// number exceeds cnt-1.
			array_cadfont.set(Integer.parseInt(S1[0]), new Font(S1[1], style, Integer.parseInt(S1[3])));
		}
  		tb = null;
	}

	// ライン取得
	int lineno   = 0;
	float width  = 0;
	int cap      = 0;
	int join     = 0;
	float miterlimit = 0;
	String dash      = "";
	float dash_fphase = 0;
	int color         = 0;
	int ppktype       = 0;
	int lpktype       = 0;
	array_cadline = new ArrayList();
	cnt=0;
	sql = new StringBuffer("select MAX([ライン番号]) from ").append(TableName.jsysCAD_Line).append(" ").toString();
	MAX = AccessSQL0.Get1Row(TableName.jsysCAD_Line, sql);
	// Same two-step scheme as fonts: placeholders sized from MAX, then overwritten by the ライン番号
	// column.
	if (MAX[0] != null) {
		cnt = Integer.parseInt(MAX[0]) + 1;
		for(int i=0; i<cnt; i++){
		  lineno   = i;
		  // Placeholder line values match the ones getLine builds for out-of-range numbers.
		  width    = (float)0.5;
		  cap      = 0;
		  join     = 0;
		  miterlimit = (float)1.0;
		  dash      = "";
		  dash_fphase = (float)0.0;
		  color         = 0;
		  ppktype       = 0;
		  lpktype       = 0;
		  array_cadline.add(new CADLine(lineno, width, cap, join,
				          miterlimit, dash, dash_fphase, color, ppktype, lpktype));
		}
		String sql3 = new StringBuffer("select [ライン番号],[width],[cap],[join],[mitterlimit],[dash],[dash_fphase],[color],[pp形状番号],[lp形状番号] ")
						.append(" from ").append(TableName.jsysCAD_Line).append(" ").toString();
			CDbTable tb = new CDbTable(TableName.jsysCAD_Line, sql3, 0);
			Enumeration em = tb.oVector.elements();
			for (; em.hasMoreElements() ;) {
				String[] S1 = (String[])em.nextElement();
				lineno       = Integer.parseInt(S1[0]);
				width        = Float.parseFloat(S1[1]);
				cap          = Integer.parseInt(S1[2]);
				join         = Integer.parseInt(S1[3]);
				miterlimit   = Float.parseFloat(S1[4]);
				// dash is kept as the raw column text; it is not parsed here.
				dash         = S1[5];
				dash_fphase  = Float.parseFloat(S1[6]);
				color        = Integer.parseInt(S1[7]);
				ppktype      = Integer.parseInt(S1[8]);
				lpktype      = Integer.parseInt(S1[9]);

				array_cadline.set(lineno, new CADLine(lineno, width, cap, join,
						miterlimit, dash, dash_fphase, color, ppktype, lpktype));
			}
	        tb = null;
    }

    // 矢印
	int    arrowno      =0; //	[矢印番号]
	float  L            =0; //	[L]
	float  W            =0; //	[W]
	int    FILL         =0; //	[FILL]
	int    P1           =0; //	[P1]
	int    P2           =0; //	[P2]
	int    P3           =0; //	[P3]

	array_cadarrow = new ArrayList();
	cnt=0;
	sql = new StringBuffer("select MAX([矢印番号]) from ").append(TableName.jsysCAD_Arrow).append(" ").toString();
	MAX = AccessSQL0.Get1Row(TableName.jsysCAD_Arrow, sql);
	// Arrows follow the same scheme, with every size and point field of a placeholder set to 0.
	if (MAX[0] != null) {
		cnt = Integer.parseInt(MAX[0]) + 1;
		for(int i=0; i<cnt; i++){
			arrowno = i;
			L = 0; W = 0; FILL = 0; P1 = 0; P2 = 0; P3 = 0;
		  	array_cadarrow.add(new CADArrow(arrowno, L, W, FILL, P1, P2, P3));
		}
		String sql3 = new StringBuffer("select [矢印番号],[L],[W],[FILL],[P1],[P2],[P3] from ").append(TableName.jsysCAD_Arrow)
						.toString();
		CDbTable tb = new CDbTable(TableName.jsysCAD_Arrow, sql3, 0);
		Enumeration em = tb.oVector.elements();
		for (; em.hasMoreElements() ;) {
			String[] S1 = (String[])em.nextElement();
			arrowno = Integer.parseInt(S1[0]);
			L       = Float.parseFloat(S1[1]);
			W 		= Float.parseFloat(S1[2]);
			FILL    = Integer.parseInt(S1[3]);
			P1 		= Integer.parseInt(S1[4]);
			P2 		= Integer.parseInt(S1[5]);
			P3 		= Integer.parseInt(S1[6]);
			array_cadarrow.set(arrowno, new CADArrow(arrowno, L, W, FILL, P1, P2, P3));
		}
	    tb = null;
    }
    // Released only after all three sections, since each one reuses this helper.
    AccessSQL0 = null;
  }
  public Font getFont(int fno){
	int m  = array_cadfont.size();
    Font ft;
	// Any fno at or past the list size, including every fno on an empty list, gets a new default
	// font.
	if (m==0 || m<= fno){ //要素数以上
       ft = new Font("MS Gothic", Font.PLAIN, 10);
	   System.out.println("CADLine getFont:Error");
	}else{
	   ft = (Font)array_cadfont.get(fno);
	}
    return ft;
  }

  public CADLine getLine(int fno){
	int m  = array_cadline.size();
    CADLine ft;
	// In-range numbers return the stored CADLine itself, so changes to its public fields are seen
	// by later callers; out-of-range numbers get a fresh default.
	if (m==0 || m<= fno){ //要素数以上
	  int   lineno      = 0;
	  float width       = (float)0.5;
	  int   cap         = 0;
	  int   join        = 0;
	  float miterlimit  = (float)1.0;
	  String dash       = "";
	  float dash_fphase = (float)0.0;
	  int   color       = 0;
	  int   ppktype     = 0;
	  int   lpktype     = 0;

      ft = new CADLine(lineno, width, cap, join,
    		           miterlimit, dash, dash_fphase, color, ppktype, lpktype);
	  System.out.println("CADLine getLine:Error FontNo="+fno);
	}else{
	   ft = (CADLine)array_cadline.get(fno);
	}
    return ft;
  }

  public CADArrow getArrow(int fno, CadGamenZokusei CZ){
    int    arrowno    = 0; //	[矢印番号]
    float  L          = 0; //	[L]
    float  W          = 0; //	[W]
    int    FILL       = 0; //	[FILL]
    int    P1         = 0; //	[P1]
    int    P2         = 0; //	[P2]
    int    P3         = 0; //	[P3]

	int m  = array_cadarrow.size();
    CADArrow ft;
	// The all-zero fallback matches the placeholders built in the constructor.
	if (m==0 || m<= fno){ //要素数以上
      ft = new CADArrow(arrowno, L, W, FILL, P1, P2, P3);
	  System.out.println("CADLine getArrow:Error");
	}else{
	   ft = (CADArrow)array_cadarrow.get(fno);
	}
    return ft;
  }
}
