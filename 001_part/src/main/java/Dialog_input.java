/*
 * A modal Swing dialog whose size, menu, buttons, form fields and optional list table all come
 * from the screen definition that CUFrame loads for the given definition ID. The constructor
 * builds the panel, adds the form and/or table, creates the status labels, sets the focus order
 * and then shows the dialog. Because the dialog is modal, the condition-loading calls after
 * setVisible run only once it has closed. Button clicks reach actionPerformed, which first lets
 * CUFrame consume combo, date and reference buttons, then maps the button's process name to a
 * numeric case that adds, updates, deletes, prints, creates a table or writes connection settings
 * through AccessSQL. Row selection in the table is mirrored into uf.SelectedRow, which the delete,
 * select and lookup methods read as the current row, and Proc_INPUT_dispose sets uf to null, which
 * actionPerformed checks after a case has run.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Every screen-specific detail lives in uf, so the same dialog class serves several definitions,
 * and the constructor branches on gDefID for the few screens that need extra parts.
 */
public class Dialog_input extends JDialog implements ActionListener {
	//テーブル
	private JTable
        table;
	/**
	 * Model behind the list table, created in MakeHyou; it stays null when the definition has no
	 * table ID, so the table cases must only be reached from table screens.
	 */
	DefaultTableModel
		TableModel1;
	JScrollPane scrPane;
	String rowData[][];

