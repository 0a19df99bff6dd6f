/*
 * Shows the database's table names in a single-column list, an empty three-column item table
 * beside it, and a button panel below. Button clicks reach actionPerformed, which turns the action
 * command into a process number and dispatches to the matching handler. The list's selection
 * listener records the chosen row in SelectedRow, and the generation buttons read it to pick the
 * table name to work on. Program generation copies a template source file line by line with
 * placeholders replaced. The MakeSentence_* helpers only ever append generated source lines to the
 * instance Vectors, so repeated calls keep adding to them.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The frame is its own ActionListener, so KihonButton1 can register this instance on every button
 * it builds.
 */
public class FNavi2 extends JFrame implements ActionListener {

  // 部品...............................................
  JTable table;										// 基本情報(table)
  JTable table2;										// 基本情報(table)
  DefaultTableModel TableModel1;					// テーブルモデル
  DefaultTableModel TableModel2;					// テーブルモデル

  JComboBox cb_yy;									// 受注日(西暦年)
  JComboBox cb_mm;									// 受注日(月)
  JComboBox cb_dd;									// 受注日(日)
  JTextField tx_order;								// オーダー
  JTextField tx_buhinno;								// 部品番号
  JTextField tx_hinmei;								// 品名
  JTextField tx_nounyuuq;							// 納入数量
  JTextField tx_tanka;								// 単価
  JTextField tx_uriage;								// 売上
  JTextField tx_kakouhi;								// 加工費
  JTextField tx_bikou;								// 備考
  JTextField tx_yotei;								// 予定
  JTextField tx_nouki;								// 納期

  JButton bt_kakunin;									// 確認(button)
  JButton bt_add;										// 追加button
  JButton bt_clear;									// 初期化ボタン
	JButton bt_make1;									// 編集テーブルの作成
	JButton bt_make2;									// 編集プログラムの作成
	JButton bt_make3;									// プログラムのコンパイル
  JButton bt_delete;									// 削除ボタン
	JButton bt_modoru;									// 戻るボタン
  JButton bt_end;										// 終了ボタン

	/**
	 * Filled in the constructor with one table name per row, always in column 0.
	 */
	String rowData[][];											// tableデータ
	String columnNames[] = {"テーブル名"};						// table項目

	String rowData2[][];										// tableデータ
	String columnNames2[] = {"項目名","属性","長さ"};			// table項目

  int NoCol=12;										// 項目数
  /**
   * Holds -1 until a single row is chosen; it only changes on single-row selections, so clearing
   * the selection keeps the last chosen row.
   */
  int SelectedRow=-1;									// 選択行
  int SelectedRow2=-1;								// 選択行

  /**
   * These Vectors collect generated source lines, one per MakeSentence_* helper; each helper
   * appends and none removes.
   */
  Vector list_define=new Vector();					// 定義用のvector
  Vector list_text=new Vector();						// テキスト用のvector
  Vector list_keyorder=new Vector();					// キーオーダー用のvector
  Vector list_clear=new Vector();						// 初期化用のvector
  Vector list_add=new Vector();						// 表示用のvector
  Vector list_set=new Vector();						// 表示用のvector

  /**
   * Preferred widths applied in order to the list's columns; the loop reads its length, so it must
   * not hold more entries than the table has columns.
   */
  private static final int[] COLSIZE = {80};

  JLabel StatMsg;

  IniFile Inix ;
	String gModoru;										// 自画面の影にいるFMenuの名前
	String gTargetTBL;									// 対象のテーブル名
	String gTitle;										// タイトル
  String gYY;											// 表示年
  String gMM;											// 表示月
  String gODBC_Source;								// ODBC登録名
  String gIniFile_ID;								// 表示設定 識別ID

