/*
 * Builds a Swing window that pairs a fixed tree of document nodes with a generated JPEG, and
 * dispatches its buttons to screen changes, database updates, a yearly sum and a backup. The
 * constructor draws an initial image into OutFile and then builds the tree. Choosing a tree node
 * redraws that file with the node's label and calls repaint. actionPerformed maps each button's
 * process name to a ProcNo and runs that case. Several cases first write the period picked in the
 * year and month combo boxes into screen-definition rows through AccessSQL.Update, so those combo
 * boxes must exist.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * 印刷画面
 * 
 */
public class FPrint extends JFrame implements ActionListener, TreeSelectionListener {

  JTree tree;

  JLabel Imagelbl;

  /**
   * Path of the image that MakeJPG writes and that paint reads back. The constructor sets it
   * before the first MakeJPG call.
   */
  String OutFile = "";

  JTextField text2;

  DefaultTreeModel treeModel;

  JButton bt_[];

  JLabel StatMsg;

  /**
   * Created only by ComboBoxYYMM, and only when uf.gPrm1 is "yyyy" or "yyyymm". GetYYMM reads it,
   * so cases 17, 31 and 32 depend on that setting.
   */
  JComboBox cb_yy;

  /**
   * Created only for "yyyymm". GetYYMM reads it only in that mode.
   */
  JComboBox cb_mm;

  JComboBox cb_dd;

  String gDefID;

  CUFrame uf;

  CProcLog CLog;

  /**
   * Start point of the greeting text in paint. iy grows by 30 on every paint, so the text drifts
   * down: it is drawn at y 200, then 230, then 260.
   */
  int ix=200;
  int iy=200;
    
  CTableName TableName;    

  /**
   * uf is built from pDefID and the screen bounds before anything else reads its size, title,
   * flags and parameters, so it has to come first.
   */
  public FPrint(String pDefID) {
    this.gDefID = pDefID;
    TableName= new CTableName();
    Rectangle screen = getGraphicsConfiguration().getBounds();
    Container pane = getContentPane();
    uf = new CUFrame(pDefID, screen);
    CLog = new CProcLog("");
   
    Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 14);
    Font font2 = new Font("ＭＳ 明朝", Font.PLAIN, 10);

    // ウィンドウの大きさ設定
    setSize(uf.scW, uf.scH);

    // ウィンドウが閉じられたときの処理を設定
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // タイトルを設定
    setTitle(uf.gTitle);

    // Frameのサイズ変更可能にする
    if (uf.resize == 1) {
      setResizable(true);
    } else {
      setResizable(false);
    }

    // 画面の中央に配置する
    setLocation(screen.x + screen.width / 2 - this.getSize().width / 2,
        screen.y + screen.height / 2 - this.getSize().height / 2);

    JPanel pn1 = new JPanel();
    pn1.setLayout(null);
    if (uf.gPrm1.equals("yyyy") || uf.gPrm1.equals("yyyymm")) {
      ComboBoxYYMM(pn1, uf.gPrm1, uf.gPrm2);
    }

    OutFile="c:\\test.jpg";
    // Writes an image labelled "start" before the tree exists, so the first paint finds a file to
    // read.
    MakeJPG("start",OutFile);
      

      MakeTree(pn1,OutFile);


    // ボタンメイク
    uf.MakeButton(pn1, this, 1);
    // Places the status label 80 pixels above the frame bottom. A height of 600 puts it at y 520.
    int y1 = getSize().height - 80;
    StatMsg = new javax.swing.JLabel(uf.gMsg, SwingConstants.LEFT);
    StatMsg.setFont(font2);
    pn1.add(StatMsg);
    StatMsg.setBounds(10, y1, 200, 30);

    pane.add(pn1);

    // End パネル

    // メニュー設定
    if (uf.gMenuSet.equals("Y")) {
      JMenuBar menubar = uf.MakeMenuBarEx(this);
      setJMenuBar(menubar);
    }