	int gdcb_itemcnt = 0;
	/**
	 * StatMsg holds the left-hand status text and InfoMsg the user info and time; both are created
	 * in setMsgDef, which the constructor calls before any button can fire.
	 */
	JLabel
		StatMsg,
		InfoMsg;
	String gDefID;
		/**
		 * Holds the definition and the shared screen state (fields, buttons, selected rows); set
		 * to null when the dialog is disposed.
		 */
		CUFrame uf;
		AccessSQL AccessSQL2;
		CProcLog CLog;
		Frame ghost;
		CadGamenZokusei
            CZ;
		/**
		 * Filled by CUPrint.WritePrintDataFromTableModele and handed to the print preview.
		 */
		ArrayList array_pplp;
		CTableName TableName=new CTableName();
		Param gParam;
		//コンストラクタ
	public Dialog_input(String pDefID,Frame host,Param prm) {
		// The third argument makes the dialog modal, so setVisible(true) below blocks until the
		// dialog is closed.
		super(host,"Dialog",true);
		ghost=host;
		gParam=prm;
		gDefID=pDefID;
		CZ=new CadGamenZokusei();

		array_pplp = new ArrayList();//新規
		//-----------
		//画面属性の作成
		//(ウィンドウタイトルバーの分が差し引かれる)
		//-----------
        Rectangle
            screen = getGraphicsConfiguration().getBounds();

		// CUFrame receives the screen bounds so it can size the dialog, and the same bounds are
		// used below to centre it.
		uf=new CUFrame(pDefID,screen);

		//-----------
		//ログクラスの作成
		//-----------
		CLog=new CProcLog("");
		//-----------
		//DB接続クラス
		//-----------
		AccessSQL2=new AccessSQL();

		//-----------
		//画面の設定
		//-----------
		//フォントの作成
		Font
            font1  = new Font("ＭＳ 明朝",Font.PLAIN,12);

		//サイズの設定
		setSize(uf.scW,uf.scH);
		//閉じるボタンで画面を閉じる
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		//タイトルの設定
		setTitle(uf.gTitle);
		//サイズ変更可
		if(uf.resize==1){
			this.setResizable(true);
		}else{
			this.setResizable(false);
		}
		//位置の設定
		setLocation(screen.x + screen.width/2  - getSize().width/2,
		            screen.y + screen.height/2 - getSize().height/2);

		//-----------
		//メニューの作成
		//-----------
		if(uf.gMenuSet.equals("Y")){
			JMenuBar
                menubar1=uf.MakeMenuBarEx(this);
			setJMenuBar(menubar1);
		}

		JPanel
            pn1;  // ダイアログ本体
		pn1=new JPanel();
		pn1.setLayout(null);

		// The y position returned after the buttons are laid out is passed to MakeTanpyou as its
		// starting position.
		int pos_y = uf.MakeButton(pn1,this,1);
		if(gDefID.equals("Fdispset_member")||gDefID.equals("Fexport_sortset")){
			//ーーーーーーーーーーーー
			// 単票定義
			//ーーーーーーーーーーーー
			uf.MakeTanpyou_dispset(this,pn1);
		}else{
			//ーーーーーーーーーーーー
			// 単票定義
			//ーーーーーーーーーーーー
			if (! uf.gTanpyou_Table_ID.equals("")) {
				uf.MakeTanpyou(this, pn1,CZ,pos_y);
				//記録済みの範囲を設定
				if(gDefID.equals("Fmember_print")){
					String hani=uf.getGamenKiroku(gDefID,"範囲");
					uf.tx_[0].setText(hani);
				}

			}
		}
        // This search screen adds two groups of three radio buttons at fixed pixel positions; each
        // group has its own ButtonGroup so only one choice per group can be on. Their rb_ commands
        // are ignored in actionPerformed, so the choice is read only from the buttons' state.
        if(gDefID.equals("Ffindset_member")){
        	//-----------
		    //ラジオボタンコンポーネント（項目を選んでいなくても可）
		    //-----------
	        uf.rb_[0]=new JRadioButton("以前", true);
	        uf.rb_[1]=new JRadioButton("以降");
	        uf.rb_[2]=new JRadioButton("等しい");
	        uf.rb_[0].setFont(font1);
	        uf.rb_[1].setFont(font1);
	        uf.rb_[2].setFont(font1);
		    uf.rb_[0].setBounds(250,410,  50, 50);
		    uf.rb_[1].setBounds(310,410,  50, 50);
		    uf.rb_[2].setBounds(370,410,  80, 50);
	        uf.rb_[0].addActionListener(this);
	        uf.rb_[1].addActionListener(this);
	        uf.rb_[2].addActionListener(this);
	        uf.rb_[0].setActionCommand("rb_1");
	        uf.rb_[1].setActionCommand("rb_2");
	        uf.rb_[2].setActionCommand("rb_3");
		    pn1.add(uf.rb_[0]);
		    pn1.add(uf.rb_[1]);
		    pn1.add(uf.rb_[2]);
		    ButtonGroup bg = new ButtonGroup();
		    bg.add(uf.rb_[0]);
		    bg.add(uf.rb_[1]);
		    bg.add(uf.rb_[2]);
			//日付2
	        uf.rb_[3]=new JRadioButton("以前", true);
	        uf.rb_[4]=new JRadioButton("以降");
	        uf.rb_[5]=new JRadioButton("等しい");
	        uf.rb_[3].setFont(font1);
	        uf.rb_[4].setFont(font1);
	        uf.rb_[5].setFont(font1);
		    uf.rb_[3].setBounds(250,460,  50, 50);
		    uf.rb_[4].setBounds(310,460,  50, 50);
		    uf.rb_[5].setBounds(370,460,  80, 50);
	        uf.rb_[3].addActionListener(this);
	        uf.rb_[4].addActionListener(this);
	        uf.rb_[5].addActionListener(this);
	        uf.rb_[3].setActionCommand("rb_4");
	        uf.rb_[4].setActionCommand("rb_5");
	        uf.rb_[5].setActionCommand("rb_6");
		    pn1.add(uf.rb_[3]);
		    pn1.add(uf.rb_[4]);
		    pn1.add(uf.rb_[5]);
		    ButtonGroup bg2 = new ButtonGroup();
		    bg2.add(uf.rb_[3]);
		    bg2.add(uf.rb_[4]);
		    bg2.add(uf.rb_[5]);
        }


	    //ーーーーーーーーーーーー
		// メインコンポーネント
		//ーーーーーーーーーーーー
        if(! uf.gHyou_Table_ID.equals("")) {
			//表のみの場合
        	MakeHyou(this,pn1);
		}
		//ステータスメッセージ
		setMsgDef(pn1);

		//-----------
		//メインの設定
		//-----------
		Container pane = getContentPane();
		pane.add(pn1);

		// A single entry of -1 means no row is selected; the delete and select methods test
		// SelectedRow[0] > -1.
		uf.SelectedRow = new int[1];
		uf.SelectedRow[0]=-1;
		uf.SelectedRow_cnt=1;

		 if(! uf.gHyou_Table_ID.equals("")) {
			 //表のみの場合
			 if(uf.Hyoupos_FirstDisp.equals("Y")){
				 // With Hyoupos_FirstDisp set to "Y", the list is loaded with no sort and no
				 // filter before the dialog appears.
				 Proc_INPUT_Display("","");
			 }
		 }

		// The focus order is built from the fields and buttons already created, so it must follow
		// MakeTanpyou and MakeButton.
		Proc_INPUT_KeyOrder();
		setVisible(true);

		// Reached only after the modal dialog has closed.
		if(gDefID.equals("Ffindset_member")){
       	    uf.getJyoukenItem(gDefID);
        }
		if(gDefID.equals("Ffindset_yuubin")){
       	    uf.getJyoukenItem(gDefID);
        }
		if(gDefID.equals("Fdispset_member")){
       	    uf.getJyoukenSortItem(gDefID);
        }
		if(gDefID.equals("Fexport_sortset")){
       	    uf.getJyoukenSortItem(gDefID);
        }
	}
	//ステータスバー
	void setMsgDef(JPanel pn1){
		Font font12 = new Font("ＭＳ 明朝",Font.PLAIN,12);
	    //ステータス表示
	         FontMetrics fo=getFontMetrics(font12);
		int h=fo.getHeight();
	    // Places the status bar near the bottom edge: with a dialog height of 600 and a font
	    // height of 16, y2 = 600 - 16 - 35 = 549, or 529 when a menu is shown.
	    int y2 = this.getSize().height -h-35;

	    //メニュー表示時はステータスバーの位置を２０だけ上へ移動させる。
	    if(uf.gMenuSet.equals("Y"))
			y2=y2-20;

		//ステータスメッセージ表示用
	    StatMsg = new JLabel(uf.gMsg,JLabel.LEFT);
	    StatMsg.setFont(font12);
	    pn1.add(StatMsg);
	    StatMsg.setBounds(10,y2,300,h);
	    //InfoMessage表示用
	    int x2 = this.getSize().width -220;
	    InfoMsg = new JLabel(uf.gMsg,JLabel.LEFT);
	    InfoMsg.setFont(font12);
	    pn1.add(InfoMsg);
	    InfoMsg.setBounds(x2,y2,300,h);

	    //InfoMessage表示
	    String wnow=UComm.getToday()+" "+UComm.uGetTimeString();
	    InfoMsg.setText(uf.gUserInfo+wnow);
    }


