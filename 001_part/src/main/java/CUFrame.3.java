import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;

public class CUFrame {
  String gMenuSet = "";

  int iButtonStartX = 0;

  int iButtonStartY = 0;

  int scW;

  int gButtonFontSize;

  int gButtonFontSize2;

  CProcLog CLog;

  int gSeiyaku = 0;

  String[] gMenu_name;

  String[] gMenu_title;

  String[] gMenu_action;

  String gMenu_outfile_last = "";

  int menuitem_cnt;

  int gHyou_itemcnt = 0;

  String[] gHyou_ColName;

  String gButtonSet = "";

  CTableName TableName;

  public void xsetSortPrm(String pDefID, String pTbl, String ExportTable) {
    String[] Ans9 = new String[1];
    Ans9[0] =
        "update " + TableName.sysGamenDefTable + " set [prm3] = '" + escapeSql(ExportTable)
            + "' , [TargetTable] = '" + escapeSql(pTbl) + "', [prm4] = '" + escapeSql(ExportTable)
            + "' where [定義名] ='"
            + escapeSql(pDefID) + "' ";
    System.out.println("CUFram.setSortPrm:sql=" + Ans9[0]);
    AccessSQL2.Update(Ans9);
  }

  public void setPrm3(String pDefID, String pData) {
    String[] Ans9 = new String[1];
    Ans9[0] =
        "update " + TableName.sysGamenDefTable + " set [prm3] = '" + escapeSql(pData)
            + "' where [定義名] ='"
            + escapeSql(pDefID) + "' ";
    AccessSQL2.Update(Ans9);
  }

  public void setPrm4(String pDefID, String pData) {
    String[] Ans9 = new String[1];
    Ans9[0] =
        "update " + TableName.sysGamenDefTable + " set [prm4] = '" + escapeSql(pData)
            + "' where [定義名] ='"
            + escapeSql(pDefID) + "' ";
    AccessSQL2.Update(Ans9);
  }

  public void setCopy(String pTargetTable, String where) {
    String JyoukenTable = "jsysコピー";
    String[] Ans9 = new String[1];
    String sql =
        JyoukenTable + " where [テーブル名] = '" + escapeSql(pTargetTable)
            + "'";
    int cnt = AccessSQL2.GetRowCnt(sql);
    if (cnt > 0) {
      if (where.equals("")) {
        Ans9[0] =
            "update " + JyoukenTable + " set [条件] = null"+" where [テーブル名] ='"
                + escapeSql(pTargetTable) + "' ";
      } else {
        Ans9[0] =
            "update " + JyoukenTable + " set [条件] = '" + escapeSql(where)
                + "'"
                + " where [テーブル名] ='"
                + escapeSql(pTargetTable) + "' ";
      }
      CLog.WriteLog("CUFrame:setJyouken: " + Ans9[0]);
    } else {
      if (where.equals("")) {
        Ans9[0] =
            "INSERT INTO "
                + JyoukenTable
                + " ( [テーブル名], [条件] ) VALUES ( '"
                + escapeSql(pTargetTable)
                + "'"
                + ", null ) ";
      } else {
        Ans9[0] =
            "INSERT INTO "
                + JyoukenTable
                + " ( [テーブル名], [条件] ) VALUES ( '"
                + escapeSql(pTargetTable)
                + "'"
                + ", '"
                + escapeSql(where)
                + "' ) ";
      }
    }
    AccessSQL2.Update(Ans9);
  }

