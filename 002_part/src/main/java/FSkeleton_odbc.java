/*
 * Builds a fixed-size Swing window for ODBC and install settings, saves the edited values to a
 * setup INI file, and copies the application to a home directory. The constructor reads the INI
 * once into the g* fields and `setup_Ini`, then `FOdbc` builds every field from those values. The
 * values `gSQLTYPE` and `gSETUPENV` decide which fields are disabled and which focus order
 * applies. `actionPerformed` drives the create path in this order: `Proc_ODBC_CHECK` for free
 * space, `Proc_ODBC_SET` to save and copy, an ODBC setup step, and `Proc_END`, which renames the
 * setup INI to `sysgen.ini` under the home directory.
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

/**
 * Serves as its own button listener. All three buttons register `this` and are told apart only by
 * their action command strings.
 */
public class FSkeleton_odbc extends JFrame implements ActionListener{
	JTextField  tx_From,tx_Home,tx_Access_DSN,tx_Access_User,tx_Access_Password,tx_Access_DBQ,tx_Access_DESC;
	JTextField  tx_SQL_DSN     ,tx_SQL_User   ,tx_SQL_Password   ,tx_SQL_Server   ,tx_SQL_DESC;
	JTextField  tx_ShortCut;
	JButton		bt_end,bt_make,bt_modoru;
	JCheckBox cb_shortcut_desktop;
	/**
	 * Set from the INI's Main/HOME value and overwritten in `Proc_ODBC_SET` with the edited home
	 * field, so `Proc_END` and the `Print.ini` path use the value the user saved.
	 */
	String      gHOME     ="";
	IniFile     setup_Ini;
	/**
	 * Compared only against "Access". Any other value, including empty, is treated as the SQL
	 * configuration.
	 */
	String      gSQLTYPE    ="";
	/**
	 * Compared against "S" and "C". "S" disables the source and Access fields and skips the copy
	 * step. "C" marks the server field and runs the ODBC setup directly after saving.
	 */
	String      gSETUPENV ="";
	String gSetup_Ini_File ="";
	/**
	 * Compared against "update" and "new". "update" ends right after saving, and "new" deletes an
	 * existing home directory before copying.
	 */
	String      gMode     ="";
	/**
	 * Left at 0 here. When set to 1, `FOdbc` replaces the detected current path with a fixed one.
	 */
	int         DBG       =0;

