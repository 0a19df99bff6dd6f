/*
 * Builds a menu window and runs the action chosen by each of its buttons. The constructor takes
 * its size, title and options from uf, then adds optional year and month combo boxes, the buttons,
 * a status and info line, and an optional menu bar before showing the frame. Each button press
 * reaches actionPerformed, which lets uf handle the common buttons first, then maps the button's
 * procedure name to a ProcNo and dispatches on it. Many branches write the selected period into
 * the prm2 column of the screen-definition table before handing off, and dispose the menu when
 * uf.proc0 returns 0. Other branches export table definitions and data as SQL text files, copy a
 * backup directory, or total twelve monthly amounts into a yearly table.
 */
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.util.Enumeration;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class FMenu extends JFrame implements ActionListener
{
	final String SQLServerスキーマ = "";
	/**
	 * Bracket-quoted name of the table that lists tables. Proc_MENU_CREATETABLEDEF exports only
	 * the rows whose TABLESQLTYPE is 'SQL'.
	 */
	final String sysテーブル管理 = "[jsysテーブル管理]";

	JButton bt_[] ;
	JLabel StatMsg ;
	JLabel InfoMsg ;

	/**
	 * Only Proc_MENU_ComboBoxYYMM creates these, so they stay null unless uf.gPrm1 is "yyyy" or
	 * "yyyymm", and cb_mm is created only for "yyyymm". Proc_MENU_GetYYMM reads cb_yy without
	 * checking it, so the period branches need the combo boxes to exist.
	 */
	JComboBox cb_yy;
	JComboBox cb_mm;
	JComboBox cb_dd;

	String gDefID;

	CUFrame uf;
	AccessSQL AccessSQL2 ;
	CProcLog CLog;
	CTableName TableName ;

	public FMenu( String pDefID )
	{
		// Kept so later branches can write prm2 and read TargetTable in this menu's own definition
		// row.
		gDefID = pDefID;
		TableName = new CTableName() ;

		Rectangle screen = getGraphicsConfiguration().getBounds();
		Container pane = getContentPane();

		// Created before any sizing, because the frame size, title, resize flag, menu setting and
		// messages are all read from it.
		uf = new CUFrame( pDefID , screen ) ;
		CLog = new CProcLog( "" ) ;
		this.AccessSQL2 = new AccessSQL();


		//--- メインボタン定義 ---------------------------------------------------------
		setSize( uf.scW, uf.scH );
		setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		setTitle( uf.gTitle );
		if( uf.resize==1 )
			setResizable( true );
		else
			setResizable( false );
		// Centres the frame on the screen it is shown on. For example, a screen at x=0 that is
		// 1920 wide with an 800-wide frame gives x = 0 + 960 - 400 = 560.
		setLocation(screen.x + screen.width/2 - this.getSize().width/2,
				    screen.y + screen.height/2 - this.getSize().height/2);

 		JPanel pn1 = new JPanel();
		// With a null layout, every component added later must be given explicit bounds.
		pn1.setLayout(null);

		//-- SysGamenDefTableのプロパティから 「ComboBoxのY,Mを設定する」
		if( uf.gPrm1.equals( "yyyy") ) {
			Proc_MENU_ComboBoxYYMM( pn1 , uf.gPrm1 , uf.gPrm2 ) ;
		}
		if( uf.gPrm1.equals( "yyyymm") ) {
			Proc_MENU_ComboBoxYYMM( pn1 , uf.gPrm1 , uf.gPrm2 ) ;
		}


		uf.MakeButton( pn1 , this , 0 ) ;
		// Must follow setSize, because setMsgDef places its labels from getSize().
		setMsgDef( pn1 );
		pane.add( pn1 );

		uf.CheckPOI( pane );
		uf.CheckCSV( pane );

		if( uf.gMenuSet.equals("Y") ) {
			JMenuBar menubar1 = uf.MakeMenuBarEx( this ) ;

			setJMenuBar( menubar1 ) ;
		}

		setVisible( true );
	}

	//----------------------------------------------------------------------------------
	void setMsgDef( JPanel pn1 )
	//----------------------------------------------------------------------------------
	{

		Font font12 = new Font("ＭＳ 明朝", Font.PLAIN, 12 ) ;
		FontMetrics fo = getFontMetrics(font12) ; int h = fo.getHeight() ;
		// Puts the message row h + 35 pixels above the bottom edge. For example, a height of 600
		// and h = 16 give y2 = 549, or 529 once the menu bar is allowed for.
		int y2 = getSize().height - h - 35 ;

		// The menu bar is added later on the frame itself, so 20 more pixels are taken off here to
		// keep the row visible.
		if( uf.gMenuSet.equals("Y") )
			y2 = y2 - 20 ;

		//---------------------------------
		StatMsg = new JLabel( uf.gMsg , JLabel.LEFT );
		StatMsg.setFont( font12 );
		pn1.add( StatMsg );
		StatMsg.setBounds(10,y2,300,h);


		//---------------------------------
		int x2 = getSize().width - 220 ;
		InfoMsg = new JLabel( uf.gMsg , JLabel.LEFT );
		InfoMsg.setFont( font12 );
		pn1.add( InfoMsg );
		InfoMsg.setBounds(x2,y2,300,h);

		String wnow = UComm.getToday() + " " + UComm.uGetTimeString() ;
		String winfo = uf.gUserInfo ;
		// Shows the user info followed directly by today's date and the current time.
		InfoMsg.setText( winfo + wnow );
	}
	//----------------------------------------------------------------------------------
	public void actionPerformed( ActionEvent e )
	//----------------------------------------------------------------------------------
	{
		int ProcNo = 0;
		Param prm;

		String s = e.getActionCommand();

		Container pane = getContentPane();

		CLog.WriteLog( uf.gDefID + " Action: " + s );

		// ボタンの処理
		int Ans = 0 ;
		String arg1 = "" ;

		// 共通ボタンの処理か
		Ans = uf.CheckButtonAction( s, ProcNo , pane ) ;
		if( Ans != 0 ) return ;

		//-------------------- 入力 ---------------
		String p = uf.getButtonProc( s ) ;

		if( p.equals( "copy_proc0" ) ) ProcNo = 2 ;
		if( p.equals( "set_input1" ) ) ProcNo = 17 ;
		if( p.equals( "printer" ) ) ProcNo = 11 ;
		if( p.equals( "mente_code" ) ) ProcNo = 12 ;
		if( p.equals( "screen2" ) ) ProcNo = 13 ;
		if( p.equals( "set_getuji" ) ) ProcNo = 31 ;
		if( p.equals( "set_nenji" ) ) ProcNo = 32 ;
		if( p.equals( "import" ) )	 	ProcNo = 50 ;
		if( p.equals( "export" ) )	 	ProcNo = 51 ;
		if( p.equals( "backup" ) )	 	ProcNo = 75 ;
		if( p.equals( "printer2" ) )	ProcNo = 77 ;
		if( p.equals( "systemreset" ) )	 ProcNo = 80 ;
		if( p.equals( "createtable" ) )	 ProcNo = 81 ;
		if( p.equals( "maketable" ) )	 ProcNo = 82 ;
		if( p.equals( "table_mente" ) )	 ProcNo = 85 ;
		if( p.equals( "modoru" ) )	 ProcNo = 88 ;
		if( p.equals( "end" ) )	 ProcNo = 99 ;

		prm = new Param();

		switch( ProcNo )
		{
			case 0:
				{
					Param prm0 ;
					prm0 = new Param();
					Proc_INPUT_Proc0(s,prm0);
					break ;
				}

			case 2:
				// The wait cursor is shown only while the member work table is built, and is reset
				// before proc0 runs.
				pane.setCursor( new Cursor(Cursor.WAIT_CURSOR) );

				String arg2 = uf.getArg2( s ) ;

				uf.MakeMemberWorkTable( arg2 ) ;

				pane.setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );

				// The menu is disposed only when proc0 returns 0; any other value keeps the menu
				// open.
				if( uf.proc0( s , pane , this , prm ) == 0 )
					Proc_MENU_dispose() ;

				break;

			case 11:	// 定義を指定して、印刷を処理する
				if( uf.proc0( s , pane , this , prm ) == 0 )
					Proc_MENU_dispose() ;
				break;

			case 12:	// メンテ
				String wDefID12 = uf.getArg1( s ) ;
				// Sets a condition on the target definition before it is opened, just as case 77
				// does with a different condition.
				uf.setJyouken( wDefID12 , "[分類] is null" );
				if( uf.proc0( s , pane , this , prm ) == 0 )
					Proc_MENU_dispose() ;
				break;

			case 13:	// メンテ・２画面
				arg1 = uf.getArg1( s ) ;
				// An empty first argument shows a message instead of opening anything.
				if( !arg1.equals("") ) {
					// prm2 に種類をセットする
					String v1 = "個別";
					String Ans9[] = new String[1] ;
					// Marks the target definition's prm2 with the type value wrapped in @, the
					// same wrapping that case 77 uses in its condition.
					Ans9[0] = "update "+ TableName.sysGamenDefTable
							  +" set [prm2] = '種類=@" + v1 + "@'"
							  +" where [定義名]='"+arg1+"' ;" ;
					AccessSQL2.Update( Ans9 ) ;

					if( uf.proc0( s , pane , this , prm ) == 0 )
						Proc_MENU_dispose() ;
				} else {
					UComm.uDispMsg( "次期バージョンで対応予定です。" , pane ) ;
				}

				break ;


			case 17:	// 入力1
				// prm2に 処理月をセットする
				Proc_MENU_SetYYMM( gDefID ) ;

				String outprm2 = Proc_MENU_GetYYMM( ) ;

				String Ans9[] = new String[1] ;
				Ans9[0] = "update "+TableName.sysGamenDefTable
						  +" set [prm2] = '処理月=" + outprm2 + "'"
						  +" where [定義名]='" + "Finput2" + "' ;" ;
				AccessSQL2.Update( Ans9 ) ;

				if( uf.proc0( s , pane , this , prm ) == 0 )
					Proc_MENU_dispose() ;

				break;

			case 31:	// 月次表示
				// prm2に 処理月をセットする
				Proc_MENU_SetYYMM( gDefID ) ;

				String outprm3 = Proc_MENU_GetYYMM( ) ;

				String Ans10[] = new String[1] ;
				Ans10[0] = "update "+TableName.sysGamenDefTable
	 					  +" set [prm2] = '処理月=" + outprm3 + "'"
						  +" where [定義名]='" + "Fgetuji_display" + "' ;" ;
				AccessSQL2.Update( Ans10 ) ;

				// Unlike the other branches, this one opens the display screen directly and
				// disposes the menu without checking any result.
				new FInput( "Fgetuji_display" ); 		// Fgetuji_display

				Proc_MENU_dispose() ;

				break;

			case 32:	// 年次表示
				Proc_MENU_SetYYMM( gDefID ) ;

				String outprm4 = Proc_MENU_GetYYMM( ) ;
				// clist1[0] is this menu's TargetTable and becomes the source of the totals.
				// clist2[0] is the yearly display's TargetTable and is cleared and refilled.
				String clist1[] = AccessSQL2.Get1Row( TableName.sysGamenDefTable
										   , "select [TargetTable] from " + TableName.sysGamenDefTable + " where [定義名]='" + gDefID + "'; "  ) ;

				String clist2[] = AccessSQL2.Get1Row( TableName.sysGamenDefTable
										   , "select [TargetTable] from " + TableName.sysGamenDefTable + " where [定義名]='" + "Fnenji_display" + "'; "  ) ;

				Proc_MENU_SUM( outprm4 , clist1[0] , clist2[0] ) ;


				new FInput( "Fnenji_display" ); 		// Fnenji_display
				Proc_MENU_dispose() ;

				break;

			case 75:
				//====================================
				// バックアップ
				//====================================
				String vlist[] = AccessSQL2.Get1Row( this.TableName.sysEnvTable
										   , "select [値] from " + this.TableName.sysEnvTable + " where [項目名]='バックアップ元' ;"  ) ;
				String InDir = vlist[0] ;

				String vlist2[] = AccessSQL2.Get1Row( this.TableName.sysEnvTable
										   , "select [値] from " + this.TableName.sysEnvTable + " where [項目名]='バックアップ格納先' ;"  ) ;
				String OutDir = vlist2[0] ;

				UComm uc = new UComm() ;
				if( uc.Proc_CopyDir( InDir , OutDir , pane ) == 0 )
					UComm.uDispMsg( "バックアップが終了しました。( "+ OutDir + " )" , pane ) ;

				break;

			case 77:	// 個別印刷
				String wDefID = uf.getArg1( s ) ;
				uf.setJyouken( wDefID , "[種類]=@個別@" );
				// Records this menu as the screen to return to from the chosen definition.
				uf.setModorigamen( wDefID , uf.gDefID ) ;
				if( uf.proc0( s , pane , this, prm ) == 0 )
					Proc_MENU_dispose() ;
				break;

			case 80:	// 再接続( 初期化)
				uf.Proc_SystemReset( pane ) ;
				break ;

			case 81:	// テーブル定義とデータのSQLファイルを作成する
				String arg1_81 = uf.getArg1( s ) ;
				Proc_MENU_CREATETABLEDEF( pane , arg1_81 ) ;
				break;


			case 85:	// テーブルのメンテナンス
				// Resets the target's stored scroll position to an all-zero rectangle before it is
				// opened.
				Proc_MENU_TableMente( s ) ;

				if( uf.proc0( s , pane , this , prm ) == 0 )
					Proc_MENU_dispose() ;

				break;

			case 88:
				uf.modoru( pane ) ;
				Proc_MENU_dispose() ;
				break ;

			case 99:	// 終了
				// System.exit does not return, so the break that follows is never reached.
				System.exit(0);
				break;
		}

		// 画面を閉じた後は何もしない
		if( uf == null ) return ;

		InfoMsg.setText( "" );
		int x2 = getSize().width - 220 ;
		// The time stamp is refreshed only when the frame is wider than 220 pixels.
		if( x2 > 0 ) {
			String wnow = UComm.getToday() + " " + UComm.uGetTimeString() ;
			String winfo = uf.gUserInfo ;
			InfoMsg.setText( winfo + wnow );
		}
	}
	//----------------------------------------------------------------------------------
	public void Proc_INPUT_Proc0( String s , Param prm0 )
	//----------------------------------------------------------------------------------
	{

		Container pane = getContentPane();

		String arg1_0 = uf.getArg1( s ) ;
		// The screen type is looked up before proc0 runs. Dialog types return to this menu, so the
		// menu is kept open for them.
		String gtype0 = uf.GetGamenType( arg1_0 ) ;

		int rc = uf.proc0( s , pane , this , prm0 );

		// ダイアログ以外の画面ではメニューを閉じる
		if( rc == 0 && ! gtype0.equals( "DIALOG") &&
			! gtype0.equals( "DIALOGINPUT") ) {
			Proc_MENU_dispose() ;
		}

		return ;
	}

	//----------------------------------------------------------------------------------
	public void Proc_MENU_dispose( )
	//----------------------------------------------------------------------------------
	{
		// uf is cleared before dispose so that the guard in actionPerformed sees that the menu has
		// closed.
		uf = null ;
		this.dispose();
	}


	//----------------------------------------------------------------------------------
	public void Proc_MENU_TableMente( String s )
	//----------------------------------------------------------------------------------
	{
		uf.Proc_TableMente() ;

		Rectangle rec = new Rectangle();
		rec.height = 0;
		rec.width = 0;
		rec.x = 0;
		rec.y = 0;

		String wDefID = uf.getArg1( s ) ;
		uf.setScrollRowPos( rec , wDefID ) ;
	}

	//----------------------------------------------------------------------------------
	void Proc_MENU_SetYYMM( String pDefID )
	//----------------------------------------------------------------------------------
	{
		String Ans9[] = new String[1] ;
		String outprm2 ;

		outprm2 = Proc_MENU_GetYYMM() ;

		Ans9 = new String[1] ;
		Ans9[0] = "update "+TableName.sysGamenDefTable
				  +" set [prm2] = '" + outprm2 + "'"
				  +" where [定義名]='" + pDefID + "' ;" ;
		AccessSQL2.Update( Ans9 ) ;
	}

	//----------------------------------------------------------------------------------
	public String Proc_MENU_GetYYMM( )
	//----------------------------------------------------------------------------------
	{
		String smm ;
		String outprm2 = "" ;

		// The cast holds because the no-argument JComboBox constructor builds a
		// DefaultComboBoxModel. The result is the year text, extended with the month only in
		// "yyyymm" mode.
		DefaultComboBoxModel combo0_model = ((DefaultComboBoxModel)cb_yy.getModel());
		String yy = (String)combo0_model.getSelectedItem();
		outprm2 = yy ;

		if( uf.gPrm1.equals( "yyyymm") ) {
			DefaultComboBoxModel combo1_model = ((DefaultComboBoxModel)cb_mm.getModel());
			String mm = (String)combo1_model.getSelectedItem();
			// Pads the month to two digits: "4" becomes "04", while "12" stays "12".
			DecimalFormat exFormat1 = new DecimalFormat("00");
			smm = exFormat1.format( Integer.parseInt( mm ) );
			outprm2 = outprm2 + smm ;
		}

		return outprm2 ;
	}

	//----------------------------------------------------------------------------------
	void Debug1()
	//----------------------------------------------------------------------------------
	{

		int y2 = 10 ;
		String att1 = "" ;
		String S1[] = new String[1] ;

		String pValue[] = new String[8] ;
		String S3[] = new String[1] ;
		S3[0] = "insert into "+ TableName.sysScrnDef_HyouItem +" select * from  _yyy3;" ;
	}
	//----------------------------------------------------------------------------------
	public void Proc_MENU_ComboBoxYYMM( JPanel pn1 , String prm1 , String prm2 )
	//----------------------------------------------------------------------------------
	{
		Font font2 = new Font("ＭＳ 明朝", Font.PLAIN, 12 ) ;

		// Today's year and month are the defaults when prm2 is empty.
		int yy = UComm.getToday_yy() ;
		int mm = UComm.getToday_mm() ;

		if( ! prm2.equals("") )
		{
			// The first four characters of prm2 are the year, and in "yyyymm" mode the rest is the
			// month, so "04" and "4" both parse to 4.
			String syy = prm2.substring( 0 , 4 ) ;
			yy = Integer.parseInt( syy ) ;

			if( prm1.equals( "yyyymm") )
			{
				String smm = prm2.substring( 4 ) ;
				mm = Integer.parseInt( smm ) ;
			}

		}

		String slb = "" ;
		if( prm1.equals( "yyyy") )  slb = "処理年" ;
		if( prm1.equals( "yyyymm") ) slb = "処理年月" ;


		//---------------------------------------------
		JLabel lb1 = new JLabel( slb , JLabel.CENTER );
		lb1.setFont( font2 );
		lb1.setBounds(  5,30,50,30 );
		pn1.add( lb1 );

		// 年のCombobox
		cb_yy = new JComboBox();
		Border tb_yy = new TitledBorder( "年" ) ;
		cb_yy.setBorder( tb_yy ) ;

		// Lists 13 years, from 11 before today's year to 1 after it. A stored year outside that
		// range leaves the first item selected, because the first addItem on an empty model
		// selects it.
		int i = UComm.getToday_yy()-11 ;
		for( int j=1;j<14;j++ ) {
			cb_yy.addItem( String.valueOf( i ) );
			// j-1 is the index of the item just added, since j starts at 1.
			if( i == yy ) cb_yy.setSelectedIndex( j-1 );
			i++ ;
		}

		cb_yy.setBounds( 60,10, 70,50 );
		pn1.add(cb_yy);

		// 月のCombobox
		if( prm1.equals( "yyyymm") ) {
			cb_mm = new JComboBox();
			Border tb_mm = new TitledBorder( "月" ) ;
			cb_mm.setBorder( tb_mm ) ;

			// Month items are the unpadded texts "1" to "12", so item i sits at index i-1.
			for( i=1;i<13;i++ ) {
				cb_mm.addItem( String.valueOf( i ) );
				if( i == mm ) cb_mm.setSelectedIndex( i-1 );
			}

			cb_mm.setBounds( 140,10, 50,50 );
			pn1.add(cb_mm);

		}
	}

	//----------------------------------------------------------------------------------
	public void Proc_MENU_SUM( String yy , String inTable , String outTable )
	//----------------------------------------------------------------------------------
	{
		int cnt = 0;
		String date_from = "" ;
		String date_to = "" ;
		String wWhere = "" ;
		String smm = "" ;
		// Slot 0 holds the DELETE, and slots 1 to 12 hold one statement per month. A month without
		// a total stores "" so that each month still keeps its slot.
		String SQL2[] = new String[13] ;

		SQL2[0] = "DELETE FROM " + outTable ;

		cnt = 1 ;
		for( int mm=1;mm<13;mm++ ) {

			DecimalFormat exFormat1 = new DecimalFormat("00");
			smm = exFormat1.format( mm ) ;

			// The period is compared as unquoted concatenated text: the year followed by the
			// two-digit month, such as "03" for March.
			wWhere = " [処理月] = " + yy + smm ;

			// テーブルからデータを抽出する
			CDbTable tb = new CDbTable( inTable ,
	 					"select SUM(金額) from " + inTable + " where " + wWhere , 0 ) ;

			String list4[] = UComm.Vecto2String( tb.oVector ) ;

			// An empty first value from the SUM query skips the insert for that month.
			if( list4[0].equals("" ) )
			{
				SQL2[cnt] = "" ;
				cnt++;
				continue ;
			}

			// 年月 is stored as the year, a slash and the unpadded month, such as the year followed
			// by "/3" for March.
			String Ans = "INSERT INTO " + outTable +
						" ( 年月, 金額 ) VALUES ( " +
						"'" + yy + "/" + mm + "'" +
						", " + list4[0] +
						");" ;

			SQL2[cnt] = Ans ;
			cnt++;
			tb = null ;

		}

		// The DELETE and all twelve month statements are sent together in one Update call.
		AccessSQL2.Update( SQL2 ) ;

	}

	//----------------------------------------------------------------------------------
	public void Proc_MENU_CREATETABLEDEF( Container pane , String TargetDbType  )
	//----------------------------------------------------------------------------------
	{
		pane.setCursor( new Cursor(Cursor.WAIT_CURSOR) );

		String wconn = "CONNECT 'jdbc:derby:e:\\derbyDBxxx;create=true' user 'user1' password 'PASSWORD';" ;
		String wid = "" ;
		String wno = "" ;

		// Derby needs double-quoted identifiers. The other target uses square brackets for the key
		// column names.
		if( TargetDbType.equals( "derby") )
		{
			wid = "\"ID\"" ;
			wno = "\"NO\"" ;
		}
		else
		{
			wid = "[ID]" ;
			wno = "[NO]" ;
		}

		IniFile sysgen_Ini				// sysgen.iniより設定を取得する
		 	 = new IniFile( "sysgen.ini" ) ;

		sysgen_Ini.get( "Main" , "HOME" ) ;
		// Every generated file goes into the SQLDIR folder, with a trailing separator added here.
		String OUTDIR = uf.GetSystemEnv( "SQLDIR" ) + java.io.File.separator ;

		// システム管理テーブルの元に、ループさる
		int cnt = 0 ;
		// Holds at most 255 table names. cnt counts them, so wtbl below has exactly cnt entries.
		String wtbl2[] = new String[255] ;
		CDbTable tb = new CDbTable( sysテーブル管理
								 , "select [テーブル名] from " + sysテーブル管理 + " where [TABLESQLTYPE] = 'SQL' " , 0 ) ;
		Enumeration em = tb.oVector.elements();

		while( em.hasMoreElements() ) {
			String v2[] = (String[])em.nextElement();
			wtbl2[ cnt ] = v2[0] ;
			cnt++ ;
		}

		tb = null ;
		String[] wtbl = new String[ cnt ] ;
		for( int i=0;i<cnt;i++ ) wtbl[i] = wtbl2[i] ;

		//------------------------------
		// create table テーブル名( 項目ＤＤＥＦ+主キー );
		//------------------------------
		for( int i=0;i<wtbl.length;i++ ) {

		  System.out.println( wtbl[i] );
		  // The same select is used to read the column metadata here and, through WriteInsStamAll,
		  // to export the data rows.
		  String sql = "select * from [" + wtbl[i] + "]" + SQLServerスキーマ ;
		  CDbTable tb2 = new CDbTable( wtbl[i] ,
								 	   sql , 0 ) ;


		  String wk = "" ;

		  //-- デーテブル作成のKey Word
		  //-- Derdbyの場合 [] が使えない
		  if( TargetDbType.equals( "derby") )
		  	 wk = "CREATE TABLE \"" + wtbl[i] + "\"" + " ( " ;
		  else
		  	wk = "CREATE TABLE "  + wtbl[i] + " ( " ;


		  String wtype = "" ;
		  int idflg = 0 ;
		  int noflg = 0 ;

		  //-- カラムループ
		  for( int j=0;j<tb2.ColName.length;j++ ) {

				// 型定義
				if( tb2.ColAtt[j].equals("java.lang.Integer") ) {
					// ID項目
					if( tb2.ColName[j].equals("ID") ) {
						if( TargetDbType.equals( "derby") )
							wtype = "int GENERATED BY DEFAULT AS IDENTITY (START WITH 1, INCREMENT BY 1)" ;
						else
							wtype = "int IDENTITY(1,1)" ;
						idflg = 1 ;
					} else {
						wtype = "int" ;
					}
					if( wtbl[i].equals("member") &&
						tb2.ColName[j].equals("NO") ) {
						noflg = 1 ;
					}

				}

				if( tb2.ColAtt[j].equals("java.lang.String") ) {
					if( TargetDbType.equals( "derby") )
						wtype = "varchar" ;
					else
						wtype = "nvarchar" ;
				}

				if( tb2.ColAtt[j].equals("java.sql.Timestamp") ) {
					if( TargetDbType.equals( "derby") )
						wtype = "timestamp" ;
					else
						wtype = "smalldatetime" ;
				}

				if( tb2.ColAtt[j].equals("java.math.BigDecimal") ) {
					if( TargetDbType.equals( "derby") )
						wtype = "decimal(19,4)" ;
					else
						wtype = "money" ;
				}

				// 文字の項目定義と、それ以外を連結する
				if( j > 0 ) wk = wk + ", " ;

				if( tb2.ColAtt[j].equals("java.lang.String") ) {
					// Only string columns carry a length, for example "name nvarchar (20) ".
					wk = wk + tb2.ColName[j] + " " + wtype + " (" + tb2.ColSize[j] + ") " ;
				} else {
					wk = wk + tb2.ColName[j] + " " + wtype + " " ;
				}
		  }

		  // キー項目 カラム以外に、プライマリーキーを指定する
		  if( idflg == 0 ) {
		  	  if( noflg == 1 )
		  	  	  wk = wk + " , PRIMARY KEY( " + wno + " ));" ;
		  	  else
 		  	  	  wk = wk + " );" ;
		  }
		  else
		  	  wk = wk + " , PRIMARY KEY( " + wid + " ));" ;

		  System.out.println( wk );

		  tb2 = null ;

		   // Writes one file per table. For Derby it starts with the connect line, then the CREATE
		   // statement, then the rows that WriteInsStamAll writes.
		   String fname = OUTDIR + wtbl[i] + "_sql.txt" ;
		   try {
		   		// テーブル作成
	  			BufferedWriter writer = new BufferedWriter(new FileWriter(fname));

	  			if( TargetDbType.equals( "derby") ) {
 		  			writer.write( wconn );
	  				writer.newLine() ;
	  			}

		  		writer.write( wk );
	  			writer.newLine() ;

 	  			AccessSQL2.WriteInsStamAll( wtbl[i] , sql , writer , TargetDbType ) ;

				//保存終了処理
				writer.close();
		      }
	        catch( Exception e ) {
		      e.printStackTrace();
	        }

		  }

		  // The two index files are written only after every table file.
		  Proc_MENU_CREATETABLEDEF_sub( OUTDIR , wtbl ) ;

		  UComm.uDispMsg( OUTDIR + "へファイルを作成しました。" , pane ) ;

		  pane.setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
	}

	//----------------------------------------------------------------------------------
	public void Proc_MENU_CREATETABLEDEF_sub( String OUTDIR , String[] wtbl )
	//----------------------------------------------------------------------------------
	{
		try
		{
	  			String fname = OUTDIR + "drop.txt" ;
	  			BufferedWriter writer = new BufferedWriter(new FileWriter(fname));

			   // Each table gets a delete line followed by a drop line, in the order read from the
			   // table list.
			   for( int j=0 ; j<wtbl.length; j++ ) {
		  			writer.write( "delete from " +wtbl[j] );
	  					writer.newLine() ;
					writer.write( "drop table " +wtbl[j] );
	  					writer.newLine() ;
			   }

	  			//保存終了処理
	  				writer.close();

	  			String fname2 = OUTDIR + "create.txt" ;
	  			BufferedWriter writer2 = new BufferedWriter(new FileWriter(fname2));

			   for( int j=0 ; j<wtbl.length; j++ ) {
					// Lists the full path of each table's file, in the same order as drop.txt.
					writer2.write( OUTDIR + wtbl[j] + "_sql.txt" );
	  					writer2.newLine() ;
			   }

	  			//保存終了処理
	  				writer2.close();

		      }
	        catch( Exception e ) {
		      e.printStackTrace();
	        }

	}

}