  public String GetSortKey() {
    String sortitemname = "";
    String wk = GetSortEx();
    if (!wk.equals("")) {
      return wk;
    }

    String wWhere =
        " " + gHyou_Table_Where
            + " and ソート順序 is not null order by ソート順序 ";
    CDbTable tb =
        new CDbTable(TableName.sysScrnDef_HyouItem,
            "select 項目名, ソート方向, ソート順序 from "
                + TableName.sysScrnDef_HyouItem
                + wWhere + " ", 0);

    String[] S1;
    Enumeration em = tb.oVector.elements();
    if (tb.ocnt == 0) {
      for (int i = 0; i < gHyou_itemcnt; i++) {
        if (gHyou_ColName[i].equals("表示順序")) {
          sortitemname = "[表示順序] ASC";
          break;
        }
      }
    } else {
      while (em.hasMoreElements()) {
        S1 = (String[]) em.nextElement();
        if (!S1[0].equals("")) {
          if ( !S1[1].equals("")) {
            if ( !S1[2].equals("0")) {
              if (sortitemname.equals("")) {
                sortitemname = "[" + S1[0] + "] " + S1[1];
              } else {
                sortitemname =
                    sortitemname + ", [" + S1[0] + "] " + S1[1] + " ";
              }
            }
          }
        }
      }
    }
    tb = null;
    return sortitemname;
  }

  public String GetListSortKey(String listname) {
    String sortitemname = "";

    String wWhere =
        " where [帳票名] = '" + escapeSql(listname)
            + "' and ソート順序 is not null order by ソート順序 ";
    CDbTable tb =
        new CDbTable(TableName.sysListItemDef,
            "select 項目名, ソート方向, ソート順序 from "
                + TableName.sysListItemDef
                + wWhere + " ", 0);

    String[] S1;
    Enumeration em = tb.oVector.elements();
    while (em.hasMoreElements()) {
      S1 = (String[]) em.nextElement();
      if (!S1[0].equals("")) {
        if (!S1[1].equals("")) {
          if (S1[2].equals("0")) {
            continue;
          }
          if (sortitemname.equals("")) {
            sortitemname = "[" + S1[0] + "] " + S1[1];
          } else {
            sortitemname = sortitemname + ", [" + S1[0] + "] " + S1[1] + " ";
          }
        }
      }
    }
    tb = null;
    CLog.WriteLog("GetListSortKey:" + sortitemname);
    return sortitemname;
  }

  public String ReferDialog(Container Pane, int mode, String f0, String ft) {
    File fl1 = new File(f0);
    JFileChooser jFileChooser1 = new JFileChooser(fl1);
    String s;
    if (mode == 1) {
      jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
      s = "ファイル選択";
    }
    if (mode == 2) {
      jFileChooser1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      s = "ファルダ選択";
    }
    jFileChooser1.setSelectedFile(fl1);
    int returnCals = jFileChooser1.showDialog(Pane, "選択");

    String s1 = "";
    if (returnCals == JFileChooser.APPROVE_OPTION) {
      File f1 = jFileChooser1.getSelectedFile();
      s1 = f1.getPath();
    }
    Pane.repaint();
    return s1;
  }

  public String ReferDialog2(Container Pane, int mode, String f0, String ft,
      String pCaption) {
    File fl1 = new File(f0);
    JFileChooser jFileChooser1 = new JFileChooser(fl1);
    String s;
    if (mode == 1) {
      jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
      s = "ファイル選択";
    }
    if (mode == 2) {
      jFileChooser1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      s = "ファルダ選択";
    }
    jFileChooser1.setSelectedFile(fl1);
    int returnCals = jFileChooser1.showDialog(Pane, pCaption);

    String s1 = "";
    if (returnCals == JFileChooser.APPROVE_OPTION) {
      File f1 = jFileChooser1.getSelectedFile();
      s1 = f1.getPath();
    }
    Pane.repaint();
    return s1;
  }

  JButton[] bt_;

  String[] bt_hide;

  String gButton_Table_ID = "";

  String gHyou_Table_Where = "";

  String gMenu_Table_ID = "";

  AccessSQL AccessSQL2;

