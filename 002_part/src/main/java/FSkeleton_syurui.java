/*
 * Presents a setup window for choosing the installation environment and writes that choice into a
 * working copy of sysgen.ini. The constructor copies sysgen.ini to setup.ini in the TEMP
 * directory, opens the copy as setup_Ini, and builds the window only when its argument is "1".
 * Pressing new or update calls WriteMode to store the mode, environment and SQL type in the copy.
 * It then opens FSkeleton_odbc with the copy's path and disposes this window, while end exits the
 * program.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

/** システム種類選択フォーム */
public class FSkeleton_syurui extends JFrame implements ActionListener {

    /**
     * All four belong to one ButtonGroup and rb1 starts selected, so exactly one environment is
     * chosen when WriteMode reads them.
     */
    JRadioButton rb1;
    JRadioButton rb2;
    JRadioButton rb3;
    JRadioButton rb4;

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
    JTextArea ta;
    JScrollPane sp;
    JTextArea ta2;
    JScrollPane sp2;

    JButton bt_new;
    JButton bt_update;
    JButton bt_end;
    JButton bt_make;

    /**
     * Holds the Main/HOME value read from sysgen.ini in the constructor.
     */
    String gHOME = "";
    IniFile sysgen_Ini;

    IniFile setup_Ini;
    /**
     * Path of the working setup.ini in the TEMP directory; it is handed to FSkeleton_odbc so the
     * next form reads the values WriteMode wrote.
     */
    String gSetup_Ini_File = "";


    /**
     * setup_Ini is created only after the copy succeeds, so it refers to the copied file; any
     * argument other than "1" leaves the frame unbuilt and invisible.
     */
    public FSkeleton_syurui(String pPrm1) {
        sysgen_Ini = new IniFile("sysgen.ini");
        gHOME  = sysgen_Ini.get("Main", "HOME");

        CJNIS jnis = new CJNIS();
        String rc_s = jnis.GetEnv("TEMP");
        // For example, a TEMP of C:\Temp on Windows gives C:\Temp\setup.ini.
        gSetup_Ini_File = rc_s + java.io.File.separator + "setup.ini";
        try {
            FileCopy.copy("sysgen.ini",gSetup_Ini_File);
        }catch (Exception e) { 
            e.printStackTrace();
            @SuppressWarnings("unused")
            FSkeleton_ErrMsg a = new FSkeleton_ErrMsg("エラーメッセージ",
                                                  "FileCopyが失敗しました。");
            // A failed copy shows the error form and ends the program, so no form ever works
            // without its setup.ini.
            System.exit(0);
        }

        setup_Ini = new IniFile(gSetup_Ini_File);
if (pPrm1.equals("1")) {
        FFirst();
}

    }

