/*
 * Shows a fixed-size, centred Swing login window and, when the login succeeds, hands control to
 * the first screen of the application. The constructor reads this screen's definition row and the
 * splash-image setting, then builds the splash button, the user ID and password fields, the login
 * and exit buttons, and a fixed focus cycle. actionPerformed looks up the stored password for the
 * typed user name and compares it with the typed password. On a match it marks the user as logged
 * in, opens the frame matching the main menu definition's TYPE, and disposes this window.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class FLogin extends JFrame implements ActionListener {
    JPasswordField pswd;
    JTextField tx_UserId;
    JLabel tf, tf2, tf3, tf4;
    private Image image; //使用する画像
    private Dimension imageSize = new Dimension(); //画像サイズ（横、縦）
    /**
     * Filled from the screen definition row read in the constructor, by position in the select
     * list.
     */
    String gTable, gTitle, gTanpyou_Table_ID = "", gHyou_Table_ID ="";
    String gTanpyou_Table_Where = "", gHyou_Table_Where = "";
    String gDefID, gPrm1, gPrm2;
    CProcLog CLog;

	//Table名
	CTableName TableName = new CTableName();

    public FLogin(String pDefID) {

		gDefID = pDefID;

        CLog = new CProcLog("");

		CLog.WriteLog("Login");
		// 画面の初期化
		String sW = "";
		String sH = "";
		String wTitle = "";
		int resize = 0;

		String ButtonStartX = "";
		String ButtonStartY = "";
		int iButtonStartX = 0;
		int iButtonStartY = 0;
		gPrm1 = "";
		gPrm2 = "";
		gTanpyou_Table_ID = "";
		gHyou_Table_ID = "";
		gTable = "";
		String wMsg = "";

		AccessSQL AccessSQL2 = new AccessSQL();

		// 画面定義を検索
		String	wSQL;
		// Column order here fixes the clist indexes read below; a new column must keep both in
		// step.
		wSQL = "select [Screen_W], [Screen_H], [Title], [Resize], [ButtonStartX], [ButtonStartY], [prm1], [prm2], [単票定義], [表定義], [TargetTable], [メッセージ] from " + TableName.sysGamenDefTable + " where [定義名]=\'" + gDefID + "\' ";
		String[] clist = AccessSQL2.Get1Row(TableName.sysGamenDefTable, wSQL);

		sW = clist[0];	// 画面幅
		sH = clist[1];	// 画面高さ
		wTitle = clist[2];
		// Throws NumberFormatException if the Resize column is not an integer, so the window is
		// never built.
		resize = Integer.parseInt(clist[3]);

		ButtonStartX = clist[4];	// ボタン開始Ｘ座標
		ButtonStartY = clist[5];	// ボタン開始Ｙ座標
		gPrm1 = clist[6];		// パラメター１
		gPrm2 = clist[7];		// パラメター２
		gTanpyou_Table_ID = clist[8];	// 単票表定義
		gHyou_Table_ID = clist[9];	// 表定義
		gTable = clist[10];	// 更新対象テーブル名
		wMsg = clist[11];	// メッセージ

		String[] vlist2 = AccessSQL2.Get1Row(TableName.sysEnvTable,"select [値] from " + TableName.sysEnvTable + " where [項目名]='スプラッシュ画像' ");
		String SplashImage = vlist2[0];
		// A missing splash-image setting falls back to a bundled default file name.
		if(SplashImage == null)	//スプラッシュ画像
			SplashImage = "01Top420.jpg";

		Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

		this.setSize(470, 610);	//ウィンドウサイズ（幅高さ）
		setDefaultCloseOperation(EXIT_ON_CLOSE);	// 終了指定
		setTitle(wTitle);	// タイトル・バーの表示
		setResizable(false);	//ウィンドウサイズ変更不可


        Rectangle screen = getGraphicsConfiguration().getBounds();
        // Centres the 470x610 frame on its own screen; on a 1920-wide screen at x=0 the left edge
        // is 960-235=725.
        setLocation(screen.x + screen.width / 2 - getSize().width / 2,
            screen.y + screen.height / 2 - getSize().height / 2);

        //Panel1
        JPanel p1 = new JPanel();
		p1.setLayout(new FlowLayout());

        //表示画像ボタン
        JButton button = new JButton();
        // A missing image is only logged, and the button is shown without an icon instead of
        // failing.
        if(UComm.ExistFile(SplashImage) == 0) {
			CLog.WriteLog("スプラッシュ画像が存在しません。:" + SplashImage);
        } else {
        	// The image is loaded as a classpath resource relative to this class.
        	button.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource(SplashImage))));
        }

        p1.add(button);

        //Panel2
        JPanel p2 = new JPanel();
		p2.setLayout(new FlowLayout());

        // Texttield
        Border bd2 = new TitledBorder("ユーザID");
        tx_UserId = new JTextField("",15);
        tx_UserId.setBorder(bd2);
        tx_UserId.setFont(font1);
        p2.add(tx_UserId);


        Border bd3 = new TitledBorder("パスワード");
        pswd = new JPasswordField("",15);
        pswd.setFont(font1);
        pswd.setBorder(bd3);
        p2.add(pswd);


        Border bd1 = BorderFactory.createRaisedBevelBorder();

        //「ログイン」押しボタン
        JButton bt_login = new JButton("　ログイン　");
        bt_login.setBorder(bd1);
        bt_login.setPreferredSize(new Dimension(100, 50));
        bt_login.setFont(font1);
        bt_login.addActionListener(this);
        bt_login.setActionCommand("login");
        bt_login.setBackground(Color.green);
        p2.add(bt_login);

        //「終了」押しボタン
        JButton bt_end = new JButton("　終　　了　");
        bt_end.setBorder(bd1);
        bt_end.setPreferredSize(new Dimension(100, 50));
        bt_end.setFont(font1);
        bt_end.addActionListener(this);
        bt_end.setActionCommand("end");
        p2.add(bt_end);


        Container pane = getContentPane();
		pane.setLayout(new BorderLayout());
		pane.add(p1,BorderLayout.CENTER);
		pane.add(p2,BorderLayout.SOUTH);

		// フォーカス移動順を固定する
		final Component[] order = { tx_UserId, pswd, bt_login, bt_end };
		// Tab order cycles user ID, password, login, exit. After exit (index 3) comes (3+1)%4=0,
		// the user ID field, and before the user ID field comes (0-1+4)%4=3, exit. A component not
		// in the list has index -1, so "after" gives the user ID field and "before" gives
		// (-2+4)%4=2, login.
		FocusTraversalPolicy policy = new FocusTraversalPolicy() {
			List list = Arrays.asList(order);
			public Component getFirstComponent(Container focusCycleRoot) {
				return order[0];
			}
			public Component getLastComponent(Container focusCycleRoot) {
				return order[order.length - 1];
			}
			public Component getComponentAfter(Container focusCycleRoot,Component aComponent) {
				int index = list.indexOf(aComponent);
				return order[(index + 1) % order.length];
			}
			public Component getComponentBefore(Container focusCycleRoot,Component aComponent) {
				int index = list.indexOf(aComponent);
				return order[(index - 1 + order.length) % order.length];
			}
			public Component getDefaultComponent(Container focusCycleRoot) {
				return order[0];
			}
		};
		setFocusTraversalPolicy(policy);
		setVisible(true);
    }



    // イベント処理
    public void actionPerformed(ActionEvent e) {
        String s = e.getActionCommand();
        Container pane = getContentPane();

        // The command strings are the ones set on the two buttons in the constructor. "end" ends
        // the whole JVM, not just this window.
        if ( s == "end" ) {
			System.exit(0);
		} else if ( s == "login" ) {
			String user = tx_UserId.getText();
			char[] pass = pswd.getPassword();

			String wk = "";
			// Rebuilds the typed password as a String so it can be compared with the stored column
			// value.
			for ( int j=0; j<pass.length; j++ ) {
				wk = wk + pass[j];
			}

			String wSQL;
			AccessSQL AccessSQL2 = new AccessSQL();

			// SQL文字列用にシングルクォートをエスケープ
			String wUser = user.replace("'", "''");

    	    // ユーザマスタチェック
			wSQL = "select [PassWord] from " + TableName.sysUserManage + " where [ユーザ名]=\'" + wUser + "\' ";
			String[] clist = AccessSQL2.Get1Row(TableName.sysUserManage, wSQL);

			//該当無い場合エラーメッセージ表示
			if(clist.length==0) {
				tx_UserId.setBackground(Color.red);
				pswd.setBackground(Color.red);
				tx_UserId.requestFocus();
				String Msg = "ユーザＩＤ、パスワードに誤りがあります。";
				JOptionPane.showMessageDialog(pane, Msg,"エラーメッセージ", JOptionPane.PLAIN_MESSAGE);
				return;
			} else if(wk.equals(clist[0])) {


				//iniファイルからメインメニューを取り出す
				//これから何をロードするかチェックする
				IniFile sysgen_Ini = new IniFile("sysgen.ini");
				String MainMenuID = sysgen_Ini.get("Main","MainMenu");
				// With no MainMenu key in sysgen.ini, the fixed menu definition is used.
				if(MainMenuID == null)
					MainMenuID = "FMainMenu";		//固定メニュー


				// ログイン 更新
				String Ans9[] = new String[1];
				Ans9[0] = "update " + TableName.sysUserManage + " set [ログイン] = \'ON' where [ユーザ名] = \'" + wUser + "\' ";
				// The ON flag is written before the next screen opens, whatever its type turns out
				// to be.
				AccessSQL2.Update(Ans9);

				CLog.WriteLog("ログオン " + user);

				String gtype = "";
				String[] clist2 = AccessSQL2.Get1Row(TableName.sysGamenDefTable, "select [TYPE] from " + TableName.sysGamenDefTable + " where [定義名]=\'" + MainMenuID + "\' ");
				// With no definition row for the menu ID, it is treated as a menu screen.
				if(clist2.length == 0)
					gtype = "MENU";
				else
					gtype = clist2[0];

		    	// Each type is tested separately. A TYPE outside these four opens no frame, yet
		    	// this window is still disposed below.
		    	if ( gtype.equals("INPUT") ) {
		    		FInput GFrame = new FInput(MainMenuID);		//単票入力画面
		    	}

		    	if ( gtype.equals("MENU") ) {
		    	    FMenu GFrame = new FMenu(MainMenuID);	//メニュー画面
		    	}
		    	if ( gtype.equals("UPDATE") ) {
					FUpdate GFrame = new FUpdate(MainMenuID);	//一括更新
				}
		    	if ( gtype.equals("CAD") ) {
					FCad GFrame = new FCad(MainMenuID,"");	//CAD画面
				}

				// Disposing after the next frame is constructed avoids a moment with no window at
				// all.
				dispose();
				return;
			} else {
				tx_UserId.setBackground(Color.red);
				pswd.setBackground(Color.red);
				tx_UserId.requestFocus();
				String Msg = "ユーザＩＤ、パスワードに誤りがあります。";
				JOptionPane.showMessageDialog(pane, Msg,"エラーメッセージ", JOptionPane.PLAIN_MESSAGE);
				return;
			}
		}
	}
}