  public int MakeButton(JPanel pn1, ActionListener al, int Houkou) {
    int x1_next;
    int x1;
    int y1;
    int last_y = 0;
    int FontSize = gButtonFontSize;
    if (Houkou == 1) {
      FontSize = gButtonFontSize2;
    }
    if (gButtonSet.equals("N")) {
      return last_y;
    }

      Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, FontSize);
      x1 = iButtonStartX;
      y1 = iButtonStartY;
      x1_next = 0;
      if (gMenuSet.equals("Y") == true) {
        if (Houkou == 1) {
          if (y1 > 0) {
            y1 = y1 - 20;
          }
        }
      }
      int save_x = x1;
      int save_y = y1;
      Border bd3 = BorderFactory.createRaisedBevelBorder();
      String sql =
          "select * from " + TableName.sysProcDef_Button +
          " where [定義名]='"
          + escapeSql(gButton_Table_ID) + "' and [有効]='Y' and [制約] <= " + gSeiyaku +
          " " ;
      int cnt = AccessSQL2.GetRowCntBySQL(sql);
      if (cnt == 0) {
        CLog.WriteLog("CUFrame:MakeButton: cnt=0");
        new FErrMsg("エラーメッセージ", "ボタン定義がありません。");
        return last_y;
      }
      bt_ = new JButton[cnt];
      bt_hide = new String[cnt];
      String[] bt_Title = new String[cnt];
      String[] bt_Action = new String[cnt];
      String[] bt_Color = new String[cnt];
      String[] bt_Alig = new String[cnt];
      String[] bt_Mnemonic = new String[cnt];
      int[] bt_X = new int[cnt];
      int[] bt_Y = new int[cnt];
      int[] bt_W = new int[cnt];
      int[] bt_H = new int[cnt];
      int[] bt_setX = new int[cnt];
      int[] bt_setY = new int[cnt];
      int[] bt_Hkankaku = new int[cnt];
      sql =
          "select [Title], [Action], [Color], [W], [H], [表示配置], [X], [Y], [ニーモニック], [制約], [平行ボタン間隔] from " +
          TableName.sysProcDef_Button +
          " where [定義名]='"
          + escapeSql(gButton_Table_ID) + "' and [有効]='Y' order by [表示順序] " ;
      CDbTable tb = new CDbTable(TableName.sysProcDef_Button, sql, 0);
      String[] v1;
      Enumeration em = tb.oVector.elements();
      int i=0;
      while (em.hasMoreElements()) {
        v1 = (String[]) em.nextElement();
        int Seiyaku = Integer.parseInt(v1[9]);
        if (gSeiyaku >= Seiyaku) { //制約による
          bt_Title[i] = v1[0];
          bt_Action[i] = v1[1];
          bt_Color[i] = v1[2];
          bt_Alig[i] = v1[5];
          bt_Mnemonic[i] = v1[8];
          bt_W[i] = 0;
          bt_H[i] = 0;
          bt_X[i] = 0;
          bt_Y[i] = 0;
          bt_Hkankaku[i] = 5;
          if (!v1[3].equals("")) {
            bt_W[i] = Integer.parseInt(v1[3]);
          }
          if (!v1[4].equals("")) {
            bt_H[i] = Integer.parseInt(v1[4]);
          }
          if (!v1[6].equals("")) {
            bt_X[i] = Integer.parseInt(v1[6]);
          }
          if (!v1[7].equals("")) {
            bt_Y[i] = Integer.parseInt(v1[7]);
          }
          if (!v1[10].equals("")) {
            bt_Hkankaku[i] = Integer.parseInt(v1[10]);
          }
          if ((bt_X[i] != 0) && (bt_Y[i] != 0)) {
            bt_setX[i] = bt_X[i];
            bt_setY[i] = bt_Y[i];
          } else {
            bt_setX[i] = x1;
            bt_setY[i] = y1;
            if (Houkou == 0) {
              y1 = y1 + bt_H[i] + 5;
            }
            if (Houkou == 1) {
              x1 = x1 + bt_W[i] + bt_Hkankaku[i];
            }
          }
          i++;
        }
      }
      tb=null;
      if (Houkou == 1) {
        // horizontal layout: wrap to the next row when the next button would pass scW
        x1 = save_x;
        y1 = save_y;
        for (i = 0; i < cnt - 1; i++) {
          if ((bt_X[i] != 0) && (bt_Y[i] != 0)) {
            continue;
          }
          bt_setX[i] = x1;
          bt_setY[i] = y1;
          x1 = x1 + bt_W[i] + bt_Hkankaku[i];
          x1_next = x1 + bt_W[i + 1] + bt_Hkankaku[i + 1];
          if (x1_next > scW) {
            y1 = y1 + bt_H[i];
            x1 = iButtonStartX;
          }
        }
      }
      for (i = 0; i < cnt; i++) {
        bt_[i] = new JButton(bt_Title[i]);
        bt_[i].setBorder(bd3);
        bt_[i].setPreferredSize(new Dimension(bt_W[i], bt_H[i]));
        bt_hide[i] = "";
        if (!bt_Color[i].equals("")) {
          if (bt_Color[i].equals("green")) {
            bt_[i].setBackground(Color.green);
          }
          if (bt_Color[i].equals("white")) {
            bt_[i].setBackground(Color.white);
          }
          if (bt_Color[i].equals("red")) {
            bt_[i].setBackground(Color.red);
          }
          if (bt_Color[i].equals("blue")) {
            bt_[i].setBackground(Color.blue);
          }
          if (bt_Color[i].equals("cyan")) {
            bt_[i].setBackground(Color.cyan);
          }
          if (bt_Color[i].equals("darkGray")) {
            bt_[i].setBackground(Color.darkGray);
          }
          if (bt_Color[i].equals("lightGray")) {
            bt_[i].setBackground(Color.lightGray);
          }
          if (bt_Color[i].equals("gray")) {
            bt_[i].setBackground(Color.gray);
          }
          if (bt_Color[i].equals("magenta")) {
            bt_[i].setBackground(Color.magenta);
          }
          if (bt_Color[i].equals("orange")) {
            bt_[i].setBackground(Color.orange);
          }
          if (bt_Color[i].equals("pink")) {
            bt_[i].setBackground(Color.pink);
          }
          if (bt_Color[i].equals("yellow")) {
            bt_[i].setBackground(Color.yellow);
          }
        }
        bt_[i].setForeground(new Color(100, 50, 50));
        bt_[i].setFont(font1);
        if (!bt_Alig[i].equals("")) {
          if (bt_Alig[i].equals("LEFT")) {
            bt_[i].setHorizontalAlignment(2);
          }
          if (bt_Alig[i].equals("CENTER")) {
            bt_[i].setHorizontalAlignment(0);
          }
          if (bt_Alig[i].equals("RIGHT")) {
            bt_[i].setHorizontalAlignment(4);
          }
        }

        bt_[i].setBounds(bt_setX[i], bt_setY[i], bt_W[i], bt_H[i]);
        bt_[i].addActionListener(al);
        bt_[i].setActionCommand(bt_Action[i]);
        if (!bt_Mnemonic[i].equals("")) {
          bt_[i].setMnemonic(this.getKeyCodebyString(bt_Mnemonic[i]));
        }
        pn1.add(bt_[i]);

        int wy = bt_setY[i] + bt_H[i];
        if (last_y < wy) {
          last_y = wy;
        }
      }