  /**
   * Table name spliced into the SQL built by Proc1_hyou.
   */
  String sysScrnDef_HyouItem    ="jsys画面_表項目";
  String sysScrnDef_TanpyouItem ="jsys画面_単票項目";
  /**
   * コンストラクタ
   */
  public FNavi2(String ODBC_Source,String IniFile_ID,String pModoru) {
    UComm.getToday_dd();		//	現在日取得
      gODBC_Source=ODBC_Source;
      gIniFile_ID=IniFile_ID;
    gModoru=pModoru;

    // Settings come from sysgen.ini: section FNavi2 key Resizable here, and section Main key
    // Marume in Proc_Add.
    Inix = new IniFile("sysgen.ini");

    //create a font object...
    Font font = new Font("ＭＳ 明朝", Font.PLAIN, 12);
    Font font2 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

    //要素のサイズの指定
    setSize(650, 650);

    //終了処理
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    // ウィンドウタイトル
    setTitle("システム生成２");

    //リサイズ可否の設定
    if(Inix.getInt("FNavi2","Resizable",0) == 1){
      setResizable(true);
    }
    else{
      setResizable(false);
    }

    //中央で開く
    Rectangle screen = getGraphicsConfiguration().getBounds();
    // Centres the frame on its screen: for a 1920-wide screen at x 0 and the 650-wide frame, x = 0
    // + 960 - 325 = 635.
    setLocation(screen.x + screen.width/2 - getSize().width/2,
                screen.y + screen.height/2 - getSize().height/2);

    // One list row per name returned, so an empty result gives an empty list.
    String[] tbl = new AccessSQL().xGetTableList();
    rowData = new String[tbl.length][1];
    for(int i = 0; i < tbl.length; i++) rowData[i][0] = tbl[i];
    TableModel1 = new ReadOnlyTableModel(rowData,columnNames);
    table = new JTable(TableModel1);
    table.setRowHeight(25);

    DefaultTableColumnModel columnModel = (DefaultTableColumnModel) table.getColumnModel();

    TableColumn column0 = columnModel.getColumn(0);
    column0.setCellRenderer(new CellRenderer_Label("LEFT"));

    //  選択された行を取得する
    table.setRowSelectionAllowed(true);
    // Contiguous multi-row selection is allowed, but the listener below ignores any selection that
    // is not exactly one row.
    table.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {

        // Skips intermediate events while the user is still dragging, so SelectedRow is updated
        // once per completed selection.
        if (e.getValueIsAdjusting()) return;

        int sc = table.getSelectedRowCount();
        // The two tests together mean exactly one selected row.
        if (sc > 0 && sc <= 1){
          SelectedRow = table.getSelectedRow();
          String valueAt = (String)table.getValueAt(SelectedRow, 0);
        }
      }
    });

    for(int i = 0; i < COLSIZE.length; i++)
      table.getColumnModel().getColumn(i).
            setPreferredWidth(COLSIZE[i]);

    JScrollPane scrPane = new JScrollPane();
    scrPane.getViewport().setView(table);
    scrPane.setPreferredSize(new Dimension(200, 400));

    JPanel tablePanel = new JPanel();
    tablePanel.add(scrPane);

    // The buttons report to this frame, so every click lands in actionPerformed.
    JPanel buttonPanel = KihonButton1(this,"member");

    Container pane = getContentPane();

    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(new FlowLayout());

    JPanel centerPanel = new JPanel();
    centerPanel.setLayout(new BoxLayout(centerPanel,BoxLayout.Y_AXIS));

    StatMsg = new JLabel("",JLabel.LEFT);
    StatMsg.setFont(font2);

    contentPanel.add(tablePanel);
    // MakeTable2 creates table2 and TableModel2 as a side effect before its panel is added here.
    contentPanel.add(MakeTable2());

    centerPanel.add(contentPanel);
    centerPanel.add(buttonPanel);

    pane.add(centerPanel, BorderLayout.CENTER);
    pane.add(StatMsg, BorderLayout.SOUTH);

    setVisible(true);
  }

  /**
   * イベント処理
   * @param  ActionEvent e
   */
  public void actionPerformed(ActionEvent e){
      // ProcNo stays 0 for an unrecognised command; values with no case in the switch below leave
      // it without doing anything.
      int ProcNo = 0;
    StringBuffer errMsg = new StringBuffer();
    String s;
    Container pane = getContentPane();

    s = e.getActionCommand();

    // Each action command set on a button maps to a process number; the button labelled as program
    // creation carries "make3", which selects case 5.
    if(s == "modoru"){
      ProcNo = 1;
    }
    if(s == "clear"){
      ProcNo = 2;
     }
    if(s == "add"){
      ProcNo = 3;
     }
    if(s == "make1"){
      ProcNo = 4;
     }
    if(s == "make3"){
      ProcNo = 5;
     }
    if(s == "delete"){
      ProcNo = 8;
     }
    if(s == "end"){
      ProcNo = 9;
    }

    switch  ( ProcNo ){
            case 1 : // 戻る
                 // Opens the menu frame named "FMainMenu" first, then releases this frame.
                 FMenu MN= new FMenu("FMainMenu");
                 dispose();
                break;
            case 2 : // 初期化処理
                 Proc_Clear();
                 StatMsg.setText("初期化しました。");
                break;
            case 3 : // 追加処理
                 // Proc_Add as written always returns 0, so the input fields are cleared after
                 // every add.
                 if(Proc_Add() == 0){
                    Proc_Clear();
                }
                break;
            case 4 : // 編集テーブルの作成
                // A row must have been chosen at least once; the table name is then taken from
                // column 0 of that row.
                if(SelectedRow > -1){
                   Proc1_tanpyou((String)TableModel1.getValueAt(SelectedRow,0));
                   Proc1_hyou   ((String)TableModel1.getValueAt(SelectedRow,0));
                   // The success message follows both calls without checking anything they
                   // produce.
                   UComm.uDispMsg("編集テーブルを作成しました。",pane);
                }
                else{
                   UComm.uErrMsg("対象の行を選択してください。",pane);
                }
                break;
            case 5 : // プログラムの作成
                if(SelectedRow > -1){
                   MakeSentence((String)TableModel1.getValueAt(SelectedRow,0));
                }
                else{
                   UComm.uErrMsg("対象の行を選択してください。",pane);
                }
                break;
            case 9 : // 終了処理
                    // Ends the whole JVM, not just this window.
                    System.exit(0);
                    break;
            }
  }
  /**
   * ボタン用Panel
   */
  public JPanel  KihonButton1 (ActionListener listener,String memberName){
    Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);
    Font font = new Font("ＭＳ 明朝", Font.PLAIN, 12);

    // Two FlowLayout rows stacked vertically: generation buttons on top, navigation buttons below.
    JPanel buttonRow1 = new JPanel();
    buttonRow1.setLayout(new FlowLayout());
    JPanel buttonRow2 = new JPanel();
    buttonRow2.setLayout(new FlowLayout());
    JPanel buttonBox = new JPanel();
    buttonBox.setLayout(new BoxLayout(buttonBox,BoxLayout.Y_AXIS));
    Border border = BorderFactory.createRaisedBevelBorder();

    //　編集テーブルの作成
    bt_make1 = new JButton("①編集テーブルの作成");
    bt_make1.setBorder(border);
    bt_make1.setPreferredSize(new Dimension(200,50));
    bt_make1.setBackground(Color.green);
    bt_make1.setForeground(new Color(100,50,50));
    bt_make1.setFont(font1);
    bt_make1.addActionListener(listener);
    bt_make1.setActionCommand("make1");
    buttonRow1.add(bt_make1);

    //　プログラムの作成
    bt_make2 = new JButton("②プログラムの作成");
    bt_make2.setBorder(border);
    bt_make2.setPreferredSize(new Dimension(200,50));
    bt_make2.setBackground(Color.green);
    bt_make2.setForeground(new Color(100,50,50));
    bt_make2.setFont(font1);
    bt_make2.addActionListener(listener);
    // The command "make3" routes this button to program generation, case 5 of actionPerformed.
    bt_make2.setActionCommand("make3");
    buttonRow1.add(bt_make2);

    //　戻る
    bt_modoru = new JButton("　戻　る　");
    bt_modoru.setBorder(border);
    bt_modoru.setPreferredSize(new Dimension(100,50));
    bt_modoru.setFont(font1);
    bt_modoru.addActionListener(listener);
    bt_modoru.setActionCommand("modoru");
    buttonRow2.add(bt_modoru);

    //　終了
    bt_end = new JButton("　終　了　");
    bt_end.setBorder(border);
    bt_end.setPreferredSize(new Dimension(100,50));
    bt_end.setFont(font1);
    bt_end.addActionListener(listener);
    bt_end.setActionCommand("end");
    buttonRow2.add(bt_end);

    buttonBox.add(buttonRow1);
    buttonBox.add(buttonRow2);

    return buttonBox;
  }
  /**
   *  追加
   *  @param  none
   *  @return int
   */
  public int Proc_Add (){

    Container pane = getContentPane();

    DefaultComboBoxModel combo0_model  = (DefaultComboBoxModel)cb_yy.getModel();
    String yy=(String)combo0_model.getSelectedItem();
    DefaultComboBoxModel combo1_model  = (DefaultComboBoxModel)cb_mm.getModel();
    String mm=(String)combo1_model.getSelectedItem();
    DefaultComboBoxModel combo2_model  = (DefaultComboBoxModel)cb_dd.getModel();
    String dd=(String)combo2_model.getSelectedItem();

    String nq     =tx_nounyuuq.getText();
    String tk     =tx_tanka.getText();

    //  金額を計算する
    int marume    = Inix.getInt("Main", "Marume", 0);
             tx_uriage.setText(UComm.GetKingaku(nq,tk,marume));

    String[] Value = new String[12];

    // The three combo selections are joined with slashes, e.g. "12", "3" and "5" give "12/3/5".
    Value[0]=yy+"/"+mm+"/"+dd;
    Value[1]=tx_order.getText();
    Value[2]=tx_buhinno.getText();
    Value[3]=tx_hinmei.getText();
    Value[4]=tx_yotei.getText();
    Value[5]=tx_nouki.getText();
    Value[6]=tx_nounyuuq.getText();
    Value[7]=tx_tanka.getText();
    Value[8]=tx_uriage.getText();
    Value[9]=tx_kakouhi.getText();
    Value[10]=tx_bikou.getText();

    // Integer.parseInt throws NumberFormatException if gYY or gMM is null or not numeric; yymm
    // packs year and month, e.g. 12 and 3 give 12*100+3 = 1203.
    int yy_i=Integer.parseInt(gYY);
    int mm_i=Integer.parseInt(gMM);
    int yymm= yy_i*100+mm_i;
    Value[11]=UComm.EditNumeric(yymm);

	// The order field's colour is reset only for the "sisaku" target; gTargetTBL must be non-null
	// or equals throws.
	if(gTargetTBL.equals("sisaku")){
	    tx_order.setBackground(Color.white);
	}
    tx_buhinno.setBackground(Color.white);
    tx_hinmei.setBackground(Color.white);
    tx_yotei.setBackground(Color.white);
    tx_nouki.setBackground(Color.white);
    tx_nounyuuq.setBackground(Color.white);
    tx_tanka.setBackground(Color.white);
    tx_kakouhi.setBackground(Color.white);
    tx_bikou.setBackground(Color.white);

    String Ans4[] = new String[1];

    // The selected date is saved as three integers in a section named after the target table, so
    // each table keeps its own last-used date.
    int wyy_i=Integer.parseInt(yy);
    int wmm_i=Integer.parseInt(mm);
    int wdd_i=Integer.parseInt(dd);
    //　前回のデータ（日付）を書き込む
    Inix.setInt(gTargetTBL, "yy", wyy_i);
    Inix.setInt(gTargetTBL, "mm", wmm_i);
    Inix.setInt(gTargetTBL, "dd", wdd_i);
    Inix.flush();

	StatMsg.setText("追加しました。");

    return(0);
  }
  /**
   *  初期化
   *  @param  none
   */
  public void Proc_Clear (){

		// Empties every input field including the computed sales field; the sales field's colour
		// is not reset below.
		tx_order.setText("");
		tx_buhinno.setText("");
		tx_hinmei.setText("");
		tx_yotei.setText("");
		tx_nouki.setText("");
		tx_nounyuuq.setText("");
		tx_tanka.setText("");
		tx_uriage.setText("");
		tx_kakouhi.setText("");
		tx_bikou.setText("");

		if(gTargetTBL.equals("sisaku")){
		    tx_order.setBackground(Color.white);
		}
	    tx_buhinno.setBackground(Color.white);
	    tx_hinmei.setBackground(Color.white);
	    tx_yotei.setBackground(Color.white);
	    tx_nouki.setBackground(Color.white);
	    tx_nounyuuq.setBackground(Color.white);
	    tx_tanka.setBackground(Color.white);
	    tx_kakouhi.setBackground(Color.white);
	    tx_bikou.setBackground(Color.white);
	}
  /**
   *  キーオーダー設定処理
   *  @param  none
   */
  public void Proc_KeyOrder (){
		// Tab order depends on the target: "sisaku" starts at the order field, any other target
		// starts at the part-number field, and both end with the same button sequence.
		if(gTargetTBL.equals("sisaku")){
		        Component[] order = {    tx_order,
		                                tx_buhinno,
		                                tx_hinmei,
		                                tx_yotei,
		                                tx_nouki,
		                                tx_nounyuuq,
		                                tx_tanka,
		                                tx_kakouhi,
		                                tx_bikou,
		                                bt_add,
		                                bt_clear,
		                                bt_make1,
		                                bt_delete,
		                                bt_modoru,
		                                bt_end };
		      // The array order is handed to the policy object, which takes over focus traversal
		      // for the whole frame.
		      FocusTraversalPolicy policy = new FNavi2Closure2(this, order);
		    this.setFocusTraversalPolicy(policy);
		}
		else{
	        Component[] order2= {         tx_buhinno,
	                                tx_hinmei,
	                                tx_yotei,
	                                tx_nouki,
	                                tx_nounyuuq,
	                                tx_tanka,
	                                tx_kakouhi,
	                                tx_bikou,
	                                bt_add,
	                                bt_clear,
	                                bt_make1,
	                                bt_delete,
	                                bt_modoru,
	                                bt_end };

		      FocusTraversalPolicy policy = new FNavi2Closure3(this, order2);
		    this.setFocusTraversalPolicy(policy);

		}
  }
  /**
   * 入力相手用Table
   * @param  none
   */
  public JPanel  MakeTable2 (){

	      // One width per entry of columnNames2, in the same order.
	      int[] COLSIZE2 = {120,120,40}; 	//　項目幅
          // The model is built from rowData2 as it stands when this runs.
          TableModel2 = new ReadOnlyTableModel(rowData2,columnNames2);
          table2 = new JTable(TableModel2);
           table2.setRowHeight(25);

          DefaultTableColumnModel columnModel2 = (DefaultTableColumnModel) table2.getColumnModel();

          TableColumn column0 = columnModel2.getColumn(0);
           column0.setCellRenderer(new CellRenderer_Label("LEFT"));
          TableColumn column1 = columnModel2.getColumn(1);
           column1.setCellRenderer(new CellRenderer_Label("LEFT"));
          TableColumn column2 = columnModel2.getColumn(2);
           column2.setCellRenderer(new CellRenderer_Label("LEFT"));

          // The loop bound is the width array, so it must not exceed the three columns set up
          // above.
          for(int i = 0; i < COLSIZE2.length; i++)
            table2.getColumnModel().getColumn(i).
                  setPreferredWidth(COLSIZE2[i]);

          JScrollPane scrPane2 = new JScrollPane();
         scrPane2.getViewport().setView(table2);
          scrPane2.setPreferredSize(new Dimension(290, 400));
          JPanel tablePanel = new JPanel();
          tablePanel.add(scrPane2);

          return tablePanel;
  }
  /**
   *  プログラムの作成
   */
  public void MakeSentence (String pTbl){

	try{
		// Reads FSkeleton1.java from the working directory and writes FSkeleton1_1.java;
		// MakeSentence_Form handles its own exceptions, so the message is shown whenever it
		// returns.
		MakeSentence_Form("FSkeleton1.java","FSkeleton1_1.java",pTbl);
	    Container pane = getContentPane();
	    UComm.uDispMsg("プログラムを作成しました。",pane);
	}
	catch(Exception e){
		e.printStackTrace();
	}
  }
  /**
   *  プログラムの作成(項目定義用)
   */
  public void MakeSentence_define (Vector iVector){

  	// Each element must be a String[] whose first entry is a field-name suffix, e.g. {"price"}
  	// produces "JTextField tx_price;".
  	String Ans="";
  	String[] S1;

    Enumeration em = iVector.elements();
    while ( em.hasMoreElements()){
       S1 = (String[])em.nextElement();

       Ans = "JTextField tx_" + S1[0] + ";";
       list_define.addElement(Ans);
    }
  }
  /**
   *  プログラムの作成(クリア用)
   */
  public void MakeSentence_clear (Vector iVector){

  	String Ans="";
  	String[] S1;
  	int i=0;

    Enumeration em = iVector.elements();
    while ( em.hasMoreElements()){
       S1 = (String[])em.nextElement();

       // The '@' to '"' swap turns "@@" into an empty string literal, so i = 0 yields "   tx_
       // [0].setText("");"; each element adds two lines.
       Ans = "   tx_ [" + i + "].setText(@@);" ;
     Ans = Ans.replace('@','"');
       list_clear.addElement(Ans);
       Ans = "   tx_[" + i + "].setBackground(Color.white);";
       list_clear.addElement(Ans);
       i=i+1;
    }
  }
  /**
   *  プログラムの作成(セット用)
   */
  public void MakeSentence_set (Vector iVector){

  	String Ans="";
  	String[] S1;
  	int i=0;

    Enumeration em = iVector.elements();
    while ( em.hasMoreElements()){
       S1 = (String[])em.nextElement();

       // Each element adds two lines, the set call followed by "   j++;", so the generated code
       // walks Value in step with the fields.
       Ans = "   tx_ [" + i + "].setText(Value[j]);" ;
       list_set.addElement(Ans);

       Ans = "   j++;";
       list_set.addElement(Ans);

       i=i+1;

    }
  }
  /**
   *  プログラムの作成(add用)
   */
  public void MakeSentence_add (Vector iVector){

  	String Ans="";
  	String[] S1;
  	int i=0;

    Enumeration em = iVector.elements();
    while ( em.hasMoreElements()){
       S1 = (String[])em.nextElement();

       // The index i counts elements from 0, e.g. the third element gives "   Value[2] = tx_
       // [2].getText();".
       Ans = "   Value[" + i + "] = tx_ [" + i + "].getText();";
       list_add.addElement(Ans);
       i=i+1;
    }
  }
  /**
   *  プログラムの作成(keyorder用)
   */
  public void MakeSentence_keyorder (Vector iVector){

  	String Ans="";
  	String[] S1;
  	int i=0;

    Enumeration em = iVector.elements();
    while ( em.hasMoreElements()){
       S1 = (String[])em.nextElement();

       // One comma-terminated entry per element, so the output is meant to sit inside an array
       // initializer.
       Ans = "   tx_ [" + i + " ], ";
       list_keyorder.addElement(Ans);
       i=i+1;
    }
  }
  /**
   *  プログラムの作成(TEXT msg用)
   */
  public void MakeSentence_text (String[] list ,String[] list2){

  	String Ans="";
  	String S1;

	try {
	    // The template S1.txt is read once and replayed in full for each name, so output lines =
	    // names × template lines.
	    Vector iVector = S1read(	"S1.txt");

	    for (int i=0; i<list.length; i++) {

	    	   String name1=list[i];
	    	   // list2 must be at least as long as list or the index throws
	    	   // ArrayIndexOutOfBoundsException.
	    	   String att1=list2[i];

	    	    Enumeration em = iVector.elements();
	    	    while ( em.hasMoreElements()){
	    	       S1 = (String)em.nextElement();

	    	       // replaceAll treats its first argument as a regular expression and '$' or
	    	       // backslash in the replacement as special; with list[1] = "hinmei", the
	    	       // template line "x@name=@bname" becomes "x[1]=hinmei".
	    	       S1 = S1.replaceAll ("@bname", name1);
	    	       S1 = S1.replaceAll ("@name","[" + i +"]");

				   Ans= S1;
				   list_text.addElement(Ans);
	    	    }
			}
		}
		catch (Exception e) { 	e.printStackTrace(); }
  }
  /**
   *  プログラムの作成(Form読み込みファイル)
   */
  public void MakeSentence_Form (String Infile,String Outfile,String pTbl){

  	String Ans[]=new String[1];
  	String S1;
  	try {
		// The output file is created or truncated before the template is read, so a missing
		// template leaves an empty output file.
		BufferedWriter writer = new BufferedWriter(new FileWriter(Outfile));

	    Vector iVector = S1read(	Infile);
	    Enumeration em = iVector.elements();
	    while ( em.hasMoreElements()){
	       S1 = (String)em.nextElement();
	       // The leading space limits the rename to names preceded by a space, e.g. "class
	       // FSkeleton1 extends" becomes "class FSkeleton1_1 extends".
	       S1 = S1.replaceAll (" FSkeleton1"," FSkeleton1_1");
	       S1 = S1.replaceAll ("@ODBCSource",gODBC_Source);

	       // Every "@Table" becomes the selected table name, and "@ODBCSource" above becomes the
	       // ODBC source passed to the constructor.
	       S1 = S1.replaceAll ("@Table",pTbl);

		   writer.write(S1);
			writer.newLine();
	    }

		writer.close();
		}
		catch (Exception e) { 	e.printStackTrace(); }
  }
  /**
   *  テキストファイル読み込み
   *  @return Vector
   */
    public Vector S1read(String fname) {

		Vector lines = new Vector();
		lines.clear();

			try {
	            BufferedReader reader = new BufferedReader(new FileReader(fname));
	        	// Reads lines while the reader reports buffered input, keeping line order; a
	        	// missing file is caught silently and yields an empty Vector.
	        	while(reader.ready()){
	        		String str=reader.readLine();
	        		lines.add(str);
	        		}
	        	reader.close();
			}
			catch (FileNotFoundException e) { }
	        catch (Exception e) { 	e.printStackTrace(); }

		return(lines);
	}
  /**
   *  プログラムの作成(Template作成)
   *  @param  none
   */
  public void S1Write (){

  	// Opening the FileWriter creates or truncates S1_OUT.txt, then each Vector element is written
  	// as one line.
  	String fname = "S1_OUT.txt";
  	Vector lines = new Vector();

  	try {
		BufferedWriter writer = new BufferedWriter(new FileWriter(fname));

		for( int i=0; i<lines.size(); i++){
			String str=(String)lines.elementAt(i);
			writer.write(str);
			writer.newLine();

		}
		writer.close();
		}
		catch (Exception e) { 	e.printStackTrace(); }
  }
  /**
   *  編集テーブルの作成（単票）
   */
   public void Proc1_tanpyou(String pTbl){

	int y2 = 10;
	String att1="";
	String[] S1		= new String[2];
	String[] pValue	= new String[9];

    String Tbl_Hensyuu ="";
    // Names the work table that the two statements below operate on.
    Tbl_Hensyuu ="_単票定義_wk";
	// SELECT ... INTO creates the work table with the definition table's columns and rows; the
	// DELETE that follows empties it, leaving just the column structure.
	S1[0]=" SELECT * INTO "+ Tbl_Hensyuu+" FROM sys表示設定_単票定義 ; ";
	S1[1]=" DELETE FROM "+ Tbl_Hensyuu+" ; " ;
   }
  /**
   *  編集テーブルの作成（表）
   */
   public void Proc1_hyou(String pTbl){

	int y2 = 10;
	String att1="";
	String[] S1		= new String[2];
	String[] pValue	= new String[6];

    String Tbl_Hensyuu ="";
    Tbl_Hensyuu ="_表定義_wk";
	// Same two-step pattern as Proc1_tanpyou, but copying from the table held in
	// sysScrnDef_HyouItem into "_表定義_wk".
	S1[0]=" SELECT * INTO "+ Tbl_Hensyuu+" FROM "+ sysScrnDef_HyouItem+" ; ";
	S1[1]=" DELETE FROM "+ Tbl_Hensyuu+" ; " ;
   }
  /**
   *  表示設定ファイルの書き込み
   *  @param  none
   */
  public void Proc1_IniWrite (){

  	// Output goes to a file named after the display-setting ID plus ".ini".
  	IniFile Ini_Out = new IniFile(gIniFile_ID +".ini");

    // Main/Button lists six section names; each of those sections below gets the same five keys:
    // Title, Action, Color, W and H.
    Ini_Out.set("Main"     ,"Button"      ,"bt_add,bt_update,bt_delete,bt_clear,bt_modoru,bt_end" );

    //  追加ボタン
    Ini_Out.set("bt_add"   ,"Title"               , "追加" );
    // Action values reuse the command strings that actionPerformed switches on, such as "add",
    // "clear", "modoru" and "end".
    Ini_Out.set("bt_add"   ,"Action"              , "add" );
    Ini_Out.set("bt_add"   , "Color"              , "green" );
    Ini_Out.set("bt_add"   , "W"                  , "90" );
    Ini_Out.set("bt_add"   , "H"                  , "30" );

    //  更新ボタン
    Ini_Out.set("bt_update"   ,"Title"            , "変更" );
    Ini_Out.set("bt_update"   ,"Action"           , "update" );
    Ini_Out.set("bt_update"   , "Color"           , "green" );
    Ini_Out.set("bt_update"   , "W"               , "90" );
    Ini_Out.set("bt_update"   , "H"               , "30" );

    //  削除ボタン
    Ini_Out.set("bt_delete"   ,"Title"            , "削除" );
    Ini_Out.set("bt_delete"   ,"Action"           , "delete" );
    Ini_Out.set("bt_delete"   , "Color"           , "green" );
    Ini_Out.set("bt_delete"   , "W"               , "90" );
    Ini_Out.set("bt_delete"   , "H"               , "30" );

    //  クリアボタン
    Ini_Out.set("bt_clear"   ,"Title"             , "初期化" );
    Ini_Out.set("bt_clear"   ,"Action"            , "clear" );
    Ini_Out.set("bt_clear"   , "Color"            , "green" );
    Ini_Out.set("bt_clear"   , "W"                , "90" );
    Ini_Out.set("bt_clear"   , "H"                , "30" );

    //  戻るボタン
    Ini_Out.set("bt_modoru"   ,"Title"            , "戻る" );
    Ini_Out.set("bt_modoru"   ,"Action"           , "modoru" );
    Ini_Out.set("bt_modoru"   , "Color"           , "white" );
    Ini_Out.set("bt_modoru"   , "W"               , "90" );
    Ini_Out.set("bt_modoru"   , "H"               , "30" );

    //  終了ボタン
    Ini_Out.set("bt_end"   ,"Title"               , "終了" );
    Ini_Out.set("bt_end"   ,"Action"              , "end" );
    Ini_Out.set("bt_end"   , "Color"              , "white" );
    Ini_Out.set("bt_end"   , "W"                  , "90" );
    Ini_Out.set("bt_end"   , "H"                  , "30" );

	// The set calls above are followed by a single flush at the end, which the inline comment
	// describes as saving the file.
	Ini_Out.flush();	// ファイルの保存
  }
}