    setVisible(true);

  } // FPrint

    /**
     * Runs on every repaint. It reads the JPEG in OutFile, then draws a white box, a blue line and
     * the greeting with a 4-pixel stroke.
     */
    public void paint(Graphics g) {
        super.paint(g);

	System.out.println("paint:");

	Graphics2D g2 = (Graphics2D)g;
	

	BufferedImage  ImageJPG = null;
	try{
	    // file作成
	    File out =new File(OutFile);
	     //jpgファイルの読み込み
	    ImageJPG = ImageIO.read(out);
	}
	catch(Exception ex){
            // A missing or unreadable file is only printed. The image stays null and the drawing
            // below still runs.
            ex.printStackTrace();
            
	    ImageJPG=null;
	}


        //アンチエイリアスの指定
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
			    RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
			    RenderingHints.VALUE_COLOR_RENDER_QUALITY);


	//線をつける（太さ４）
    	BasicStroke wideStroke = new BasicStroke(4.0f);
    	g2.setStroke(wideStroke); //これで線の太さを4にした
	g2.setPaint(Color.white);
	g2.fill(new Rectangle2D.Double(230.0,50,200,120));	
        g2.setPaint(Color.blue);
        g2.draw(new Line2D.Double(330,100, 430,220));

	
	g2.setPaint(Color.black);
	g2.setFont(new Font("MS Gothic", Font.PLAIN, 20));
	g2.drawString("こんにちは", ix, iy);  
	// Advances the y position so that the next repaint draws the greeting 30 pixels lower.
	iy+=30;

    }



    /**
     * Builds a fixed tree: the root with node1, node2 and node3, then node3's two children, then
     * the two children of node3-2. Every node holds a String, which valueChanged relies on when it
     * casts getUserObject.
     */
    void MakeTree(JPanel pn1,String OutFile) {
	DefaultMutableTreeNode Root  = new DefaultMutableTreeNode("文書");    

	DefaultMutableTreeNode node1 = new DefaultMutableTreeNode("node1");
	DefaultMutableTreeNode node2 = new DefaultMutableTreeNode("node2");
	DefaultMutableTreeNode node3 = new DefaultMutableTreeNode("node3");
	Root.add(node1);
	Root.add(node2);
	Root.add(node3);
	
	DefaultMutableTreeNode node3_1 = new DefaultMutableTreeNode("node3-1");
	DefaultMutableTreeNode node3_2 = new DefaultMutableTreeNode("node3-2");
	node3.add(node3_1);
	node3.add(node3_2);

	DefaultMutableTreeNode node3_2_1 = new DefaultMutableTreeNode("node3-2-1");
	DefaultMutableTreeNode node3_2_2 = new DefaultMutableTreeNode("node3-2-2");
	node3_2.add(node3_2_1);
	node3_2.add(node3_2_2);

	// ツリー作成 
	treeModel = new DefaultTreeModel(Root);
	tree =new JTree(treeModel);
	
	// This frame is the listener, so a selection reaches valueChanged, which redraws the image.
	tree.addTreeSelectionListener(this);

	MyCellRenderer cr=new MyCellRenderer(this);
	tree.setCellRenderer(cr);

	JScrollPane scrPane = new JScrollPane();
	scrPane.getViewport().setView(tree);

	
	Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 14);
	text2 = new JTextField(10);
	text2.setBounds(10, 5, 120,20);
	text2.setFont(font1);
	pn1.add(text2);
	
        // The scroll pane sits just below the text field at y 5, using the same x and width.
        scrPane.setBounds(10, 30, 120,550);

	pn1.add(scrPane);

	Container content = getContentPane();
	content.add(pn1);			
    }



  // //////////////////////////////////////////
  // actionPerformed
  // ////////////////////////////////////////////
  @Override
  public void actionPerformed(ActionEvent e) {
    // Stays 0 when no process name matches, and case 0 then falls through to uf.proc0 like
    // "mente".
    int ProcNo = 0;
    String arg1 = "";
    String arg2 = "";
    String s = e.getActionCommand();
    Container pane = getContentPane();
    CLog.WriteLog(uf.gDefID + " Action: " + s);

    // データベースアクセスクラス
    AccessSQL AccessSQL0 = new AccessSQL();
    // アクションコマンドにより機能を識別し、ProcNoを設定する
    // 共通チェック&処理
    if (uf.CheckButtonAction(s, 0, pane) != 0) {
      return;
    }

    // アクションコマンドからProcNoを取得
    String p = uf.getButtonProc(s);

    // The names are distinct, so at most one test below matches and sets ProcNo.
    if (p.equals("mente")) {
      ProcNo = 1;
    }
    if (p.equals("copy_proc0")) {
      ProcNo = 2;
    }
    if (p.equals("set_input1")) {
      ProcNo = 17;
    }
    if (p.equals("syuukei")) {
      ProcNo = 8;
    }
    if (p.equals("envsetall")) {
      ProcNo = 9;
    }
    if (p.equals("printer")) {
      ProcNo = 11;
    }

    if (p.equals("screen2")) {
      ProcNo = 13;
    }
    if (p.equals("getuji")) {
      ProcNo = 21;
    }
    if (p.equals("nenji")) {
      ProcNo = 22;
    }

    if (p.equals("set_getuji")) {
      ProcNo = 31;
    }
    if (p.equals("set_nenji")) {
      ProcNo = 32;
    }

    if (p.equals("import")) {
      ProcNo = 50;
    }
    if (p.equals("export")) {
      ProcNo = 51;
    }

    if (p.equals("backup")) {
      ProcNo = 75;
    }

    if (p.equals("printer2")) {
      ProcNo = 77;
    }

    if (p.equals("modoru")) {
      ProcNo = 88;
    }
    if (p.equals("end")) {
      ProcNo = 99;
    }

    Param prm = new Param();

    switch (ProcNo) {

    case 1:
    case 0:
      // uf.proc0 returning 0 closes this frame. Any other value leaves it open.
      if (uf.proc0(s, pane, this, prm) == 0) {
        this.dispose();
      }
      break;

      
        case 2:
      // Builds the member work table from the button's second argument before proc0 runs.
      arg2 = uf.getArg2(s);

      uf.MakeMemberWorkTable(arg2);
      if (uf.proc0(s, pane, this, prm) == 0) {

        this.dispose();
      }

      break;


      // Opens the next menu screen and closes this one. The new frame is not kept in a variable.
      case 8:
	// 集計 
	FMenu f_syuukei =new FMenu("FSyuukei");
	
	// 画面を消す
	this.dispose();
	break;	  

	
    case 9:
      // 設定全 
      FMenu f_envsetall =new FMenu("Fenvsetall");
	
      // 画面を消す
      this.dispose();
      break;	  


    case 11:
      if (uf.proc0(s, pane, this, prm) == 0) {
        this.dispose();
      }
      break;

      // ///////////////////////////////////

    case 13:
      // 画面２
      arg1 = uf.getArg1(s);
      // An empty first argument shows a notice and stops, with no database write and no screen
      // change.
      if (arg1.equals("")) {
        UComm.uDispMsg("次期バージョンで対応予定です。", pane);
        break;
      }

      // 画面切り替え
      String ParamS = "種類";
      String ParamV = "個別";
      String[] Ans9 = new String[1];
      // Sets prm2 of the screen-definition row named by arg1 to 種類=@個別@ before proc0 switches
      // screens.
      Ans9[0] = "update " +TableName.sysGamenDefTable+ " set [prm2] = '" + ParamS + "=@"
          + ParamV + "@'" + " where [定義名]='" + arg1 + "' ;";

      // データベースへupdate
      AccessSQL0.Update(Ans9);

      if (uf.proc0(s, pane, this, prm) == 0) {
        this.dispose();
      }

      break;
      // ///////////////////////////////////
    case 17:
      // Stores the bare period in this screen's prm2, then writes it with a key into Finput2's
      // prm2. For example, 2024 and 4 give 処理月=202404.
      SetYYMM(gDefID);
      String outprm2 = GetYYMM();

      // 対象画面のprm2へ 処理月を設定する。
      String[] Ans3 = new String[1];
      Ans3[0] = "update " + TableName.sysGamenDefTable + " set [prm2] = '" + "処理月=" + outprm2 + "'"
          + " where [定義名]='" + "Finput2" + "' ;";

      // データベースへupdate
      AccessSQL AccessSQL1 = new AccessSQL();
      AccessSQL1.Update(Ans3);

      if (uf.proc0(s, pane, this, prm) == 0) {
        this.dispose();
      }
      break;

    case 21:
      // 月次画面
      FMenu f_getuji =new FMenu("Fgetuji");
	
      // 画面を消す
      this.dispose();
      break;
 

    case 22:
      // 年次画面
      FMenu f_nenji =new FMenu("Fnenji");
	
      // 画面を消す
      this.dispose();
      break;

      // ////// 月次表示
    case 31:
      // 画面フォームから処理月を取得する
      SetYYMM(gDefID);
      String outprm3 = GetYYMM();
      

      // Same as case 17, but it targets Fgetuji_display and opens it directly with FInput.
      String defid = "Fgetuji_display";

      // 対象画面のprm2へ 処理月を設定する。
      String[] Ans10 = new String[1];
      Ans10[0] = "update " + TableName.sysGamenDefTable + " set [prm2] = '" + "処理月=" + outprm3 + "'"
          + " where [定義名]='" + defid + "' ;";

      // データベースへupdate
      AccessSQL AccessSQL10 = new AccessSQL();
      AccessSQL10.Update(Ans10);

      // 次の画面を呼び出す
      FInput f_in11 = new FInput(defid);

      // 画面を消す
      this.dispose();
      break;
        // ////// 年次表示
    case 32:
      // 画面フォームから処理月を取得する
      SetYYMM(gDefID);
      // Keeps only the year. "202404" becomes "2024", and in "yyyy" mode the value is already four
      // characters.
      String outprm4 = GetYYMM().substring(0, 4);
      
    AccessSQL AccessSQL32 = new AccessSQL();

    // SQLから取得
    String[] clist1 = AccessSQL32.Get1Row(TableName.sysGamenDefTable, "select [TargetTable] from "+TableName.sysGamenDefTable+" where [定義名]='" + gDefID + "'; ");
    String[] clist2 = AccessSQL32.Get1Row(TableName.sysGamenDefTable, "select [TargetTable] from "+TableName.sysGamenDefTable+" where [定義名]='" + "Fnenji_display" + "'; ");

      Proc_SUM(outprm4,clist1[0],clist2[0]);
      
      // 次の画面を呼び出す
      FInput f_in12 = new FInput("Fnenji_display");

      // 画面を消す
      this.dispose();
      break;

      // /////////////////////////////
      // バックアップ
    case 75:
      // バックアップ元を取得
      String[] vlist = AccessSQL0.Get1Row(TableName.sysEnvTable, "select [値] from "+TableName.sysEnvTable+" where [項目名]='" + "バックアップ元" + "' ;");
      String InDir = vlist[0];
      // バックアップ値格納先を取得
      String[] vlist2 = AccessSQL0.Get1Row(TableName.sysEnvTable, "select [値] from "+TableName.sysEnvTable+" where [項目名]='" + "バックアップ格納先" + "' ;");
      String OutDir = vlist2[0];
      if (new UComm().Proc_CopyDir(InDir, OutDir, pane) == 0) {
        UComm.uDispMsg("バックアップが終了しました。( " + OutDir + " )", pane);
      }
      break;
      
    case 77:
      // 個別印刷
      String wDefID = uf.getArg1(s);

      // 個別処理の条件を設定
      uf.setJyouken(wDefID, "[種類]=@個別@");

      // 戻る画面を設定
      uf.setModorigamen(wDefID, uf.gDefID);

      if (uf.proc0(s, pane, this, prm) == 0) {
        this.dispose();
      }
      break;

    case 88:
      uf.modoru(pane);
       
      // 画面を消す
      this.dispose();
      break;
      
    case 99:
      System.exit(0);
      break;      
    } // END switch()

  }

  /**
   * ｃallback for TreeSelectionEvent
   * 
   * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event.TreeSelectionEvent)
   */
    public void valueChanged(TreeSelectionEvent e) {
        // Prints the selection path for tracing. A cleared selection gives a null node, which
        // returns before any cast.
        JTree tree=(JTree)e.getSource();
        DefaultMutableTreeNode node=(DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
        TreePath treePath = tree.getSelectionPath();
	System.out.println("valueChanged:treePath="+treePath);
	DefaultMutableTreeNode lastPath = treePath == null ? null : (DefaultMutableTreeNode)treePath.getLastPathComponent();
	System.out.println("valueChanged:lastPath="+lastPath);
	
	
        if (node==null) return;
        if(node.isLeaf()){
	    System.out.println("valueChanged:Leaf="+(String)node.getUserObject());
	}else if (node.isRoot()){
	    System.out.println("valueChanged:Root="+(String)node.getUserObject());
	}else{
	    System.out.println("valueChanged:Node="+(String)node.getUserObject());
	}
        String s=(String)node.getUserObject();
	//画 JPGを作成し、 Repaintする
	MakeJPG(s,OutFile);
	
        text2.setText(s);
        repaint();
    }


  /**
   * Writes the selected period with no key, for example "202404", into prm2 of the row named
   * pDefID.
   */
  void SetYYMM(String pDefID) {
      
    String outprm2 = GetYYMM();
      
    // 対象画面のprm2へ 処理月を設定する。
    String[] Ans3 =  new String[1];
    Ans3[0] = "update " +TableName.sysGamenDefTable+" set [prm2] = '" + outprm2 + "'" + " where [定義名]='" + pDefID + "' ;"; 
      
      // データベースへupdate
      AccessSQL AccessSQL1 = new AccessSQL();
      AccessSQL1.Update(Ans3);
    }


    // コンボボックスをチェックし、処理月を返す
  
    public String GetYYMM() {
      String outprm2 = "";

      // Joins the selected year with the month padded to two digits. Year "2024" and month "4"
      // give "202404", while "yyyy" mode returns "2024".
      DefaultComboBoxModel combo0_model = (DefaultComboBoxModel) cb_yy.getModel();
      String yy = (String) combo0_model.getSelectedItem();
      
      outprm2 = yy;   
      
      if (uf.gPrm1.equals("yyyymm")) {
          DefaultComboBoxModel combo1_model = (DefaultComboBoxModel) cb_mm.getModel();
          String mm = (String) combo1_model.getSelectedItem();
          
          DecimalFormat exFormat1 = new DecimalFormat("00");
          String mm2= exFormat1.format(Integer.parseInt(mm));
          
          outprm2 = outprm2 + mm2;
      }


      return outprm2;
    }
  

    // //////// デバック用
    void Debug1() {

      int y2 = 10;
      String att1 = "";
      
	String[] S1 = new String[1];
	String[] pValue = new String[8];

	String[] S3 = new String[1];
      
	S3[0] = "insert into "+TableName.sysScrnDef_HyouItem+" select * from  _yyy3;";

      
    } // End DeBug1()

    /**
     * 処理年(月)のコンボボックスを作成する。
     */

  public void ComboBoxYYMM(JPanel pn1, String prm1, String prm2) {
    Font font2 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

    // コンボボックス(yy/mm)ｎｏ１

    int yy, mm;
    // 初期値を設定するため
    yy = UComm.getToday_yy();
    mm = UComm.getToday_mm();
    if (!prm2.equals("")) {
      // prm2に初期値が設定されていたら

      String syy = prm2.substring(0, 4);
      yy = Integer.parseInt(syy);
      if (prm1.equals("yyyymm")) {
        String smm = prm2.substring(4);
        mm = Integer.parseInt(smm);
      }
    }

    // ComboBoxタイトル

    String slb = "";
    if (prm1.equals("yyyy")) {
      slb = "処理年";
    }

    if (prm1.equals("yyyymm")) {
      slb = "処理年月";
      
    }

    JLabel lb1 = new JLabel(slb, SwingConstants.CENTER);
    lb1.setFont(font2);
    lb1.setBounds(5, 30, 50, 30);
    pn1.add(lb1);

    cb_yy = new javax.swing.JComboBox();
    Border tb_yy = new TitledBorder("年");
    cb_yy.setBorder(tb_yy);
    
    // Lists 13 years, from eleven before the current year to one after it. In 2024 that is 2013 to
    // 2025. A yy outside that range gets no explicit selection.
    int i = UComm.getToday_yy() - 11;
    
    for (int j = 1; j < 14; j++) {
      cb_yy.addItem(String.valueOf(i));
      if (i == yy) {
        cb_yy.setSelectedIndex(j - 1);
      }
      i++;
    }

    cb_yy.setBounds(60, 10, 70, 50);
    pn1.add(cb_yy);

    
    if (prm1.equals("yyyymm")) {
      cb_mm = new javax.swing.JComboBox();
      Border tb_mm = new TitledBorder("月");
      
      cb_mm.setBorder(tb_mm);
      // Months are added as unpadded "1" to "12", which is why GetYYMM pads them.
      for (i = 1; i < 13; i++) {
        cb_mm.addItem(String.valueOf(i));
        if (i == mm) {
          cb_mm.setSelectedIndex(i - 1);
        }

      }

      cb_mm.setBounds(140, 10, 50, 50);
      pn1.add(cb_mm);

    }

  }

    // //////////// Proc集計

  public void Proc_SUM(String yy,String inTable,String outTable) 
    {
	String date_from, date_to;
	date_to="";
	date_from="";

	String wWhere;
	wWhere="";
	String smm;
	smm="";

	String Ans;
	String[] SQL2;
	// Slot 0 clears the output table, and slots 1 to 12 hold one statement per month, all sent in
	// one Update call.
	SQL2= new String[13];


	AccessSQL AccessSQL2 = new AccessSQL();

	SQL2[0] ="DELETE FROM "+outTable ; 

	int cnt;
	cnt=1;


	int mm;
	for(mm=1;mm<13;mm++) {
	    // 月条件作成(絞込み条件)
	    // 年月がマッチすること
		  

	    // 2桁で作成する
                  
	    DecimalFormat exFormat1 = new DecimalFormat("00");
	    smm=exFormat1.format(mm);
		  
	    // Compares the unquoted period, for example [処理月] = 202404 for April of 2024.
	    wWhere = " [処理月] = " + yy+smm;

	    String sql = "select SUM(金額) from " + inTable + " where " + wWhere;

	    // ここでSUMの値を取得し、 対象テーブルへ格納する
	    CDbTable tb = new CDbTable(inTable, sql, 0);
	    String[] list4 = UComm.Vecto2String(tb.oVector); 
	    // An empty first value stores an empty statement but still advances cnt, so each month
	    // keeps its own slot.
	    if (list4[0].equals("")) {
		SQL2[cnt]="";
		cnt++;  
	    } else {
		// The stored month is not padded, so April of 2024 is written as '2024/4' with that
		// month's sum.
		Ans="INSERT INTO " + outTable + " ( 年月, 金額 ) "  
		    + "VALUES ( '"+yy+"/"+mm+"', " + list4[0] + ");";
		SQL2[cnt] = Ans;
		cnt++;
	    }
	    tb=null;
	}
	// 一括更新
	AccessSQL2.Update(SQL2); 

    }


    
  /**
   * A failed copy is only printed and does not reach the caller.
   */
  public void Proc_Backup_sub(String infile,String outfile) {

	try {
	    FileCopy.copy(infile,outfile);
      
	} catch (Exception e1) {
	    e1.printStackTrace();
	}

  } 
  
    /**
     * 
     * JTreeのカスタムノードレンダラ
     */
    static class MyCellRenderer extends JLabel implements TreeCellRenderer{
	Font font1;
	final FPrint print;
	
	public MyCellRenderer(FPrint print){
	    this.print = print;

	    setOpaque(true);
	    font1 = new Font("ＭＳ 明朝", Font.PLAIN, 14);

	}
	
	/**
	 *@see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
	 */
	public Component getTreeCellRendererComponent(JTree tree,
						      Object value,
						      boolean selected, 
						      boolean expanded, 
						      boolean leaf, 
						      int row, 
						      boolean hasFocus){
	    
	    setText(value.toString());
	    if(selected){
		this.setBackground(Color.blue);
		this.setForeground(Color.white);
	    }
	    else{
		this.setBackground(Color.white);
		this.setForeground(Color.black);
	    }
	    
	    this.setFont(font1);
	    
	    return this;
	}
    }


	/**
	 * Draws a 400×550 white image with a blue circle of diameter 50 at (70,40). s1 is drawn in
	 * black at (20,40) and again in red at (20,60), since iy goes from 10 to 30 and 30 is added to
	 * each.
	 */
	public void MakeJPG(String s1,String OutFile) {
	    BufferedImage img1= null;
	    int W=400;
	    int H=550;
	    img1 = new BufferedImage(W,H,BufferedImage.TYPE_INT_BGR);
	    Graphics2D g2 = (Graphics2D)img1.createGraphics();

	    g2.setPaint(Color.white);
	    g2.fill(new Rectangle2D.Double(0,0,W,H));	

    	    //アンチエイリアスの指定
    	    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
    	    g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    	    g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
				RenderingHints.VALUE_COLOR_RENDER_QUALITY);


	    // To change the line width
    	    BasicStroke wideStroke = new BasicStroke(4.0f);
    	    g2.setStroke(wideStroke); //これで線の太さを4にした

	    g2.setPaint(Color.blue);
            g2.draw(new Ellipse2D.Double(70,40,50,50));


	    g2.setPaint(Color.black);

	    Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 20);
            g2.setFont(font1);

           	int ix,iy;
    	        ix=10;
	        iy=10;
	
		g2.drawString(s1, ix+10, iy+30); 

	    	g2.setPaint(Color.red);
		iy+=20;
		g2.drawString(s1, ix+10, iy+30);  


	    try {
                // A failed write is only printed, so paint may then read an older file or none.
                ImageIO.write(img1, "jpg", new File(OutFile));
            } catch (Exception e) {
                e.printStackTrace();
            }
	}

} // END Fprint
