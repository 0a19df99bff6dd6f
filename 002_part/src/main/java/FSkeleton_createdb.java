/*
 * Builds a fixed-layout setup window whose fields are prefilled from the setup ini file, and on
 * "create" writes the edited values back to that ini. It then generates a batch file and two SQL
 * scripts in the TEMP directory, runs the batch, and shows the scripts' logs in the result area.
 * Next it drops and recreates the tables listed under the program's SQL folder. Finally it copies
 * the ini to sysgen.ini and exits. All steps share setup_Ini, the text fields and the result area
 * ta, and the constructor must load the ini before the window is built.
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
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The frame is its own ActionListener, so every button routes through actionPerformed by action
 * command.
 */
public class FSkeleton_createdb extends JFrame implements ActionListener {
	JTextField tx_MSDETarget;
	JTextField tx_MSDEData;
	JTextField tx_DbName;
	JTextField tx_DbDir;
	JTextField tx_DataSize;
	JTextField tx_LogSize;
	JTextField tx_DataGrowth;
	JTextField tx_LogGrowth;
	JTextField tx_User;
	JTextField tx_Password;
	JTextField tx_From;
	JTextField tx_Home;
	JTextField tx_DBQ;

	JTextArea ta;
	JScrollPane sp;

	JTextArea ta2;
	JScrollPane sp2;

	JButton bt_new;
	JButton bt_update;
	JButton bt_end;
	JButton bt_make;
	JButton bt_modoru;

	/**
	 * These are read once in the constructor; a gSETUPENV of "C" later makes the table step do
	 * nothing.
	 */
	String gHOME = "";
	IniFile setup_Ini;
	String gSQLTYPE = "";
	String gSETUPENV = "";
	String gSetup_Ini_File = "";
	/**
	 * When DBG is 1, the SQL and current-path directories are replaced by a fixed directory and
	 * the temporary work files are kept.
	 */
	int DBG = 0;



/**
 * The ini must be loaded before FCreateDB runs, because every field's initial text comes from
 * setup_Ini.
 */
public   FSkeleton_createdb    ( String pSetup_Ini_File) {

	gSetup_Ini_File = pSetup_Ini_File;
	setup_Ini = new IniFile(gSetup_Ini_File);

	gHOME = setup_Ini.get("Main", "HOME");
	gSQLTYPE = setup_Ini.get("Main", "SQLTYPE");
	gSETUPENV = setup_Ini.get("Setup", "setupenv");

	FCreateDB();

}
	/*******************************************************/
	// FCreateDB()
	// 概要	：フレーム画面展開クラス
	/*******************************************************/
public void FCreateDB()	{
	Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

	setSize(700, 600);
	setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE );
	setTitle("MSDEインストール、DB作成");
	setResizable(false);
	Rectangle screen = getGraphicsConfiguration().getBounds();
	// Centers the fixed 700x600 window: on a 1920x1080 screen at origin 0,0, x = 960 - 350 = 610
	// and y = 540 - 300 = 240.
	setLocation(screen.x + screen.width / 2  - getSize().width / 2,
				screen.y + screen.height / 2 - getSize().height / 2);

	JPanel p2 = new JPanel();

