/*
 * Sets up printing from a screen-attribute object (CadGamenZokusei). The constructor builds print
 * request attributes from its copies, orientation and printable area, then picks a print service
 * and shows the page dialog and then the print dialog. If the user confirms, it reads the chosen
 * attributes back into its own CadGamenZokusei and sets rtcd to 0. print reports no pages, so this
 * class only collects settings.
 */
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.OrientationRequested;

class myPrintDef implements Printable{

	CadGamenZokusei pCZ;

	/**
	 * Stays -1 when no print service exists, the dialog is cancelled or a PrinterException occurs;
	 * 0 only after the print dialog is confirmed.
	 */
	int rtcd = -1;

	public	myPrintDef(CadGamenZokusei ppCZ) {

		pCZ = new CadGamenZokusei();
		pCZ.copy(ppCZ);

		PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
		
		aset.add(new Copies(pCZ.PageCopy));
		// Orientation codes: 0 requests landscape, 1 portrait; any other value adds no orientation
		// attribute.
		if( pCZ.Page_Orientation == 0 ) aset.add(OrientationRequested.LANDSCAPE); // 横に印刷
		if( pCZ.Page_Orientation == 1 ) aset.add(OrientationRequested.PORTRAIT ); // たてに印刷

		// The Page_Image fields are taken here as inches.
		aset.add( new MediaPrintableArea( (float)pCZ.Page_ImageX , (float)pCZ.Page_ImageY , (float)pCZ.Page_ImageW , (float)pCZ.Page_ImageH , MediaPrintableArea.INCH ));


		PrinterJob pj = PrinterJob.getPrinterJob();
		pj.setPrintable(this);

		  //利用できるプリンターはあるか
		  PrintService[] services = PrinterJob.lookupPrintServices();

		  // With no print service found, neither dialog is shown.
		  if(services.length > 0) {
			  try {
				  if( pCZ.PS != null )
					  pj.setPrintService(pCZ.PS);
				  else
					  pj.setPrintService(services[0]);

					pj.pageDialog(aset);  //ページ設定ダイアログを表示
 				// printDialog returns true on confirmation and updates aset with the user's
 				// choices, which the loop below reads.
 				if( pj.printDialog(aset) ) {
 					 
 					//-- 表示される項目
 					//copies:  部数
 					//orientation-requested: landscape(横向き)
 					//media-printable-area: (x,y)->(w,h)mm
 					//job-attributes-set
 					//output-bin:   吐き出しトレー名
 					//job-name: タイトル 
 					//media-sides: 片面か両面か
 					//media-size: ... 用紙サイズ
 					
 					Attribute[] attr = aset.toArray();
 					String name;
 					String value;
 					
 					int loop = attr.length;
 					System.out.println("My Attributes set:");
 					for(int k =0; k < attr.length; k++ ){
 						name = attr[k].getName();
 						value = attr[k].toString(); 
 						
 						System.out.println( attr[k].getName() + ":   " + attr[k] );
 						
 						
 						//-- 向きを設定
 						if(name.equals("orientation-requested")){
 							// Any orientation other than landscape, such as reverse orientations,
 							// is stored as 1.
 							if( value.equals("landscape") ) pCZ.Page_Orientation = 0;
 							else
 							pCZ.Page_Orientation = 1;
 						}
 						if(name.equals("copies")) {
 							pCZ.PageCopy = Integer.parseInt(value);
 						}
 						if(name.equals("media-printable-area")) {
 							// The parsed xy and wh strings only feed the console line; the stored
 							// values come from the attribute itself.
 							String wk[] =UComm.GetToken(value,"->");
 							String wk2 =UComm.DelKakko(wk[0]);
 							String wk3 = wk[1].replaceAll("mm", "");
 							String wk4 = UComm.DelKakko(wk3);
 							String xy[] =UComm.GetToken(wk2,",");
 							String wh[] =UComm.GetToken(wk4,",");
 							
 							System.out.println( "area: "  + xy[0] + "," + xy[1] + "," + wh[0] + "," + wh[1] ); 
 							MediaPrintableArea mpa = (MediaPrintableArea)attr[k];
 							// Inches times 72 gives points, e.g. 1.5 in becomes 108.
 							pCZ.Page_ImageX = mpa.getX(MediaPrintableArea.INCH) * 72; 
 							pCZ.Page_ImageY = mpa.getY(MediaPrintableArea.INCH) * 72;
 							pCZ.Page_ImageW = mpa.getWidth(MediaPrintableArea.INCH) * 72 ;
 							pCZ.Page_ImageH = mpa.getHeight(MediaPrintableArea.INCH) * 72 ;
 						}				
 					}

					// ---正常処理 
 					rtcd = 0;
				
				}
			} catch (PrinterException pe) {
				System.err.println(pe);
			}
		}

	}

  public int print(Graphics g, PageFormat fmt, int pageIndex) {
	    // Returns NO_SUCH_PAGE for every index, so no page is ever rendered.
	    return NO_SUCH_PAGE;
  }


}
