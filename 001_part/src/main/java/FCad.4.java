import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.TreeSelectionListener;

public class FCad extends JFrame implements ActionListener, TreeSelectionListener{

	CadGamenZokusei CZ;

	JLabel 		StatMsg;
	JLabel 		GuideMsg;
	JLabel 		ModeMsg;
	JLabel		CurrentLayaMsg;
	
	double	gScale;

	double KaitenR = 5.0;			//Ｚ軸を中心に回転させる角度

	int	CADmode;

	String	gInFileName = "";

	String gPrm3 = "";
	CTableName	TableName = new CTableName();
	
	void Proc_CAD_WriteLaya_sub(ArrayList array_sql,int update,int lno,String Itemname,String Value,int dno)
	{
		String sql = "";
		// シングルクォートをエスケープする
		String wItemname = String.valueOf(Itemname).replace("'", "''");
		String wValue = String.valueOf(Value).replace("'", "''");
		if(update==0)
		{
			sql = new StringBuffer().append("insert into ").append(TableName.jsysCAD_LayaDef).append(" ( [レイヤ番号], [項目名],[値], [層],[有効],[表示順序] ) values ( ")
			                              .append(lno).append(", '").append(wItemname).append("', '").append(wValue).append("', 0, 'Y', ")
			                              .append(dno).append(" ) ;").toString();
		}
		else
		{
			sql = new StringBuffer().append("update ").append(TableName.jsysCAD_LayaDef ).append(" set [値] = '")
			                              .append(wValue).append("', [有効]='Y' ").append("  where [レイヤ番号]=").append(lno).append(" and [項目名]='").append(wItemname).append("' ;").toString();
		}

		System.out.println(new StringBuffer().append("Proc_CAD_WriteLaya_sub:").append(sql).toString());
		array_sql.add(sql);

		return;
	}

	void	ReadDefaultDef()
	{
		String	sql = "";

		if(this.gPrm3.equals("db_tool"))
		{
			sql = new StringBuffer().append("select [項目名],[値] from ").append( TableName.jsysDB_Env).toString();
		}
		else
		{
			sql = new StringBuffer().append("select [項目名],[値] from ").append(TableName.jsysCAD_Env).toString();
		}

		Proc_CAD_GetProperty(TableName.jsysCAD_Env,sql);

		return;
	}

	void	Proc_CAD_ChangeLaya(int Layano)
	{
		//Layano = レイヤ番号
		String wwhere = new StringBuffer().append(" where [有効] <> 'N' and [レイヤ番号]=").append(Layano ).toString();
		String sql = new StringBuffer().append("select [項目名],[値] from ").append(TableName.jsysCAD_LayaDef).toString();
		sql = new StringBuffer().append(sql).append(wwhere).toString();
		Proc_CAD_GetProperty(TableName.jsysCAD_LayaDef,sql);
		CZ.CurrentLayaNo = Layano;
		String wlayano = UComm.EditNumeric(Layano);
		CurrentLayaMsg.setText(new StringBuffer().append("レイヤ: ").append(wlayano).toString());
	}