	// With a null layout, each component is placed only by its setBounds call; one added without
	// bounds would have zero size.
	p2.setLayout(null);
//////////////////
	String wk = setup_Ini.get("MSDE", "TARGETDIR");
	Border bd1a = new TitledBorder("プログラムディレクトリ");
	// The column count only affects preferred width; the setBounds call below decides the real
	// size.
	tx_MSDETarget = new JTextField(wk,50);
	tx_MSDETarget.setBorder(bd1a);
	tx_MSDETarget.setFont(font1);
	tx_MSDETarget.setBounds(20,20 , 210,50);
	p2.add(tx_MSDETarget);
//////////////////
	wk = setup_Ini.get("MSDE", "DATADIR");
	Border bd1b = new TitledBorder("データディレクトリ");
	tx_MSDEData = new JTextField(wk,50);
	tx_MSDEData.setBorder(bd1b);
	tx_MSDEData.setFont(font1);
	tx_MSDEData.setBounds(280,20 , 210,50);
	p2.add(tx_MSDEData);
//////////////////
	wk = setup_Ini.get("SQL", "DbName");
	Border bd2 = new TitledBorder("DB名");
	tx_DbName = new JTextField(wk,50);
	tx_DbName.setBorder(bd2);
	tx_DbName.setFont(font1);
	tx_DbName.setBounds(20,80 , 210,50);
	p2.add(tx_DbName);
//////////////////
	wk = setup_Ini.get("SQL", "DbDir");
	Border bd3 = new TitledBorder("フォルダ");
	tx_DbDir = new JTextField(wk,50);
	tx_DbDir.setBorder(bd3);
	tx_DbDir.setFont(font1);
	tx_DbDir.setBounds(280,80 , 200,50);
	p2.add(tx_DbDir);
//////////////////
	wk = setup_Ini.get("SQL", "DataSize");
	Border bd4 = new TitledBorder("データサイズ(MB)");
	tx_DataSize = new JTextField(wk,15);
	tx_DataSize.setBorder(bd4);
	tx_DataSize.setFont(font1);
	tx_DataSize.setBounds(20,140, 110,50);
	p2.add(tx_DataSize);
//////////////////
	wk = setup_Ini.get("SQL", "DataGrowth");
	Border bd4b = new TitledBorder("増分サイズ(MB)");
	tx_DataGrowth = new JTextField(wk,15);
	tx_DataGrowth.setBorder(bd4b);
	tx_DataGrowth.setFont(font1);
	tx_DataGrowth.setBounds(140,140, 90,50);
	p2.add(tx_DataGrowth);
//////////////////
	wk = setup_Ini.get("SQL", "LogSize");
	Border bd5 = new TitledBorder("ログサイズ(MB)");
	tx_LogSize = new JTextField(wk,15);
	tx_LogSize.setBorder(bd5);
	tx_LogSize.setFont(font1);
	tx_LogSize.setBounds(280,140, 110,50);
	p2.add(tx_LogSize);
//////////////////
	wk = setup_Ini.get("SQL", "LogGrowth");
	Border bd5b = new TitledBorder("増分サイズ(MB)");
	tx_LogGrowth = new JTextField(wk,15);
	tx_LogGrowth.setBorder(bd5b);
	tx_LogGrowth.setFont(font1);
	tx_LogGrowth.setBounds(400,140, 90,50);
	p2.add(tx_LogGrowth);
//////////////////
	wk = setup_Ini.get("SQL", "User");
	Border bd6 = new TitledBorder("ユーザ名");
	tx_User = new JTextField(wk,15);
	tx_User.setBorder(bd6);
	tx_User.setFont(font1);
	tx_User.setBounds(20,200, 110,50);
	p2.add(tx_User);
//////////////////
	wk = setup_Ini.get("SQL", "Password");
	Border bd6b = new TitledBorder("パスワード");
	tx_Password = new JTextField(wk,15);
	tx_Password.setBorder(bd6b);
	tx_Password.setFont(font1);
	tx_Password.setBounds(140,200, 90,50);
	p2.add(tx_Password);
////////////
	// コマンドボタン群
	Border bd1 = BorderFactory.createRaisedBevelBorder();
	JButton bt_make  = new JButton("　作成　");
	bt_make.setBorder(bd1);
	bt_make.setPreferredSize(new Dimension(100, 50));
	bt_make.setFont(font1);
	bt_make.addActionListener(this);
	// The "createdb" command is what actionPerformed maps to step 4.
	bt_make.setActionCommand("createdb");
	bt_make.setBackground(Color.green);
	bt_make.setBounds(20,280,100,50);
	p2.add(bt_make);

