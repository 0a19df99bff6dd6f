/*
 * Holds the display and print settings for one drawing screen. These cover visibility flags, zoom
 * and extents, the on-screen offset and size, page and print-image geometry in points, margins,
 * line numbers, table font and the print service. The constructor fills in A4 portrait defaults
 * and the default printer name. copy() then carries every setting from another instance into this
 * one. It makes new objects for center and Page_Header, writes Page_Offset's x and y into this
 * instance's own Point, and shares the screen and PS references with the source.
 */
import java.awt.Point;
import java.awt.Rectangle;

import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;

public class CadGamenZokusei {
	   public String CADTableInDB = "";
	   public int CurrentLayaNo;            // ZumenEditのレイアウトNo
	   public int FaceDisp;
	   public int LenDisp;
	   public int PickDisp;
     public int PPLPDisp;
     public int HojyosenDisp;
     public int GlidDisp;
     public int JikuDisp;
     public int BantukeDisp;
     public int BhnameDisp;
     public int WDisp;
	   public double scale;
	   /**
	    * Gets its own Point in the constructor and in copy(), so moving one instance's center
	    * never moves another's.
	    */
	   public Point center;
	   // 全体画面サイズ ////////////////////////////////////////////
	   public String gZoom;
	   public double gMax_x;
	   public double gMax_y;
	   public double gMin_x;
	   public double gMin_y;
	   public double glen_x;
	   public double glen_y;
   // スクリーン/////////////////////////////////////////////////
	   public int MediaType = 0;            // 画面表示サイズ
	   public int gOffset_x;                // 画面内表示位置　ｘ
	   public int gOffset_y;                // 画面内表示位置　ｙ
	   public int sc_w;                     // 画面サイズ　Ｗ
	   public int sc_h;                     // 画面サイズ　Ｈ
	   public double zk_center_x;           // 現在表示されているサイズを決定するのは、オフサイド、ターゲットボックス
	   public double zk_center_y;           // センター座標ｘ、ｙで決定される表示範囲---ＣＲＴ範囲＝画面範囲
   // 物理デバイス/////////////////////////////////////////////////
     public String PrinterName = "";
     public String ListName = "";
     // ※ptr　＝　画面上☆１ｍｍ＝１０ポイント
     //    pt     = １７２　ｍｍ＜－＞７６３５ｐｔ　横方向　１２０ｍｍ＜－＞７２０ｐｔ　縦方向
     //    72　ｐｔ＝１インチ＝画面で約３０ｍｍ＝２８３．３ｐｔ＝１０ｍｍ
     //    zoom100%=10pt=1mm
     public double Page_W;           // 印刷用紙のサイズ A4で595.275590551181　REGの場合８４９．１３３８５８２６７７　Ｌeagl８１５．２７５９８４５１３８
     public double Page_H;           //                   841.8897637795276        516.377952755906           1022.362204724409
     public double Page_ImageW;      // 印刷イメージのサイズ A4で550.275590551181　REGの場合８１９．９６０６２４６０１５　Ｌeagl７８８．３４６４５６７０１７
     public double Page_ImageH;      //                   811.8897637795276        480.377952755906           986.362204724409
     public double Page_ImageX;      // 印刷イメージの開始位置　Ｘ
     public double Page_ImageY;      //                        Ｙ
     public int Page_Orientation;    // 1-ポートレート 2-ランドスケープ
     public String PrintQuality = "";// 印刷モー品質　draft normal high
     public String PrintColor = "";     // カラーもーど
     public int PageCopy;            // 印刷部数
     public double Page_scale;          // 縮尺
     /**
      * Must stay non-null, because copy() writes into its x and y instead of replacing the object;
      * the constructor creates it for that reason.
      */
     public Point Page_Offset;          // オフセット、中心位置
     public int Page_MaxRow;
     public double Page_RowH;
     public double Page_X;
     public double Page_Y;
     public String Page_MediaType = "";
     public int startpage;
     public int endpage;
	   public boolean printall;              // true 全図、falseウインドウの内容を印刷
	   public int yohaku_ue;
	   public int yohaku_shita;
	   public int yohaku_hidari;
     public int yohaku_migi;
	   
	   public int SenLineNo;
	   public int HojyosenLineNo;
     public int SunpousenLineNo;
     public int JikuLineNo;
	   