	void	Proc_CAD_GetProperty(String tbl,String sql)
	{
		String Itemname	= "";
		String Value	= "";

		CDbTable tb = new CDbTable(tbl,sql,0);
		
		Enumeration em = tb.oVector.elements();
		
		while(em.hasMoreElements())
		{
			String[] S1 = (String[])em.nextElement();	
			
			Itemname	= S1[0];
			Value	= S1[1];

			if(Itemname.equals("材長表示"))
			{
				CZ.LenDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("ピッキング表示"))
			{
				CZ.PickDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("PPLP表示"))
			{
				CZ.PPLPDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("補助線表示"))
			{
				CZ.HojyosenDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("グリッド表示"))
			{
				CZ.GlidDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("軸表示"))
			{
				CZ.JikuDisp = ChangeYesNoValueToInt(Value);
			}				
			if(Itemname.equals("番付表示"))
			{
				CZ.BantukeDisp = ChangeYesNoValueToInt(Value);
			}				
			if(Itemname.equals("面の塗り潰し"))
			{
				CZ.FaceDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("部品名称表示"))
			{
				CZ.BhnameDisp = ChangeYesNoValueToInt(Value);
			}				
			if(Itemname.equals("幅表示"))
			{
				CZ.WDisp = ChangeYesNoValueToInt(Value);
			}
			if(Itemname.equals("角度X"))
			{
				CZ.phi = Double.parseDouble(Value);
				CZ.phi = Math.toRadians(CZ.phi);
			}
			if(Itemname.equals("角度Y"))
			{
				CZ.theta = Double.parseDouble(Value);
				CZ.theta = Math.toRadians(CZ.theta);
			}			
			if(Itemname.equals("角度Z"))
			{
				CZ.rz = Double.parseDouble(Value);
				CZ.rz = Math.toRadians(CZ.rz);
			}			
			if(Itemname.equals("縮尺"))
			{
				CZ.scale = 1.0 / Double.parseDouble(Value);
				gScale = CZ.scale;
			}
			
			if(Itemname.equals("原点X"))
			{
				CZ.center.x = Integer.parseInt(Value);
			}			
			if(Itemname.equals("原点Y"))
			{
				CZ.center.y = Integer.parseInt(Value);
			}
			if(Itemname.equals("回転角度"))
			{
				KaitenR = Double.parseDouble(Value);
			}
			
			if(Itemname.equals("線ライン番号"))
			{
				CZ.SenLineNo = Integer.parseInt(Value);
			}			
			if(Itemname.equals("補助線ライン番号"))
			{
				CZ.HojyosenLineNo = Integer.parseInt(Value);
			}
			if(Itemname.equals("寸法線ライン番号"))
			{
				CZ.SunpousenLineNo = Integer.parseInt(Value);
			}
			if(Itemname.equals("軸ライン番号"))
			{
				CZ.JikuLineNo = Integer.parseInt(Value);
			}			

		}
		tb = null;
		
		this.setScreenPosition();
		
		return;
	}

	int ChangeYesNoValueToInt(String Value)
	{
		String wk = "";
		int	ans = 0;

		if(Value.equals("Y") )
		{
			wk = "1";
		}
		else
		{
			wk = "0";
		}

		ans = Integer.parseInt(wk);
		return ans;
	}

	String ChangeYesNoValueToStr(String Value)
	{
		String wk = "";

		if(Value.equals("1"))
		{
			wk = "Y";
		}
		else
		{
			wk = "N";
		}
		return wk;
	}

	void Proc_CAD_Write(Container pane,String	OutFile,int pType)
	{
		if(UComm.ExistFile(OutFile)==1)
		{
				if(pType==1)
				{
					UComm.DeleteFile(OutFile);
				}
				else
				{
					int ret = UComm.uConfarmMsg("既にファイルがあります。削除しますか？",pane);
					if(ret != 0)
					{
						StatMsg.setText("処理を中断しました。");
						return;
					}
				UComm.DeleteFile(OutFile);
				}
		}

		Proc_CAD_WriteLaya("0",1);

		String path = UComm.GetDir(OutFile);

		String filename = UComm.GetFileName(OutFile);
		int p1 = filename.lastIndexOf(".");

		String HeaderFile	= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".hed").toString();

		String wfile1		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk1").toString();
		String wfile2		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk2").toString();
		String wfile3		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk3").toString();
		String wfile4		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk4").toString();
		String wfileA		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk5").toString();
		String wfileB		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk6").toString();

