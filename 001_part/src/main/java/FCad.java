/*
 * Runs a full-screen Swing window that edits a 3D drawing stored in database tables. Commands from
 * the buttons and menus built by CUFrame reach actionPerformed, which turns each command's
 * procedure key into a number and calls the matching Proc_ method. Mouse clicks are routed by the
 * CADmode state to the Proc_CAD_modeN handlers, so most edits take several clicks and keep interim
 * data in CADmode_Action, CADmode_Select_ID, CADmode_v and work tables. Edits are SQL statements
 * on STAF2OUT_XYZ run through AccessSQL; rows added through AddBuhin_AddRecord, the copy routines
 * and the polygon routines take a RID from a counter table and are copied to an undo log and a
 * zoom table. After each change setData reloads array_pplp through PPLP, and setScreenPosition
 * rotates and depth-sorts it for paint using the angles, scale, origin and display flags in CZ;
 * layer rows, environment rows and saved files load and store those settings.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import java.awt.event.ActionEvent;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.awt.Cursor;
import java.util.Enumeration;
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Collections;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Implements ActionListener so the button panel and menu bar built by CUFrame can deliver their
 * commands to actionPerformed, and TreeSelectionListener so a tree of tables can rebuild the list
 * grid through valueChanged.
 */
public class FCad extends JFrame implements ActionListener,TreeSelectionListener {


	/**
	 * Every setData call replaces this with a brand-new list, so a PPLP reference or highlight
	 * kept from before that call no longer belongs to what paint draws. setScreenPosition sorts it
	 * by depth, and the hit-test methods scan it in that order.
	 */
	ArrayList array_pplp;				// 追加・削除に備えて、プロセス値管理テーブルのクラスをリスト化する
	/**
	 * Vertices collected while a polyline or polygon is drawn: Proc_CAD_mode1 starts it with the
	 * first point and Proc_CAD_mode5 appends. Element 0 is the base point that
	 * Proc_CAD_AddPolygon_Sub subtracts from every vertex. Proc_CAD_AddBuhin_En replaces it with
	 * the points of a circle.
	 */
	ArrayList array_renzokusen;
	/**
	 * Temporary marker objects that paint draws over the model. Proc_CAD_mode13 fills it with
	 * leader start markers, Proc_CAD_mode14 hides all but the chosen one, and Proc_CAD_mode24 and
	 * the mode reset clear it.
	 */
	ArrayList array_dispwork;
	/**
	 * View state shared with PPLP and CUPrint: rotation angles in radians, scale, screen origin,
	 * drawing area, bounding box of the rotated model and the display flags. Layer rows,
	 * environment rows and the view form are all loaded into it.
	 */
	CadGamenZokusei CZ;
	
	JPanel panel_button;
	JMenuBar menubar1;

	JTextField tX,tY,tZ;
	
	JLabel StatMsg;
	JLabel GuideMsg;
	JLabel ModeMsg;
	JLabel CurrentLayaMsg;
	JLabel ViewDirection;
	
	/**
	 * Stays 0 until the constructor has built the labels, lists and data. paint returns at once
	 * while it is 0, because a repaint during construction would reach fields that are not set
	 * yet.
	 */
	int proc_start = 0;
	
	/**
	 * Scale as last read from a 縮尺 property; the S reset and change_scale reset actions set
	 * CZ.scale back to it.
	 */
	double gScale;
	/**
	 * Rotation step in degrees that each X, Y or Z button applies in Proc_CAD_Proc0. A 回転角度
	 * property overrides the default of 5, which is about 0.0873 radians per click.
	 */
	double KaitenR = 5.0;
	CUFrame uf;
	/**
	 * Decides what the next mouse click does (myListener.mouseClicked) and what paint overlays. 0
	 * is idle; 1 starts a polyline and 5 adds its points; 2 moves the origin; 3 picks a part for
	 * the action in CADmode_Action; 4 takes the move, copy or measure target; 7 and 8 pick two
	 * parts; 9 places a group copy; 10 and 15 take the points of an added part; 13, 14 and 24
	 * build a leader line; 16 takes a dragged area.
	 */
	int CADmode;
	/**
	 * Action command of the operation in progress. Most handlers read its arguments through
	 * uf.getArg1/2/3. For part additions Proc_CAD_AddBuhin replaces it with
	 * "AddBuhin/pattern/type/GID/points", which modes 10, 15 and 16 split on "/".
	 */
	String CADmode_Action = "";
	String CADmode_Select_ID = "";		// PickPointする場合、選択したIDがここに格納される
	String CADmode_P1 = "";				// PickPointする場合、P1世番が格納される
	/**
	 * Last picked world point. It is the start point of a two-point part in mode 15 (paint circles
	 * it), the running point of a polyline, and the position used by the text-adding methods.
	 */
	Vertex CADmode_v;
	String gDefID = "";
	
	CProcLog CLog;
	
	Point mouseClicked1;		// MouseEvent.mouseClicked
	Point mousePressed1;		// /MouseEvent.  mousePressed
	Point mouseDragged1;		// /MouseEvent.  mouseDragged
	Point mouseReleased1;		// /MouseEvent.  mouseReleased
	/**
	 * Despite the drag events named in these comments, CompDraggedArea fills these from the press
	 * and release points only. It normalizes them so start is the upper-left corner and end the
	 * lower-right, and the dragged-area selection reads them.
	 */
	Point mouseDragged2_start;	// /MouseEvent.  mouseDragged
	Point mouseDragged2_end;	// /MouseEvent.  mouseDragged
	int mouseDragged2_h;		// /MouseEvent.  mouseDragged
	int mouseDragged2_w;		// /MouseEvent.  mouseDragged
	
	
	/**
	 * Path of the file last read or written; the print preview puts it in the page header.
	 */
	String gInFileName = "";	
	
	int DrawPos_y = 0;

	/**
	 * Mode string taken from the screen definition. Only "cad" makes paint draw the model and lets
	 * DispHoukou name the view, and "cad" also turns off drill-down on plain clicks. Any other
	 * value shifts the drawing area 210 pixels right, and "db_tool" makes ReadDefaultDef read
	 * settings from the DB tool's environment table.
	 */
	String gPrm3 = "";
	CEnv gEnv;
	private JTable table;
	DefaultTableModel TableModel1;
	JScrollPane scrPane;
	String[][] rowData;

	/**
	 * One long-lived helper for lookups and list display; most edit methods create their own
	 * AccessSQL for each operation.
	 */
	AccessSQL AccessSQL2;
  	
	CTableName TableName = new CTableName();


	/**
	 * pZoom is empty for a normal window. Any other value (Proc_CAD_Zoom passes "1") opens a zoom
	 * window, which loads the layer named in the environment instead of the default settings. The
	 * setup order matters: CZ and the screen bounds come before CUFrame, the labels before
	 * Proc_CAD_ChangeLaya writes CurrentLayaMsg, and the data before setVisible.
	 */
	public FCad(String pDefID,String pZoom ) {

		CZ = new CadGamenZokusei();

		// The update, polygon-rebuild and view code query CADTableInDB, so it must name the same
		// table that setData draws.
		CZ.CADTableInDB = TableName.STAF2OUT_XYZ;
		gDefID = pDefID;
		CADmode = 0;
		CADmode_v = new Vertex(0.0,0.0,0.0);
		CZ.gZoom = pZoom;
		mouseDragged2_start = new Point(0,0);
		mouseDragged2_end = new Point(0,0);
		
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		CZ.screen = getGraphicsConfiguration().getBounds();
		// Leaves 25 pixels of the screen height unused; the frame is then sized to exactly this
		// rectangle.
		CZ.screen.height = CZ.screen.height - 25;
		
		setBounds(0, 0 , CZ.screen.width, CZ.screen.height);
		
		uf = new CUFrame(gDefID,CZ.screen);
		
		
		gPrm3 = uf.getPrm3();
		
		gEnv = new CEnv(gPrm3,"");
		
		CLog = new CProcLog("");
		
		// Outside CAD mode the left 210 pixels are left to other components, so the drawing area
		// starts further right.
		if (!gPrm3.equals("cad")) {
			CZ.gOffset_x = CZ.gOffset_x + 210;
		}

		AccessSQL2 = new AccessSQL();
		
		setTitle(uf.gTitle);
		if (uf.resize == 1) {
			setResizable(true);
		} else {
			setResizable(false);
		}

		// The frame already has the screen's size here, so this centering formula gives the
		// screen's own x and y.
		setLocation(CZ.screen.x + (CZ.screen.width / 2) - (this.getSize().width / 2),
				CZ.screen.y + (CZ.screen.height / 2)	- (this.getSize().height / 2));//フレームの位置を設定する



		// Menu items exist only when the definition asks for a menu. Menu_Hide is called at once
		// so the enabled items match CZ's initial display flags.
		if (uf.gMenuSet.equals("Y")) {
			uf.gMenu_outfile_last = uf.GetHozonFile();
			menubar1 = uf.MakeMenuBarEx(this);
			setJMenuBar(menubar1);
			Menu_Hide();
		}


		// Drawing area size in pixels; for example a 1920-pixel-wide screen with a 210-pixel
		// offset gives 1920 - 210 - 20 = 1690.
		CZ.sc_w = (CZ.screen.width  - CZ.gOffset_x) -20;	// 画面サイズ
		CZ.sc_h = (CZ.screen.height - CZ.gOffset_y);

		Font font12 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

		panel_button = new JPanel();
		panel_button.setLayout(null);

		addMouseListener(new myListener(this));	// マウスを使うので


		// MakeButton returns the y just below the buttons. The status, direction and layer labels
		// share that row, and the drawing offset is derived from it.
		int y = uf.MakeButton(panel_button,this,1);


		if (!uf.gTanpyou_Table_ID.equals("")) {
			uf.MakeTanpyou(this,panel_button,CZ,y);
		}

		int MsgH = 30;
		//
		// ステータスメッセージ（処理結果の表示）
		//
		StatMsg = new JLabel("",SwingConstants.LEFT);
		StatMsg.setFont(font12);
		panel_button.add(StatMsg);
		StatMsg.setBounds(205, y, 500, MsgH);


		//
		// 視点方向
		//
		ViewDirection = new JLabel("",SwingConstants.LEFT);
		ViewDirection.setFont(font12);
		panel_button.add(ViewDirection);
		ViewDirection.setBounds(CZ.screen.width - 240, y, 100, MsgH);
		
		
		//
		// カレントレイヤ
		//
		CurrentLayaMsg = new JLabel("",SwingConstants.LEFT);
		CurrentLayaMsg.setFont(font12);
		panel_button.add(CurrentLayaMsg);
		CurrentLayaMsg.setBounds(CZ.screen.width - 120, y, 100, MsgH);
		

		//
		// 処理ガイド
		//
		GuideMsg = new JLabel("",SwingConstants.LEFT);
		GuideMsg.setFont(font12);
		panel_button.add(GuideMsg);
		GuideMsg.setBounds(5, CZ.sc_h + y + 5, 400, MsgH);
		
		//
		// CADモード
		//
		ModeMsg = new JLabel("",SwingConstants.LEFT);
		ModeMsg.setFont(font12);
		panel_button.add(ModeMsg);
		// Anchored to the bottom-right of the screen rather than to the label row: 220 pixels from
		// the right edge and 95 from the bottom.
		ModeMsg.setBounds(CZ.screen.width - 220, CZ.screen.height - 95, 200, MsgH);


		
		// The drawing top is 40 pixels below the button row. A menu bar pushes it 40 more and
		// takes 25 from the usable height.
		DrawPos_y = y + 30 + 10;

		if (uf.gMenuSet.equals("Y")) {
			DrawPos_y = DrawPos_y + 40;
			CZ.gOffset_y = DrawPos_y;
			CZ.sc_h = CZ.sc_h - 25;
		}
		
		
		getContentPane().add(panel_button);
		

		// The starting origin is the frame centre; property rows named 原点X and 原点Y overwrite it
		// later.
		CZ.center = new Point((int)this.getSize().width / 2, (int)this.getSize().height / 2);

		array_pplp       = new ArrayList();		// プロセス値管理テーブルのリスト
		array_renzokusen = new ArrayList();		// 連続線描画テーブルのリスト
		array_dispwork   = new ArrayList();
		// Empties the group-selection table left from an earlier session and forgets any recorded
		// mouse points.
		Proc_CAD_Group_Clear();

		IniFile sysgen_Ini;
		sysgen_Ini = new IniFile("sysgen.ini");
        // Resetting outfile_cnt to 0 makes the first overwrite save of the session ask for
        // confirmation (see case 43 of actionPerformed).
        sysgen_Ini.setString( "CAD", "outfile_cnt",  "0" );
        sysgen_Ini.flush();
		
        
        
		// A normal window deletes the drawing rows except types 800 and 900, applies the
		// environment defaults and rebuilds. A zoom window applies its layer and then fits the
		// scale with PPLP.CompMaxScale.
		if (pZoom.equals("")) {
			Proc_CAD_CreateNew();
			ReadDefaultDef();
		    setData();
		} else {
			int layano = GetZoomLayaNo();		// ズーム時のレイヤ番号
			Proc_CAD_ChangeLaya(layano); 		// 定義書ファイルを読み、data構造体を作る。
		    setData();
			
			PPLP.CompMaxScale(CZ);
			
			
	
		}

		setVisible(true);

		// From here on paint draws normally.
		proc_start = 1;
		repaint();
	}


	/**
	 * Renders each tree node as its text with a leading space, in a fixed font, white on blue when
	 * selected and black on white otherwise. The same label instance is returned for every node.
	 */
	static class MyCellRenderer extends JLabel implements TreeCellRenderer {
	   Font font1;
	   final FCad fcad;

	   public MyCellRenderer(FCad cad) {
		 fcad = cad;	// 渡されたクラスを設定
	     setOpaque(true);
	     font1 = new Font("ＭＳ 明朝", Font.PLAIN, 13);
	   }

	   public Component getTreeCellRendererComponent(
	                      JTree tree,
	                      Object value,
	                      boolean selected,
	                      boolean expanded,
	                      boolean leaf,
	                      int row,
	                      boolean hasFocus) {


	     setText(new StringBuffer(" ").append(value.toString()).toString());

	     if (selected) {
	       setBackground(Color.blue);
	       setForeground(Color.white);
	     } else {
	       setBackground(Color.white);
	       setForeground(Color.black);
	     }

	     setFont(font1);

	     return this;
	   }
	}



	/**
	 * Reacts to a tree click. The root node is ignored. Otherwise the selection path string is
	 * stripped of its brackets by UComm.DelKagi2 and split on commas; it must have more than four
	 * parts, and part 4, trimmed, names the table whose grid MakeHyou builds before the rows are
	 * loaded. For example "[root, a, b, c, T1]" gives table "T1".
	 */
	public void valueChanged(TreeSelectionEvent e) {
		JTree tree = (JTree)e.getSource();
		TreePath treePath = tree.getSelectionPath();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
		// Clearing the selection also fires this event; with no selected node there is nothing to
		// do.
		if(node == null) return;
		String wk = (String)node.getUserObject();
		if (wk.equals("ﾏｲｺﾝﾋﾟｭｰﾀ")) {
			return;
		}

		System.out.println(new StringBuffer("Tree.valueChanged:").append(treePath.toString()).toString());
		String wk9 = treePath.toString();
		String wpath = UComm.DelKagi2(wk9);
		String[] token;
		token = UComm.GetToken2(wpath,",");
		int tokenCnt = token.length;

		if (tokenCnt > 4) {
			String table    = token[1];
			table = table.trim();
			String pTbl = token[4];
			pTbl = pTbl.trim();
			
			MakeHyou(this,panel_button,pTbl);
			Proc_INPUT_Display("","");
		}
	}


	// 画面に表示
	int Proc_INPUT_Display(String pSortItem, String pWhere) {
		// Empties the status line, lets CUFrame fill the grid model with the filtered and sorted
		// rows, then shows the row count with the 件 suffix.
		StatMsg.setText("");
		Container pane  = getContentPane();
		
		int rc2 = uf.Proc_INPUT_Display(pSortItem, pWhere ,pane ,TableModel1,table);
	    StatMsg.setText( rc2 + " 件");
		return rc2;
	}


	void ReMake_MenuBar() {
		System.out.println("ReMake_MenuBar");
	}

	//-------------------------------------------------------
	//	CAD初期表示時の表示選択状態合わせ込み
	//-------------------------------------------------------
	
	void  Menu_Hide() {

		// gMenu_action and menuitem_ are parallel arrays of length menuitem_cnt. For each display
		// flag, the action ending in 1 is enabled only while the flag is 0, and the one ending in
		// 2 only while it is 1, so only the action that would change the current state can be
		// chosen. For example LenDisp 1 disables zailen1 and enables zailen2. Items with other
		// actions are left as they are.
		for(int i=0;i<uf.menuitem_cnt;i++) {
			
			
			if ((CZ.LenDisp==0) && uf.gMenu_action[i].equals("zailen1")) {		// 寸法線非表示
				uf.menuitem_[i].setEnabled( true );
			}
			if ((CZ.LenDisp==0) && uf.gMenu_action[i].equals("zailen2")) {		// 寸法線非表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.LenDisp==1) && uf.gMenu_action[i].equals("zailen1")) {		// 寸法線表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.LenDisp==1) && uf.gMenu_action[i].equals("zailen2")) {		// 寸法線表示
				uf.menuitem_[i].setEnabled( true );
			}
			
			
			
			
			
			if ((CZ.PickDisp==0) && uf.gMenu_action[i].equals("pick1")) {		// 節点表示
				uf.menuitem_[i].setEnabled( true );
			}
			if ((CZ.PickDisp==0) && uf.gMenu_action[i].equals("pick2")) {		// 節点表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.PickDisp==1) && uf.gMenu_action[i].equals("pick1")) {		// 節点非表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.PickDisp==1) && uf.gMenu_action[i].equals("pick2")) {		// 節点非表示
				uf.menuitem_[i].setEnabled( true );
			}			
			
			
			if ((CZ.PPLPDisp==0) && uf.gMenu_action[i].equals("pplp1")) {		// プロセス値非表示
				uf.menuitem_[i].setEnabled( true );
			}
			if ((CZ.PPLPDisp==0) && uf.gMenu_action[i].equals("pplp2")) {		// プロセス値非表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.PPLPDisp==1) && uf.gMenu_action[i].equals("pplp1")) {		// プロセス値表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.PPLPDisp==1) && uf.gMenu_action[i].equals("pplp2")) {		// プロセス値表示
				uf.menuitem_[i].setEnabled( true );
			}						
			
			
			
			if ((CZ.HojyosenDisp==0) && uf.gMenu_action[i].equals("hojyosen1")) {		// 補助線非表示
				uf.menuitem_[i].setEnabled( true );
			}
			if ((CZ.HojyosenDisp==0) && uf.gMenu_action[i].equals("hojyosen2")) {		// 補助線非表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.HojyosenDisp==1) && uf.gMenu_action[i].equals("hojyosen1")) {		// 補助線表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.HojyosenDisp==1) && uf.gMenu_action[i].equals("hojyosen2")) {		// 補助線表示
				uf.menuitem_[i].setEnabled( true );
			}								
			
			
			if ((CZ.GlidDisp==0) && uf.gMenu_action[i].equals("glid_disp1")) {			// グリッド非表示
				uf.menuitem_[i].setEnabled( true );
			}
			if ((CZ.GlidDisp==0) && uf.gMenu_action[i].equals("glid_disp2")) {			// グリッド非表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.GlidDisp==1) && uf.gMenu_action[i].equals("glid_disp1")) {			// グリッド表示
				uf.menuitem_[i].setEnabled( false );
			}			
			if ((CZ.GlidDisp==1) && uf.gMenu_action[i].equals("glid_disp2")) {			// グリッド表示
				uf.menuitem_[i].setEnabled( true );
			}		
			
			
			if ((CZ.JikuDisp==0) && uf.gMenu_action[i].equals("jiku_disp1")) {			// 軸非表示
				uf.menuitem_[i].setEnabled( true );
			}
			if ((CZ.JikuDisp==0) && uf.gMenu_action[i].equals("jiku_disp2")) {			// 軸非表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.JikuDisp==1) && uf.gMenu_action[i].equals("jiku_disp1")) {			// 軸表示
				uf.menuitem_[i].setEnabled( false );
			}			
			if ((CZ.JikuDisp==1) && uf.gMenu_action[i].equals("jiku_disp2")) {			// 軸表示
				uf.menuitem_[i].setEnabled( true );
			}				
			
			
			
			if ((CZ.BantukeDisp==0) && uf.gMenu_action[i].equals("bantuke_disp1")) {	// 版付け表示
				uf.menuitem_[i].setEnabled( true );
			}
			if ((CZ.BantukeDisp==0) && uf.gMenu_action[i].equals("bantuke_disp2")) {	// 版付け表示
				uf.menuitem_[i].setEnabled( false );
			}
			if ((CZ.BantukeDisp==1) && uf.gMenu_action[i].equals("bantuke_disp1")) {	// 版付け非表示
				uf.menuitem_[i].setEnabled( false );
			}			
			if ((CZ.BantukeDisp==1) && uf.gMenu_action[i].equals("bantuke_disp2")) {	// 版付け非表示
				uf.menuitem_[i].setEnabled( true );
			}		
			
			
		}
	}
	
	//-------------------------------------------------------
	//		環境設定からズーム時のレイヤ番号を取得する（未設定なら1）
	//-------------------------------------------------------
	int GetZoomLayaNo() {
		// Defaults to layer 1 when the environment has no value; a value that is not an integer
		// throws NumberFormatException.
		int wk = 1; 
		
		String d1 = gEnv.GetEnvValue("ズーム時のレイヤ番号");
		if (!d1.equals("")) {
			wk = Integer.parseInt(d1);
		}
		return wk;

	}


	//-------------------------------------------------------
	//		設定ファイルを見て、原点を設定
	//-------------------------------------------------------
	void GetCenterDef() {

		// Starts from the frame centre moved 150 pixels left and 180 down; a 1920 by 1055 frame
		// gives (810, 707). Both environment values must parse as numbers. They replace the
		// default only when both are positive, so an origin at 0 or a negative origin cannot be
		// set here.
		Point wcenter = new Point((int)this.getSize().width / 2, (int)this.getSize().height / 2);
		CZ.center.x = wcenter.x - 150;
		CZ.center.y = wcenter.y + 180;

		String wx = gEnv.GetEnvValue("原点X");
		double dwx = Double.parseDouble(wx);
		String wy = gEnv.GetEnvValue("原点Y");		
		double dwy = Double.parseDouble(wy);
		
		if (dwx>0 && dwy>0){
			CZ.center.x = (int)dwx;
			CZ.center.y = (int)dwy;			
		}


	}
		




	// CAD用テーブル名セット