	   public String PrintParm = "";  // 自動印刷のＯＰＴ
	   /**
	    * Default A4 portrait page and print image in points. The image starts 30 from the left and
	    * 15 from the top. Its width 550.28 is 595.28 minus 45 and its height 811.89 is 841.89
	    * minus 30, which leaves 15 on the right and 15 at the bottom.
	    */
	   private static final double A4W = 595.275590551181; 	
	   private static final double A4H = 841.8897637795276; 
	   private static final double A4IX = 30; 	
	   private static final double A4IY = 15; 	
	   private static final double A4IW = 550.275590551181; 	
	   private static final double A4IH = 811.8897637795276; 
	   
    public double phi;               // 画面のｘ軸の傾き　直角座標系 画面右横が０度
    public double theta;             // 画面のｙ軸の傾き　右横から上へ９０度
    public double rz;                // 画面のｚ軸の傾き　上が０度
    /**
     * copy() assigns this reference directly, so both instances then share the same Rectangle
     * object.
     */
    public Rectangle screen;         // ＣＲＴサイズ - 無回転時　画面サイズと一致
    
    public String Hyou_FontName = "";
    public String Hyou_FontStyle = "";
    public int Hyou_FontSize = 0;
    public int Hyou_RowKankakue = 0;
    public String Page_Header[];
    public int Datatype;         // 1-寸法　2-加重移動平均　3-原点

    public int PrintDialogPass;  // 印刷用紙ダイアログのパス
    /**
     * Null until assigned elsewhere; copy() replaces it only when the source holds one.
     */
    public PrintService PS;

    /**
     * Neither the constructor nor copy() sets this field, so it keeps whatever value was assigned
     * to this instance directly.
     */
    public PrintRequestAttributeSet aset;

	   /**
	    * A -1 layout number means no layout is selected yet; the display flags and angles keep
	    * Java's default of zero.
	    */
	   public CadGamenZokusei(){
		   CADTableInDB = "";
		   CurrentLayaNo = -1;
		   MediaType = 0;
		   gZoom = "";
		   gOffset_x = 20;
		   gOffset_y = 125;
		   // Each new instance asks CUPrint.GetDefPrinteName() for the printer name, so it starts
		   // from whatever default that call reports at construction time.
		   PrinterName = CUPrint.GetDefPrinteName();
		   ListName = "";
		   PageCopy = 1;
	        Page_W = A4W;
	        Page_H = A4H;
	        Page_ImageW = A4IW;
	        Page_ImageH = A4IH;
	        Page_ImageX = A4IX;
	        Page_ImageY = A4IY;
		   Page_Orientation = 1;
		   PrintQuality = "normal";
		   PrintColor = "color";
		   Page_MaxRow = 0;
       // Both points are created here so that copy() can write into Page_Offset and copy a
       // non-null center from any constructed instance.
       center = new Point(0,0);
       Page_Offset = new Point(0,0);
       Datatype = 0;
       
       
       PrintDialogPass = 0;
        Page_RowH = 15;
        // Uses the same 30 and 15 as the default image origin A4IX and A4IY.
        Page_X = 30;
        Page_Y = 15;
		   Hyou_FontName = "ＭＳ 明朝";
		   Hyou_FontStyle = "PLAIN";
		   Hyou_FontSize = 12;
		   Hyou_RowKankakue = 0;
		   Page_MediaType = "A4";
		   startpage = 1;
		   endpage = 1;
		   printall = true;
		   // All four margins start at zero.
		   yohaku_ue = yohaku_shita = yohaku_hidari = yohaku_migi = 0;
	   }
	   