	//テーブルの作成
	public void MakeHyou(ActionListener al,JPanel pn1) {

        // The column definitions must exist before the model and renderers below read them.
        uf.Proc_INPUT_MakeHyouDef();//表定義の作成

        TableModel1 = new newModel(this,rowData,uf.gHyou_ColName,uf.gHyou_ColEdit);
	    table=new JTable(TableModel1);
	    //列幅自動調整FALSE
	    if(uf.Hyoupos_ColAutoSize.equals("N"))
    	    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);//列幅自動調整FALSE
		JTableHeader tableHeader = table.getTableHeader();//テーブルヘッダーフォントの設定
		tableHeader.setFont(new Font("Helvetica", Font.PLAIN, 12));

        table.setRowHeight(uf.Hyoupos_RowHight);

	    TableColumnModel columnModel=(DefaultTableColumnModel)
	        table.getColumnModel();//テーブルコラムモデルの取得
		TableColumn 
            column0;
	    // Picks a renderer per column. Checkbox columns also get a checkbox editor. Timestamp
	    // columns show as dates. BigDecimal columns are right-aligned numbers. Integer, Short and
	    // Float columns are numbers aligned by gHyou_ColAlg, or right-aligned when it is empty.
	    // All others are labels aligned by gHyou_ColAlg, or left-aligned when it is empty.
	    for(int i=0;i<uf.gHyou_ColName.length;i++){// 列ごとのレンダラーの設定
	        column0 = columnModel.getColumn(i);

            if(uf.gHyou_ColEdit[i].equals("checkbox")){
        		column0.setCellRenderer(new CellRenderer_CheckBox());
        		//セルエディターの入れ替え
        		CellEditor_JCheckBox CheckBox = new CellEditor_JCheckBox();
        		column0.setCellEditor(CheckBox);
            }else{ 
	            if(uf.gHyou_ColAtt[i].equals("java.sql.Timestamp")){//CDATE,MDATE
        			column0.setCellRenderer(new CellRenderer_Label_Date("yy/mm/dd"));
		    	}else{
		            if(uf.gHyou_ColAtt[i].equals("java.math.BigDecimal")){
		        		column0.setCellRenderer(new CellRenderer_Label_Number("RIGHT",0,uf.gHyou_ColEdit[i]));
		        	}else if(uf.gHyou_ColAtt[i].equals("java.lang.Integer")||
		        			 uf.gHyou_ColAtt[i].equals("java.lang.Short")||
		        			 uf.gHyou_ColAtt[i].equals("java.lang.Float")){
		                if(uf.gHyou_ColAlg[i].equals("")){//指定が無い場合は右寄せ
		            		column0.setCellRenderer(new CellRenderer_Label_Number("RIGHT",0,uf.gHyou_ColEdit[i]));
		                }else{
		            		column0.setCellRenderer(new CellRenderer_Label_Number(uf.gHyou_ColAlg[i],0,uf.gHyou_ColEdit[i]));
		                }
		        	}else{ 
		                if(uf.gHyou_ColAlg[i].equals("")){//指定が無い場合は左寄せ
		            		column0.setCellRenderer(new CellRenderer_Label("LEFT"));
		                }else{
		            		column0.setCellRenderer(new CellRenderer_Label(uf.gHyou_ColAlg[i]));
		                }
	    	        }
		    	}
	    	}
	    }