	// 状態表示ラベル

/*----------------------------------------------------------------------------------------
*  ボタン処理
*----------------------------------------------------------------------------------------*/
public void actionPerformed(ActionEvent e) {
	Param prm;
	// 処理番号
	int ProcNo = 0;
	// s is the raw command; uf.getButtonProc maps it to a procedure key p, and the chain of
	// comparisons below turns p into ProcNo. A key that matches nothing keeps ProcNo 0, which
	// means "open another screen".
	String s = e.getActionCommand();
	int rc;
	Container pane = this.getContentPane();
	String wk="";		//作業用

	// Every command is logged with the screen ID before any processing.
	CLog.WriteLog ( uf.gDefID + " Action: " + s);

	// The loop body runs exactly once; the break after the switch leaves it.
	do{
		// 画面制御 共通処理
		rc = uf.CheckButtonAction (s, 0, pane );
		// A nonzero result means the common screen control already handled the command, so this
		// returns before Menu_Hide.
		if ( rc != 0){
			return ;
		}

		// 処理区分
		String p = uf.getButtonProc(s);
		System.out.println("actionPerformed:" + p);
		// 共通処理
		if ( p.equals("add_buhin") ){
			ProcNo = 1 ;
		}
		if ( p.equals("cad_datacheck") ){
			ProcNo = 2 ;
		}
		// 立面図
		if ( p.equals("ritumen_s") ){
			ProcNo = 4 ;
		}
		if ( p.equals("ritumen_n") ){
			ProcNo = 4 ;
		}
		if ( p.equals("ritumen_w") ){
			ProcNo = 4 ;
		}
		if ( p.equals("ritumen_e") ){
			ProcNo = 4 ;
		}
		// 平面図
		if ( p.equals("heimen_s") ){
			ProcNo = 6 ;
		}
		if ( p.equals("heimen_n") ){
			ProcNo = 6 ;
		}
		if ( p.equals("heimen_w") ){
			ProcNo = 6 ;
		}
		if ( p.equals("heimen_e") ){
			ProcNo = 6 ;
		}
		if ( p.equals("write_laya") ){
			ProcNo = 7 ;
		}
		if ( p.equals("change_laya") ){
			ProcNo = 8 ;
		}
		// 環境設定サブ画面を表示
		if ( p.equals("envsetall") ){
			ProcNo = 9 ;
		}
		// 集計
		if ( p.equals("syuukei") ){
			ProcNo = 10 ;
		}
		if ( p.equals("update_add") ){
			ProcNo = 14 ;
		}
		if ( p.equals("delete_all") ){
			ProcNo = 15 ;
		}
		if ( p.equals("point_pp") ){
			ProcNo = 20 ;
		}
		if ( p.equals("point_genten") ){
			ProcNo = 21 ;
		}
		// 原点リセット
		if ( p.equals("reset_genten") ){
			ProcNo = 22 ;
		}
		// 部品選択
		if ( p.equals("select_pp") ){
			ProcNo = 23 ;
		}

		// ＧＬＩＤ表示
		if ( p.equals("glid_disp") ){
			ProcNo = 25 ;
		}
		// 番付表示
		if ( p.equals("bantuke_disp") ){
			ProcNo = 26 ;
		}
		// 寸法表示
		if ( p.equals("zailen_disp") ){
			ProcNo = 27 ;
		}
		// 連番表示
		if ( p.equals("pick_disp") ){
			ProcNo = 28 ;
		}
		// 問合せ位置表示
		if ( p.equals("pplp_disp") ){
			ProcNo = 29 ;
		}
		// 補助線表示
		if ( p.equals("hojyosen_disp") ){
			ProcNo = 30 ;
		}
		// 軸表示
		if ( p.equals("jiku_disp") ){
			ProcNo = 31 ;
		}
		// グループ・移動＆コピー処理
		if ( p.equals("group_update") ){
			ProcNo = 32 ;
		}
		// ファイル処理
		if ( p.equals("write") ){
			ProcNo = 40 ;
		}
		if ( p.equals("read") ){
			ProcNo = 41 ;
		}
		if ( p.equals("cnv_staf2out") ){
			ProcNo = 42 ;
		}
		if ( p.equals("rewrite") ){
				ProcNo = 43 ;
		}

		if ( p.equals("createnew") ){
			ProcNo = 45 ;
		}
		if ( p.equals("read_last") ){
			ProcNo = 46 ;
		}

		if ( p.equals("print_cad_preview") ){
			ProcNo = 48 ;
		}
		if ( p.equals("import") ){
			ProcNo = 50 ;
		}
		if ( p.equals("export") ){
			ProcNo = 51 ;
		}
		// 部品マスタ作成処理
		if ( p.equals("make_buhin0") ){
			ProcNo = 70 ;
		}
		// delete_buhin0 and update_glid both map to 83; Proc_CAD_UpdateGlid then tells them apart
		// by p.
		if ( p.equals("delete_buhin0") ){
			ProcNo = 83 ;
		}
		if ( p.equals("undo") ){
			ProcNo = 75 ;
		}
		// プログラムの終了処理
		if ( p.equals("end") ){
			ProcNo = 99 ;
		}
		if ( p.equals("change_scale") ){
			ProcNo = 82 ;
		}
		if ( p.equals("update_glid") ){
			ProcNo = 83 ;
		}
		if ( p.equals("update_glid") ){
			ProcNo = 83 ;
		}
		// CAD環境設定
		if ( p.equals("cad_envset") ){
			ProcNo = 87 ;
		}
		// 前の画面へ戻る
		if ( p.equals("modoru") ){
			ProcNo = 88 ;
		}
		// CADモードのリセット
		if ( p.equals("ModeReset") ){
			ProcNo = 84 ;
		}

		// ズーム
		if ( p.equals("Zoom") ){
			ProcNo = 76 ;
		}
		// 再表示
		if ( p.equals("ReDisp") ){
			ProcNo = 77 ;
		}
		// 視点の切り替え
		if ( p.equals("X+") ){
			ProcNo = 80 ;
		}
		if ( p.equals("Y+") ){
			ProcNo = 80 ;
		}
		if ( p.equals("Z+") ){
			ProcNo = 80 ;
		}
		if ( p.equals("X-") ){
			ProcNo = 80 ;
		}
		if ( p.equals("Y-") ){
			ProcNo = 80 ;
		}
		if ( p.equals("Z-") ){
			ProcNo = 80 ;
		}
		// 回転のリセット
		if ( p.equals("Rreset") ){
			ProcNo = 80 ;
		}
		// 裏面表示
		if ( p.equals("FaceDisp") ){
			ProcNo = 80 ;
		}
		// スケール変更
		if ( p.equals("S+") ){
			ProcNo = 80 ;
		}
		if ( p.equals("S-") ){
			ProcNo = 80 ;
		}
		if ( p.equals("Sreset") ){
			ProcNo = 80 ;
		}
		// 矢印キーのパラレルボタン処理
		if ( p.equals("up") ){
			ProcNo = 100 ;
		}
		if ( p.equals("down") ){
			ProcNo = 101 ;
		}
		if ( p.equals("left") ){
			ProcNo = 102 ;
		}
		if ( p.equals("right") ){
			ProcNo = 103 ;
		}

		// データベース初期処理
		if (  p.equals("db_createdb") ){
			ProcNo = 350 ;
		}
		if (  p.equals("db_connectdb") ){
			ProcNo = 350 ;
		}



		switch (ProcNo) {
			// 次の画面へ進む処理
			case 0:
				// 親画面ＩＤ
				wk = uf.getArg1(s);
				// arg1 is the target screen ID; with none, nothing happens. Dialog screens keep
				// this window open. For other screen types the window closes when proc0 returns 0.
				if (!wk.equals("") ) {
					// 画面タイプの取得
					String gtype = uf.GetGamenType(wk);
					// 条件をリセット
					uf.setJyouken(wk, "");

					prm = new Param();
					// 子画面の呼び出し
					if (gtype.equals("DIALOG") || gtype.equals("DIALOGINPUT")){
						rc = uf.proc0(s, pane,this,prm);
					// 自動呼び出し
					} else {
						rc = uf.proc0(s, pane,this,prm);
						if (rc == 0 ){
							Proc_CAD_dispose();
						}
					}
				}

				break;
			// 部品の登録
			case 1:
				rc = Proc_CAD_AddBuhin(s);
				break;
			// データチェック処理
			case 2:
				rc = Proc_CAD_DataCheck(s);
				break;
			// 立面図の作成
			case 4:
				// Elevation view: phi of -90 degrees tips the model up, and rz picks the side:
				// south 0, north 180, west 90, east -90, matching the names DispHoukou produces.
				// setScreenPosition recomputes the rotated coordinates before CompMaxScale fits
				// the scale to them.
				CZ.phi = Math.toRadians(-90.0);
				CZ.theta = 0.0;
				CZ.rz = 0.0;
				//南
				if(  p.equals("ritumen_s") ) {
					;
				}
				//北
				if(  p.equals("ritumen_n") ) {
					CZ.rz = Math.toRadians(180.0);
				}
				//西
				if(  p.equals("ritumen_w") ) {
					CZ.rz = Math.toRadians(90.0);
				}
				//東
				if(  p.equals("ritumen_e") ) {
					CZ.rz = Math.toRadians(-90.0);
				}
				// 図面の表示位置を計算
				setScreenPosition();
				// 最大スケールの計算
				PPLP.CompMaxScale(CZ);
				// 再表示
				repaint();
				break;
			// 平面図作成
			case 6:
				// Plan view uses phi 0 with the same rz choices as the elevation case.
				CZ.phi = 0.0;
				CZ.theta = 0.0;
				CZ.rz = 0.0;
				//南
				if(  p.equals("heimen_s") ) {
					;
				}
				//北
				if(  p.equals("heimen_n") ) {
					CZ.rz = Math.toRadians(180.0);
				}
				//西
				if(  p.equals("heimen_w") ) {
					CZ.rz = Math.toRadians(90.0);
				}
				//東
				if(  p.equals("heimen_e") ) {
					CZ.rz = Math.toRadians(-90.0);
				}
				// 図面の表示位置を計算
				setScreenPosition();
				// 最大スケールの計算
				PPLP.CompMaxScale(CZ);
				// 再表示
				repaint();
				break;
			// レイヤ書き込み
			case 7:
				// The empty layer number makes Proc_CAD_WriteLaya pick MAX + 1 and copy the
				// current layer's rows into it. It returns 0 only when the layer table gave no
				// row, and then no switch happens.
				rc = 	Proc_CAD_WriteLaya("",0);
				if ( rc >0 ){
					GuideMsg.setText("レイヤ(" + rc + ") を作成しました。");
					Proc_CAD_ChangeLaya(rc);
				}
				break;
			// レイヤ変更
			case 8:
				// 指定レイヤＮＯ
				wk = uf.getArg3(s);
				// arg3 "?" asks for the number through an input screen; any other arg3 must be an
				// integer. Only numbers above 0 switch layers, so layer 0, the one saved with
				// files, cannot be chosen here.
				int layano = 0;
				// 入力モード
				if(wk.equals("?") ){
					layano  = Proc_CAD_LayaNoInput(s);
				// 通常モード
				} else {
					layano = Integer.parseInt(wk);
				}

				if (layano > 0){
					Proc_CAD_ChangeLaya(layano);
					setData();
					GuideMsg.setText("レイヤを変更しました。");
					repaint();
				} else {
					GuideMsg.setText("レイヤを変更できませんでした。");
				}
				break;
			// 環境設定
			case 9:
				prm = new Param();
				rc = uf.proc0(s, pane,this,prm);
				if (rc == 0 ){
					Proc_CAD_dispose();
				}
				break;
			// 集計情報表示
			case 10:
				// Proc_CAD_Syuukei rebuilds the summary table before the summary screen opens, so
				// the screen shows the current drawing.
				wk = uf.getArg1(s);
				// 画面タイプの取得
				String gtype10 = uf.GetGamenType(wk);
				// 条件をリセット
				uf.setJyouken(wk, "");

				//集計処理
				Proc_CAD_Syuukei();

				prm = new Param();
				// 子画面の呼び出し
				if (gtype10.equals("DIALOG") || gtype10.equals("DIALOGINPUT")){
					rc = uf.proc0(s, pane,this,prm);
				// 自動呼び出し
				} else {
					rc = uf.proc0(s, pane,this,prm);
					if (rc == 0 ){
						Proc_CAD_dispose();
					}
				}
				break;

			// 追加画面の出力
			case 14:
				// The drawing is rebuilt only when the input screen returns 0.
				String TargetDefID14 = uf.getArg1(s);
				// 条件をリセット
				uf.setJyouken(TargetDefID14, "");
				// 選択画面の呼び出し
				prm = new Param();
				rc = uf.proc0(s, pane,this,prm);
				if (rc == 0 ){
					// 再表示
					setData();
					repaint();
				}
				break;
			// 部品データ削除
			case 15:
				String[] Ans9 = new String[1];
				// Types 800 and 900 are the banzuke and grid layers named in the comments further
				// down, so this keeps them and removes every other part.
				Ans9[0] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [部品タイプ] not in (800,900) ;";
				AccessSQL AccessSQL15 = new AccessSQL();
				AccessSQL15.Update(Ans9);
				AccessSQL15= null;
				setData();
				repaint();
				break;
			// 部品の始点指定
			case 20:
				GuideMsg.setText("始点をクリックしてください。");
				// point_pp starts a polyline: the next click goes to Proc_CAD_mode1.
				CADmode = 1;
				ModeMsg.setText("");
				CADmode_Action = s;
				break;
			// 原点再設定
			case 21:
				GuideMsg.setText("原点の移動先をクリックしてください。");
				// Mode 2 keeps moving the origin to each click until another action changes the
				// mode.
				CADmode = 2;
				ModeMsg.setText("");
				break;
			// 原点リセット
			case 22:
				// 画面の中心を求める処理
				GetCenterDef();
				repaint();
				break;
			// 部品の選択
			case 23:
				Proc_CAD_Select_Buhin(s);
				break;

			// ＧＬＩＤの表示
			case 25:
				wk = uf.getArg2(s);
				// Each display toggle reads disp or nodisp from arg2; any other value leaves the
				// flag unchanged. setData follows because the bounding box built in CompMaxMin
				// depends on these flags.
				if ( wk.equals("disp"))	CZ.GlidDisp = 1;
				if ( wk.equals("nodisp"))	CZ.GlidDisp = 0;
				setData();
				repaint();
				break;
			// 番付の表示
			case 26:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.BantukeDisp = 1;
				if ( wk.equals("nodisp"))	CZ.BantukeDisp = 0;
				setData();
				repaint();
				break;
			// 寸法の表示
			case 27:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.LenDisp = 1;
				if ( wk.equals("nodisp"))	CZ.LenDisp = 0;
				setData();
				repaint();
				break;
			// 連番の表示
			case 28:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.PickDisp = 1;
				if ( wk.equals("nodisp"))	CZ.PickDisp = 0;
				setData();
				repaint();
				break;
			// 問合せ位置表示
			case 29:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.PPLPDisp = 1;
				if ( wk.equals("nodisp"))	CZ.PPLPDisp = 0;
				setData();
				repaint();
				break;
			// 補助線の表示
			case 30:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.HojyosenDisp = 1;
				if ( wk.equals("nodisp"))	CZ.HojyosenDisp = 0;
				setData();
				repaint();
				break;
			// 軸の表示
			case 31:
				wk = uf.getArg2(s);
				if ( wk.equals("disp"))	CZ.JikuDisp = 1;
				if ( wk.equals("nodisp"))	CZ.JikuDisp = 0;
				setData();
				repaint();
				break;

			// グループ化
			case 32:
				wk = uf.getArg2(s);
				// マウスイベントから部品選択を認識させる
				if (mouseReleased1 != null ) {
					// When a drag was recorded, the parts inside the rectangle are added to the
					// group table first; parts chosen earlier by clicking stay in it.
					Proc_CAD_BuhinselectByDragedg();
				}
				// グループ化件数を取得
				AccessSQL AccessSQL1 = new AccessSQL();
				// 範囲選択部品数の取り込み
				int cnt = AccessSQL1.GetRowCntBySQL(
					"select * from " + TableName.jsysCAD_GroupID);
				if ( cnt < 1) {
					UComm.uErrMsg("部品が選択されていません。" ,pane);
					break;
				}
				// コピーモードへ
				if ( wk.equals("group_copy")) {
					// group_copy does not copy yet; mode 9 waits for the destination click, which
					// Proc_CAD_Group_Copy handles.
					GuideMsg.setText("コピー先をクリックしてください。");
					CADmode = 9;
					break;
				}
				Proc_CAD_Group(s, pane, wk );
				break;

			// ファイル処理ファイル名を取得する処理
			case 40:
				// 保存用デフォルトファイル名取得
				String f1 = uf.GetHozonFile();
				// An empty result means the dialog was cancelled.
				String rc1 = uf.ReferDialog(pane,1, f1, "");
				// キャンセルされた時
				if(rc1.equals("")) {
					repaint();
					break;
				}

				// 書き出し
				repaint() ;
				// The repaint just above draws the area under the closed dialog before the write
				// starts.
				Proc_CAD_Write(pane,rc1, 0);
				repaint();
				break;
			// 読み込み
			case 41:
				String f2 = uf.GetHozonFile();
				String infile = uf.ReferDialog (pane, 1, f2 ,"");
				if ( infile.equals( "" )) {
					repaint();
					break;
				}
				// テーブル初期
				Proc_CAD_Read (pane, infile);
				// レイヤNo0を開く
				Proc_CAD_ChangeLaya (0);
				// Proc_CAD_ChangeLaya(0) just above re-applies layer 0. Proc_CAD_Write stores the
				// view in layer 0 before saving, so opening it after a read restores the view
				// saved with the file.
				setData();
				repaint();
				break;
			// コンバート出力ファイルよりSTAF2OUTを作成する
			case 42:
				// 処理ファイル指定
				String indeffile = "E:\\ST2DT\\MENS151\\STAF2OUT.csv";
				String rc2 = uf.ReferDialog (pane, 1, indeffile, "");
				if ( !rc2.equals( "" )) {
					Proc_CAD_CnvStaf2out(pane, rc2);
					setData();
					repaint();
				}
				break;
			// 上書き保存
			case 43:
				// 設定ファイルの取り込み
				String f43 = uf.GetOutFile();
				// outfile_cnt counts the saves made this session: the constructor sets it to 0 and
				// Proc_CAD_Write adds 1. So the first overwrite asks for confirmation and later
				// ones save without asking. An empty f43 means there is no save target yet.
				IniFile sysgen_Ini = new IniFile( "sysgen.ini");
				wk = "";
				wk = sysgen_Ini.getString ("CAD",
					"outfile_cnt", wk);
				int outfile_cnt=0;
				if ( ! wk.equals( "" )) {
					outfile_cnt=Integer.parseInt(wk);
				}
				sysgen_Ini = null;

				if ( f43.equals( "" )) {
					UComm.uErrMsg("保存ファイルが未定です。一度、保存してください。" ,pane);
					break;
				}

				if ( outfile_cnt ==0){
					rc = UComm.uConfarmMsg (f43 + "　へ保存しますか？" ,pane);
					if ( rc == 0 ){
						Proc_CAD_Write(pane,f43, 1);
					} else {
						GuideMsg.setText("処理を中断しました。");
						break;
					}
				} else {
					Proc_CAD_Write(pane,f43, 1);
					GuideMsg.setText("上書きしました。");
					break;
				}
				GuideMsg.setText("上書きしました。");
				break;

			// 新規追加モード
			case 45:
				// The view-settings input screen runs first; only a 0 result clears the drawing
				// for a new file.
				rc = Proc_CAD_makebuhin0_xyz(s);
				if (rc == 0) {
					// テーブル初期
					Proc_CAD_CreateNew();
					GuideMsg.setText("新規作成しました。");
					setTitle("新規作成");
					setData();
					repaint();
				} else {
					GuideMsg.setText("処理は中断されました。");
				}
				break;
			// 前回のCADグラフィックファイルを開く
			case 46:
				Proc_CAD_ReadLast(pane );
				break;
			// CADプレビューの印刷
			case 48 :
				// 現在の画面レベルの退避
				CadGamenZokusei save_CZ = new CadGamenZokusei();
				// The print settings below overwrite fields of CZ, so a copy is kept and restored
				// after the preview.
				save_CZ.copy(CZ);
				// 印刷オプションのセット
				CZ.ListName = "CAD";
				CZ.Page_Header = new String[3];
				CZ.Page_Header[0] = gInFileName + "  " + DispHoukou();
				CZ.Page_Header[1] = DispAngle();
				CZ.Page_Header[2] = "-scale";
				CZ.MediaType = 1;
				CZ.Datatype = 0;
				CZ.Page_Orientation = 0;
				// 印刷
				CUPrint.Proc_PrintPreview(CZ, array_pplp, this  );
				// 画面レベルの戻し
				CZ.copy(save_CZ);
				repaint();
				break;

			// 部品マスタ作成処理
			case 70:
				wk = uf.getArg1(s);
				// arg3 xyz opens the view-settings screen; glid and bantuke seed and insert a grid
				// or banzuke part; other arg3 values do nothing.
				String arg3 = uf.getArg3(s);
				//作図種別＝＞xyz
				if( arg3.equals("xyz") ){
						// 部品マスタの作成
						Proc_CAD_makebuhin0_xyz(s);
				//作図種別＝＞glid
				} else if( arg3.equals("glid") || arg3.equals("bantuke") ){
						//ＧＬＩＤデータ・番付データの作成
						Proc_CAD_MakeGlid(s,arg3);
				}
				break;
			case 75:
				Proc_CAD_Undo(s);
				break;

			// その他処理
			// ズーム長方形を選択する処理
			case 76:
				Proc_CAD_Zoom();
				break;
			// 画面再表示
			case 77:
				GuideMsg.setText("再表示しました。");
				// Re-display returns to mode 0, re-applies the current layer's stored settings,
				// rebuilds the data and empties the group selection.
				CADmode = 0 ;
				ModeMsg.setText("");
				// 現在のレイヤへ戻す
				Proc_CAD_ChangeLaya(CZ.CurrentLayaNo);
				// 画面再読み込み
				setData();
				repaint();
				// GROUP_IDのクリア
				Proc_CAD_Group_Clear();
				break;
			// 視点切り替え
			case 80:
				Proc_CAD_Proc0(s, p);
				break;

			// スケール変更
			case 82:
				wk = uf.getArg2(s);
				if ( wk.equals("up")){
					// Steps of 0.001 are finer than the 0.01 used by S+ and S-; for example 0.1
					// (1/10) becomes 0.101, about 1/9.9.
					CZ.scale = CZ.scale + 0.001;
				}else if ( wk.equals("down")){
					CZ.scale = CZ.scale - 0.001;
				}else if ( wk.equals("reset")){
					CZ.scale = gScale;
				}
				// 画面再表示
				repaint();
				break;
			// 部品マスタ情報のＧＬＩＤ情報の更新
			case 83:
				Proc_CAD_UpdateGlid(p, s, pane);
				break;
			// CADモードのリセット
			case 84:
				// A polyline (706) or polygon (610) in progress in mode 5 is committed here with
				// its first point as the base; mode 1 always stores that point before mode 5
				// begins. Then the markers are cleared and the mode returns to 0.
				if ( !CADmode_Action.equals("") ){
					String arg3_84 = uf.getArg3(CADmode_Action);
					// ポリゴン作成の場合
					if ( CADmode == 5 && arg3_84.equals("706")) {
						Vertex pp_v = (Vertex)array_renzokusen.get(0);
						Proc_CAD_AddPolygon(arg3_84, pp_v, 0.0, 0);
					}
					// その他ポリライン部品の作成
					if ( CADmode == 5 && arg3_84.equals("610")) {
						Vertex pp_v = (Vertex)array_renzokusen.get(0);
						Proc_CAD_AddPolygon(arg3_84, pp_v, 0.0, 0);
					}

				}
				array_dispwork.clear();
				GuideMsg.setText("");
				CADmode = 0 ;
				ModeMsg.setText("");
				setData();
				repaint();
				break;
			// CAD環境設定
			case 87:
				wk = uf.getArg1(s);
				// 条件をリセット
				uf.setJyouken(wk, "");

				prm = new Param();
				uf.proc0(s, pane,this,prm);
				// 反映の確認
				if(UComm.uConfarmMsg("変更を反映しますか？" ,pane) == 0 ){
					// The environment defaults are read again only when the confirmation returns
					// 0.
					ReadDefaultDef();
				}
				// 再表示を行う
				repaint() ;
				break;
			// ひとつ前の画面へ戻る処理
			case 88:
				// Only a normal window goes back to the previous screen; a zoom window just
				// closes.
				if( CZ.gZoom.equals("")){
					uf.modoru(pane);
				}
				Proc_CAD_dispose();
				break;
			// CADを終了する
			case 99:
				Proc_CAD_dispose();
				// Ends the whole JVM, not just this window.
				System.exit(0);
				break;
			// 画面を上へ移動
			case 100:
				// Pans by 5 percent of the current origin coordinate, not of the screen size:
				// origin y 700 becomes 665. An origin coordinate of 0 does not move, and a
				// coordinate below 20 moves by less than a pixel, which the int cast drops.
				CZ.center.y = CZ.center.y - (int)(CZ.center.y * 0.05);
				setScreenPosition();
				repaint();
				break;
			// 画面を下へ移動
			case 101:
				CZ.center.y = CZ.center.y + (int)(CZ.center.y * 0.05);
				setScreenPosition();
				repaint();
				break;
			// 画面を左へ移動
			case 102:
				CZ.center.x = CZ.center.x - (int)(CZ.center.x * 0.05);
				setScreenPosition();
				repaint();
				break;
			// 画面を右へ移動
			case 103:
				CZ.center.x = CZ.center.x + (int)(CZ.center.x * 0.05);
				setScreenPosition();
				repaint();
				break;

			// データベース作成・接続
			case 350:
				Proc_CreateDbAndConnectDb(s, pane);
				break;

			default:
				break;
		}
	break;
	}while ( true );

	// Proc_CAD_dispose sets uf to null, so after a closing command Menu_Hide is skipped.
	if ( uf == null){
		return;
	}

	// 表示状態の隠蔽
	Menu_Hide();
}

	
	/**
	 * Runs the database-creation screen; a result of 1 closes this window. When the screen left a
	 * name in prm.prm[1], that name is registered in the connection list with a new ID from
	 * EditScrnDefValue, with single quotes doubled for the SQL literal.
	 */
	void Proc_CreateDbAndConnectDb(String InFile,Container pane) {
		//データベースの構築
		Param prm = new Param();
		if( uf.Proc_CreateDb_1(InFile,pane,this,prm) ==1){
			Proc_CAD_dispose();
		}
		
		//接続リストに登録する
		if ( prm.prm[1].equals("")  ==false){
			String id = AccessSQL2.EditScrnDefValue(TableName.jsysDB_Connect,"ID","[SAIBAN1]", uf.gJyoukenEx);
			String sql = 
				"insert into "+TableName.jsysDB_Connect+" ( [識別名], [ID]) "	
				+ " values ( '"+ prm.prm[1].replace("'", "''") +"', "+ id +" ) "; 
			AccessSQL2.RunSQL(sql,TableName.jsysDB_Connect,0);
		}
	}
	
	
	
	/**
	 * Derby reports a successful system shutdown by throwing SQLException, so the empty catch is
	 * the normal path; the frame is then disposed.
	 */
	void xProc_dispose(){
		//DBをシャットダウンする
		try {DriverManager.getConnection("jdbc:derby:;shutdown=true");}
	    catch (SQLException dropSQLExcept) {}
		uf = null;
		this.dispose();
	}
	
	
	void Proc_CAD_ReadLast(Container pane){
		// Uses the file name CUFrame reports as most recent; an empty name shows an error. A read
		// re-applies layer 0 and rebuilds, as in case 41 of actionPerformed.
		String InFile = uf.gMenu_outfile_last; //最近読んだファイルを処理する。
		if (InFile.equals("")){
			UComm.uErrMsg("ファイルが未定です。",pane);
		}else{
			Proc_CAD_Read(pane,InFile);
			Proc_CAD_ChangeLaya(0); //(レイヤ読み込み)
			setData();
			repaint();
		}
	}
	
	
	
	int Proc_CAD_AddBuhin(String sAction){
		String arg1 = uf.getArg1(sAction);
		String arg3 = uf.getArg3(sAction);
		// The add-pattern table has one row per part type: pattern number, point count, drag flag,
		// name, part-pick flag and next mode.
		String sql = "select [処理パターン番号], [指示点数],[ドラッグ],[名称],[部品指示],[NextMode] " 
				+ " from " + TableName.jsysCAD_追加処理パターン
				+ " where [部品タイプ]=" + arg3 +" ;";
		String[] Value = AccessSQL2.Get1Row(TableName.jsysCAD_追加処理パターン,sql);
		int NextMode = 0;
		if (Value.length>5){
			if (Value[5].equals("")==false) NextMode = Integer.parseInt(Value[5]);
		}
		Integer.parseInt(Value[0]); int PointNum = Integer.parseInt(Value[1]);
		String Drugg = Value[2]; String name = Value[3];
		String BuhinPoint = Value[4];
		// A point count of 0 changes nothing and still returns 0. Otherwise the first match
		// decides: drag "Y" goes to mode 16, part-pick "Y" to the leader mode 13, NextMode 1 to
		// polyline mode 1, anything else to point mode 10. For pattern 2, type 201, screen G1 and
		// 2 points the action becomes "AddBuhin/2/201/G1/2".
		if (PointNum >0){
			if (Drugg.equals("Y")){
				GuideMsg.setText("");
				CADmode =16; ModeMsg.setText("");
				//付加データを渡すため
				CADmode_Action = "AddBuhin/" + Value[0] + "/" + arg3 + "/" + arg1 + "/" + PointNum;
				// Keeps the original command so that Proc_CAD_AddBuhin_P6 can later open the input
				// screen with it.
				CADmode_P1 = sAction;
				String msg = "エリアをドラッグした後、クリックしてください。(追加・" + name + ")";
				GuideMsg.setText(msg );
				// Forgets earlier mouse points so a rectangle from before this command cannot be
				// taken as the new area.
				mouseClicked1 = null; mousePressed1 = null; mouseDragged1 = null;mouseReleased1 = null;
			}else if(BuhinPoint.equals("Y")){
				CADmode =13; ModeMsg.setText("");
				GuideMsg.setText("部品をクリックしてください。(引出し線)" );
				CADmode_Action = "AddBuhin/" + Value[0] + "/" + arg3 + "/" + arg1 + "/" + PointNum;
				CADmode_P1 = sAction;
			}else if(NextMode==1){
				GuideMsg.setText("始点をクリックしてください。" );
				CADmode =1; ModeMsg.setText("");
				CADmode_Action = sAction ;
			}else{
				GuideMsg.setText("始点をクリックしてください。" );
				CADmode =10; ModeMsg.setText("");
				//付加データを渡すため
				CADmode_Action = "AddBuhin/" + Value[0] + "/" + arg3 + "/" + arg1 + "/" + PointNum;
				CADmode_P1 = sAction;
			}
		}
		return 0;
	}
	
	int Proc_CAD_DataCheck(String sAction){
		//''データチェック(モデル情報)を行う
		PPLP.checkModel(array_pplp,CZ);
		// PPLP.checkModel above checks the in-memory model only; the mode then returns to 0.
		GuideMsg.setText("チェックしました。" );
		CADmode =0; ModeMsg.setText("");
		return 0;
	}
	
	void Proc_CAD_Select_Buhin(String sAction){
		// Every selection starts in mode 3 with the command saved, and arg2 only chooses the guide
		// text. The exceptions are group_select, which also empties the group table, and the four
		// two-part operations, which switch to mode 7.
		CADmode =3;	ModeMsg.setText("");
		CADmode_Action = sAction;
		
		String arg2 = uf.getArg2(CADmode_Action);
		if (arg2.equals("delete" )) GuideMsg.setText("部品をクリックしてください。(削除)" );
		if (arg2.equals("update" )) GuideMsg.setText("部品をクリックしてください。(修正)" );
		if (arg2.equals("move"   )) GuideMsg.setText("部品をクリックしてください。(移動)" );
		if (arg2.equals("copy"   )) GuideMsg.setText("部品をクリックしてください。(コピー)" );
		if (arg2.equals("keisoku")) GuideMsg.setText("部品をクリックしてください。(計測: 部品１)" );
		if (arg2.equals("kaiten" )) GuideMsg.setText("部品をクリックしてください。(回転)" );
		if (arg2.equals("group_select")) {
			GuideMsg.setText("部品をクリック、またはドラッグしてください。(集団処理)" );
			Proc_CAD_Group_Clear();
		}
		if (arg2.equals("2x"     )) {
			GuideMsg.setText("部品1をクリックしてください。(X座標一致)" );
			CADmode =7;
		}
		if (arg2.equals("2y"     )) {
			GuideMsg.setText("部品1をクリックしてください。(Y座標一致)" );
			CADmode =7;
		}
		if (arg2.equals("2yjoint")) {
			GuideMsg.setText("部品1をクリックしてください。(Y座標結合)" );
			CADmode =7;
		}
		if (arg2.equals("sunpousen"     )) {
			GuideMsg.setText("部品1をクリックしてください。(寸法線)" );
			CADmode =7;
		}
	}
	
	
	void Proc_CAD_Group_Clear(){
		// Empties the group table and forgets the recorded mouse points, so neither earlier clicks
		// nor an old drag rectangle count in the next group operation.
		String[] Ans9 = new String[1];
		Ans9[0] = "DELETE FROM " + TableName.jsysCAD_GroupID + " ;";
		AccessSQL AccessSQL1 = new AccessSQL(); AccessSQL1.Update(Ans9);
		mouseClicked1 = null; mousePressed1 = null; mouseDragged1 = null;mouseReleased1 = null;
	}
	
	void Proc_CAD_Group(String sAction,Container pane,String arg2){
		// Delete needs no input. The other operations empty the value-input table, let the input
		// screen fill it, and treat a table still empty afterwards as cancelled. Each successful
		// branch rebuilds and then clears the group; an arg2 with no branch leaves everything as
		// it is.
		if (arg2.equals("delete")){
	    	Proc_CAD_Group_Delete();
			GuideMsg.setText("削除しました。" );
			CADmode =0; ModeMsg.setText("");
		    setData();
			repaint();
			Proc_CAD_Group_Clear();
			return;
		}
		//''保存系
		AccessSQL AccessSQL1 = new AccessSQL();
		String[] Ans9 = new String[1];
		Ans9[0] = "DELETE FROM " + TableName.jsysCAD_ValueInput + " ;";
		AccessSQL1.Update(Ans9);
		AccessSQL1 = null;
		Param prm = new Param();
		uf.proc0(sAction, pane, this, prm);
		AccessSQL1 = new AccessSQL();
		int RowCnt = AccessSQL1.GetRowCntBySQL("select * from "+ TableName.jsysCAD_ValueInput );
		if (RowCnt <1){
			GuideMsg.setText("処理は中断されました。" );
			return;
		}
	    if (arg2.equals("move")){
	    	Proc_CAD_Group_Move();
	    	GuideMsg.setText("移動しました" );
	    	CADmode =0; ModeMsg.setText("");
	    	setData();
	    	repaint();
			Proc_CAD_Group_Clear();
	    	return;
	    }
	    if (arg2.equals("kaiten")){
	    	Proc_CAD_Group_Kaiten();
	    	GuideMsg.setText("回転しました" );
	    	CADmode =0; ModeMsg.setText("");
	    	setData();
	    	repaint();
			Proc_CAD_Group_Clear();
	    	return;
	    }
	    if (arg2.equals("update_h")){
	    	Proc_CAD_Group_Update_h();
			GuideMsg.setText("変更しました。" );
		    CADmode =0; ModeMsg.setText("");
	    	setData();
	    	repaint();
			Proc_CAD_Group_Clear();
			return;
	    }
	    if (arg2.equals("update_bhname")){
	    	if(Proc_CAD_Group_Update_bhname()==0){
				GuideMsg.setText("変更しました。" );
	    	}else{
				GuideMsg.setText("処理は中断されました。" );
	    	}
		    CADmode =0; ModeMsg.setText("");
	    	setData();
	    	repaint();
			Proc_CAD_Group_Clear();
	    	return;
	    }
	}
	

	void Proc_CAD_Proc0(String aa,String p){
		System.out.println("Proc_CAD_Proc0:s="+aa+", p="+p+", KaitenR="+KaitenR);
		// KaitenR is converted from degrees to radians: 5 gives 0.0873. The rotation checks
		// compare the raw command aa, while the reset and scale checks compare the procedure key
		// p.
		double d5 = (KaitenR/180)*Math.PI;
		if (aa.equals("X+")){
			CZ.phi = CZ.phi + d5;
		}
		if (aa.equals("Y+")){
			CZ.theta = CZ.theta + d5;
		}
		if (aa.equals("Z+")){
			CZ.rz = CZ.rz + d5;
		}
		if (aa.equals("X-")){
			CZ.phi = CZ.phi - d5;
		}
		if (aa.equals("Y-")){
			CZ.theta = CZ.theta - d5;
		}
		if (aa.equals("Z-")){
			CZ.rz = CZ.rz - d5;
		}
		if (p.equals("Rreset")){
			CZ.phi = 0;
			CZ.theta = 0;
			CZ.rz = 0;
		}
		if (aa.equals("FaceDisp")){
			if (CZ.FaceDisp == 1){
				CZ.FaceDisp = 0;
			}else{
				CZ.FaceDisp = 1;
			}
		}
		if (p.equals("S+")){
			CZ.scale = CZ.scale + .01;
		}else if (p.equals("S-")){
			CZ.scale = CZ.scale - .01;
		}else if (p.equals("Sreset")){
			CZ.scale = gScale;
		}
		setScreenPosition();
		// Only a rotation reset refits the scale; small rotations keep the current scale.
		if (p.equals("Rreset"))	PPLP.CompMaxScale(CZ);
		repaint();
	}
	