	JButton bt_end = new JButton("　終　　了　");
	bt_end.setBorder(bd1);
	bt_end.setPreferredSize(new Dimension(100, 50));
	bt_end.setFont(font1);
	bt_end.addActionListener(this);
	bt_end.setActionCommand("end");
	bt_end.setBounds(140,280,100,50);
	p2.add(bt_end);

///////////////////
	Border bd7 = new TitledBorder("実行結果");
	// Log lines and table names from the later steps are appended here; it is read-only for the
	// user.
	ta = new JTextArea(5,20);
	ta.setBorder(bd7);
	ta.setEditable(false);
	sp = new JScrollPane(ta);
	sp.setBounds(20,350,650,220);
	p2.add(sp);

///////////////////////////
	Container pane = getContentPane();
	pane.add(p2);

	// Tab order follows this array, not the order the components were added to the panel.
	Component[] order = {
			tx_MSDETarget, tx_MSDEData, tx_DbName, tx_DbDir, tx_DataSize,
			tx_DataGrowth, tx_LogSize, tx_LogGrowth, tx_User, tx_Password, bt_make, bt_end };

	// 表示順（タブ順）を変更するため、独自に実装したFocusTraversalPolicyをセットする。
	FocusTraversalPolicy policy =
		new FocusTraversalPolicy() {
			// The list view exists only so indexOf can find the focused component's position in
			// the array.
			List list = Arrays.asList(order);

			// 最初と最後の順番を定義する。

			public Component getFirstComponent(Container focusCycleRoot) {
				return order[0];
			}

			public Component getLastComponent(Container focusCycleRoot) {
				return order[order.length - 1];
			}

			// TABキーで次にフォーカスを持つべきコンポーネントを取得する。
			// aComponentに、現在フォーカスを持っているコンポーネントが渡ってくるので、
			// その次に取得されるべきコンポーネントを正しく取得するように実装する。

			public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
				int index = list.indexOf(aComponent);
				// Wraps around: from bt_end at index 11, (11 + 1) % 12 = 0 gives tx_MSDETarget; a
				// component not in the list gives -1, so focus moves to index 0.
				return order[(index + 1) % order.length];
			}

			// Shift-TABで前にフォーカスを持つべきコンポーネントを取得する。

			public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
				int index = list.indexOf(aComponent);
				// Adding the length keeps the index non-negative: from index 0, (0 - 1 + 12) % 12
				// = 11 gives bt_end.
				return order[(index - 1 +order.length) % order.length];
			}

			//  そのコンテナ(JFrame)がアクティブになった際に、最初にフォーカスを持つべきコンポートを取得する

			public Component getDefaultComponent(Container focusCycleRoot) {
				return order[0];
			}
		};

	this.setFocusTraversalPolicy(policy);
