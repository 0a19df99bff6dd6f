/*
 * Setup window for installing the system into a home directory. It reads Main/SYSTEM from the
 * setup ini, then takes HOME, ShortCut and ProgramName from that system's section to prefill the
 * fields. The create button runs Proc_CHECK, which compares the destination's free space with the
 * source folder size. On success it runs Proc_SET, which writes the ini and calls Proc_COPYHOME to
 * copy files and make shortcuts through the native wrappers. Proc_END then moves the setup ini
 * into the home directory as sysgen.ini, and the program exits. The end button exits at once.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

// JFrameのクラスを継承し、拡張する。
public class FSetup_Derby extends JFrame implements ActionListener{
	
  JTextField tx_From,tx_Home,tx_ShortCut;
  JButton bt_end, bt_make, bt_modoru;
  JCheckBox cb_shortcut_desktop;
  
  /**
   * gSYSTEM names the ini section for this system. gHOME starts as that section's HOME and is
   * replaced by the home field's text in Proc_COPYHOME.
   */
  String gSYSTEM 				= "";
  String gHOME					= "";
  
  IniFile setup_Ini;
  String 	gSetup_Ini_File = "";
  /**
   * When DBG is 1, the copy-source field defaults to a fixed path instead of the current
   * directory.
   */
  int     DBG 						= 0;
  
 //F/////////////////////////////////////////////////////////////////////////
 //F
 //F  Constructor
 //F
 //F/////////////////////////////////////////////////////////////////////////
  public FSetup_Derby(String pSetup_Ini_File)  {
    int y;                    // 位置

    gSetup_Ini_File = pSetup_Ini_File;

    setup_Ini 	= new IniFile(gSetup_Ini_File);

    gSYSTEM			= setup_Ini.get("Main","SYSTEM");
  	gHOME				= setup_Ini.get(gSYSTEM,"HOME");

    Font font1    = new Font("ＭＳ 明朝",Font.PLAIN, 12);

    setSize(500,250);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    setTitle("Setup");
    setResizable(false);	// 最大化コントロールメニューのダイアログボックス等）の禁止

     //F モニタの真ん中に開くためのおまじない
    Rectangle screen = this.getGraphicsConfiguration().getBounds();
    // Centers the window on its screen: a 1920x1080 screen at the origin and a 500x250 window give
    // a location of (710, 415).
    this.setLocation((int)(screen.x + screen.width / 2 - getSize().width / 2)
                    ,(int)(screen.y + screen.height / 2 - getSize().height / 2));
    JPanel p2 = new JPanel();
    // With no layout manager, each component's setBounds fixes its position. Rows sit at y = 20
    // for the two folder fields, 80 for the shortcut row (checkbox at 90), and 150 for the
    // buttons.
    p2.setLayout(null);
    y 	= 20;

    String cpath = UComm.GetCurrentPath();
  	if(DBG == 1)cpath = "C:\\88888";
    Border bd0a					= new TitledBorder("コピー元");
    tx_From = new JTextField(cpath,50); // コードデータ
    tx_From.setBorder(bd0a);
    tx_From.setFont(font1);
    tx_From.setBounds(20,y,210,50);
    p2.add(tx_From);

    Border bd0b					= new TitledBorder("実行ディレクトリ名");
    tx_Home = new JTextField(gHOME,50); // コードデータ
    tx_Home.setBorder(bd0b);
    tx_Home.setFont(font1);
    tx_Home.setBounds(240,y,210,50);
    p2.add(tx_Home);

    String wk 	=  setup_Ini.get(gSYSTEM,"ShortCut");
    Border bd20s						= new TitledBorder("ショートカット名");
    tx_ShortCut 		= new JTextField(wk,50); // コードデータ
    tx_ShortCut.setBorder(bd20s);
    tx_ShortCut.setFont(font1);
    y = y + 60;
    tx_ShortCut.setBounds(20,y,210,50);
    p2.add(tx_ShortCut);

    // デスクトップ
    cb_shortcut_desktop 			= new JCheckBox("ディスクトップに作成",true);
    cb_shortcut_desktop.setBounds(240,y+10,210,50);
    p2.add(cb_shortcut_desktop);


    Border bd1 = BorderFactory.createRaisedBevelBorder();
    JButton bt_make = new JButton("　作成　");
    bt_make.setBorder(bd1);
    bt_make.setPreferredSize(new Dimension(100,50));
    bt_make.setFont(font1);
    bt_make.addActionListener(this);			//追加：リスナの登録
    // This action command maps to process 3, the create path, in actionPerformed.
    bt_make.setActionCommand("setodbc");
    bt_make.setBackground(Color.green);
    y = y + 70;
    bt_make.setBounds(130,y,100,50);
    p2.add(bt_make);


    JButton bt_end = new JButton("　終　　了　");
    bt_end.setBorder(bd1);
    bt_end.setPreferredSize(new Dimension(100,50));
    bt_end.setFont(font1);
    bt_end.addActionListener(this);					//追加：リスナの登録
    bt_end.setActionCommand("end");
    bt_end.setBounds(250,y,100,50);
    p2.add(bt_end);

    Container pane = this.getContentPane();
    pane.add(p2);

    // フォーカス順制御
    	final Component[] order = {  tx_From,
	            								 tx_Home,
	            								 tx_ShortCut,
	            								 bt_make,
	            								 bt_end
    };

    // Traversal wraps around the array. After bt_end (index 4), (4+1)%5 = 0 gives tx_From; before
    // tx_From, (0-1+5)%5 = 4 gives bt_end. The checkbox is not in the array, so from it indexOf
    // gives -1: next is tx_From and previous is bt_make.
    final FocusTraversalPolicy policy = new FocusTraversalPolicy() {
        List list = Arrays.asList(order);
        public Component getFirstComponent(Container focusCycleRoot) {
        	return order[0];
        }
        public Component getLastComponent(Container focusCycleRoot) {
        	return order[order.length - 1];
        }
        public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
        	int index = list.indexOf(aComponent);
        	return order[(index + 1) % order.length];
        }
        public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
        	int index = list.indexOf(aComponent);
        	return order[(index - 1 + order.length) % order.length];
        }
        public Component getDefaultComponent(Container focusCycleRoot) {
        	return order[0];
        }
    };
    this.setFocusTraversalPolicy(policy);

    setVisible(true);

  }

 //F/////////////////////////////////////////////////////////////////////////
 //F
 //F  Action Event Handling routine
 //F
 //F/////////////////////////////////////////////////////////////////////////
  public void actionPerformed(ActionEvent e) {

    String s 		= e.getActionCommand();
    Container pane 	= this.getContentPane();

    int ProcNo = 0;
    // Unknown commands leave ProcNo at 0 and fall to the default case, which does nothing.
    if ( s.equals("setodbc"))ProcNo = 3;
    if ( s.equals("end"))      		ProcNo = 99;

    switch( ProcNo ) {
		case 3:				// 作成ボタン処理
			//  正当性チェック
		    if(Proc_CHECK(pane) == 0){

		    		Proc_SET(pane);

		    		Proc_END(pane);

		      	System.exit(0);
		    }
	    	break;
	    //F --------
      // 終了(終わり)
      //F --------
		case 99:
			System.exit(0);
			break;


			default:
				break;
		}


  }


  //F ----------------
  //F ＣＨＥＣＫ処理
  //F ----------------
  public int Proc_CHECK(Container pane)  {
    // Returns 0 when there is enough space and -1 otherwise.
    int rc    = 0;
    int wsize   = 0;
    int fs    = 0;

    	// Compares the destination's free space, from native GetDiskFreeSpace, with GetDirSize of
    	// the source folder. For example, 500 free against 800 needed gives -1 and a message
    	// asking for 800KB.
    	String wk = tx_From.getText() + File.separator;
    	wsize = UComm.GetDirSize(wk);
    	String to = tx_Home.getText();


    	// ---- 空き容量チェック
    	CJNI jni = new CJNI();
    	fs = jni.GetDiskFreeSpace(to);

    	if(fs < wsize){
    		rc = -1;
    		UComm.uDispMsg("空き容量がありません。 "+wsize+"KB 必要です。",pane);
    	}

  	return rc;
  }

  //F -------------
  //F ＳＥＴ処理
  //F -------------
  public int Proc_SET(Container pane)  {
    int rc    = 0;

    pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));


    // ---- 接続先DSNの設定
    String wk = tx_Home.getText() + File.separator + "ControlDB;create=true" ;

  	setup_Ini.set(gSYSTEM,"CopyFrom" , tx_From.getText());
  	setup_Ini.set(gSYSTEM,"HOME"     , tx_Home.getText());
  	setup_Ini.set(gSYSTEM,"ShortCut" , tx_ShortCut.getText());

  	setup_Ini.set("ControlDB",      "DSN"     , wk);

  	// The new values are flushed here, before Proc_END copies the setup ini file into the home
  	// directory.
  	setup_Ini.flush();

    Proc_COPYHOME(pane);

    pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  	return rc;
  }



 //F -------------
 //F フォルダのコピー
 //F -------------

  public int Proc_COPYHOME(Container pane)  {

    pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));

    	// The wildcard pattern is the source for CopyDir, which pairs it with gHOME in one
    	// "/"-joined argument.
    	String from = tx_From.getText()+"\\*.*";
    	gHOME  = tx_Home.getText();
      //---- ディレクトが存在しなければ作成
      CJNI jni = new CJNI();

      // Creates the home directory unless DirExists reports 1.
      if(FileCopy.DirExists(gHOME) != 1){
          UComm.uMakeDir(gHOME);
      }
      jni.CopyDir(from,gHOME);
      // Print.ini のファイル属性を設定
    	String printini = gHOME+"\\Print.ini";
    	jni.SetFileAtt(printini);

    	String ShortCut = tx_ShortCut.getText();
    	String PgmName  = setup_Ini.get(gSYSTEM,"ProgramName");

    	String rc_s;
    	// Shortcuts are made only when a shortcut name is given. The native argument joins link
    	// path, program path, home and name with "/". Home C:\app, name App and ProgramName
    	// app.exe give "<programs>\App.lnk/C:\app\app.exe/C:\app/App".
    	if(!ShortCut.equals("")){
    		CJNIS jnis = new CJNIS();
    		String ph2 = jnis.GetProgramShortCutPath()+"\\"+ShortCut+".lnk";
    		String ph3 = gHOME+"\\"+PgmName;
    		String prm1= ph2+"/"+ph3+"/"+gHOME+"/"+ShortCut;
    		rc_s = jnis.CreateProgramShortCut(prm1);
    		// A second shortcut with the same target goes to the desktop only when the checkbox is
    		// ticked.
    		if(cb_shortcut_desktop.isSelected()){
    			ph2 = jnis.GetDESKTOPShortCutPath()+"\\"+ShortCut+".lnk";
    			ph3 = gHOME+"\\"+PgmName;
    			prm1= ph2+"/"+ph3+"/"+gHOME+"/"+ShortCut;
    			rc_s = jnis.CreateProgramShortCut(prm1);
    		}
    	}
      pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    // Returns 0 in every case, whatever the native calls returned.
    return 0;
  }

  public void Proc_END(Container pane)  {


  				//一旦削除するため。ファイル存在チェック
  				String wsysgen_ini 	= gHOME+File.separator+"sysgen.ini";
  				if(FileCopy.FileExists(wsysgen_ini)==1){
  					File file = new File(wsysgen_ini);
  					file.delete();
  				}
  				try {
  					//コピー
						FileCopy.copy(gSetup_Ini_File,wsysgen_ini);
			      //一旦削除
			      File file = new File(gSetup_Ini_File);
	          file.delete();

						UComm.uDispMsg("セットアップが終了しました。",pane);

						return ;

					} catch (Exception e) {
						e.printStackTrace();
					}
      // Reached only when the copy or delete throws.
      new FSkeleton_ErrMsg("エラーメッセージ","FileCopyが失敗しました。");

  }
}