	/**
	 * layano "" allocates MAX + 1 from the layer table; otherwise the given number is used. With
	 * update 0, every row of the current layer is first copied to the new number through a work
	 * table. The current view is then written item by item as UPDATE statements, so only items
	 * that already exist for that layer change. Angles are saved in degrees, the scale as its
	 * denominator (0.02 becomes 50), and flags as Y or N.
	 */
	int Proc_CAD_WriteLaya(String layano, int update){
		int lno = 0;
		AccessSQL AccessSQL1 = new AccessSQL();
		if (layano.equals("")){
			String[] S1 = AccessSQL1.Get1Row(TableName.jsysCAD_LayaDef,
					"select MAX([レイヤ番号]) from " + TableName.jsysCAD_LayaDef);
			// An empty result means no row came back; 0 is returned and nothing is written.
			if (S1.length==0){ return 0; }
			lno = Integer.parseInt(S1[0]); lno++;
		}else{
			lno = Integer.parseInt(layano);
		}
		String wx = UComm.EditNumeric(Math.toDegrees(CZ.phi));
		String wy = UComm.EditNumeric(Math.toDegrees(CZ.theta));
		String wz = UComm.EditNumeric(Math.toDegrees(CZ.rz));
		double d5 = 1/CZ.scale;
		String wsc = UComm.EditNumeric(d5);
		UComm.EditNumeric(CZ.center.x);
		UComm.EditNumeric(CZ.center.y);
		String wfd = UComm.EditNumeric(CZ.FaceDisp);
		String wld = UComm.EditNumeric(CZ.LenDisp);
		String wpk = UComm.EditNumeric(CZ.PickDisp);
		String wpplp = UComm.EditNumeric(CZ.PPLPDisp);
		String whojyosen = UComm.EditNumeric(CZ.HojyosenDisp);
		String wglid = UComm.EditNumeric(CZ.GlidDisp);
		String wjiku = UComm.EditNumeric(CZ.JikuDisp);
		String wbk = UComm.EditNumeric(CZ.BantukeDisp);
		String wbh = UComm.EditNumeric(CZ.BhnameDisp);
		String ww = UComm.EditNumeric(CZ.WDisp);
		// EditNumeric turns each flag into text, and ChangeYesNoValueToStr maps "1" to Y and
		// anything else to N, the form that Proc_CAD_GetProperty reads back.
		wfd = ChangeYesNoValueToStr(wfd);
		wld = ChangeYesNoValueToStr(wld);
		wpk = ChangeYesNoValueToStr(wpk);
		wpplp = ChangeYesNoValueToStr(wpplp);
		whojyosen = ChangeYesNoValueToStr(whojyosen);
		wglid = ChangeYesNoValueToStr(wglid);
		wjiku = ChangeYesNoValueToStr(wjiku);
		wbk = ChangeYesNoValueToStr(wbk);
		wbh = ChangeYesNoValueToStr(wbh);
		ww = ChangeYesNoValueToStr(ww);
		String wctx = UComm.EditNumeric(CZ.center.x);
		String wcty = UComm.EditNumeric(CZ.center.y);
		ArrayList array_sql = new ArrayList();
		if (update==0){
			// 現在のレイヤ定義を作業テーブル経由で新しいレイヤ番号に複写する
			String wtbl = "_wk_laydef";
			// SELECT INTO creates its target table, so a work table left from an earlier run is
			// dropped first.
			if(AccessSQL1.ExistTable(wtbl)==1){
				AccessSQL1.DeleteTable(wtbl);
			}
			String[] sql = new String[4];
			sql[0] = "select * into "+ wtbl
					+" from "+TableName.jsysCAD_LayaDef
					+" where [レイヤ番号]="+CZ.CurrentLayaNo+" ;";
			sql[1] = "update " + wtbl +" set [レイヤ番号]= "+ lno +" ;";
			String item = 
					" [レイヤ番号], [項目名],[値], [層],[有効],[表示順序]";
			sql[2] = "delete from "+TableName.jsysCAD_LayaDef+" where [レイヤ番号]="+lno+" ;";
			sql[3] = 
					"insert into "+TableName.jsysCAD_LayaDef+" ( "
					+ item + " ) "
					+ " select " 
					+ item 
					+ " from "+ wtbl +" ;"; 
			AccessSQL1.Update(sql);
			AccessSQL1 = null; AccessSQL1 = new AccessSQL();
		}
		// update is always 1 here, so every item becomes an UPDATE keyed by layer number and item
		// name; dno is used only by the INSERT form.
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"材長表示",wld, 1);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"ピッキング表示",wpk,  2);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"PPLP表示",wpplp,  3);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"補助線表示",whojyosen,  4);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"グリッド表示",wglid,  5);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"軸表示", wjiku, 6);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"番付表示",wbk,  7);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"面の塗り潰し",wfd,  8);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"部品名称表示",wbh,  9);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"幅表示",ww,  10);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"角度X",wx, 11);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"角度Y",wy, 12);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"角度Z",wz, 13);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"縮尺",wsc,  14);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"原点X",wctx,  15);
		Proc_CAD_WriteLaya_sub(array_sql,1,lno,"原点Y",wcty, 16);
		int m = array_sql.size();
		if (m>0){
			String[] Ans8 = new String[m];
			for(int i= 0;i<m;i++){
				Ans8[i] = (String)array_sql.get(i);
			}
			AccessSQL1.Update(Ans8);
		}
		AccessSQL1 = null;
		return lno;
	}



	




	
	/**
	 * Appends one statement for one layer item. The INSERT form writes the value with 層 0, 有効 'Y'
	 * and 表示順序 dno. The UPDATE form sets the value and re-enables the row. Both double the single
	 * quotes in the name and value.
	 */
	void Proc_CAD_WriteLaya_sub(ArrayList array_sql,int update,int lno,String Itemname,String Value,int dno)
	{
		String sql = "";
		// シングルクォートをエスケープする
		String wItemname = String.valueOf(Itemname).replace("'", "''");
		String wValue = String.valueOf(Value).replace("'", "''");
		if(update==0)
		{
			sql = new StringBuffer().append("insert into ").append(TableName.jsysCAD_LayaDef).append(" ( [レイヤ番号], [項目名],[値], [層],[有効],[表示順序] ) values ( ")
			                              .append(lno).append(", '").append(wItemname).append("', '").append(wValue).append("', 0, 'Y', ")
			                              .append(dno).append(" ) ;").toString();
		}
		else
		{
			sql = new StringBuffer().append("update ").append(TableName.jsysCAD_LayaDef ).append(" set [値] = '")
			                              .append(wValue).append("', [有効]='Y' ").append("  where [レイヤ番号]=").append(lno).append(" and [項目名]='").append(wItemname).append("' ;").toString();
		}

		System.out.println(new StringBuffer().append("Proc_CAD_WriteLaya_sub:").append(sql).toString());
		array_sql.add(sql);

		return;
	}

	void	ReadDefaultDef()
	{
		String	sql = "";

		// The DB tool reads its item/value pairs from its own environment table, and every other
		// mode reads the CAD one; either way the pairs go through Proc_CAD_GetProperty.
		if(this.gPrm3.equals("db_tool"))
		{
			sql = new StringBuffer().append("select [項目名],[値] from ").append( TableName.jsysDB_Env).toString();
		}
		else
		{
			sql = new StringBuffer().append("select [項目名],[値] from ").append(TableName.jsysCAD_Env).toString();
		}

		Proc_CAD_GetProperty(TableName.jsysCAD_Env,sql);

		return;
	}

	/**
	 * Rows with 有効 'N' are skipped. A layer with no rows leaves CZ's settings as they were, though
	 * the current layer number and its label still change.
	 */
	void	Proc_CAD_ChangeLaya(int Layano)
	{
		//Layano = レイヤ番号
		String wwhere = new StringBuffer().append(" where [有効] <> 'N' and [レイヤ番号]=").append(Layano ).toString();
		String sql = new StringBuffer().append("select [項目名],[値] from ").append(TableName.jsysCAD_LayaDef).toString();
		sql = new StringBuffer().append(sql).append(wwhere).toString();
		Proc_CAD_GetProperty(TableName.jsysCAD_LayaDef,sql);
		CZ.CurrentLayaNo = Layano;
		String wlayano = UComm.EditNumeric(Layano);
		CurrentLayaMsg.setText(new StringBuffer().append("レイヤ: ").append(wlayano).toString());
	}

	/**
	 * Applies each item/value row to CZ by item name. Unknown names are ignored, and a later row
	 * with the same name overrides an earlier one. Flags map Y to 1; angles are stored in degrees
	 * and converted to radians; 縮尺 is a denominator ("50" gives scale 0.02, also kept in gScale);
	 * origin and line numbers must be integer text. It ends with setScreenPosition because new
	 * angles change every rotated coordinate.
	 */
	void	Proc_CAD_GetProperty(String tbl,String sql)
	{
		String Itemname	= "";
		String Value	= "";

		CDbTable tb = new CDbTable(tbl,sql,0);
		
		Enumeration em = tb.oVector.elements();
		
		while(em.hasMoreElements())
		{
			String[] S1 = (String[])em.nextElement();	
			
			Itemname	= S1[0];
			Value	= S1[1];

			if(Itemname.equals("材長表示"))
			{
				CZ.LenDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("ピッキング表示"))
			{
				CZ.PickDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("PPLP表示"))
			{
				CZ.PPLPDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("補助線表示"))
			{
				CZ.HojyosenDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("グリッド表示"))
			{
				CZ.GlidDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("軸表示"))
			{
				CZ.JikuDisp = ChangeYesNoValueToInt(Value);
			}				
			if(Itemname.equals("番付表示"))
			{
				CZ.BantukeDisp = ChangeYesNoValueToInt(Value);
			}				
			if(Itemname.equals("面の塗り潰し"))
			{
				CZ.FaceDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("部品名称表示"))
			{
				CZ.BhnameDisp = ChangeYesNoValueToInt(Value);
			}				
			if(Itemname.equals("幅表示"))
			{
				CZ.WDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("角度X"))
			{
				CZ.phi = Double.parseDouble(Value);
				CZ.phi = Math.toRadians(CZ.phi);
			}
			if(Itemname.equals("角度Y"))
			{
				CZ.theta = Double.parseDouble(Value);
				CZ.theta = Math.toRadians(CZ.theta);
			}			
			if(Itemname.equals("角度Z"))
			{
				CZ.rz = Double.parseDouble(Value);
				CZ.rz = Math.toRadians(CZ.rz);
			}			
			if(Itemname.equals("縮尺"))
			{
				CZ.scale = 1.0 / Double.parseDouble(Value);
				gScale = CZ.scale;
			}
			
			if(Itemname.equals("原点X"))
			{
				CZ.center.x = Integer.parseInt(Value);
			}			
			if(Itemname.equals("原点Y"))
			{
				CZ.center.y = Integer.parseInt(Value);
			}
			if(Itemname.equals("回転角度"))
			{
				KaitenR = Double.parseDouble(Value);
			}
			
			if(Itemname.equals("線ライン番号"))
			{
				CZ.SenLineNo = Integer.parseInt(Value);
			}			
			if(Itemname.equals("補助線ライン番号"))
			{
				CZ.HojyosenLineNo = Integer.parseInt(Value);
			}
			if(Itemname.equals("寸法線ライン番号"))
			{
				CZ.SunpousenLineNo = Integer.parseInt(Value);
			}
			if(Itemname.equals("軸ライン番号"))
			{
				CZ.JikuLineNo = Integer.parseInt(Value);
			}			

		}
		tb = null;
		
		this.setScreenPosition();
		
		return;
	}

	int ChangeYesNoValueToInt(String Value)
	{
		String wk = "";
		int	ans = 0;

		// Only an exact "Y" counts; "y", "N" and "" all give 0.
		if(Value.equals("Y") )
		{
			wk = "1";
		}
		else
		{
			wk = "0";
		}

		ans = Integer.parseInt(wk);
		return ans;
	}

	String ChangeYesNoValueToStr(String Value)
	{
		String wk = "";

		// Only "1" gives "Y"; "0", "" or "1.0" give "N".
		if(Value.equals("1"))
		{
			wk = "Y";
		}
		else
		{
			wk = "N";
		}
		return wk;
	}

	/**
	 * pType 1 (overwrite) deletes an existing file without asking; pType 0 asks and stops if
	 * refused. The current view is first saved as layer 0 so it travels with the file. Seven
	 * tables are exported to sibling work files, and a header line holding their row counts lets
	 * Proc_CAD_Read_V2 split the joined file again.
	 */
	void Proc_CAD_Write(Container pane,String	OutFile,int pType)
	{
		if(UComm.ExistFile(OutFile)==1)
		{
				if(pType==1)
				{
					UComm.DeleteFile(OutFile);
				}
				else
				{
					int ret = UComm.uConfarmMsg("既にファイルがあります。削除しますか？",pane);
					if(ret != 0)
					{
						StatMsg.setText("処理を中断しました。");
						return;
					}
				UComm.DeleteFile(OutFile);
				}
		}

		Proc_CAD_WriteLaya("0",1);

		String path = UComm.GetDir(OutFile);

		String filename = UComm.GetFileName(OutFile);
		int p1 = filename.lastIndexOf(".");
		// A name without an extension uses the whole name as the base, so "plan" gives work files
		// such as "plan.hed" beside it.
		if (p1 < 0) p1 = filename.length();

		String HeaderFile	= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".hed").toString();

		String wfile1		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk1").toString();
		String wfile2		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk2").toString();
		String wfile3		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk3").toString();
		String wfile4		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk4").toString();
		String wfileA		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk5").toString();
		String wfileB		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk6").toString();

		String	OutFile1		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".mod").toString();
		String	OutFile_Font		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".fnt").toString();
		String	OutFile_Line		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".lin").toString();
		String	OutFile_Arrow		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".arw").toString();
		String	OutFile_Siyou	= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".siy").toString();
		String	OutFile2		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".lay").toString();
		String	OutFile3		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".env").toString();
		 
		//カーソルを変える
		this.getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));

		//ファイルの作成
		CUCsv csv = new CUCsv();
		int cnt1 = csv.ExportFile(TableName.STAF2OUT_XYZ,OutFile1,"","");
		int cnt1f = csv.ExportFile(TableName.jsysCAD_Font,OutFile_Font,"","");
		int cnt1l = csv.ExportFile(TableName.jsysCAD_Line,OutFile_Line,"","");
		int cnt1a = csv.ExportFile(TableName.jsysCAD_Arrow,OutFile_Arrow,"","");
		int cnt1s = csv.ExportFile(TableName.jsysCAD_Siyou,OutFile_Siyou,"","");

		// Layer rows are exported ordered by layer number and display order, environment rows by
		// display order.
		int cnt2 = csv.ExportFile(TableName.jsysCAD_LayaDef, OutFile2,"","レイヤ番号, 表示順序");
		int cnt3 = csv.ExportFile(TableName.jsysCAD_Env, OutFile3,"","表示順序");

		String wcnt1 = UComm.EditNumeric(cnt1);
		String wcnt1f = UComm.EditNumeric(cnt1f);
		String wcnt1l = UComm.EditNumeric(cnt1l);
		String wcnt1a = UComm.EditNumeric(cnt1a);
		String wcnt1s = UComm.EditNumeric(cnt1s);
		String wcnt2 = UComm.EditNumeric(cnt2);
		String wcnt3 = UComm.EditNumeric(cnt3);

		// Field order is version 2.0, then the row counts for model, font, line, arrow, spec,
		// layer and environment, e.g. "header,2.0,120,3,5,2,1,40,12"; Proc_CAD_Read_V2 reads
		// fields 2 to 8 in the same order.
		String headerText = new StringBuffer().append("header,2.0,").append(wcnt1).append(",").append(wcnt1f).append(",")
		                                       .append(wcnt1l).append(",").append(wcnt1a).append(",").append(wcnt1s)
		                                       .append(",").append(wcnt2).append(",").append(wcnt3).toString();
	    
		CUCsv.WriteHeader(HeaderFile,headerText);

		// The pairwise joins leave OutFile holding header, model, font, line, arrow, spec, layer
		// and environment in that order, the order the counts describe.
		FileCopy.join(HeaderFile,OutFile1,wfile1);
		FileCopy.join(OutFile_Font,OutFile_Line,wfile2);
		FileCopy.join(OutFile_Arrow,OutFile_Siyou,wfile3);
		FileCopy.join(OutFile2,OutFile3,wfile4);
		FileCopy.join(wfile1,wfile2,wfileA);
		FileCopy.join(wfile3,wfile4,wfileB);
		FileCopy.join(wfileA,wfileB,OutFile);

		UComm.DeleteFile(HeaderFile);
		UComm.DeleteFile(wfile1);
		UComm.DeleteFile(wfile2);
		UComm.DeleteFile(wfile3);
		UComm.DeleteFile(wfile4);
		UComm.DeleteFile(wfileA);
		UComm.DeleteFile(wfileB);

		UComm.DeleteFile(OutFile1);
		UComm.DeleteFile(OutFile_Font);
		UComm.DeleteFile(OutFile_Line);
		UComm.DeleteFile(OutFile_Arrow);
		UComm.DeleteFile(OutFile_Siyou);
		UComm.DeleteFile(OutFile2);
		UComm.DeleteFile(OutFile3);

		//Ｉｎｉファイルへ書き出す
		IniFile sysgen_Ini  = new IniFile("sysgen.ini");
		String wk = "";
		wk  = sysgen_Ini.getString("CAD","outfile_cnt",wk);

		int outfile_cnt = 0;
		if(wk.equals("")==false)
		{
			outfile_cnt = Integer.parseInt(wk);
		}
		// The overwrite case reads this counter; each write adds 1, and the path is remembered as
		// the last output.
		outfile_cnt++;

		sysgen_Ini.setString("CAD","outfile",OutFile);
		sysgen_Ini.setString("CAD","outfile_cnt",UComm.EditNumeric(outfile_cnt));
		sysgen_Ini.flush();

		gInFileName = OutFile;
		ReMake_MenuBar();

		//カーソルを戻す
		this.getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		if(pType==0)
		{
			GuideMsg.setText("保存しました。");
		}


		this.setTitle(OutFile);

		return;
	}

	/**
	 * Keeps types 800 and 900 (the banzuke and grid layers) and deletes every other drawing row.
	 */
	void Proc_CAD_CreateNew()
	{
		String	Ans9[] = new String[1];

   		//既存のデータは削除する
		Ans9[0] = new StringBuffer().append("DELETE FROM ").append(TableName.STAF2OUT_XYZ).append(" where [部品タイプ] not in (800,900) ;").toString();

   		AccessSQL AccessSQL1 = new AccessSQL();
   		AccessSQL1.Update(Ans9);
		AccessSQL1 = null;
		return;
	}

	void Proc_CAD_Read(Container pane,String	InFile)
	{
		// A missing file stops with a message before anything is imported.
		if(UComm.ExistFile(InFile)==0)
		{
			UComm.uErrMsg(new StringBuffer().append("ファイルがありません。:").append(InFile).toString(),pane);
			StatMsg.setText("処理を中断しました。");
			return;
		}

		//カーソルを変える
		this.getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));

		CUCsv csv = new CUCsv();

		//ヘッダーをチェック
		String Header = csv.ReadHeader(InFile);

		String[] token;
		if(Header.equals("")==false)
		{
			token = csv.GetToken(Header);

			// A first field of "header" selects the reader by version; a file without it is
			// imported whole as drawing rows.
			if (token[0].equals("header"))		//ヘッダー付？
			{
				if (token[1].equals("1.0"))
				{
					Proc_CAD_Read_V1(pane,InFile,Header,csv);
				}
				else if (token[1].equals("2.0"))
				{
					Proc_CAD_Read_V2(pane,InFile,Header,csv);
				}
				else
				{
						// Other versions are only logged; the method returns here, before the
						// cursor reset and the file recording below.
						System.out.println("Proc_CAD_Read:Logic Error:");
						return;
				}
			}
			else
			{
					csv.ImportFile(InFile, TableName.STAF2OUT_XYZ,"1","0","","ID");
			}
		}
		else
		{
			csv.ImportFile(InFile, TableName.STAF2OUT_XYZ,"1","0","","ID");
		}

		//カーソルを戻す
		this.getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		//Ｉｎｉファイルへ書き出す
		IniFile sysgen_Ini  = new IniFile("sysgen.ini");
		// Recording the file as outfile makes it the target of later overwrite saves.
		sysgen_Ini.setString("CAD","outfile",InFile);
		sysgen_Ini.flush();

		gInFileName = InFile;
		ReMake_MenuBar();
		GuideMsg.setText("読込みました。");
		CADmode = 0;
		this.ModeMsg.setText("");

		this.setTitle(InFile);

		return;
	}

	/**
	 * Version 1 files hold only model, font, line, layer and environment sections, counted by
	 * header fields 2 to 6. The work files go to the working directory, not beside the input file,
	 * and every section is imported without an error check.
	 */
	void Proc_CAD_Read_V1(Container pane,String	InFile,String Header,CUCsv csv)
	{
			String[] token;

			token = csv.GetToken(Header);

			int cnt1,cntf,cntl,cnt2,cnt3;

			cnt1 = Integer.parseInt(token[2]);
			cntf = Integer.parseInt(token[3]);
			cntl = Integer.parseInt(token[4]);
			cnt2 = Integer.parseInt(token[5]);
			cnt3 = Integer.parseInt(token[6]);

			String path = System.getProperty("user.dir");
			String filename = UComm.GetFileName(InFile);
			int p1 = filename.lastIndexOf(".");

			String wfile1		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk1").toString();
			String wfilef		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".fnt").toString();
			String wfilel		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".lin").toString();
			String wfile2		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk2").toString();
			String wfile3		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk3").toString();

			FileCopy.divide2(InFile,wfile1,wfilef,wfilel,wfile2,wfile3,cnt1,cntf,cntl,cnt2,cnt3);

			// ＣＳＶの読込み
			//１．面情報の展開
			csv.ImportFile(wfile1, TableName.STAF2OUT_XYZ,"1","0","","ID");
			//２．フォント
			csv.ImportFile(wfilef,TableName.jsysCAD_Font,"1","0","","ID");
			//３．線
			csv.ImportFile(wfilel,TableName.jsysCAD_Line,"1","0","","ID");
			//４．表示定義情報の展開
			csv.ImportFile(wfile2, TableName.jsysCAD_LayaDef,"1","0","","ID");
			//５．システム環境
			csv.ImportFile(wfile3, TableName.jsysCAD_Env,"1","0","","ID");

			//一時ファイルを削除する
			UComm.DeleteFile(wfile1);
			UComm.DeleteFile(wfilef);
			UComm.DeleteFile(wfilel);
			UComm.DeleteFile(wfile2);
			UComm.DeleteFile(wfile3);

			return;
	}






	/**
	 * Version 2 adds arrow and spec sections, and fields 2 to 8 give the row counts in the order
	 * Proc_CAD_Write writes them. Sections are imported in file order. The first section with
	 * import errors is reported, the remaining sections are not imported, and the work files stay
	 * on disk.
	 */
	void Proc_CAD_Read_V2(Container pane,String InFile,String Header,CUCsv csv) {

		String[] token = CUCsv.GetToken(Header);
		int cnt1 = Integer.parseInt(token[2]);
		int cntf = Integer.parseInt(token[3]);
		int cntl = Integer.parseInt(token[4]);
		int cnta = Integer.parseInt(token[5]);
		int cnts = Integer.parseInt(token[6]);
		int cnt2 = Integer.parseInt(token[7]);
		int cnt3 = Integer.parseInt(token[8]);

		String path = System.getProperty("user.dir");

		String filename = UComm.GetFileName(InFile);
		int p1 = filename.lastIndexOf(".") ;

		String wfile1 = path + "\\" + filename.substring(0,p1) + ".wk1";
		String wfilef = path + "\\" + filename.substring(0,p1) + ".fnt";
		String wfilel = path + "\\" + filename.substring(0,p1) + ".lin";
		String wfilea = path + "\\" + filename.substring(0,p1) + ".arw";
		String wfiles = path + "\\" + filename.substring(0,p1) + ".siy";
		String wfile2 = path + "\\" + filename.substring(0,p1) + ".wk2";
		String wfile3 = path + "\\" + filename.substring(0,p1) + ".wk3";

		FileCopy.divide3(InFile,wfile1,wfilef,wfilel,wfilea,wfiles,wfile2,wfile3,cnt1,cntf,cntl,cnta,cnts,cnt2,cnt3);

		csv.ImportFile(wfile1,TableName.STAF2OUT_XYZ ,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfile1,TableName.STAF2OUT_XYZ);
			return ;
		}
		csv.ImportFile(wfilef,TableName.jsysCAD_Font,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfilef,TableName.jsysCAD_Font);
			return ;
		}
		csv.ImportFile(wfilel,TableName.jsysCAD_Line,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfilel,TableName.jsysCAD_Line);
			return ;
		}
		csv.ImportFile(wfilea,TableName.jsysCAD_Arrow,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfilea,TableName.jsysCAD_Arrow);
			return ;
		}
		csv.ImportFile(wfiles,TableName.jsysCAD_Siyou,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfiles,TableName.jsysCAD_Siyou);
			return ;
		}
		csv.ImportFile(wfile2,TableName.jsysCAD_LayaDef,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfile2,TableName.jsysCAD_LayaDef);
			return ;
		}
		csv.ImportFile(wfile3,TableName.jsysCAD_Env,"1","0","","ID");
		if (csv.Import_ErrCnt>0) {
			Proc_CAD_ImportError(wfile3,TableName.jsysCAD_Env);
			return ;
		}

		UComm.DeleteFile(wfile1);
		UComm.DeleteFile(wfilef);
		UComm.DeleteFile(wfilel);
		UComm.DeleteFile(wfilea);
		UComm.DeleteFile(wfiles);
		UComm.DeleteFile(wfile2);
		UComm.DeleteFile(wfile3);

	}
	void Proc_CAD_ImportError(String infile,String outtable){
		Container pane = getContentPane();
		UComm.uErrMsg("インポートにエラーがありました。入力ファイル="+infile+", 出力テーブル"+outtable,pane);
	}

	/**
	 * Converts a STAF2OUT CSV through CUCsv.EDIT_STAF2OUT while the wait cursor is shown.
	 */
	void Proc_CAD_CnvStaf2out(Container pane,String InFile) {
		if (UComm.ExistFile(InFile)==0) {
			UComm.uErrMsg("ファイルがありません。",pane);
			StatMsg.setText("処理を中断しました。");
			return;
		}
		getContentPane().setCursor (new Cursor(Cursor.WAIT_CURSOR));

		CUCsv csv = new CUCsv();

		csv.EDIT_STAF2OUT(InFile);

		getContentPane().setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
		UComm.uDispMsg("変換しました。",pane);
	}

	/**
	 * Draws nothing until the constructor sets proc_start, and only the normal Swing painting
	 * outside CAD mode. Otherwise it clears the drawing area to white, draws the model, then the
	 * marker list, and then an overlay chosen by CADmode.
	 */
	public void paint(Graphics g) {
		if (proc_start==0) return;

		super.paint(g);
		if (!gPrm3.equals("cad"))
			return;
		
		Graphics2D g2 = (Graphics2D) g;

		g.setColor(Color.white);
		g.fillRect(CZ.gOffset_x,CZ.gOffset_y,CZ.sc_w, CZ.sc_h);

		// "-h" and MediaType 0 select screen drawing for the model; the markers are drawn with an
		// empty PrintParm.
		CZ.PrintParm = "-h";
		CZ.MediaType = 0 ;
		PPLP.drawModel(array_pplp,g2,CZ,this);
		if (array_dispwork.size() > 0) {
			CZ.PrintParm = "";
			PPLP.drawModel(array_dispwork,g2,CZ,this);
		}

		// DispAngle also updates the view-direction label.
		StatMsg.setText(DispAngle());

		switch(CADmode) {
		case 0:
		case 3:
		case 6:
		case 16:
			// The idle, selection, mode 6 and area modes show the dragged rectangle, which needs
			// both a press and a release point. A plain click also sets both, giving a zero-size
			// rectangle.
			if (mousePressed1==null || mouseReleased1==null) break;

			int w2 = Math.abs(mouseReleased1.x - mousePressed1.x);
			int h2 = Math.abs(mouseReleased1.y-  mousePressed1.y);

			// Dash pattern of 5 pixels drawn and 5 skipped.
			float[] dash = {5.0f,5.0f};
			g2.setStroke(new BasicStroke(
				1.0f,	// 線の太さ
				BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER,
				1.0f,
				dash,
				0.0f
				));

			g2.setColor(Color.red);

			CompDraggedArea();
			g2.drawRect(mouseDragged2_start.x,mouseDragged2_start.y,mouseDragged2_w,mouseDragged2_h);
			
			break;
		// Draws each collected point as a 10-pixel circle and joins consecutive points; save_p
		// carries the previous screen point.
		case 5:	// 706 or 610: draw all points and connect them
			String arg3=uf.getArg3(CADmode_Action);
			if (!arg3.equals("706") && !arg3.equals("610"))
				break;

			BasicStroke wideStroke = new BasicStroke(0.5f);
			g2.setStroke(wideStroke);

			g2.setColor(Color.red);

			int k = array_renzokusen.size();
			Point save_p = new Point(0,0);
			for (int i=0;i<k;i++) {
				Vertex vx = (Vertex) array_renzokusen.get(i);

				Point ansXY_pp = PPLP.CompScreen(vx.x,vx.y,vx.z,CZ);
				
				g2.drawOval((ansXY_pp.x-5),(ansXY_pp.y-5),10,10);

				if (i>0) {
					g2.setColor(Color.red);
					g2.drawLine(save_p.x,save_p.y ,ansXY_pp.x,ansXY_pp.y);
				}
				save_p.x = ansXY_pp.x; save_p.y = ansXY_pp.y;
			}
			break;
		// Marks the start point of a two-point part while its end point is awaited.
		case 15:
			g2.setColor(Color.red);
			Point ansXY_pp = PPLP.CompScreen(CADmode_v.x,CADmode_v.y,CADmode_v.z,CZ);
			g2.drawOval((ansXY_pp.x-5),(ansXY_pp.y-5),10,10);
			
			break;
		}
	}
	/**
	 * The fields are zeroed first so a missing press or release leaves an empty rectangle instead
	 * of the old one. Width and height are absolute differences, and the start moves to the
	 * upper-left: press (300,200) and release (100,50) give start (100,50), size 200 by 150, end
	 * (300,200). When the x or y values are equal no branch applies and the press point stays the
	 * start.
	 */
	void CompDraggedArea() {
		mouseDragged2_start.x = 0;
		mouseDragged2_end.x = 0;
		mouseDragged2_start.y = 0;
		mouseDragged2_end.y = 0;
		mouseDragged2_h = 0;
		mouseDragged2_w = 0;

		if (mousePressed1==null || mouseReleased1==null) return;

		double x1 = mousePressed1.x;
		double y1 = mousePressed1.y;
		double x2 = mouseReleased1.x;
		double y2 = mouseReleased1.y;
		int w = Math.abs(mouseReleased1.x - mousePressed1.x);
		int h = Math.abs(mouseReleased1.y - mousePressed1.y);
		// move the start point to the upper left corner of the dragged area
		if (y2 < y1 && x2 > x1) {
			y1 = y2;
		} else if (y2 > y1 && x2 < x1) {
			x1 = x2;
		} else if (y2 < y1 && x2 < x1) {
			x1 = x2; 
			y1 = y2;
		}

		x2 = x1 + w;
		y2 = y1 + h;

		mouseDragged2_start.x = (int)x1;
		mouseDragged2_start.y = (int)y1;
		mouseDragged2_end.x = (int)x2;
		mouseDragged2_end.y = (int)y2;
		mouseDragged2_h = h;
		mouseDragged2_w = w;

	}

	/**
	 * Resets the bounding box to a max of 0 and a min of 99999. For every PPLP it rotates the
	 * points (CompXYZ, which also widens the box) and, for parts with faces, computes each face's
	 * depth and unit normal. The list is then sorted by FaceDepthComparator5.
	 */
	void setScreenPosition() {
		CZ.gMax_x = 0;
		CZ.gMax_y = 0;
		CZ.gMin_x = 99999;
		CZ.gMin_y = 99999;

		String[] Sql ;

		int k = array_pplp.size();
		Sql = new String[k];
		for (int i=0;i<k;i++) {
			PPLP pplp = (PPLP) array_pplp.get(i);
			Sql[i] = "";

			CompXYZ(pplp);
			// Parts without faces still count in the bounding box through CompXYZ.
			if (pplp.f == null) continue;

			double min_z = 99999;

			for (int i2=0;i2<pplp.f.length;i2++) {
				pplp.f[i2].z = 0;

				// Every face is treated as four vertex indices. Its depth value is the sum of
				// their rotated z, and min_z tracks the lowest rotated vertex z of the part.
				for (int i3=0;i3<4;i3++) {
					int v_index =pplp.f[i2].v_index[i3] ;
					pplp.f[i2].z += pplp.v[v_index].rz ;
					if (min_z > pplp.v[v_index].rz )
						min_z = pplp.v[v_index].rz ;
				}
				// 法線ベクトル計算 v0-v1,v0-v3
				int v0=pplp.f[i2].v_index[0] ;
				int v1=pplp.f[i2].v_index[1] ;
				int v2=pplp.f[i2].v_index[2] ;
				int v3=pplp.f[i2].v_index[3] ;

				double v1_v0_x = pplp.v[v1].rx - pplp.v[v0].rx;
				double v1_v0_y = pplp.v[v1].ry - pplp.v[v0].ry;
				double v1_v0_z = pplp.v[v1].rz - pplp.v[v0].rz;

				double v2_v0_x = pplp.v[v3].rx - pplp.v[v0].rx;
				double v2_v0_y = pplp.v[v3].ry - pplp.v[v0].ry;
				double v2_v0_z = pplp.v[v3].rz - pplp.v[v0].rz;

				// The normal is the cross product of the edges v0→v1 and v0→v3: (1,0,0) × (0,1,0)
				// gives (0,0,1). Dividing by its length l makes it unit length.
				pplp.f[i2].nx = v1_v0_y * v2_v0_z -  v1_v0_z * v2_v0_y;
				pplp.f[i2].ny = v1_v0_z * v2_v0_x -  v1_v0_x * v2_v0_z;
				pplp.f[i2].nz = v1_v0_x * v2_v0_y -  v1_v0_y * v2_v0_x;

				double l = Math.sqrt(
					pplp.f[i2].nx * pplp.f[i2].nx +
					pplp.f[i2].ny * pplp.f[i2].ny +
					pplp.f[i2].nz * pplp.f[i2].nz
				) ;

				pplp.f[i2].nx = pplp.f[i2].nx / l ;
				pplp.f[i2].ny = pplp.f[i2].ny / l ;
				pplp.f[i2].nz = pplp.f[i2].nz / l ;
					
			}
			pplp.min_z = min_z ;
		}
		Collections.sort(array_pplp, new FaceDepthComparator5());
	}

	/**
	 * The placement point is always rotated; type 0 stops there and never enters the bounding box.
	 * Other types also rotate the end point, the centre and every vertex, widening the box with
	 * each.
	 */
	void CompXYZ(PPLP pplp) {

		Vertex v1 = UComm.ComputeKaitenZahyou(pplp.pp_x,pplp.pp_y,pplp.pp_z,
			CZ.phi, CZ.theta, CZ.rz) ;
		pplp.pp_rx = v1.x;
		pplp.pp_ry = v1.y;
		pplp.pp_rz = v1.z;

		if (pplp.btype==0) return;

		// 画面座標でMAX/MIN 探す
		CompMaxMin(v1.x,v1.y,pplp);

		Vertex v2 = UComm.ComputeKaitenZahyou(pplp.lp_x,pplp.lp_y,pplp.lp_z,
			CZ.phi, CZ.theta, CZ.rz) ;
		pplp.lp_rx = v2.x;
		pplp.lp_ry = v2.y;
		pplp.lp_rz = v2.z;

		CompMaxMin(v2.x,v2.y,pplp);

		Vertex v3 = UComm.ComputeKaitenZahyou(pplp.center_x,pplp.center_y,pplp.center_z,
			CZ.phi, CZ.theta, CZ.rz) ;
		pplp.center_rx = v3.x;
		pplp.center_ry = v3.y;
		pplp.center_rz = v3.z;
		
		CompMaxMin(v3.x,v3.y,pplp);
		
		if (pplp.v==null) return;
		for (int j=0;j<pplp.v.length;j++) {
			Vertex v4 = UComm.ComputeKaitenZahyou(pplp.v[j].x,pplp.v[j].y,pplp.v[j].z,
			CZ.phi, CZ.theta, CZ.rz) ;
	
			pplp.v[j].rx = v4.x;
			pplp.v[j].ry = v4.y;
			pplp.v[j].rz = v4.z;

			CompMaxMin(pplp.v[j].rx,pplp.v[j].ry,pplp);
		}
	}
	/**
	 * Points of hidden layers are left out of the box, so fitting follows only what is shown: the
	 * axes (types 1 to 3) when JikuDisp is 0, and banzuke 800 and grid 900 when their flags are 0.
	 * A zoom window tests the axes as any type below 4.
	 */
	void CompMaxMin(double x,double y,PPLP pplp) {
		if (pplp.btype==0) return;
		
		if (CZ.gZoom.equals("")) {
			if (CZ.JikuDisp==0 && pplp.btype==1) return;
			else if (CZ.JikuDisp==0 && pplp.btype==2) return;
			else if (CZ.JikuDisp==0 && pplp.btype==3) return;
			else if (CZ.BantukeDisp==0 && pplp.btype==800) return;	// 盤付け
			else if (CZ.GlidDisp==0 && pplp.btype==900) return;	// glid
		} else {
			if (CZ.GlidDisp==0 && pplp.btype==900) return;	// glid
			else if (CZ.BantukeDisp==0 && pplp.btype==800) return;	// 盤付け
			else if (CZ.JikuDisp==0 && pplp.btype<4) return ;
		}

		// Updates the extents, size and centre after each point: points (0,0) and (1000,500) give
		// size 1000 by 500 and centre (500,250).
		if (CZ.gMax_x < x) CZ.gMax_x = x;
		if (CZ.gMax_y < y) CZ.gMax_y = y;
		if (CZ.gMin_x > x) CZ.gMin_x = x;
		if (CZ.gMin_y > y) CZ.gMin_y = y;

		CZ.glen_x =(CZ.gMax_x - CZ.gMin_x) * 1 ;
		CZ.glen_y =(CZ.gMax_y - CZ.gMin_y) * 1 ;

		CZ.zk_center_x = CZ.gMin_x + CZ.glen_x / 2 ;
		CZ.zk_center_y = CZ.gMin_y + CZ.glen_y / 2 ;
	}

	/**
	 * Builds the status text: angles in degrees, the scale as its denominator and the origin.
	 * MediaType 1 or 2 means print preview, which shows a preview marker in place of scale and
	 * origin.
	 */
	String DispAngle() {
		String ans ="";

		double d1 = Math.toDegrees(CZ.phi);
		double d2 = Math.toDegrees(CZ.theta);
		double d4 = Math.toDegrees(CZ.rz);
		double d5 = 1.0/CZ.scale;
		
		ViewDirection.setText(DispHoukou());

		if (CZ.MediaType==1 || 
			CZ.MediaType==2) {
			ans = "角度 X:" + UComm.EditNumeric(d1) +
			", Y:" + UComm.EditNumeric(d2) +
			", Z:" + UComm.EditNumeric(d4)  +	// 印刷用プレビュー
			"   印刷プレビュー" ;
		} else {
			ans = "角度 X:" + UComm.EditNumeric(d1) +
			", Y:" + UComm.EditNumeric(d2) +
			", Z:" + UComm.EditNumeric(d4)  +
			"   縮尺: 1/" + UComm.EditNumeric(d5)  +
			"   原点 X:" + UComm.EditNumeric(CZ.center.x) +
			", 原点Y:" + UComm.EditNumeric(CZ.center.y) ;
		}
		return ans;

	}
	/**
	 * Names the view only for exact whole-degree angles after truncation toward zero. phi ±90 is
	 * an elevation and phi 0 a plan; rz 0, 180, 90 and -90 give south, north, west and east. After
	 * one 5-degree X step phi is 5 and the result is empty.
	 */
	String DispHoukou() {

		if (!gPrm3.equals("cad"))
			return "";

		String ans ="";

		int d1 = (int)Math.toDegrees(CZ.phi);
		int d2 = (int)Math.toDegrees(CZ.theta);
		int d4 = (int)Math.toDegrees(CZ.rz);

		if (d1==90 || d1==-90) {
			ans = "立面";
			if (d4==0) ans = "立面・南";
			if (d4==180) ans = "立面・北";
			if (d4==90) ans = "立面・西";
			if (d4==-90) ans = "立面・東";
		} else if (d1==0) {
			ans = "平面";
			if (d4==0) ans = "平面・南";
			if (d4==180) ans = "平面・北";
			if (d4==90) ans = "平面・西";
			if (d4==-90) ans = "平面・東";
		}
		return ans;
	}
	/**
	 * Replaces the list with a new one loaded by PPLP.setCADData under CZ's filters, then
	 * recomputes the screen positions; highlights set on the old objects are lost.
	 */
	int setData() {
		array_pplp = new ArrayList();
		PPLP.setCADData(array_pplp,CZ);

		setScreenPosition();

		return 0;
	}



	//・jsysCAD_ZoomID　ズーム対象RID登録テーブル
	//・jsysCAD_GroupID　選択された部品ID登録テーブル