/////////////////
	setVisible(true);
}
/*****************************************************/
// actionPerformed(ActionEvent e)
// 概要	：コマンドボタンのアクションリスナー	：
/*****************************************************/
public void actionPerformed(ActionEvent e) {

	String s = e.getActionCommand();
	Container pane = getContentPane();
	// Unknown commands leave ProcNo at 0 and fall to the default branch, which does nothing.
	int ProcNo = 0;

	if (s.equals( "createdb" ))	{ ProcNo = 4; }
	if (s.equals( "modoru" ))	{ ProcNo = 80; }
	if (s.equals( "end" ))		{ ProcNo = 99; }

	switch (ProcNo) {
	// A return code of 0 means success; on both outcomes Proc_END runs and the process exits, and
	// only the message differs.
	case  4: if (( Proc_LOADER_CreateDataBase(pane)) == 0) {
				UComm.uDispMsg("セットアップが終了しました。システムを再起動してください。:", pane);
				Proc_END();
				System.exit(0);
			} else {
				UComm.uDispMsg("セットアップが異常終了しました。:", pane);
				Proc_END();
				System.exit(0);
			}
			break;
	// Opens the other frame with an empty argument, then disposes of this one without exiting.
	case  80:	new FSkeleton_odbc(""); this.dispose(); break ;
	case  99: System.exit(0); break;
	default: break;
	}
}
/*****************************************************/
// Proc_LOADER_CreateDataBase(Container pane)
//			:Msde及びDataBaseの作成
/******************************************************/
public int Proc_LOADER_CreateDataBase(Container pane ) {
	// Starts at -1 so that an exception before the table step makes the method return failure.
	int rc = -1;

	pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	CJNIS jnis = new CJNIS();
	// All five work files live in the directory named by the TEMP environment variable.
	String OUTDIR = jnis.GetEnv("TEMP");
	String	TargetDir = tx_MSDETarget.getText();
	String	DataDir = tx_MSDEData.getText();
	String	DbName = tx_DbName.getText();
	String	DbDir = tx_DbDir.getText();
	String	DataSize = tx_DataSize.getText();
	String	LogSize = tx_LogSize.getText();
	String	DataGrowth = tx_DataGrowth.getText();
	String	LogGrowth = tx_LogGrowth.getText();
	String	User = tx_User.getText();
	String	Password = tx_Password.getText();
	String	SaPassword = setup_Ini.get("MSDE", "SAPWD");
	String fname = OUTDIR + File.separator + "createdb.sql";
	String oname = OUTDIR + File.separator + "createdb.log";
	String fname2 = OUTDIR + File.separator + "addlogin.sql";
	String oname2 = OUTDIR + File.separator + "addlogin.log";
	String msdebat = OUTDIR + File.separator + "setup.bat";
	// Old files are removed first so that logs from an earlier run are never shown as this run's
	// results.
	UComm.DeleteFile(fname);
	UComm.DeleteFile(oname);
	UComm.DeleteFile(fname2);
	UComm.DeleteFile(oname2);
	UComm.DeleteFile(msdebat);



	// 画面から入力された値で、セットアップ用iniファイルを更新する
	setup_Ini.set("SQL", "DbName", DbName);
	setup_Ini.set("SQL", "DbDir",  DbDir);
	setup_Ini.set("SQL", "DataSize",  DataSize);
	setup_Ini.set("SQL", "DataGrowth",  DataGrowth);
	setup_Ini.set("SQL", "LogSize", LogSize);
	setup_Ini.set("SQL", "LogGrowth", LogGrowth) ;
	setup_Ini.set("SQL", "User", User) ;
	setup_Ini.set("SQL", "Password", Password) ;
	setup_Ini.set("MSDE", "TARGETDIR", TargetDir) ;
	setup_Ini.set("MSDE", "DATADIR", DataDir) ;

	// Flushing here saves the entered values before the batch runs, so they persist even if a
	// later step fails.
	setup_Ini.flush();

	try
		{
		// 実行用のバッチファイルを作成
		BufferedWriter writer_bat = new BufferedWriter( new FileWriter(msdebat) );
		String cp  = UComm.GetCurrentPath();
		if (DBG == 1 ) cp = "E:\\88888";
		// The batch changes to the setup folder on the current drive, switches to that drive, runs
		// setup with the quoted data and target directories, then starts the server service.
		String s1a = "cd " + UComm.GetDrive(cp) + "\\msdesetup\\MSDERelA";
		String s1b = UComm.GetDrive(cp);
		String s2a = "setup SAPWD=" + '"' + SaPassword + '"'
						+ " SECURITYMODE=SQL dISABLENETWORKPROTOCOLS=0 DATADIR="
						+ '"' + DataDir + '"' + " TARGETDIR=" + '"' + TargetDir + '"';
		String s2b = "net start mssqlserver ";
		writer_bat.write( s1a );
		writer_bat.newLine();
		writer_bat.write( s1b );
		writer_bat.newLine();
		writer_bat.write( s2a );
		writer_bat.newLine();
		writer_bat.write( s2b );
		writer_bat.newLine();
//////////////////////////////////////////////////////////////////

		// create databaseの実行用ＳＱＬファイルの作成

		BufferedWriter writer = new BufferedWriter( new FileWriter(fname) );

		// Example: DbName "sales", DbDir "D:\db", DataSize 10, DataGrowth 5 produce "create
		// database sales" and " on ( name=sales_dat, filename = 'D:\db\sales.mdf', size=10mb,
		// maxsize=unlimited, filegrowth=5mb)".
		String s1 = "create database " + DbName;
		String f1 = DbName + "_dat";
		String f2 = DbDir + "\\" + DbName + ".mdf";

		String f3 = DbName + "_log" ;
		String f4 = DbDir + "\\" + DbName + ".ldf";

		// データベース、ログファイルをすでに作成されているかもしれないので一旦削除
		UComm.DeleteFile(f2);
		UComm.DeleteFile(f4);

		String s2 = " on ( name=" + f1 + ", "
						+ "filename = '" + f2 + "'," +
						" size=" +
						DataSize + "mb, maxsize=unlimited, filegrowth=" +
						DataGrowth + "mb)";

		String s3 = " log on ( name=" + f3 + ", "
						+ "filename = '" + f4 + "'," +
						" size=" +
						LogSize + "mb, maxsize=unlimited, filegrowth=" +
						LogGrowth + "mb)";
		writer.write( s1 );
		writer.newLine();
		writer.write( s2 );
		writer.newLine();
		writer.write( s3 );
		writer.newLine();
		writer.write( "go" );
		writer.newLine();
		writer.close();

		// 作成したＳＱＬファイルを使って、ＤＢ作成を実施する
		String c2 = "osql -U sa -P " + SaPassword + " -i " + '"' + fname + '"' + " -o " + '"' + oname + '"' ;
		writer_bat.write( c2 );
		writer_bat.newLine();

////////////////////////////////////////////////////////
	// add loginersの実行用ＳＱＬファイルの作成
		BufferedWriter writer2 = new BufferedWriter( new FileWriter(fname2) );

		// sqlStr wraps each value in quotes and doubles embedded quotes, so a user O'Neil becomes
		// 'O''Neil'.
		String s4 = "sp_addlogin " + sqlStr(User) + ", " + sqlStr(Password) + ", " + sqlStr(DbName) ;

		// The statements run in this order, each ended by "go": create the login, switch to the
		// new database, grant it access, then add it to db_owner.
		String  s5 = "use " + DbName;
		String s6 = "sp_grantdbaccess " + User;
		String s7 = "sp_addrolemember db_owner, " + User;

		writer2.write( s4 );
		writer2.newLine();
		writer2.write( "go" );
		writer2.newLine();



		writer2.write( s5 );
		writer2.newLine();
		writer2.write( "go" );
		writer2.newLine();

		writer2.write( s6 );
		writer2.newLine();
		writer2.write( "go" );
		writer2.newLine();

		writer2.write( s7 );
		writer2.newLine();
		writer2.write( "go" );
		writer2.newLine();
		writer2.close();

		// 作成したＳＱＬファイルを使って、ログインの追加を実施する
		String c3 = "osql -U sa -P " + SaPassword + " -i " + fname2 + " -o " + oname2 ;
		writer_bat.write( c3 );
		writer_bat.newLine();
		// These last batch lines return to the program's directory and drive after the scripts
		// have run.
		String s10 = "cd " + cp;
		String s10b = "cd " + UComm.GetDrive(cp);
		writer_bat.write( s10 );
		writer_bat.newLine();

		writer_bat.write( s10b );
		writer_bat.newLine();
		writer_bat.close();

///////////////////////////////////////////////////////////
		// 先ほど作成した、実行用のバッチファイルを実行する
		OSIf o = new OSIf();

		// The batch is handed to OSIf by path; the two logs are read right after this call
		// returns.
		o.OpenExcelFile(msdebat);

		ReadLog(oname);
		ReadLog(oname2);
		/////////////////////////////////////////////////////
		UComm.Proc_ODBCSETUP(gHOME, gSetup_Ini_File);
	///////////////////////////////////////////////////
		pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// The return code of the whole method is the table step's result: 0 if every script file
		// succeeded.
		rc = Proc_LOADER_MakeTableandLoad();
		pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		// The empty branch keeps the batch, scripts and logs when DBG is 1; otherwise all five are
		// deleted.
		if (DBG == 1 );
		else {
			File file = new File( msdebat );
			file.delete();
			file = new File( fname );
			file.delete();
			file = new File( fname2 );
			file.delete();
			file = new File( oname );
			file.delete();
			file = new File( oname2 );
			file.delete();
			}
		}
	catch (Exception e)
		{e.printStackTrace();}

		// The cursor is reset here as well, so it is restored on the exception path too.
		pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	return rc;
	}



