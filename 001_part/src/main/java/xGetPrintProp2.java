/*
 * Uses the print dialog only to capture page settings. The constructor copies the given settings,
 * requests copies, orientation and printable area, shows the dialog and, if it is confirmed,
 * starts a job. The job's print callback copies the chosen paper size, imageable area and
 * orientation from PageFormat into rtCZ, sets rtcd to 0 and returns NO_SUCH_PAGE, so no page is
 * output. Callers read rtCZ and rtcd afterwards; rtcd stays -1 when there is no printer, the
 * dialog is cancelled or the callback never runs.
 */
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.OrientationRequested;

class xGetPrintProp2 implements Printable{

	CadGamenZokusei rtCZ = new CadGamenZokusei();	

	int rtcd;

	public	xGetPrintProp2(CadGamenZokusei pCZ) {

		rtCZ.copy(pCZ);

		rtcd = -1;

		PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
		aset.add(new Copies(pCZ.PageCopy));
		if( pCZ.Page_Orientation == 0 ) aset.add(OrientationRequested.LANDSCAPE); // 横に印刷
		if( pCZ.Page_Orientation == 1 ) aset.add(OrientationRequested.PORTRAIT ); // たてに印刷

		aset.add( new MediaPrintableArea( (float)pCZ.Page_ImageX , (float)pCZ.Page_ImageY , (float)pCZ.Page_ImageW , (float)pCZ.Page_ImageH , MediaPrintableArea.INCH ));

		PrinterJob pj = PrinterJob.getPrinterJob();
		pj.setPrintable(this);

		  //利用できるプリンターはあるか
		  PrintService[] services = PrinterJob.lookupPrintServices();

		  if(services.length > 0) {
			  try {
				  // A preset PS wins; otherwise the first available service is used.
				  if( pCZ.PS != null )
					  pj.setPrintService(pCZ.PS);
				  else
					  pj.setPrintService(services[0]);

				// A cancelled dialog starts no job, so print is never called and rtcd stays -1.
				if (pj.printDialog(aset)) // This brings up the dialog
				{
					pj.print(aset); // Print it
				}	
			} catch (PrinterException pe) {
				System.err.println(pe);
			}
		}

	}

  public int print(Graphics g, PageFormat fmt, int pageIndex) {

	  //-- ページフォーマットに用紙の設定情報が反映されている。
	    rtCZ.Page_W = fmt.getWidth();
	    rtCZ.Page_H = fmt.getHeight();
	    rtCZ.Page_ImageW = fmt.getImageableWidth();
	    rtCZ.Page_ImageH = fmt.getImageableHeight();
	    rtCZ.Page_ImageX = fmt.getImageableX();
	    rtCZ.Page_ImageY = fmt.getImageableY();
	    // Stores PageFormat's code: 0 LANDSCAPE, 1 PORTRAIT, 2 REVERSE_LANDSCAPE.
	    rtCZ.Page_Orientation = fmt.getOrientation();
	    rtCZ.Page_X = fmt.getImageableX();
	    rtCZ.Page_Y = fmt.getImageableY();
	    // For landscape, X and Y become the margins on the far side; e.g. W 842, ImageW 780,
	    // ImageX 30 gives Page_X 842 - 780 - 30 = 32.
	    if( fmt.getOrientation() == 0 ){
	    	rtCZ.Page_X = rtCZ.Page_W - rtCZ.Page_ImageW - rtCZ.Page_ImageX;
	    	rtCZ.Page_Y = rtCZ.Page_H - rtCZ.Page_ImageH - rtCZ.Page_ImageY;
	    }
	    

	    // Reached only when the print system actually calls back, which marks the captured values
	    // as valid.
	    rtcd = 0;

	    // 用紙情報の取得のみで実際には印刷しない
	    return NO_SUCH_PAGE;
  }


}