	   // 設定をコピー
	   public void copy(CadGamenZokusei fromCZ){
		   // fromCZ must be non-null, because every line reads from it.
		   CADTableInDB = fromCZ.CADTableInDB;
		   CurrentLayaNo = fromCZ.CurrentLayaNo;
		   FaceDisp = fromCZ.FaceDisp;
		   LenDisp = fromCZ.LenDisp;
		   PickDisp = fromCZ.PickDisp;
		   PPLPDisp = fromCZ.PPLPDisp;
		   HojyosenDisp = fromCZ.HojyosenDisp;
		   GlidDisp = fromCZ.GlidDisp;
		   JikuDisp = fromCZ.JikuDisp;
		   BantukeDisp = fromCZ.BantukeDisp;
		   BhnameDisp = fromCZ.BhnameDisp;
		   WDisp = fromCZ.WDisp;
		   
		   scale = fromCZ.scale;
		   // A new Point is built from the source's values, so the two centers stay independent
		   // afterwards.
		   center = new Point(fromCZ.center);
		   
		   // 全体画面サイズ ////////////////////////////////////////////
		   gZoom = fromCZ.gZoom;
		   gMax_x = fromCZ.gMax_x;
		   gMax_y = fromCZ.gMax_y;
		   gMin_x = fromCZ.gMin_x;
		   gMin_y = fromCZ.gMin_y;
		   glen_x = fromCZ.glen_x;
		   glen_y = fromCZ.glen_y;
		   
		   // スクリーン/////////////////////////////////////////////////
		   MediaType = fromCZ.MediaType;            // 画面表示サイズ
		   gZoom = fromCZ.gZoom;                // 拡大縮小率
		   gOffset_x = fromCZ.gOffset_x;
		   gOffset_y = fromCZ.gOffset_y;
		   sc_w = fromCZ.sc_w;
		   sc_h = fromCZ.sc_h;
		   zk_center_x = fromCZ.zk_center_x;
		   zk_center_y = fromCZ.zk_center_y;
		   
		   // 物理デバイス/////////////////////////////////////////////////
	     PrinterName = fromCZ.PrinterName;
	     Page_W = fromCZ.Page_W;
	     Page_H = fromCZ.Page_H;
	     Page_ImageW = fromCZ.Page_ImageW;
	     Page_ImageH = fromCZ.Page_ImageH;
	     Page_ImageX = fromCZ.Page_ImageX;
	     Page_ImageY = fromCZ.Page_ImageY;
		   Page_Orientation = fromCZ.Page_Orientation;
		   PrintQuality = fromCZ.PrintQuality;
		   PrintColor = fromCZ.PrintColor;
		   PageCopy = fromCZ.PageCopy;
		   Page_scale = fromCZ.Page_scale;
		   // Values go into this instance's existing Point, which therefore must be non-null, as
		   // must the source's Page_Offset.
		   Page_Offset.x = fromCZ.Page_Offset.x;
		   Page_Offset.y = fromCZ.Page_Offset.y;
		   
		   SenLineNo = fromCZ.SenLineNo;
		   HojyosenLineNo = fromCZ.HojyosenLineNo;
		   SunpousenLineNo = fromCZ.SunpousenLineNo;
		   JikuLineNo = fromCZ.JikuLineNo;
		   phi = fromCZ.phi;
		   theta = fromCZ.theta;
		   rz = fromCZ.rz;
		   screen = fromCZ.screen;
		   
	     PrintParm = fromCZ.PrintParm; // 自動印刷のＯＰＴ
	     // When the source has no header, this instance keeps its previous header array. Because
	     // Java strings are immutable, the element-by-element copy fully separates the two arrays.
	     if(fromCZ.Page_Header != null){
	    	Page_Header = new String[fromCZ.Page_Header.length];
	    	for(int i = 0; i < fromCZ.Page_Header.length; i++) Page_Header[i] = fromCZ.Page_Header[i];
	     }
	     Datatype = fromCZ.Datatype;

	     PrintDialogPass = fromCZ.PrintDialogPass;
	     // A null source service never clears a service this instance already holds.
	     if(fromCZ.PS != null) PS = fromCZ.PS;
	     Page_MaxRow = fromCZ.Page_MaxRow; 
	     ListName = fromCZ.ListName;
	     Page_RowH = fromCZ.Page_RowH;
	     
		  Page_X = fromCZ.Page_X;
		  Page_Y = fromCZ.Page_Y; 
		  Hyou_FontName = fromCZ.Hyou_FontName;
		  Hyou_FontStyle = fromCZ.Hyou_FontStyle;
		  Hyou_FontSize = fromCZ.Hyou_FontSize;
		  Hyou_RowKankakue = fromCZ.Hyou_RowKankakue;
	     Page_MediaType = fromCZ.Page_MediaType;
	     startpage = fromCZ.startpage;
	     endpage = fromCZ.endpage;
		  printall = fromCZ.printall;
		  yohaku_ue = fromCZ.yohaku_ue;
		  yohaku_shita = fromCZ.yohaku_shita;
		  yohaku_hidari = fromCZ.yohaku_hidari;
		  yohaku_migi = fromCZ.yohaku_migi;
	   }


}