/********************************************/
// ReadLog(String fname) の概要
// 引数	：実行したコンソールアプリケーションの
//			ログが出力されたファイルのパス名
/********************************************/
public void ReadLog(String fname) {
	 //ログファイルの読み込み
	//テキストの出力

	try {
		// A missing log file is silently ignored; each line read is appended to ta followed by a
		// newline.
		BufferedReader reader = new BufferedReader( new FileReader(fname) );
		while ( reader.ready() ) {

				// スプール出力ファイルを読み、そのまま画面に表示する
				String str = reader.readLine();
				ta.append(str);
				ta.append("\n");
				}

				reader.close();
			}
				catch(FileNotFoundException fe){
				}
				catch(Exception e){
					e.printStackTrace();
					}
			}
/*******************************************************/
// Proc_LOADER_MakeTableandLoad()
//	概要	：create table、loadを順次実行する
/*******************************************************/
public int Proc_LOADER_MakeTableandLoad() {
	// Setup environment "C" skips all table work and reports success.
	if (gSETUPENV.equals("C") ) return 0;

	int rc = 0;
	// Existing tables are dropped first so that the create scripts run against a clean schema.
	Proc_LOADER_DeleteTable();

	DBAccess DBAccess2 = new DBAccess(gSetup_Ini_File);

	String cp = UComm.GetCurrentPath();
	// create.txt in the SQL folder lists one script reference per line; GetFileName reduces each
	// line to a file name in the same folder.
	String OUTDIR = cp + File.separator + "SQL" + File.separator;
	if (DBG == 1)	OUTDIR = "E:\\88888\\SQL\\";

	String fname2 = OUTDIR + "create.txt";

	try {
		BufferedReader reader2 = new BufferedReader( new FileReader(fname2) );
		while ( reader2.ready() ) {

					// create tableの内容のファイル名を読み込む
					String str = reader2.readLine();
					String wname = UComm.GetFileName(str);
					// テーブル名の文字
					ta.append(wname);
					ta.append("\n");
					sp.repaint();
					String infile = OUTDIR + wname;
					//今度はsqlを読む

					// create table を、ＭＳＤＥを使って実行する
					if (RunSQLfromTextFile_SQL(infile, DBAccess2) != 0) rc = -1;
			 }
		reader2.close();
			}
			catch (Exception e) {
				e.printStackTrace();
				}

	return rc;
	}