void AddBuhin_AddRecord(	double x,double y,double z,double rotx,double roty,double rotz,
 							String btype, String bzname,String bhname,
 							double pL,double pW,double pH,
 							String FromTbl,int FromID,
 							String paint,
 							int FontNo,int LineNo,String LenDisp,
 							int koubai,double pL1,int dpos
) {
	// Inserts one drawing row with a new RID from the "CAD図形データ" counter, always on layer 1,
	// numbers formatted by EditNumeric0, and ColName and Value paired by index. The undo log reads
	// the row by RID, so it must run after the insert; the RID is then added to the zoom table.
	AccessSQL accessSQL0= new AccessSQL();
	String[] stmts=new String[1];
	int RID=Proc_CAD_GetSakuban("CAD図形データ");
	String[] ColName={
		"[層]",
		"PP_X","PP_Y","PP_Z",
		"L","W","H",
		"回転X","回転Y","回転Z",
		"[部品タイプ]",
		"[発生元テーブル名]","[発生元ID]",
		"[部材名称]","[部品名称]","[塗りつぶし]",
		"[フォント番号]","[ライン番号]",
		"[材長表示]","[勾配]","[L1]",
		"[作画位置]",
		"[RID]"};
	String[] Value=new String[ColName.length];
	Value[0]="1";//層
	Value[1]=UComm.EditNumeric0(x);
	Value[2]=UComm.EditNumeric0(y);
	Value[3]=UComm.EditNumeric0(z);
	Value[4]=UComm.EditNumeric0(pL);
	Value[5]=UComm.EditNumeric0(pW);
	Value[6]=UComm.EditNumeric0(pH);
	Value[7]=UComm.EditNumeric0(rotx);
	Value[8]=UComm.EditNumeric0(roty);
	Value[9]=UComm.EditNumeric0(rotz);
	Value[10]=btype;					//部品タイプ
	Value[11]=FromTbl;
	Value[12]=UComm.EditNumeric0(FromID);
	Value[13]=bzname;					//部材名称
	Value[14]=bhname;					//部品名称
	Value[15]=paint;					//塗りつぶし
	Value[16]=UComm.EditNumeric0(FontNo);					//フォント番号
	Value[17]=UComm.EditNumeric0(LineNo);
	Value[18]=LenDisp;
	Value[19]=UComm.EditNumeric0(koubai);			//勾配
	Value[20]=UComm.EditNumeric0(pL1);			//L1
	Value[21]=UComm.EditNumeric0(dpos);			//作画位置

	Value[22]=UComm.EditNumeric0(RID);

	stmts[0]=accessSQL0.MakeInsertStm1(TableName.STAF2OUT_XYZ,Value,ColName);
	accessSQL0.Update(stmts);
	accessSQL0=null;
	Proc_CAD_UndoLog(RID,"INSERT");
	Proc_CAD_AddZoomRID(RID);
}//end of add

/**
 * Returns -1 when no row has this RID. The undo log reads the row by RID, so the BEFORE entry is
 * written before sql runs and the AFTER entry after it, keeping both states.
 */
int UpdateBuhin_UpdateRecord(String sql,int RID){

	String[] stmts=new String[1];
	stmts[0]=sql;
	AccessSQL accessSQL1=new AccessSQL();
	CDbTable tb=new CDbTable(TableName.STAF2OUT_XYZ,new StringBuffer("select * from ").append(TableName.STAF2OUT_XYZ).toString(),0);
	String[] clist=accessSQL1.Get1Row(TableName.STAF2OUT_XYZ,new StringBuffer("select * from ").append(TableName.STAF2OUT_XYZ).append(" where [RID] = ").append(RID).append(" ; ").toString());
	if( clist.length==0 ){
		System.out.println("Logic Error:");
		accessSQL1=null;
		return -1;
	}
	String[] stmts2=new String[1];
	stmts2[0] = accessSQL1.MakeInsertStm2(TableName.STAF2OUT_XYZ,clist,tb.ColName,tb.ColAtt,tb.KeyName);
	Proc_CAD_UndoLog(RID,"UPDATE/BEFORE");
	accessSQL1.Update(stmts);
	accessSQL1=null;
	tb=null;
	Proc_CAD_UndoLog(RID,"UPDATE/AFTER");
	return 0;
}//end of add

/**
 * For every active row, places 個数X copies side by side and 本数 copies stacked, each inserted as a
 * type 301 part of size L, W, H; counts of 0 are treated as 1. With PP (0,0), W 900, H 300,
 * spacing 100 and 2 by 3, x is 0 and 1000 and y is 0, 300 and 600, six parts. Returns the number
 * inserted.
 */
int MakeTanaData(String TargetTable){
	int cnt=0;
	String	wstr="";
	String	wTbl=TargetTable;
	AccessSQL accessSQL0= new AccessSQL();
	String sql="select [ID], 層, PP_X, PP_Y, PP_Z, [間隔X], [個数X], L, 部品タイプ, W, H, [本数] from "+wTbl;
	sql+=" where [有効]='Y'"+" ;";
	CDbTable tb=new CDbTable(wTbl,sql,0);
	Enumeration em = tb.oVector.elements();
	while(em.hasMoreElements()){
		String[] row = (String[])em.nextElement();
		int ID=Integer.parseInt(row[0]);
		int suu=Integer.parseInt(row[1]);
		double pp_x	=Double.parseDouble(row[2]);
		double pp_y	=Double.parseDouble(row[3]);
		double pp_z	=Double.parseDouble(row[4]);
		double kankaku	=Double.parseDouble(row[5]);	//棚
		int kosuu	=Integer.parseInt(row[6]);	//棚
		double L	=Double.parseDouble(row[7]);
		double W	=Double.parseDouble(row[9]);
		double H	=Double.parseDouble(row[10]);
		int dansuu=Integer.parseInt(row[11]);
		double wW=W/2.0;
		double lp_x=pp_x;
		double lp_y=pp_y+H;
		double lp_z=pp_z;
		double save_pp_y=pp_y;
		double  save_lp_y=lp_y;
		int i,j;//個数分横に並べ、1段毎に積み上げる。
		if(kosuu==0){kosuu=1;}	//個数
		if(dansuu==0){dansuu=1;}	//本数
		for( i=0;i<kosuu;i++){
			for(j=0;j<dansuu;j++){
				AddBuhin_AddRecord(pp_x,pp_y,pp_z,0,0,0,
		 			"301",				//棚
		 			"棚", //棚
		 			"",
		 			L,W,H,
		 			TargetTable,ID,
		 			"Y",
		 			0,0/*FontNo,LineNo*/,
		 			"N",
		 			0,0,	//勾配L1
		 			0		//作画位置
				);
				cnt++;
				// Each stacked copy starts where the previous one ended, one H higher.
				pp_y=lp_y;lp_y=pp_y+H;
			}
			pp_y=save_pp_y;
			lp_y=save_lp_y;
			// The next column starts W plus the spacing to the right of the previous one, back at
			// the bottom y.
			pp_x=lp_x+W+kankaku;
			lp_x=pp_x;
		}
	}
	tb=null;
	return cnt;
}//end of add
/**
 * Copies the active row that Get1Row returns from the form's work table into the drawing through
 * AddBuhin_AddRecord, with "-" and 0 as its source. Returns 1, or 0 when there is no active row;
 * rows still marked 'N' are not copied.
 */
