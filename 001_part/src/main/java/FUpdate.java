/*
 * Builds and runs one data-entry window driven by a CUFrame built from the given definition ID.
 * The constructor lays out the form, the status and info labels, the focus order and an optional
 * menu, then shows the frame. actionPerformed lets CUFrame handle combo, date, reference and print
 * commands first, then maps the button's procedure name to a case and runs it. The
 * "nyuukin"/"syukkin" case saves by the first key, copies the row, appends a history row with a
 * recomputed balance and may print a receipt. Proc_UPDATE_dispose sets uf to null, so code after
 * the dispatch checks uf first.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class FUpdate extends JFrame implements ActionListener{

	//  変数宣言	
	//  画面表示項目
	JLabel StatMsg;
	JLabel InfoMsg;

	/**
	 * Set to null by Proc_UPDATE_dispose; actionPerformed tests it after the switch before
	 * touching it again.
	 */
	CUFrame uf;
	AccessSQL AccessSQL2;
	CProcLog CLog;
	/**
	 * Read once from getPrm1 and passed to Proc_UPDATE_setTanpyouData, both at startup and when
	 * the payment path redisplays the form.
	 */
	String gMode = "";
	CadGamenZokusei CZ;
	CTableName TableName = new CTableName();
	
	public FUpdate(String pDefID) {
		//  コンストラクタ
		CZ = new CadGamenZokusei();
		// Bounds of the screen this frame is on; used both to build the CUFrame and to centre the
		// window.
		Rectangle screen = getGraphicsConfiguration().getBounds();
		//ビジュアルマネージャー構築
		uf = new CUFrame(pDefID,screen);

		CLog = new CProcLog("");
		gMode=uf.getPrm1();//mode
		
		CLog.WriteLog("FSkeleton_update: ID=" + pDefID + " Mode=" + gMode);

		//ＤＢアクセスクラス設定
		AccessSQL2 = new AccessSQL();


		Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

		//共通項目
		//  タイトル表示
		setSize(uf.scW,uf.scH);
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(uf.gTitle);
		// A resize value of 1 makes the frame resizable; any other value fixes its size.
		if (uf.resize == 1) {
			setResizable(true);
		} else {
			setResizable(false);
		}
		//フレームの表示位置設定
		setLocation(screen.x+screen.width/2-getSize().width/2,screen.y+screen.height/2-getSize().height/2);

		JPanel pn1 = new JPanel();
		// Null layout: every component on this panel must be placed with explicit bounds, as
		// setMsgDef does.
		pn1.setLayout(null);
		
		// Form fields are only built when the row count for gTanpyou_Table_Where is nonzero.
		if (AccessSQL2.GetRowCnt( uf.gTanpyou_Table_Where ) != 0){
				uf.MakeTanpyou( this, pn1, CZ,0);			
		}

		//ボタン設定
		uf.MakeButton(pn1, this,1);
		// メッセージの表示 	
		setMsgDef(pn1);
		//各業務共通メッセージ
		Container pane = getContentPane();
		pane.add(pn1);

		//表示
		uf.Proc_UPDATE_setTanpyouData(gMode);

		//tab順設定
		Proc_UPDATE_KeyOrder();
		//メニュー用設定
		if ( uf.gMenuSet.equals("Y")) {
			JMenuBar menubar1 = uf.MakeMenuBarEx( this );
			setJMenuBar( menubar1 );
		}
		// Shown last, after the fields, labels, focus policy and menu bar exist.
		setVisible(true);
			
	}
	
	/**
	 * Puts both labels on one row near the bottom: y = frame height - font height - 35, and 20
	 * higher when a menu bar is present. Example: height 600 and font height 15 give y 550, or 530
	 * with a menu. InfoMsg starts 220 pixels left of the right edge.
	 */
	void setMsgDef(JPanel pn1){
		
		//コメントの表示
		Font font12 = new Font("ＭＳ 明朝", Font.PLAIN, 12);
		FontMetrics fo = getFontMetrics(font12);
		int h = fo.getHeight();
		int y2 = getSize().height-h-35;
		if ( uf.gMenuSet.equals("Y")) {
				y2 = y2 - 20;
		}
		StatMsg = new JLabel(uf.gMsg, JLabel.LEFT);
		StatMsg.setFont(font12);
		pn1.add(StatMsg);
		StatMsg.setBounds( 10, y2 ,300, h);

		int x2 = getSize().width-220;
		InfoMsg = new JLabel(uf.gMsg, JLabel.LEFT);
		InfoMsg.setFont(font12);
		pn1.add(InfoMsg);
		InfoMsg.setBounds( x2, y2, 300, h);

		String wnow = UComm.getToday()+" "+	UComm.uGetTimeString();
		InfoMsg.setText(uf.gUserInfo + wnow );


	}
	

	/**
	 * Each returned check or nonzero CheckButtonAction result ends handling early. Otherwise the
	 * procedure name picks a case, and the user and time text is refreshed afterwards while uf is
	 * still set.
	 */
	public void actionPerformed(ActionEvent e){

	  	StringBuffer wsb = new StringBuffer( );
		String s = e.getActionCommand( );
		CLog.WriteLog( uf.gDefID + " Action: " +  s );

		int wCombo;
		Container contentPane = getContentPane( );
		// Cleared on every action so a message from an earlier button does not stay visible.
		StatMsg.setText( "" );
			
		// コンボボックスチェック
		wCombo = uf.CheckComboButton(   s , contentPane );
		// A result of 1 means the combo check handled the command itself; the same rule holds for
		// the next two checks.
		if ( wCombo == 1 ) return; 
		
		// 日付コンボチェック
		wCombo = uf.CheckDateComboButton(   s , contentPane );
		if ( wCombo == 1 ) return; 

		// ref
		wCombo = uf.CheckRefButton(   s , contentPane );
		if ( wCombo == 1 ) return; 

		//  ボタン処理
		int ProcNo = 0;
		String arg1 = "";

		Container pane = getContentPane();

		// プリントボタンがつづけて２つある場合はここで制御
		int wRtn = uf.CheckButtonAction(   s ,0,  pane ); 
		if ( wRtn != 0 ) return; 
		
		// The procedure names are distinct, so at most one assignment applies. An unknown name
		// leaves 0 and falls through to proc0. "nyuukin" and "syukkin" share case 5.
		String p = uf.getButtonProc(s);
		if ( p.equals("clear") ) ProcNo = 2;
		if ( p.equals("add_return") ) ProcNo = 3;
		if ( p.equals("update_return") ) ProcNo = 4;
		if ( p.equals("nyuukin") ) ProcNo = 5;
		if ( p.equals("syukkin") ) ProcNo = 5;
		if ( p.equals("delete_return") ) ProcNo = 8;
		if ( p.equals("find_zipcode") ) ProcNo = 9;
		if ( p.equals("past") ) ProcNo = 10;
		if ( p.equals("history_disp") ) ProcNo = 20;
		if ( p.equals("cancel") ) ProcNo = 80;
		if ( p.equals("modoru") ) ProcNo = 88;
		if ( p.equals("end") ) ProcNo = 99;
			
		//  チェックノが続けばボタン処理
		switch (ProcNo) {
		case 0:
			//システム標準機能を実行
			//メニュー処理
			 
	       	Param prm0 = new Param();;
			// A return of 0 from proc0 closes this window.
			wRtn =  uf.proc0( s, pane, this, prm0 );
			if (wRtn==0 ){
					Proc_UPDATE_dispose();
			}
			//end システム標準機能を実行
	       	break;
		case 2:
			Proc_UPDATE_Clear();
			StatMsg.setText("初期化しました。");
			// Focus goes to the first form field after clearing.
			uf.tx_[0].requestFocus();
			break;
		case 3:
			// The add path checks input in mode 0 and the update path in mode 1. Both save with
			// gJyoukenEx, then call modoru before dispose, because dispose sets uf to null.
			if (uf.Proc_InputCheck(0,pane) == 0) {
				uf.Proc_UPDATE_Update(uf.gJyoukenEx);
				uf.modoru(pane);
				Proc_UPDATE_dispose();
			}
			break;
		case 4:
			if (uf.Proc_InputCheck(1,pane) == 0) {
				uf.Proc_UPDATE_Update(uf.gJyoukenEx);
				uf.modoru(pane);
				Proc_UPDATE_dispose();
			}
			break;
		case 5:
			if (uf.Proc_InputCheck(1,pane) == 0) {
				// The save uses only the first key of the condition. If Proc_UPDATE_Nyuukin
				// returns 1, it has already stored a new condition, so the form is redisplayed
				// instead of closed.
				String FirstKey = GetFirstKey();
				uf.Proc_UPDATE_Update(FirstKey);//キーＡだけで更新
				if ( Proc_UPDATE_Nyuukin(s,FirstKey)==0 ) {
					uf.modoru(pane);
					Proc_UPDATE_dispose();
				} else {
					uf.Proc_UPDATE_setTanpyouData(gMode);
				}
			}
			break;
		case 8:
			if (uf.Proc_UPDATE_Delete() == 0) {
				uf.modoru(pane);
				Proc_UPDATE_dispose();
			}
			break;
		case 9:
			int tno,jno1,jno2;
			// getTextNo returns -1 when no field has that name; only the postcode index is tested
			// before use.
			tno = uf.getTextNo("〒");
			jno1 = uf.getTextNo("住所１");
			jno2 = uf.getTextNo("住所２");
			if (tno > -1 ) {
				String zipcode = uf.tx_[tno].getText();
				if (zipcode.equals("")) {
					UComm.uErrMsg("郵便番号を入力してください。",pane);
					break;				
				}
				String[] Ans9 = uf.getAddrbyZipcode(zipcode);
				// An empty first element is taken as no address found; elements 0 and 1 fill the
				// two address fields.
				if (Ans9[0].equals("")) {
					UComm.uErrMsg("住所が見つかりませんでした。",pane);
					break;				
				}
				uf.tx_[jno1].setText(Ans9[0]);//"住所１"
				uf.tx_[jno2].setText(Ans9[1]);//"住所２"
			}
			break;
		case 10:
			
			String where = uf.getCopy();
			// An empty copy string means nothing was copied, so nothing is pasted.
			if ( where.equals("") ) {
				StatMsg.setText("コピーされていません。");
				break;
			}
			//表示
			uf.Proc_UPDATE_Display3_sub(where);
			StatMsg.setText("貼付けました。");
			break;
		case 20:
			// The history window opens only after the user confirms in Proc_UPDATE_History_disp;
			// this window closes when proc0 returns 0.
			if (Proc_UPDATE_History_disp(s) == 0){
				Param prm20 = new Param();
				if (uf.proc0(s, pane, this,prm20 ) == 0 ) {
						Proc_UPDATE_dispose();
				}
			};
			break;
		case 80:
			Proc_UPDATE_dispose();
			break;
		case 88:
			uf.modoru(pane);
			Proc_UPDATE_dispose();
			break;
		case 99:
			// System.exit ends the JVM, so the break is never reached.
			System.exit(0);
			break;
		}
		
//  毎回やってくるところ
		if ( uf == null ) return;
		InfoMsg.setText("");
		int x2 = getSize().width-220;
		if (x2 > 0) {
			String wnow = UComm.getToday()+" "+	UComm.uGetTimeString();
			InfoMsg.setText(uf.gUserInfo + wnow );
		}
	}

	/**
	 * Returns 1 when the current condition has more than one comma-separated part, after queuing
	 * the next key; otherwise returns 0 so the caller closes the window.
	 */
	public int Proc_UPDATE_Nyuukin(String sAction, String pJyouken){

		String wTbl = uf.getPrm3();
		String Ryousyuusyo = "";

		// The receipt flag is only read when parameter 3 is "入金", from the first field named
		// "領収書発行".
		if (wTbl.equals("入金")) {
			for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
				if (uf.gTanpyou_ColName[i].equals("領収書発行")) {
					Ryousyuusyo = uf.tx_[i].getText();
					break;
				}
			}
		}

		AccessSQL AccessSQL1;
		AccessSQL1 = new AccessSQL();
		//表示
		String pSQL = "select * from " + uf.gTable + " where " + pJyouken ;
		String[] pValue = AccessSQL1.Get1Row(uf.gTable,pSQL);
		
		String[] stm = new String[1];
		// Copies the row matching pJyouken into the table named by parameter 3.
		stm[0] = AccessSQL1.MakeInsertStm(wTbl, pSQL, pValue );
		AccessSQL1.Update(stm);
		AccessSQL1 = null;
		//履歴表示＆更新
		Proc_UPDATE_Rireki(uf.gTable,"入出金履歴");

		// 領収書発行
		if ( Ryousyuusyo.equals("Y") ) {
			Proc_UPDATE_Ryousyusyo(uf.gTable,sAction);
		}

		String wWhere = uf.getJyoukenEx(); //(90)
		
		//領収書
		String[] ddx = ( wWhere).split(",");
		if ( ddx.length > 1 ) {
			int p1 = (wWhere).lastIndexOf( "(" ); //"(",3
			String s1 = (wWhere).substring( 0,p1 ); //[納品書明細]
			String s2 = (wWhere).substring( p1 ); //ID,月
			String s3 = UComm.DelKakko(s2); //ID,月
			String[] dd2 = s3.split(",");
			String s5 = "";
			for (int i1 = 1; i1 < dd2.length;i1++ ) {
				if ( s5.equals("") ) {
					s5 = dd2[i1];
				} else {
					s5 = s5 + "," + dd2[i1];
				}
			}
			String s6 = s1 + "(" + s5 + ")";
			//rireki
			String wk2 = dd2[1].trim();//IDは不要になる
			String wkeyvalue41 = " where " + s1 + "("+ wk2 + ")";
		
			Proc_UPDATE_NyuukinJyunbi(wkeyvalue41,sAction);
	
		// データ設定
			uf.setJyouken( uf.gDefID , s6  );

			return 1;
		} else {
			return 0;
		}

	}
	
	/**
	 * Keeps only the first key in the parentheses. Example: s1 "T " with dd2 {"A","B"} gives "T
	 * (A)". A condition without a comma is returned unchanged.
	 */
	public String GetFirstKey(){
			String Ans = "";
			String wWhere = uf.getJyoukenEx(); //(90)
		
			//領収書key
			String[] ddx = ( wWhere).split(",");
			if ( ddx.length > 1 ) {
				int p1 = (wWhere).lastIndexOf( "(" ); //"(",3
				String s1 = (wWhere).substring( 0,p1 ); //[納品書明細]
				String s2 = (wWhere).substring( p1 ); //ID,月
				String s3 = UComm.DelKakko(s2); //ID,月
				String[] dd2 = s3.split(",");
				String wk1 = s1.trim();
				String wk2 = dd2[0].trim();
				Ans = wk1 + " (" + wk2 + ")";
			} else {
				Ans = wWhere;
			}
			return Ans;
	}
	

	/**
	 * Passes gDefID, the action's third argument and parameter 3 to Proc_INPUT_NyuukinJyunbiSub;
	 * always returns 0.
	 */
	public int Proc_UPDATE_NyuukinJyunbi(String wkeyvalue41,String sAction){

		String FromTable = uf.getArg3(sAction);//入出用入金準備 定義名
		String ToTable = uf.getPrm3();//フィールド:移動先
		String wDefID = uf.gDefID;//全てのデータはこのIDで移動先のtableに入る
		
		uf.Proc_INPUT_NyuukinJyunbiSub(wDefID,FromTable,ToTable,wkeyvalue41);

		return 0;

	}

	/**
	 * Reads the first row of FromTable and notes its "金額" and "NO" values. It blanks "ID" and
	 * inserts the row into ToTable by matching column names. It then sets the balance for that NO
	 * from the sums of incoming and outgoing amounts.
	 */
	public int Proc_UPDATE_Rireki(String FromTable,String ToTable){
		//入出金履歴に移す
		String wkin;
		String wNO = "";
		AccessSQL AccessSQL1;
		AccessSQL1 = new AccessSQL();


		//残高をtotable更新
		String[] Ans4 = new String[1];
		CDbTable fm;
		fm = new CDbTable( FromTable , "select * from " +FromTable , 0);//tableのみ、whereなし：名前はskipされるはず
		
		//フィールドで取得　自動転送あり
		String[] FValue;
		FValue= AccessSQL1.Get1Row(FromTable,"select * from " +FromTable);
			
		wkin = "";
		for ( int j = 0; j < fm.ColName.length ; j++ ){
			if (fm.ColName[j].equals("金額")) {
				wkin = FValue[j];
			} else {
				if ( fm.ColName[j].equals("ID")) {
					FValue[j] = "";
				} else {
					if ( fm.ColAtt[j].equals("java.sql.Timestamp") ) {
					}
				}
			}
			if (fm.ColName[j].equals("NO")) {
				wNO = FValue[j];				
			}
		}
		
		
		CDbTable to;
		to = new CDbTable( ToTable ,"select * from " +ToTable , 0);//tableのみ、whereなし：名前はskipされるはず
		String[] Value = new String[to.ColName.length ];
		// Target columns with no same-named source column stay as empty strings.
		for ( int i = 0 ; i < to.ColName.length; i ++){
			Value[i] = "";
			for ( int j = 0; j < fm.ColName.length ; j++ ){
				if (to.ColName[i].equals(fm.ColName[j])) {
					Value[i] = FValue[j];
					break;
				}
			}
			// For FromTable "_入金" or "_出金", with brackets removed by DelKagi, the source "金額" goes
			// into the matching incoming or outgoing amount column.
			if ( UComm.DelKagi(FromTable).equals("_入金")   &&  to.ColName[i].equals("入金金額") ) {
						Value[i] = wkin;
			}

			if ( UComm.DelKagi(FromTable).equals("_出金")   &&  to.ColName[i].equals("出金金額") ) {
						Value[i] = wkin;
			}
		}
		Ans4[0] = AccessSQL1.MakeInsertStm2(ToTable,Value,to.ColName, to.ColAtt,to.KeyName );//添え字固定
		CLog.WriteLog( "Proc_Rireki:sql=" + Ans4[0] + "//" );
		AccessSQL1.Update(Ans4);
		AccessSQL1 = null;
	
		//入金金額・出金金額の合計を取得
		AccessSQL1 = new AccessSQL();
		double sum_in=0,sum_out=0 ,sum_total=0;
	
		String sql = "select SUM([入金金額]) from " + ToTable + " where [NO] =" + wNO;
		String[] SUM = AccessSQL1.Get1Row(ToTable,sql);
		// A null sum (no matching rows) leaves the total at 0. Example: 10000 in and 3000 out give
		// a balance of 7000.
		if ( SUM[0] != null ) {
			sum_in = Double.parseDouble(SUM[0]);
		}

		String sql2 = "select SUM([出金金額]) from " + ToTable + " where [NO] =" + wNO;
		String[] SUM2 = AccessSQL1.Get1Row(ToTable,sql2);
		if ( SUM2[0] != null ) {
			sum_out = Double.parseDouble(SUM2[0]);
		}

		sum_total = sum_in - sum_out;

		//残高を更新
		Ans4[0] = "update " + ToTable + " set [残高]" + " = " + sum_total 
				+ ", [残高計算]" + " = 'E'" 
				+ " where [残高計算] is null and [NO] = " + wNO + " ;";
		// Only rows whose [残高計算] is still null get this balance, and they are marked 'E'. Rows
		// already marked keep their earlier balance.
		AccessSQL1.Update(Ans4);
		AccessSQL1 = null;
		
		
		fm = null;
		to = null;

		return 0;

	}



	/**
	 * Resets every form field up to gTanpyou_itemcnt, including protected ones, to empty text on a
	 * white background.
	 */
	public void Proc_UPDATE_Clear() {
		int i;
		for (i = 0; i < uf.gTanpyou_itemcnt; i++){
			uf.tx_[i].setText("");
			uf.tx_[i].setBackground(Color.white);
		}
	}


	/**
	 * Returns 0 only when the user confirms. The loop does not stop at a match, so the last field
	 * named "名前" supplies the value for the next screen's condition.
	 */
	public int Proc_UPDATE_History_disp(String s) {
		String wname = "";
		String wDefID = uf.getArg1(s);
		Container pane = getContentPane();

		if (UComm.uConfarmMsg("入力は消去されます。良いですか？",pane)==0) {
			for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
				if (uf.gTanpyou_ColName[i].equals("名前")) {
					wname = uf.tx_[i].getText();
				}
			}

			String where;
			where = "[名前]=@" + wname + "@" ; 
			uf.setJyouken(wDefID,where);
			uf.setModorigamen(wDefID,uf.gDefID);//戻る時に使うid
			return 0;
		} else {
			return 1;
		}

	}
		
	
	/**
	 * Fields marked PROTECT "Y" are left out. The array is sized from getInputItemNumber plus the
	 * button count, and fields fill it before buttons.
	 */
	public void Proc_UPDATE_KeyOrder(){

		int tcnt = uf.getInputItemNumber();
		if (uf.bt_ == null) CLog.WriteLog( "FSkeleton_update:Proc_KeyOrder: Button not found" );
		int cnt = tcnt + uf.bt_.length;

		//入力項目数＋ボタン数
		Component[] componentsx = new Component[ cnt ];
		int i = 0;
		int j;
		for (j = 0; j < uf.gTanpyou_itemcnt; j++){
			if ( uf.gTanpyou_ColPROTECT[j].equals("Y") ) {
				//skip
			} else {
				componentsx[i] = uf.tx_[j];
				i++;
			}
		}
	  
		for ( j = 0; j < uf.bt_.length; j++){
			componentsx[i] = uf.bt_[j];
			i++;
		}
	   
		// Traversal wraps with modulo. Example: with 5 entries, after index 4 comes (4+1)%5 = 0,
		// and before index 0 comes (0-1+5)%5 = 4. A component not in the list has index -1, so its
		// next component is the first entry.
		FocusTraversalPolicy policy = new FocusTraversalPolicy() {
			List list = Arrays.asList(componentsx);
			public Component getFirstComponent(Container focusCycleRoot){ return componentsx[0]; }
			public Component getLastComponent(Container focusCycleRoot){ return componentsx[componentsx.length - 1]; }
			public Component getComponentAfter(Container focusCycleRoot, Component aComponent){
				int index = list.indexOf(aComponent);
					 return componentsx[(index + 1) % componentsx.length];
			}
			public Component getComponentBefore(Container focusCycleRoot, Component aComponent){
				int index = list.indexOf(aComponent);
				  return componentsx[(index - 1 + componentsx.length) % componentsx.length];
			}
			public Component getDefaultComponent(Container focusCycleRoot){
				return componentsx[0];
			}
		};
		setFocusTraversalPolicy(policy);
					
	}

	/**
	 * Builds a receipt from the list items selected in sysListItemDef, in their display order.
	 * Each value comes from the first row of pTbl, formatted by column type.
	 */
	public void Proc_UPDATE_Ryousyusyo(String pTbl,String sAction){

		Container pane = getContentPane();
		int wSQL = 0;
		Vector oVector = new Vector();
		String listname=uf.getArg1(sAction);		//連動　該当ないないので、伝票印刷と同じにしてみる
		uf.Make_ListDef(listname,pTbl,wSQL);
		int Houkou = uf.GetPrintDefHoukou(listname);

		//クエリ作成　印刷項目定義のコードをクエリSQL結果から取得する
	  	AccessSQL AccessSQL1;
	  	AccessSQL1 = new AccessSQL();
		CDbTable tb;
		tb = new CDbTable( pTbl , "select [項目名], [列幅] from " + TableName.sysListItemDef + " where [帳票名]= '" + listname + "' and [選択] = '1' order by [表示順序] ", 0);
		//帳票定義からの転送テーブルにみたてて　select ..from , where 」　でおｋ
		Enumeration em = tb.oVector.elements( );
		// Counts the rows first because the four arrays need a fixed length before filling.
		int cnt = 0;
		while( em.hasMoreElements( ) ) {
			String[] S1 = (  String[] )em.nextElement( );
			cnt++;
		}
		
		String ColName[] = new String[cnt];
		String ColLen[] = new String[cnt];
		String ColAtt[] = new String[cnt];
		String Value[] = new String[cnt];

		em = tb.oVector.elements( );
		cnt = 0;
		while( em.hasMoreElements( ) ) {
			String[] S1 = (  String[] )em.nextElement( );
			ColName[cnt] = S1[0];
			ColLen[cnt] = S1[1];
			// An item named "NULL" becomes an empty column without querying pTbl.
			if ( S1[0].equals("NULL") ) {
				ColAtt[cnt] = "";
				Value[cnt] = "";				
			} else {
				String sql = "select [" + ColName[cnt] + "] from " + pTbl + " ;";				
				CDbTable tb2;
				tb2 = new CDbTable(pTbl, sql, 0);
				ColAtt[cnt] = tb2.ColAtt[0];
				String[] Ans = AccessSQL1.Get1Row(pTbl,sql);
				Ans[0] = UComm.EditDatabyAtt(Ans[0],ColAtt[cnt]);
				if ( ColName[cnt].equals("名前")) {
					Ans[0] = Ans[0] + " 様";
				}
				if ( ColName[cnt].equals("金額")) {
					// Example: an edited value of 5000 becomes "金額 \5000 -"; the Java literal "\\"
					// is one backslash.
					Ans[0] = "金額 \\"+Ans[0]+ " -";
				}
				if ( ColName[cnt].equals("勘定日")) {
					Ans[0] = UComm.EditListDate(Ans[0],ColAtt[cnt]);
				}

				Value[cnt] = Ans[0];
				tb2 = null;
			}
			cnt++;
		}
		tb = null;
		// For Houkou 1, each value becomes its own row with an empty first cell and the column
		// names are blanked. Otherwise all values form one row.
		if ( Houkou == 1 ) {
			int j;
			for ( j = 0 ; j < cnt; j++ ) {
				String [] S2 = new String[2];
				S2[0] = "";
				S2[1] = Value[j];
				oVector.addElement(S2);
				ColName[j] = "";
			}
			ColAtt[0] = "";
			ColLen[0] = "";
			ColAtt[1] = "java.lang.String";
			ColLen[1] = "";
		} else {
			oVector.addElement(Value);
		}
		AccessSQL1 = null;
		String whide = uf.GetEnvPrintProcHide();
		// When the print setting is "ON", the window is hidden while the report runs and shown
		// again afterwards.
		if ( whide.equals("ON")) hide();
		if ( uf.MakeReport( pane,  oVector,  listname, ColName , ColAtt , ColLen) == 0 ){
			StatMsg.setText(listname + "を作成しました。");
		} else {
			StatMsg.setText(listname + "の印刷は中断されました。");
		}
		if ( whide.equals("ON")) show();

	}
	
	
	/**
	 * uf is cleared before dispose so the null check at the end of actionPerformed stops further
	 * use.
	 */
	public void Proc_UPDATE_dispose() {//TERMINATE
		uf = null;
		dispose( );
	}

}