	   //----------
	   //*選択モード*
	   //----------
	    table.setRowSelectionAllowed(true);//行選択
	    // "M" allows several row ranges to be selected; any other value allows one row.
	    if(uf.gSelectionModel.equals("M")){
	    	table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	    }else{
	    	table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    }
	    //row変更時に実行するもの
	    table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
	      public void valueChanged(ListSelectionEvent e) {

  			// Ignores the intermediate events fired while a selection is still being dragged, so
  			// the rows are rebuilt once per change.
  			if (e.getValueIsAdjusting()) //1回のみ呼ばれるようにする
   				return;
	        /* 一覧表のデータ表示完了処理中はチェックしない
	         * table.setRowSelectionInterval(i0,i0);の部分でも指定があれば処理
	         * されるのでこの場所で行う。*/
	        if(uf.gDisplay_start==1)return;
	        int n,sc;
	        sc = table.getSelectedRowCount();
	        //-----------
			//選択行の複数選択対応
			//-----------
			if (sc > 0) {
				n = TableModel1.getRowCount();
		        uf.SelectedRow = new int[sc];//初期化
				uf.SelectedRow_cnt=sc;
		        int cnt = 0;
				for(int i=0; i< n;i++){
					if(table.isRowSelected(i)){
			            // Only logs the first column of each selected row; the cast requires that
			            // column to hold Strings.
			            String Value = (String)TableModel1.getValueAt(i , 0);
				        CLog.WriteLog("uf.SelectedRow :"+i+"="+Value);
						uf.SelectedRow[cnt]=i;
						cnt++;
					}
				}
		        // The form is refreshed only for a single selection. Selecting rows 2 and 5 gives
		        // SelectedRow {2,5} and cnt 2, so TanpyouSet is not called.
		        if (cnt == 1) {
		        	/*
		        	 * ＊＊＊＊＊＊注意＊＊＊＊＊＊＊＊
		        	 * singlemode用の単票表示処理のため
		        	 * 複数選択モードの場合は無視。
		        	 */
					//単票用選択行設定
					uf.TanpyouSet(TableModel1, uf.gHyou_itemcnt,
							uf.SelectedRow[0],
							uf.gHyou_ColName);
		        }
				return;
	        }
	      }
	    });
	    //テーブルの大きさ
		for(int i=0;i<uf.gHyou_ColName.length;i++){//横幅の設定
			// Widths are stored as strings, so a non-numeric entry throws NumberFormatException
			// here.
			int i3= Integer.parseInt(uf.gHyou_ColW[i]);
    		table.getColumnModel().getColumn(i).setPreferredWidth(i3);
	    }
	    int sw = this.getSize().width -40;
	    // テーブル全体をスクロールペインに配置する
	    scrPane=new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED ,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    scrPane.getViewport().setView(table);
	    int sh = 100;
	    scrPane.setPreferredSize(new Dimension(sw,sh));
	    pn1.add(scrPane);
        // The panel has a null layout, so these bounds from the definition, not the preferred
        // size, decide where the table appears and how large it is.
        scrPane.setBounds(uf.Hyoupos_X,uf.Hyoupos_Y,uf.Hyoupos_W,uf.Hyoupos_H);
	}

	//　クリックされたときの処理を行うアクションリスナー
	public void actionPerformed(ActionEvent e){
		StringBuffer
            wk_sb=new StringBuffer();;
		String s = e.getActionCommand();
		Container pane = getContentPane();
		// Clearing the status first lets the code after the switch tell whether a case set a
		// message of its own.
		StatMsg.setText("");

		//ーーーーーーーーーーーーーーーーー
		// コンボボックス対応
		//ーーーーーーーーーーーーーーーーー
		if(uf.CheckComboButton(s,pane)==1){
			return;
		}
	
		//ーーーーーーーーーーーーーーーーー
		// DateCombo対応
		//ーーーーーーーーーーーーーーーーー
		if(uf.CheckDateComboButton(s,pane)==1){
			return;
		}
	
		//ーーーーーーーーーーーーーーーーー
		// 参照ボタン対応
		//ーーーーーーーーーーーーーーーーー
		if(uf.CheckRefButton(s,pane)==1){
			return;
		}

		//ーーーーーーーーーーーーーーーーー
		// ラジオボタン対応
		//ーーーーーーーーーーーーーーーーー
	    int p1=s.indexOf("rb_");
	    if(p1==0){
			return;
		}

		//ーーーーーーーーーーーーーーーーー
		// ボタン押下
		//ーーーーーーーーーーーーーーーーー
        CLog.WriteLog(uf.gDefID+" Action: "+s);//logファイル書き込み

		int ProcNo=0;
			String arg1="";
		 //変更確認ボタンで変更確認チェック
		if(uf.CheckButtonAction(s,uf.SelectedRow[0],pane)!=0){
			return;
		}
		// The action command is mapped to a process name, and the chain below turns known names
		// into case numbers; any other name stays 0 and goes to CUFrame's common handler.
		String
            p=uf.getButtonProc(s);
		if(! uf.gHyou_Table_ID.equals("")){
			Rectangle
                rec=table.getVisibleRect();
			// The visible area of the table is recorded before the action so the scroll position
			// can be restored after the list is reloaded.
			uf.setScrollRowPos(rec,uf.gDefID);
		}

		//-----------
		//処理系
		//-----------
if(p.equals("select_buhinid"))
	ProcNo=1;
else if(p.equals("select_buhinid2"))
	ProcNo=2;
else if(p.equals("directprint"))
	ProcNo=11;
else if(p.equals("startrow"))
	ProcNo=90;
else if(p.equals("endrow"))
	ProcNo=91;
else if(p.equals("print_cad_preview"))
	ProcNo=148;//プレビュー表示 
else if(p.equals("clear"))
	ProcNo=102;
else if(p.equals("add"))
	ProcNo=103;
else if(p.equals("update"))
	ProcNo=104;
else if(p.equals("delete"))
	ProcNo=108;
else if(p.equals("modoru"))
	ProcNo=88;
else if(p.equals("end"))
	ProcNo=99;
else if(p.equals("db_createtable_do"))
	ProcNo=320;
else if(p.equals("db_findset"))
	ProcNo=330;
else if(p.equals("db_connectmente_do"))
	ProcNo=350;

switch(ProcNo){
	case 0://その他のボタンは共通処理
			Param prm0=new Param();
			// Passes a fresh Param, then reloads the whole list with no sort and no filter.
			uf.proc0(s,pane,ghost,prm0);
			Proc_INPUT_Display("","");
			break;
	case 1://
			if(Proc_Dialog_INPUT_Select_Buhinid()==0){
				// Keeps only the selected record: every other row with a different key is deleted
				// before the dialog closes.
				Proc_Dialog_INPUT_Select_DeleteAnother();
				Proc_INPUT_dispose();
			}
			break;
	case 2://
			if(Proc_Dialog_INPUT_Select_Buhinid()==0){
				Proc_Dialog_INPUT_Select_Update();
				Proc_INPUT_dispose();
			}
			break;
	case 11://
	        // Disables the directprint button while printing; j keeps that button's index after
	        // the break, so the same button is enabled again afterwards.
	        int j;
	        for(j=0;j<uf.bt_.length;j++){
		        String wk = uf.bt_[j].getActionCommand();
        		if(wk.equals("directprint")){
        			uf.bt_[j].setEnabled(false);
        			break;
        		}
	        }
			Proc_INPUT_DirectPrint(s);
			uf.bt_[j].setEnabled(true);
			break;
	case 88://
			// gParam is the caller's object, so rc = -1 is how the caller learns the dialog was
			// left without a result.
			gParam.rc=-1;
			Proc_INPUT_dispose();
			break;
	case 90://先頭の行へ
			if(table.getRowCount()==0)break;
			table.setRowSelectionInterval(0,0);
			table.scrollRectToVisible(table.getCellRect(0,0,true));
			break;
	case 91://最後の行へ
			// The last row index is the count minus 1: 10 rows select row 9, and an empty table
			// gives -1, which breaks out.
			int n=TableModel1.getRowCount();
			n--;
			if(n<0)break;
			table.setRowSelectionInterval(n,n);
			table.scrollRectToVisible(table.getCellRect(n,0,true));
			break;
	case 99://終了
			// Ends the whole program, not just this dialog.
			System.exit(0);
			break;
	case 102://初期化
			Proc_INPUT_Clear();
			StatMsg.setText("初期化しました。");//コンボ選択時のエラーは消す。
			uf.tx_[0].requestFocus();
			break;
	case 103://追加
			//追加ボタン押下時に自動採番キーをクリア　ファンクで自動的に設定される。
			//画面上のIDと自動採番にされているIDが異なっていた
			//場合ここを調べる。
			Proc_INPUT_IDClear();//ID項目の入力文字をクリア
			if(uf.Proc_InputCheck(0,pane)==0)/* 追加モード*/{
				if(uf.Proc_Add()==0){
					StatMsg.setText("追加しました。");
					//テーブルフィールドのMDATAを直接設定するので
		    		//テーブルクラスのキャッシュを使っていると異なる可能性あり->ReMakeComboBox
					uf.ReMakeComboBox();
					Proc_INPUT_Clear();//クリア
					//リストの再表示
		    		String where = uf.getJyoukenEx();//選択項目を選んだ場合に条件にあったものを表示
					Proc_INPUT_Display("",where);
					uf.tx_[0].requestFocus();
				}
			}
			break;
	case 104://変更
											/*変更モード*/
			if(uf.Proc_InputCheck(1,pane)==0){
				uf.Proc_INPUT_Update( TableModel1, pane);
				StatMsg.setText("更新しました。");
				//テーブルフィールドのMDATAを直接設定するので
	    		//テーブルクラスのキャッシュを使っていると異なる可能性あり->ReMakeComboBox
				uf.ReMakeComboBox();
				Proc_INPUT_Clear();//クリア
				//リストの再表示
	    		String where = uf.getJyoukenEx();//選択項目を選んだ場合に条件にあったものを表示
				Proc_INPUT_Display("",where);
				uf.tx_[0].requestFocus();
			}
			break;
	case 108://削除
			if(Proc_INPUT_Delete()==0){
				StatMsg.setText("削除しました。");
				Proc_INPUT_Clear();//クリア
				//リストの再表示
	    		String where = uf.getJyoukenEx();//選択項目を選んだ場合に条件にあったものを表示
				Proc_INPUT_Display("",where);
				uf.tx_[0].requestFocus();
			}
			break;

	case 148://プレビュー表示
		CadGamenZokusei
            save_CZ=new CadGamenZokusei();
		// CZ is saved here and restored after the preview, so the A4, Japanese and portrait
		// settings set for the preview do not stay in the dialog's attributes.
		save_CZ.copy(CZ);

		CZ.ListName = "一般表";
		CZ.Page_Header = new String[2];
		CZ.Page_Header[0] = uf.gTitle;//!! for Label
		CZ.Page_Header[1] = "　";//for Letter
		CZ.MediaType = 1;//A4
		CZ.Datatype = 1;//日本語
		CZ.Page_Orientation = 0;//縦
		CUPrint.WritePrintDataFromTableModele(array_pplp,CZ,
				TableModel1,uf.gHyou_ColName,uf.gHyou_ColAtt,uf.gHyou_ColW);

		CUPrint.Proc_PrintPreview(CZ, array_pplp,ghost);

		CZ.copy(save_CZ);
		repaint();
		break;
	case 320://テーブルの作成
			// The table is created only when the check returns 0; otherwise an error says it
			// already exists.
			if(uf.CheckCreateTableStmByTbl(uf.gTable,gParam.prm[1])==0){
				String stm=uf.MakeCreateTableStmByTbl(uf.gTable,gParam.prm[1]);
				String
                    tbl=AccessSQL2.GetTableNameInSQL(stm);
				System.out.println("db_createtable:"+stm);
				AccessSQL2.RunSQL(stm,tbl,0);
				UComm.uDispMsg("テーブルを作成しました。",pane);
				gParam.rc=0;
				Proc_INPUT_dispose();
			}else{
				UComm.uErrMsg("テーブルは既にあります。",pane);
			}
			break;
	case 330://検索定義のテーブルによる作成
			String arg1_330=uf.getArg1(s);

			Param
                prm330=new Param();
				// Brackets and double quotes are replaced by spaces and then trimmed, so
				// "[member]" becomes "member".
				String
                    wk1=uf.gTable.replace('[',' ');
				String
                    wk2=wk1.replace(']',' ');
				String
                    wk3=wk2.replace('"',' ');
				String
                	wTable=wk3.trim();
			String stm330 = "";
		    	//*定義更新文
				stm330 =   "update "+ TableName.sysGamenDefTable
				+" set [Title]='"       + quoteSqlLiteral(wTable) +"'"
				+ ", [TargetTable]='" + quoteSqlLiteral(wTable) +"'"
				+ " where "
				+ " [定義名] = 'Fdb_findset' ";

				AccessSQL2.RunSQL(stm330,TableName.sysGamenDefTable, 0);
			new Dialog_findset(arg1_330,ghost,prm330);

			String where = uf.getJyoukenEx();//選択項目を選んだ場合に条件にあったものを表示
			Proc_INPUT_Display("",where);

			break;
	case 350://メンテ(Initファイル＆実ファイル)
			Proc_ConnectMente_do();


			UComm.uDispMsg("反映しました。",pane);
			gParam.rc=0;
			Proc_INPUT_dispose();
			break;
}
		//終了処理だった場合
		if(uf == null){
			return;
		}
		// The row count is shown only for screens with table columns, and only when no case has
		// already set a message.
		if(uf.gHyou_itemcnt>0
			&&StatMsg.getText().equals("")){
			int rcnt=TableModel1.getRowCount();
			StatMsg.setText(rcnt+" 件");
			//一覧表示にした時のみ件数表示
		}

		InfoMsg.setText("");

	    int x2 = this.getSize().width -300;
	    // The date and time are shown again only when the status line is empty.
	    if(StatMsg.getText().equals(""))
	    {
	  	    String wnow=UComm.getToday()+" "+UComm.uGetTimeString();
		    InfoMsg.setText(uf.gUserInfo+wnow);
	    }
	}

	//接続定義テーブルの内容をsysgen.iniへ反映する
	void Proc_ConnectMente_do(){
		IniFile
            Sysgen_Ini=new IniFile("sysgen.ini");
		String sql=" select [識別名],[JDBCDriver],[URL],[DSN],[User],[Password],[SQLTYPE] from "
				+TableName.jsysDB_Connect;
		CDbTable
            tb=new CDbTable(TableName.jsysDB_Connect,sql,0);
		Enumeration em=tb.oVector.elements();
		while(em.hasMoreElements()){
			String[] S1=(String[])em.nextElement();
			String dbid=S1[0];
			Sysgen_Ini.setString(dbid,"JDBCDriver",S1[1]);
			Sysgen_Ini.setString(dbid,"Url",S1[2]);
			Sysgen_Ini.setString(dbid,"DSN",S1[3]);
			Sysgen_Ini.setString(dbid,"User",S1[4]);
			Sysgen_Ini.setString(dbid,"Password",S1[5]);
			Sysgen_Ini.setString(dbid,"SQLTYPE",S1[6]);
		}
		tb=null;
		Sysgen_Ini.flush();
	}


	/**
	 * Table model whose only editable cells are those in columns whose edit type is "checkbox".
	 */
	static class newModel extends DefaultTableModel{
		String[]
            nColEdit;

		//コンストラクタ
		public newModel(Dialog_input outer,Object[][] data,Object[] columns,String[] ColEdit) {
			super(data,columns);
			nColEdit = ColEdit;
		}
		//checkbox列のみ編集可
		public boolean isCellEditable(int row,int col){
			if(nColEdit[col].equals("checkbox")) {			
				return true; 
			}else{
				return false;
			}
		}
	}

	/*=====================================
	 * 一覧表の直接印刷
	 ==================================*/
    public void Proc_INPUT_DirectPrint(String Title) {
    	//--------------------
    	// データー
    	//---------------------
		String
        	ptbl="_print_page0",
        	atbl=ptbl+"_att";
    	if(AccessSQL2.ExistTable(ptbl)==1){
	    	AccessSQL2.DeleteTable(ptbl);
	    }
    	if(AccessSQL2.ExistTable(atbl)==1){
	    	AccessSQL2.DeleteTable(atbl);
	    }
		//--------------------------------------------
		// データーテーブルとATTテーブルの作成
		//--------------------------------------------
		AccessSQL2.WriteTableFromTableModel(ptbl,TableModel1,
			uf.gHyou_ColName,uf.gHyou_ColAtt,uf.gHyou_ColW);
		AccessSQL2.WriteAttTableFromTableModel(atbl, TableModel1,
			uf.gHyou_ColName,uf.gHyou_ColAtt,uf.gHyou_ColW);

		//---------------------
		// 印刷
		//--------------------
		CUPrint
            cp=new CUPrint();
		cp.PageMng_Clear();
		cp.PageMng_Add(0,"集計表",ptbl,atbl);
		cp.Print();

		String
            wtitle=uf.getTitle(Title);
		StatMsg.setText(wtitle+"を実行しました。");
	}
	public void Proc_INPUT_dispose(){
		// Clearing uf first is what lets actionPerformed detect that the dialog was closed.
		uf=null;
		dispose();//画面へ戻る
	}

	/*----------
	 * クリアボタン
	 */
	public void Proc_INPUT_Clear(){
		//編集クリア
		//CLEARが"N"の項目はクリアしない。
			for(int i=0;i<uf.gTanpyou_itemcnt;i++){
				if(! uf.gTanpyou_ColCLEAR[i].equals("N")){
					uf.tx_[i].setText("");
					uf.tx_[i].setBackground(Color.white);
				}
			}
			uf.SelectedRow[0]=-1;//画面ID初期表示時に-1処理
			if(table != null)table.clearSelection();
	}

	/**
	 * Empties only fields whose column name is exactly "ID".
	 */
	public void Proc_INPUT_IDClear(){
		//ID項目のみクリア
		for(int i=0;i<uf.gTanpyou_itemcnt;i++){
				if(uf.gTanpyou_ColName[i].equals("ID")){
					uf.tx_[i].setText("");
					uf.tx_[i].setBackground(Color.white);
				}
		}
	}
	/*----------
	 * 削除ボタン
	 */
	public int Proc_INPUT_Delete() {
		Container pane = getContentPane();
		String
		wname = "",
		watt = "";

		//キーの抽出
		if(uf.SelectedRow[0] > -1){
	    		return Proc_INPUT_Delete_sub();
	    }else{
			//選択行無し
			UComm.uErrMsg("対象の行を選択してください。",pane);
			return 1;
		}
	}

	public int Proc_INPUT_Delete_sub() {
			return Proc_INPUT_DeleteRecord("=");
	}

	/**
	 * The list reload and the database query are done by CUFrame; this wrapper shows the count it
	 * returns and passes it back.
	 */
	int Proc_INPUT_Display(String pSortItem,String pWhere){
		StatMsg.setText("");//初期化
		Container pane = getContentPane();
		int rc2 = uf.Proc_INPUT_Display(pSortItem,pWhere,pane,TableModel1,table);
		StatMsg.setText(rc2 + " 件");
		return rc2;
	}

	/*----------
	 * ▲●▲●▲●
	 * 選択ボタン（検索処理ダイアログ用コマンド） 「郵便番号選択」を参考に
	 * 選択行の有無を確認する
	 */
	public int Proc_Dialog_INPUT_Select_Buhinid() {
		Container pane = getContentPane();
		String
			wname = "",
			watt = "";

		//キーの抽出
		if(uf.SelectedRow[0] > -1){
			return 0;
	    }else{
			//選択行無し
			UComm.uErrMsg("対象の行を選択してください。",pane);
			return 1;
		}
	}

	/*
	 * テーブルモデルより取得
	 */
	public String GetTableValueByName(String pColName){
		for(int j=0;j<uf.gHyou_ColName.length;j++){
			if (uf.gHyou_ColName[j].equals(pColName)){
				String wk=(String)TableModel1.getValueAt(uf.SelectedRow[0],j);
	        	return wk;
			}
		}
		return "";
	}

    /* 目的：同一扱い以外を削除
	 *　　選択された以外のデータを削除
	 * ▲●▲●▲●
	 */
	public int Proc_Dialog_INPUT_Select_DeleteAnother() {
		return Proc_INPUT_DeleteRecord("<>");
	}

	//SQL文字列リテラル内の「'」を二重化する
	private static String quoteSqlLiteral(String v){
		return v == null ? null : v.replace("'", "''");
	}

	/**
	 * Builds a delete with the given operator ("=" or "<>") against the selected row's primary
	 * key. The key column must be among the table's columns, or 1 is returned. String keys are
	 * quoted and escaped. Other keys pass through BigDecimal, so " 0012 " becomes 12 and "1e3"
	 * becomes 1000, and a non-numeric key returns 1. Returns 0 once the update has been issued.
	 */
	public int Proc_INPUT_DeleteRecord(String Jyouken) {
		Container pane = getContentPane();
		String
    		wname = "",
    		watt = "";//ダミー

		AccessSQL
            AccessSQL1=new AccessSQL();
		String keyname = AccessSQL1.GetPrimaryKey(uf.gTable);

		int j=-1;
	    for(int i=0;i<uf.gHyou_ColName.length;i++){
	      if(uf.gHyou_ColName[i].equals(keyname)){
	      	j=i;
      		watt=uf.gHyou_ColAtt[i];
	      	break;
	      }
	    }

		//キーの抽出
		if(j==-1){
			UComm.uErrMsg("MAINキーが指定してありません。",pane);
			return 1;
		}
	    String wkey = (String)TableModel1.getValueAt(uf.SelectedRow[0],j);

		//-----------
		//sql文の作成
		//-----------
		String[]
            Ans9=new String[1];
		//*削除文
		if(watt.equals("java.lang.String")) {//テキストの場合は”’”で囲む
			Ans9[0] =  "delete from "+uf.gTable
				+" where ["+keyname+"] "+Jyouken+" '"    + quoteSqlLiteral(wkey) +"' ";
		}else{
			if(wkey != null){
				try{
					wkey = new java.math.BigDecimal(wkey.trim()).toPlainString();
				}catch(NumberFormatException ex){
					UComm.uErrMsg("キーの値が数値ではありません。",pane);
					return 1;
				}
			}
			Ans9[0] =  "delete from "+uf.gTable
				+" where ["+keyname+"] "+Jyouken+""    + wkey +" ";
		}

		//sql文の実行
		AccessSQL1.Update(Ans9);
		AccessSQL1=null;
		System.out.println("Proc_INPUT_DeleteRecord:"+Ans9[0]);
		return 0;
	}

	/*----------
	 * ▲●▲●▲●
	 * 更新ボタン（単票の入力内容で値入力テーブルを更新する）
	 */
	int Proc_Dialog_INPUT_Select_Update() {
		String	witem="";//WHERE項目
			int cnt=0;
		String[]
            value = new String[uf.gTanpyou_itemcnt];

	    //*更新実行
		//sql文の作成
		for(int i=0;i<uf.gTanpyou_itemcnt;i++) {
			value[i] = (String)uf.tx_[i].getText();
		}
		AccessSQL
            AccessSQL1 = new AccessSQL();
		String[]
            Ans4 = new String[1];

		Ans4[0] =  AccessSQL1.MakeUpdateSQL3("jsysCAD_値入力",uf.gTanpyou_ColName,uf.gTanpyou_ColAtt,value);
		//sql文の実行
		AccessSQL1.Update(Ans4);
		AccessSQL1=null;
		return 0;
	}

	/**
	 * Focus moves first through the unprotected form fields, then through all the buttons. One
	 * pass counts the fields so the array can be sized exactly: 5 fields with 2 protected and 3
	 * buttons give an array of 6.
	 */
	public void Proc_INPUT_KeyOrder() {
		/* ＊＊＊＊＊＊＊＊＊
			*入力項目とボタンのフォーカス移動順を設定する。
			* ＊＊＊＊＊＊＊＊＊＊＊＊
			*/
            int               icnt =0;
        if (uf.gTanpyou_itemcnt > 0) {
        	for(int i=0;i<uf.gTanpyou_itemcnt;i++) {
          		if (!uf.gTanpyou_ColPROTECT[i].equals("Y")) {
                  icnt++;
          		}
          }
        }
        int
        	ocnt = icnt + uf.bt_.length;
        Component[] order=new Component[ocnt];
        int
            j = 0;
        if (uf.gTanpyou_itemcnt > 0) {
          for (int i = 0; i < uf.gTanpyou_itemcnt; i++) { //*入力コンポ
            if (!uf.gTanpyou_ColPROTECT[i].equals("Y")) {
              order[j] = uf.tx_[i];
              j++;
            }
          }
        }
        for(int k=0;k<uf.bt_.length;k++) {
            order[j] = uf.bt_[k];
	      	j++;
        }
		FocusTraversalPolicy
            policy = new DialogInputClosure2(this, order);
		setFocusTraversalPolicy(policy);
	}

	/**
	 * Returns the first selected row index, or 0 when SelectedRow_cnt is 0.
	 */
	public int getSelectedRow(){
		int r=0;
		int
            i=0;
	    if(i < uf.SelectedRow_cnt){
	    	r=uf.SelectedRow[i];
	    }
	    return r;
	}

	/*----------
	 * 表定義パラメータから帳票名の列を検索し
	 * 見当たらない場合はエラー
	 * 見つかった場合は選択行の帳票名を返す。
	 *
	 */
	public String GetListName(DefaultTableModel TableModel1,int iSelectedRow,Container pane){
		int i;
		String
            wname = "";
		for( i=0;i<uf.gHyou_itemcnt;i++){
			if(uf.gHyou_ColName[i].equals("帳票名")){
				wname = "有り";
				break;
			}
		}
		if(wname.equals("")){
			UComm.uErrMsg("表定義に帳票名が指定してありません。",pane);
			return "";
		}
	    return (String)TableModel1.getValueAt(iSelectedRow,i);
	}

	/*----------
	 * 表定義パラメータから目的テーブルの列を検索し
    	*	見当たらない場合はエラー
	    * 目的テーブルがある場合はその値を返す。
    	*
	    */
		public String GetListMotoTable(DefaultTableModel TableModel1,int iSelectedRow,Container pane){
			int i;
			String
	            wname = "";
			for( i=0;i<uf.gHyou_itemcnt;i++){
				if(uf.gHyou_ColName[i].equals("目的テーブル")){
					wname = "有り";
					break;
        	    		}
           	    	}
	    	if(wname.equals("")){
				UComm.uErrMsg("表定義に目的テーブルが指定してありません。",pane);
    	    		return "";
			}
	    	return (String)TableModel1.getValueAt(iSelectedRow,i);
	}
}