int AddBuhin_SetData(String TargetTable){
	int cnt=0;
	String	wstr="";
	String	btype="";int ibtype=0;
	String	bzname="";
	String	bhname="";
	String	paint="";
	int	FontNo=0;
	int	LineNo=0;
	String	LenDisp="";//材長表示
	int dpos=0;
	String	wTbl=TargetTable;
	AccessSQL accessSQL0= new AccessSQL();
	String sql = "select [ID], [層], PP_X, PP_Y, PP_Z, [回転X], [回転Y], [回転Z], [部材名称], [部品名称], [部品タイプ], W, H, L, [塗りつぶし],[フォント番号],[ライン番号],[材長表示],[直径],[勾配],[L1],[作画位置] from "+wTbl;
	sql += " where [有効]='Y' ";
	String[] S1=accessSQL0.Get1Row(wTbl,sql);
	if( S1.length!=0 ){
		int ID=Integer.parseInt(S1[0]);
		int suu=Integer.parseInt(S1[1]);
		double pp_x	=Double.parseDouble(S1[2]);
		double pp_y	=Double.parseDouble(S1[3]);
		double pp_z	=Double.parseDouble(S1[4]);
		double rotx	=Double.parseDouble(S1[5]);
		double roty	=Double.parseDouble(S1[6]);
		double rotz	=Double.parseDouble(S1[7]);
		bzname	=S1[8];
		bhname	=S1[9];
		btype=S1[10];
		ibtype=Integer.parseInt(S1[10]);
		double W	=Double.parseDouble(S1[11]);
		double H	=Double.parseDouble(S1[12]);
		double L	=Double.parseDouble(S1[13]);
		paint=S1[14];
		FontNo=Integer.parseInt(S1[15]);
		LineNo=Integer.parseInt(S1[16]);
		LenDisp=S1[17];
		double R=Double.parseDouble(S1[18]);
		int koubai=Integer.parseInt(S1[19]);
		double L1=Double.parseDouble(S1[20]);
		dpos=Integer.parseInt(S1[21]);
		// Type 620 takes its length from the diameter column.
		if(ibtype==620){//パイプの場合はＬ＝直径とする
			L=R;
		}
		AddBuhin_AddRecord( pp_x,pp_y,pp_z,rotx,roty,rotz,
 							btype, bzname,bhname,
 							L,W,H,
 							"-",0,
 							paint,
 							FontNo,LineNo,LenDisp,
 							koubai,L1,dpos
		);
		cnt++;
	}
	return cnt;
}//end of mehod
//円の部品追加
int Proc_CAD_AddBuhin_En(String TargetTable){
	// Turns the active row into a circle: 360 / 5 = 72 points at radius L/2 around PP in the XY
	// plane, one every 5 degrees. They replace array_renzokusen and are stored as a polygon with
	// PP as base and group 0. With L 1000 the point at 90 degrees is about (pp_x, pp_y + 500).
	int cnt=0;
	String	wstr="";
	String	btype="";int ibtype=0;
	String	bzname="";
	String	bhname="";
	String	paint="";
	int	FontNo=0;
	int	LineNo=0;
	String	LenDisp="";//材長表示
	String	wTbl=TargetTable;
	AccessSQL accessSQL0= new AccessSQL();

	String sql = "select [ID], [層], PP_X, PP_Y, PP_Z, [回転X], [回転Y], [回転Z], [部材名称], [部品名称], [部品タイプ], W, H, L, [塗りつぶし],[フォント番号],[ライン番号],[材長表示],[直径],[勾配],[L1] from "+wTbl;
	sql += " where [有効]='Y' ";
	String[] S1=accessSQL0.Get1Row(wTbl,sql);
	if( S1.length!=0 ){
		int ID=Integer.parseInt(S1[0]);
		int suu=Integer.parseInt(S1[1]);
		double pp_x	=Double.parseDouble(S1[2]);
		double pp_y	=Double.parseDouble(S1[3]);
		double pp_z	=Double.parseDouble(S1[4]);
		double rotx	=Double.parseDouble(S1[5]);
		double roty	=Double.parseDouble(S1[6]);
		double rotz	=Double.parseDouble(S1[7]);
		bzname	=S1[8];
		bhname	=S1[9];
		btype=S1[10];
		ibtype=Integer.parseInt(S1[10]);
		double W	=Double.parseDouble(S1[11]);
		double H	=Double.parseDouble(S1[12]);
		double L	=Double.parseDouble(S1[13]);
		paint=S1[14];
		FontNo=Integer.parseInt(S1[15]);
		LineNo=Integer.parseInt(S1[16]);
		LenDisp=S1[17];//表示
		double R=Double.parseDouble(S1[18]);
		int koubai=Integer.parseInt(S1[19]);
		double L1=Double.parseDouble(S1[20]);
		if(ibtype==620){//パイプの場合はＬ＝直径とする
			L=R;
		}
		//円を折れ線で数値計算
		Vertex v=new Vertex();

    	array_renzokusen=new ArrayList();
		int bunkatu_d=5;
		int Item_cnt=360/bunkatu_d;
		double Lhalf=L/2.0;
		int groupno=0;
		for(int i=0;i<Item_cnt;i++){
			v.x=Lhalf;v.y=0;v.z=0;
			int d=i*bunkatu_d;
			double wrotz=Math.toRadians(d);
			Vertex lp_v1=UComm.ComputeKaitenZahyou(v.x,v.y,v.z,0,0,wrotz);
			v.x=pp_x+lp_v1.x;
			v.y=pp_y+lp_v1.y;
			v.z=pp_z+lp_v1.z;
			array_renzokusen.add(new Vertex(v.x,v.y,v.z,groupno));
		}
System.out.println("Proc_CAD_AddBuhin_En:Item_cnt="+Item_cnt);
	Vertex lp_v=new Vertex(pp_x,pp_y,pp_z);

	Proc_CAD_AddPolygon(
		btype,		 //基本型式
		lp_v,
		L,
		groupno
	);

		cnt++;
	}
	return cnt;
}//end of mehod
	/**
	 * Press and release points are kept on the frame for rectangles, and a release repaints so
	 * paint can compute and draw the area. Clicks go to the handler for the current CADmode; modes
	 * with no case, such as 6, ignore them.
	 */
	public static class myListener extends MouseAdapter {
		final FCad owner;
		public myListener(FCad cad){
			owner=cad;
		}
		public void mouseClicked(MouseEvent e) {
			owner.mouseClicked1 = e.getPoint();
			Point p=e.getPoint();
			switch(owner.CADmode){
				case 0://点指示（部品選択）
					owner.Proc_CAD_mode0(p);
					break;
				case 1:
					owner.Proc_CAD_mode1(p);
					break;
				case 2:
					owner.Proc_CAD_mode2(p);
					break;
				case 3:
					owner.Proc_CAD_mode3(p);
					break;
				case 4:
					owner.Proc_CAD_mode4(p);
					break;
				case 5:
					owner.Proc_CAD_mode5(p);
					break;
				case 7:
					owner.Proc_CAD_mode7(p);
					break;
				case 8:
					owner.Proc_CAD_mode8(p);
					break;
				case 9://グループ複写
					owner.Proc_CAD_Group_Copy(p);
					break;
				case 10:
					owner.Proc_CAD_mode10(p);
					break;
				case 13:
					owner.Proc_CAD_mode13(p);
					break;
				case 14:
					owner.Proc_CAD_mode14(p);
					break;
				case 15:
					owner.Proc_CAD_mode15(p);
					break;
				case 16:
					owner.Proc_CAD_mode16(p);
					break;
				case 24:
					owner.Proc_CAD_mode24(p);
					break;
			}//switch
		}//mouse click

		public void mousePressed(MouseEvent me) {
			owner.mousePressed1 = me.getPoint();
		}
		public void mouseDragged(MouseEvent me) {
			owner.mouseDragged1 = me.getPoint();
		}
		public void mouseReleased(MouseEvent me) {
			owner.mouseReleased1 = me.getPoint();
			owner.repaint();
		}
	}//MyListener

	/**
	 * Needs a release point. The parts inside the dragged rectangle are added to the group table,
	 * and everything in it, including earlier picks, is written to the zoom table with its RID. A
	 * new FCad with zoom "1" then opens from inside this handler, and this window's selection
	 * state is reset.
	 */
	void Proc_CAD_Zoom(){
		if  (mouseReleased1==null){
			Container pane=getContentPane();
			UComm.uErrMsg("ズームする部品が選択されていません。 エリアをドラッグしてください。",pane);
			return;
		}
		Proc_CAD_BuhinselectByDragedg();
    	AccessSQL accessSQL1=new AccessSQL();
		if( accessSQL1.GetRowCntBySQL( new StringBuffer("select * from ").append(TableName.jsysCAD_GroupID).toString() ) >= 1 ){
			ArrayList array_sql=new ArrayList();
			String sql=new StringBuffer("DELETE FROM ").append(TableName.jsysCAD_ZoomID).append(" ;").toString();
			array_sql.add(sql);

			sql=new StringBuffer("select [部品ID] from ").append(TableName.jsysCAD_GroupID).append(";").toString();
			CDbTable tb=new CDbTable(TableName.jsysCAD_GroupID,sql,0);
			Enumeration em = tb.oVector.elements();
			for( String[] S1; em.hasMoreElements(); ) {
				S1 = (String[]) em.nextElement();
				String rid=Proc_CAD_GetRid(S1[0]);
				String wk = new StringBuffer("INSERT INTO ").append(TableName.jsysCAD_ZoomID).append(" ( [部品ID],[RID] ) VALUES ( ").append(S1[0]).append(", ").append(rid).append("  )").toString();
				array_sql.add(wk);
			}
			tb=null;
    		//ＳＱＬ処理
    		int m2=array_sql.size();
    		if(m2>0){
    			String[] stmts=new String[m2];
    			for(int i=0;i<m2;i++){
    				stmts[i]=(String) array_sql.get(i);
    			}
    			accessSQL1.Update(stmts);
    		}//if1
			new FCad(gDefID,"1");
			mouseClicked1=null;
			mousePressed1=null;
			mouseDragged1=null;
			mouseReleased1=null;
			GuideMsg.setText("");CADmode=0;ModeMsg.setText("");
			repaint();
		} else {
			Container pane=getContentPane();
			UComm.uErrMsg("ズームする部品が選択されていません。 エリアをドラッグしてください。",pane);
		}
		accessSQL1=null;
	}
	//ズーム対象RIDの登録
	void Proc_CAD_AddZoomRID(int RID){
    	// Registers only the RID, without a part ID, so newly created rows join the zoom table.
    	AccessSQL accessSQL1=new AccessSQL();
		String[] stmts=new String[1];

		stmts[0]= new StringBuffer("INSERT INTO ").append(TableName.jsysCAD_ZoomID).append(" ( [RID]) VALUES ( ").append(RID).append(" );").toString();
		accessSQL1.Update(stmts);
		accessSQL1=null;
	}
	/**
	 * In CAD mode a plain click does nothing; in other modes it drills down. When the picked
	 * part's その他値 is "DB識別名", its 部品名称 is used as a database name, and up to three of its tables
	 * are added as text 50 units to the right and below, each further one 50 lower. A part whose
	 * その他値 is "Table識別名" shows its name in a message.
	 */
	void Proc_CAD_mode0(Point p) {//点指示（部品選択）
		if(gPrm3.equals("cad")){
		//CADモードでは部品選択しない
		} else {
			String id=Proc_CAD_Buhinselect(array_pplp,p);
			if( !id.equals("") ){//部品選択成功
	//CAD、ドリルダウン機能
System.out.println("Proc_CAD_mode0:id="+id);
				Container pane=getContentPane();
				String sql="select * from "+TableName.STAF2OUT_XYZ+" where [ID]="+id;
				CDbRecord r=new CDbRecord(TableName.STAF2OUT_XYZ,sql);
				String dbid=r.GetValue("部品名称");
				String wk=r.GetValue("その他値");
				String pp_x=r.GetValue("PP_X");
				String pp_y=r.GetValue("PP_Y");
				if( wk.equals("DB識別名") ){

					String[] tbl=AccessSQL2.GetTableListByDB(dbid,"",0);
					if( tbl.length >0 ){
						double x=Double.parseDouble(pp_x)+50;int x_i=(int)x;
						double y=Double.parseDouble(pp_y)-50;int y_i=(int)y;
						Debug_AddText(tbl[0],x_i,y_i,"15","Table識別名");
						if( tbl.length >1 ){
							y_i-=50;
							Debug_AddText(tbl[1],x_i,y_i,"15","Table識別名");
						}
						if( tbl.length >2 ){
							y_i-=50;
							Debug_AddText(tbl[2],x_i,y_i,"15","Table識別名");
						}
						setData();
						repaint();
					} else {
						UComm.uDispMsg("debug:"+dbid+"/"+wk+": teable not found",pane);
					}
				} else if( wk.equals("Table識別名") ){
					UComm.uDispMsg("debug:"+dbid,pane);
				}
			}//if
		}//if
	}//method







    /**
     * The first polyline point, snapped to a part or grid point, becomes CADmode_v and element 0
     * of a fresh array_renzokusen; mode 5 collects the rest.
     */
    void Proc_CAD_mode1(Point p) {

    System.out.println("Proc_CAD_mode1");
    int btype = 0;

    String DefaultName = uf.getArg1(CADmode_Action);

      CADmode = 5;
      ModeMsg.setText("");

      CADmode_v = Proc_CAD_PointGlidOrBuhin(p);

      GuideMsg.setText  ("次の点をクリックしてください。 " +
                       "始点 X:" + UComm.EditNumeric(CADmode_v.x)+
                       ", Y:" + UComm.EditNumeric(CADmode_v.y)+
                       ", Z:" + UComm.EditNumeric(CADmode_v.z)
          );

    array_renzokusen =   new ArrayList();

    array_renzokusen.add(
         new Vertex(CADmode_v.x, CADmode_v.y, CADmode_v.z)
         );

   }

    /**
     * Splits the saved "AddBuhin/pattern/type/GID/points" action. One-point parts of patterns 1,
     * 6, 7 and 8 are inserted at once, and other one-point patterns do nothing. Multi-point parts
     * store the start point and wait for the end point in mode 15.
     */
    void Proc_CAD_mode10(Point p) {

    Vertex pp_v = Proc_CAD_PointGlidOrBuhin(p);
    Vertex lp_v = new Vertex(0.0, 0.0, 0.0);

    String[] wk = UComm.GetToken(CADmode_Action,"/");

    int PatternNo = Integer.parseInt(wk[1]);
    int btype     = Integer.parseInt(wk[2]);
    String GID      =wk[3];
    int PointNum  = Integer.parseInt(wk[4]);
    String bzname = uf.GetCodeName("CADBTYPE",wk[2]);

    System.out.println("Proc_CAD_mode10:"+PatternNo+","+btype+","+GID+","+bzname);


    if (PointNum == 1) {    // 点部品
      if (PatternNo == 1 || //面付け
         PatternNo == 6 || //(アイコン付き)
         PatternNo == 7 || //(アイコン付き_クオート、エンド無しの単一点)
         PatternNo == 8 //単一点.面付け(アイコン付き1)

         ) {
        Proc_CAD_AddBuhin_P6(PatternNo,pp_v,lp_v,btype,GID,bzname );
      }
    } else {

      CADmode = 15;
      ModeMsg.setText("");

      CADmode_v.x   = pp_v.x;
      CADmode_v.y   = pp_v.y;
      CADmode_v.z   = pp_v.z;

      GuideMsg.setText  ("終点をクリックしてください。 " +

                       "始点 X:" + UComm.EditNumeric(CADmode_v.x)+
                       ", Y:" + UComm.EditNumeric(CADmode_v.y)+
                       ", Z:" + UComm.EditNumeric(CADmode_v.z)

            );

    }

   }

    /**
     * Takes the end point. A length under 1 world unit is ignored and the mode stays 15. Two-point
     * parts of patterns 2, 12, 13 and 14 are then inserted.
     */
    void Proc_CAD_mode15(Point p) {
    Vertex pp_v = CADmode_v;

    Vertex lp_v = Proc_CAD_PointGlidOrBuhin(p);

    double wx = Math.pow((lp_v.x - pp_v.x),2);
    double wy = Math.pow((lp_v.y - pp_v.y),2);
    double wz = Math.pow((lp_v.z - pp_v.z),2);
    double len = Math.sqrt(wx + wy + wz);

    if ( len < 1) {
      return;
    }

    String[] wk = UComm.GetToken(CADmode_Action,"/");

    int PatternNo = Integer.parseInt(wk[1]);
    int btype     = Integer.parseInt(wk[2]);
    String GID      = wk[3];
    int PointNum  = Integer.parseInt(wk[4]);
    String bzname = uf.GetCodeName("CADBTYPE",wk[2]);

    System.out.println("Proc_CAD_mode15:"+PatternNo+","+btype+","+
                     GID+","+bzname+
                       ", lp_x="+lp_v.x+
                       ", lp_y="+lp_v.y+
                       ", lp_z="+lp_v.z
                      );

    if (PointNum == 2 ) { //線部品


      if ( PatternNo==2 || //2.任意の長さ
        PatternNo==12 || //12.先端線.引き出し線
        PatternNo==13 || //13.補助線

        PatternNo==14 //14.寸法線
        ) {

        Proc_CAD_AddBuhin_P6(PatternNo,pp_v,lp_v,btype,GID,bzname);
      }

    }


   }

    /**
     * Uses the rectangle CompDraggedArea computed during paint; its corners snap only to grid
     * points, not to parts. An empty part name becomes a single space.
     */
    void Proc_CAD_mode16(Point p) {

    Vertex start_v2 = Proc_CAD_GlidSelect(mouseDragged2_start);
    Vertex end_v2 = Proc_CAD_GlidSelect(mouseDragged2_end);


    String[] wk = UComm.GetToken(CADmode_Action,"/");

    int PatternNo = Integer.parseInt(wk[1]);
    int btype     = Integer.parseInt(wk[2]);
    String GID      = wk[3];
    int PointNum  = Integer.parseInt(wk[4]);
    String bzname   = uf.GetCodeName("CADBTYPE",wk[2]);

    if (bzname.equals("")) {
      bzname = " ";
    }

    System.out.println("Proc_CAD_mode16:"+PatternNo+","+btype+","+GID+","+bzname);

    Proc_CAD_AddBuhin_P6(PatternNo,start_v2,end_v2,btype,GID,bzname);


   }

    /**
     * Inserts one row for the pattern into the form's work table, emptied first, with the angle
     * from PP to LP in degrees: PP (0,0) and LP (0,1000) give 90. Patterns 12 to 14 are inserted
     * active and skip the form; the others are inserted with 有効 'N', and their form is prepared
     * and opened on that row. Afterwards the listed part types copy the active row into the
     * drawing. rc above 0 means success; other types show the cancelled message.
     */
    void Proc_CAD_AddBuhin_P6(int PatternNo,Vertex pp_v,Vertex lp_v,int btype, String GID,String bzname) {

    int TenpuritukeZumen = 1 ; // 1:単票項目定義の置換と部品入力画面の処理を行う

    // SQL文字列リテラル用に単一引用符をエスケープする
    if (bzname != null) {
      bzname = bzname.replace("'", "''");
    }

    String TargetTable  = uf.GetTargetTable(GID);

    //回転角度算出
    double r = Math.atan2((lp_v.y - pp_v.y) , (lp_v.x - pp_v.x) ) ;
    double d = Math.toDegrees(r);

    AccessSQL AccessSQL0 = new AccessSQL();

    String Ans9[]; //実行するSQL

    Ans9 = new String[2];

    // The work table then holds only the row being added, so the ID lookup below finds it.
    Ans9[0] = "DELETE FROM " + TargetTable + " ;";


    switch(PatternNo) {

      // Pattern 1 sets 回転Y to -90.
      case 1: //面付け

 Ans9[1] ="INSERT INTO " + TargetTable +

                        " ( [層], PP_X, PP_Y, PP_Z, [回転Y], "+
                        "[部品タイプ],[部材名称],[有効])" +
                        " VALUES ( 1,"+

                        pp_v.x + ", "+
                        pp_v.y + ", "+
                        pp_v.z + ","+
                        -90 + ","+
                        btype + ", '" +bzname+"','N' );" ;

        break;
      case 6: //(アイコン付き)

 Ans9[1] ="INSERT INTO " + TargetTable +

                        " ( [層], PP_X, PP_Y, PP_Z, [作画位置],"+
                        "[部品タイプ],[部材名称],[有効])" +
                        " VALUES ( 1,"+

                        pp_v.x + ", "+
                        pp_v.y + ", "+
                        pp_v.z + ","+
                        1 + ","+
                        btype + ", '" +bzname+"','N' );" ;

        break;

      case 8: //単一点.面付け(アイコン付き1)

 Ans9[1] ="INSERT INTO " + TargetTable +

                        " ( [層], PP_X, PP_Y, PP_Z, "+
                        "[塗りつぶし],[フォント番号],[部品タイプ],[部材名称],[有効])" +
                        " VALUES ( 1,"+

                        pp_v.x + ", "+
                        pp_v.y + ", "+
                        pp_v.z + ","+
                        '\'' + "N" + '\'' + ","+
                        1 + ","+
                        btype + ", '" +bzname+"','N' );" ;

        break;

      case 2: // 2.任意の長さ

        // Pattern 2 stores the 3D distance as L; type 201 also stores 作画位置 1.
        double wx = Math.pow((lp_v.x - pp_v.x),2);
        double wy = Math.pow((lp_v.y - pp_v.y),2);
        double wz = Math.pow((lp_v.z - pp_v.z),2);
        double len = Math.sqrt(wx + wy + wz);

        if(btype == 201) {// 201:水平材は作画位置も書き込む

 Ans9[1] ="INSERT INTO " + TargetTable +

                         " ( [層], PP_X, PP_Y, PP_Z, L,"+
                         "[回転Z],[部品タイプ],[部材名称],[有効],[作画位置])" +
                         " VALUES ( 1,"+

                         pp_v.x + ", "+
                         pp_v.y + ", "+
                         pp_v.z + ","+
                         len+", "+
                         d + ", "+
                         btype + ", '" +bzname+"','N',1 );" ;


          } else {

 Ans9[1] ="INSERT INTO " + TargetTable +

                           " ( [層], PP_X, PP_Y, PP_Z, L,"+
                           "[回転Z],[部品タイプ],[部材名称],[有効])" +
                           " VALUES ( 1,"+

                           pp_v.x + ", "+
                           pp_v.y + ", "+
                           pp_v.z + ","+
                           len+", "+
                           d + ", "+
                           btype + ", '" +bzname+"','N' );" ;

        }
        break;

      case 12: // 12.先端線.引き出し線

        double wx12 = Math.pow((lp_v.x - pp_v.x),2);
        double wy12 = Math.pow((lp_v.y - pp_v.y),2);
        double wz12 = Math.pow((lp_v.z - pp_v.z),2);
        double len12 = Math.sqrt(wx12 + wy12 + wz12);



 // Leader lines, helper lines (next case) and dimension lines take their line number from CZ and
 // are active at once; the dimension line also sets 材長表示 'Y'.
 Ans9[1] ="INSERT INTO " + TargetTable +

                        " ( [層], PP_X, PP_Y, PP_Z, L, "+
                        "[回転Z],[ライン番号],[部品タイプ],[部材名称],[有効])" +
                        " VALUES ( 1,"+

                        pp_v.x + ", "+
                        pp_v.y + ", "+
                        pp_v.z + ","+
                        len12+", "+
                        d + ", "+
                        (CZ.SenLineNo) + ", "+
                        btype + ", '" +bzname+"','Y' );" ;

      break;

    case 13://13.補助線

      double wx13 = Math.pow((lp_v.x - pp_v.x), 2);
      double wy13 = Math.pow((lp_v.y - pp_v.y), 2);
      double wz13 = Math.pow((lp_v.z - pp_v.z), 2);
      double len13 = Math.sqrt(wx13 + wy13 + wz13);

 Ans9[1] =
    "INSERT INTO " + TargetTable +

    " ( [層], PP_X, PP_Y, PP_Z, L,"+
    "[回転Z],[ライン番号],[部品タイプ],[部材名称],[有効])" +
    " VALUES ( 1,"+
    pp_v.x + ", "+
    pp_v.y + ", "+
    pp_v.z + ","+
    len13+", "+
    d + ", "+
  ( CZ.HojyosenLineNo ) + ", "+
    btype + ", '" +bzname+"','Y' );" ;

      break;


    case 14: //14.寸法線

      double wx14 = Math.pow((lp_v.x - pp_v.x), 2);
      double wy14 = Math.pow((lp_v.y - pp_v.y), 2);
      double wz14 = Math.pow((lp_v.z - pp_v.z), 2);
      double len14 = Math.sqrt(wx14 + wy14 + wz14);


 Ans9[1] =
    "INSERT INTO " + TargetTable +

       " ( [層], PP_X, PP_Y, PP_Z, L,"+
    "[回転Z],[材長表示],[ライン番号],[部品タイプ],[部材名称],[有効])" +
    " VALUES ( 1,"+

    pp_v.x + ", "+
    pp_v.y + ", "+
    pp_v.z + ","+
    len14+", "+
    d + ", "+

    "'Y', "+
  ( CZ.SunpousenLineNo ) + ", "+
    btype + ", '" +bzname+"','Y' );" ;

      break;

    case 7://(アイコン付き_クオート、エンド無しの単一点)

 Ans9[1] =

    "INSERT INTO " + TargetTable +

    " ( [層], PP_X, PP_Y, PP_Z, "+
    "[部品タイプ],[部材名称],[有効])" +
    " VALUES ( 1,"+

    pp_v.x + ", "+
    pp_v.y + ", "+
    pp_v.z + ","+

    btype + ", '" +bzname+"','N' );" ;

      break;



    case 5: //5.面(四角 ,矩形))

      // Rectangle from a dragged area: L is the x span and W the y span from PP down to LP, since
      // the upper-left corner has the larger world y. The PP y moves to the middle: PP (1000,2000)
      // and LP (3000,1000) give L 2000, W 1000 and y 1500.
      int L = ( int )( lp_v.x - pp_v.x);
      int W = ( int )( pp_v.y - lp_v.y);

    // 半
      int Whalf = ( int )( ( double ) W / 2.0);
      double y5 = pp_v.y - (double)Whalf;



 Ans9[1] =
          "INSERT INTO " + TargetTable +
          " ( [層], PP_X, PP_Y, PP_Z, [作画位置], L,W,"+
          "[塗りつぶし],[フォント番号],[ライン番号]," +
          "[部品タイプ],[部材名称],[有効])" +
          " VALUES ( 1,"+

          pp_v.x + ", "+
          y5 + ", "+
          pp_v.z + ","+
          1       + ","+//作画位置
          L      + ", "+
          W      + ", "+
          "'N'"   + ", "+

          + 1   + ","+

          1       + ","+

          btype   + ", '" +bzname+"','N' );" ;

        break;

    default:
        System.out.println("Logic Error:");
        break;
    }


    AccessSQL0.Update(Ans9);

    // 先端線、補助線、寸法線では行わない
    if ((PatternNo ==12 ||
         PatternNo ==13 ||
         PatternNo ==14 ||
         PatternNo ==15))
    {
      TenpuritukeZumen=0;
    }

    // The form is opened with CADmode_P1, the command saved when the add began, filtered to the
    // inserted row.
    if (TenpuritukeZumen==1) {
      String wID="";

    // 追加した行のIDを取得
      String clist[] = AccessSQL0.Get1Row(TargetTable,
                                              "select [ID] from " + TargetTable + " "
                                              );
      if(clist.length == 0) {
        System.out.println("Logic Error:");
        AccessSQL0 = null;
        return ;
      }

      wID=clist[0];


      // 処理パターンに応じた単票項目定義をセットする
      ReplaceTanpyouDef(PatternNo, GID);

      Container pane = getContentPane();

    uf.setJyouken(     GID         , "ID = " + wID );

    Param prm  = new Param();

    uf.proc0(CADmode_P1,pane,this,prm);


    }

    int rc = 0;

    // Only these part types are copied to the drawing, and only if their row is active after the
    // form.
    if (btype ==400 ) {// 400:鉛直材

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==110 ) {// 110:木Ⅰ形梁材追加時イベント

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==120 ) {// 120:木Ｔ形梁材追加時イベント

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==201 ) {// 201:水平材

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==301 ) {// 301:筋交え

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }


    if (btype ==701 ) {// 701軒桁　一般用

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }
    if (btype ==702 ) {// 702軒桁　雪用

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }
    if (btype ==703 ) {// 703母屋

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==150 ) {// 150破風

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==704 ) {// 704妻棟木

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }

    if (btype ==705 ) {// 705妻束

        //テーブルのセットデータクラス
        rc = AddBuhin_SetData(TargetTable);
    }
    if (btype ==620 ) {// 620円柱

        rc = Proc_CAD_AddBuhin_En(TargetTable);
    }

    // rc counts the parts copied to the drawing; 0 also covers a form that left the row inactive.
    if (rc > 0) {

      GuideMsg.setText  (

        "部品を追加しました。"

          );
      CADmode = 0;
      ModeMsg.setText("");

     setData();
     this.repaint();
    } else {
      GuideMsg.setText  (

        "処理は中断されました。"
          );
      CADmode = 0;
      ModeMsg.setText("");

    }

  }


    /**
     * Replaces the single-record item definitions of GDefID with the rows defined for this
     * pattern. Source columns are matched to destination columns by name and unmatched ones stay
     * "". Column 0 is set to GDefID, and each row is inserted separately.
     */
    void ReplaceTanpyouDef(int PatternNo,
                           String GDefID
                           ) {

   // 処理パターン別の追加処理定義を単票項目テーブルにコピーする
    AccessSQL AccessSQL0 = new AccessSQL();

    String pFromTable=TableName.jsysCAD_追加処理;
    String pToTable="[jsys画面_単票項目]";

    ArrayList array_sql = new ArrayList();
    /****************************************
     * 既存削除
     ***************************************/
    String sql = "DELETE FROM " + pToTable + " where [定義名]='"
                 + (GDefID == null ? null : GDefID.replace("'", "''")) + "';";

    AccessSQL0.Update(new String[] {sql});

    /****************************************
     * フィールド移行
     ***************************************/
    sql = "select * from " + pFromTable + " where [有効] <> 'N' and [処理パターン番号]=" + PatternNo + ";";
    CDbTable tb = new CDbTable(pFromTable , sql,0);

    // -1 marks a source column with no same-named destination column.
    int[] fIndex = new int[tb.ColName.length];


    //出力先ﾃｰﾌﾞﾙﾃﾞｨｸｼｮﾅﾘ作成
    CDbTable to = new CDbTable(pToTable, "select * from " + pToTable,0);

    String[] tValue = new String[to.ColNum];
    for (int j = 0; j < to.ColNum; j++) {
      tValue[j] = "";
    }


    for (int i = 0; i < tb.ColName.length; i++) {
      //同じフィールド名の出力先列番号を求める（無ければ-1）
      fIndex[i] = -1; //初期化
      for (int j = 0; j < to.ColName.length; j++) {
        if (tb.ColName[i].equals(to.ColName[j])) {
          fIndex[i] = j;
          break;
        }
      }
    }

    //入力
    Enumeration em = tb.oVector.elements();

    while (em.hasMoreElements()) {
      String[] S1 = (String[]) em.nextElement();
      for (int i = 0; i < tb.ColName.length; i++) {
        if (fIndex[i] > -1) {
          int m = fIndex[i];
          tValue[m] = S1[i];
        }
      }

        tValue[0] = GDefID;


        String wk = AccessSQL0.MakeInsertStm2(pToTable, tValue, to.ColName, to.ColAtt, to.KeyName);

        AccessSQL0.Update(new String[] {wk});	// 1行ずつ: MakeIDが前の行を見て採番する

      }

     tb = null;
     to = null;

      //アレイを連結
       int m = array_sql.size();
       String[] Ans8 = new String[m];
       for (int i = 0; i < m; i++) {
       Ans8[i] = (String) array_sql.get(i);
       }
       if (m > 0) AccessSQL0.Update(Ans8);

       AccessSQL0 = null;

  }

    /**
     * The origin moves to the clicked screen pixel, unscaled. The mode stays 2, so each further
     * click moves it again.
     */
    void Proc_CAD_mode2(Point p) {

    CZ.center.x = (int) p.getX();
    CZ.center.y = (int) p.getY();

    this.repaint();

    GuideMsg.setText  (
               "原点の移動先をクリックしてください。 "   +
               "原点X:" + UComm.EditNumeric(CZ.center.x) + ", Y:" + UComm.EditNumeric(CZ.center.y)
                   );
    ModeMsg.setText("point_genten");

    }




							// 13:引出し線 部品選択　14:引出し開始点選択　24:引出し線 方向選択


	// 表示項目配列(PPLP)

	// 表示作業用

	// CAD テーブル名

	// CAD 画面属性クラス

	void Proc_CAD_mode3(Point p) {

		// 入力
		String arg1 = uf.getArg1(CADmode_Action);
		String arg2 = uf.getArg2(CADmode_Action);

		// The picked part's ID is looked up in the displayed list, and its RID comes from the
		// in-memory PPLP, not from the database.
		String id = Proc_CAD_Buhinselect(array_pplp, p);
		if (id.equals("") == false) {

			// 発生元ID取得
			String rid = Proc_CAD_GetRid(id);

			// The undo log copies the row by RID, so it runs before the delete. The second
			// statement removes the rows keyed to this part's RID, as Proc_CAD_Group_Delete does
			// for groups.
			if (arg2.equals("delete")) {
				// 取消用ログ追加
				int wRID = Integer.parseInt(rid);
				Proc_CAD_UndoLog(wRID, "DELETE");

				String Ans9[] = new String[2];
				Ans9[0] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [ID] = " + id + " ;";
				Ans9[1] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [\u767a\u751f\u5143ID] = " + rid + " ;";
				AccessSQL AccessSQL1 = new AccessSQL();
				AccessSQL1.Update(Ans9);

				ModeMsg.setText("delete");
				setData();
				repaint();
			}

			// 更新
			if (arg2.equals("update")) {
				Container pane = getContentPane();
				uf.setJyouken(arg1, "ID = " + id);

				// Before the form opens, the in-memory end point is written back to LP_X, LP_Y and
				// LP_Z, rounded through UComm.uRound.
				PPLP o = Proc_CAD_GetPPLP(id);

				// 補正
				AccessSQL AccessSQL1 = new AccessSQL();
				String Ans4[] = new String[1];
				BigDecimal bd_x = new BigDecimal(UComm.EditNumeric0(o.lp_x));
				bd_x = UComm.uRound(bd_x.toPlainString(), 1, 1);
				BigDecimal bd_y = new BigDecimal(UComm.EditNumeric0(o.lp_y));
				bd_y = UComm.uRound(bd_y.toPlainString(), 1, 1);
				BigDecimal bd_z = new BigDecimal(UComm.EditNumeric0(o.lp_z));
				bd_z = UComm.uRound(bd_z.toPlainString(), 1, 1);
				Ans4[0] = "update " + CZ.CADTableInDB + " set LP_X=" + bd_x.toPlainString() +
						", LP_Y=" + bd_y.toPlainString() + ", LP_Z=" + bd_z.toPlainString() +
						" where [ID]=" + id + " ;";
				AccessSQL1.Update(Ans4);
				AccessSQL1 = null;

				// 更新
				Param prm = new Param();

				uf.proc0(CADmode_Action, pane, this, prm);

				// 更新後処理(ポリゴンデータの再作成)
				if (prm.rc == 0) {

					// ポリゴン展開型
					if ((o.btype == 610) || (o.btype == 620) || (o.btype == 706)) {

						// Polygon-based parts (610, 620, 706) have child rows built from their
						// vertices, so a successful update rebuilds them.
						System.out.println("Polygon\u30c7\u30fc\u30bf\u306e\u518d\u4f5c\u6210");
						Proc_CAD_ReMakePolygon(id);
					}
				}

				ModeMsg.setText("update");
				setData();
				repaint();
			}

			// 回転
			if (arg2.equals("kaiten")) {

				Container pane = getContentPane();

				uf.setJyouken(arg1, "ID = " + id);

				Param prm = new Param();

				uf.proc0(CADmode_Action, pane, this, prm);

				ModeMsg.setText("kaiten");
				setData();
				repaint();

			}

			// move copy ★
			if (arg2.equals("move") || arg2.equals("copy")) {
				// Move and copy remember the part, highlight it red and wait in mode 4 for the
				// destination click.
				CADmode_Select_ID = id;

				if (arg2.equals("move"))
					GuideMsg.setText("\u79fb\u52d5\u5148\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
				if (arg2.equals("copy"))
					GuideMsg.setText("\u30b3\u30d4\u30fc\u5148\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002");

				CADmode = 4;
				ModeMsg.setText("");

				int wID = Integer.parseInt(id);
				int kk = array_pplp.size();
				for (int i = 0; i < kk; i++) {

					PPLP o = (PPLP) array_pplp.get(i);
					if (o.id != wID) continue;
					o.pickcolor = Color.red;
					break; // for i
				}

				repaint();
			}

			// グループ選択
			if (arg2.equals("group_select")) {
				// Group selection stays in mode 3, so each further click adds another part to the
				// group table.
				CADmode_Select_ID = id;

				// 選択部品IDを記憶
				AccessSQL AccessSQL0 = new AccessSQL();
				String Ans9[] = new String[1];
				Ans9[0] = "INSERT INTO " + TableName.jsysCAD_GroupID + " ( [\u90e8\u54c1ID] ) VALUES ( " + id + " );";
				AccessSQL0.Update(Ans9);

				int pID = Integer.parseInt(id);
				Proc_CAD_SelectDisp(pID);

				repaint();
			}

			// 計測
			if (arg2.equals("keisoku")) {
				// Measurement remembers the first part; the second click, in mode 4, goes to
				// Proc_CAD_Keisoku.
				CADmode_Select_ID = id;
				GuideMsg.setText("\u90e8\u54c1\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002(\u8a08\u6e2c: \u90e8\u54c1\uff12)");

				CADmode = 4;
				ModeMsg.setText("");

				int wID = Integer.parseInt(id);
				int kk = array_pplp.size();
				for (int i = 0; i < kk; i++) {

					PPLP o = (PPLP) array_pplp.get(i);
					if (o.id != wID) continue;
					o.pickcolor = Color.red;
					break; // for i
				}

				repaint();
			}
		} // id
	}

	// Polygonデータの再作成
	void Proc_CAD_ReMakePolygon(String PPLPID) {

		// ポリゴンデータの再作成
		// テーブルデータ取得
		double H; // 発生高さ
		// Rebuilds a polygon's child rows from its own stored vertices. It reads the part, joins
		// the group 0 vertex strings, turns them into absolute points, deletes the children and
		// writes the bottom ring again. When H is not 0 it also writes a ring raised by H as group
		// 1 and marks the part 'polygon:1'.
		String S1[];

		String sql = "select [\u305d\u306e\u4ed6\u5024],[RID],[H], PP_X, PP_Y, PP_Z, L from "
				+ CZ.CADTableInDB + " where [ID]=" + PPLPID + " ;";
		AccessSQL p = new AccessSQL();
		S1 = p.Get1Row(CZ.CADTableInDB, sql);
		p = null;

		// With no row for this ID the children stay untouched.
		if (S1.length == 0) {
			System.out.println("Logic Error:");
			return;
		}

		// 準備
		int iRID = Integer.parseInt(S1[1]);
		String sRID = S1[1];
		H = Double.parseDouble(S1[2]);
		double x = Double.parseDouble(S1[3]);
		double y = Double.parseDouble(S1[4]);
		double z = Double.parseDouble(S1[5]);
		double L = Double.parseDouble(S1[6]);
		Vertex pp_v = new Vertex(x, y, z);

		// その他値
		String SonotaData = GetPolygon_SonotaValue(sRID, 0);
		ArrayList array_work = new ArrayList();
		SetPolygon_Array(array_work, pp_v, SonotaData, 0);

		// 削除
		String Ans9[] = new String[1];
		Ans9[0] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [\u767a\u751f\u5143ID] = " + S1[1] + " ;";
		AccessSQL p1 = new AccessSQL();
		p1.Update(Ans9);
		p1 = null;

		// 底
		Proc_CAD_AddPolygon_Sub(array_work, pp_v, L, 0, iRID);

		// 高さの有るのは、天端を線で描画
		if (H != 0) {
			array_work.clear();
			SetPolygon_Array(array_work, pp_v, SonotaData, H);
			Proc_CAD_AddPolygon_Sub(array_work, pp_v, L, 1, iRID);

			// CADデータのその他値を天端有りに更新
			String Ans4[] = new String[1];
			Ans4[0] = "update " + CZ.CADTableInDB +
					" set [\u305d\u306e\u4ed6\u5024] = 'polygon:1' where [ID]=" + PPLPID + " ;";
			p1 = new AccessSQL();
			p1.Update(Ans4);
			p1 = null;
		}
	}

	/**
	 * その他値("&"区切り)の各点に基準点と高さを加えて、頂点リストに追加する
	 * 
	 * @param array_work
	 * @param pp_v
	 * @param SonotaData
	 * @param H
	 */
	void SetPolygon_Array(ArrayList array_work, Vertex pp_v, String SonotaData, double H) {

		// Each "&"-separated item has the form "[dx/dy/dz]" written by Proc_CAD_AddPolygon_Sub;
		// the brackets are removed and PP plus H is added. "[10/0/0]&[10/20/0]" with PP
		// (100,200,0) and H 300 gives (110,200,300) and (110,220,300).
		String wv[];
		String wk1, Item[];
		double dx = 0, dy = 0, dz = 0;
		Vertex o;

		Item = UComm.GetToken(SonotaData, "&");
		if (Item.length == 0) return;

		for (int i = 0; i < Item.length; i++) {

			wk1 = UComm.DelKagi(Item[i]);
			wv = UComm.GetToken(wk1, "/");
			// Fewer than three parts are only logged; the parsing on the next lines still runs.
			if (wv.length < 3) System.out.println("PPLP.MakeRenzokusen: Logic error:");

			dx = Double.parseDouble(wv[0]);
			dy = Double.parseDouble(wv[1]);
			dz = Double.parseDouble(wv[2]);
			dx += pp_v.x;
			dy += pp_v.y;
			dz = (dz + pp_v.z + H);
			o = new Vertex(dx, dy, dz);

			array_work.add(o);
		}
	}

	/**
	 * 発生元IDとグループ番号からPolygonのその他値を取得し、"&"で連結する
	 * 
	 * @param rid
	 * @param groupno
	 * @return
	 */
	String GetPolygon_SonotaValue(String rid, int groupno) {

		// Joins the stored vertex strings of every child row with this RID and group, in the order
		// of the sort column, using "&": "[1/0/0]&[2/0/0]" and "[3/0/0]" give
		// "[1/0/0]&[2/0/0]&[3/0/0]". No rows give "".
		String s = "";
		String AnsAll = "";
		ArrayList array_work = new ArrayList();

		String sql = "select [\u305d\u306e\u4ed6\u5024] from " + CZ.CADTableInDB +
				" where [\u767a\u751f\u5143ID]=" + rid + " and [\u30b0\u30eb\u30fc\u30d7\u756a\u53f7] =" + groupno +
				" ORDER BY [\u767a\u751f\u5143\u30c6\u30fc\u30d6\u30eb\u540d];";

		CDbTable ss = new CDbTable(CZ.CADTableInDB, sql, 0);
		for (Enumeration em = ss.oVector.elements(); em.hasMoreElements();) {

			String[] S1 = (String[]) em.nextElement();
			array_work.add(S1[0]);
		}
		ss = null;

		// 連結
		int m = array_work.size();
		if (m > 0) {

			for (int i = 0; i < m; i++) {

				s = (String) array_work.get(i);
				if (AnsAll.equals("")) AnsAll = s;
				else
					AnsAll += "&" + s;
			}
		}
		array_work.clear();
		return AnsAll;
	}

	// mODE4: move , copy , keisoku
	void Proc_CAD_mode4(Point p) {

		String arg2 = uf.getArg2(CADmode_Action);

		if (arg2.equals("copy")) Proc_CAD_Copy(p);
		if (arg2.equals("move")) Proc_CAD_Move(p);
		if (arg2.equals("keisoku")) Proc_CAD_Keisoku(p);

	}

	// ＩＤでPPLPオブジェクトを取得
	PPLP GetPPLP(int id) {

		// Linear search of the current list; returns null when the ID is not displayed.
		int m = array_pplp.size();
		int cnt = 0;
		for (int i = 0; i < m; i++) {

			PPLP o = (PPLP) array_pplp.get(i);
			if (o.id != id) continue;
			return o;
		}
		return null;
	}

	/**
	 * Builds leader-start markers (type 905, IDs from 1) for the picked part: every vertex whose z
	 * truncates to 0, or the first four vertices when none does, plus PP and LP. The markers are
	 * rotated at once so Proc_CAD_mode14 can hit-test them; if none were made the mode stays 13.
	 */
	void Proc_CAD_mode13(Point p) {
		uf.getArg2(CADmode_Action);

		// 部品選択
		String id = Proc_CAD_Buhinselect(array_pplp, p);
		if (id.equals("") == false) {

			array_dispwork.clear();

			// 引出し線開始マーク点を登録
			int iID = Integer.parseInt(id);

			PPLP o = null;
			int m = array_pplp.size();
			int cnt = 0;
			for (int i = 0; i < m; i++) {

				o = (PPLP) array_pplp.get(i);
				if (o.id != iID) continue;

				int wID = 0;
				int cnt2 = 0;
				if (o.v != null) {

					m = o.v.length;
					for (int j = 0; j < m; j++) {

						// Ｚ０を表示
						int wZ = (int) o.v[j].z;
						if (wZ == 0) {

							wID++;
							array_dispwork.add(new PPLP("\u5f15\u51fa\u3057\u7dda\u958b\u59cb\u30de\u30fc\u30af", "-", wID, 0, 0, o.v[j].x, o.v[j].y, o.v[j].z,
									0.0, 0.0, 905, 0, 0, "", "", 0.0, 0.0, 0.0, 0.0, 0, 0, "", 0));
							cnt++;
							cnt2++;
						}
					}

					// Ｚ０の座標がない場合、４点を暫定的に表示
					if (cnt2 == 0) {

						if (m > 4) m = 4;
						for (int j = 0; j < m; j++) {
							wID++;
							array_dispwork.add(new PPLP("\u5f15\u51fa\u3057\u7dda\u958b\u59cb\u30de\u30fc\u30af", "-", wID, 0, 0, o.v[j].x, o.v[j].y, o.v[j].z,
									0.0, 0.0, 905, 0, 0, "", "", 0.0, 0.0, 0.0, 0.0, 0, 0, "", 0));
							cnt++;
						}
					}

				}

				wID++;
				array_dispwork.add(new PPLP("\u5f15\u51fa\u3057\u7dda\u958b\u59cb\u30de\u30fc\u30af", "-", wID, 0, 0, o.pp_x, o.pp_y, o.pp_z,
						0.0, 0.0, 905, 0, 0, "", "", 0.0, 0.0, 0.0, 0.0, 0, 0, "", 0));
				cnt++;
				wID++;
				array_dispwork.add(new PPLP("\u5f15\u51fa\u3057\u7dda\u958b\u59cb\u30de\u30fc\u30af", "-", wID, 0, 0, o.lp_x, o.lp_y, o.lp_z,
						0.0, 0.0, 905, 0, 0, "", "", 0.0, 0.0, 0.0, 0.0, 0, 0, "", 0));
				cnt++;
				// 表示座標を計算
				m = array_dispwork.size();
				for (int j = 0; j < m; j++) {

					PPLP work = (PPLP) array_dispwork.get(j);
					CompXYZ(work);
				}
				break;
			}

			if (cnt < 1) {
				GuideMsg.setText("\u5f15\u51fa\u3057\u958b\u59cb\u70b9\u3092\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002");
				return;
			}

			CADmode_Select_ID = id;
			GuideMsg.setText("\u5f15\u51fa\u3057\u958b\u59cb\u70b9\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
			CADmode = 14;
			ModeMsg.setText("");

			repaint();

		} // id
	}

	// mODE14: 引出し線(始点選択)
	void Proc_CAD_mode14(Point p) {

		// 開始点選択
		String id = Proc_CAD_Buhinselect(array_dispwork, p);
		// Hit-tests the marker list, not the model; type 905 passes the filter in
		// Proc_CAD_Buhinselect. Every other marker is hidden, and the chosen marker's ID is kept
		// for mode 24.
		if (id.equals("") == false) {

			// 選択点以外を非表示
			int iID = Integer.parseInt(id);

			int m = array_dispwork.size();
			int cnt = 0;
			for (int i = 0; i < m; i++) {

				PPLP work = (PPLP) array_dispwork.get(i);
				if (work.id != iID) {
					work.hide = 1;
					continue;
				}

				System.out.println("Proc_CAD_mode14:" + work.pp_x + "," + work.pp_y + ","
						+ work.pp_z);
				cnt++;
			}

			if (cnt < 1) {
				GuideMsg.setText("Proc_CAD_mode14:Logic Error:");
				return;
			}

			CADmode_Select_ID = id;
			GuideMsg.setText("\u65b9\u5411\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002");
			CADmode = 24;
			ModeMsg.setText("");

			repaint();
		} // id
	}

	// mODE24: 引出し線(方向選択)
	void Proc_CAD_mode24(Point p) {

		// 変数
		Vertex to_v = Proc_CAD_PointGlidOrBuhin(p); // ターゲット点

		// 始点PP取得
		double from_x = 0, from_y = 0, from_z = 0;
		// Adds a leader line from the chosen marker toward the click, forced horizontal or
		// vertical, then returns to mode 13 for the next leader.
		int iID = Integer.parseInt(CADmode_Select_ID);

		int m = array_dispwork.size();
		int cnt = 0;
		for (int i = 0; i < m; i++) {

			PPLP work = (PPLP) array_dispwork.get(i);
			if (work.id != iID) continue;

			System.out.println("Proc_CAD_mode24:" + work.pp_x + "," + work.pp_y + ","
					+ work.pp_z);
			from_x = work.pp_x;
			from_y = work.pp_y;
			cnt++;
			break;
		}

		if (cnt < 1) {
			GuideMsg.setText("Proc_CAD_mode24:Logic Error:");
			return;
		}

		String Ans9[] = new String[2];
		int ix = 0;

		// 距離
		double wx1 = 0;
		double wy1 = 0;
		double wz1 = 0;
		double len = 0;
		double r;

		// 水平または垂直に揃える
		wx1 = Math.pow((from_x - to_v.x), 2);
		wy1 = Math.pow((from_y - to_v.y), 2);
		// The larger squared difference decides the direction: from (0,0) to (500,120), 250000 >
		// 14400, so the target becomes (500,0). from_z stays 0.
		if (wx1 > wy1) to_v.y = from_y;
		else
			to_v.x = from_x;

		wx1 = Math.pow((from_x - to_v.x), 2);
		wy1 = Math.pow((from_y - to_v.y), 2);
		wz1 = Math.pow((from_z - to_v.z), 2);
		len = Math.sqrt(wx1 + wy1 + wz1);

		// The line's PP is the target point and its angle points back to the marker; the example
		// gives length 500 and atan2(0, -500) = 180 degrees.
		r = Math.atan2(from_y - to_v.y, from_x - to_v.x);

		double d = Math.toDegrees(r);
		String sbtype = "705";
		String bhname = "\u5f15\u51fa\u3057\u7dda";
		String bzname = uf.GetCodeName("CADBTYPE", sbtype);

		Ans9[ix++] = "DELETE FROM " + TableName.jsysCAD_ValueInput + " ;";
		Ans9[ix++] = "INSERT INTO " + TableName.jsysCAD_ValueInput +
				" ( [\u5c64], PP_X, PP_Y, PP_Z, L, [\u56de\u8ee2Z],[\u30e9\u30a4\u30f3\u756a\u53f7],[\u90e8\u54c1\u30bf\u30a4\u30d7],[\u90e8\u6750\u540d\u79f0],[\u90e8\u54c1\u540d\u79f0],[\u6709\u52b9]) VALUES ( 1," +
				to_v.x + ", " + to_v.y + ", " + to_v.z + "," + len + ", " + d + ", " + CZ.SenLineNo + ", " + sbtype + ", '" + bzname + "','" + bhname + "', 'Y');";

		AccessSQL AccessSQL1 = new AccessSQL();
		AccessSQL1.Update(Ans9);
		AccessSQL1 = null;

		// The row was inserted active, so AddBuhin_SetData copies it into the drawing.
		AddBuhin_SetData(TableName.jsysCAD_ValueInput);

		// 全表示
		array_dispwork.clear();
		setData();
		repaint();

		CADmode = 13; // 13に戻して次の引出し線の部品選択へ
		ModeMsg.setText("hikidashisen");
		GuideMsg.setText("\u90e8\u54c1\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002(\u5f15\u51fa\u3057\u7dda)");
	}

	/**
	 * First part of a two-part operation: it is remembered and highlighted, and mode 8 waits for
	 * the second part.
	 */
	void Proc_CAD_mode7(Point p) {
		String arg2 = uf.getArg2(CADmode_Action);

		// 部品選択
		String id = Proc_CAD_Buhinselect(array_pplp, p);
		if (id.equals("") == false) {

			// X軸に合わせる
			if (arg2.equals("2x")) GuideMsg.setText("\u90e8\u54c12\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002(X\u5ea7\u6a19\u4e00\u81f4)");

			// Y軸に合わせる
			if (arg2.equals("2y")) GuideMsg.setText("\u90e8\u54c12\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002(Y\u5ea7\u6a19\u4e00\u81f4)");

			// Y軸に合わせる 接合
			if (arg2.equals("2yjoint")) GuideMsg.setText("\u90e8\u54c12\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002(Y\u5ea7\u6a19\u7d50\u5408)");

			// 寸法線
			if (arg2.equals("sunpousen")) GuideMsg.setText("\u90e8\u54c12\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002(\u5bf8\u6cd5\u7dda)");

			CADmode = 8;
			CADmode_Select_ID = id;

			int pID = Integer.parseInt(id);
			Proc_CAD_SelectDisp(pID);

			repaint();

		}
	}


	
	
	/**
	* CAD編集モード８（引数:2x、2y、2yjoint、sunpousen）
	*/
	void Proc_CAD_mode8(Point p){

		int RID=0;
		String paint="";
		int FontNo=0;
		int LineNo=0;
		String LenDisp="";
		// Second part of a two-part operation. The first part's row comes from CADmode_Select_ID
		// and the clicked one's from the picked ID; a missing row leaves its coordinates at 0.
		// Edits go through UpdateBuhin_UpdateRecord with the clicked part's RID, so both states
		// are logged.
		String arg2 = uf.getArg2(CADmode_Action);

		String id = Proc_CAD_Buhinselect(array_pplp, p);  //<- マウスポインタのある部品
		if(! id.equals("")){
			AccessSQL AccessSQL1 = new AccessSQL();

			// ☆選択部品の座標を取得する
			String sql = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z from " + TableName.STAF2OUT_XYZ + "  where [ID] = " +  CADmode_Select_ID + ";";
			
			double pp1_x=0, pp1_y=0, pp1_z=0, lp1_x=0, lp1_y=0, lp1_z=0;
			String[] S1 = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql);
			if(S1.length!=0){
				pp1_x = Double.parseDouble(S1[0]);
				pp1_y = Double.parseDouble(S1[1]);
				pp1_z = Double.parseDouble(S1[2]);
				lp1_x = Double.parseDouble(S1[3]);
				lp1_y = Double.parseDouble(S1[4]);
				lp1_z = Double.parseDouble(S1[5]);
			}
			// ☆クリックした部品の座標と表示情報を取得する
			String sql2 = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, RID, [塗りつぶし],[フォント番号],[ライン番号],[材長表示] from " + TableName.STAF2OUT_XYZ + "  where [ID] = " +  id + ";";
			double pp2_x=0, pp2_y=0, pp2_z=0, lp2_x=0, lp2_y=0, lp2_z=0;
			String[] S2 = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql2);
			if(S2.length!=0){
				pp2_x = Double.parseDouble(S2[0]);
				pp2_y = Double.parseDouble(S2[1]);
				pp2_z = Double.parseDouble(S2[2]);
				lp2_x = Double.parseDouble(S2[3]);
				lp2_y = Double.parseDouble(S2[4]);
				lp2_z = Double.parseDouble(S2[5]);
				RID = Integer.parseInt(S2[6]);
				paint = S2[7];
				FontNo = Integer.parseInt(S2[8]);
				LineNo = Integer.parseInt(S2[9]);
				LenDisp = S2[10];
			}
			
			String[] Ans4 = new String[1];

			// ----------------------------------
			// 引数２ｘ
			// ----------------------------------
			if(arg2.equals("2x")){
				// 2x copies the first part's PP_X and LP_X to the clicked part.
				Ans4[0] = "update "+TableName.STAF2OUT_XYZ+" set PP_X = " + pp1_x + ", LP_X = "+ lp1_x + "  where [ID] = " +  id + ";";
				UpdateBuhin_UpdateRecord(Ans4[0], RID);
			}

			// ----------------------------------
			// 引数２ｙ
			// ----------------------------------
			if(arg2.equals("2y")){
				// 2y moves the clicked part's PP_Y to the first part's PP_Y and keeps its length:
				// first at 100 and clicked at 500 to 800 gives 100 to 400.
				double len = lp2_y - pp2_y;
				double wk = pp1_y + len;
				Ans4[0] = "update "+TableName.STAF2OUT_XYZ+" set PP_Y = " + pp1_y + ", LP_Y = "+ wk + "  where [ID] = " +  id + ";";
				UpdateBuhin_UpdateRecord(Ans4[0], RID);
			}
			// ----------------------------------
			// 引数２ｙjoint（Y座標結合）
			// ----------------------------------
			if(arg2.equals("2yjoint")){
				// 2yjoint starts the clicked part where the first one ends: first LP_Y 300 and a
				// clicked length of 300 give 300 to 600.
				double len = lp2_y - pp2_y;
				double wk = lp1_y + len;
				Ans4[0] = "update "+TableName.STAF2OUT_XYZ+" set PP_Y = " + lp1_y + ", LP_Y = "+ wk + "  where [ID] = " +  id + ";";
				UpdateBuhin_UpdateRecord(Ans4[0], RID);
			}
			// --------------------------
			// 寸法線追加（２点間）
			// --------------------------
			if(arg2.equals("sunpousen")){

				// A dimension line of type 704 from the first PP toward the second: (0,0) to
				// (300,400) gives L 500 at 53.13 degrees.
				double wx14 = Math.pow((pp2_x-pp1_x), 2);                                                                
				double wy14 = Math.pow((pp2_y-pp1_y), 2);
				double wz14 = Math.pow((pp2_z-pp1_z), 2);
				double L = Math.sqrt(wx14 + wy14 + wz14);
				double r = Math.atan2((double)(pp2_y-pp1_y), (double)(pp2_x-pp1_x));
				double d = Math.toDegrees(r);

				String bzname  = uf.GetCodeName("CADBTYPE", "704");
				if(bzname.equals("")) bzname  = " ";

				AddBuhin_AddRecord(
							pp1_x,pp1_y,pp1_z,
							0,0,d,
							"704",bzname, "-", L, 0, 0, "-", 
							0, "0", 0,  CZ.SunpousenLineNo, "0", 0,0.0,0);
			}
			
			ModeMsg.setText(arg2);
			setData();

			// The two-part operation continues: mode 7 waits for the next first part.
			if(arg2.equals("2x")){
				GuideMsg.setText("部品1をクリックしてください。(X座標一致)");
				CADmode = 7;
			}
			if(arg2.equals("2y")){
				GuideMsg.setText("部品1をクリックしてください。(Y座標一致)");
				CADmode = 7;
			}

			if(arg2.equals("2yjoint")){
				GuideMsg.setText("部品1をクリックしてください。(Y座標結合)");
				CADmode = 7;
			}
			if(arg2.equals("sunpousen")){
				GuideMsg.setText("部品1をクリックしてください。(寸法線)");
				CADmode = 7;
			}
		}
	}
	// ---------------------------------
	// CADサクバンの番号を採番して返す
	// ---------------------------------
	int Proc_CAD_GetSakuban(String prm1){

		// Reads the counter, adds 1 and writes it back; the result is the new number. With no
		// counter row the read gives nothing, sno is 1, and the UPDATE matches no row.
		int sno=0;
		AccessSQL AccessSQL1 = new AccessSQL();
		String sql = "select [値] from " + TableName.jsysCAD_Sakuban + " where [項目名]='"+escapeLiteral(prm1)+"' ";
		String[] alist = AccessSQL1.Get1Row(TableName.jsysCAD_Sakuban, sql);
		if(alist.length!=0){
			sno = Integer.parseInt(alist[0]);
		}
		sno++;
		
		String[] Ans9 = new String[1];

		Ans9[0] = "update  " + TableName.jsysCAD_Sakuban + " set [値] = " + sno + " where [項目名]='"+escapeLiteral(prm1)+"' ";
		AccessSQL1.Update(Ans9);

		return sno;
	}
	// ---------------------------------
	// SQL文字列リテラル用に単一引用符を二重化する
	// ---------------------------------
	private static String escapeLiteral(String s){
		// null gives ""; each single quote is doubled, so "it's" becomes "it''s".
		return (s == null) ? "" : s.replace("'", "''");
	}
	/**
	* CAD編集（移動）
	*/
	void Proc_CAD_Move(Point p){

		// With arg3 glid the target snaps to a grid point or part. Otherwise the click is
		// converted directly: world = (screen x - origin x) / scale and (origin y - screen y) /
		// scale, truncated, with z 0; origin (800,700), scale 0.1 and click (900,600) give
		// (1000,1000). PP moves to the target and LP by the same offset, then mode 3 waits for the
		// next part.
		GuideMsg.setText("");
		uf.getArg2(CADmode_Action);
		String arg3 = uf.getArg3(CADmode_Action);  //引数３
		double wx, wy, wz;
		Vertex v;

		if (arg3.equals("glid")) {
			v = Proc_CAD_PointGlidOrBuhin(p); 
		} else {
			wx = p.getX() - CZ.center.x;
			wy = CZ.center.y - p.getY();
			wz = 0;
			wx /= CZ.scale;
			wy /= CZ.scale;
			
			int x = (int) wx;
			int y = (int) wy;
			int z = (int) wz;
			v = new Vertex(x, y, z);
		}
		
		double x = v.x;
		double y = v.y;
		double z = v.z;

		AccessSQL AccessSQL1 = new AccessSQL();
		
		
		// ☆選択部品の座標を取得する
		String sql = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z from " + TableName.STAF2OUT_XYZ + "  where [ID] = " +  CADmode_Select_ID + ";";
		String[] S1 = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql);
		if(S1.length!=0){
			double pp_x = Double.parseDouble(S1[0]);
			double pp_y = Double.parseDouble(S1[1]);
			double pp_z = Double.parseDouble(S1[2]);
			double lp_x = Double.parseDouble(S1[3]);
			double lp_y = Double.parseDouble(S1[4]);
			double lp_z = Double.parseDouble(S1[5]);
			double sx = pp_x - x;
			double sy = pp_y - y;
			double sz = pp_z - z;

			lp_x = lp_x - sx;
			lp_y = lp_y - sy;
			lp_z = lp_z - sz;
			String[] Ans4 = new String[1];
			//PPを移動先に、LPを同じだけずらして更新する
			Ans4[0] = "update "+TableName.STAF2OUT_XYZ+" set PP_X = " + x + ", PP_Y = "+ y + ", PP_Z = "+ z + ", LP_X = "+ lp_x+", LP_Y = "+ lp_y+", LP_Z = "+ lp_z+"  where [ID] = " +  CADmode_Select_ID + ";";
			AccessSQL1.Update(Ans4);

			CADmode = 3;
			GuideMsg.setText("部品をクリックしてください。(移動)");
			ModeMsg.setText("move / "+arg3);
			setData();
			repaint();
		}		
	}
	// -----------------------------------------------------
	// CAD編集（計測）
	// -----------------------------------------------------
	void Proc_CAD_Keisoku(Point p){
		// Compares the clicked part with the first. The measure table is emptied and one row is
		// written with both parts' coordinates as "x - y - z" text, their sizes, and the
		// differences second minus first. The measure screen opens on that row, and then selection
		// for the next measurement begins.
		String id = Proc_CAD_Buhinselect(array_pplp, p);  //<- マウスポインタのある部品
		
		if(id.equals("")) return;  //■ 部品がクリックされなければなにもしない。
		AccessSQL AccessSQL1 = new AccessSQL();
		// ☆選択部品の番号と座標を取得する
		String sql = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, W,H, [部品タイプ],[部材名称],[部品名称],[層],L from " + TableName.STAF2OUT_XYZ + "  where [ID] = " +  CADmode_Select_ID + ";";
				
		double pp_x1, pp_y1, pp_z1, lp_x1, lp_y1, lp_z1, w1, h1, l1;
		int so1,btype1;
		String bzname1, bhname1;
		String[] S1 = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql);
		if(S1.length==0){
			System.out.println("Proc_CAD_Keisoku:Logic Error");
			return;
		}
		pp_x1 = Double.parseDouble(S1[0]);	pp_y1 = Double.parseDouble(S1[1]);	pp_z1 = Double.parseDouble(S1[2]);
		lp_x1 = Double.parseDouble(S1[3]);	lp_y1 = Double.parseDouble(S1[4]);	lp_z1 = Double.parseDouble(S1[5]);
		w1 = Double.parseDouble(S1[6]);		h1 = Double.parseDouble(S1[7]);
		
		// 部品データ等
		btype1 = Integer.parseInt(S1[8]);
		bzname1 = S1[9];
		bhname1 = S1[10];
		so1 = Integer.parseInt(S1[11]);
		l1 = Double.parseDouble(S1[12]);
		if(bzname1.equals("")) bzname1 = "-";
		if(bhname1.equals("")) bhname1 = "-";

		
		// ☆クリックした部品の番号と座標を取得する
		String sql2 = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, W,H, [部品タイプ],[部材名称],[部品名称],[層],L  from " + TableName.STAF2OUT_XYZ + "  where [ID] = " +  id + ";";
		double pp_x2, pp_y2, pp_z2, lp_x2, lp_y2, lp_z2, w2, h2, l2;
		int so2, btype2;
		String bzname2, bhname2;

		String[] S2 = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql2);
		if(S2.length==0){
			System.out.println("Proc_CAD_Keisoku:Logic Error");
			return;
		}
		pp_x2 = Double.parseDouble(S2[0]);	pp_y2 = Double.parseDouble(S2[1]);	pp_z2 = Double.parseDouble(S2[2]);
		lp_x2 = Double.parseDouble(S2[3]);	lp_y2 = Double.parseDouble(S2[4]);	lp_z2 = Double.parseDouble(S2[5]);
		w2 = Double.parseDouble(S2[6]);		h2 = Double.parseDouble(S2[7]);
		
		btype2 = Integer.parseInt(S2[8]);
		bzname2 = S2[9];
		bhname2 = S2[10];
		so2 = Integer.parseInt(S2[11]);
		l2 = Double.parseDouble(S2[12]);
		if(bzname2.equals("")) bzname2 = "-";
		if(bhname2.equals("")) bhname2 = "-";

		// -----------------------
		// 座標の差を計算
		// -----------------------
		double sa_ppx = pp_x2 - pp_x1;
		double sa_ppy = pp_y2 - pp_y1;
		double sa_lpx = lp_x2 - lp_x1;
		double sa_lpy = lp_y2 - lp_y1;

		double sa_L = l2 - l1;
		double sa_W = w2 - w1;
		double sa_H = h2 - h1;
		
		String [] Ans4 = new String[2];

		// ---- 前の計測データを全部クリァ
		Ans4[0] = "DELETE FROM " + TableName.jsysCAD_計測 + " ;";
		
		String pp_xyz1 = "'"+UComm.EditNumeric(pp_x1)+" - "+UComm.EditNumeric(pp_y1)+" - "+UComm.EditNumeric(pp_z1)+"'";
		String lp_xyz1 = "'"+UComm.EditNumeric(lp_x1)+" - "+UComm.EditNumeric(lp_y1)+" - "+UComm.EditNumeric(lp_z1)+"'";
		String pp_xyz2 = "'"+UComm.EditNumeric(pp_x2)+" - "+UComm.EditNumeric(pp_y2)+" - "+UComm.EditNumeric(pp_z2)+"'";
		String lp_xyz2 = "'"+UComm.EditNumeric(lp_x2)+" - "+UComm.EditNumeric(lp_y2)+" - "+UComm.EditNumeric(lp_z2)+"'";
		// -----------------------
		// insert 
		// -----------------------
		Ans4[1] = "insert into "+TableName.jsysCAD_計測+"  ( [層1],[層2],ID1, ID2, PP_XYZ1, LP_XYZ1, PP_XYZ2, LP_XYZ2, [差PPX],[差PPY],[差LPX],[差LPY], [部品タイプ1],[部材名称1],[部品名称1],[部品タイプ2],[部材名称2],[部品名称2], W1, W2, H1, H2,L1,L2,[差L],[差W],[差H] ) values ( "+so1+", "+so2+", "+CADmode_Select_ID+","+id+","
					+ pp_xyz1 + ", " 
					+ lp_xyz1 + ", " 
					+ pp_xyz2 + ", " 
					+ lp_xyz2 + ", " 
					+ sa_ppx + ", " + sa_ppy + ", " + sa_lpx + ", " + sa_lpy + ", " 
					+ "'"+  btype1 + "', '" + escapeLiteral(bzname1) + "', '" + escapeLiteral(bhname1) + "', " 
					+ "'"+  btype2 + "', '" + escapeLiteral(bzname2) + "', '" + escapeLiteral(bhname2) + "', "
					+ w1 + ", "
					+ w2 + ", "
					+ h1 + "," 
					+ h2 + ", "
					+ l1 + ","+l2+"," + sa_L + ", " + sa_W + "," + sa_H + ")"+" ;";
			System.out.println("Proc_CAD_Keisoku:" + Ans4[1]);

		AccessSQL1.Update(Ans4);
		AccessSQL1 = null;

		// --------------------------------
		// 計測結果を再表示
		// --------------------------------
		AccessSQL AccessSQL3 = new AccessSQL();
		String sql3 = "select [ID] from " + TableName.jsysCAD_計測 + " ";
		String[] S3 = AccessSQL3.Get1Row(TableName.jsysCAD_計測, sql3);
		if(S3.length==0){
			System.out.println("Proc_CAD_Keisoku:Logic Error");
			return;
		}
		String arg1 = uf.getArg1(CADmode_Action); 

		Container pane = this.getContentPane();
		String wWhere = "[ID]=" + S3[0];
		uf.setJyouken(arg1, wWhere);		// 引数１のキーで、再表示する条件を上書きをセットする。
					
		Param prm = new Param();
		uf.proc0(CADmode_Action, pane, this, prm);   // 計測レイアウトを定義通りに再描画
		
		setData();
		repaint();
		Proc_CAD_Select_Buhin(CADmode_Action);
		
	}

	/**
	* CAD編集（コピー）
	*/
	void Proc_CAD_Copy(Point p){

		// Copies the remembered part to the clicked point; the mode stays 4, so further clicks
		// make further copies.
		if(Proc_CAD_Copy_sub(CADmode_Select_ID, p) != 0){
			GuideMsg.setText("コピーに失敗しました。");
		}else{
			GuideMsg.setText("コピーしました。");
			ModeMsg.setText("copy");

			setData();
			repaint();
		}
	}

    
    // 連続線・面用
    
    //------------------------------------------------------
    //  画面部品
    //------------------------------------------------------

    

    //------------------------------------------------------
    //  処理用変数
    //------------------------------------------------------

    //------------------------------------------------------
    // テーブル名
    //------------------------------------------------------