/*******************************************************/
// RunSQLfromTextFile_SQL(String fname, DBAccess DBAccess2)
//	概要	：　ＳＱＬ文を１行ずつ実行する
/*******************************************************/
public int	RunSQLfromTextFile_SQL(String fname, DBAccess DBAccess2){
///////////////////////////////////
//  引数：fname	対象ＳＱＬファイル名
///////////////////////////////////
	int rc= 0;
	try {

		// Each line is executed as a separate statement, so a statement must not span lines; the
		// first failing line stops the file with -1, and any exception gives -2.
		BufferedReader reader = new BufferedReader( new FileReader(fname) );
		while ( reader.ready() ) {

				// 対象のテキストファイルを読み込む
				String str = reader.readLine();
				if (DBAccess2.RunSQL_SQL( str ) != 0) {
					rc = -1;
					break;
				}

			}

		reader.close();
		}
		catch (Exception e) {
			rc = -2;
			e.printStackTrace();
			}
	return rc;
	}
/*****************************************/
// public void WriteMode(String pMode)
//	概要	：modeをiniファイルに書き込む
/*****************************************/
 public void WriteMode(String pMode) {

			// Writes the mode immediately and flushes it to disk.
			setup_Ini.setString("Setup", "mode", pMode) ;
			setup_Ini.flush();
	}