    /***************************/
	/* Constructor             */
    /***************************/
    public FSkeleton_odbc(String pSetup_Ini_File){
    	// The path is kept because later steps pass it to `UComm.Proc_ODBCSETUP` and
    	// `FSkeleton_createdb`, and `Proc_END` copies and deletes that file.
    	gSetup_Ini_File  =pSetup_Ini_File;
    	setup_Ini        =new IniFile(gSetup_Ini_File);
    	gHOME            =setup_Ini.get("Main","HOME");
    	gSQLTYPE         =setup_Ini.get("Main","SQLTYPE");
    	gSETUPENV        =setup_Ini.get("Setup","setupenv");
    	gMode            =setup_Ini.get("Setup","mode");
    	// The window is built and shown from inside the constructor, so creating the object is
    	// enough to display it.
    	FOdbc();
    }
    public void FOdbc() {
        Font font1   =new Font("\uff2d\uff33 \u660e\u671d",Font.PLAIN,12);
		setSize(600,500);
		// Closing the window exits the whole JVM rather than returning to another screen.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("ODBC\u8a2d\u5b9a");
		setResizable(false);
		Rectangle screen = getGraphicsConfiguration().getBounds();
		// Centers the frame on the screen holding its graphics configuration. On a 1920x1080
		// screen at origin 0,0 the 600x500 frame lands at (660, 290).
		setLocation(screen.x + screen.width/2 - getSize().width/2 ,
			    screen.y + screen.height/2 - getSize().height/2);
		/***************************/
		/* Panel setup             */
		/***************************/
		JPanel panel =new JPanel();
	    // A null layout means each component's position comes only from `setBounds`. Every field
	    // below therefore needs explicit coordinates.
	    panel.setLayout(null);
	    // `y` is the top of the current row and grows by 60 per row. The rows sit at 20, 80, 140,
	    // 200, 260 and 320, and the buttons sit at 400 after an extra step of 80.
	    int y=20;
	    /***************************/
	    /* cpath                   */
	    /***************************/
        String cpath=UComm.GetCurrentPath();
		if (DBG==1){cpath="E:\\88888";}
        Border bd0a=new TitledBorder("\u30b3\u30d4\u30fc\u5143");
        // The copy source field starts at the current path, not at a value read from the INI. The
        // saved CopyFrom entry is written but never read back here.
        tx_From =new JTextField(cpath,50);
        tx_From.setBorder(bd0a);
        tx_From.setFont(font1);
	    tx_From.setBounds( 20,y,210,50);
	    if (gSETUPENV.equals("S")) {
        	tx_From.setEnabled(false);
        	tx_From.setBackground(Color.gray);
        }
	    panel.add(tx_From);
        Border bd0b=new TitledBorder("\u5b9f\u884c\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u540d");
        tx_Home =new JTextField(gHOME,50);
        tx_Home.setBorder(bd0b);
        tx_Home.setFont(font1);
	    tx_Home.setBounds( 240,y,210,50);
	    panel.add(tx_Home);
	    String wk=setup_Ini.get("Access","DSN");
        Border bd1a=new TitledBorder("Access\u30fbDSN");
        tx_Access_DSN =new JTextField(wk,50);
        tx_Access_DSN.setBorder(bd1a);
        tx_Access_DSN.setFont(font1);
        y+=60;
	    tx_Access_DSN.setBounds( 20,y,100,50);
	    panel.add(tx_Access_DSN);
	    wk=setup_Ini.get("Access","User");
	    // An empty Access user or password is stored in the INI as a literal pair of double
	    // quotes. Here that marker is turned back into an empty field, mirroring `Proc_ODBC_SET`.
	    String wk2="\"\"";
	    if (wk.equals(wk2)){wk="";}
        Border bd1b=new TitledBorder("Access\u30fb\u30e6\u30fc\u30b6\u540d");
        tx_Access_User =new JTextField(wk,50);
        tx_Access_User.setBorder(bd1b);
        tx_Access_User.setFont(font1);
	    tx_Access_User.setBounds( 140,y,120,50);
	    panel.add(tx_Access_User);
	    wk=setup_Ini.get("Access","Password");
	    if (wk.equals(wk2)){wk="";}
        Border bd1c=new TitledBorder("Access\u30fb\u30d1\u30b9\u30ef\u30fc\u30c9");
        tx_Access_Password =new JTextField(wk,50);
        tx_Access_Password.setBorder(bd1c);
        tx_Access_Password.setFont(font1);
	    tx_Access_Password.setBounds( 280,y,120,50);
	    panel.add(tx_Access_Password);
	    wk=setup_Ini.get("Access","DBQ");
        Border bd2=new TitledBorder("Access\u30d5\u30a1\u30a4\u30eb\u540d");
        tx_Access_DBQ =new JTextField(wk,50);
        tx_Access_DBQ.setBorder(bd2);
        tx_Access_DBQ.setFont(font1);
        y+=60;
	    tx_Access_DBQ.setBounds( 140,y,210,50);
	    panel.add(tx_Access_DBQ);
	    wk=setup_Ini.get("Access","DESCRIPTION");
        Border bd3=new TitledBorder("Access\u30fb\u8aac\u660e");
        tx_Access_DESC =new JTextField(wk,50);
        tx_Access_DESC.setBorder(bd3);
        tx_Access_DESC.setFont(font1);
	    tx_Access_DESC.setBounds( 370,y,200,50);
	    panel.add(tx_Access_DESC);
	    // With setup environment "S", all five Access fields become read-only and grey. Their INI
	    // values are still written back unchanged on save.
	    if (gSETUPENV.equals("S")) {
        	tx_Access_DSN.setEnabled(false);
        	tx_Access_User.setEnabled(false);
        	tx_Access_Password.setEnabled(false);
        	tx_Access_DBQ.setEnabled(false);
        	tx_Access_DESC.setEnabled(false);
        	tx_Access_DSN.setBackground(Color.gray);
        	tx_Access_User.setBackground(Color.gray);
        	tx_Access_Password.setBackground(Color.gray);
        	tx_Access_DBQ.setBackground(Color.gray);
        	tx_Access_DESC.setBackground(Color.gray);
        }
	    wk=setup_Ini.get("SQL","DSN");
        Border bd0s=new TitledBorder("SQL\u30fbDSN");
        tx_SQL_DSN =new JTextField(wk,50);
        tx_SQL_DSN.setBorder(bd0s);
        tx_SQL_DSN.setFont(font1);
        y+=60;
	    tx_SQL_DSN.setBounds( 20,y,100,50);
	    panel.add(tx_SQL_DSN);
	    wk=setup_Ini.get("SQL","User");
        Border bd1s=new TitledBorder("SQL\u30fb\u30e6\u30fc\u30b6\u540d");
        tx_SQL_User =new JTextField(wk,50);
        tx_SQL_User.setBorder(bd1s);
        tx_SQL_User.setFont(font1);
	    tx_SQL_User.setBounds( 140,y,120,50);
	    panel.add(tx_SQL_User);
	    wk=setup_Ini.get("SQL","Password");
        Border bd1d=new TitledBorder("SQL\u30fb\u30d1\u30b9\u30ef\u30fc\u30c9");
        tx_SQL_Password =new JTextField(wk,50);
        tx_SQL_Password.setBorder(bd1d);
        tx_SQL_Password.setFont(font1);
	    tx_SQL_Password.setBounds( 280,y,120,50);
	    panel.add(tx_SQL_Password);
	    wk=setup_Ini.get("SQL","Server");
        Border bd2s=new TitledBorder("\u30b5\u30fc\u30d0\u540d");
        tx_SQL_Server =new JTextField(wk,50);
        tx_SQL_Server.setBorder(bd2s);
        tx_SQL_Server.setFont(font1);
        y+=60;
	    tx_SQL_Server.setBounds( 140,y,210,50);
	    panel.add(tx_SQL_Server);
	    wk=setup_Ini.get("SQL","DESCRIPTION");
        Border bd3s=new TitledBorder("SQL\u30fb\u8aac\u660e");
        tx_SQL_DESC =new JTextField(wk,50);
        tx_SQL_DESC.setBorder(bd3s);
        tx_SQL_DESC.setFont(font1);
	    tx_SQL_DESC.setBounds( 370,y,200,50);
	    panel.add(tx_SQL_DESC);
	    // For Access setups the SQL fields are disabled. Otherwise, environment "C" only recolours
	    // the server field and leaves it editable.
	    if (gSQLTYPE.equals("Access")) {
        	tx_SQL_DSN.setEnabled(false);
        	tx_SQL_User.setEnabled(false);
        	tx_SQL_Password.setEnabled(false);
        	tx_SQL_Server.setEnabled(false);
        	tx_SQL_DESC.setEnabled(false);
        	tx_SQL_DSN.setBackground(Color.gray);
        	tx_SQL_User.setBackground(Color.gray);
        	tx_SQL_Password.setBackground(Color.gray);
        	tx_SQL_Server.setBackground(Color.gray);
        	tx_SQL_DESC.setBackground(Color.gray);
	    }else{
	    	if (gSETUPENV.equals("C")) {
	        	tx_SQL_Server.setBackground(Color.red);
	        }
	    }
	    /***************************/
	    /* Shortcut name           */
	    /***************************/
	    wk=setup_Ini.get("Main","ShortCut");
	    Border bd20s=new TitledBorder("\u30b7\u30e7\u30fc\u30c8\u30ab\u30c3\u30c8\u540d");
	    tx_ShortCut =new JTextField(wk,50);
	    tx_ShortCut.setBorder(bd20s);
	    tx_ShortCut.setFont(font1);
	    y+=60;
	    tx_ShortCut.setBounds( 20,y,210,50);
	    panel.add(tx_ShortCut);
	    /***************************/
	    /* Desktop shortcut        */
	    /***************************/
        cb_shortcut_desktop = new JCheckBox("\u30c7\u30a3\u30b9\u30af\u30c8\u30c3\u30d7\u306b\u4f5c\u6210",true);
        cb_shortcut_desktop.setBounds(240,y+10,210,50);
        panel.add(cb_shortcut_desktop);
        /***************************/
	    /* Create                  */
	    /***************************/
	    Border    bd1		=BorderFactory.createRaisedBevelBorder();
	    // These locals share names with the `bt_*` fields, so those fields stay null. Only the
	    // local buttons are added to the panel and the focus order.
	    JButton bt_make=new JButton("\u3000\u4f5c\u6210\u3000");
	    bt_make.setBorder(bd1);
	    bt_make.setPreferredSize (new Dimension(100, 50));
	    bt_make.setFont(font1);
	    bt_make.addActionListener(this);
	    bt_make.setActionCommand("setodbc");
	    bt_make.setBackground(Color.green);
	    y+=80;
	    bt_make.setBounds( 20,y,100,50);
	    panel.add(bt_make);
	    /***************************/
	    /* Back                    */
	    /***************************/
	    JButton bt_modoru =new JButton("\u3000\u623b\u3000\u308b\u3000");
	    bt_modoru.setBorder(bd1);
	    bt_modoru.setPreferredSize (new Dimension(100, 50));
	    bt_modoru.setFont(font1);
	    bt_modoru.addActionListener(this);
	    bt_modoru.setActionCommand("modoru");
	    bt_modoru.setBounds( 140,y,100,50);
	    panel.add(bt_modoru);
	    /***************************/
	    /* Exit                    */
	    /***************************/
	    JButton bt_end  =new JButton("\u3000\u7d42\u3000\u3000\u4e86\u3000");
	    bt_end.setBorder(bd1);
	    bt_end.setPreferredSize (new Dimension(100, 50));
	    bt_end.setFont(font1);
	    bt_end.addActionListener(this);
	    bt_end.setActionCommand("end");
	    bt_end.setBounds( 260,y,100,50);
	    panel.add(bt_end);
        /***************************/
        /* Attach panel            */
        /***************************/
		Container pane =getContentPane();
	    pane.add(panel);
	    /***************************/
        /* Focus order             */
        /***************************/
	    final Component[] order;
	    // Chooses the Tab order to match the enabled fields. Access setups skip the SQL fields,
	    // "S" setups skip the source and Access fields, and other setups include everything.
	    if (gSQLTYPE.equals("Access")) {
	        order = new Component[] {tx_From,tx_Home,tx_Access_DSN,tx_Access_User,tx_Access_Password,tx_Access_DBQ,tx_Access_DESC,
	                tx_ShortCut,bt_make,bt_modoru,bt_end};
	    }else{
	    	if (gSETUPENV.equals("S")) {
	    		order = new Component[] {tx_Home,tx_SQL_DSN,tx_SQL_User,tx_SQL_Password,tx_SQL_Server,tx_SQL_DESC,
		                tx_ShortCut,bt_make,bt_modoru,bt_end};
	        }else{
	    		order = new Component[] {tx_From,tx_Home,tx_Access_DSN,tx_Access_User,tx_Access_Password,tx_Access_DBQ,tx_Access_DESC,
				                tx_SQL_DSN,tx_SQL_User,tx_SQL_Password,tx_SQL_Server,tx_SQL_DESC,
				                tx_ShortCut,bt_make,bt_modoru,bt_end};
	        }
	    }
	    // The policy cycles through `order` and wraps at both ends. Components not in the array,
	    // such as the desktop checkbox, are never reached by Tab.
	    FocusTraversalPolicy policy = new FocusTraversalPolicy() {

            List list = Arrays.asList(order);

            public Component getFirstComponent(Container focusCycleRoot) {
                return order[0];
            }

            public Component getLastComponent(Container focusCycleRoot) {
                return order[order.length - 1];
            }

            public Component getComponentAfter(Container focusCycleRoot,
                    Component aComponent) {
                // If `aComponent` is not in the list, `indexOf` returns -1, so focus moves to
                // `order[0]`.
                int index = list.indexOf(aComponent);
                // Wraps forward at the end. With the 11-entry Access order, after `bt_end` at
                // index 10 comes (10+1)%11 = 0, which is `tx_From`.
                return order[(index + 1) % order.length];
            }

            public Component getComponentBefore(Container focusCycleRoot,
                    Component aComponent) {
                int index = list.indexOf(aComponent);
                // Adding the length before the modulo keeps the index non-negative. Before index 0
                // comes (0-1+11)%11 = 10, and an unknown component (-1) gives `order[n-2]`.
                return order[(index - 1 + order.length) % order.length];
            }

            public Component getDefaultComponent(Container focusCycleRoot) {
                return order[0];
            }
        };
        this.setFocusTraversalPolicy(policy);
		setVisible(true);
	}
    public void actionPerformed(ActionEvent e){
		String s=e.getActionCommand();
		Container pane =getContentPane();
		// Any other command leaves `ProcNo` at 0, which matches no case, so the event does
		// nothing.
		int   ProcNo=0;
		int   rcode=0;
		if (s.equals("setodbc")){ProcNo= 3;}
		if (s.equals("modoru")) {ProcNo=80;}
		if (s.equals("end"))    {ProcNo=99;}
		switch(ProcNo){
		   case 3:
			   rcode=Proc_ODBC_CHECK(pane);
			   // Saving and copying happen only when the free-space check returned 0.
			   if (rcode==0) {
				   Proc_ODBC_SET(pane);
				   // In update mode the ODBC setup call is skipped. The INI is moved to
				   // `sysgen.ini` and the program exits.
				   if (gMode.equals("update")) {
					   UComm.uDispMsg("\u30bb\u30c3\u30c8\u30a2\u30c3\u30d7\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002\u30b7\u30b9\u30c6\u30e0\u3092\u518d\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044\u3002:",pane);
					   Proc_END();
			           System.exit(0);

				   }else{
					   if (gSQLTYPE.equals("Access")) {
						   rcode=UComm.Proc_ODBCSETUP(tx_Home.getText(),gSetup_Ini_File);
						   if (rcode==0){
							   UComm.uDispMsg("\u30bb\u30c3\u30c8\u30a2\u30c3\u30d7\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002\u30b7\u30b9\u30c6\u30e0\u3092\u518d\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044\u3002:",pane);
							   Proc_END();
					           System.exit(0);
						   }else{
							   // On a failed ODBC setup the program exits without `Proc_END`, so
							   // the setup INI stays in place and `sysgen.ini` is not written.
							   UComm.uDispMsg("ODBC\u30bb\u30c3\u30c8\u30a2\u30c3\u30d7\u304c\u7570\u5e38\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002:",pane);
							   System.exit(0);
						   }
					   }else{
						   if (gSETUPENV.equals("C")) {
							   rcode=UComm.Proc_ODBCSETUP(tx_Home.getText(),gSetup_Ini_File);
							   if (rcode==0){
								   UComm.uDispMsg("\u30bb\u30c3\u30c8\u30a2\u30c3\u30d7\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002\u30b7\u30b9\u30c6\u30e0\u3092\u518d\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044\u3002:",pane);
								   Proc_END();
						           System.exit(0);
							   }else{
								   UComm.uDispMsg("ODBC\u30bb\u30c3\u30c8\u30a2\u30c3\u30d7\u304c\u7570\u5e38\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002:",pane);
								   System.exit(0);
							   }
						   }else{
			                   // SQL setups outside environment "C" continue in the next window,
			                   // which is built from the same setup INI. `Proc_END` is not called,
			                   // because it would delete that file.
			                   new FSkeleton_createdb(gSetup_Ini_File);
			                   dispose();
						   }
					   }
				   }
			   }
			   break;
		   case 80:
			   // Going back opens another window and disposes this one instead of exiting.
			   new FSkeleton_syurui("1");
			   dispose();
			   break;
		   case 99:
			   System.exit(0);
			   break;
		}
	}
	/***********************************/
    /* ODBC settings check             */
    /***********************************/
    public int Proc_ODBC_CHECK(Container pane){
    	int rc=0;
    	int wsize=0;
    	int fs=0;
    	String wk;
    	// A separator is appended so `GetDirSize` receives the source path as a directory. The
    	// result is compared directly with the free space of the home path, so both must use the
    	// same unit; the message reports it in KB.
    	wk=tx_From.getText()+File.separator;
    	wsize=UComm.GetDirSize(wk);
    	String to=tx_Home.getText();
    	CJNI    jni          =new CJNI();
    	fs=jni.GetDiskFreeSpace(to);
    	// Returns -1 only when free space is strictly smaller than the source size. Equal values
    	// pass.
    	if (fs<wsize) {
    		rc=-1;
    		UComm.uDispMsg("\u7a7a\u304d\u5bb9\u91cf\u304c\u3042\u308a\u307e\u305b\u3093\u3002 "+wsize+"KB \u5fc5\u8981\u3067\u3059\u3002",pane);
    	}
		return rc;
    }
	/***********************************/
    /* Save ODBC settings and copy     */
    /***********************************/
    public int Proc_ODBC_SET(Container pane){
    	int rc=0;
    	pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    	// Empty Access user and password fields are saved as this quote-pair marker, which `FOdbc`
    	// converts back to empty on load. SQL user and password are saved as typed.
    	String wk2="\"\"";
    	setup_Ini.set("Main"  ,"CopyFrom"   ,tx_From.getText());
    	String Home;
    	Home=tx_Home.getText();
    	// `gHOME` is updated before `Proc_END` and `Proc_ODBC_COPYHOME` use it. `Proc_END` builds
    	// the `sysgen.ini` path from it.
    	gHOME=Home;
    	setup_Ini.set("Main"  ,"HOME",Home);

    	setup_Ini.set("Access","DSN"        ,tx_Access_DSN.getText());
    	String User=tx_Access_User.getText();
    	if (User.equals("")) {User=wk2;}
    	setup_Ini.set("Access","User"       ,User);
    	String Password=tx_Access_Password.getText();
    	if (Password.equals("")) {Password=wk2;}
    	setup_Ini.set("Access","Password"   ,Password);

    	setup_Ini.set("Access","DBQ"        ,tx_Access_DBQ.getText());
    	setup_Ini.set("Access","DESCRIPTION",tx_Access_DESC.getText());
    	setup_Ini.set("SQL"   ,"DSN"        ,tx_SQL_DSN.getText());
    	setup_Ini.set("SQL"   ,"User"       ,tx_SQL_User.getText());
    	setup_Ini.set("SQL"   ,"Password"   ,tx_SQL_Password.getText());
    	setup_Ini.set("SQL"   ,"Server"     ,tx_SQL_Server.getText());
    	setup_Ini.set("SQL"   ,"DESCRIPTION",tx_SQL_DESC.getText());
    	setup_Ini.set("Main"  ,"ShortCut"   ,tx_ShortCut.getText());
    	// All values are set before a single `flush`. The copy step below runs only after the
    	// settings have been written.
    	setup_Ini.flush();
    	/***********************************/
        /* Copy the needed files           */
        /***********************************/
    	if (!gSETUPENV.equals("S")) {
    		Proc_ODBC_COPYHOME(pane);
    	}
    	pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		// `rc` is never changed, so this method always returns 0 and callers cannot detect a
		// failed copy.
		return rc;
    }
	/***********************************/
    /* Copy to HOME                    */
    /***********************************/
    public int Proc_ODBC_COPYHOME(Container pane){
    	pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    	String from;
    	// Appends a Windows wildcard with a literal backslash, so `CopyDir` receives "source\*.*"
    	// rather than a bare directory.
    	from=tx_From.getText()+"\\*.*";
    	String to=tx_Home.getText();
    	String dbq=tx_Access_DBQ.getText();
    	CJNI    jni          =new CJNI();
		// An existing home directory is removed first only in "new" mode. In other modes the copy
		// goes over its current contents.
		if (FileCopy.DirExists(to)==1) {
			if (gMode.equals("new") == true) {	
				jni.DeleteDir(to);
			}	
		}
    	// Creates the target directory, which is needed after the delete above or when the home
    	// directory did not exist.
    	UComm.uMakeDir(to);
        jni.CopyDir(from, to);
        jni.SetFileAtt(dbq);
        // Built from `gHOME`, which `Proc_ODBC_SET` has just set to the same text as `to`.
        String printini=gHOME+"\\Print.ini";
        jni.SetFileAtt(printini);
            // Remove the Access lock file next to the database
            int mdbIndex=dbq.indexOf(".mdb");
            if (mdbIndex!=-1){
            	// The lock file name replaces everything from the first ".mdb" onward. For
            	// example, "C:\App\data.mdb" becomes "C:\App\data.ldb", and a path without ".mdb"
            	// is left alone.
            	String f3=dbq.substring(0,mdbIndex)+".ldb";
            	if (FileCopy.FileExists(f3)==1) {
	                File file=new File(f3);
	                file.delete();
            	}
            }
        /***********************************/
    	/* Create shortcut files           */
    	/***********************************/
        String f2,f3;
        String prm1,rc_s;
        String ShortCut=tx_ShortCut.getText();
        // An empty shortcut name skips both the program-menu and the desktop shortcut.
        if (!ShortCut.equals("")){
	    	CJNIS jnis=new CJNIS();
	    	f2=jnis.GetProgramShortCutPath()+"\\"+ShortCut+".lnk";
			f3=to+"\\jsgp.jar";
			// The four shortcut arguments are packed into one string separated by "/". With `to`
			// set to "C:\App" and the name "App", it reads "<menu
			// dir>\App.lnk/C:\App\jsgp.jar/C:\App/App".
			prm1=f2+"/"+f3+"/"+to+"/"+ShortCut;
			rc_s=jnis.CreateProgramShortCut(prm1);
			// The desktop shortcut reuses the same target and working directory and differs only
			// in the folder of the `.lnk` file.
			if (cb_shortcut_desktop.isSelected()) {
		    	f2=jnis.GetDESKTOPShortCutPath()+"\\"+ShortCut+".lnk";
				f3=to+"\\jsgp.jar";
				prm1=f2+"/"+f3+"/"+to+"/"+ShortCut;
				rc_s=jnis.CreateProgramShortCut(prm1);
			}
        }
    	pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
 	    return 0;
	}
	public void Proc_END(){
		// The target is `sysgen.ini` in the saved home directory. An existing one is deleted first
		// so the copy starts from a fresh file.
		String wsysgen_ini=gHOME+File.separator+"sysgen.ini";
		if (FileCopy.FileExists(wsysgen_ini)==1){
			File file=new File(wsysgen_ini);
			file.delete();
		}
		try{
			// The setup INI is deleted only after the copy returns without an exception. On
			// failure the original file is kept and an error window opens.
			FileCopy.copy(gSetup_Ini_File,wsysgen_ini);
			File file2=new File(gSetup_Ini_File);
			file2.delete();
		}catch(Exception e){
			e.printStackTrace();
			new FSkeleton_ErrMsg("\u30a8\u30e9\u30fc\u30e1\u30c3\u30bb\u30fc\u30b8","FileCopy\u304c\u5931\u6557\u3057\u307e\u3057\u305f\u3002");
		}
	}
}