//	*********************************************************************
// Name        Proc_CAD_Copy_sub(String pID, Point p)
// Function    コピー（サブ）
// Retern       0 正常
//			− エラー
//	*********************************************************************
int  Proc_CAD_Copy_sub(String pID,Point p) {

	// Copies one row so its PP lands on the snapped click and LP keeps its offset: PP (100,100),
	// LP (400,100) and target (1000,500) give LP (1300,500). Only X and Y are rewritten, so the
	// copy keeps the source's Z. ID is blanked for a new one and a new RID is set; polygon types
	// also copy their child rows. Returns -1 when the source row is missing.
	int     i;
    int motoRID = 0;    //  ポリゴンだったら元のレコードのRIDを保持する
    // 座標値の変換用バッファ
	double	pp_x = 0.0;
	double	pp_y = 0.0;
	double	pp_z = 0.0;
	double	lp_x = 0.0;
	double	lp_y = 0.0;
	double	lp_z = 0.0;

    int btype= 0;
    double	sx;	    // マウスとPPの差分 x
    double	sy;	    // マウスとPPの差分 y
    double	sz;	    // マウスとPPの差分 z
    double	x;	    //  変換用
    double	y;	    //  変換用
    double	z;	    //  変換用
	int     RID;
    //------------------------------------------------------
    // コントロールマウスの位置の座標を取得する
    //------------------------------------------------------
    Vertex v = Proc_CAD_PointGlidOrBuhin(p);
    x = v.x;
    y = v.y;
    z = v.z;

    
    //------------------------------------------------------
	// RIDの採番
    //------------------------------------------------------
    RID = Proc_CAD_GetSakuban("CAD図形データ");


	//------------------------------------------------------
	//	選択されたデータの番地を取得する
	//------------------------------------------------------
    // オブジェクトの部品の始点XYZを取得する
    AccessSQL AccessSQL1 = new AccessSQL();
    String sql;
    CDbTable to;
    sql = "select * from "+TableName.STAF2OUT_XYZ;
    // Reading the whole table supplies the column names, types and keys that MakeInsertStm2 needs.
    to = new CDbTable(TableName.STAF2OUT_XYZ, sql, 0);

    sql = "select * from "+TableName.STAF2OUT_XYZ+" where [ID] = " + pID + " ; ";
	String [] Value = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql);

	if(Value.length == 0){
        System.out.println("Proc_CAD_Copy_sub: Logic Error:");
        AccessSQL1 = null;
		return(-1);
	}
	//------------------------------------------------------
	//  Value内の数値を取得する
	//------------------------------------------------------
    for(i = 0 ; i < to.ColNum ; i++){
        if(to.ColName[i].equals("PP_X")) pp_x = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("PP_Y")) pp_y = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("PP_Z")) pp_z = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_X")) lp_x = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_Y")) lp_y = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_Z")) lp_z = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("部品タイプ")) btype = Integer.parseInt(Value[i]);
        if(to.ColName[i].equals("RID")) motoRID = Integer.parseInt(Value[i]);

    }

	//------------------------------------------------------------------
	//  差分の算出	sx,sy,sz
    //------------------------------------------------------------------
	sx = pp_x - x;		// マウスとPPの差分 x
	sy = pp_y - y;		// マウスとPPの差分 y
	sz = pp_z - z;		// マウスとPPの差分 z
	//------------------------------------------------------------------
	//  LPは相対位置なので、マウスとPPの差分を減じる
    //------------------------------------------------------------------
	lp_x = lp_x - sx;
	lp_y = lp_y - sy;
	lp_z = lp_z - sz;

    //------------------------------------------------------
    //  内容をValue[]に設定（RIDは先に確保しておく）
    //------------------------------------------------------
    for(i = 0 ; i < to.ColName.length ; i++){
        if(to.ColName[i].equals("PP_X")) Value[i] = UComm.EditNumeric0(x);
        if(to.ColName[i].equals("PP_Y")) Value[i] = UComm.EditNumeric0(y);
        if(to.ColName[i].equals("LP_X")) Value[i] = UComm.EditNumeric0(lp_x);
        if(to.ColName[i].equals("LP_Y")) Value[i] = UComm.EditNumeric0(lp_y);
        if(to.ColName[i].equals("RID")) Value[i] = UComm.EditNumeric0(RID);
        if(to.ColName[i].equals("ID")) Value[i] = "";	// 複写先は新しいID
    }
    //	------------------------------------------------------
	//	INSERT文を生成
	// 	------------------------------------------------------
    String[] Ans4  = new String[1];
    Ans4[0] = AccessSQL1.MakeInsertStm2(TableName.STAF2OUT_XYZ, Value, to.ColName, to.ColAtt, to.KeyName);

    //  追加
    System.out.println("Proc_CAD_Copy_sub:" + Ans4[0]);
    AccessSQL1.Update(Ans4);
    AccessSQL1 = null;

    //------------------------------------------------------
    //	アンドゥログ出力
    //------------------------------------------------------
    Proc_CAD_UndoLog(RID, "INSERT");
    //------------------------------------------------------
    //	ズーム
    //------------------------------------------------------
    Proc_CAD_AddZoomRID(RID);

    //------------------------------------------------------------------------
    //  ポリゴン図形付属データのコピー
    //------------------------------------------------------------------------
    if(btype == 610 || btype==620 || btype==706 || btype==708){
        Proc_CAD_Polygon_Copy(motoRID, RID);
    }


    to = null;
    return(0);
} // Proc_CAD_Copy_sub
//-------------

//	*********************************************************************
// Name        void Proc_CAD_Group_Copy(Point p)
// Function    グループコピー
//	*********************************************************************
void Proc_CAD_Group_Copy(Point p) {

    // Copies every grouped part by one offset: the click minus the smallest PP X, Y and Z in the
    // group, each axis taken separately. Parts at (100,200) and (300,50) give a minimum of
    // (100,50), so a click at (1000,1000) shifts both by (900,950). The first failed copy stops
    // the loop; the mode stays 9.
    String wid;
    int cnt;
    ArrayList array_id = new ArrayList();  //  部品ID格納用Array
    double x;	// マウスのX座標(グローバル座標系）
    double y;	// マウスのY座標(グローバル座標系）
    double z;	// マウスのZ座標(グローバル座標系）
    double sx;  //  PP-マウスのX差分
    double sy;  //  PP-マウスのY差分
    double sz;  //  PP-マウスのZ差分
    wid = "";
    cnt=0;
    String sql;

    //------------------------------------------------------
    // コントロールマウスの位置の座標を取得する
    //------------------------------------------------------
      Vertex v = Proc_CAD_PointGlidOrBuhin(p);
     x = v.x;
     y = v.y;
     z = v.z;

    //  グループ化選択されたPPの内の最小X, 最小Yを取り出す
    Vertex min = Proc_CAD_Group_GetPPMin();
    if(min.rc != 0) return;

    //------------------------------------------------------
    //	選択されたデータの番地を取得する
    //------------------------------------------------------
    // グループ化された部品IDを取得する
    sql = "select [部品ID] from "+TableName.jsysCAD_GroupID + " ;";
    CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql, 0);

    //　Vonectorに設定してあるテーブルデータ分のループ
    for( Enumeration em = tb.oVector.elements() ; em.hasMoreElements() ;) {
        String[] S1 = (String[]) em.nextElement();
        array_id.add(S1[0]);
        cnt = cnt +1;
    }
    tb = null;

    //--------------------------------------------------------
    // マウスのX,Yからの、PPのX,Yの差分を計算する
    //--------------------------------------------------------
    sx = x - min.x;
    sy = y - min.y;
    sz = z - min.z;

    //--------------------------------------------------------
    // 選択された部品をループしながらコピー
    //--------------------------------------------------------
    int m = array_id.size();
    int rc1;
    int errcnt = 0;
    for(int i=0;i<m;i++){
        wid = (String) array_id.get(i);
        rc1= Proc_CAD_Group_Copy_sub(wid, sx,sy,sz);
        if(rc1 != 0){
            GuideMsg.setText("コピーに失敗しました。");
            errcnt++;
            break;
        }
    }
    //--------------------------------------------------------
    // 全て正常にコピーできた場合
    //--------------------------------------------------------
    if(errcnt == 0){
        GuideMsg.setText("コピーしました。");
        ModeMsg.setText("group_copy");

        setData();

        //-------------
        repaint();
    }

}
//---------------------------------------------------------------
//  グループ選択された部品の内から最小Xと最小Yを取得する
//  rc=-1はエラー
//---------------------------------------------------------------
Vertex  Proc_CAD_Group_GetPPMin() {
    // Returns rc -1, with a message, when the group is empty or a grouped part has no row.
    // Otherwise returns rc 0 and the per-axis minimum of the PPs.
    String wid;
    double pp_x;
    double pp_y;
    double pp_z;
    double pp_x_min ;
    double pp_y_min ;
    double pp_z_min ;
    int cnt;
    String sql;
    Vertex rc;
    rc = new Vertex();
    rc.rc=-1;

    wid = "";
    pp_x_min = 0;
    pp_y_min = 0;
    pp_z_min = 0;
    cnt=0;

    ArrayList array_id = new ArrayList();  //  部品ID格納用Array

    //------------------------------------------------------
    //	選択されたデータの番地を取得する
    //------------------------------------------------------
    // グループ化された部品IDを取得する
    sql = "select [部品ID] from "+TableName.jsysCAD_GroupID + " ;";
    CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql, 0);

    //　Vonectorに設定してあるテーブルデータ分のループ
    for( Enumeration em = tb.oVector.elements() ; em.hasMoreElements() ;) {
        String[] S1 = (String[]) em.nextElement();
        array_id.add(S1[0]);
        cnt = cnt +1;
    }
    tb = null;
    //-----------------------------------
    //  グループ選択された部品の無いの処理
    //-----------------------------------
    if(cnt==0){
        Container pane = getContentPane();
        String title = "該当のデータがありません。";
        UComm.uErrMsg(title,pane);
        return(rc);
    }

    AccessSQL AccessSQL0 = new AccessSQL();
    //------------------------------------------------------
    //  最小のX, 最小のYを取り出す
    //------------------------------------------------------
    cnt = 0;
    String[] clist;
    int m = array_id.size();
    if(m > 0){
        for(int i=0;i<m;i++){
            wid = (String) array_id.get(i);
            sql = "select [PP_X],[PP_Y],[PP_Z] from "+TableName.STAF2OUT_XYZ + " where [ID] = " + wid + " ; ";
            clist = AccessSQL0.Get1Row(TableName.STAF2OUT_XYZ, sql);
            if(clist.length == 0){
                AccessSQL0 = null;
                Container pane = getContentPane();
                String title = "Logic Error:";
                UComm.uErrMsg(title,pane);
                return(rc);
            }
            pp_x = Double.parseDouble(clist[0]);
            pp_y = Double.parseDouble(clist[1]);
            pp_z = Double.parseDouble(clist[2]);

            if(cnt==0){
                pp_x_min = pp_x;
                pp_y_min = pp_y;
                pp_z_min = pp_z;
            } else {
                if(pp_x < pp_x_min) pp_x_min = pp_x;
                if(pp_y < pp_y_min) pp_y_min = pp_y;
                if(pp_z < pp_z_min) pp_z_min = pp_z;
            }
            cnt = cnt + 1;
        }
        AccessSQL0 = null;
        rc.rc = 0;
        rc.x = pp_x_min;
        rc.y = pp_y_min;
        rc.z = pp_z_min;
        return(rc);

    } else {
        AccessSQL0 = null;
        Container pane = getContentPane();
        String title = "Logic Error:";
        UComm.uErrMsg(title,pane);
        return(rc);
    }
}
//---------------------------------------------------------------
// グループコピー（サブ）：部品1件を差分だけずらしてコピーする
//---------------------------------------------------------------
int Proc_CAD_Group_Copy_sub(String pID,double sx, double sy, double sz ) {

// 座標値の変換用バッファ
	double	pp_x = 0.0;
	// Shifts all six coordinates by the offset and inserts the row with a new RID and a blank ID,
	// then logs it and adds it to the zoom table.
	double	pp_y = 0.0;
	double	pp_z = 0.0;
	double	lp_x = 0.0;
	double	lp_y = 0.0;
	double	lp_z = 0.0;

    int	i;
    int	RID = 0;

    //------------------------------------------------------
	// RIDの採番
    //------------------------------------------------------
    RID = Proc_CAD_GetSakuban("CAD図形データ");

	//------------------------------------------------------
	//	選択されたデータの番地を取得する
	//------------------------------------------------------
    // オブジェクトの部品の始点XYZを取得する
    AccessSQL AccessSQL1 = new AccessSQL();
    String sql;
    CDbTable to;
    sql = "select * from "+TableName.STAF2OUT_XYZ;
    to = new CDbTable(TableName.STAF2OUT_XYZ, sql, 0);

    sql = "select * from "+TableName.STAF2OUT_XYZ+" where [ID] = " + pID + " ; ";
	String [] Value = AccessSQL1.Get1Row(TableName.STAF2OUT_XYZ, sql);

	if(Value.length == 0){
		System.out.println("Logic Error:");
        AccessSQL1 = null;
		return(-1);
	}

    //------------------------------------------------------
    //  Value内の数値を取得する
    //------------------------------------------------------
    for(i = 0 ; i < to.ColName.length ; i++){
        if(to.ColName[i].equals("PP_X")) pp_x = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("PP_Y")) pp_y = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("PP_Z")) pp_z = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_X")) lp_x = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_Y")) lp_y = Double.parseDouble(Value[i]);
        if(to.ColName[i].equals("LP_Z")) lp_z = Double.parseDouble(Value[i]);
    }

	//------------------------------------------------------------------
	//  差分を相殺
	//------------------------------------------------------------------
    pp_x = pp_x + sx;
    pp_y = pp_y + sy;
    pp_z = pp_z + sz;

	lp_x = lp_x + sx;
	lp_y = lp_y + sy;
	lp_z = lp_z + sz;

    //------------------------------------------------------
    //  内容をValue[]に設定（RIDは先に確保しておく）
    //------------------------------------------------------
    for(i = 0 ; i < to.ColName.length ; i++){
        if(to.ColName[i].equals("PP_X")) Value[i] = UComm.EditNumeric0(pp_x);
        if(to.ColName[i].equals("PP_Y")) Value[i] = UComm.EditNumeric0(pp_y);
        if(to.ColName[i].equals("PP_Z")) Value[i] = UComm.EditNumeric0(pp_z);
        if(to.ColName[i].equals("LP_X")) Value[i] = UComm.EditNumeric0(lp_x);
        if(to.ColName[i].equals("LP_Y")) Value[i] = UComm.EditNumeric0(lp_y);
        if(to.ColName[i].equals("LP_Z")) Value[i] = UComm.EditNumeric0(lp_z);
        if(to.ColName[i].equals("RID")) Value[i] = UComm.EditNumeric0(RID);
        if(to.ColName[i].equals("ID")) Value[i] = "";	// 複写先は新しいID
    }
    //	------------------------------------------------------
	//	INSERT文を生成
	// 	------------------------------------------------------
    String[] Ans4  = new String[1];
    Ans4[0] = AccessSQL1.MakeInsertStm2(TableName.STAF2OUT_XYZ, Value, to.ColName, to.ColAtt, to.KeyName);
    //-------------
    //  コピーされた部品の追加
    System.out.println("Proc_CAD_Goup_Copy_sub:"+ Ans4[0]);
    AccessSQL1.Update(Ans4);

    AccessSQL1 = null;

    to = null;

    //------------------------------------------------------
    //	アンドゥログ出力
    //------------------------------------------------------
    Proc_CAD_UndoLog(RID, "INSERT");
    //------------------------------------------------------
    //	ズーム
    //------------------------------------------------------
    Proc_CAD_AddZoomRID(RID);

return(0);
}
//	*********************************************************************
// Name        void Proc_CAD_mode5(Point p)
// Function    CAD mode 5 の値をＤＢに格納する
//	*********************************************************************
void Proc_CAD_mode5(Point p) {

	// 部品タイプ 706:連続線, 610:多角形
System.out.println("Proc_CAD_mode5:");

	// Adds the snapped click to the vertex list. For a polygon (610), a click exactly on the first
	// point closes it: that point is added again as the last vertex, the polygon is stored and the
	// mode ends. Polylines (706) continue until ModeReset commits them.
	int		btype;
	String 	bzname;
    btype = 0;
    bzname = "";
	String	parm1;

	uf.getArg1(CADmode_Action);
	parm1 = uf.getArg3(CADmode_Action);

	double 	x;	// マウスのX座標(グローバル座標系）
	double 	y;	// マウスのY座標(グローバル座標系）
	double 	z;	// マウスのZ座標(グローバル座標系）

    //------------------------------------------------------
    // コントロールマウスの位置の座標を取得する
    //------------------------------------------------------
    Vertex v = Proc_CAD_PointGlidOrBuhin(p);
        x = v.x;
        y = v.y;
        z = v.z;

    String TargetTable;
	TargetTable    = TableName.STAF2OUT_XYZ;



	//------------------------------------------------------
	//  マウスクリックされた座標のx, y を次の始点とする
    //------------------------------------------------------
    CADmode_v.x = x;
    CADmode_v.y = y;
    CADmode_v.z = z;

	//------------------------------------------------------
	//  座標値を連続線配列に保存する
    //------------------------------------------------------
    array_renzokusen.add(new Vertex(v.x, v.y, v.z));  //  3次元上に更新

    //------------------------------------------------------
    // 多角形の場合、クリックした点が始点と同じなら多角形を作成して終了する
    //------------------------------------------------------
    if(parm1.equals("610")){

        Vertex pp_v =  (Vertex) array_renzokusen.get(0);
            //　同じ点だったら、多角形処理してEXIT(DB)
            if(pp_v.x == x && pp_v.y == y && pp_v.z == z){
                Proc_CAD_AddPolygon(parm1, pp_v,0, 0);
                GuideMsg.setText("多角形を作成しました。");
                CADmode = 0;
                ModeMsg.setText("");
                //  キャンバスの表示を更新
                setData();
                repaint();
                return;
            }
    }
	GuideMsg.setText("次の点をクリックしてください。" + " 始点 X:" + UComm.EditNumeric(CADmode_v.x) + ", " + "Y:"+ UComm.EditNumeric(CADmode_v.y) + ", Z:"+ UComm.EditNumeric(CADmode_v.z));

    if(parm1.equals("706")){
        //	グローバルcadmodeを更新
        ModeMsg.setText("renzokusen");
    }
    if(parm1.equals("610")){
        //	グローバルcadmodeを更新
        ModeMsg.setText("polygon");
    }



}

