/*
 * Printable that draws one table page per page index, reading everything through AccessSQL from
 * the page table named in sysPageMang. For each index it fetches the row with that page number and
 * takes the page table and attribute table names from it. Column widths and types come from the
 * attribute table's 項目長 and タイプ rows. It draws a frame, a row of column names, and one row per
 * record. A missing page row returns 1, the value of NO_SUCH_PAGE, which ends the job.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.text.DecimalFormat;
import java.util.Enumeration;

class MyPagePainter implements Printable {
	/**
	 * A4 in points (210 mm / 25.4 × 72). The frame runs from x 30 to 580.28 and from y 15 to
	 * 826.89.
	 */
	private static final double A4W = 595.275590551181 ;
	private static final double A4H = 841.8897637795276 ;
	private static final double A4IX = 30 ;
	private static final double A4IY = 15 ;
	private static final double A4IW = 550.275590551181 ;
	private static final double A4IH = 811.8897637795276 ;

	String sysPageMang = "jsys帳票_ページ管理" ;
	
	
        AccessSQL AccessSQL2 ;
        CProcLog CLog;
	int PageCnt = 0 ;

        public MyPagePainter() {
		     AccessSQL2 = new AccessSQL();
		     CLog = new CProcLog("");
		     PageCnt = AccessSQL2.GetRowCnt(sysPageMang);
        }
	//--------------------------------------------
	//  印刷ページ取得
	//--------------------------------------------
	
	
    public int         print( Graphics g, PageFormat fmt, int pageIndex ) {
	    
		int RowH = 15 ;
        String[] Value = null ;
        String SQL = null ;
		
		int Offset3 = 3 ;
		
		SQL = "select [タイトル], [ページテーブル], [属性テーブル] from " + sysPageMang + " where [ページ番号]=" + pageIndex ;
		Value = AccessSQL2.Get1Row(sysPageMang,SQL);
		// A null or empty row means no page with this index.
		if (Value == null) return 1 ;
		if (Value.length == 0) return 1 ;

	Graphics2D g2d = (Graphics2D)g;
	
	g2d.setColor(Color.black);	
	g2d.setFont(new Font("MS Gothic", Font.PLAIN, 10 ));

       //線の太さを変える
	BasicStroke wideStroke = new BasicStroke(1.0f);
	g2d.setStroke(wideStroke);

        // 境界線を描く
	Rectangle2D.Double rec = new Rectangle2D.Double(A4IX,A4IY,A4IW,A4IH);
	g2d.draw(rec);

	// Header text starts 5 points in from the imageable x and one row height (15) below the
	// imageable y.
	int ix = (int)fmt.getImageableX() + 5 ; 
     	int iy = (int)fmt.getImageableY() + RowH ;
	
	String PageTable = Value[1] ;
	String AttTable = Value[2] ;
	String Str = null ;

	CDbTable tb2 = new CDbTable(PageTable,"select * from " + PageTable, 0);
	
	  String[] Att =null ;
	  SQL = "select * from " +  AttTable + " where [属性名] = '項目長';" ;
	  Att = AccessSQL2.Get1Row(AttTable,SQL);
	  // Column 0 of an attribute row holds the attribute name, so widths start at index 1. For
	  // example, {"項目長","80","120"} gives ColLen {80,120}.
	  int[] ColLen = new int[Att.length - 1] ;
	  for (int j = 0; j < Att.length - 1; j++) {
		    Str = Att[j + 1] ;
		    ColLen[j] = Integer.parseInt(Str);
          }
	
	  SQL = "select * from " +  AttTable + " where [属性名] = 'タイプ';" ;
	  Att = AccessSQL2.Get1Row(AttTable,SQL);
	  String[] ColAtt = new String[Att.length - 1] ;
	  for (int j = 0; j < Att.length - 1; j++) {
		    Str = Att[j + 1] ;
		    ColAtt[j] = Str ;
          }

	  
	for(int j = 0; j < tb2.ColNum ; j++ ) {
		        g2d.drawString(tb2.ColName[j],ix,iy);
     			ix += ColLen[j] ;
	}

	
	tb2 = null ;

       //見出しの下線を描く
	BasicStroke wideStroke2 = new BasicStroke(0.5f);
	g2d.setStroke(wideStroke2);



        // Line描画
	double x1,x2 ;
	int y1,y2 ;
	x1 = A4IX ; x2 = A4IX + A4IW ;  
	y1 = iy + Offset3 ; y2 = iy+Offset3 ;    
	// The header underline sits 3 points below the text baseline and spans the full frame width.
	g2d.draw (new Line2D.Double(x1, y1, x2, y2));


     	float[] dash1 = {3.0f};

     //破線を設定する
     	BasicStroke bs = new BasicStroke(0.1f, BasicStroke.CAP_BUTT,
                     BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);
     	g2d.setStroke(bs);

	DecimalFormat exFormat1 = new DecimalFormat("###,###,###");	
	
	iy += RowH;
	CDbTable tb = new CDbTable(PageTable,"select * from " + PageTable + " ", 0);
	Enumeration em = tb.oVector.elements(); 
	while (em.hasMoreElements()) {
     		ix = (int)fmt.getImageableX() + 3 ;   
		String[] S1 = (String[])em.nextElement(); 
		double l2 = 0 ;
		for(int j = 0; j < S1.length; j++ ) {
		      // Numeric columns are grouped and right-aligned by estimating 5 points per
		      // character. For 1234567 shown as "1,234,567" (9 characters) with a width of 100, x
		      // is ix+100-45-10, which is ix+45.
		      if (ColAtt[j].equals("java.math.BigDecimal")) {
			   String v1 = exFormat1.format(Double.parseDouble(S1[j]));
		           int l = v1.length() ;
			   l2 = l*5 ;
		           int ix2 = ix+ColLen[j]-(int) l2-10;
		           g2d.drawString(v1, ix2, iy) ;
		      } else {
   		         g2d.drawString(S1[j],ix,iy);
		      }
   		     ix += ColLen[j] ;
	        }
	        // A dashed separator runs under each data row at the same 3-point offset.
	        y1 = iy + Offset3 ; y2 = iy+Offset3 ;    
	        g2d.draw (new Line2D.Double(x1, y1, x2, y2));
    		iy += RowH ;
        }
	tb = null ;
	System.out.println("MyPagePainter.print:page="+pageIndex);

	return Printable.PAGE_EXISTS ;
   }

}
