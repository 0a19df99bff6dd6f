/*
 * Printing helpers for tables and CAD drawings: they list print services by display name, turn a
 * DefaultTableModel into a list of string rows, cut that list into pages, draw a page onto a
 * Graphics2D, and read page layout from the print dialogs into a CadGamenZokusei. The row list, as
 * built by WritePrintDataFromTableModele, begins with three title rows (column names, attribute
 * type names, column widths as text), and GetPageofTableModelData and drawTableModel both rely on
 * that layout. Page geometry flows one way: GetPrintProp or xGetPrintProp store the chosen sizes
 * and origin in the CadGamenZokusei, and the draw methods read Page_X, Page_Y, Page_RowH and the
 * image size back from it. The instance methods share one AccessSQL field for the page management
 * table.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.util.ArrayList;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.swing.table.DefaultTableModel;

public class CUPrint {
    
    /**
     * A4 paper size in points (1/72 inch), used only by Print().
     */
    final static private double A4W	= 595.275590551181, // Ａ４用紙の横幅
                                A4H	= 841.8897637795276;	// Ａ４用紙の高さ
    /**
     * Imageable area inside the A4 sheet: the width leaves 595.28 - 550.28 = 45 points (30 left
     * plus 15 right), and the height leaves 841.89 - 811.89 = 30 points (15 top plus 15 bottom).
     */
    final static private double A4IX	= 30.0,
                                A4IY	= 15.0,
                                A4IW	= 550.275590551181,
                                A4IH	= 811.8897637795276;
    
    /**
     * Bracketed table name spliced into both the DELETE and INSERT statements below.
     */
    String sysPageMang = "[jsys帳票_ページ管理]";
    /**
     * Assigned only in PageMng_Clear, so PageMng_Clear must run on this instance before
     * PageMng_Add, or the field is still null.
     */
    AccessSQL AccessSQL1;
    
    /**
     * Returns one display name per print service that accepts a GIF input stream, in lookup order;
     * an empty array if none match.
     */
    public static String[] GetPrinteName(){ 
        
      //プリンタサービスの配列の取得 
          DocFlavor flv = DocFlavor.INPUT_STREAM.GIF;//サポートするフレーバーの指定 
          PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();//PrintRequestAttributeSetのインタフェース 

          // The same flavor and empty attribute set are used in GetPrintService, so every name
          // returned here can be resolved back there.
          PrintService[] psvs = PrintServiceLookup.lookupPrintServices(flv, aset); 

        String[] Ans4 = new String[psvs.length];
        for(int j =0; j < psvs.length; j++){
            String S1;
            
            //「xxx: 名前」形式から名前部分を取り出す
            String wk = psvs[j].toString();
            // For a toString of "abc: Foo", indexOf gives 3 and substring(5) gives "Foo", skipping
            // the colon and the following space; a colon at index 0 or no colon keeps the whole
            // string.
            int i = wk.indexOf(":");
            if(i > 0){
                S1 = wk.substring(i + 2);
                
            } else {
                S1 = wk;
            }
            Ans4[j] = S1;            
        }
        return Ans4;
    }
    
    
    /**
     * Returns "" when the platform reports no default printer; the name is cut from toString the
     * same way as in GetPrinteName.
     */
    public static String GetDefPrinteName(){ 
        
        
        PrintService Defpsvs = PrintServiceLookup.lookupDefaultPrintService();       
        String S1;
        
        if(Defpsvs == null){
            return "";
        }
        String wk = Defpsvs.toString();
        int i = wk.indexOf(":");
        if(i > 0){
            S1 = wk.substring(i + 2);
            
        } else {
            S1 = wk;
        }
     
        return S1;
    }
    
    
    /**
     * Debug dump to standard output of the default service, its attributes and its supported
     * flavors.
     */
    public static void DispDefaultPrintService(){ 
           PrintService myDefService = PrintServiceLookup.lookupDefaultPrintService(); 
           System.out.println("Default Print service is "+myDefService); 

           PrintServiceAttributeSet myAset = myDefService.getAttributes(); 
           //myDefServiceの全属性の取得
           Attribute[] attr = myAset.toArray(); 
           int loop = attr.length; 
           
           System.out.println("My Attributes set:"); 
           for(int i=0; i<attr.length;i++){ 
               System.out.println(attr[i].getName() + ":   "  + attr[i]); 
               
           } 
            //サポートするフレーバーの取得
           DocFlavor[] myFlavors = myDefService.getSupportedDocFlavors(); 
           loop = myFlavors.length; 
           for(int i=0; i<myFlavors.length; i++){ 
               DocFlavor flavor = myFlavors[i]; 
               System.out.println("toString:     "+flavor.toString()); 
           } 
       
    }
    
    
    /**
     * Linear search comparing each service's cut display name with pName exactly; returns null
     * when nothing matches.
     */
    public static PrintService GetPrintService(String pName){ 
           //プリンタ名からプリンターサービスを返す。
        //プリンタサービスの配列の取得 
          DocFlavor flv = DocFlavor.INPUT_STREAM.GIF;//サポートするフレーバーの指定 
          PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();//PrintRequestAttributeSetのインタフェース 

          PrintService[] psvs = PrintServiceLookup.lookupPrintServices(flv, aset); 

        for(int j =0; j < psvs.length; j++ ){
            String S1;
            
            String wk = psvs[j].toString();
            int i = wk.indexOf(":");
            if(i > 0){
                S1 = wk.substring(i + 2);
                
            } else {
                S1 = wk;
            }
            
            if(S1.equals(pName)){
                return psvs[j];
            }
            
        }
        return null;
    }
    
    
    
     /**
      * Fills array_pplp in place: it is cleared, then the three title rows are added, then one
      * String[] per model row in model order.
      */
     public static void WritePrintDataFromTableModele(ArrayList array_pplp, CadGamenZokusei CZ, DefaultTableModel model, String[] ColName, String[] ColAtt, String[] ColLen){
        
        int      i, j, k, cnt;
        
        // タイトル部：表頭(ColName)，属性(ColAtt)，列長(ColLen)
        array_pplp.clear();
        array_pplp.add(ColName);
        array_pplp.add(ColAtt);
        array_pplp.add(ColLen);
        
        for(cnt=0,  i=0; i < model.getRowCount(); i++, cnt++){
            String[] Value = new String[model.getColumnCount()];
            for(j=0; j < model.getColumnCount(); j++){
                // The cast requires every cell to be a String or null; any other cell type throws
                // ClassCastException.
                String v1 = (String)model.getValueAt(i, j);
                UComm.EditDatabyAtt(v1, ColAtt[j]);
                Value[j] = v1;
            }
            // ColAtt is indexed by model column, so it needs at least getColumnCount() entries.
            array_pplp.add((Object[])Value);
        }
    }
    
     
     
     //pArray_pplpの中からページ単位のデータを抜き出す。
     public static ArrayList GetPageofTableModelData(ArrayList pArray_pplp, CadGamenZokusei pCZ, int page){

        // Result keeps the three title rows and then only the data rows that belong to the given
        // 1-based page.
        ArrayList ans = new ArrayList();
        
        int Start, End;
        
        // 先頭3行はタイトル部なので、データ行はその後ろから数える
        Start   = (page -1)  * (pCZ.Page_MaxRow) + 1 + 3;   
        End     = (page)     * (pCZ.Page_MaxRow) + 3;

        int k = pArray_pplp.size();
        for(int i = 0; i < k; i++){
            String row[] = (String[])pArray_pplp.get(i);
            int j = i + 1;
            
            if(j == 1)                 ans.add(row);
            if(j == 2)                 ans.add(row);
            if(j == 3)                 ans.add(row);
            if(j >= Start){
                // Rows are in order, so the first position past End ends the scan early.
                if(j > End)            return ans;
                ans.add(row);
            }
        }        
        return ans;
    }
     
     
     
    /**
     * Grows the bounding box in CZ to include (x, y), then recomputes its lengths and center from
     * the new extremes; for min 0 and max 10 the center becomes 5.
     */
    public static void xWritePrintData_CompMaxMin(CadGamenZokusei CZ, double x, double y){
        
        if(CZ.gMax_x < x)    CZ.gMax_x = x;
        if(CZ.gMax_y < y)    CZ.gMax_y = y;
        if(CZ.gMin_x > x)    CZ.gMin_x = x;
        if(CZ.gMin_y > y)    CZ.gMin_y = y;
        
        CZ.glen_x      = (CZ.gMax_x - CZ.gMin_x) * 1.0;
        CZ.glen_y      = (CZ.gMax_y - CZ.gMin_y) * 1.0;
        
        CZ.zk_center_x = CZ.gMin_x + (CZ.glen_x/2);
        CZ.zk_center_y = CZ.gMin_y + (CZ.glen_y/2);
    }

        
    public static void Proc_PrintPreview(CadGamenZokusei CZ, ArrayList array_pplp, Frame host){
        
        System.out.println("CUPrint.Proc_PrintPreview:");
        // CZ is copied before MediaType is changed and copied back afterwards, so the caller's CZ
        // keeps its values once the preview constructor returns.
        CadGamenZokusei save_CZ = new CadGamenZokusei();
        save_CZ.copy(CZ);        
        CZ.MediaType = 2;        
        
        FPrintPreview ViewRet = new FPrintPreview("Fprintpreview", CZ, array_pplp, host);
        
        CZ.copy(save_CZ);        

    }
    
    
    /**
     * Paints one page of a row list shaped like GetPageofTableModelData output: header lines, then
     * a column-name row, then data rows, each line Page_RowH lower than the last.
     */
    public static void drawTableModel(Graphics2D g2d, CadGamenZokusei pCZ, ArrayList array_pplp) {
        
        g2d.setPaint(Color.white);
        // Whole page is filled white first so a reused graphics context shows nothing from a
        // previous page.
        Rectangle2D rect = new Rectangle2D.Double(0, 0, pCZ.Page_W, pCZ.Page_H);
        g2d.fill(rect);    //背景
            
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING , RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        
       
        int i = 0, j = 0;
        int Offset2 = 10;
        int Offset3 = 3;
        
        //領域a       外枠
        BasicStroke wideStroke0 = new BasicStroke(1.0f);
        g2d.setStroke(wideStroke0); //太さを指定
               
        g2d.setPaint(Color.black);
        // Frame around the imageable area, shifted one unit right and one unit narrower.
        g2d.draw(new Rectangle2D.Double(( (int)pCZ.Page_X ) +1,  (int) pCZ.Page_Y,  ((int)pCZ.Page_ImageW) -1,  (int)pCZ.Page_ImageH));     
  
        
        Point PrintPos = new Point((int)pCZ.Page_X + Offset2, (int)pCZ.Page_Y + (int)pCZ.Page_RowH);
            
        g2d.setPaint(Color.black);
        int istyle = 0;
        // Any style string other than these four leaves istyle at 0, which is Font.PLAIN.
        if(pCZ.Hyou_FontStyle.equals("PLAIN"))          { istyle = Font.PLAIN;}
        if(pCZ.Hyou_FontStyle.equals("ITALIC"))         { istyle = Font.ITALIC;}
        if(pCZ.Hyou_FontStyle.equals("BOLD"))           { istyle = Font.BOLD;}
        if(pCZ.Hyou_FontStyle.equals("ITALIC+BOLD"))    { istyle = Font.ITALIC+Font.BOLD;}
        
        Font font1 = new Font(pCZ.Hyou_FontName, istyle, pCZ.Hyou_FontSize);
        g2d.setFont(font1);       
      
        // Left edge of the text, restored at the start of each data row.
        Point save_PrintPos = new Point(PrintPos.x, PrintPos.y);

        //「-scale」
        for(i = 0; i < pCZ.Page_Header.length; i++){
            // A "-scale" header entry is replaced by the reciprocal of Page_scale; a scale of 0.01
            // prints as 1/100 (formatted by UComm.EditNumeric).
            if(pCZ.Page_Header[i].equals("-scale")){                
                double wScale = 0;         
                wScale = pCZ.Page_scale;
                double d5 = 1 / wScale;  
                String wk =  "書面縮尺: 1/" + UComm.EditNumeric(d5);
                g2d.drawString(wk, PrintPos.x, PrintPos.y);
            } else {
                g2d.drawString(pCZ.Page_Header[i], PrintPos.x, PrintPos.y);             
            }
            PrintPos.y += (int)pCZ.Page_RowH;
        }
        
        //【タイトル行】        
        String[]    ColName =   (String[])array_pplp.get(0);
        String[]    ColAtt  =   (String[])array_pplp.get(1);
        String[]    sColLen  =   (String[])array_pplp.get(2);
        
        int[]       ColLen = new int[ColName.length];
        
        
        for(j=0; j < ColName.length; j++){
            // Widths are stored as text in the third title row; a non-numeric entry throws
            // NumberFormatException.
            ColLen[j] = Integer.parseInt(sColLen[j]);
        }
        
          
        for(j=0; j < ColName.length; j++){
            
            g2d.drawString(ColName[j], PrintPos.x, PrintPos.y);  
            
            // Each column advances by its width plus a 10-unit gap; the data loop uses the same
            // step so cells line up under their names.
            PrintPos.x = PrintPos.x + ColLen[j] + Offset2;

        }
        
        //【罫線】
        BasicStroke wideStroke2 = new BasicStroke(0.5f);
        g2d.setStroke(wideStroke2); //太さを指定
        float[] dash1 = {3.0f};
        BasicStroke bs = new BasicStroke(0.1f, BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,10.0f, dash1, 0.0f);
        g2d.setStroke(bs);
        PrintPos.y += (int)pCZ.Page_RowH;
       
       //【データ行】
        String cell = "";
       
        int m = array_pplp.size();        
        // Index 3 skips the three title rows.
        for(i = 3; i < m; i++){
            
            String S1[] = (String[])array_pplp.get(i);
            
            PrintPos.x = save_PrintPos.x;
            
            for(j = 0; j < S1.length; j++){
                // A null cell is left blank, but x still advances below so later columns stay
                // aligned.
                if(S1[j] != null){
                    cell = UComm.EditDatabyAtt(S1[j], ColAtt[j]);

                    // String and Timestamp columns are left-aligned; every other attribute is
                    // right-aligned.
                    if(ColAtt[j].equals("java.lang.String") || ColAtt[j].equals("java.sql.Timestamp")){
                        g2d.drawString(cell, PrintPos.x, PrintPos.y);
                    } else {
                        //右寄せ
                        int l = cell.length();
                        // Width is estimated at 5 units per character: at x 40, width 80 and a
                        // 4-character cell, ix2 = 40 + 80 - 20 - 10 = 90.
                        double l2 = l * 5;
                        int ix2 = (int) (PrintPos.x + (int)(ColLen[j]) - (int) l2 - 10);
                        
                        g2d.drawString(cell, ix2, PrintPos.y);  
                    }
                }
                PrintPos.x = PrintPos.x + ColLen[j] + Offset2;
            }
            
            PrintPos.y += (int)pCZ.Page_RowH;
        }
    }
    
    
    
    /**
     * Draws the same background, frame and header lines as drawTableModel with a fixed 12-point
     * font, then hands the drawing itself to PPLP.drawModel.
     */
    public static void drawCADModel(Graphics2D g2d, CadGamenZokusei pCZ, ArrayList array_pplp, Component c ) {
        
        g2d.setPaint(Color.white);
        Rectangle2D rect = new Rectangle2D.Double(0, 0, pCZ.Page_W, pCZ.Page_H);
        g2d.fill(rect);    //背景
            
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING , RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        
       
        int i = 0, j = 0;
        int Offset2 = 10;
        int Offset3 = 3;
        
        //領域a       外枠
        BasicStroke wideStroke0 = new BasicStroke(1.0f);
        g2d.setStroke(wideStroke0); //太さを指定
               
        g2d.setPaint(Color.black);
        g2d.draw(new Rectangle2D.Double(( (int)pCZ.Page_X ) +1,  (int) pCZ.Page_Y,  ((int)pCZ.Page_ImageW) -1,  (int)pCZ.Page_ImageH));     
  
        
        Point PrintPos = new Point((int)pCZ.Page_X + Offset2, (int)pCZ.Page_Y + (int)pCZ.Page_RowH);
            
        g2d.setPaint(Color.black);
        Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);
        g2d.setFont(font1);
        
       
      
        Point save_PrintPos = new Point(PrintPos.x, PrintPos.y);

        //「-scale」
        for(i = 0; i < pCZ.Page_Header.length; i++){
            if(pCZ.Page_Header[i].equals("-scale")){                
                double wScale = 0;         
                wScale = pCZ.Page_scale;
                double d5 = 1 / wScale;  
                String wk =  "書面縮尺: 1/" + UComm.EditNumeric(d5);
                g2d.drawString(wk, PrintPos.x, PrintPos.y);
            } else {
                g2d.drawString(pCZ.Page_Header[i], PrintPos.x, PrintPos.y);             
            }
            PrintPos.y += (int)pCZ.Page_RowH;
        }
                
                
        // These two values are set on pCZ before the PPLP call and are not restored afterwards.
        pCZ.PrintParm = "";
        pCZ.MediaType = 1;
        
        PPLP.drawModel(array_pplp, g2d, pCZ, c);
       
    }
    
    
    
    
    /**
     * Creates a fresh AccessSQL each call and deletes every row of the page management table.
     */
    public void PageMng_Clear(){
        AccessSQL1 = new AccessSQL();
    //ページ管理（情報行）
        String[] Ans9 = new String[1];
        Ans9[0] = "delete from " + sysPageMang  ;
        AccessSQL1.Update(Ans9);

    }
    
    /**
     * Adds one page row; title, Tbl and AttTbl pass through String.valueOf, so a null argument is
     * stored as the text null.
     */
    public void PageMng_Add(int pageno, String title, String Tbl, String AttTbl){
        String[] Ans9 = new String[1];
        // 文字列中の ' は '' にエスケープする
        Ans9[0] = "INSERT INTO " + sysPageMang +
        " ( [ページ番号],[タイトル],[ページテーブル], [属性テーブル] ) VALUES ( " + pageno+ ", '" + String.valueOf(title).replace("'", "''") + "', '" + String.valueOf(Tbl).replace("'", "''")+"', '" + String.valueOf(AttTbl).replace("'", "''") +"' );" ;    
        AccessSQL1.Update(Ans9);
    }
    
    
    /**
     * Prints on fixed A4 paper with the margins above; a cancelled dialog returns without
     * printing, and a print failure is only written to standard error.
     */
    public void Print(){
        
        MyPagePainter painter = new MyPagePainter();
        PrinterJob pjob = PrinterJob.getPrinterJob();
        pjob.setCopies(1);
        
        if(! pjob.printDialog()){       
            return;
        }
        
        //印刷のページレイアウト設定
        PageFormat pageFormat = pjob.defaultPage();
        
        Paper paper = pageFormat.getPaper();
        // Paper size must be set before the imageable area, which has to fit inside it.
        paper.setSize(A4W,A4H);
        paper.setImageableArea(A4IX,A4IY,A4IW,A4IH);

        pageFormat.setPaper(paper);
        pjob.setPrintable(painter, pageFormat);
        try{
            pjob.print(); 
        } catch(Exception ex) {
            System.err.println(ex);
        }
    }
    
    
    
    //印刷のパラメータを設定する。
    public static int xGetPrintProp(CadGamenZokusei pCZ){
        
        
        PrinterJob pjob = PrinterJob.getPrinterJob();
        pjob.setCopies(pCZ.PageCopy);
        
        //印刷のページレイアウト設定
        PageFormat pageFormat = pjob.defaultPage();
        
        Paper paper = pageFormat.getPaper();
        
        // The imageable area from pCZ is applied only for PORTRAIT or LANDSCAPE; any other
        // orientation keeps the default area and orientation.
        if(pCZ.Page_Orientation == PageFormat.PORTRAIT)         { pageFormat.setOrientation(PageFormat.PORTRAIT); 
                paper.setImageableArea(pCZ.Page_ImageX,  pCZ.Page_ImageY,pCZ.Page_ImageW, pCZ.Page_ImageH);
        }
        if(pCZ.Page_Orientation == PageFormat.LANDSCAPE)        { pageFormat.setOrientation(PageFormat.LANDSCAPE);
                paper.setImageableArea(pCZ.Page_ImageX,  pCZ.Page_ImageY,pCZ.Page_ImageW, pCZ.Page_ImageH);
        }
        
        
        paper.setSize(pCZ.Page_W, pCZ.Page_H);
        pageFormat.setPaper(paper);

        // If the page dialog is cancelled, pageDialog returns the format passed in, so the values
        // read from fmt below are the ones just set.
        PageFormat fmt = pjob.pageDialog(pageFormat);
        
        
        if(! pjob.printDialog()){       
            return -1;
        }
        
        pCZ.PageCopy        = pjob.getCopies();
        pCZ.PS              = pjob.getPrintService();
        pCZ.PrinterName     = pCZ.PS.getName();
        
        
        pCZ.Page_W              = fmt.getWidth();
        pCZ.Page_H              = fmt.getHeight();
        pCZ.Page_ImageW         = fmt.getImageableWidth();
        pCZ.Page_ImageH         = fmt.getImageableHeight();
        pCZ.Page_ImageX         = fmt.getImageableX();
        pCZ.Page_ImageY         = fmt.getImageableY();
        pCZ.Page_Orientation    = fmt.getOrientation();
        
        // Page_X and Page_Y are the drawing origin read by the draw methods.
        pCZ.Page_X =  fmt.getImageableX();
        pCZ.Page_Y  = fmt.getImageableY();
        if( fmt.getOrientation() == PageFormat.LANDSCAPE) { 
            // In landscape the origin is taken from the opposite margin: width 842, image width
            // 782 and image X 30 give Page_X = 30.
            pCZ.Page_X = pCZ.Page_W - pCZ.Page_ImageW - pCZ.Page_ImageX;
            pCZ.Page_Y =  pCZ.Page_H - pCZ.Page_ImageH - pCZ.Page_ImageY;
        }
        
        return 0;
    }
    
    
    //印刷のパラメータを設定する。
    public static int GetPrintProp(CadGamenZokusei pCZ){
        
        PrinterJob pjob = PrinterJob.getPrinterJob();
        
       //印刷のページレイアウト設定
        PageFormat pageFormat = pjob.defaultPage();

        Paper paper = pageFormat.getPaper();

        // Here the imageable area is applied for every orientation value, before the orientation
        // is set.
        paper.setSize(pCZ.Page_W, pCZ.Page_H);
        paper.setImageableArea(pCZ.Page_ImageX,  pCZ.Page_ImageY,pCZ.Page_ImageW, pCZ.Page_ImageH);
        pageFormat.setPaper(paper);
        
        
        
 
        if(pCZ.Page_Orientation == PageFormat.PORTRAIT)         { pageFormat.setOrientation(PageFormat.PORTRAIT); }
        if(pCZ.Page_Orientation == PageFormat.LANDSCAPE)        { pageFormat.setOrientation(PageFormat.LANDSCAPE); }
        
        PageFormat fmt = pjob.pageDialog(pageFormat);
        
        pCZ.Page_W              = fmt.getWidth();
        pCZ.Page_H              = fmt.getHeight();
        pCZ.Page_ImageW         = fmt.getImageableWidth();
        pCZ.Page_ImageH         = fmt.getImageableHeight();
        pCZ.Page_ImageX         = fmt.getImageableX();
        pCZ.Page_ImageY         = fmt.getImageableY();
        pCZ.Page_Orientation    = fmt.getOrientation();
        
        pCZ.Page_X      = fmt.getImageableX();
        pCZ.Page_Y      = fmt.getImageableY();
        if( fmt.getOrientation() == PageFormat.LANDSCAPE) { 
            pCZ.Page_X = pCZ.Page_W - pCZ.Page_ImageW - pCZ.Page_ImageX;
            pCZ.Page_Y =  pCZ.Page_H - pCZ.Page_ImageH - pCZ.Page_ImageY;
        }
        
        return 0;
    }
    
    
    
    
    
}