//--------------------------------------------------------------
// DB連続線用の線データ追加
//--------------------------------------------------------------
void Proc_CAD_AddSen(Vertex v, int btype, String bzname) {
	// Inserts a straight line from CADmode_v to v. The length is the 3D distance and the rotation
	// the XY angle, so (0,0) to (300,400) gives L 500 at 53.13 degrees. Type 701 uses line number
	// 1, others 0.
	double 	L;		//  線の長さ
	double	d;		//  始点から終点までの角度 度
	double	r;		//  始点から終点までの角度 ラジアン
	int LineNo = 0;
	String TargetTable;

    double wx = Math.pow(v.x - CADmode_v.x,2.0);
    double wy = Math.pow(v.y - CADmode_v.y,2.0);
    double wz = Math.pow(v.z - CADmode_v.z,2.0);
    L= Math.sqrt(wx+wy+wz);
	//------------------------------------------------------------------
	//	DBに線データを保存
	//------------------------------------------------------------------
	// 線の角度算出
	r = Math.atan2(v.y - CADmode_v.y, v.x - CADmode_v.x);
	d = Math.toDegrees(r);		//d角度の算出

	if(btype == 701) LineNo = 1;

    TargetTable = TableName.STAF2OUT_XYZ;

    //------------------------------------------------------
    //  DB新規データInsert
    //------------------------------------------------------
    AccessSQL AccessSQL0 = new AccessSQL();
    String[] Ans1  = new String[1];

    //------------------------------------------------------
    //  RIDの取得
    //------------------------------------------------------
    int RID;
    RID = Proc_CAD_GetSakuban("CAD図形データ");

    //------------------------------------------------------
    //  列名を取得
    //------------------------------------------------------
    String [] ColName  = new String[]{"[層]","PP_X","PP_Y","PP_Z","[回転Z]","L","[部品タイプ]","[部材名称]","[ライン番号]","[RID]" };
    String [] Value            = new String[ColName.length];

	Value[0] = "1"; 	            //[層]
	Value[1] = UComm.EditNumeric0(CADmode_v.x);  //PP_X
	Value[2] = UComm.EditNumeric0(CADmode_v.y);  //PP_Y
	Value[3] = UComm.EditNumeric0(CADmode_v.z);  //PP_Z
	Value[4] = UComm.EditNumeric0(d);           //[回転Z]
	Value[5] = UComm.EditNumeric0(L); 	        //L
	Value[6] = UComm.EditNumeric0(btype);      //[部品タイプ]
	Value[7] = bzname;                             //[部材名称]
	Value[8] = UComm.EditNumeric0(LineNo); 	    //[ライン番号]
    Value[9] = UComm.EditNumeric0(RID);

    //	------------------------------------------------------
	//	INSERT文を生成
	// 	------------------------------------------------------
    Ans1[0] = AccessSQL0.MakeInsertStm1(TargetTable, Value, ColName);
    System.out.println("Proc_CAD_AddSen:debug:" + Ans1[0]);
    AccessSQL0.Update(Ans1);
    AccessSQL0 = null;
    //------------------------------------------------------
    //	アンドゥログ出力
    //------------------------------------------------------
    Proc_CAD_UndoLog(RID, "INSERT");
    //------------------------------------------------------
    //	ズーム
    //------------------------------------------------------
    Proc_CAD_AddZoomRID(RID);

}
//--------------------------------------------------------------
//  DB連続線の多角形データ追加
//  720, 面, 選択実線
//--------------------------------------------------------------
void Proc_CAD_AddPolygon(String btype,Vertex pp_v,  double L, int groupno) {

	// Inserts the parent row, whose その他値 is "polygon:" plus the group number and whose 発生元ID holds
	// that group number. It then writes the child rows built from array_renzokusen under the
	// parent's RID.
	String TargetTable;
    String bzname;
    String sgroupno;

	TargetTable  = TableName.STAF2OUT_XYZ;
	sgroupno =  UComm.EditNumeric(groupno);

	String [] Ans1  = new String[1];
	AccessSQL	 AccessSQL0 = new AccessSQL();
	bzname  = uf.GetCodeName("CADBTYPE",btype);

    //------------------------------------------------------
    //  ポリゴン作図の親テーブルRID
    //------------------------------------------------------
    int RID;
    RID = Proc_CAD_GetSakuban("CAD図形データ");

	String [] ColName  = new String[]{"[層]", "PP_X", "PP_Y", "PP_Z", "[その他値]", "[部品タイプ]","[部材名称]", "[L]", "[発生元ID]","[RID]" };


    String [] Value            = new String[ColName.length];

	Value[0] = "1";
    Value[1] = UComm.EditNumeric0(pp_v.x);
    Value[2] = UComm.EditNumeric0(pp_v.y);
    Value[3] = UComm.EditNumeric0(pp_v.z);
    Value[4] = "polygon:"+ sgroupno;
    Value[5] = btype;
    Value[6] = bzname;
    Value[7] = UComm.EditNumeric0(L);
    Value[8] = sgroupno;
    Value[9] = UComm.EditNumeric0(RID);

    //	------------------------------------------------------
	//	INSERT文を生成
	// 	------------------------------------------------------
    Ans1[0] = AccessSQL0.MakeInsertStm1(TargetTable, Value, ColName);
    AccessSQL0.Update(Ans1);
    AccessSQL0 = null;
    //------------------------------------------------------
    //	アンドゥログ出力
    //------------------------------------------------------
    Proc_CAD_UndoLog(RID, "INSERT");
    //------------------------------------------------------
    //	ズーム
    //------------------------------------------------------
    Proc_CAD_AddZoomRID(RID);


    //------------------------------------------------------
    //  ポリゴン作図の子テーブル処理
    //------------------------------------------------------
    Proc_CAD_AddPolygon_Sub(array_renzokusen, pp_v, L, groupno, RID);


}
//--------------------------------------------------------------
// ポリゴン形成部品の配列型からDB書き込み
//--------------------------------------------------------------
void Proc_CAD_AddPolygon_Sub(ArrayList array_in, Vertex pp_v, double L, int groupno, int motoRID) {

    // Splits the vertices into rows of at most 10: n is k/10 rounded up, so 23 points give rows of
    // 10, 10 and 3, and the 72 circle points give 8 rows. Each row holds its vertices relative to
    // pp_v as "[dx/dy/dz]&...". It is a type 720 row whose 発生元ID is motoRID and whose 発生元テーブル名 is
    // "RID/group/index". All rows go in one update and each is logged for undo; an empty list
    // writes nothing.
    int Max = 10;    //  1レコードに格納する最大座標数

	String TargetTable;
	int n;
	int m;
	String wk;
	Vertex vx;
	String x,y,z;
	String svx;
	String sgroupno;
	String smotorid;
	int RID;
	AccessSQL	 AccessSQL0;

	TargetTable  = TableName.STAF2OUT_XYZ;

	x = "";
	y = "";
	z = "";
	sgroupno =  UComm.EditNumeric(groupno);  //  グループ番号
	smotorid =  UComm.EditNumeric(motoRID);  //  大部品RID

	//------------------------------------------------------------------
	//  図形座標群の数を調べる
	//------------------------------------------------------------------
	int k = array_in.size();
	if (k > 0) {
		//---------------------------------------------
		//  SQL文生成に必要な数を算出する
		//---------------------------------------------
		n = (int)(k / Max);
		m = n * Max;
		if (m < k) n = n + 1;

		String[] SonotaData = new String[n];
		String[] RID1 = new String[n];  //  INSEET用にString型
		String[] Ans1 = new String[n];
		//------------------------------------------------------
		//  多角形データから管間情報を組み立てる
		//------------------------------------------------------
		int r = 0;
		for (int i = 1; i <= n; i++) {
			if(i == n){
				// 最終回分
				m = k - (n - 1) * Max;
			} else {
				m = Max;	// 途中は１０で割り切れたのでMaxに戻す
			}
			wk = "";
			for (int c1 = 0; c1 < m; c1++) {
				vx = (Vertex) array_in.get(r);
				r++;
				//  差分データでInsert
				x = UComm.EditNumeric0(vx.x - pp_v.x);
				y = UComm.EditNumeric0(vx.y - pp_v.y);
				z = UComm.EditNumeric0(vx.z - pp_v.z);
				// [1/1/0]の形式で配列に格納する
				svx = "[" + x + "/" + y + "/" +  z  + "]";
				if(wk.equals("")){
					wk = svx;
				} else {
					wk = wk + "&" + svx;
				}
			}
		SonotaData[i-1] = wk;
        RID1[i-1] = UComm.EditNumeric0(Proc_CAD_GetSakuban("CAD図形データ"));
		}

        //------------------------------------------------------
	    //  DB新規データInsert
	    //------------------------------------------------------
	    AccessSQL0 = new AccessSQL();
		String [] ColName  = new String[]{"[層]", "PP_X", "PP_Y", "PP_Z", "[その他値]", "[部品タイプ]","[部材名称]", "[L]", "[発生元ID]","[発生元テーブル名]", "[グループ番号]","[RID]" };

	    String [] Value            = new String[ColName.length];

		Value[0] = "1";
        Value[1] = UComm.EditNumeric0(pp_v.x);
        Value[2] = UComm.EditNumeric0(pp_v.y);
        Value[3] = UComm.EditNumeric0(pp_v.z);
        Value[5] = "720";                           //[部品タイプ]
        Value[6] = "ポリゴン";                      //[部材名称]
	    Value[7] = UComm.EditNumeric0(L);
        Value[10] = sgroupno;                        //[グループ番号]


		//	------------------------------------------------------
		//	INSERT文を生成
		// 	------------------------------------------------------

    for (int i2 = 1; i2 <= n; i2++) {
        Value[4] = SonotaData[i2 - 1];   // その他値
        Value[8] = smotorid ;                    // 発生元ID
        Value[9] = smotorid + "/" + sgroupno +"/" + UComm.EditNumeric(i2 - 1);  //  発生元テーブル名
        Value[11] = RID1[i2 - 1];           //[RID]

    Ans1[i2-1] = AccessSQL0.MakeInsertStm1(TargetTable, Value, ColName);
    }

    AccessSQL0.Update(Ans1);
    AccessSQL0 = null;
    //------------------------------------------------------
    //	アンドゥログ出力
    //------------------------------------------------------
    for (int i3 = 1; i3 <= n; i3++) {
        RID = Integer.parseInt(RID1[i3 - 1]);
        Proc_CAD_UndoLog(RID, "INSERT");
    }
	}
}


	//部材タイプ
	//800 番付表示用レイヤ
	//900 グリッド表示用レイヤ

	//発生元IDの図形データを toRID の下に複写する。
	int Proc_CAD_Polygon_Copy(int fromID, int toRID)
	{
		// Copies every child row of fromID under toRID. Each copy gets a new RID, a blank ID,
		// toRID as 発生元ID, and toRID as the first part of its "RID/group/index" name, which must
		// have three parts. All inserts run together, and each is then logged and added to the
		// zoom table.
		ArrayList array_work = new ArrayList();
		ArrayList array_rid = new ArrayList();
		AccessSQL AccessSQL1 = new AccessSQL();

		CDbTable to = new CDbTable(TableName.STAF2OUT_XYZ, "select * from " + TableName.STAF2OUT_XYZ, 0);
		String sql = "select * from " + TableName.STAF2OUT_XYZ + " where [発生元ID] = " + fromID + " ; ";
		CDbTable tb = new CDbTable(TableName.STAF2OUT_XYZ, sql, 0);
		Enumeration em = tb.oVector.elements();
		while(em.hasMoreElements()){
			String[] Value = (String[]) em.nextElement();
			String wk = "";
			int RID = Proc_CAD_GetSakuban("CAD図形データ");

			//発生元テーブル名の先頭を複写先のRIDに置き換える
			for(int i = 0; i < to.ColNum; i++){
				if(to.ColName[i].equals("発生元テーブル名")){
					wk = Value[i];
					String[] witem = UComm.GetToken(wk, "/");
					wk = UComm.EditNumeric0(toRID) + "/" + witem[1] + "/" + witem[2];
				}
			}
			for(int i = 0; i < to.ColName.length; i++){
				if(to.ColName[i].equals("発生元ID")){
					Value[i] = UComm.EditNumeric0(toRID);
				}
				if(to.ColName[i].equals("発生元テーブル名")){
					Value[i] = wk;
				}
				if(to.ColName[i].equals("RID")){
					Value[i] = UComm.EditNumeric0(RID);
				}
				if(to.ColName[i].equals("ID")){
					Value[i] = "";	// 複写先は新しいID
				}
			}
			String InsStm = AccessSQL1.MakeInsertStm2(TableName.STAF2OUT_XYZ, Value, to.ColName, to.ColAtt, to.KeyName);
			array_work.add(InsStm);
			array_rid.add(UComm.EditNumeric0(RID));
		}
		tb = null;
		to = null;

		int m2 = array_work.size();
		String[] Ans8 = new String[m2];
		for(int i = 0; i < m2; i++){
			Ans8[i] = (String) array_work.get(i);
		}
		AccessSQL1.Update(Ans8);
		AccessSQL1 = null;

		for(int i = 0; i < m2; i++){
			int wrid = Integer.parseInt((String) array_rid.get(i));
			Proc_CAD_UndoLog(wrid, "INSERT");
			Proc_CAD_AddZoomRID(wrid);
		}
		array_work.clear();
		array_rid.clear();
		return 0;
	}

	//"部材配置（座標）がクリックされた。"
	int Proc_CAD_makebuhin0_xyz(String sAction)
	{
		// Seeds the view form's table with the current view (degrees, scale denominator, origin,
		// four flags set to Y), opens the form on that row, then applies the active row back to CZ
		// and recomputes positions. Returns -1 when there is no row or no active row, which case
		// 45 of actionPerformed takes as cancelled.
		String bname = "";
		String[] InsertSql = new String[2];

		String arg1 = uf.getArg1(sAction);
		String TargetTable = uf.GetTargetTable(arg1);

		AccessSQL AccessSQL0 = new AccessSQL();
		String wID = "";

		//角度、縮尺の変更
		bname = "角度、縮尺";
		double d1, d2, d4, d5;
		d1 = Math.toDegrees(CZ.phi);
		d2 = Math.toDegrees(CZ.theta);
		d4 = Math.toDegrees(CZ.rz);
		d5 = 1 / CZ.scale;

		InsertSql[0] = "DELETE FROM " + TargetTable + " ;";
		InsertSql[1] = "INSERT INTO " + TargetTable + " ( X,Y,Z,Scale,[原点X],[原点Y],[部材名称],[グリッド表示],[番付表示],[ピッキング表示],[PPLP表示]) VALUES ( "
			+ UComm.EditNumeric(d1) + ","
			+ UComm.EditNumeric(d2) + ","
			+ UComm.EditNumeric(d4) + ","
			+ UComm.EditNumeric(d5) + ", "
			+ UComm.EditNumeric(CZ.center.x) + ", "
			+ UComm.EditNumeric(CZ.center.y) + ", '"
			+ bname + "'," + "'Y','Y','Y','Y' );";
		AccessSQL0.Update(InsertSql);
		AccessSQL0 = null;

		//ＩＤを取得
		AccessSQL AccessSQL1;
		AccessSQL1 = new AccessSQL();
		String[] S2 = AccessSQL1.Get1Row(TargetTable, "select [ID] from " + TargetTable + " ");
		if(S2.length == 0){
			System.out.println("Logic Error:");
			AccessSQL1 = null;
			return -1;
		}
		wID = S2[0];

		//部材追加分セット＝＞Ｆｌｏｗ４
		Container pane = getContentPane();
		uf.setJyouken(arg1, "ID = " + wID);						//条件設定
		Param prm = new Param();
		uf.proc0(sAction, pane, this, prm);					//"部材配置（座標）がクリックされた。" => "4.部材配置（座標）"		

		//条件変数を取得
		String sql = "select X,Y,Z,Scale,[原点X],[原点Y],[グリッド表示],[番付表示],[ピッキング表示],[PPLP表示] from " + TargetTable + " "
			+ "where [有効]='Y' ";
		String[] S3 = AccessSQL1.Get1Row(TargetTable, sql);
		AccessSQL1 = null;
		if(S3.length == 0){
			return -1;
		}

		CZ.phi = Double.parseDouble(S3[0]);		//0,X
		CZ.theta = Double.parseDouble(S3[1]);	//1,Y
		CZ.rz= Double.parseDouble(S3[2]);		//2,Z
		CZ.phi = Math.toRadians(CZ.phi);
		CZ.theta = Math.toRadians(CZ.theta);
		CZ.rz = Math.toRadians(CZ.rz);
		CZ.scale= 1.0 / Double.parseDouble(S3[3]);//3,Scale
		CZ.center.x = Integer.parseInt(S3[4]);//4, XCenter
		CZ.center.y = Integer.parseInt(S3[5]);//5, YCenter
		if(S3[6].equals("Y")){
			CZ.GlidDisp = 1;	//6
		}else{
			CZ.GlidDisp = 0;	//6
		}
		if(S3[7].equals("Y")){
			CZ.BantukeDisp = 1;	//7
		}else{
			CZ.BantukeDisp = 0;	//7
		}
		if(S3[8].equals("Y")){
			CZ.PickDisp = 1;	//8
		}else{
			CZ.PickDisp = 0;	//8
		}
		if(S3[9].equals("Y")){
			CZ.PPLPDisp = 1;	//9
		}else{
			CZ.PPLPDisp = 0;	//9
		}

		//現在座標の修正＝＞Flow５
		setScreenPosition();

		//画面更新
		repaint();

		return 0;
	}

	//グリッド、番付けの情報をXXTableに書き込む。
	void Proc_CAD_MakeGlid(String sAction, String arg3)
	{
		// Seeds a grid (type 900, 30 by 20 cells) or banzuke (type 800, 10 by 10) at (-1000,-1000)
		// with spacing 1000 and opens the form on it. It then copies the row's ten columns into
		// the drawing, using column details read with the same select.
		int btype = 0;
		String bname = "";

		String[] InsertSql = new String[2];

		String arg1 = uf.getArg1(sAction);
		String TargetTable = uf.GetTargetTable(arg1);

		AccessSQL AccessSQL0 = new AccessSQL();
		String wID = "";

		InsertSql[0] = "DELETE FROM " + TargetTable + " ;";

		if(arg3.equals("glid")){
			btype = 900;
			bname = "グリッド";
			InsertSql[1] ="INSERT INTO " + TargetTable + " ( [層], PP_X, PP_Y, PP_Z, [間隔X], [間隔Y], [個数X], [個数Y],[部品タイプ],[部材名称]) VALUES ( 1, -1000,-1000,0, 1000, 1000,30,20," + btype + ", '" + bname + "' );";
		}
		if(arg3.equals("bantuke")){
			btype = 800;
			bname = "番付";
			InsertSql[1] = "INSERT INTO " + TargetTable + " ( [層], PP_X, PP_Y, PP_Z, [間隔X], [間隔Y], [個数X], [個数Y],[部品タイプ],[部材名称]) VALUES ( 1, -1000,-1000,0, 1000, 1000,10,10," + btype + ", '" + bname + "' );";
		}
		AccessSQL0.Update(InsertSql);
		AccessSQL0 = null;

		//ＩＤを取得
		AccessSQL AccessSQL1;
		AccessSQL1 = new AccessSQL();
		String[] S1 = AccessSQL1.Get1Row(TargetTable, "select [ID] from " + TargetTable + " ;");
		if(S1.length == 0){
			System.out.println("Logic Error:");
		}else{
			wID = S1[0];

			Container pane = getContentPane();
			uf.setJyouken(arg1, "ID = " + wID);						//条件設定
			Param prm = new Param();
			uf.proc0(sAction, pane, this, prm);

			//条件変数を取得
			String sql = "select [層], PP_X, PP_Y, PP_Z, [間隔X], [間隔Y], [個数X], [個数Y],[部品タイプ],[部材名称] from " + TargetTable + " ;";
			CDbTable tb;
			tb = new CDbTable(TargetTable, sql, 0);
			Enumeration em = tb.oVector.elements();

			String[] S3 = AccessSQL1.Get1Row(TargetTable, sql);
			if(S3.length == 0){
				return;
			}

			//グリッド、番付けをＰＰＬＰに書き込む
			String[] InsertSql2 = new String[1];
			CDbTable tb2;
			tb2 = new CDbTable(TableName.STAF2OUT_XYZ, sql, 0);
			InsertSql2[0] = AccessSQL1.MakeInsertStm2(TableName.STAF2OUT_XYZ, S3, tb2.ColName, tb2.ColAtt, tb2.KeyName);
			tb2 = null;
			AccessSQL1.Update(InsertSql2);
			setData();
			repaint();
		}

		AccessSQL1 = null;
	}

	//レイヤ番号の入力
	int Proc_CAD_LayaNoInput(String s)
	{
		// Empties the form table, lets the form fill it and returns its layer number. Returns 0
		// when nothing was entered, which case 8 of actionPerformed reports as a failure.
		int layano = 0;

		String arg1 = uf.getArg1(s);
		String TargetTable = uf.GetTargetTable(arg1);

		AccessSQL AccessSQL0 = new AccessSQL();
		String[] Ans9 = new String[1];
		Ans9[0] = "DELETE FROM " + TargetTable + ";";
		AccessSQL0.Update(Ans9);

		Container pane = getContentPane();
		uf.setJyouken(arg1, "");						//条件設定
		Param prm = new Param();
		uf.proc0(s, pane, this, prm);

		AccessSQL AccessSQL1 = new AccessSQL();
		String[] S1;
		S1 = AccessSQL0.Get1Row(TargetTable, "select [レイヤ番号] from " + TargetTable + " ; ");
		if(S1.length != 0){
			layano = Integer.parseInt(S1[0]);
		}
		return layano;
	}

	void Proc_CAD_DeleteByBtype(int btype)
	{
		// Deletes without an undo log entry, then refreshes.
		String[] Ans9;

		Ans9 = new String[1];
		Ans9[0] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [部品タイプ] = " + btype + " ;";
		AccessSQL AccessSQL1 = new AccessSQL();
		AccessSQL1.Update(Ans9);
		GuideMsg.setText("部品を削除しました。");
		setData();
		repaint();
	}

	void Proc_CAD_DeleteByID(int bid)
	{
		String[] Ans9;

		Ans9 = new String[1];
		Ans9[0] = "DELETE FROM " + TableName.STAF2OUT_XYZ + " where [ID] = "
			+ bid + " ;";
		AccessSQL AccessSQL1 = new AccessSQL();
		AccessSQL1.Update(Ans9);
		GuideMsg.setText("部品を削除しました。");
		setData();
		repaint();
	}

	String Proc_CAD_Buhinselect(ArrayList pArray_pplp, Point p)
	{
		// The hit box is 5 pixels on each side of the click, exclusive, tested against each part's
		// projected PP; axes (types up to 3), banzuke and grid are skipped. One hit returns that
		// ID directly. Several hits are written to the selection table and the Fcad_Select dialog
		// is shown; an ID is returned only if exactly one row is left afterwards.
		int i, cnt = 0, k;
		double x, y;
		String ID = "";
		PPLP pplp;

		x = p.getX();
		double x1 = p.getX() - 5;
		double x2 = p.getX() + 5;
		y = p.getY();
		double y1 = p.getY() - 5;
		double y2 = p.getY() + 5;

		int flg_select = 0;
		ArrayList array_sql = new ArrayList();
		String sql = "";

		sql = "DELETE FROM " + TableName.jsysCAD_SelectID + " ";
		array_sql.add(sql);

		k = pArray_pplp.size();
		for(i = 0; i < k; i++){
			pplp = (PPLP) pArray_pplp.get(i);
			if(pplp.btype > 3 && pplp.btype != 800 && pplp.btype != 900){
				Point ansXY_pp = PPLP.CompScreen(pplp.pp_rx, pplp.pp_ry, pplp.pp_rz, CZ);
				System.out.println("pp.x=" + ansXY_pp.x + ", pp.y=" + ansXY_pp.y + ", renge x=" + x1 + "," + x2 + " y=" + y1 + "," + y2);
				if(ansXY_pp.x > x1 && ansXY_pp.x < x2 && ansXY_pp.y > y1 && ansXY_pp.y < y2){
					//最初のＩＤのみをＩＤ変数にセットする
					if(cnt == 0){
						ID = UComm.EditNumeric(pplp.id);
						flg_select = 1;
					}
					cnt++;
					sql = "INSERT INTO " + TableName.jsysCAD_SelectID + " ( [部品タイプ],[部品ID],[部材名称],[部品名称],PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, W,H,L, [角度] ) VALUES ( ";
					sql += pplp.btype + ", " + pplp.id + ", '" + String.valueOf(pplp.bzname).replace("'", "''") + "', '" + String.valueOf(pplp.bhname).replace("'", "''") + "', "
						+ pplp.pp_x + ", " + pplp.pp_y + ", " + pplp.pp_z + ", "
						+ pplp.lp_x + ", " + pplp.lp_y + ", " + pplp.lp_z + ", "
						+ pplp.W + ", " + pplp.H + ", " + pplp.L + ", "
						+ pplp.d + " );";
					array_sql.add(sql);
				}
			}
		}

		// With a single hit the queued statements never run, so the selection table keeps its old
		// content.
		if(cnt > 1){
			//複数選択を読み込む。
			int m2 = array_sql.size();
			String[] Ans8 = new String[m2];
			for(i = 0; i < m2; i++){
				Ans8[i] = (String) array_sql.get(i);
			}
			AccessSQL AccessSQL0;
			AccessSQL0 = new AccessSQL();
			AccessSQL0.Update(Ans8);
			AccessSQL0 = null;

			//選択ダイアログの表示
			Param prm = new Param();
			Dialog_input D = new Dialog_input("Fcad_Select", this, prm);
			sql = "select [部品ID] from " + TableName.jsysCAD_SelectID + " ; ";
			CDbTable tb;
			tb = new CDbTable(TableName.jsysCAD_SelectID, sql, 0);

			Enumeration em = tb.oVector.elements();
			cnt = 0;
			while(em.hasMoreElements()){
				String[] S1 = (String[]) em.nextElement();
				ID = S1[0];
				cnt++;
			}
			tb = null;
			if(cnt != 1){
				ID = "";
			}
		}
		return ID;
	}

	//PPLP ID から　SetID を取得する。
	String Proc_CAD_GetRid(String id)
	{
		// Looks in the current list; returns "" when the ID is not displayed.
		int i;
		int k;
		int wid = Integer.parseInt(id);
		String rid = "";
		PPLP pplp;

		k = array_pplp.size();
		for(i = 0; i < k; i++){
			pplp = (PPLP) array_pplp.get(i);
			if(pplp.id == wid){
				rid = UComm.EditNumeric0(pplp.rid);
				break;
			}
		}
		return rid;
	}

	//PPLP ID から　PPLP を取得する。
	PPLP Proc_CAD_GetPPLP(String id)
	{
		int i;
		int k;
		int wid = Integer.parseInt(id);
		String rid = "";
		PPLP pplp;

		k = array_pplp.size();
		for(i = 0; i < k; i++){
			pplp = (PPLP) array_pplp.get(i);
			if(pplp.id == wid){
				return pplp;
			}
		}
		return null;
	}

	void Proc_CAD_BuhinselectByDragedg()
	{
		// Uses the rectangle that paint computed, so paint must have run after the release. Every
		// part whose projected PP lies strictly inside is appended to the group table; nothing is
		// cleared first, so the same ID can be added twice.
		int i;
		String ID = "";

		ArrayList array_sql = new ArrayList();
		double x1 = mouseDragged2_start.x;
		double y1 = mouseDragged2_start.y;
		double x2 = mouseDragged2_end.x;
		double y2 = mouseDragged2_end.y;
		PPLP pplp;
		int k;

		k = array_pplp.size();
		for(i = 0; i < k; i++){
			pplp = (PPLP) array_pplp.get(i);
			if(pplp.btype > 3 && pplp.btype != 800 && pplp.btype != 900){
				Point ansXY_pp = PPLP.CompScreen(pplp.pp_rx, pplp.pp_ry, pplp.pp_rz, CZ);
				if(ansXY_pp.x > x1 && ansXY_pp.x < x2 && ansXY_pp.y > y1 && ansXY_pp.y < y2){
					ID = UComm.EditNumeric(pplp.id);
					String sql = "INSERT INTO " + TableName.jsysCAD_GroupID + " ( [部品ID] ) VALUES ( " + ID + " );";
					array_sql.add(sql);
				}
			}
		}

		int m2 = array_sql.size();
		if(m2 > 0){
			String[] Ans8 = new String[m2];
			for(i = 0; i < m2; i++){
				Ans8[i] = (String) array_sql.get(i);
			}
			AccessSQL AccessSQL0;
			AccessSQL0 = new AccessSQL();
			AccessSQL0.Update(Ans8);
		}
	}

	void Proc_CAD_SelectDisp(int pID)
	{
		// Marks the part red in the current list only; the next setData drops the mark.
		System.out.println("Proc_CAD_SelectDisp:" + pID);
		PPLP pplp;
		int i, k;
		k = array_pplp.size();
		for(i = 0; i < k; i++){
			pplp = (PPLP) array_pplp.get(i);
			if(pplp.id == pID){
				pplp.pickcolor = Color.red;
				break;
			}
		}
	}

	void Proc_CAD_Hosei_LocalrRot()
	{
		// For every drawing row, sets 回転Z to the XY angle from PP to LP truncated to whole
		// degrees, and L to the 3D distance: PP (0,0,0) and LP (300,400,0) give 53 and 500.
		int ID;
		String st2 = "";
		double r, wx, wy, wz, aL;
		double pp_x, pp_y, pp_z, lp_x, lp_y, lp_z;
		int d;

		ArrayList array_sql = new ArrayList();
		AccessSQL AccessSQL0 = new AccessSQL();

		String sql = "select PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, ID from " + TableName.STAF2OUT_XYZ + " ; ";
		CDbTable tb = new CDbTable(TableName.STAF2OUT_XYZ, sql, 0);
		Enumeration em = tb.oVector.elements();
		while(em.hasMoreElements()){
			String[] S1 = (String[]) em.nextElement();
			pp_x = Double.parseDouble(S1[0]);
			pp_y = Double.parseDouble(S1[1]);
			pp_z = Double.parseDouble(S1[2]);
			lp_x = Double.parseDouble(S1[3]);
			lp_y = Double.parseDouble(S1[4]);
			lp_z = Double.parseDouble(S1[5]);
			ID = Integer.parseInt(S1[6]);

			//ローカルＸ軸のＯＸ平面での回転角度の計算
			r= Math.atan2((lp_y - pp_y), (lp_x - pp_x));
			d = (int) Math.toDegrees(r);

			//長さの補正
			wx = Math.pow((lp_x - pp_x), 2);
			wy = Math.pow((lp_y - pp_y), 2);
			wz = Math.pow((lp_z - pp_z), 2);
			aL = Math.sqrt(wx + wy + wz);

			//SQLの実行
			String[] Ans8 = new String[1];
			st2 = "UPDATE " + TableName.STAF2OUT_XYZ + " SET 回転Z=" + d + ",[L] = " + aL + " where [ID] = " + ID + " ;";
			array_sql.add(st2);
		}
		tb = null;

		int m2 = array_sql.size();
		if(m2 > 0){
			String[] Ans8 = new String[m2];
			for(int i = 0; i < m2; i++){
				Ans8[i] = (String) array_sql.get(i);
			}
			AccessSQL0.Update(Ans8);
		}
		AccessSQL0 = null;
	}

	
	


		
	
	
	
	/**
	 * Converts the click to world coordinates as Proc_CAD_Move does. With grids shown, the first
	 * grid object whose rotated PP lies within half a spacing of that point replaces it with the
	 * grid PP: spacing 1000, grid at (2000,3000) and pick (2400,2600) snap to (2000,3000).
	 */
	Vertex Proc_CAD_GlidSelect(Point p) {
		double wx = p.getX()  - CZ.center.x;
		double wy = CZ.center.y - p.getY()  ;
		double wz = 0;
		wx /= CZ.scale;
		wy /= CZ.scale;
		int x = (int)(wx);
		int y = (int)(wy);	
		int z = (int)wz;
		Vertex markX = new Vertex(x,y,z);
		
		
		if( CZ.GlidDisp == 0 ) {
			return markX;
		} 
		String ID = "";
		int flg_select = 0 ; //1 : 선택했음.
		int k = array_pplp.size();
		for( int i = 0 ; i < k; i ++ ) {
			PPLP pplp = (PPLP)array_pplp.get(i); 
			if( pplp.btype != 900 ) { //그리드 라인만 판정
				continue;
			}
			double x1,x2,y1,y2;
			x1 = (pplp.pp_rx - (double)(pplp.kankakuX) / 2);
			x2 = (pplp.pp_rx + (double)(pplp.kankakuX) / 2);
			
			y1 = (pplp.pp_ry - (double)(pplp.kankakuY) / 2);
			y2 = (pplp.pp_ry + (double)(pplp.kankakuY) / 2);
			
			if( markX.x > x1 && markX.x < x2 && markX.y > y1 && markX.y < y2) {
				ID = UComm.EditNumeric(pplp.id);
				flg_select = 1;
				markX.x = pplp.pp_x ;
				markX.y = pplp.pp_y ;
				markX.z = pplp.pp_z ;
				break;
			}
		}

		return markX ;
	}
	/**
	 * Finds a grid candidate (or the raw point when grids are hidden) and the PP of the first part
	 * within 5 pixels. Without a part the grid candidate wins. With both, the grid wins only if it
	 * is no farther on each axis separately: raw (1020,980,0), grid (1000,1000,0) and part
	 * (1010,990,0) pick the part.
	 */
	Vertex Proc_CAD_PointGlidOrBuhin(Point p) {
		double wx = p.getX()  - CZ.center.x;
		double wy = CZ.center.y - p.getY()  ;
		double wz = 0;
		wx /= CZ.scale;
		wy /= CZ.scale;
		int x = (int)(wx);
		int y = (int)(wy);	
		int z = (int)wz;
		Vertex markX = new Vertex(x,y,z);
		
		
		Vertex markX_1 = new Vertex(0,0,0); //그리드
		Vertex markX_2 = new Vertex(0,0,0); //부재
		
		if( CZ.GlidDisp == 0 ) { //그리드 선택안할때.
			markX_1.x = markX.x;
			markX_1.y = markX.y;
			markX_1.z = markX.z;
					
		} else {
			markX_1 = Proc_CAD_GlidSelect(p);
		}
		
		double x1,x2,y1,y2;
		x1 = p.getX() - 5 ;
		x2 = p.getX() + 5 ;
		
		y1 = p.getY() - 5 ;
		y2 = p.getY() + 5 ;
		
		
			
		int flg_find = 0;
		int k = array_pplp.size();
		for(int i = 0 ; i < k; i++) { //부재선택
			PPLP pplp = (PPLP)array_pplp.get(i); 
			if( pplp.btype < 4 || pplp.btype ==800 || pplp.btype ==900) {
				continue;
			}
			Point ansXY_pp =  PPLP.CompScreen(pplp.pp_rx,pplp.pp_ry,pplp.pp_rz,CZ);
			
			if( ansXY_pp.x > x1 ) {
			} else {
				continue;
			}
			if( ansXY_pp.x < x2 ) {
			} else {
				continue;
			}
			
			if( ansXY_pp.y > y1 ) {
			} else {
				continue;
			}
			if( ansXY_pp.y < y2 ) {
			} else {
				continue;
			}
			
			flg_find = 1;
			markX_2.x = pplp.pp_x; //선택한 부재 좌표
			markX_2.y = pplp.pp_y;
			markX_2.z = pplp.pp_z;
			break;
		}
		
		if( flg_find == 0) { //부재 안잠겼으면 그리드 좌표.
			markX.x = markX_1.x;
			markX.y = markX_1.y;
			markX.z = markX_1.z;
		} else {
			//부재와 그리드가 같이 겹쳤을때는 가까운것을 우선으로 한다.
			
			double sa_x_1 = Math.abs(markX_1.x - markX.x);
			double sa_y_1 = Math.abs(markX_1.y - markX.y);
			double sa_z_1 = Math.abs(markX_1.z - markX.z);
			
			double sa_x_2 = Math.abs(markX_2.x - markX.x);
			double sa_y_2 = Math.abs(markX_2.y - markX.y);
			double sa_z_2 = Math.abs(markX_2.z - markX.z);
			
			
			if( sa_x_1 <= sa_x_2 && sa_y_1 <= sa_y_2 && sa_z_1 <= sa_z_2 ) {
				markX.x = markX_1.x;
				markX.y = markX_1.y;
				markX.z = markX_1.z;
			} else {
				markX.x = markX_2.x;
				markX.y = markX_2.y;
				markX.z = markX_2.z;
			}
		}
		
		return markX ;
	}
	/**
	 * Plain screen-to-world conversion with truncation and z 0, without snapping.
	 */
	Vertex ComputeRealVertex(Point p) {
		double wx = p.getX()  - CZ.center.x;
		double wy = CZ.center.y - p.getY()  ;
		double wz = 0;
		wx /= CZ.scale;
		wy /= CZ.scale;
		int x = (int)(wx);
		int y = (int)(wy);	
		int z = (int)wz;
		Vertex markX = new Vertex(x,y,z);
		return markX ;
	}
	

		
	/**
	 * Adds the input increments to the PP and LP X and Y of every grouped part; Z is unchanged.
	 * The first input column goes to aY and the second to aX.
	 */
	void Proc_CAD_Group_Move() {
		ArrayList array_id = new ArrayList();
		ArrayList array_sql = new ArrayList();
		AccessSQL AccessSQL0 = new AccessSQL();
		
		//Step1. 입력값 테이불에서 이동량을 구함.
		String[] clist2 = AccessSQL0.Get1Row(TableName.jsysCAD_ValueInput, 
			"select [\u5897\u5206Y], [\u5897\u5206X] from " + TableName.jsysCAD_ValueInput + " " );
		
		if( clist2.length == 0 ) {
			System.out.println("Logic Error:");
			return ;
		}
		double aY,aX;

		aY = Double.parseDouble(clist2[0]);
		aX = Double.parseDouble(clist2[1]);
		
		//Step2. [부국ID]테이불에서 선택된 부재ID를 구함.
		String sql = "select [\u90e8\u54c1ID] from "+ TableName.jsysCAD_GroupID +  ";" ;
		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql , 0 );
		Enumeration em = tb.oVector.elements();
		while( em.hasMoreElements() ) {
			String[] S1 = (String[])em.nextElement();
			array_id.add(S1[0]);
		}
		tb = null;
		
		//Step3. 1Row씩 부재ID에서 좌표값(표준Only) 변수에 취득하고, 증분값을 가산한다.
		int m = array_id.size();
		if( m > 0 ) {
		} else {
			return;
		}
		for( int i = 0 ; i < m ; i ++ ) {
			String pID = (String)array_id.get(i);
			String sql2 = "select PP_X,PP_Y,PP_Z, LP_X,LP_Y,LP_Z from " + 
				TableName.STAF2OUT_XYZ + " where [ID]=" +pID;
			double pp_x = 0;
			double lp_x = 0;
			double pp_y = 0;
			double lp_y = 0;
			double pp_z,lp_z;
			CDbTable tb2 = new CDbTable(TableName.STAF2OUT_XYZ, sql2 , 0 );
			em = tb2.oVector.elements();
			while( em.hasMoreElements() ) {
				String[] S1 = (String[])em.nextElement();
				pp_x = Double.parseDouble(S1[0]);
				pp_y = Double.parseDouble(S1[1]);
				pp_z = Double.parseDouble(S1[2]);
				lp_x = Double.parseDouble(S1[3]);
				lp_y = Double.parseDouble(S1[4]);
				lp_z = Double.parseDouble(S1[5]);
		 	}
			tb2 = null;
			
			pp_x = pp_x + aX; 
			lp_x = lp_x + aX; 
			pp_y = pp_y + aY; 
			lp_y = lp_y + aY;
			String wk="";
			//Step3. 1Row씩 update
			wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET PP_X="+pp_x+", PP_Y="+
				pp_y+", LP_X="+lp_x+", LP_Y="+lp_y+" where [ID] = "+pID+" ;";
			array_sql.add(wk);
		}
		int m2 = array_sql.size();
		if( m2 > 0 ) {
		} else {
			return;
		}
		String[] Ans8 = new String[m2];
		for (int i = 0 ; i < m2; i++) {
			Ans8[i] = (String)array_sql.get(i); 
		}
		AccessSQL0.Update(Ans8) ;
	}
	
	/**
	 * Adds the rotation increments to the three rotation columns, writing only the axes whose
	 * increment is not 0. A grouped part with no row ends the method before any update runs.
	 */
	void Proc_CAD_Group_Kaiten() {
		ArrayList array_id = new ArrayList();
		ArrayList array_sql = new ArrayList();
		AccessSQL AccessSQL0 = new AccessSQL();
		
		//Step1. 회전 증분값을 입력값 테이불에서 구한다.
		String[] clist2 = AccessSQL0.Get1Row(TableName.jsysCAD_ValueInput, 
				"select [\u5897\u5206\u56de\u8ee2X], [\u5897\u5206\u56de\u8ee2Y], [\u5897\u5206\u56de\u8ee2Z] from " 
				+ TableName.jsysCAD_ValueInput + " " );
		if( clist2.length == 0 ) {
			System.out.println("Logic Error:");
			return ;
		}
		double aX,aY,aZ;

		aX = Double.parseDouble(clist2[0]);
		aY = Double.parseDouble(clist2[1]);
		aZ = Double.parseDouble(clist2[2]);
		
		//Step2. [부국ID]테이불에서 선택된 부재ID를 구함.
		String sql = "select [\u90e8\u54c1ID] from "+ TableName.jsysCAD_GroupID +  ";" ;
		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql , 0 );
		Enumeration em = tb.oVector.elements();
		while( em.hasMoreElements() ) {
			String[] S1 = (String[])em.nextElement();
			array_id.add(S1[0]);
		}
		tb = null;
		
		//Step3. 1Row씩 [회전X],[회전Y],[회전Z]에서 좌표값(표준Only) 변수에 취득하고, 증분값을 가산한다.
		int m = array_id.size();
		if( m > 0 ) {
		} else {
			return;
		}
		for( int i = 0 ; i < m ; i ++ ) {
			String pID = (String)array_id.get(i);
			String sql2 = "select [\u56de\u8ee2X], [\u56de\u8ee2Y], [\u56de\u8ee2Z] from " + 
				TableName.STAF2OUT_XYZ + " where [ID]=" +pID;
			String[] clist3 = AccessSQL0.Get1Row(TableName.STAF2OUT_XYZ, sql2 );
			if( clist3.length == 0 ) {
				System.out.println("Logic Error:");
				return ;
			}

			double dX,dY,dZ;
			dX = Double.parseDouble(clist3[0]);
			dY = Double.parseDouble(clist3[1]);
			dZ = Double.parseDouble(clist3[2]);
			double wX,wY,wZ;
			if( aX != 0 ) {
				wX = dX + aX;
				String wk="";
				//Step3. 1Row씩 부재정보 갱신
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET [\u56de\u8ee2X]="+wX+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}
			
			if( aY != 0 ) {
				wY = dY + aY;
				String wk="";
				//Step3. 1Row씩 부재정보 갱신
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET [\u56de\u8ee2Y]="+wY+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}
			
			if( aZ != 0 ) {
				wZ = dZ + aZ;
				String wk="";
				//Step3. 1Row씩 부재정보 갱신
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET [\u56de\u8ee2Z]="+wZ+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}			
		}
		int m2 = array_sql.size();
		if( m2 > 0 ) {
		} else {
			return;
		}
		String[] Ans8 = new String[m2];
		for (int i = 0 ; i < m2; i++) {
			Ans8[i] = (String)array_sql.get(i); 
			System.out.println("Proc_CAD_Group_Kaiten.debug:"+ Ans8[i]);
		}
		AccessSQL0.Update(Ans8) ;
	}
	
	/**
	 * Sets L, H and W to the entered values, not increments; 0 means leave that size unchanged.
	 */
	void Proc_CAD_Group_Update_h() {
		String wk = "" ;
		ArrayList array_id = new ArrayList();
		ArrayList array_sql = new ArrayList();
		AccessSQL AccessSQL0 = new AccessSQL();
		
		String[] clist2 = AccessSQL0.Get1Row(TableName.jsysCAD_ValueInput, 
				"select [L], [H], [W] from " + TableName.jsysCAD_ValueInput + " ; " );
			
			if( clist2.length == 0 ) {
				System.out.println("Logic Error:");
				return ;
			}
			double aL;
			double aH;
			double aW;
			aL = Double.parseDouble(clist2[0]);
			aH = Double.parseDouble(clist2[1]);
			aW = Double.parseDouble(clist2[2]);

			//Step2. 입력값으로 [부국ID]테이불에서 선택된 부재ID 일괄갱신.
			
		String sql = "select [\u90e8\u54c1ID] from "+ TableName.jsysCAD_GroupID +  "  ;" ;
		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql , 0 );
		Enumeration em = tb.oVector.elements();
		while( em.hasMoreElements() ) {
			String[] S1 = (String[])em.nextElement();
			array_id.add(S1[0]);
		}
		tb = null;
		
		//Step3. 1Row씩 부재정보 갱신
		int m = array_id.size();
		if( m > 0 ) {
		} else {
			return;
		}
		for( int i = 0 ; i < m ; i ++ ) {
			String pID = (String)array_id.get(i);
			if( aL != 0 ) {
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET L="+aL+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}
			if( aH != 0 ) {
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET H="+aH+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}
			if( aW != 0 ) {
				wk = "UPDATE "+TableName.STAF2OUT_XYZ+" SET W="+aW+" where [ID] = "+pID+" ;";
				array_sql.add(wk);
			}
		}
		int m2 = array_sql.size();
		if( m2 > 0 ) {
		} else {
			return ;
		}
		String[] Ans8 = new String[m2];
		for (int i = 0 ; i < m2; i++) {
			Ans8[i] = (String)array_sql.get(i); 
		}
		AccessSQL0.Update(Ans8) ;
		AccessSQL0 = null;
	}
	
	/**
	 * Both names are required: either one empty returns -1, which the caller shows as cancelled.
	 * Quotes are doubled and every grouped part gets both names.
	 */
	int Proc_CAD_Group_Update_bhname() {
		//Step1. 부재명 그룹정보. 부재명,부품명
		String Bzname = "" ;
		String Bhname = "" ;
		String st2 = "";
		ArrayList array_sql = new ArrayList();
		AccessSQL AccessSQL0 = new AccessSQL();
		
		String[] clist2 = AccessSQL0.Get1Row(TableName.jsysCAD_ValueInput, 
				"select [\u90e8\u6750\u540d\u79f0],[\u90e8\u54c1\u540d\u79f0] from " + TableName.jsysCAD_ValueInput + " " );
			
			if( clist2.length == 0 ) {
				System.out.println("Logic Error:");
				return -1;
			}
			
			//Step2. 입력값으로 [부국ID]테이불에서 선택된 부재ID 일괄갱신.
			
			Bzname = clist2[0];
			Bhname = clist2[1];
			if( Bzname.equals("") ) {
				return -1;
			}
			if( Bhname.equals("") ) {
				return -1;
			}
	
			
		String sql = "select [\u90e8\u54c1ID] from "+ TableName.jsysCAD_GroupID +  "  " ;
		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql , 0 );
		Enumeration em = tb.oVector.elements();
		while( em.hasMoreElements() ) {
			String[] S1 = (String[])em.nextElement();
			st2 = "update "+TableName.STAF2OUT_XYZ+" set [\u90e8\u6750\u540d\u79f0]='"+Bzname.replace("'", "''")+"', ["+
				"\u90e8\u54c1\u540d\u79f0]='"+Bhname.replace("'", "''")+"' where [ID]="+S1[0]+" ";
			array_sql.add(st2);
		}
		tb = null;
		
		//Step3. 1Row씩 부재정보 갱신
		int m2 = array_sql.size();
		if( m2 > 0 ) {
		} else {
			return 0;
		}
		String[] Ans8 = new String[m2];
		for (int i = 0 ; i < m2; i++) {
			Ans8[i] = (String)array_sql.get(i); 
		}
		AccessSQL0.Update(Ans8) ;
		return 0;
	}
	
	/**
	 * Inserts the text from the input table as a type 702 part at CADmode_v; empty text does
	 * nothing.
	 */
	void xProc_CAD_AddText() {
		GuideMsg.setText("");
		CADmode = 0; 
		ModeMsg.setText("");
		
		AccessSQL AccessSQL0 = new AccessSQL();
		//Step1. 입력값 테이불에서 텍스트를 구함.
		String[] clist2 = AccessSQL0.Get1Row(TableName.jsysCAD_ValueInput, 
			"select [\u30c6\u30ad\u30b9\u30c8] from " + TableName.jsysCAD_ValueInput + " ; " );
		
		if( clist2.length == 0 ) {
			System.out.println("Logic Error:");
			return ;
		}
		String aText = clist2[0];
		if( aText.equals("")  ) {
			return;
		}
		
		String[] Ans1 = new String[1];
		int RID = this.Proc_CAD_GetSakuban("CAD\u56f3\u5f62\u30c7\u30fc\u30bf");
		
		String[] ColName = new String[] { "[\u5c64]","PP_X","PP_Y", //0~2
			"PP_Z", "[\u90e8\u54c1\u30bf\u30a4\u30d7]", "[\u90e8\u6750\u540d\u79f0]", "[\u90e8\u54c1\u540d\u79f0]","[\u30e9\u30a4\u30f3\u756a\u53f7]","[RID]" }; //3~8
		String[] Value = new String[ColName.length];
		Value[0] = "1";
		Value[1] = UComm.EditNumeric0(CADmode_v.x);
		Value[2] = UComm.EditNumeric0(CADmode_v.y);
		Value[3] = UComm.EditNumeric0(CADmode_v.z);
		Value[4] = "702"; //문자열
		Value[5] = "\u6587\u5b57\u5217";
		Value[6] = aText;
		Value[7] = "0";
		Value[8] = UComm.EditNumeric0(RID);
		
		Ans1[0] = AccessSQL0.MakeInsertStm1(TableName.STAF2OUT_XYZ, Value, ColName);
		System.out.println("Proc_CAD_AddText:debug:" + Ans1[0] );
		AccessSQL0.Update(Ans1);
		AccessSQL0 = null;

		//Undo작업 로그 추가.
		Proc_CAD_UndoLog(RID,"INSERT");
			
		Proc_CAD_AddZoomRID(RID);
		setData();
		this.repaint();
		
	}
	
	/**
	 * Writes the same kind of text row as xProc_CAD_AddText but at x, y, with sikibetu and FontNo
	 * also stored; z still comes from CADmode_v.
	 */
	void Debug_AddText(String aText,int x, int y,
			String FontNo,String sikibetu) {
		AccessSQL AccessSQL0 = new AccessSQL();
		
		String[] Ans1 = new String[1];
		int RID = this.Proc_CAD_GetSakuban("CAD\u56f3\u5f62\u30c7\u30fc\u30bf");
		
		String[] ColName = new String[] { "[\u5c64]","PP_X","PP_Y", //0~2
			"PP_Z", "[\u90e8\u54c1\u30bf\u30a4\u30d7]", "[\u90e8\u6750\u540d\u79f0]", "[\u90e8\u54c1\u540d\u79f0]","[\u305d\u306e\u4ed6\u5024]","[\u30d5\u30a9\u30f3\u30c8\u756a\u53f7]","[RID]" }; //3~9
		String[] Value = new String[ColName.length];
		Value[0] = "1";
		Value[1] = UComm.EditNumeric0(x);
		Value[2] = UComm.EditNumeric0(y);
		Value[3] = UComm.EditNumeric0(CADmode_v.z);
		Value[4] = "702"; //문자열
		Value[5] = "\u6587\u5b57\u5217";
		Value[6] = aText;
		Value[7] = sikibetu;
		Value[8] = FontNo;
		
		Value[9] = UComm.EditNumeric0(RID);
		
		Ans1[0] = AccessSQL0.MakeInsertStm1(TableName.STAF2OUT_XYZ, Value, ColName);
		System.out.println("Proc_CAD_AddText:debug:" + Ans1[0] );
		AccessSQL0.Update(Ans1);
		AccessSQL0 = null;

		//Undo작업 로그 추가.
		Proc_CAD_UndoLog(RID,"INSERT");
			
		Proc_CAD_AddZoomRID(RID);
		
	}

	
	/**
	 * Writes a header row with a new LOGID from the "LOGID" counter, the action name and the date.
	 * It then copies the current row with this RID into the SQL log table. The row must exist when
	 * this runs, which is why deletes log before and inserts after. naiyou is placed in the SQL
	 * literal as given; every caller here passes a fixed word such as INSERT or DELETE.
	 */
	void Proc_CAD_UndoLog(int pRID,String naiyou) {
		//Step1. 1차작업 -로그기본 테이불에 Insert
		int logno = this.Proc_CAD_GetSakuban("LOGID"); 
		String wtoday = UComm.uGetDateString2();
		String[] Ans8 = new String[1]; 
		AccessSQL AccessSQL0 = new AccessSQL();
		
		Ans8[0] = "insert into " + TableName.jsysCAD_UNDO + " ( LOGID,[\u5185\u5bb9],[\u66f4\u65b0\u65e5] )"
			+ " values ( " + logno
			+ ", '" + naiyou +"',"
			+ " '" + wtoday + "' ) ;";
		AccessSQL0.Update(Ans8);
		AccessSQL0 = null ;
		
		//Step2. 2차작업 SQL本体로그 테이불에 DB복사.
		 AccessSQL0 = new AccessSQL();
		
		String pFromTable = TableName.STAF2OUT_XYZ;
		String pToTable = TableName.jsysCAD_SQLLOG;
		
		String pSQL = "select * from " + pFromTable + " where [RID]=" + pRID + " ;";		
		
		//from Table Get 1Row
		String[] FValue = AccessSQL0.Get1Row(pFromTable, pSQL);
		
		 CDbTable tb = new CDbTable(pFromTable, pSQL , 0 );
		int i = 0 ;
		for( i = 0 ; i < tb.ColName.length ; i ++ ) {
			if( tb.ColName[i].equals("LOGID")) {
				FValue[i] = UComm.EditNumeric( logno );
			}
		}
		//build SQL
		Ans8[0] = AccessSQL0.MakeInsertStm(pToTable, pSQL, FValue);
		AccessSQL0.Update(Ans8);
		tb = null ;
	}




	/**
	 * Only arg2 "delete" is handled: the newest DELETE entry, by highest ID, is found and its
	 * logged row is inserted back into the drawing table. The screen is not refreshed here.
	 */
	void Proc_CAD_Undo(String s){
		String Arg2 = uf.getArg2(s);
		String logid = "";

		if(Arg2.equals("delete")){
			String wtbl = TableName.jsysCAD_UNDO;
			AccessSQL AccessSQL0 = new AccessSQL();
			String pSQL  =  "select [LOGID] from " + wtbl
	                   + " where [内容]='DELETE' order by ID DESC ;" ;
			String [] FValue = AccessSQL0.Get1Row(wtbl,pSQL);
			if(FValue.length == 0){
				Container pane = this.getContentPane();
				UComm.uErrMsg("ログデータが見つかりません。",pane);
			}else{
				logid = FValue[0];

				String pFromTable = TableName.STAF2OUT_XYZ;
				String pToTable = TableName.jsysCAD_SQLLOG;
				String pSQL2  =  "select * from " + pToTable
                   			   + " where [LOGID]=" + logid + " ;" ;
				String [] FValue2 = AccessSQL0.Get1Row(pToTable,pSQL2);
				String [] Ans8 = new String[1];
				Ans8[0] = AccessSQL0.MakeInsertStm(pFromTable,pSQL2,FValue2);
				AccessSQL0.Update(Ans8);

			}
		}
	}

	/**
	 * Counts the rows of type 800 (bantuke) or 900 (glid). 0 shows a message, 1 goes straight on,
	 * and several go through a selection dialog.
	 */
	void Proc_CAD_UpdateGlid(String Proc, String s,  Container pane) {
		int btype;
		String sql, S1[];

		String Arg1 = uf.getArg1(s);
		String Arg3 = uf.getArg3(s);

		AccessSQL AccessSQL0 = new AccessSQL();
		btype = 0;
		if (Arg3.equals("bantuke")) btype = 800;
		if (Arg3.equals("glid"))    btype = 900;
		sql = "select [ID] from " +  TableName.STAF2OUT_XYZ
		    + " WHERE [部品タイプ] = " + btype
		    + " ;";
		int rcnt =	AccessSQL0.GetRowCntBySQL(sql);

		if (rcnt == 0) {
			GuideMsg.setText("該当データがありません。");
		} else if (rcnt == 1) {
			S1 = AccessSQL0.Get1Row(TableName.STAF2OUT_XYZ, sql);
			Prog_CAD_UpdateGlid_Sub(S1[0], Proc, s,   pane,  Arg1, btype);
		} else {
			Proc_CAD_UpdateGlid_RecordSelect(Proc, s, pane, Arg1 , btype);
		}
		AccessSQL0 = null;
	}

	/**
	 * Fills the selection table with every row of the type, shows the Fcad_Select dialog, then
	 * acts on the first row left in the table.
	 */
	void Proc_CAD_UpdateGlid_RecordSelect(String Proc, String s, Container pane, String Arg1, int btype ) {
		int id;
		double pp_x, pp_y, pp_z, lp_x, lp_y, lp_z, W, H, L;
		String sql, sql2, bzname, bhname;
		String[] S1;

		bzname = "";
		bhname = "";
		ArrayList array_sql = new ArrayList();
		sql = "DELETE FROM " + TableName.jsysCAD_SelectID + " ;";
		array_sql.add(sql);

		AccessSQL AccessSQL0 = new AccessSQL();

		sql = "select [部品タイプ],[ID],[部材名称],[部品名称],PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, " +
		      "W,H,L from " + TableName.STAF2OUT_XYZ +
		      " WHERE [部品タイプ] = " + btype + " ;";

		CDbTable tb = new CDbTable(TableName.STAF2OUT_XYZ, sql,0);      /* record set */
		for(Enumeration em = tb.oVector.elements();em.hasMoreElements();){
			String [] S3 = (String [])em.nextElement();
			S1 = S3;
			id  = Integer.parseInt(S1[1]); bzname = S1[2]; bhname = S1[3];
			if(bzname.equals("")) bzname = "-";
			if(bhname.equals("")) bhname = "-";
			// quotes in names would break the INSERT literal
			bzname = bzname.replace("'", "''");
			bhname = bhname.replace("'", "''");
			pp_x = Double.parseDouble(S1[4]);
			pp_y = Double.parseDouble(S1[5]);
			pp_z = Double.parseDouble(S1[6]);
			lp_x = Double.parseDouble(S1[7]);
			lp_y = Double.parseDouble(S1[8]);
			lp_z = Double.parseDouble(S1[9]);
			W = Double.parseDouble(S1[10]);
			H = Double.parseDouble(S1[11]);
			L = Double.parseDouble(S1[12]);

			sql2 = "INSERT INTO " + TableName.jsysCAD_SelectID +
				  " ( [部品タイプ],[部品ID],[部材名称],[部品名称],PP_X, PP_Y, PP_Z, LP_X, LP_Y, LP_Z, W,H,L )" +
	              " VALUES ( " + btype  + ", " + id + ", '" + bzname+ "', '" + bhname + "', " +
	              pp_x + ", " + pp_y + ", " + pp_z  +  ", " +  lp_x + ", " + lp_y + ", " + lp_z  +  ", " + W + ", " + H + ", " + L + " );";

			array_sql.add(sql2);
		}
		tb = null;

		int m2 = array_sql.size();
		String [] Ans8 = new String[m2 ];

		for(int i = 0; i < m2 ; i++){
			Ans8[i] = (String)array_sql.get(i);
		}
		AccessSQL0.Update(Ans8);
		AccessSQL0 =null;

		Param prm = new Param();
		new Dialog_input("Fcad_Select", this, prm);

		AccessSQL AccessSQL1 = new AccessSQL();
		sql ="select [部品ID] from " + TableName.jsysCAD_SelectID + " ; ";
		S1 = AccessSQL1.Get1Row(TableName.jsysCAD_SelectID, sql);
		AccessSQL1 = null;

		if (S1 != null && S1.length > 0) {
			Prog_CAD_UpdateGlid_Sub( S1[0], Proc, s,   pane,  Arg1,  btype);
		}

	}//end Proc_CAD_UpdateGlid_RecordSelect

	/**
	 * update_glid opens the form on that row and rebuilds; delete_buhin0 deletes the row; other
	 * keys do nothing.
	 */
	void Prog_CAD_UpdateGlid_Sub(String ID, String Proc,  String s, Container pane, String Arg1, int btype) {
		if (Proc.equals("update_glid")){
			uf.setJyouken(Arg1, "ID = " + ID);

			Param prm = new Param();
			uf.proc0(s, pane, this, prm);
			GuideMsg.setText("");
			CADmode = 0;
			ModeMsg.setText("");
			setData();
			repaint();
			return;
		} else if (Proc.equals("delete_buhin0")){
			Proc_CAD_DeleteByID(Integer.parseInt(ID));
			return;
		}

	}

	/**
	 * Queues two deletes per grouped part: its own row, and the rows keyed to its RID taken from
	 * the current list. No undo log is written.
	 */
	void Proc_CAD_Group_Delete() {
//STAF2OUTからグループIDのリストに記載されているIDの行を消し、その行を発生元とする行も消す。

		String rid;

		ArrayList array_sql = new ArrayList();
		String wk;

		AccessSQL AccessSQL0 = new AccessSQL();

		String sql = "select [部品ID] from " + TableName.jsysCAD_GroupID + " ;";

		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql,0);      /* record set */
		for(Enumeration em = tb.oVector.elements();em.hasMoreElements();){
			String[] S1 = (String[])em.nextElement();
			wk = "DELETE FROM " + TableName.STAF2OUT_XYZ + " WHERE [ID]=" + S1[0] + " ;";
			array_sql.add(wk);
			rid = Proc_CAD_GetRid( S1[0] );
			wk = "DELETE FROM " + TableName.STAF2OUT_XYZ + " WHERE [発生元ID]=" + rid + " ;";
			array_sql.add(wk);
		}
		tb = null;

		int m2 = array_sql.size();
		String[] Ans8;
		if(m2 > 0){
			Ans8 = new String[m2];
			for(int i = 0; i < m2 ; i++){
				Ans8[i] = (String)array_sql.get(i);
			}
			AccessSQL0.Update(Ans8);
		}
	}//end Proc_CAD_Group_Delete

	/**
	 * Rebuilds the summary table from the rows under the current display filter whose type is
	 * below 700, grouped by layer, type, names and size, with each group counted. With an empty
	 * filter the condition becomes " where [部品タイプ] < 700"; otherwise it is joined with " and".
	 * Values go into the summary columns by name, and unmatched columns stay "".
	 */
	void Proc_CAD_Syuukei() {
		String wTbl, wk;
		String Value[];

		Value = null;

		ArrayList array_sql = new ArrayList();

		wk = "";

		wTbl = TableName.jsysCAD_集計;
		AccessSQL AccessSQL0 = new AccessSQL();
		CDbTable to = new CDbTable( wTbl, "select * from " +  wTbl ,0);
		Value = new String[to.ColNum];
		for(int i = 0; i < Value.length ; i++){//この配列にデータをセットする。
			Value[i] = "";
		}

		// 集計をクリアする
		array_sql.add( "delete from " + wTbl + " ;");

		String wwhere = PPLP.CADGet_setDataJyouken(CZ);
        wwhere = wwhere + (wwhere.trim().equals("") ? " where" : " and") + " [部品タイプ] < 700 " ;
		String sql = "select [層],[部品タイプ],[部材名称],[部品名称],W,H,L,COUNT(*)  from " + TableName.STAF2OUT_XYZ
 			+ wwhere
		    + " group by [層],[部品タイプ],[部材名称],[部品名称],L, W,H ;";


		CDbTable tb = new CDbTable(TableName.jsysCAD_GroupID, sql,0);      /* record set */
		for(Enumeration em = tb.oVector.elements();em.hasMoreElements();){
			String[] S1 = (String[])em.nextElement();
				for (int i=0; i<to.ColName.length; i++){
					if(to.ColName[i].equals("層")) Value[i] = S1[0];
					if(to.ColName[i].equals("部品タイプ")) Value[i] = S1[1];
					if(to.ColName[i].equals("部材名称")) Value[i] = S1[2];
					if(to.ColName[i].equals("部品名称")) Value[i] = S1[3];
					if(to.ColName[i].equals("W")) Value[i] = S1[4];
					if(to.ColName[i].equals("H")) Value[i] = S1[5];
					if(to.ColName[i].equals("L")) Value[i] = S1[6];
					if(to.ColName[i].equals("個数")) Value[i] = S1[7];
				}
				wk = AccessSQL0.MakeInsertStm2 (wTbl, Value, to.ColName, to.ColAtt, to.KeyName);//ﾚｺｰﾄﾞのINSERT文を作成
				array_sql.add(wk);
		}
		tb = null; to = null;

		int m2 = array_sql.size();
		String[] Ans8;
		if(m2 > 0){
			Ans8 = new String[m2];
			for(int i = 0; i < m2 ; i++){
				Ans8[i] = (String)array_sql.get(i);
			}
			AccessSQL0.Update(Ans8);
		}
	}//end Proc_CAD_Syuukei



	/**
	 * Clearing uf tells actionPerformed that the window has closed.
	 */
	void Proc_CAD_dispose(){
		uf = null;
		dispose();
	}//end Proc_CAD_dispose






// -------------------------------------------------------------------------------------
//  共通のメソッド
// -------------------------------------------------------------------------------------

	void MakeHyou(ActionListener aL, JPanel JPN1, String pTbl){
		// Builds the list grid for pTbl from CUFrame's column definitions: a renderer per column
		// type and alignment, checkbox editing, multi-row or single-row selection, widths from the
		// definition, and a scroll pane at the defined position.
		int i;
		int i3;
		uf.gTable   = pTbl;
		uf.setHensuuHyouDef(uf.scW, uf.scH + 40);

		uf.Proc_INPUT_MakeHyouDefByDb();

		TableModel1 = new newModel(this, rowData, uf.gHyou_ColName, uf.gHyou_ColEdit);//テーブルデータの表示
		table = new JTable(TableModel1);
		if (uf.Hyoupos_ColAutoSize.equals("N")) {
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);		//横スクロールバーを出すために必要
		}

		JTableHeader tableHeader = table.getTableHeader();	    //テーブルの項目名を表示する部分
		tableHeader.setFont(new Font("Helvetica", Font.PLAIN, 12));	//表の項目行のフォント

		table.setRowHeight(20);							//行の高さ
		TableColumnModel columnModel
				= (DefaultTableColumnModel)table.getColumnModel();

		for(i = 0; i < uf.gHyou_ColName.length; i++){
			//文字寄せ
			TableColumn column0 = columnModel.getColumn(i);
			if (uf.gHyou_ColEdit[i].equals("checkbox")) {	//チェックボックス
				column0.setCellRenderer(new CellRenderer_CheckBox());
				column0.setCellEditor(new CellEditor_JCheckBox());
			} else if (uf.gHyou_ColAtt[i].equals("java.sql.Timestamp")) {	//Date型の場合
				column0.setCellRenderer(new CellRenderer_Label_Date("yy/mm/dd"));
			} else if (uf.gHyou_ColAtt[i].equals("java.math.BigDecimal")) {//Number型
				column0.setCellRenderer(new CellRenderer_Label_Number("RIGHT", 0, uf.gHyou_ColEdit[i]));
			} else if (uf.gHyou_ColAtt[i].equals("java.lang.Integer")||	uf.gHyou_ColAtt[i].equals("java.lang.Short")||uf.gHyou_ColAtt[i].equals("java.lang.Float")) {//Number型
 				if(uf.gHyou_ColAlg[i].equals("")){
					column0.setCellRenderer(new CellRenderer_Label_Number("RIGHT", 0, uf.gHyou_ColEdit[i]));
	 			}else{
					column0.setCellRenderer(new CellRenderer_Label_Number(uf.gHyou_ColAlg[i], 0, uf.gHyou_ColEdit[i]));
	 			}
			} else {
				//文字寄せ（値表示関連） LEFT,RIGHT,CENTER
	 			if(uf.gHyou_ColAlg[i].equals("")){
					column0.setCellRenderer(new CellRenderer_Label("LEFT"));
	 			}else{
					column0.setCellRenderer(new CellRenderer_Label(uf.gHyou_ColAlg[i]));
	 			}

			}

 		}


		//行選択
		table.setRowSelectionAllowed(true);
		if (uf.gSelectionModel.equals("M")) {
			table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);  	//一括 変更・削除
		} else {
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);  //単一
		}

		table.getSelectionModel().addListSelectionListener(
			new ListSelectionListener(){
				// With exactly one row selected, its values go to the single-record form through
				// TanpyouSet; with several, only the selected row indexes are stored.
				public void valueChanged(ListSelectionEvent e) {
					// Skip intermediate events and those fired while the table is being filled
					if (e.getValueIsAdjusting()) return;
					if (uf.gDisplay_start == 1)  return;
					int sc = table.getSelectedRowCount(  );
					if(sc > 0){
						int n = TableModel1.getRowCount();

						uf.SelectedRow = new int [sc];
						uf.SelectedRow_cnt = sc;

						int cnt = 0;
						for(int i3 = 0; i3 < n ; i3++){
							if(table.isRowSelected(i3)){
								String Value = (String)TableModel1.getValueAt(i3,0);
								CLog.WriteLog("SelectedRow :" +i3 +"="+ Value);
								uf.SelectedRow[cnt] = i3 ;
								cnt++;
							}
						}
						if(cnt == 1){
							uf.TanpyouSet( TableModel1, uf.gHyou_itemcnt,  uf.SelectedRow[0] , uf.gHyou_ColName);
						}
 					}
 				}
			}
		);
		for(i = 0; i < uf.gHyou_ColName.length; i++){
			i3 = Integer.parseInt(uf.gHyou_ColW[i]);
			table.getColumnModel().getColumn(i).setPreferredWidth(i3);
		}
		int sw = this.getSize().width - 40;

		scrPane = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrPane.getViewport().setView(table);
		scrPane.setPreferredSize(new Dimension(sw, 100));

		JPN1.add(scrPane);
		scrPane.setBounds(uf.Hyoupos_X,uf.Hyoupos_Y,uf.Hyoupos_W,uf.Hyoupos_H);

	}  //end MakeHyou




	/**
	 * Only columns whose edit type is "checkbox" can be edited.
	 */
	static class newModel extends DefaultTableModel{
		String [] nColEdit;
		public newModel(FCad cad, Object[][] data , Object[] columns, String[] ColEdit) {
			super(data , columns);
			nColEdit = ColEdit;
 	 	}
		public boolean isCellEditable(int row , int col) {
			if (nColEdit[col].equals("checkbox")) return true;
			return false;
		}
	}  //end newModel

 //----------------------------------------------------------------------