    public void FFirst() {
        Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

        setSize(310, 450);
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("セットアップ");
        setResizable(false);

        // 画面中央に移動
        Rectangle screen = getGraphicsConfiguration().getBounds();
        // With a 1920x1080 screen at 0,0 and this 310x450 frame, the location is 960-155=805 and
        // 540-225=315.
        setLocation(
                screen.x + screen.width / 2  - getSize().width / 2,
                screen.y + screen.height / 2 - getSize().height / 2
        );

        JPanel p2 = new JPanel();
        // With no layout manager, only setBounds positions components; the setPreferredSize calls
        // below do not affect placement.
        p2.setLayout(null);

        rb1 = new JRadioButton("Access環境", true);
        rb2 = new JRadioButton("Access + MSDE環境 (サーバ + クライアント)");
        rb3 = new JRadioButton("Access + MSDE環境 (サーバのみ)");
        rb4 = new JRadioButton("Access + MSDE環境 (クライアントのみ)");

        rb1.setFont(font1);
        rb2.setFont(font1);
        rb3.setFont(font1);
        rb4.setFont(font1);

        rb1.setBounds(20, 20, 300, 50);
        rb2.setBounds(20, 60, 300, 50);
        rb3.setBounds(20, 100, 300, 50);
        rb4.setBounds(20, 140, 300, 50);

        // Radio buttons keep their label as action command, which matches none of new, update or
        // end, so actionPerformed leaves ProcNo at 0 and does nothing for them.
        rb1.addActionListener(this);
        rb2.addActionListener(this);
        rb3.addActionListener(this);
        rb4.addActionListener(this);

        p2.add(rb1);
        p2.add(rb2);
        p2.add(rb3);
        p2.add(rb4);

        ButtonGroup bg = new ButtonGroup();
        bg.add(rb1);
        bg.add(rb2);
        bg.add(rb3);
        bg.add(rb4);

        Border bd1 = BorderFactory.createRaisedBevelBorder();

        bt_new = new JButton("　新規インストール　");
        bt_new.setBorder(bd1);
        bt_new.setPreferredSize(new Dimension(100, 50));
        bt_new.setFont(font1);
        bt_new.addActionListener(this);
        bt_new.setActionCommand("new");
        bt_new.setBackground(Color.green);
        bt_new.setBounds(20, 220, 260, 50);
        p2.add(bt_new);

        bt_update = new JButton("　更新　");
        bt_update.setBorder(bd1);
        bt_update.setPreferredSize(new Dimension(100, 50));
        bt_update.setFont(font1);
        bt_update.addActionListener(this);
        bt_update.setActionCommand("update");
        bt_update.setBackground(Color.green);
        bt_update.setBounds(20, 280, 260, 50);
        p2.add(bt_update);

        bt_end = new JButton("　終　　了　");
        bt_end.setBorder(bd1);
        bt_end.setPreferredSize(new Dimension(100, 50));
        bt_end.setFont(font1);
        bt_end.addActionListener(this);
        bt_end.setActionCommand("end");
        bt_end.setBounds(20, 360, 260, 50);
        p2.add(bt_end);


        Container pane = getContentPane();
        pane.add(p2);

        // フォーカス設定
        final Component[] order = {bt_new, bt_update, bt_end};

        FocusTraversalPolicy policy = new FocusTraversalPolicy() {
                java.util.List list = Arrays.asList(order);
                public Component getFirstComponent(Container focusCycleRoot) {
                    return order[0];
                }
                public Component getLastComponent(Container focusCycleRoot) {
                    return order[order.length-1];
                }
                public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
                    int index = list.indexOf(aComponent);
                    // Wraps around: from bt_end at index 2, (2+1)%3 gives 0, bt_new. A component
                    // not in the list gives index -1 and therefore bt_new.
                    return order[(index + 1) % order.length];
                }
                public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
                    int index = list.indexOf(aComponent);
                    // Adding order.length keeps the index non-negative: from bt_new, (0-1+3)%3
                    // gives 2, bt_end.
                    return order[(index - 1 + order.length) % order.length];
                }
                public Component getDefaultComponent(Container focusCycleRoot) {
                    return order[0];
                }
            };
        setFocusTraversalPolicy(policy);

        setVisible(true);
    }

    /** 各種イベント処理 */
    public void actionPerformed(ActionEvent e)
    {
        String s = e.getActionCommand();
        int ProcNo = 0;
        if (s.equals("new"))  { ProcNo = 1; }
        if (s.equals("update"))  { ProcNo = 2; }
        if (s.equals("end"))  { ProcNo = 99; }


        switch (ProcNo) {
            case 1:
                // WriteMode flushes the ini before FSkeleton_odbc is created, so the next form
                // sees the new mode.
                WriteMode("new");
                @SuppressWarnings("unused")
                FSkeleton_odbc a = new FSkeleton_odbc(gSetup_Ini_File);
                // The next form is created first, then this window is released; EXIT_ON_CLOSE does
                // not apply to dispose.
                dispose();
                break;
            case 2:
                WriteMode("update");
                @SuppressWarnings("unused")
                FSkeleton_odbc b = new FSkeleton_odbc(gSetup_Ini_File);
                dispose();
                break;
            case 99:
                System.exit(0);
                break;
        }
    }

    /** セットアップ共通情報書き出し */
    public String WriteMode(String pMode) {
        // sqltype stays "SQL" for the three MSDE choices; only the Access choice sets both values
        // to "Access".
        String setupenv = "";
        String sqltype = "SQL";
        try {
            if (rb1.isSelected()) { setupenv = "Access"; sqltype = "Access"; }
            if (rb2.isSelected()) { setupenv = "S/C"; }
            if (rb3.isSelected()) { setupenv = "S"; }
            if (rb4.isSelected()) { setupenv = "C"; }

            setup_Ini.setString("Setup","mode",pMode);
            setup_Ini.setString("Setup","setupenv", setupenv);
            setup_Ini.setString("Main",    "SQLTYPE", sqltype);
            // flush persists the three keys to gSetup_Ini_File; an exception here is only printed,
            // so actionPerformed still opens the next form.
            setup_Ini.flush();

        }catch (Exception e) { e.printStackTrace(); }
        // Returns the environment code: "Access", "S/C", "S" or "C"; actionPerformed ignores it.
        return setupenv;
    }

}
