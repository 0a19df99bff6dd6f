/*
 * Shows one page of print output as a PNG preview in a modal dialog and sends pages to a printer.
 * The constructor loads saved print settings for CZ.ListName. When there are none, or the printer
 * cannot be resolved, it opens the print setup through Proc_PrintDef. Otherwise it builds the page
 * tree on the left and renders CurrentPage through MakePageData. CZ is the settings object shared
 * by every method. Datatype 0 draws a CAD model scaled to fit one page; other values split table
 * rows into pages of Page_MaxRow. Tree clicks and buttons re-render the page, and changed settings
 * are written back by SetPrindDef.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.JobAttributes;
import java.awt.PageAttributes;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;

public class FPrintPreview extends JDialog implements ActionListener,TreeSelectionListener {
    /**
     * Data to preview; for table data the first three entries are left out of the page count (size
     * minus 3).
     */
    ArrayList gArray_pplp;
    CadGamenZokusei CZ=new CadGamenZokusei();
    JPanel panel_button;

    JMenuBar menubar1;
    JLabel GuideMsg;
    JLabel PageInfo;
    JScrollPane scrollPane_Tree;

    /**
     * 0 until setVisible returns; Proc_PrintDef uses it to choose between building and updating
     * the page tree.
     */
    int proc_start=0;
    CUFrame uf;
    String gDefID="";
    CProcLog CLog;

    /**
     * 1-based number of the page being shown; it is also the JTree row of that page, because row 0
     * is the root.
     */
    int CurrentPage=0;
    int PageCnt=0;

    JLabel label_page;
    JScrollPane scroll;

    /**
     * Path of the PNG written last; Proc_dispose deletes only this file.
     */
    String Tempfile="";
    Frame ghost;

    DefaultMutableTreeNode root;
    DefaultTreeModel treeModel;
    JTree tree;
    int pos_tree_y;

    AccessSQL AccessSQL2;

    CTableName TableName = new CTableName();

    public FPrintPreview(String pDefID,CadGamenZokusei pCZ, ArrayList parray_pplp,Frame host) {
        super( host, "Dialog", true );

        // Fixed preview offsets and a default of 30 rows per page are set first; GetPrindDef may
        // override Page_MaxRow.
        CZ.copy(pCZ);
        CZ.gOffset_x=100;
        CZ.gOffset_y=50;
        CZ.Page_MaxRow=30;
        gDefID=pDefID;
        ghost=host;
 	setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
 	CZ.screen = getGraphicsConfiguration().getBounds();
        // Preview size comes from the screen: for 1920x1080 the height becomes 1055, sc_w =
        // 1920-100-20 = 1800 and sc_h = 1055-50-80 = 925.
        CZ.screen.height=CZ.screen.height-25;
        setBounds(0,0, CZ.screen.width,CZ.screen.height);
        CZ.sc_w=CZ.screen.width-CZ.gOffset_x -20;
        CZ.sc_h=CZ.screen.height-CZ.gOffset_y -80;
        uf = new CUFrame(gDefID,CZ.screen);
	CLog=new CProcLog("");

	AccessSQL2=new AccessSQL();


	if (uf.gMenuSet.equals("Y")){
	    JMenuBar menubar1=uf.MakeMenuBarEx(this);
	    setJMenuBar(menubar1);
	}

	Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 14);
	Font font2 = new Font("ＭＳ 明朝", Font.PLAIN, 10);
	Font font12 = new Font("ＭＳ 明朝",Font.PLAIN, 12);

        setTitle("印刷プレビュー");

	panel_button = new JPanel();
	panel_button.setLayout(null);
	// MakeButton returns a y position, and the rest of the layout is placed below it; the page
	// info label takes the right half of the preview width.
	int pos_y=uf.MakeButton(panel_button,this,1);

	PageInfo=new JLabel("",SwingConstants.LEFT);
	PageInfo.setFont(font12);
	panel_button.add(PageInfo);
	int half= CZ.sc_w/2;
	PageInfo.setBounds(half,pos_y-5,half,30);


	GuideMsg=new JLabel("",SwingConstants.LEFT);
	GuideMsg.setFont(font12);
	panel_button.add(GuideMsg);
	GuideMsg.setBounds(5,CZ.screen.height-80,400,30);


	pos_y=pos_y+20;
	label_page = new JLabel("");
        scroll = new JScrollPane();
        scroll.getViewport().setView(label_page);
        scroll.setBounds(CZ.gOffset_x,pos_y,CZ.sc_w,CZ.sc_h);
        panel_button.add(scroll);

        getContentPane().add(panel_button);

        // Computed after setBounds, so getSize already reflects the screen-sized bounds.
        CZ.center = new java.awt.Point(getSize().width / 2, getSize().height / 2);

        gArray_pplp=parray_pplp;
	pos_tree_y=pos_y;

	// 印刷定義の読込み
	int rc= GetPrindDef(CZ.ListName);
	// rc is -1 when no row exists and -2 when the printer service is not found; both open the
	// setup dialog, which saves the settings and builds the tree itself. If that dialog is
	// cancelled, no tree and no page image are made.
	if (rc!=0){ // not found
            CurrentPage=1;
    	    Proc_PrintDef();
        }
        else {
	    // The CAD scale and offset must be set before MakePageData draws the first page.
	    if (CZ.Datatype==0){
		CompCADMaxScale();
	    }
 	    MakePageTreeofTableModel(gArray_pplp, CZ.Datatype);
            CurrentPage=1;
	    MakePageData();
	}
	DispPageInfo();


	// For a modal JDialog, setVisible(true) returns only after the dialog is hidden, so proc_start
	// becomes 1 only then.
	setVisible(true);
	proc_start=1;

    }
    /**
     * Builds a text such as "Printer: name Copy: 2", joining the parts with single spaces.
     */
    void DispPageInfo(){
	String Value[]=new String[2];
        Value[0]="Printer: "+CZ.PrinterName;
	Value[1]="Copy: "+ UComm.EditNumeric(CZ.PageCopy);
	String msg=Value[0];
        for (int i=1;i<Value.length;i++){
	    msg=msg +" "+Value[i];
	}

        PageInfo.setText(msg);
    }

    // SQL文字列リテラル用に単一引用符をエスケープ
    static String sqlQuote(String s){
	// Null is returned unchanged; O'Neil becomes O''Neil.
	return s==null ? s : s.replace("'","''");
    }

    /**
     * Reads the saved definition for ListName into CZ. Indexes into vlist follow the order of the
     * select list, so columns must not be reordered in only one place. A non-numeric value in a
     * numeric column throws NumberFormatException. Returns 0, -1 when no row exists, or -2 when
     * the printer is missing.
     */
    int GetPrindDef(String ListName){
	int rc=-1;

	String sql="select [帳票名],[種類],[プリンタ名],[部数],[印字方向],[最大レコード数],"
	    +"[W],[H],[ImageX],[ImageY],[ImageW],[ImageH],[RowH],[X],[Y],"
	    +"[FontName],[FontStyle],[FontSize],[RowKankaku],[MediaType],"
	    +" [余白上],[余白下],[余白左],[余白右],[印刷品質],[印刷色]"
	    +" from "+TableName.jsysPrintDef
	    +" where [帳票名]='"+sqlQuote(ListName)+"' "
	    ;
	String[] vlist=AccessSQL2.Get1Row(TableName.jsysPrintDef,sql);

	// An empty array means no row; CZ keeps its values and rc stays -1.
	if (vlist.length>0){
	    CZ.PrinterName=vlist[2];
	    CZ.PageCopy=Integer.parseInt(vlist[3]);

	    CZ.Page_Orientation=Integer.parseInt(vlist[4]);
	    CZ.Page_MaxRow=Integer.parseInt(vlist[5]);

	    CZ.Page_W=Double.parseDouble(vlist[6]);
	    CZ.Page_H=Double.parseDouble(vlist[7]);
	    CZ.Page_ImageX=Double.parseDouble(vlist[8]);
	    CZ.Page_ImageY=Double.parseDouble(vlist[9]);
	    CZ.Page_ImageW=Double.parseDouble(vlist[10]);
	    CZ.Page_ImageH=Double.parseDouble(vlist[11]);
	    CZ.Page_RowH=Double.parseDouble(vlist[12]);
	    CZ.Page_X=Double.parseDouble(vlist[13]);
	    CZ.Page_Y=Double.parseDouble(vlist[14]);

	    CZ.Hyou_FontName=vlist[15];
	    CZ.Hyou_FontStyle=vlist[16];
	    CZ.Hyou_FontSize=Integer.parseInt(vlist[17]);
	    CZ.Hyou_RowKankakue=Integer.parseInt(vlist[18]);

	    CZ.Page_MediaType=vlist[19];
	    CZ.yohaku_ue=Integer.parseInt(vlist[20]);
	    CZ.yohaku_shita=Integer.parseInt(vlist[21]);
	    CZ.yohaku_migi=Integer.parseInt(vlist[22]);
	    CZ.yohaku_hidari=Integer.parseInt(vlist[23]);

	    CZ.PrintQuality=vlist[24];
	    CZ.PrintColor=vlist[25];

	    // An empty printer name leaves PS null, which gives rc -2.
	    if (!CZ.PrinterName.equals("")){
		CZ.PS=CUPrint.GetPrintService(CZ.PrinterName);
	    }
	    else
		CZ.PS=null;

	    if (CZ.PS==null)
		rc=-2;
	    else
		rc=0;
	}

	return rc;


    }

    /**
     * Saves the current CZ under ListName, inserting a row when none exists and updating it
     * otherwise. Value is sized from the column list of the same select, and each index must match
     * that column order.
     */
    void SetPrindDef(String ListName){
	String SQL="select [帳票名], [種類],[プリンタ名],[部数],[印字方向],[最大レコード数],"
	    +"[W],[H],[ImageX],[ImageY],[ImageW],[ImageH],[RowH],[X],[Y], "
	    +"[FontName],[FontStyle],[FontSize],[RowKankaku],[MediaType],"
	    +"[余白上],[余白下],[余白左],[余白右],[印刷品質],[印刷色]"
	    +" from "+TableName.jsysPrintDef
	    +" where [帳票名]='"+sqlQuote(ListName)+"' "
	    ;

	CDbTable tb=new CDbTable(TableName.jsysPrintDef,SQL,0);
	String Value[]=new String[tb.ColName.length];

	Value[0]=ListName;
	Value[1]=UComm.EditNumeric(CZ.Datatype);
	Value[2]=CZ.PrinterName;
	Value[3]=UComm.EditNumeric(CZ.PageCopy);
	Value[4]=UComm.EditNumeric(CZ.Page_Orientation);
	Value[5]=UComm.EditNumeric(CZ.Page_MaxRow);
	Value[6]=UComm.EditNumeric(CZ.Page_W);
	Value[7]=UComm.EditNumeric(CZ.Page_H);
	Value[8]=UComm.EditNumeric(CZ.Page_ImageX);
	Value[9]=UComm.EditNumeric(CZ.Page_ImageY);
	Value[10]=UComm.EditNumeric(CZ.Page_ImageW);
	Value[11]=UComm.EditNumeric(CZ.Page_ImageH);
	Value[12]=UComm.EditNumeric(CZ.Page_RowH);
	Value[13]=UComm.EditNumeric(CZ.Page_X);
	Value[14]=UComm.EditNumeric(CZ.Page_Y);

	Value[15]=CZ.Hyou_FontName;
	Value[16]=CZ.Hyou_FontStyle;
	Value[17]=String.valueOf(CZ.Hyou_FontSize);
	Value[18]=String.valueOf(CZ.Hyou_RowKankakue);

	Value[19]=CZ.Page_MediaType;

	Value[20]=UComm.EditNumeric(CZ.yohaku_ue);
	Value[21]=UComm.EditNumeric(CZ.yohaku_shita);
	Value[22]=UComm.EditNumeric(CZ.yohaku_migi);
	Value[23]=UComm.EditNumeric(CZ.yohaku_hidari);
	Value[24]=CZ.PrintQuality;
	Value[25]=CZ.PrintColor;

	String[] S2=new String[1];

	// A second lookup decides between insert and update, so calling this twice never inserts twice
	// for the same name.
	String[] vlist=AccessSQL2.Get1Row(TableName.jsysPrintDef,SQL);
	if (vlist.length<1){
	    S2[0]=AccessSQL2.MakeInsertStm2(
					   TableName.jsysPrintDef,
					   Value,
					   tb.ColName,
					   tb.ColAtt,
					   tb.KeyName);
	}
	else{
	    S2[0]=AccessSQL2.MakeUpdateSQL3(
					    TableName.jsysPrintDef,
					    tb.ColName,
					    tb.ColAtt,
					    Value);
	    // The update text is completed here with the key condition, so only this list's row
	    // changes.
	    S2[0]=S2[0]+" where [帳票名]='"+sqlQuote(ListName)+"' ;";
	}
	System.out.println("SetPrindDef:"+S2[0]);
	tb=null;
	AccessSQL2.Update(S2);
    }



    /**
     * Maps the stored media name to an AWT paper size; unknown names stay A4, and iso and jis
     * names map to the same sizes. Opens the platform print dialog with the stored choices, reads
     * the user's choices back into pCZ, then asks for margins. Returns -1 on print dialog cancel,
     * otherwise the margin dialog's rc; Proc_PrintDef asks again while that is 1.
     */
    int AskPrintDef(CadGamenZokusei pCZ){
	PageAttributes.MediaType papersize=PageAttributes.MediaType.A4;

	if (pCZ.Page_MediaType.equals("iso-a3"))
	    papersize=PageAttributes.MediaType.A3;
	if (pCZ.Page_MediaType.equals("iso-a5"))
	    papersize=PageAttributes.MediaType.A5;
	if (pCZ.Page_MediaType.equals("iso-b3"))
	    papersize=PageAttributes.MediaType.B3;
	if (pCZ.Page_MediaType.equals("iso-b4"))
	    papersize=PageAttributes.MediaType.B4;
	if (pCZ.Page_MediaType.equals("iso-b5"))
	    papersize=PageAttributes.MediaType.B5;

	if (pCZ.Page_MediaType.equals("jis-a3"))
	    papersize=PageAttributes.MediaType.A3;
	if (pCZ.Page_MediaType.equals("jis-a4"))
	    papersize=PageAttributes.MediaType.A4;
	if (pCZ.Page_MediaType.equals("jis-a5"))
	    papersize=PageAttributes.MediaType.A5;
	if (pCZ.Page_MediaType.equals("jis-b3"))
	    papersize=PageAttributes.MediaType.B3;
	if (pCZ.Page_MediaType.equals("jis-b4"))
	    papersize=PageAttributes.MediaType.B4;
	if (pCZ.Page_MediaType.equals("jis-b5"))
	    papersize=PageAttributes.MediaType.B5;


	PageAttributes.OrientationRequestedType orientation;

	// Orientation 0 is landscape and any other value is portrait.
	if (pCZ.Page_Orientation==0)
	    orientation=PageAttributes.OrientationRequestedType.LANDSCAPE;
	else
	    orientation=PageAttributes.OrientationRequestedType.PORTRAIT;

        JobAttributes jobatt=new JobAttributes();

	// When not printing all pages, the dialog is preset to the range startpage..endpage.
	if (pCZ.printall){
	    jobatt.setDefaultSelection(JobAttributes.DefaultSelectionType.ALL);
	}
	else{
	    jobatt.setDefaultSelection(JobAttributes.DefaultSelectionType.RANGE);
	    jobatt.setFromPage(pCZ.startpage);
	    jobatt.setToPage(pCZ.endpage);
	}

	PageAttributes pageatt=new PageAttributes();
        pageatt.setMedia(papersize);
        pageatt.setOrientationRequested(orientation);

        if (pCZ.PrintQuality.equals("normal"))
	    pageatt.setPrintQuality(PageAttributes.PrintQualityType.NORMAL);
	if (pCZ.PrintQuality.equals("draft"))
	    pageatt.setPrintQuality(PageAttributes.PrintQualityType.DRAFT);
	if (pCZ.PrintQuality.equals("high"))
	    pageatt.setPrintQuality(PageAttributes.PrintQualityType.HIGH);

	if (pCZ.PrintColor.equals("color"))
	    pageatt.setColor(PageAttributes.ColorType.COLOR);
	if (pCZ.PrintColor.equals("monochrome"))
	    pageatt.setColor(PageAttributes.ColorType.MONOCHROME);

        jobatt.setCopies(pCZ.PageCopy);

	// getPrintJob shows the dialog and returns null when it is cancelled; when confirmed it writes
	// the user's choices into jobatt and pageatt, which are read below.
	PrintJob pjob=getToolkit().getPrintJob(ghost, "印刷", jobatt, pageatt);

	if (pjob==null)
	    return -1;


	pCZ.PrinterName=jobatt.getPrinter();
	pCZ.PageCopy=jobatt.getCopies();

	papersize=pageatt.getMedia();
	orientation=pageatt.getOrientationRequested();
	pCZ.PrintQuality=pageatt.getPrintQuality().toString();
	pCZ.PrintColor=pageatt.getColor().toString();


	// The page size the job reports becomes Page_W and Page_H, which also size the preview image.
	Dimension size=new Dimension (pjob.getPageDimension() );

	int startpage=1;
	int endpage=1;
	boolean printallp=true;

	startpage=jobatt.getFromPage();
	endpage=jobatt.getToPage();
	printallp = (jobatt.getDefaultSelection() == JobAttributes.DefaultSelectionType.ALL);

	// Only the first range pair is used, so a selection of 1-2 and 5-6 prints pages 1 to 2.
	if (jobatt.getDefaultSelection() == JobAttributes.DefaultSelectionType.RANGE){
	    int[][] range=jobatt.getPageRanges();
            startpage=range[0][0];
	    endpage=range[0][1];
	}

	pCZ.printall=printallp;
	pCZ.startpage=startpage;
	pCZ.endpage=endpage;

	pCZ.Page_MediaType=papersize.toString();
	pCZ.Page_W=size.width;
	pCZ.Page_H=size.height;

	// Any orientation other than portrait is stored as 0, landscape.
	if (orientation.toString().equals("portrait"))
	    pCZ.Page_Orientation=1;
	else
	    pCZ.Page_Orientation=0;



	Yohaku_Dialog pp4 = new Yohaku_Dialog(ghost,pCZ);
	if (pp4.rc ==0 ){
	    pCZ.yohaku_ue=pp4.iyohaku_ue;
	    pCZ.yohaku_shita=pp4.iyohaku_shita;
	    pCZ.yohaku_hidari=pp4.iyohaku_hidari;
	    pCZ.yohaku_migi=pp4.iyohaku_migi;

	    // The printable area is the page minus the margins: a width of 595 with left 20 and right
	    // 30 gives 545.
	    pCZ.Page_ImageW = pCZ.Page_W - pp4.iyohaku_hidari - pp4.iyohaku_migi ;
	    pCZ.Page_ImageH = pCZ.Page_H - pp4.iyohaku_ue - pp4.iyohaku_shita ;
	    pCZ.Page_X=pp4.iyohaku_hidari;
	    pCZ.Page_Y=pp4.iyohaku_ue;

	    // In landscape the image origin comes from the right and bottom margins; in portrait it
	    // comes from the left and top margins.
	    if (pCZ.Page_Orientation==0){
		pCZ.Page_ImageX = pp4.iyohaku_migi;
		pCZ.Page_ImageY = pp4.iyohaku_shita;
	    }
	    if (pCZ.Page_Orientation==1){
		pCZ.Page_ImageX = pp4.iyohaku_hidari;
		pCZ.Page_ImageY = pp4.iyohaku_ue;
	    }

	}

        return pp4.rc;
    }

    /**
     * Required by TreeSelectionListener interface.
     */
    public void valueChanged(TreeSelectionEvent e) {
	// The root node "Page" is ignored; each other node holds a page number string, which becomes
	// CurrentPage before the page is redrawn.
	JTree tree=(JTree)e.getSource();
	DefaultMutableTreeNode node = (DefaultMutableTreeNode)
	    tree.getLastSelectedPathComponent();

	if (node != null) {
	    String wk=(String)node.getUserObject();
	    if (!wk.equals("Page")){
		System.out.println("Tree.valueChanged:"+ wk);
		CurrentPage=Integer.parseInt(wk);
  		MakePageData();
		repaint();

	    }
	}
    }



    /**
     * Writes the current page to a new PNG in the TEMP directory and shows it. Every png there
     * whose name starts with "jsgp", in any case, is deleted first. The time string gives each
     * render its own file name, so ImageIcon, which loads through the toolkit image cache keyed by
     * name, does not show an older image.
     */
    public void MakePageData(){

	CJNIS jnis=new CJNIS();

        String userdir=jnis.GetEnv("TEMP");

	Vector oVector=new Vector();
	Tempfile=userdir+File.separator;
	UComm.GetDirList2(Tempfile,oVector,"png");
	Enumeration em=oVector.elements();

	while (em.hasMoreElements()){
	    String S1=(String)em.nextElement();
	    if (S1.toLowerCase().startsWith("jsgp")){
		UComm.DeleteFile(Tempfile+S1);
	    }
	}
	Tempfile=userdir+File.separator+"jsgp"+UComm.uGetTimeString2()+"_"+CurrentPage+".png";

        // A CAD model is drawn whole with the scale from CompCADMaxScale; table data is first cut
        // down to the rows of CurrentPage.
        if (CZ.Datatype==0) {
	    WritePngFileCAD(Tempfile, CZ, gArray_pplp);
        } else {
	    ArrayList ans=CUPrint.GetPageofTableModelData(gArray_pplp, CZ,  CurrentPage);
            WritePngFile(Tempfile, CZ,  ans);
        }
	ImageIcon im = new ImageIcon(Tempfile);
	label_page.setIcon(im);
    }


    public void actionPerformed(ActionEvent e) {
        int ProcNo=0;
        String s=e.getActionCommand();
        Container pane = getContentPane();
	CLog.WriteLog(uf.gDefID+ " Action: " + s);
	// A nonzero result from CheckButtonAction ends handling here; a process name not listed below
	// leaves ProcNo 0, and nothing happens.
	if (uf.CheckButtonAction(s,0,pane)!=0)
            return;
	String p=uf.getButtonProc(s);
	System.out.println("actionPerformed:"+p);

        if (p.equals("print"))ProcNo=30;
        if (p.equals("printdef"))ProcNo=49;
        if (p.equals("hyoudef"))ProcNo=50;
        if (p.equals("modoru"))ProcNo=88;
        if (p.equals("end"))ProcNo=99;

        switch (ProcNo){
	case 30: //印刷
            getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));
	    Proc_Print();
            getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	    repaint();
            break;

	case 49://印刷定義
	    Proc_PrintDef();
	    break;

        case 50://表定義
	    // Table setup applies only to Datatype 1.
	    if (CZ.Datatype==1){
		Hyou_Dialog pp = new Hyou_Dialog(ghost,CZ);
	        if (pp.rc==0){
		    CZ.Hyou_FontName=pp.textfont;
		    CZ.Hyou_FontStyle=pp.fstyle;
		    CZ.Hyou_FontSize=pp.textfontsize;
		    CZ.Hyou_RowKankakue=pp.rkankaku;
		    // The row height is the font height plus the row spacing.
		    CZ.Page_RowH=pp.fontheight+pp.rkankaku;;
		    // The header lines plus two rows are reserved: with ImageH 800, RowH 20 and three
		    // header lines, h1 = 100, h2 = 700 and Page_MaxRow = 35.
		    double h1= (CZ.Page_Header.length+2)*CZ.Page_RowH;
		    double h2=CZ.Page_ImageH-h1;
		    CZ.Page_MaxRow = (int)(h2/CZ.Page_RowH);
		    System.out.println("CZ.Page_MaxRow="+CZ.Page_MaxRow);

		    if (CZ.Page_Header.length>0){
			// The dialog's Header array is read with this array's length, so it must hold at least
			// as many entries.
			for (int i=0;i< CZ.Page_Header.length;i++)
			    CZ.Page_Header[i]=pp.Header[i];
		    }
		    SetPrindDef(CZ.ListName);
		    GuideMsg.setText("設定を変更しました。");
		    // A new Page_MaxRow can change the page count, so the tree is rebuilt before the page
		    // is redrawn.
		    UpdatePageTreeofTableModel(gArray_pplp, CZ.Datatype);
		    DispPageInfo();
		    MakePageData();
		}
	    }
	    else{
		UComm.uErrMsg("表形式ではありません。",pane);

	    }

	    break;

        case 88://戻る
            Proc_dispose();
            break;

        case 99://終了
	    Proc_dispose();
	    // Ends the whole JVM, not only this dialog.
	    System.exit(0);
            break;
        }

	if (uf==null)
	    return;
    }
    /**
     * Prints through myPrint, one object per page, all sharing prm; a nonzero prm.rc stops the
     * page loop. CAD data and single-page tables print CurrentPage. Other tables print pages
     * 1..PageCnt, or startpage..endpage from the last print setup. PageCnt 0 also takes the
     * multi-page branch.
     */
    void Proc_Print()
    {
	Param prm=new Param();
        if (CZ.Datatype==0){
	    myPrint pp = new myPrint(CZ,gArray_pplp,CurrentPage,this,prm);
        }
        else{
	    if (PageCnt!=1){
		if (CZ.printall){
		    for (int i=0;i<PageCnt;i++){
		        myPrint pp = new myPrint(CZ,gArray_pplp,i+1,this,prm);
			if (prm.rc!=0)
			    break;
		    }
		}
		else{
		    for (int i=CZ.startpage;i<=CZ.endpage;i++){
		        myPrint pp = new myPrint(CZ,gArray_pplp,i,this,prm);
			if (prm.rc!=0)
			    break;
		    }
		}
	    }
	    else{
		myPrint pp = new myPrint(CZ,gArray_pplp,CurrentPage,this,prm);
	    }

        }
	if (prm.rc==0)
	    GuideMsg.setText("[印刷]を実行しました。");
	else
	    GuideMsg.setText("[印刷]に中断しました。");

    }
    void Proc_PrintDef()
    {
        // The dialogs edit a copy, so CZ changes only when the user confirms with rc 0; any other
        // result discards the edits.
        CadGamenZokusei pCZ=new CadGamenZokusei();
        pCZ.copy(CZ);
	int rc49=1;
	do{
	    rc49=AskPrintDef(pCZ);
	}
	while (rc49==1);
	if (rc49 ==0 ){
	    CZ.copy(pCZ);
	    SetPrindDef(CZ.ListName);
	    GuideMsg.setText("設定を変更しました。");

	    if (CZ.Datatype==0){
		CompCADMaxScale();
	    }
	    // proc_start is still 0 while the modal dialog is open, so this branch builds a new tree
	    // in that case.
	    if (proc_start==0)
	        MakePageTreeofTableModel(gArray_pplp, CZ.Datatype);
	    else
		UpdatePageTreeofTableModel(gArray_pplp, CZ.Datatype);
	    DispPageInfo();
	    MakePageData();
	}

    }
    /**
     * Returns the line height (ascent, descent and leading) of the given font, using this dialog's
     * font metrics.
     */
    int GetFontHeight(String textfont,int style, int textfontsize){
        int lineheight=0;

        Font printfont = new Font(textfont,style, textfontsize);
	FontMetrics pfmetrics = getFontMetrics(printfont);
	lineheight =pfmetrics.getHeight();
	return lineheight;
    }


    /**
     * Builds the page tree, with one node per page under the root "Page", and adds it to the left
     * of the preview. Table pages are ceil((size-3)/Page_MaxRow): size 68 with 30 rows gives k =
     * 65, 65/30 = 2, 60 < 65, so 3 pages. Page_MaxRow must be nonzero for the division.
     */
    void MakePageTreeofTableModel(ArrayList parray_pplp,int Datatype){

 	root = new DefaultMutableTreeNode( "Page" );

	if (Datatype==1){
	    int k= parray_pplp.size();
	    k=k-3;
            PageCnt=k/CZ.Page_MaxRow;
	    int wk= PageCnt * CZ.Page_MaxRow;
	    if (k>wk)
	        PageCnt++;
	    System.out.println("MakePageTree:size="+k+", page="+PageCnt);
	    for (int i=1;i<=PageCnt;i++){
		String  wk2=UComm.EditNumeric(i);
                root.add(new DefaultMutableTreeNode(wk2));
	    }
	}
	else{
	    PageCnt=1;
	    String  wk2="1";
	    root.add(new DefaultMutableTreeNode(wk2));
	}

	treeModel = new DefaultTreeModel(root);

	tree = new JTree(treeModel);


	MyCellRenderer renderer = new MyCellRenderer(this);
	tree.setCellRenderer( renderer );
	// Row 1 (page 1) is selected before the listener is added, so this selection does not trigger
	// another render.
	tree.setSelectionRow(1);
	tree.addTreeSelectionListener(this);
	tree.setRootVisible(true);


	scrollPane_Tree = new JScrollPane();
	scrollPane_Tree.getViewport().setView(tree);

	// Same top and height as the preview, in the 20 to 90 pixel strip left of it.
	scrollPane_Tree.setBounds(20,pos_tree_y,70,CZ.sc_h);
	panel_button.add(scrollPane_Tree);

    }
    void UpdatePageTreeofTableModel(ArrayList parray_pplp,int Datatype){
	// CAD data always has one page; with no tree yet, a full build is done instead.
	if (Datatype==0)
	    return;
	if (root==null){
	    MakePageTreeofTableModel(parray_pplp, Datatype);
	    return;
	}

	int k= parray_pplp.size();
	k=k-3;
	int wPageCnt=k/CZ.Page_MaxRow;
	int wk= wPageCnt * CZ.Page_MaxRow;
	if (k>wk)
	    wPageCnt++;

	// Nodes are rebuilt only when the count changes; reload refreshes the view, and CurrentPage is
	// reselected by row.
	if (wPageCnt!=PageCnt){
	    PageCnt=wPageCnt;
	    root.removeAllChildren();
  	    for (int i=1;i<=PageCnt;i++){
	        String  wk2=UComm.EditNumeric(i);
                root.add(new DefaultMutableTreeNode(wk2));
	    }
	    treeModel.reload();
	    tree.setSelectionRow(CurrentPage);
	}
    }
    /**
     * Fits the drawing extent glen_x by glen_y into the image area minus the header rows, using
     * the smaller axis scale and then 90 percent of it. With ImageW 500, H 400 and an extent of
     * 1000 by 500, the scales are 0.5 and 0.8, giving 0.45. The offset places the scaled model
     * centre zk_center at the centre of that area, then moves down by the header height.
     */
    void CompCADMaxScale(){
	double H= CZ.Page_ImageH -CZ.Page_Header.length*CZ.Page_RowH;
	double wScale= CZ.Page_ImageW /CZ.glen_x;
	double wScale2= H/CZ.glen_y;

	if( wScale2 <wScale)
	    wScale = wScale2;
	wScale=wScale * 0.9;
	CZ.Page_scale=wScale;

	double cx = CZ.Page_ImageW/2;
	double cy = H/2;
	double zx = wScale*CZ.zk_center_x;
	double zy = wScale*CZ.zk_center_y;

        CZ.Page_Offset.x = (int) CZ.Page_X+(int)(cx - zx);
        CZ.Page_Offset.y = (int) CZ.Page_Y+(int) H-(int)(cy - zy);

        CZ.Page_Offset.y=CZ.Page_Offset.y + (int)(CZ.Page_Header.length*CZ.Page_RowH);
    }
    /**
     * Returns the items at 1-based positions (page-1)*Page_MaxRow+1 to page*Page_MaxRow; page 2
     * with 30 rows gives list indexes 30 to 59. It stops reading once it passes End.
     */
    ArrayList GetPageofCADData(ArrayList parray_pplp,CadGamenZokusei pCZ, int page){
	ArrayList ans=new ArrayList();

	int Start= (page-1)*pCZ.Page_MaxRow+1;
	int End= page*pCZ.Page_MaxRow;
	int k=parray_pplp.size();
	for (int i=0;i<k;i++){
	    PPLP pplp=(PPLP)parray_pplp.get(i);
	    int j=i+1; // serialは1からで来る
	    if ( j>=Start){
		if (j>End)
		    return ans;
		ans.add(pplp);
	    }
	}
	return ans;
    }
    // JTree Renderer Class
    static class MyCellRenderer extends JLabel implements TreeCellRenderer {
	Font font1;

	final FPrintPreview printPreview;

	public MyCellRenderer(FPrintPreview preview){
	    printPreview = preview;;
	    setOpaque( true );
	    font1 = new Font("ＭＳ 明朝", Font.PLAIN, 13);	}

	public Component getTreeCellRendererComponent(
						      JTree tree,
						      Object value,
						      boolean selected,
						      boolean expanded,
						      boolean leaf,
						      int row,
						      boolean hasFocus) {

	    // A leading space keeps the text off the left edge.
	    setText(" "+value.toString());
            if  ( selected ) {
                setBackground( Color.blue);
                setForeground( Color.white);
	    }
            else {
	        setBackground( Color.white);
                setForeground( Color.black);
	    }
	    setFont(font1);
	    return this;


	}
    }

    /**
     * Draws the table page at full page size (truncated to int) into an image and saves it as PNG.
     * A write error is only printed, so MakePageData then loads whatever file is there.
     */
    void WritePngFile(String OutFile,CadGamenZokusei pCZ,ArrayList array_pplp)
    {
	BufferedImage readImage=null;
	// Constructs a BufferedImage of one of the predefined image types.
	readImage = new BufferedImage((int)pCZ.Page_W,(int)pCZ.Page_H,
				      BufferedImage.TYPE_INT_BGR);
	Graphics2D g2d = readImage.createGraphics();

	CUPrint.drawTableModel(g2d, pCZ, array_pplp);

	try {
	    // PNG画像の書き出し
	    ImageIO.write(readImage, "png",new File(OutFile));
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    void WritePngFileCAD(String OutFile,CadGamenZokusei pCZ,ArrayList array_pplp)
    {
	BufferedImage readImage=null;
	// Constructs a BufferedImage of one of the predefined image types.
	readImage = new BufferedImage((int)pCZ.Page_W,(int)pCZ.Page_H,
				      BufferedImage.TYPE_INT_BGR);
	Graphics2D g2d = readImage.createGraphics();

	// Unlike the table version, the drawing call also receives this dialog.
	CUPrint.drawCADModel(g2d, pCZ, array_pplp,this );

	try {
	    // PNG画像の書き出し
	    ImageIO.write(readImage, "png",new File(OutFile));
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    public void paint(Graphics g){
        super.paint(g);
    }

    void Proc_dispose(){
	// Earlier preview files are not removed here; MakePageData clears them on its next run.
	if ( UComm.ExistFile(Tempfile)==1){
	    UComm.DeleteFile(Tempfile);
	}
	uf=null;
        dispose();
    }

    /**
     * Sends a PNG file straight to the print service CZ.PS through javax.print, with copies,
     * orientation and printable area taken from pCZ. The area is converted from points, 72 to an
     * inch, so ImageX 36 becomes 0.5 in. Returns 0 on success and -1 when there is no service or
     * printing fails.
     */
    int PrintDoc(String InFile,CadGamenZokusei pCZ)
    {
	int rc=-1;
	if (CZ.PS!=null){
	    try{
		FileInputStream jpegStream = new FileInputStream(InFile);

		if (jpegStream == null) {
		    System.exit(1);
		}

	        /**************************************************
		 *     File Format
		 *
		 *    GIF,JPEG,PS,PNG
		 *
		 ****************************************************/

		DocFlavor myFormat = DocFlavor.INPUT_STREAM.PNG;

		// No document attributes are given; all settings go in the request attribute set.
		Doc myDoc = new SimpleDoc(jpegStream, myFormat, null);

		 /**************************************************
		 *     Style
		 *             OrientationRequest.LANDSCAPE (yoko)
		 *             OrientationRequest.PORTRAIT   (tate)
		 *
		 ****************************************************/


		PrintRequestAttributeSet aset= new HashPrintRequestAttributeSet();
		aset.add(new Copies(pCZ.PageCopy));

		if (pCZ.Page_Orientation==0)
		    aset.add(OrientationRequested.LANDSCAPE);

		if (pCZ.Page_Orientation ==1)
		    aset.add(OrientationRequested.PORTRAIT);

		// points converted to inches
		aset.add(new MediaPrintableArea(
		    (float)(pCZ.Page_ImageX/72.0),
		    (float)(pCZ.Page_ImageY/72.0),
		    (float)(pCZ.Page_ImageW/72.0),
		    (float)(pCZ.Page_ImageH/72.0),
		    MediaPrintableArea.INCH));

		DocPrintJob job = CZ.PS.createPrintJob();
		try {
		    job.print(myDoc, aset);
		    rc=0;
		} catch (PrintException pe) {
		// A failed print is only logged, and rc stays -1.
		System.out.println(pe);
		}
	    }
	    catch(Exception ex){
		ex.printStackTrace();
	    }

	}
	else{
	    System.out.println("Print service: not found");
	    return -1;
	}
	return rc;
    }


}
