/*
 * Modal dialog for choosing the four print margins (top, bottom, left, right) of a print setup
 * held in a CadGamenZokusei. The constructor copies the given settings and shows a summary of
 * printer, copies, paper, orientation and page range. It fills four editable combo boxes with 1 to
 * 20, preselected to the current margins, and then calls setVisible(true), which blocks until a
 * button or the close box hides the dialog. The caller then reads rc and, after OK, the four
 * iyohaku fields; the copied settings are not changed.
 */
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

class Yohaku_Dialog extends JDialog implements ActionListener {

	JTextField Header1;
	JTextField Header2;
	JButton ok;
	JButton def;
	JButton cancel;
	JComboBox pglist;
	JComboBox yohaku_ue;
	JComboBox yohaku_shita;
	JComboBox yohaku_migi;
	JComboBox yohaku_hidari;

	// ---余白リスト
	String yohoaku[];

	/**
	 * Margins parsed from the combos; written only when OK is pressed, otherwise left at 0.
	 */
	int iyohaku_ue;
	int iyohaku_shita;
	int iyohaku_migi;
	int iyohaku_hidari;

	// --- 戻り値
	int rc = 0;

	CadGamenZokusei CZ;
	String Header[];

	Yohaku_Dialog(Frame owner,CadGamenZokusei pCZ) {
		super(owner, "余白設定", true);
		// Starts at -1 so closing the window, which only hides it, reports the same result as
		// Cancel.
		rc = -1;

		// Only this copy is read below; the caller's object is never written by this class.
		CZ = new CadGamenZokusei();
		CZ.copy(pCZ);

		Font font12 = new Font("ＭＳ 明朝", java.awt.Font.PLAIN, 13);

		// ---余白リスト

		String yohoaku[] = new String[20];

		// i runs 1 to 20, giving the strings "1" to "20" at indexes 0 to 19; the combos below use
		// this local array.
		for( int i = 1;i <= 20; i++ ){
			yohoaku[i-1] = String.valueOf(i);
		}

		this.setSize(450,330);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
	    			setVisible(false);
			}
		});

		//-- layout


		JPanel pn1 = new JPanel(null);

		// ****************************************************
		//                    印刷条件
		// ****************************************************

		String msg1 = "";
		String msg2 = "";

		msg1 = msg1 + "プリンター: " + CZ.PrinterName;
		msg1 = msg1 + "　部数: " + String.valueOf(CZ.PageCopy);

		msg2 = msg2 + "　用紙: " + CZ.Page_MediaType;

		// Orientation 0 shows landscape and 1 portrait; any other code adds no orientation text.
		if( CZ.Page_Orientation == 0 ) msg2 = msg2 + "　方向: 横";
		if( CZ.Page_Orientation == 1 ) msg2 = msg2 + "　方向: 縦";

		if( CZ.printall ){
			msg2 = msg2 + "　範囲: 全て";
		}
		else{
			// For example startpage 2 and endpage 5 show as 範囲: 2 - 5.
			msg2 = msg2 + "　範囲: " + String.valueOf(CZ.startpage) + " - " + String.valueOf(CZ.endpage);
		}

		JLabel lb1 = new JLabel(msg1);
		JLabel lb2 = new JLabel(msg2);
		lb1.setFont(font12);
		lb2.setFont(font12);
		lb1.setBounds(20, 10, 500, 30);
		lb2.setBounds(50, 30, 500, 30);

		pn1.add(lb1);
		pn1.add(lb2);


		// ----------------余白

		// ---上
		JLabel ue = new JLabel("　上");
		ue.setBounds(160, 60, 100, 30);
		pn1.add(ue);

		yohaku_ue = new JComboBox(yohoaku);
		// Editable, so any value can be typed; an editable combo also displays a preset margin
		// outside 1 to 20, such as 25, as its text.
		yohaku_ue.setEditable(true);
		yohaku_ue.setSelectedItem(String.valueOf(CZ.yohaku_ue));
		yohaku_ue.setBounds(160, 90, 50, 30);
		pn1.add(yohaku_ue);

		// ---下
		JLabel shita = new JLabel("　下");
		shita.setBounds(160, 160, 100, 30);
		pn1.add(shita);

		yohaku_shita = new JComboBox(yohoaku);
		yohaku_shita.setEditable(true);
		yohaku_shita.setSelectedItem(String.valueOf(CZ.yohaku_shita));
		yohaku_shita.setBounds(160, 190, 50, 30);
		pn1.add(yohaku_shita);

		// ---左
		JLabel hidari = new JLabel("　左");
		// The four combos form a cross: top at y 90, bottom at y 190, left and right at y 130 on
		// either side.
		hidari.setBounds(60, 130, 100, 30);
		pn1.add(hidari);

		yohaku_hidari = new JComboBox(yohoaku);
		yohaku_hidari.setEditable(true);
		yohaku_hidari.setSelectedItem(String.valueOf(CZ.yohaku_hidari));
		yohaku_hidari.setBounds(90, 130, 50, 30);
		pn1.add(yohaku_hidari);


		// ---右
		JLabel migi = new JLabel("　右");
		migi.setBounds(200, 130, 100, 30);
		pn1.add(migi);

		yohaku_migi = new JComboBox(yohoaku);
		yohaku_migi.setEditable(true);
		yohaku_migi.setSelectedItem(String.valueOf(CZ.yohaku_migi));
		yohaku_migi.setBounds(230, 130, 50, 30);
		pn1.add(yohaku_migi);


		// ------------------終了 OK 戻る CANCEL
		ok = new JButton("ＯＫ");
		ok.addActionListener(this);
		def = new JButton("戻る");
		def.addActionListener(this);
		cancel = new JButton("キャンセル");
		cancel.addActionListener(this);

		ok.setFont(font12);
		def.setFont(font12);
		cancel.setFont(font12);

		ok.setBounds(50, 250, 100, 40);
		def.setBounds(170, 250, 100, 40);
		cancel.setBounds(290, 250, 100, 40);

		pn1.add(ok);
		pn1.add(def);
		pn1.add(cancel);

		Container pane = getContentPane();
		pane.add(pn1);

		// Centres the dialog on its screen; with a 1920 by 1080 screen at (0,0) and the 450 by 330
		// size, the location is (735, 375).
		Rectangle screen = getGraphicsConfiguration().getBounds();
		this.setLocation(screen.x + screen.width/2  - getSize().width/2,
                 screen.y + screen.height/2 - getSize().height/2);

		// Because the dialog is modal, this call returns only after actionPerformed or
		// windowClosing hides it.
		setVisible(true);

	}

	public void actionPerformed(ActionEvent e) {

		if( e.getSource() == ok ) {

			setVisible(false);
			// Typed text that is not an integer makes parseInt throw after the dialog is already
			// hidden, so rc keeps its previous value.
			iyohaku_ue = Integer.parseInt((String) yohaku_ue.getSelectedItem());
			iyohaku_shita = Integer.parseInt((String) yohaku_shita.getSelectedItem());
			iyohaku_migi = Integer.parseInt((String) yohaku_migi.getSelectedItem());
			iyohaku_hidari = Integer.parseInt((String) yohaku_hidari.getSelectedItem());

			rc =0;

		} else if ( e.getSource() == def ) {
			setVisible(false);
			// The 戻る button returns 1 and leaves the margin fields unchanged.
			rc = 1;

		}
		else if( e.getSource() == cancel ) {
			setVisible(false);
			rc=-1;

		}

	}

}
