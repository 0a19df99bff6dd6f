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

public class FCad extends JFrame implements ActionListener,TreeSelectionListener {


	ArrayList array_pplp;				// 追加・削除に備えて、プロセス値管理テーブルのクラスをリスト化する
	ArrayList array_renzokusen;
	ArrayList array_dispwork;
	CadGamenZokusei CZ;
	
	JPanel panel_button;
	JMenuBar menubar1;

	JTextField tX,tY,tZ;
	
	JLabel StatMsg;
	JLabel GuideMsg;
	JLabel ModeMsg;
	JLabel CurrentLayaMsg;
	JLabel ViewDirection;
	
	int proc_start = 0;
	
	double gScale;
	double KaitenR = 5.0;
	CUFrame uf;
	int CADmode;
	String CADmode_Action = "";
	String CADmode_Select_ID = "";		// PickPointする場合、選択したIDがここに格納される
	String CADmode_P1 = "";				// PickPointする場合、P1世番が格納される
	Vertex CADmode_v;
	String gDefID = "";
	
	CProcLog CLog;
	
	Point mouseClicked1;		// MouseEvent.mouseClicked
	Point mousePressed1;		// /MouseEvent.  mousePressed
	Point mouseDragged1;		// /MouseEvent.  mouseDragged
	Point mouseReleased1;		// /MouseEvent.  mouseReleased
	Point mouseDragged2_start;	// /MouseEvent.  mouseDragged
	Point mouseDragged2_end;	// /MouseEvent.  mouseDragged
	int mouseDragged2_h;		// /MouseEvent.  mouseDragged
	int mouseDragged2_w;		// /MouseEvent.  mouseDragged
	
	
	String gInFileName = "";	
	
	int DrawPos_y = 0;

	String gPrm3 = "";
	CEnv gEnv;
	private JTable table;
	DefaultTableModel TableModel1;
	JScrollPane scrPane;
	String[][] rowData;

	AccessSQL AccessSQL2;
  	
	CTableName TableName = new CTableName();


	public FCad(String pDefID,String pZoom ) {

		CZ = new CadGamenZokusei();

		CZ.CADTableInDB = TableName.STAF2OUT_XYZ;
		gDefID = pDefID;
		CADmode = 0;
		CADmode_v = new Vertex(0.0,0.0,0.0);
		CZ.gZoom = pZoom;
		mouseDragged2_start = new Point(0,0);
		mouseDragged2_end = new Point(0,0);
		
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		CZ.screen = getGraphicsConfiguration().getBounds();
		CZ.screen.height = CZ.screen.height - 25;
		
		setBounds(0, 0 , CZ.screen.width, CZ.screen.height);
		
		uf = new CUFrame(gDefID,CZ.screen);
		
		
		gPrm3 = uf.getPrm3();
		
		gEnv = new CEnv(gPrm3,"");
		
		CLog = new CProcLog("");
		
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

		setLocation(CZ.screen.x + (CZ.screen.width / 2) - (this.getSize().width / 2),
				CZ.screen.y + (CZ.screen.height / 2)	- (this.getSize().height / 2));//フレームの位置を設定する



		if (uf.gMenuSet.equals("Y")) {
			uf.gMenu_outfile_last = uf.GetHozonFile();
			menubar1 = uf.MakeMenuBarEx(this);
			setJMenuBar(menubar1);
			Menu_Hide();
		}


		CZ.sc_w = (CZ.screen.width  - CZ.gOffset_x) -20;	// 画面サイズ
		CZ.sc_h = (CZ.screen.height - CZ.gOffset_y);

		Font font12 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

		panel_button = new JPanel();
		panel_button.setLayout(null);

		addMouseListener(new myListener(this));	// マウスを使うので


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
		ModeMsg.setBounds(CZ.screen.width - 220, CZ.screen.height - 95, 200, MsgH);


		
		DrawPos_y = y + 30 + 10;

		if (uf.gMenuSet.equals("Y")) {
			DrawPos_y = DrawPos_y + 40;
			CZ.gOffset_y = DrawPos_y;
			CZ.sc_h = CZ.sc_h - 25;
		}
		
		
		getContentPane().add(panel_button);
		

		CZ.center = new Point((int)this.getSize().width / 2, (int)this.getSize().height / 2);

		array_pplp       = new ArrayList();		// プロセス値管理テーブルのリスト
		array_renzokusen = new ArrayList();		// 連続線描画テーブルのリスト
		array_dispwork   = new ArrayList();
		Proc_CAD_Group_Clear();

		IniFile sysgen_Ini;
		sysgen_Ini = new IniFile("sysgen.ini");
        sysgen_Ini.setString( "CAD", "outfile_cnt",  "0" );
        sysgen_Ini.flush();
		
        
        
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

		proc_start = 1;
		repaint();
	}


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



	public void valueChanged(TreeSelectionEvent e) {
		JTree tree = (JTree)e.getSource();
		TreePath treePath = tree.getSelectionPath();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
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
		

}
