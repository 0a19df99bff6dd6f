/*
 * Starts the application by reading Main/MainMenu from sysgen.ini to pick the first window, then
 * either opens the database tool directly or runs the normal startup. Normal startup restarts the
 * process log and clears every user's login flag. It then either shows the login splash, or logs
 * in the configured default user and opens the screen whose TYPE is stored in the screen
 * definition table. Two further static helpers set one plain 12-point UI font and draw a small
 * test image to a file.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Iterator;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public class Start {
	public static void main(String[] args)
	{
		// Supplies the table names (sysUserManage, sysGamenDefTable) used to build every SQL
		// statement below.
		CTableName TableName = new CTableName();

		// Set before any frame is constructed so every window opened below uses the system look
		// and feel; a failure is only printed and startup continues with the default look.
		setLookAndFeelSuitable();

		IniFile sysgen_Ini = new IniFile("sysgen.ini");
		
		// Mainメニューの取得
		String MainMenuID = sysgen_Ini.get("Main","MainMenu");
		// A missing key falls back to FMainMenu, so the equals checks below never see null.
		if( MainMenuID == null ) MainMenuID = "FMainMenu";

		// FDbTool bypasses logging, the login reset and the screen lookup entirely.
		if( MainMenuID.equals("FDbTool")  ){
			new FDbTool("Fdb_tool");
		}
		else
		{
			CProcLog CLog;
			CLog = new CProcLog("");
			CLog.StartClear();
			CLog.WriteLog("--- 開始 ---");

			//ユーザーのログイン情報をOFFに
			AccessSQL AccessSQL0 = new AccessSQL();
			String Ans9[] = new String[1];
			// No where clause, so the login column is cleared on every user row before the splash
			// or the default login runs.
			Ans9[0] = "update " + TableName.sysUserManage + " set [ログイン] = null ";
			AccessSQL0.Update(Ans9);

			// スプラッシュ表示
			CEnv Env = new CEnv("","");
			// Only the exact text ON shows FLogin; any other value logs in the default user with
			// no prompt.
			if( Env.GetEnvValue("スプラッシュの表示").equals("ON") ) {
				new FLogin("Flogin");
			}
			else{
	
				//ログイン
				String user = Env.GetEnvValue("デフォルトユーザ");

				String Ans8[] = new String[1];
				// Single quotes are doubled so a name stays one SQL literal, e.g. O'Neil becomes
				// 'O''Neil'; String.valueOf turns a null user into the text null.
				Ans8[0] = "update " + TableName.sysUserManage + " set [ログイン] = 'ON' where [ユーザ名] = '" + String.valueOf(user).replace("'", "''")  + "' ";
				AccessSQL0.Update(Ans8);
				CLog.WriteLog("ログオン " + user);
	
				//-------------------画面の開始-------------------
				String	gtype = "";
				AccessSQL0 = new AccessSQL();
				// The menu ID is quoted the same way; only the TYPE column of the first matching
				// definition row is used.
				String clist[] = AccessSQL0.Get1Row(TableName.sysGamenDefTable,"select [TYPE] from " + TableName.sysGamenDefTable + " where [定義名]='" + MainMenuID.replace("'", "''") + "' ");
				// An empty result means the ID has no definition row, and it is then opened as a
				// menu.
				if( clist.length == 0 ){
					gtype = "MENU";
				}
				else{
					gtype = clist[0];
				}
				// At most one of these matches; a TYPE other than these five opens no window, and
				// main returns with nothing shown.
				if( gtype.equals("INPUT")  ) new FInput(MainMenuID);
				if( gtype.equals("MENU")   ) new FMenu(MainMenuID);
				if( gtype.equals("UPDATE") ) new FUpdate(MainMenuID);				
				if( gtype.equals("CAD")    ) new FCad(MainMenuID,"");
				if( gtype.equals("PRINT")  ) new FPrint(MainMenuID);

				//-------------------画面の開始 終わり-------------------
			}
		}
	}
	/**
	 * Switches to the system look and feel, turning any failure into an InternalError, then gives
	 * every UI default whose String key ends in font or Font the same plain 12-point sans-serif
	 * font.
	 */
	public static void xcreateAndShowGUI() {
		  try {
		     UIManager.setLookAndFeel (UIManager.getSystemLookAndFeelClassName()); }
		  catch (Exception exc) {
		     throw new InternalError (exc.toString());
		  }

		    Font font = new Font("Sans-serif", Font.PLAIN, 12);
		    FontUIResource fontUIResource = new FontUIResource(font);
		    UIDefaults defaultTable = UIManager.getLookAndFeelDefaults();
		    // Keys come from the look-and-feel defaults, but UIManager.put stores the override in
		    // the application defaults, which are consulted first.
		    Set set = defaultTable.keySet();
		    Iterator<?> findfont = set.iterator();

		    while (findfont.hasNext()) {
		      Object o = findfont.next();
		      if (o instanceof String) {
		        String s = (String)o;
		        if(s.endsWith("font") || s.endsWith("Font")) {
		          UIManager.put(s, fontUIResource);
		        }
		      }
		    }

	}
	static void setLookAndFeelSuitable(){
	    // Swingをセット
	    try {
	    	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	/**
	 * Draws on a 400 by 550 white canvas: a blue circle 50 pixels wide at (70,40) with a 4-pixel
	 * stroke, then Msg twice. The result is always written in PNG format to OutFile whatever its
	 * extension, and a write error is only printed.
	 */
	public static void xMakeJPG(String Msg,String OutFile ){
		 BufferedImage bfImg = null;
	        /* 描画サイズ */
	        int W = 400;    /* 全体の幅 */
	        int H = 550;    /* 全体の高さ */
	        bfImg = new BufferedImage(W, H, BufferedImage.TYPE_INT_BGR);
	        /* 描画されたデータを持つ操作子の取得 */
	        Graphics2D g2d = bfImg.createGraphics();

	        /* 背景 */
	        g2d.setPaint (Color.white);     /* 色 */
	        g2d.fill(new Rectangle2D.Double(0, 0, W, H));   /* 範囲 */

	        /* アンチエイリアスの設定 */
	        g2d.setRenderingHint (RenderingHints.KEY_ANTIALIASING,
	                              RenderingHints.VALUE_ANTIALIAS_ON);
	        g2d.setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING,
	                              RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
	        g2d.setRenderingHint (RenderingHints.KEY_COLOR_RENDERING,
	                              RenderingHints.VALUE_COLOR_RENDER_QUALITY);

	        /* ストローク */
	        BasicStroke wideStroke = new BasicStroke(4.0f);
	        g2d .setStroke(wideStroke);

	        /* 丸を描く */
	        g2d.setPaint(Color.blue);
	        g2d.draw(new Ellipse2D.Double(70, 40, 50, 50));

	        /* 文字を書く */
	        g2d.setPaint(Color.black);
	        Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);
	        g2d.setFont(font1);
	        int ix = 10;
	        int iy = 10;
	        g2d.drawString( Msg, ix + 10, iy + 30);
	        g2d.setPaint(Color.red);
	        // iy goes from 10 to 30, so the red copy's baseline is at y 60, 20 pixels below the
	        // black copy at y 40.
	        iy = iy + 20;
	        g2d.drawString( Msg, ix + 10, iy + 30);

	        /////////////////////////////////////////////////////////////
	        ///////////////////////////////// ファイル書き込み
	        /////////////////////////////////////////////////////////////
	        try {
	            ImageIO.write(bfImg, "png", new File(OutFile));
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }
	}
}