		String	OutFile1		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".mod").toString();
		String	OutFile_Font		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".fnt").toString();
		String	OutFile_Line		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".lin").toString();
		String	OutFile_Arrow		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".arw").toString();
		String	OutFile_Siyou	= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".siy").toString();
		String	OutFile2		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".lay").toString();
		String	OutFile3		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".env").toString();
		 
		//カーソルを変える
		this.getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));

		//ファイルの作成
		CUCsv csv = new CUCsv();
		int cnt1 = csv.ExportFile(TableName.STAF2OUT_XYZ,OutFile1,"","");
		int cnt1f = csv.ExportFile(TableName.jsysCAD_Font,OutFile_Font,"","");
		int cnt1l = csv.ExportFile(TableName.jsysCAD_Line,OutFile_Line,"","");
		int cnt1a = csv.ExportFile(TableName.jsysCAD_Arrow,OutFile_Arrow,"","");
		int cnt1s = csv.ExportFile(TableName.jsysCAD_Siyou,OutFile_Siyou,"","");

		int cnt2 = csv.ExportFile(TableName.jsysCAD_LayaDef, OutFile2,"","レイヤ番号, 表示順序");
		int cnt3 = csv.ExportFile(TableName.jsysCAD_Env, OutFile3,"","表示順序");

		String wcnt1 = UComm.EditNumeric(cnt1);
		String wcnt1f = UComm.EditNumeric(cnt1f);
		String wcnt1l = UComm.EditNumeric(cnt1l);
		String wcnt1a = UComm.EditNumeric(cnt1a);
		String wcnt1s = UComm.EditNumeric(cnt1s);
		String wcnt2 = UComm.EditNumeric(cnt2);
		String wcnt3 = UComm.EditNumeric(cnt3);

		String headerText = new StringBuffer().append("header,2.0,").append(wcnt1).append(",").append(wcnt1f).append(",")
		                                       .append(wcnt1l).append(",").append(wcnt1a).append(",").append(wcnt1s)
		                                       .append(",").append(wcnt2).append(",").append(wcnt3).toString();
	    
		CUCsv.WriteHeader(HeaderFile,headerText);

		FileCopy.join(HeaderFile,OutFile1,wfile1);
		FileCopy.join(OutFile_Font,OutFile_Line,wfile2);
		FileCopy.join(OutFile_Arrow,OutFile_Siyou,wfile3);
		FileCopy.join(OutFile2,OutFile3,wfile4);
		FileCopy.join(wfile1,wfile2,wfileA);
		FileCopy.join(wfile3,wfile4,wfileB);
		FileCopy.join(wfileA,wfileB,OutFile);

		UComm.DeleteFile(HeaderFile);
		UComm.DeleteFile(wfile1);
		UComm.DeleteFile(wfile2);
		UComm.DeleteFile(wfile3);
		UComm.DeleteFile(wfile4);
		UComm.DeleteFile(wfileA);
		UComm.DeleteFile(wfileB);

		UComm.DeleteFile(OutFile1);
		UComm.DeleteFile(OutFile_Font);
		UComm.DeleteFile(OutFile_Line);
		UComm.DeleteFile(OutFile_Arrow);
		UComm.DeleteFile(OutFile_Siyou);
		UComm.DeleteFile(OutFile2);
		UComm.DeleteFile(OutFile3);

		//Ｉｎｉファイルへ書き出す
		IniFile sysgen_Ini  = new IniFile("sysgen.ini");
		String wk = "";
		wk  = sysgen_Ini.getString("CAD","outfile_cnt",wk);

		int outfile_cnt = 0;
		if(wk.equals("")==false)
		{
			outfile_cnt = Integer.parseInt(wk);
		}
		outfile_cnt++;

		sysgen_Ini.setString("CAD","outfile",OutFile);
		sysgen_Ini.setString("CAD","outfile_cnt",UComm.EditNumeric(outfile_cnt));
		sysgen_Ini.flush();

		gInFileName = OutFile;
		ReMake_MenuBar();

		//カーソルを戻す
		this.getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		if(pType==0)
		{
			GuideMsg.setText("保存しました。");
		}


		this.setTitle(OutFile);

		return;
	}

	void Proc_CAD_CreateNew()
	{
		String	Ans9[] = new String[1];

   		//既存のデータは削除する
		Ans9[0] = new StringBuffer().append("DELETE FROM ").append(TableName.STAF2OUT_XYZ).append(" where [部品タイプ] not in (800,900) ;").toString();

   		AccessSQL AccessSQL1 = new AccessSQL();
   		AccessSQL1.Update(Ans9);
		AccessSQL1 = null;
		return;
	}

	void Proc_CAD_Read(Container pane,String	InFile)
	{
		if(UComm.ExistFile(InFile)==0)
		{
			UComm.uErrMsg(new StringBuffer().append("ファイルがありません。:").append(InFile).toString(),pane);
			StatMsg.setText("処理を中断しました。");
			return;
		}

		//カーソルを変える
		this.getContentPane().setCursor(new Cursor(Cursor.WAIT_CURSOR));

		CUCsv csv = new CUCsv();

		//ヘッダーをチェック
		String Header = csv.ReadHeader(InFile);

		String[] token;
		if(Header.equals("")==false)
		{
			token = csv.GetToken(Header);

			if (token[0].equals("header"))		//ヘッダー付？
			{
				if (token[1].equals("1.0"))
				{
					Proc_CAD_Read_V1(pane,InFile,Header,csv);
				}
				else if (token[1].equals("2.0"))
				{
					Proc_CAD_Read_V2(pane,InFile,Header,csv);
				}
				else
				{
						System.out.println("Proc_CAD_Read:Logic Error:");
						return;
				}
			}
			else
			{
					csv.ImportFile(InFile, TableName.STAF2OUT_XYZ,"1","0","","ID");
			}
		}
		else
		{
			csv.ImportFile(InFile, TableName.STAF2OUT_XYZ,"1","0","","ID");
		}

		//カーソルを戻す
		this.getContentPane().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		//Ｉｎｉファイルへ書き出す
		IniFile sysgen_Ini  = new IniFile("sysgen.ini");
		sysgen_Ini.setString("CAD","outfile",InFile);
		sysgen_Ini.flush();

		gInFileName = InFile;
		ReMake_MenuBar();
		GuideMsg.setText("読込みました。");
		CADmode = 0;
		this.ModeMsg.setText("");

		this.setTitle(InFile);

		return;
	}

	void Proc_CAD_Read_V1(Container pane,String	InFile,String Header,CUCsv csv)
	{
			String[] token;

			token = csv.GetToken(Header);

			int cnt1,cntf,cntl,cnt2,cnt3;

			cnt1 = Integer.parseInt(token[2]);
			cntf = Integer.parseInt(token[3]);
			cntl = Integer.parseInt(token[4]);
			cnt2 = Integer.parseInt(token[5]);
			cnt3 = Integer.parseInt(token[6]);

			String path = System.getProperty("user.dir");
			String filename = UComm.GetFileName(InFile);
			int p1 = filename.lastIndexOf(".");

			String wfile1		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk1").toString();
			String wfilef		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".fnt").toString();
			String wfilel		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".lin").toString();
			String wfile2		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk2").toString();
			String wfile3		= new StringBuffer().append(path).append("\\").append(filename.substring(0,p1)).append(".wk3").toString();

			FileCopy.divide2(InFile,wfile1,wfilef,wfilel,wfile2,wfile3,cnt1,cntf,cntl,cnt2,cnt3);

			// ＣＳＶの読込み
			//１．面情報の展開
			csv.ImportFile(wfile1, TableName.STAF2OUT_XYZ,"1","0","","ID");
			//２．フォント
			csv.ImportFile(wfilef,TableName.jsysCAD_Font,"1","0","","ID");
			//３．線
			csv.ImportFile(wfilel,TableName.jsysCAD_Line,"1","0","","ID");
			//４．表示定義情報の展開
			csv.ImportFile(wfile2, TableName.jsysCAD_LayaDef,"1","0","","ID");
			//５．システム環境
			csv.ImportFile(wfile3, TableName.jsysCAD_Env,"1","0","","ID");

			//一時ファイルを削除する
			UComm.DeleteFile(wfile1);
			UComm.DeleteFile(wfilef);
			UComm.DeleteFile(wfilel);
			UComm.DeleteFile(wfile2);
			UComm.DeleteFile(wfile3);

			return;
	}
	
}