//	表示表
//----------------------------------------------------------------------
	int xProc_INPUT_Display( String pSortItem, String pWhere) {
		// Empties the grid, selects the defined columns with pWhere (or the current condition) and
		// pSortItem (or the default sort), and formats numeric columns with their DecimalFormat
		// pattern, e.g. "#,##0" turns 1234.6 into "1,235". gDisplay_start is 1 during the fill, so
		// the selection listener ignores those events. A sum row, formatted "0", is added when any
		// column asks for a sum.
		int rc,rc2,i,j;
		String sql, SUM[], V1;
		String sortitemname;
		//入出力データを表示する表
		String wWhere = "";
		StatMsg.setText("");
		if( uf.gHyou_itemcnt == 0) return(0);
		this.getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		uf.gDisplay_start = 1;

		if( pWhere.equals("") ){
			wWhere = uf.gJyoukenEx;
		} else {
			wWhere = pWhere;
		}

		sortitemname = "";
		if( pSortItem.equals("")  ){
			sortitemname = uf.GetSortKey();
		} else {
			sortitemname = pSortItem;
		}
		System.out.println("FSkeleton_input:Display:where=" + wWhere + ", sort=" + sortitemname );
		sql="";
		this.getContentPane();
		rc = TableModel1.getRowCount();
		// Removing row 0 rc times empties the model, since each removal shifts the remaining rows
		// up.
		for( i = 0; i < rc ; i++){
			 TableModel1.removeRow(0);
		}
		String WK = AccessSQL.BindStringbyComna(uf.gHyou_ColName);

		sql = "select " + WK + " from " + uf.gTable;
		if ((wWhere != null) && !wWhere.equals("") ) {
			sql = sql + " where " + wWhere;
		}
		if(sortitemname.equals("")){
			sql = sql + " " ;
		}else{
			sql = sql + " order by " + sortitemname + " ";
		}

		AccessSQL2.SelectIntoTableModel2(uf.gTable,sql,TableModel1);
		rc2 = TableModel1.getRowCount();
		uf.SelectedRow = new int [1];
		uf.SelectedRow[0] = -1;
		uf.SelectedRow_cnt = 1;

		//テーブルモデル補正
		if( rc2 > 0){
			for (i = 0; i < rc2 ; i++) {
				for(j = 0; j < uf.gHyou_itemcnt ; j++){
					if( ! uf.gHyou_ColAtt[j].equals("checkbox") ) {
						if( ! uf.gHyou_ColEdit[j].equals("")){  //表示設定がある場合
							if( ! uf.gHyou_ColAtt[j].equals("java.lang.String") ){
							    V1 =  (String)TableModel1.getValueAt(i, j);
							    if((! uf.gHyou_ColAtt[j].equals("java.sql.Timestamp")) && (! V1.equals(""))){  //if not date
									DecimalFormat exFormat1 =  new DecimalFormat( uf.gHyou_ColEdit[j] );
									V1 = exFormat1.format(  Double.parseDouble(V1) );
									TableModel1.setValueAt( (new StringBuffer()).append(V1).toString() , i, j);
								}
							}
						}
					}
				}
			}

			String[] rowData1 = new String[uf.gHyou_itemcnt];
			int cnt = 0;
			for (i = 0; i < uf.gHyou_itemcnt ; i++) {
				if( uf.gHyou_ColSUM[i].equals("")){
					rowData1[i] = "";
				}else{
					cnt++;
					sql = "select SUM(" + uf.gHyou_ColName[i] + ") from " + uf.gTable;
					if( ! wWhere.equals("")){
						sql = sql + " where " + wWhere;
					}
					SUM = AccessSQL2.Get1Row(uf.gTable, sql );
					if( SUM[0]==null ){
						rowData1[i] = "";
					}else{
						DecimalFormat exFormat1 =  new DecimalFormat( "0" );
						V1 = exFormat1.format(  Double.parseDouble(SUM[0]) );

						rowData1[i] = V1;
					}
				}
			} //end SUM individuar
			if(cnt > 0){
				TableModel1.addRow( rowData1 );
			}
		}
		uf.gDisplay_start = 0;

		Rectangle rec = uf.getScrollRowPos();
		table.scrollRectToVisible( rec );
		this.getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		StatMsg.setText( rc2 + " 件");
		return(rc2);
	} //end xProc_INPUT_Display
}