/**
 * Quotes a value as a SQL string literal by doubling each single quote; a null argument would
 * throw.
 */
private static String sqlStr(String v) {
	return "'" + v.replace("'", "''") + "'";
}
/**
 * Returns the Setup/mode value stored in the ini.
 */
public String ReadMode() {
	String ans = "";
	ans = setup_Ini.get("Setup", "mode");
	return ans;
}
/**
 * Deletes any existing sysgen.ini, then copies the setup ini over it and deletes the setup ini; if
 * the copy throws, the delete is skipped and an error window is shown.
 */
public void Proc_END() {

	// このプログラムの終了処理。
// セットアップ用iniファイルの内容をsysgen.iniにコピーし、セットアップ用iniファイルを削除する。



String wsysgen_ini = gHOME + File.separator + "sysgen.ini";
// FileExists returns 1 when the file is present.
if ( FileCopy.FileExists(wsysgen_ini) == 1) {
	// 既存のsysgen.iniをいったん削除
	File file = new File( wsysgen_ini );
	file.delete();
	}

try {
		FileCopy.copy(gSetup_Ini_File, wsysgen_ini);
		File file2 = new File( gSetup_Ini_File );
		file2.delete();

	}
	catch (Exception e) {
			e.printStackTrace();
			new FSkeleton_ErrMsg("エラーメッセージ", "FileCopyが失敗しました。");
			}
}

/**
 * Reads the same create.txt as the table step but only lists the file names in ta2 without running
 * anything, and returns 0.
 */
public int Proc_LOADER_SETDISP() {
	int rc = 0;

	String cp = UComm.GetCurrentPath();
	String OUTDIR = cp + File.separator + "SQL" + File.separator;
	if (DBG == 1)	OUTDIR = "E:\\88888\\SQL\\";

	String fname2 = OUTDIR + "create.txt";

	try {
		BufferedReader reader2 = new BufferedReader( new FileReader(fname2) );
		while ( reader2.ready() ) {

					// create tableの内容のファイル名を読み込む
					String str = reader2.readLine();
					String wname = UComm.GetFileName(str);
					// テーブル名の文字
					ta2.append(wname);
					ta2.append("\n");
					sp2.repaint();
			 }
		reader2.close();
			}
			catch (Exception e) {
				e.printStackTrace();
				}

	return rc;
	}
/**
 * For each line of drop.txt, the statement is echoed to ta, its table name extracted, and it runs
 * only when ExistTable_SQL returns 1; the statement's result is not checked and rc stays 0.
 */
public int Proc_LOADER_DeleteTable() {
	int rc = 0;
	DBAccess DBAccess2 = new DBAccess(gSetup_Ini_File);

	String cp = UComm.GetCurrentPath();
	String OUTDIR = cp + File.separator + "SQL" + File.separator;
	if (DBG == 1)	OUTDIR = "E:\\88888\\SQL\\";

	String fname2 = OUTDIR + "drop.txt";

	try {
		BufferedReader reader2 = new BufferedReader( new FileReader(fname2) );
		while ( reader2.ready() ) {

					// drop tableの内容のステートメントを読み込む
					String str = reader2.readLine();

					// tableが存在するかどうかに関わらず、ここではそのまま実行結果欄へ表示する
					ta.append(str);
					ta.append("\n");
					// 対象テーブル名を取得する
					String tbl = DBAccess2.GetTableNameInSQL(str);
					// tableが存在したら、drop tableを実行、しなければスキップ
					if (DBAccess2.ExistTable_SQL(tbl) == 1) {
						DBAccess2.RunSQL_SQL(str);
					}else {
						if (DBG == 1) {
							System.out.println("Proc_LOADER_DeleteTable:table not found tbl=" + tbl);
						}
					}
					sp.repaint();
			 }
		reader2.close();
			}
			catch (Exception e) {
				e.printStackTrace();
				}

	return rc;
	}
}// end of FSkeleton_createdb
