/*
 * Shows a modal dialog where the user enters search values and sort numbers for a table's items,
 * then stores them as a search condition and a sort clause. The constructor builds the screen
 * through the CUFrame helper uf: the buttons, one input field per table column (taken from a
 * select on uf.gTable), a sort-number field beside each item, the message row and a custom focus
 * order. Button commands go first to uf's combo, date and ref checks. Otherwise they are mapped to
 * clear, back, exit or apply. Applying calls Proc_DIALOG_Findset and then disposes the dialog, and
 * disposing sets uf to null so that actionPerformed stops afterwards.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class Dialog_findset extends JDialog implements ActionListener{
	JTextField[] ltx_;
	JComboBox[] lcb_;
	JLabel StatMsg;
	JLabel InfoMsg;
	CUFrame uf;
	AccessSQL AccessSQL2;
	CProcLog CLog;
	String gMode = "";
	Frame ghost;
	CadGamenZokusei CZ;
	Param gParam;
	/**
	 * Because the dialog is modal and setVisible(true) comes last, this constructor does not
	 * return until the dialog is closed; a caller can then read gParam.rc.
	 */
	public Dialog_findset(String pDefID,Frame host,Param prm) {
		super(host,"Dialog",true);
		ghost = host;
		gParam = prm;
		CZ = new CadGamenZokusei();
		Rectangle screen =  getGraphicsConfiguration().getBounds();
		uf = new CUFrame(pDefID, screen);
		CLog = new CProcLog("");

		gMode = uf.getPrm1();
		AccessSQL2 = new AccessSQL();
		setSize(uf.scW, uf.scH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setTitle(uf.gTitle);
		if (uf.resize == 1) {
			setResizable(true);		//サイズ可変
		}else {
			setResizable(false);
		}
		//フレームを画面センターに配置
		setLocation(screen.x + screen.width/2 - getSize().width/2,
					screen.y + screen.height/2 - getSize().height/2);
		JPanel pn1 = new JPanel();
		pn1.setLayout(null);	// 絶対位置指定
		// MakeButton returns a y position, which is passed on to place the item fields and the
		// sort fields below it.
		int pos_y = uf.MakeButton(pn1,this,1);
		
 		String sql = new StringBuffer().append("select * from ").append(uf.gTable).toString();
		CDbTable tb_target = new CDbTable(uf.gTable, sql, 0);
		
		// MakeSortDef and Proc_DIALOG_KeyOrder run after this call and index uf's item arrays up
		// to gTanpyou_itemcnt.
		uf.MakeTanpyouByDb(this,pn1,CZ,pos_y,tb_target,1,1);

		//下の行はダミー
		uf.getJyoukenItem(uf.gDefID);
		//ソート条件を表示
		MakeSortDef(pn1,pos_y);
		setMsgDef(pn1);

		Container pane = getContentPane();
		pane.add(pn1);
		//フォーカス順序を定義
		Proc_DIALOG_KeyOrder();

		if (uf.gMenuSet.equals("Y")) {
			JMenuBar menubar1 = uf.MakeMenuBarEx(this);
			setJMenuBar(menubar1);
		}
		setVisible(true);

	}
	void setMsgDef(JPanel pn1) {
		//メッセージ
		Font font12 = new Font("ＭＳ 明朝",Font.PLAIN,12);
		FontMetrics fo = getFontMetrics(font12);
		int h = fo.getHeight();
		// Puts the message row 35 pixels plus one text height above the bottom, and 20 higher when
		// a menu bar is shown, e.g. height 600 and h 16 gives 549, or 529 with the menu.
		int y2 = getSize().height - h - 35;
		if (uf.gMenuSet.equals("Y")) {
			y2 = y2 - 20;
		}
		StatMsg = new JLabel(uf.gMsg,JLabel.LEFT);
		StatMsg.setFont(font12);
		pn1.add(StatMsg);
		StatMsg.setBounds(10,y2,300,h);
		//書き込みメッセージ
		int x2 = getSize().width - 220;
		InfoMsg = new JLabel(uf.gMsg,JLabel.LEFT);
		InfoMsg.setFont(font12);
		pn1.add(InfoMsg);
		InfoMsg.setBounds(x2,y2,300,h);
		String wnow = new StringBuffer().append(UComm.getToday()).append(" ").append(UComm.uGetTimeString()).toString();
		InfoMsg.setText(new StringBuffer().append(uf.gUserInfo).append(wnow).toString());
	}
	void MakeSortDef(JPanel pn1,int pPos_y) {
		int pos_X = 0;
		int pos_W = 0;
		int pos_H = 40;
		int pos_Y = pPos_y+10;

		//フォントの定義 1つでなんとかする
		Font font1 = new Font("ＭＳ 明朝",Font.PLAIN, uf.gTextFontSize);

		// Makes one sort field per item with the same index, so ltx_[i] holds the sort number for
		// column i.
		ltx_ = new JTextField[uf.gTanpyou_itemcnt];
		lcb_ = new JComboBox[uf.gTanpyou_itemcnt];
		for (int i = 0;i < uf.gTanpyou_itemcnt ;i++ ) {
			Border bd_ = UComm.uTitleBorder("ソート順序");
			pos_W = 100;
			ltx_[i] = new JTextField("",pos_W);
			ltx_[i].setBorder(bd_);
			ltx_[i].setFont(font1);
			pn1.add(ltx_[i]);
			// Places the field right of the item, e.g. PosX 100 and PosW 80 give x = 100 + 160 +
			// 20 = 280; rows start 10 below pPos_y and step down a fixed 50 pixels.
			pos_X = uf.gTanpyou_PosX[i] + uf.gTanpyou_PosW[i] * 2 + 20;
			ltx_[i].setBounds(pos_X,pos_Y,pos_W,pos_H);
			pos_Y = pos_Y + 50;
		}
	}
	//Button押下時の処理
	public void actionPerformed(ActionEvent e){
		String s = e.getActionCommand();
		CLog.WriteLog(new StringBuffer().append(uf.gDefID).append(" Action: ").append(s).toString());
		Container contentPane = getContentPane();
		// ComboBox Button Action処理
		StatMsg.setText("");
		// Each uf check returns 1 when it has handled the command, which ends processing here.
		if (uf.CheckComboButton(s, contentPane) == 1) {
			return;
		}
		// 日付ComboBox Button Action処理
		if (uf.CheckDateComboButton(s, contentPane) == 1) {
			return;
		}			
		// Ref ComboBox Button Action処理
		if (uf.CheckRefButton(s, contentPane) == 1) {
			return;
		}		
		// 個別処理
		int ProcNo = 0;
		// ButtonProcで処理判定
		Container pane = getContentPane();
		if (uf.CheckButtonAction(s, 0, pane) != 0) return;
		String p = uf.getButtonProc(s);

		if (p.equals("clear")){ProcNo = 2;}//クリア
		if (p.equals("modoru")){ProcNo = 88;}
		if (p.equals("end")){ProcNo = 99;}//終了
		if (p.equals("db_findset_do")){ProcNo = 100;}//検索条件設定
		// A proc name not matched above leaves ProcNo at 0, which falls into the clear case, so
		// such a button also clears the fields.
		switch(ProcNo){
			case 0:
			case 2:
				Proc_DIALOG_Clear();
				StatMsg.setText("初期化しました。");
        		uf.tx_[0].requestFocus();
				break;
			case 88: // 戻る
				// rc -2 tells the caller that the user went back; the apply path does not set rc
				// here.
				gParam.rc = -2;
				Proc_DIALOG_dispose();
				break;
			case 99:
				System.exit(0);
				break;
			case 100:
				//検索条件を設定
				Proc_DIALOG_Findset();
				Proc_DIALOG_dispose();
				break;
			default:
				break;
		}
		// Once Proc_DIALOG_dispose has set uf to null, the label refresh below is skipped.
		if (uf == null) {
			return;//dispose済みの場合
		}
		//書き込みメッセージ
		InfoMsg.setText("");
		int x2 = getSize().width - 220;
		if (x2 > 0) {
			String wnow = new StringBuffer().append(UComm.getToday()).append(" ").append(UComm.uGetTimeString()).toString();
			InfoMsg.setText(new StringBuffer().append(uf.gUserInfo).append(wnow).toString());
		}
	}

	public void Proc_DIALOG_dispose() {
		// actionPerformed checks for this null to detect that the dialog has been disposed.
		uf = null;

		this.dispose();
	}

	public void Proc_DIALOG_Clear() {
		//ヘッダー部分
		for (int i = 0;i < uf.gTanpyou_itemcnt ;i++ ) {
			uf.tx_[i].setText("");
			uf.tx_[i].setBackground(Color.white);
		}
	}
	public void Proc_DIALOG_Findset() {
		//入力内容より検索項目を定義
		String jyouken = "";
		String sortitem = "";
		int sortcnt = 0;
		for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
			String wk = uf.tx_[i].getText();
			String value = wk.trim();
			//空かの判定
			if ((value.equals("")) || (value.equals("全て"))) {
				continue;
			}
			String att = uf.gTanpyou_ColAtt[i];
			// Non-string columns take the raw text, e.g. "[QTY] =5"; string columns get LIKE with
			// the text between @ and %@ and single quotes doubled, e.g. O'Brien gives "[NAME] LIKE
			// @O''Brien%@". Conditions are joined with " and ".
			String witem = new StringBuffer().append("[").append(uf.gTanpyou_ColName[i]).append("] =").append(uf.tx_[i].getText()).toString();
			if (att.equals("java.lang.String")) {
				witem = new StringBuffer().append("[").append(uf.gTanpyou_ColName[i]).append("] LIKE @").append(uf.tx_[i].getText().replace("'", "''")).append("%@").toString();
			}
			if (jyouken.equals("")) {
				jyouken = witem;
			}else{
				jyouken = new StringBuffer().append(jyouken).append(" and ").append(witem).toString();
			}
		}
		String[] wsortitem = new String[uf.gTanpyou_itemcnt];
		String[] wsortvalue = new String[uf.gTanpyou_itemcnt];
		for (int i = 0;i < uf.gTanpyou_itemcnt ;i++ ) {
			wsortitem[i] = "";
			wsortvalue[i] = "";
		}
		// A sort number n puts that column into slot n-1, so the numbers and not the screen order
		// decide the order: item B given 1 and item A given 2 give "[B] ASC , [A] ASC ". Numbers
		// must lie from 1 to gTanpyou_itemcnt, and a repeated number leaves the later item in that
		// slot.
		for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
			String wk = ltx_[i].getText();
			String value = wk.trim();
			//空かの判定
			if (value.equals("")) {
				continue;
			}
			int index = Integer.parseInt(value);
			wsortitem[index - 1] = new StringBuffer().append("[").append(uf.gTanpyou_ColName[i]).append("] ASC ").toString();
			wsortvalue[index - 1] = value;
			sortcnt++;
		}
		if (sortcnt > 0) {
			for (int i = 0; i < uf.gTanpyou_itemcnt; i++) {
				if (!wsortitem[i].equals("")) {
					if (sortitem.equals("")) {
						sortitem = wsortitem[i];
					}else{
						sortitem = new StringBuffer().append(sortitem).append(", ").append(wsortitem[i]).toString();
					}
				}
			}
		}
		// The condition is stored even when it is empty, but the sort is set only when at least
		// one sort number was entered.
		uf.setJyouken("Ftable_sub",jyouken);
		uf.setJyoukenItem(uf.gDefID,jyouken);
		if (sortcnt > 0) {
			uf.setJyoukenSort("Ftable_sub",sortitem);
		}
	}



	public void Proc_DIALOG_KeyOrder() {
		int tcnt = uf.getInputItemNumber();
		if (uf.bt_ == null) {
			CLog.WriteLog("FSkeleton_Dialog:Proc_KeyOrder: Button not found");
		}
		// The array holds uf.getInputItemNumber() inputs plus the buttons, and is filled with the
		// items not marked PROTECT "Y", so the two counts must agree.
		int cnt = tcnt + uf.bt_.length;
		final Component[] order = new Component[cnt];

		int i = 0;
		// テキストフィールドのそれぞれ
		for (int j = 0; j < uf.gTanpyou_itemcnt; j++) {
			if(uf.gTanpyou_ColPROTECT[j].equals("Y")) continue;
			order[i] = uf.tx_[j];
			i++;
		}
		// ボタンを設定
		for (int j = 0; j < uf.bt_.length; j++) {
			order[i] = uf.bt_[j];
			i++;
		}

		final FocusTraversalPolicy policy =
		new FocusTraversalPolicy() {
			List list = Arrays.asList(order);
			public Component getFirstComponent(Container focusCycleRoot) {
				return order[0];
			}
			public Component getLastComponent(Container focusCycleRoot) {
				return order[order.length-1];
			}
			public Component getComponentAfter(
				Container focusCycleRoot, Component aComponent) {
				int index = list.indexOf(aComponent);
				// Wraps around: with 5 entries, the component after index 4 is order[0], and the
				// one before index 0 is order[4]; a component not in the list (index -1) goes
				// forward to order[0].
				return order[(index+1) % order.length];
			}
			public Component getComponentBefore(
				Container focusCycleRoot, Component aComponent) {
				int index = list.indexOf(aComponent);
				return order[(index-1 + order.length) % order.length];
			}
			public Component getDefaultComponent(Container focusCycleRoot) {
				return order[0];
			}
		};
		setFocusTraversalPolicy(policy);
	}
}
