/*
 * Prints one page of either a CAD drawing or a table through the Java print API. The constructor
 * does all the work: it copies the settings, resolves the named printer, and builds a request with
 * copies, orientation, quality and printable area. It then shows the system print dialog and
 * prints if the dialog is confirmed. The print system calls print back during that job, and
 * drawing is delegated to CUPrint. A cancelled dialog is reported by setting param.rc to -1.
 */
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrintQuality;

class myPrint implements Printable{


	CadGamenZokusei pCZ = new CadGamenZokusei();
	ArrayList pArray_pplp;
	int CurrentPage;
	Component pC;


	public	myPrint(CadGamenZokusei ppCZ,ArrayList ppArray_pplp, int pCurrentPage,Component c,Param param) {

		pCZ.copy(ppCZ);
		if( ! pCZ.PrinterName.equals("" ) ){
			// An empty printer name keeps whatever PS was copied; a non-empty name is resolved
			// through CUPrint.
			pCZ.PS = CUPrint.GetPrintService(pCZ.PrinterName);
		}

		this.pArray_pplp = ppArray_pplp; // pplpArray
		this.CurrentPage = pCurrentPage;
		this.pC = c;

		PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();

		aset.add(new Copies(pCZ.PageCopy));
		// Code 0 requests landscape and 1 portrait; any other code requests no orientation.
		if( pCZ.Page_Orientation == 0 ) aset.add(OrientationRequested.LANDSCAPE); // 横に印刷
		if( pCZ.Page_Orientation == 1 ) aset.add(OrientationRequested.PORTRAIT ); // たてに印刷

		// The strings are matched exactly, including "hight"; any other value requests no quality.
		if( pCZ.PrintQuality.equals("draft") ) aset.add(PrintQuality.DRAFT ); // ドラフト
		if( pCZ.PrintQuality.equals("normal") ) aset.add(PrintQuality.NORMAL ); // 標準
		if( pCZ.PrintQuality.equals("hight") ) aset.add(PrintQuality.HIGH ); // 高品質

		// The Page_Image values are passed as inches, not points.
		aset.add( new MediaPrintableArea( (float)pCZ.Page_ImageX , (float)pCZ.Page_ImageY , (float)pCZ.Page_ImageW , (float)pCZ.Page_ImageH , MediaPrintableArea.INCH ));

		PrinterJob pj = PrinterJob.getPrinterJob();
		pj.setPrintable(this);

		  //利用できるプリンターはあるか
		  PrintService[] services = PrinterJob.lookupPrintServices();

		  // With no print services there is no dialog and no job, and param.rc is left as it was.
		  if(services.length > 0) {
			  try {
				  if( pCZ.PS == null )
					  pj.setPrintService(services[0]);
				  else
					  pj.setPrintService(pCZ.PS);

				// The dialog may change aset to the user's choices, which print then uses;
				// returning false (cancel) sets param.rc to -1.
				if (pj.printDialog(aset)) // This brings up the dialog

				{

					pj.print(aset); // Print it
				}
				else
				{
					param.rc = -1;
				}
			} catch (PrinterException pe) {
				// Printer errors go only to stderr; param.rc is not changed.
				System.err.println(pe);
			}
		}

	}

  public int print(Graphics g, PageFormat fmt, int pageIndex) {
	    // Any index above 0 returns 1 (NO_SUCH_PAGE), so each job prints one sheet; for tables,
	    // the page drawn is CurrentPage.
	    if (pageIndex > 0)
	      return 1;

	    Graphics2D g2d = (Graphics2D)g;
		
		// Datatype 0 draws the CAD model; every other value is treated as table data.
		if( pCZ.Datatype == 0  ){ // ---CADモデル
			// 印刷PaperModel座標に変換
			CUPrint.drawCADModel(g2d , pCZ , this.pArray_pplp, this.pC );
		}
		else{
			// ---テーブルモデル
			ArrayList ans = CUPrint.GetPageofTableModelData(this.pArray_pplp,pCZ,this.CurrentPage);
			CUPrint.drawTableModel(g2d, pCZ, ans );
		}

	    return PAGE_EXISTS;
  }


}
