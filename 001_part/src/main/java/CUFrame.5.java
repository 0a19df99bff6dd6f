import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class CUFrame {
	String gTable = "";
	String gDefID;
	String gPrm3 = "";
	String gJyoukenEx = "";

	JTextField [] tx_;
	JComboBox [] cb_;
	JComboBox [] dcb_yy;
	JComboBox [] dcb_mm;
	JComboBox [] dcb_dd;
	
	JButton [] ref_;
	
	int gTanpyou_itemcnt = 0;													//単票の項目数
	String [] gTanpyou_ColName; 												//単票
	String [] gTanpyou_ColAtt; 
	String [] gTanpyou_ColEdit; 

	String [] gTanpyou_ColCOMBOBOX; 
	String [] gTanpyou_ColCOMBOTYPE; 
	String [] gTanpyou_ColPROTECT; 	
	String [] gTanpyou_ColCOMBOEDIT; 									//該当なしを入力させるかどうか NULL
	String [] gTanpyou_ColFindJyouken; 								//コンボボックスを作成する場合のプロシージャの場合の参照条件
	
	int gRefButtonSize ;

	AccessSQL AccessSQL2;
	CProcLog CLog ;

	int gHyou_itemcnt = 0;														//一覧の項目数
	String [] gHyou_ColName; 
	String [] gHyou_ColAtt; 
	String [] gHyou_ColKey; 														//キー項目判別KEY:メインキー
	
	int [] SelectedRow;									//選択された行
	int SelectedRow_cnt;								//選択された行の数


	CTableName TableName ;

	//ボタンを作成
		public void MakeRefButton(ActionListener al,JPanel pn1,int i,int pos_X, int pos_Y, int pos_W, int pos_H)
	{
		
		//フォントの設定
    	Font font1 = new Font("ＭＳ 明朝",Font.PLAIN,12);
    	int RefButtonSize = gRefButtonSize;
    	Border bd3 = BorderFactory.createRaisedBevelBorder();

		ref_[i] = new JButton("参照");
		ref_[i].setBorder(bd3);
		ref_[i].setPreferredSize(new Dimension(100, pos_H));
		ref_[i].setBackground(Color.green);
		ref_[i].setForeground(new Color(100,50,50));
		ref_[i].setFont(font1);
		ref_[i].addActionListener(al);
		ref_[i].setActionCommand("ref_" + i);
		pn1.add(ref_[i]);
		int Y = pos_Y+7;
		int H = pos_H-10;
		ref_[i].setBounds(pos_X + pos_W +5, Y, RefButtonSize, H);
	}

	public void MakeComboBox(ActionListener al,JPanel pn1,int i,int pos_X, int pos_Y, int pos_W, int pos_H,int pcb_W)
	{
		
		//フォントの設定
    	Font font2 = new Font("ＭＳ 明朝",Font.PLAIN,12);
    	
		cb_[i] = new JComboBox();
		
		//コンボボックスにデータを設定
		if(!gTanpyou_ColCOMBOTYPE[i].equals(""))
		{
			String code = gTanpyou_ColCOMBOTYPE[i];
			if(code.lastIndexOf("[")==0)
			{
				String itemname = UComm.DelKagi(code);
				MakeComboBoxByData(itemname,i);
			}else
				if(code.lastIndexOf("*")==0)
				{
					cb_[i].addItem("");
					MakeComboBoxByColName(i);
				}else
				if(code.lastIndexOf("#")==0)
				{
					MakeComboBoxByProc(i);
				}else
				{
					MakeComboBoxByCode(i);
				}
			}else
		{
			MakeComboBoxByData(gTanpyou_ColName[i],i);
		}
    	
    	
		cb_[i].setFont(font2);
		pn1.add(cb_[i]);
		int Y = pos_Y+7;
		int H = pos_H-10;
		cb_[i].setBounds(pos_X + pos_W +5, Y, pcb_W, H);


		 cb_[i].addActionListener(al);
		 cb_[i].setActionCommand("cb_" + i);
	}

	public void MakeComboBoxByCode(int i)
	{
		if(gTanpyou_ColCOMBOEDIT[i].equals("NULL"))
		{
			cb_[i].addItem("");
		}
		String sql = "select 値 from " + TableName.sysCode + " where [コード名]='" + gTanpyou_ColCOMBOTYPE[i] + "' AND [有効] <> 'N' order by 表示順序 ";
		CDbTable tb = new CDbTable(TableName.sysCode,sql,0);
		Enumeration em = tb.oVector.elements();
		while(em.hasMoreElements())
		{
			String [] S1 = (String [])em.nextElement();
			cb_[i].addItem( S1[0]);
			
		}
		tb = null;
	}
		public String GetCodeName(String code,String value)
		{
			String ans = "";
			AccessSQL	AccessSQL1 = new AccessSQL();
			String sql = "select [備考] from " + TableName.sysCode + " where [コード名]='" + code + "' and [値] = '" + value + "' ";
			String [] wk = AccessSQL1.Get1Row(TableName.sysCode,sql);
			if(ans!=null)
				{
				if(wk.length > 0)
					ans = wk[0];
				}
			AccessSQL1 = null;

			return ans;
		}
		
		void MakeComboBoxByProc(int i)
		{
			if(gTanpyou_ColCOMBOEDIT[i].equals("NULL"))
			{
				cb_[i].addItem("");
			}
			if(gTanpyou_ColCOMBOTYPE[i].equals("#TEKIYOU"))
			{
				String sql = "select [コード], [名称] from " + TableName.sysTekiyouDef + " order by 表示順序 ";
				CDbTable tb = new CDbTable(gTable,sql,0);
				if(tb.ocnt==0)
					return;
				Enumeration em = tb.oVector.elements();
				while(em.hasMoreElements())
				{
					String [] S1 = (String [])em.nextElement();
					cb_[i].addItem( S1[1]);
					
				}
				tb = null;
			}
			if(gTanpyou_ColCOMBOTYPE[i].equals("#BANK"))
			{
				String sql = "select [登録番号], [銀行名], [支店名] from " + TableName.sysKouzaDef + " order by 表示順序 ";
				CDbTable tb = new CDbTable(gTable,sql,0);
				if(tb.ocnt==0)
					return;
				Enumeration em = tb.oVector.elements();
				while(em.hasMoreElements())
				{
					String [] S1 = (String [])em.nextElement();
					cb_[i].addItem( S1[0] + ": " + S1[1]+ " " + S1[2]);
					
				}
				tb = null;
			}
			if(gTanpyou_ColCOMBOTYPE[i].equals("#PRINTER"))
			{
				String sql = "select [プリンタ名] from " + TableName.sysPrinter + " " ;
				CDbTable tb = new CDbTable(TableName.sysPrinter,sql,0);
				Enumeration em = tb.oVector.elements();
				while(em.hasMoreElements())
				{
					String [] S1 = (String [])em.nextElement();
					cb_[i].addItem(S1[0]);
					
				}
				tb = null;
			}
			String wwhere = "";
			if(!gTanpyou_ColFindJyouken[i].equals(""))
			{
				String wk = " where " + gTanpyou_ColFindJyouken[i];
				wwhere = wk.replace('@','\'');
			}
			if(gTanpyou_ColCOMBOTYPE[i].equals("#SQLDATATYPE"))
			{
				CDbTable tb = new CDbTable(TableName.jsysDB_Convert,"select [変換先DB型] from " + TableName.jsysDB_Convert +" "+wwhere,0);
				Enumeration em = tb.oVector.elements();
				if(tb.ocnt==0)
					return;
				while(em.hasMoreElements())
				{
					String [] S1 = (String [])em.nextElement();
					cb_[i].addItem(S1[0]);
				}
				tb = null;
				return;
			}
		}

	
	public void MakeComboBoxByColName(int i)
	{
		String tbl = getPrm3();
		String v1;
		CDbTable tb = new CDbTable(tbl,"select * from " + tbl,0);
			for(int j=0;j<tb.ColNum;j++)
			{
				v1 = tb.ColName[j];
				if(!v1.equals(""))
				{
					if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp"))
					{
						v1=UComm.GetYMD(v1);
						v1=UComm.GetYYMMDD(v1);
					}else 
						if(!gTanpyou_ColEdit[i].equals("") && !gTanpyou_ColAtt[i].equals("java.lang.String"))
					{
						DecimalFormat exFormat1 = new DecimalFormat( gTanpyou_ColEdit[i] );
						v1 = exFormat1.format(Double.parseDouble(v1));
					}
						cb_[i].addItem(v1);
				}
			}
		tb=null;
	}

	public void MakeComboBoxByData(String pColName,int i)
	{
		String wTbl="";
		String v1 = "";
		
		if(gTanpyou_ColCOMBOEDIT[i].equals(""))
		{
			cb_[i].addItem("全て");
		}
		if(gTanpyou_ColCOMBOEDIT[i].equals("NULL"))
		{
			cb_[i].addItem("");
		}
		
		
		if(gPrm3.equals(""))
			wTbl = gTable;
		else
			wTbl = gPrm3;
		
			CDbTable tb = new CDbTable(wTbl,"select distinct [" + pColName + "] from " + wTbl + " order by [" + pColName + "] ",0);
			Enumeration em = tb.oVector.elements();
			String [] clist = UComm.Vecto2String(tb.oVector);
			for(int j=0;j<clist.length;j++)
			{
				v1=clist[j];
				if(!v1.equals(""))
				{
					if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp"))
					{
						v1=UComm.GetYMD(v1);
						v1=UComm.GetYYMMDD(v1);
					}else 
						if(!gTanpyou_ColEdit[i].equals("") && !gTanpyou_ColAtt[i].equals("java.lang.String"))
					{
						DecimalFormat exFormat1 = new DecimalFormat( gTanpyou_ColEdit[i] );
						v1 = exFormat1.format(Double.parseDouble(v1));
					}
						cb_[i].addItem(v1);
				}
			}
		tb=null;
	}

	public void MakeDateComboBox(ActionListener al,JPanel pn1,int i,int pos_X, int pos_Y, int pos_W, int pos_H)
	{
		int yy = UComm.getToday_yy();
		int mm = UComm.getToday_mm();
		int dd = UComm.getToday_dd();
		int k;
		dcb_yy[i] = new JComboBox();
		dcb_mm[i] = new JComboBox();
		dcb_dd[i] = new JComboBox();
		
		//フォントの設定
	Font font1 = new Font("ＭＳ 明朝",Font.PLAIN,12);

		//フォントの設定コンボ
    	Font font2 = new Font("ＭＳ 明朝",Font.PLAIN,12);
    	
    	Border tb_yy = new TitledBorder("年");
    	dcb_yy[i].setBorder(tb_yy);
    	k = UComm.getToday_yy();
    	k = k -5;
    	for(int j=1;j<10;j++)
    	{
    		dcb_yy[i].addItem(String.valueOf(k));
    		if(k==yy)
        		dcb_yy[i].setSelectedIndex(j-1);;
    		k++;
    	}
		dcb_yy[i].setSelectedIndex(5);;
    	
		
		dcb_yy[i].setFont(font2);
		pn1.add(dcb_yy[i]);

		 dcb_yy[i].addActionListener(al);
		 dcb_yy[i].setActionCommand("dcb_yy_" + i);

		int cb_W = pos_W/3;
		if(cb_W<100)
			cb_W=80;
			dcb_yy[i].setBounds(pos_X + pos_W, pos_Y, cb_W, pos_H);

		Border tb_mm = new TitledBorder("月");
		dcb_mm[i].setBorder(tb_mm);
		for(k=1;k<13;k++)
		{
			dcb_mm[i].addItem(String.valueOf(k));
		}
		dcb_mm[i].setSelectedIndex(mm -1);;
		
		dcb_mm[i].setFont(font2);
		pn1.add(dcb_mm[i]);

		dcb_mm[i].addActionListener(al);
		dcb_mm[i].setActionCommand("dcb_mm_" + i);
		cb_W = pos_W/3;
		if(cb_W<100)
			cb_W=80;
		dcb_mm[i].setBounds(pos_X + pos_W + 80, pos_Y, cb_W, pos_H);

		Border tb_dd = new TitledBorder("日");
		dcb_dd[i].setBorder(tb_dd);
		for(k=1;k<32;k++)
		{
			dcb_dd[i].addItem(String.valueOf(k));
		}
		dcb_dd[i].setSelectedIndex(dd -1);;
		
		dcb_dd[i].setFont(font2);
		pn1.add(dcb_dd[i]);

		dcb_dd[i].addActionListener(al);
		dcb_dd[i].setActionCommand("dcb_dd_" + i);
		cb_W = pos_W/3;
		if(cb_W<100)
			cb_W=80;
		dcb_dd[i].setBounds(pos_X + pos_W + 160, pos_Y, cb_W, pos_H);

		
		String [] wk4 = new String[3];
		wk4[0] = "";
		wk4[1] = "";
		wk4[2] = "";
			
		DefaultComboBoxModel combo1_model = (DefaultComboBoxModel)dcb_yy[i].getModel();
		wk4[0] = (String)combo1_model.getSelectedItem();

				
		DefaultComboBoxModel combo2_model = (DefaultComboBoxModel)dcb_mm[i].getModel();
		wk4[1] = (String)combo2_model.getSelectedItem();

		DefaultComboBoxModel combo3_model = (DefaultComboBoxModel)dcb_dd[i].getModel();
		wk4[2] = (String)combo3_model.getSelectedItem();
		
		tx_[i].setText(wk4[0] + "/" + wk4[1] + "/" + wk4[2]);
		
	}


public int getInputItemNumber()
{
	int cnt = 0;
	
	for(int i=0;i<gTanpyou_itemcnt ;i++)
	{
		if( !gTanpyou_ColPROTECT[i].equals("Y"))
				cnt ++;
	}
	return cnt;
}


//コンボボックスの再作成
public void ReMakeComboBox()
{

	String itemname = "";
	int rc3;

	for(int i=0;i<gTanpyou_itemcnt ;i++)
	{
		if(gTanpyou_ColCOMBOBOX[i].equals("Y") && (gTanpyou_ColCOMBOTYPE[i].equals("") || gTanpyou_ColCOMBOTYPE[i].lastIndexOf("[")==0)
			 && !gTanpyou_ColAtt[i].equals("java.sql.Timestamp"))
		{
			rc3 = cb_[i].getItemCount();
			for(int k=0;k<rc3;k++)
				{
			  	cb_[i].removeItemAt(0);
				}
			itemname = "";
			if(gTanpyou_ColCOMBOTYPE[i].lastIndexOf("[")==0)
			{
				itemname = UComm.DelKagi(gTanpyou_ColCOMBOTYPE[i]);
			}else
			{
				itemname = gTanpyou_ColName[i];
			}
			MakeComboBoxByData(itemname,i);
		}
	}
}

public void TanpyouSet( DefaultTableModel TableModel1, int gHyou_itemcnt,int SelectedRow,String [] gHyou_ColName)
{
	CLog.WriteLog("UComm:TanpyouSet:Row=" + SelectedRow);
	
	if(gHyou_itemcnt==0)
		return;
	String [] Value = new String[gHyou_itemcnt];
	for(int i=0;i<gHyou_itemcnt;i++)
	{
		Value[i] = (String)TableModel1.getValueAt(SelectedRow, i);
	}
	
	String v1 = "";
	for(int i=0;i<gHyou_itemcnt;i++)
		{
		int j = 0;
		for(j=0;j<gTanpyou_itemcnt;j++)
		{
			if(gHyou_ColName[i].equals(gTanpyou_ColName[j]))
			{
				v1 = Value[i];
				if(gTanpyou_ColAtt[j].equals("java.sql.Timestamp"))
				{
					v1=UComm.GetYMD(v1);
					v1=UComm.GetYYMMDD(v1);
				}else 
					if(!gTanpyou_ColEdit[j].equals("") && !gTanpyou_ColAtt[j].equals("java.lang.String") && !v1.equals(""))
				{
					DecimalFormat exFormat1 = new DecimalFormat( gTanpyou_ColEdit[j] );
					v1 = exFormat1.format(Double.parseDouble(v1));
				}

				tx_[j].setText(v1);
				tx_[j].setBackground(Color.white);
				break;
			}
		}
	}
	if(gTanpyou_itemcnt>0)
		tx_[0].requestFocus();

}


	public int Proc_Add()
	 {
		//入力項目をすべて登録
		 String [] Ans4 = new String[1];
		 String [] Value = new String[gTanpyou_itemcnt ];
		 
			for(int i=0;i<gTanpyou_itemcnt ;i++)
			{
				Value[i] = tx_[i].getText();
			}
			Ans4[0] = setScrnDefEx2("add",gDefID ,"画面入力後",gTable,Value,gTanpyou_ColName,gTanpyou_ColAtt," where " + gJyoukenEx );
			CLog.WriteLog("Proc_Add:" + Ans4[0]);
		AccessSQL2.Update(Ans4);	

		return 0;
	 }

	public int Proc_UPDATE_Update(String pJyouken)
	 {
		 AccessSQL	AccessSQL1 = new AccessSQL();
		 String wSentaku="";
		 String wtbl = "_"	 + gTable;
		 int flg1 = AccessSQL1.ExistTable(wtbl);
		 int flg2 = 0;
		 if(flg1==1)
		 {
			 if(gTable.equals("member"))
			 {
					
					if(!gJyoukenEx.equals(""))
					{
						String[] wValue = AccessSQL1.Get1Row(wtbl,"select [選択] from " + wtbl + " where " + gJyoukenEx);
						wSentaku=wValue[0];
					}else
						wSentaku="1";
					flg2 = 1;
			 }
		 }
		 
		 //入力項目をすべて登録
		 String [] Ans4 = new String[1];
		 String [] wValue = new String[gTanpyou_itemcnt ];
		 
			for(int i=0;i<gTanpyou_itemcnt ;i++)
			{
				wValue[i] = tx_[i].getText();
			}
			if(pJyouken.equals(""))
			{
				Ans4[0] = setScrnDefEx2("add",gDefID ,"画面入力後",gTable,wValue,gTanpyou_ColName,gTanpyou_ColAtt,"");
			}else
			{
				Ans4[0] = setScrnDefEx2("update",gDefID ,"画面入力後",gTable,wValue,gTanpyou_ColName,gTanpyou_ColAtt," where " + pJyouken );
			}
			AccessSQL1.Update(Ans4);	
			AccessSQL1=null;
			CLog.WriteLog("Proc_Update:" + Ans4[0]);
			if(flg2==1)			//選択の更新
			{
				String [] Value2 = new String[gTanpyou_itemcnt + 1];
				String [] ColName2 = new String[gTanpyou_itemcnt + 1];
				String [] ColAtt2 = new String[gTanpyou_itemcnt + 1];
				UComm.CopyStringArry(wValue,Value2);
				UComm.CopyStringArry(gTanpyou_ColName,ColName2);
				UComm.CopyStringArry(gTanpyou_ColAtt,ColAtt2);
				Value2[gTanpyou_itemcnt] = wSentaku;
				ColName2[gTanpyou_itemcnt] = "選択";
				ColAtt2[gTanpyou_itemcnt] = "java.lang.String";

				if(pJyouken.equals(""))
				{
					Ans4[0] = setScrnDefEx2("add",gDefID ,"画面入力後",wtbl,Value2,ColName2,ColAtt2,"");
				}else
				{
					Ans4[0] = setScrnDefEx2("update",gDefID ,"画面入力後",wtbl,Value2,ColName2,ColAtt2," where " + pJyouken );
				}

				AccessSQL1=new AccessSQL();
				AccessSQL1.Update(Ans4);	
				AccessSQL1= null;
			}

		return 0;
	 }

	String GetKeyValue(DefaultTableModel TableModel1, Container pane,int pFirst)
	{
		String Ans = "";
		int KeyItemCol = -1;
		String KeyItemName = "";
		String KeyItemAtt = "";
		int r;
		for(int i=0;i<gHyou_itemcnt;i++)
		{
			if(gHyou_ColKey[i].equals("MAIN"))			//キー項目を取得
			{
				KeyItemCol = i;
				KeyItemName = gHyou_ColName[i];				//KeyItemCol番目の項目
				KeyItemAtt = gHyou_ColAtt[i];
				break;
			}
		}
		if(KeyItemCol==-1)
		{
			UComm.uErrMsg("表定義にMAINキーが指定してありません。",pane	);
			return "";
		}
		for(int i=0;i<SelectedRow_cnt;i++)
		{
			r =  SelectedRow[i];
			String wkey = (String)TableModel1.getValueAt(r,KeyItemCol);
			if(KeyItemAtt.equals("java.lang.String"))
			{
				wkey = "'" + wkey + "'";
			}
			if(Ans.equals(""))
				Ans = wkey;
			else
				Ans = Ans + ", " + wkey;
			if(pFirst==1)
				break;
		}
		Ans = " where [" + KeyItemName + "] in (" + Ans + ")";
		return Ans;
	}
	




}