    return last_y;
  }

  JMenuItem[] menuitem_;

  public JMenuBar MakeMenuBarEx(ActionListener al) {
    JMenu menu1;
    UserMenu um;
    JMenuBar menubar = new JMenuBar();
    int MenuCount = 0;
    int MenuItemCount = 0;
    menuitem_cnt = 0;
    ArrayList array_menu = new ArrayList();
    String sql =
        "select [メニュー名], [Title], [ニーモニック] from " + TableName.sysProcDef_Menu +
        " where [定義名]='"
        + escapeSql(gMenu_Table_ID) + "' and [有効]='Y' order by [表示順序] " ;
    CDbTable tb = new CDbTable(TableName.sysProcDef_Menu, sql, 0);
    if( tb.ocnt== 0){
    	tb = null;
    	return menubar;
    }
    String[] v1;
    Enumeration em = tb.oVector.elements();

    while( em.hasMoreElements() ){
      v1 = (String[]) em.nextElement();
      if (v1[1].equals("")) {
        v1[1] = v1[0];
      }
      array_menu.add(new UserMenu(v1[0], v1[1], v1[2]));
      MenuCount++;
    }

    tb = null;
    String str1;
    String[] S1;

    if (MenuCount > 0) {
      int m = array_menu.size();
      if (m > 0) {
        for (int i = 0; i < m; i++) {
          um = (UserMenu) array_menu.get(i);
          str1 =
              "select COUNT(*) from " + TableName.sysProcDef_MenuItem +
              " where [定義名]='"
              + escapeSql(gMenu_Table_ID) + "' and [メニュー名] ='"
              + escapeSql(um.Name)
              + "' and [有効]='Y' and [制約] < " + gSeiyaku + " ";
          S1 = AccessSQL2.Get1Row(TableName.sysProcDef_MenuItem, str1);
          if (S1 != null) {
            MenuItemCount = MenuItemCount + Integer.parseInt(S1[0]);
          }
        }
      }
    }
    if (MenuItemCount > 0) {
      menuitem_ = new JMenuItem[MenuItemCount];
      gMenu_name = new String[MenuItemCount];
      gMenu_title = new String[MenuItemCount];
      gMenu_action = new String[MenuItemCount];
      int m = array_menu.size();
      if (m > 0) {
        for (int i = 0; i < m; i++) {
          um = (UserMenu) array_menu.get(i);
          menu1 = MakeMenuEx(al, um.Name, um.Title, um.Nm);
          menubar.add(menu1);

        }
      }
    }

    return menubar;
  }

  JMenu MakeMenuEx(ActionListener al, String MenuName, String Title, String Nm) {
    JMenu menu1;

    if (Nm.equals("")) {
      menu1 = new JMenu(Title);
    } else {
      menu1 = new JMenu(Title + "(" + Nm + ")");
      menu1.setMnemonic(this.getKeyCodebyString(Nm));
    }

    String sql =
        "select [Title], [Action], [ニーモニック], [アクセレレータ], [制約], [Group] from " +
        TableName.sysProcDef_MenuItem + " where [定義名]='"
        + escapeSql(gMenu_Table_ID) + "' and [メニュー名] ='"
        + escapeSql(MenuName)
        + "' and [有効]='Y' and [制約] < "
        + gSeiyaku + " order by [表示順序] " ;
    CDbTable tb = new CDbTable(TableName.sysProcDef_MenuItem, sql, 0);
    String[] v1;

    Enumeration em = tb.oVector.elements();

    while (em.hasMoreElements()) {
      v1 = (String[]) em.nextElement();
      int Seiyaku = Integer.parseInt(v1[4]);
      String group = v1[5];
      if( v1[1].equals("read_last") ){
      	v1[0]= gMenu_outfile_last;
      }
      if (v1[2].equals("")) {
        menuitem_[menuitem_cnt] = new JMenuItem(v1[0]);
      } else {
        menuitem_[menuitem_cnt] = new JMenuItem(v1[0] + "(" + v1[2] + ")");
        menuitem_[menuitem_cnt].setMnemonic(this.getKeyCodebyString(v1[2]));
      }
      menuitem_[menuitem_cnt].setActionCommand("m_" + v1[1]);
      if (!v1[3].equals("")) {
        menuitem_[menuitem_cnt].setAccelerator(KeyStroke.getKeyStroke(
            this.getKeyCodebyString(v1[3]), ActionEvent.CTRL_MASK));
      }
      menuitem_[menuitem_cnt].addActionListener(al);
      menu1.add(menuitem_[menuitem_cnt]);
      gMenu_name[menuitem_cnt] = MenuName;
      gMenu_title[menuitem_cnt] = v1[0];
      gMenu_action[menuitem_cnt] = v1[1];
      menuitem_cnt++;

    }
    tb = null;
    return menu1;
  }

  private static String escapeSql(String value) {
    return value == null ? null : value.replace("'", "''");
  }

}
