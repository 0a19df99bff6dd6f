import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class CUFrame {

	String gTable = "";
	String gTanpyou_Table_Where = "";

	int scW;
	int scH;
	
	AccessSQL AccessSQL2;
	CProcLog CLog;
	CTableName TableName;

	String gJyouken_ColName = "";
	int gJyouken_type = 0;

	String gMode = "";

	JTextField[] tx_;
	JComboBox[] cb_;

	JButton[] ref_;

	JRadioButton[] rb_;

	JComboBox[] dcb_yy;
	JComboBox[] dcb_mm;
	JComboBox[] dcb_dd;

	int gTanpyou_itemcnt = 0;
	int gTanpyou_posY_max = 0;

	String[] gTanpyou_ColName;
	String[] gTanpyou_ColAtt;
	int[] gTanpyou_ColSize;
	String[] gTanpyou_ColEdit;
	String[] gTanpyou_ColHissu;
	String[] gTanpyou_ColCOMBOBOX;
	String[] gTanpyou_ColCOMBOTYPE;
	String[] gTanpyou_ColREFBUTTON;
	String[] gTanpyou_ColREFTYPE;
	String[] gTanpyou_ColPROTECT;
	String[] gTanpyou_ColCOMBOEDIT;
	String[] gTanpyou_ColCOMBOSIZE;
	String[] gTanpyou_ColCLEAR;
	String[] gTanpyou_ColFindJyouken;
	int[] gTanpyou_PosX;
	int[] gTanpyou_PosW;

	int gTextFontSize;
	
	public int getKeyCodebyString(String s1){
		int rc = 0;
		if(s1.equals("A")){rc = 65;}
		if(s1.equals("B")){rc = 66;}
		if(s1.equals("C")){rc = 67;}
		if(s1.equals("D")){rc = 68;}
		if(s1.equals("E")){rc = 69;}
		if(s1.equals("F")){rc = 70;}
		if(s1.equals("G")){rc = 71;}
		if(s1.equals("H")){rc = 72;}
		if(s1.equals("I")){rc = 73;}
		if(s1.equals("J")){rc = 74;}
		if(s1.equals("K")){rc = 75;}
		if(s1.equals("L")){rc = 76;}
		if(s1.equals("M")){rc = 77;}
		if(s1.equals("N")){rc = 78;}
		if(s1.equals("O")){rc = 79;}
		if(s1.equals("P")){rc = 80;}
		if(s1.equals("Q")){rc = 81;}
		if(s1.equals("R")){rc = 82;}
		if(s1.equals("S")){rc = 83;}
		if(s1.equals("T")){rc = 84;}
		if(s1.equals("U")){rc = 85;}
		if(s1.equals("V")){rc = 86;}
		if(s1.equals("W")){rc = 87;}
		if(s1.equals("X")){rc = 88;}
		if(s1.equals("Y")){rc = 89;}
		if(s1.equals("Z")){rc = 90;}

		if(s1.equals("a")){rc = 65;}
		if(s1.equals("b")){rc = 66;}
		if(s1.equals("c")){rc = 67;}
		if(s1.equals("d")){rc = 68;}
		if(s1.equals("e")){rc = 69;}
		if(s1.equals("f")){rc = 70;}
		if(s1.equals("g")){rc = 71;}
		if(s1.equals("h")){rc = 72;}
		if(s1.equals("i")){rc = 73;}
		if(s1.equals("j")){rc = 74;}
		if(s1.equals("k")){rc = 75;}
		if(s1.equals("l")){rc = 76;}
		if(s1.equals("m")){rc = 77;}
		if(s1.equals("n")){rc = 78;}
		if(s1.equals("o")){rc = 79;}
		if(s1.equals("p")){rc = 80;}
		if(s1.equals("q")){rc = 81;}
		if(s1.equals("r")){rc = 82;}
		if(s1.equals("s")){rc = 83;}
		if(s1.equals("t")){rc = 84;}
		if(s1.equals("u")){rc = 85;}
		if(s1.equals("v")){rc = 86;}
		if(s1.equals("w")){rc = 87;}
		if(s1.equals("x")){rc = 88;}
		if(s1.equals("y")){rc = 89;}
		if(s1.equals("z")){rc = 90;}
		return rc;
	}	

	public String GetEnvPrintProcHide() {
		String Ans = GetSystemEnv("印刷処理時の非表示");
		if(Ans.equals("")){
			Ans = "ON";
		}
		return Ans;

	}

	String GetEnvExportOutDir() {
		String Ans = GetSystemEnv("搬出出力フォルダ省略値");
		return Ans;
	}

	public void  MakeTanpyou(ActionListener al,JPanel pn1,CadGamenZokusei CZ,int pPos_Y) {

		int flg_TableExist = 0;
		String SQLMst = ""; //SQL文
		CDbTable tb = null;
		CDbTable tb_target = null; //入力対象テーブルの定義

		System.out.println("MakeTanpyou:" + gTanpyou_Table_Where);

		//入力対象テーブルの項目情報を読み込む
		if (!(gTable.equals("")) && !(gTable.equals("[]")) ) {

			flg_TableExist = AccessSQL2.ExistTable(gTable);

			if(flg_TableExist == 1){
				SQLMst = "select * from " + gTable;
				tb_target = new CDbTable(gTable,SQLMst,0); //テーブル定義情報の取得
			}

		}

		String wWhere = "";

		int pos_X = 0;
		int pos_Y = 0;
		int pos_W = 0;
		int pos_H = 0;
		int pcb_W = 0;
		int cb_W = 0;

		wWhere = " " + gTanpyou_Table_Where + " and [有効] = 'Y'  order by 表示Y, 表示X ";
		SQLMst = "select 項目名, 表示X, 表示Y, 表示W, 表示H, [検索条件], 表示編集, 必須,  COMBOBOX, COMBOTYPE, [COMBOSIZE], [REFBUTTON], [REFTYPE], [入力抑止], [COMBOEDIT], [入力後初期化], [フォントサイズ] from " + TableName.sysScrnDef_TanpyouItem + wWhere;

		tb = new CDbTable(TableName.sysScrnDef_TanpyouItem,SQLMst,0); //テーブル定義情報の取得

	    Enumeration em = tb.oVector.elements();

	    //定義情報がない場合は、入力対象テーブルの項目から生成する
	    if(tb.ocnt == 0){
		    if(flg_TableExist == 1){
		    	//入力対象テーブルより帳票画面を生成する
		    	MakeTanpyouByDb(al,pn1,CZ,
		    					pPos_Y,
		    					tb_target,
		    					0,
		    					0);
		    }
		    return;
	    }

		//クラス配列はテーブル定義の項目数で宣言
		tx_ = new JTextField[tb.ocnt];
		cb_ = new JComboBox[tb.ocnt];
		ref_ = new JButton[tb.ocnt];

		rb_ = new JRadioButton[6];

		dcb_yy = new JComboBox[tb.ocnt];
		dcb_mm = new JComboBox[tb.ocnt];
		dcb_dd = new JComboBox[tb.ocnt];

		gTanpyou_ColName = new String[tb.ocnt];
		gTanpyou_ColAtt = new String[tb.ocnt];
		gTanpyou_ColEdit = new String[tb.ocnt];
		gTanpyou_ColHissu = new String[tb.ocnt];
		gTanpyou_ColCOMBOBOX = new String[tb.ocnt];
		gTanpyou_ColCOMBOTYPE = new String[tb.ocnt];
		gTanpyou_ColREFBUTTON = new String[tb.ocnt];
		gTanpyou_ColREFTYPE = new String[tb.ocnt];
		gTanpyou_ColPROTECT = new String[tb.ocnt];
		gTanpyou_ColCOMBOEDIT = new String[tb.ocnt];
		gTanpyou_ColCOMBOSIZE = new String[tb.ocnt];
		gTanpyou_ColCLEAR = new String[tb.ocnt];
		gTanpyou_ColFindJyouken = new String[tb.ocnt];

	    int i = 0;

	    while(em.hasMoreElements()){

	    	String[] S1 = (String[])em.nextElement();

			//タイトルボーダーを作成する
			Border bd_ = UComm.uTitleBorder(S1[0]);

			pos_X = Integer.parseInt(S1[1]);
			pos_Y = Integer.parseInt(S1[2]);
			pos_W = Integer.parseInt(S1[3]);
			pos_H = Integer.parseInt(S1[4]);

			String wfontsize = "";
			int wfontsize_i = 0;
			wfontsize = S1[16];

			if(wfontsize.equals("")){
				wfontsize_i = gTextFontSize;
			}else{
				wfontsize_i = Integer.parseInt(wfontsize);
			}
			Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, wfontsize_i);

			if(gTanpyou_posY_max < pos_Y){
				gTanpyou_posY_max = pos_Y;
			}

				//テキストフィールドを生成する
				tx_[i] = new JTextField("",pos_W);
				tx_[i].setBorder(bd_);
				tx_[i].setFont(font1);

				if(gMode.equals("delete")){
					//データ抹消モード
					tx_[i].setEditable(false); //入力抑止
					S1[13] = "Y";
				}else if(gMode.equals("update")){
					//上書きモード
					if(S1[0].equals(tb_target.KeyName)){
						//キーは入力抑止
						tx_[i].setEditable(false); //入力抑止
						S1[13] = "Y";
					}
				}

				if(S1[13].equals("Y")) { tx_[i].setEditable(false); } //入力抑止

				pn1.add(tx_[i]);
				tx_[i].setBounds(pos_X, pos_Y, pos_W, pos_H);

				gTanpyou_ColName[i] = S1[0];
				gTanpyou_ColAtt[i] = "java.lang.String";
				if(flg_TableExist == 1) {
					for(int j=0;j<tb_target.ColName.length;j++){
						if(gTanpyou_ColName[i].equals(tb_target.ColName[j])){
							gTanpyou_ColAtt[i] = tb_target.ColAtt[j];
							break;
						}
					}
				}

				gTanpyou_ColEdit[i] = S1[6];
				gTanpyou_ColHissu[i] = S1[7];
				gTanpyou_ColCOMBOBOX[i] = S1[8];
				gTanpyou_ColCOMBOTYPE[i] = S1[9];
				gTanpyou_ColREFBUTTON[i] = S1[11];
				gTanpyou_ColREFTYPE[i] = S1[12];
				gTanpyou_ColPROTECT[i] = S1[13];
				gTanpyou_ColCOMBOEDIT[i] = S1[14];
				gTanpyou_ColCLEAR[i] = S1[15];
				gTanpyou_ColFindJyouken[i] = S1[5];
				
				if((!gJyouken_ColName.equals("")) && S1[0].equals(gJyouken_ColName)){
					gJyouken_type = 2;
				}
				
				if(S1[10].equals("")){
					gTanpyou_ColCOMBOSIZE[i] = "0";
					pcb_W = 0;
				}else{
					gTanpyou_ColCOMBOSIZE[i] = S1[10];
					pcb_W = Integer.parseInt(S1[10]);
				}

				if(pcb_W == 0){
					cb_W = pos_W / 2;
					if(cb_W < 80){
						cb_W = 80;
					}
					pcb_W = cb_W;
				}

				if(!gMode.equals("delete")){
					//コンボボックスを作成する
					//リファレンスボタンを作成する
					if(S1[8].equals("Y")){
						if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp") && S1[9].equals("")){
							MakeDateComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H);
						}else{
							MakeComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H,pcb_W);
						}
					}
					if(S1[11].equals("Y")){
						MakeRefButton(al,pn1,i,pos_X,pos_Y,pos_W,pos_H);
					}
				}
			i++;
	    }

	    tb = null;

	    gTanpyou_itemcnt = i;


	}
	
	//パネルにテキストフィールを作成する処理
	//データベースからテキストフィールドを作成する場合
	public void  MakeTanpyouByDb(ActionListener al,JPanel pn1,CadGamenZokusei CZ,
									int pPos_y,
									CDbTable tb,
									int Houkou,
									int pCombo) {

		System.out.println("MakeTanpyouByDb:");
		
		String keyname = GetKeyNameTanpyou();

		int cb_W = 0;
		int pos_X = 10;
		int pos_Y = 0;
		int pos_W = 0;
		int pos_H = 40;
		
		String wProtect = "";

		if(tb.ColNum == 0) { return; }

		pos_Y = pPos_y + 10;

		Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, gTextFontSize);

		//クラス配列はテーブル定義の項目数で宣言
		tx_ = new JTextField[tb.ColNum];
		cb_ = new JComboBox[tb.ColNum];
		ref_ = new JButton[tb.ColNum];

		rb_ = new JRadioButton[6];

		dcb_yy = new JComboBox[tb.ColNum];
		dcb_mm = new JComboBox[tb.ColNum];
		dcb_dd = new JComboBox[tb.ColNum];

		gTanpyou_ColName = new String[tb.ColNum];
		gTanpyou_ColAtt = new String[tb.ColNum];
		gTanpyou_ColSize = new int[tb.ColNum];
		gTanpyou_ColEdit = new String[tb.ColNum];
		gTanpyou_ColHissu = new String[tb.ColNum];
		gTanpyou_ColCOMBOBOX = new String[tb.ColNum];
		gTanpyou_ColCOMBOTYPE = new String[tb.ColNum];
		gTanpyou_ColREFBUTTON = new String[tb.ColNum];
		gTanpyou_ColREFTYPE = new String[tb.ColNum];
		gTanpyou_ColPROTECT = new String[tb.ColNum];
		gTanpyou_ColCOMBOEDIT = new String[tb.ColNum];
		gTanpyou_ColCOMBOSIZE = new String[tb.ColNum];
		gTanpyou_ColCLEAR = new String[tb.ColNum];
		gTanpyou_ColFindJyouken = new String[tb.ColNum];

		gTanpyou_PosW = new int[tb.ColNum];
		gTanpyou_PosX = new int[tb.ColNum];

	    for(int i=0;i<tb.ColNum;i++){

			//タイトルボーダーを作成する
			Border bd_ = UComm.uTitleBorder(tb.ColName[i]);

			if(tb.ColSize[i].equals("")){
				gTanpyou_ColSize[i] = 0;
			}else{
				gTanpyou_ColSize[i] = Integer.parseInt(tb.ColSize[i]);
			}

			//横幅は、項目サイズに応じて決める
			pos_W = 100;

			if(gTanpyou_ColSize[i] > 99){
				pos_W = 150;
			}
			if(gTanpyou_ColSize[i] > 199){
				pos_W = 180;
			}

	    	//テキストフィールドの位置XYを配置する
	    	if(i > 0) {

				//テキストフィールド１つ分の幅を足して、
				//横軸最大値に到達しているかどうかを判定する

				double PosX_End = pos_X + pos_W + 10;

				//画面の横幅を見て、画面幅より小さいかどうかをチェック
				if(CZ.sc_w==0) {
					if(PosX_End > scW) {
						pos_X = 10;
						pos_Y = pos_Y + 50;
					}
				}else{
					if(PosX_End > CZ.sc_w) {
						pos_X = 10;
						pos_Y = pos_Y + 50;
					}
				}

	    	}
	    	
			if(gTanpyou_posY_max < pos_Y){
				gTanpyou_posY_max = pos_Y;
			}
	    	
	    	//テキストフィールドを生成する
			tx_[i] = new JTextField("",pos_W);
			tx_[i].setBorder(bd_);
			tx_[i].setFont(font1);


			wProtect = "";
			if(gMode.equals("delete")){
				//データ抹消モード
				tx_[i].setEditable(false); //入力抑止
				wProtect = "Y";
			}else if(gMode.equals("update")){
				//上書きモード
				if(tb.ColName[i].equals(keyname)){
					//キーは入力抑止
					tx_[i].setEditable(false); //入力抑止
					wProtect = "Y";
				}
			}

			//画面にオブジェクトを張り付け
			pn1.add(tx_[i]);
			tx_[i].setBounds(pos_X, pos_Y, pos_W, pos_H);

			gTanpyou_ColName[i] = tb.ColName[i];
			gTanpyou_ColAtt[i] = tb.ColAtt[i];
			gTanpyou_ColEdit[i] = "";
			gTanpyou_ColHissu[i] = "";
			gTanpyou_ColCOMBOBOX[i] = "";
			gTanpyou_ColCOMBOTYPE[i] = "";
			gTanpyou_ColREFBUTTON[i] = "";
			gTanpyou_ColREFTYPE[i] = "";
			gTanpyou_ColPROTECT[i] = wProtect;
			gTanpyou_ColCOMBOEDIT[i] = "";
			gTanpyou_ColCLEAR[i] = "";
			gTanpyou_ColFindJyouken[i] = "";
			
			if((!gJyouken_ColName.equals("")) && tb.ColName[i].equals(gJyouken_ColName)){
				gJyouken_type = 2;
			}

			gTanpyou_ColCOMBOSIZE[i] = "0";

			gTanpyou_PosW[i] = pos_W;
			gTanpyou_PosX[i] = pos_X;

			if(pCombo == 1){
				gTanpyou_ColCOMBOBOX[i] = "Y";
				//コンボボックスを生成
				if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp")){
					MakeDateComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H);
				}else{
					cb_W = pos_W;
					if(cb_W < 80){
						cb_W = 80;
					}
					int pcb_W = cb_W;
					MakeComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H,pcb_W);
				}
			}

			//横方向分割なら
			if(Houkou == 0){
				pos_X = pos_X + pos_W + 10;
			}else{
				pos_Y = pos_Y + 50;
				
				//次の項目が画面の高さを超える場合はここで打ち切る
				int next_pos_Y = pos_Y + 50 + 90;
				
				if(next_pos_Y > scH) {
					gTanpyou_itemcnt = i + 1;
					return;					
				}

			}
	    }
	    gTanpyou_itemcnt = tb.ColNum;
	}


	//パネルにテキストフィールを作成する処理
	public void  MakeTanpyou_dispset(ActionListener al,JPanel pn1) {

		CLog.WriteLog("MakeTanpyou_dispset:");

		String[] S1 = null;

		int pos_X = 0;
		int pos_Y = 0;
		int pos_W = 0;
		int pos_H = 0;

		int i;

		int StartY;
		int Y1;
		int Y2;

		StartY = 20;

		Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

		int cnt = 10;

		//クラス配列は固定の項目数で宣言
		tx_ = new JTextField[cnt];
		cb_ = new JComboBox[cnt];
		ref_ = new JButton[cnt];

		dcb_yy = new JComboBox[cnt];
		dcb_mm = new JComboBox[cnt];
		dcb_dd = new JComboBox[cnt];

		gTanpyou_ColName = new String[cnt];
		gTanpyou_ColAtt = new String[cnt];
		gTanpyou_ColEdit = new String[cnt];
		gTanpyou_ColHissu = new String[cnt];
		gTanpyou_ColCOMBOBOX = new String[cnt];
		gTanpyou_ColCOMBOTYPE = new String[cnt];
		gTanpyou_ColREFBUTTON = new String[cnt];
		gTanpyou_ColREFTYPE = new String[cnt];
		gTanpyou_ColPROTECT = new String[cnt];
		gTanpyou_ColCOMBOEDIT = new String[cnt];
		gTanpyou_ColCOMBOSIZE = new String[cnt];

	    for(i=0; i<cnt; i++){
	    	S1 = new String[13];
	    	if(i < 5){
	    		S1[0] = "ソート" + UComm.EditNumeric(i+1);
	    		S1[1] = "20"; //項目X
	    		Y1  = i * 55 + StartY;
	    		S1[2] = UComm.EditNumeric(Y1); //項目Y

	    		S1[9] = "*"; //COMBOTYPE
	    	}else{
	    		S1[0] = "ソート順";
	    		S1[1] = "220"; //項目X
	    		Y2 = i - 5;
	    		Y2  = Y2 * 55 + StartY;
	    		S1[2] = UComm.EditNumeric(Y2); //項目Y

	    		S1[9] = "SORTORDER"; //COMBOTYPE

	    	}
			S1[3] = "80"; //項目W
			S1[4] = "50"; //項目H
			S1[5] = "java.lang.String";
			S1[6] = ""; //表示編集
			S1[7] = ""; //S1[7].equals("Y")は必須項目となる
			S1[8] = "Y"; //COMBOBOX
			S1[10] = ""; //COMBOSIZE
			S1[11] = ""; //REFBUTTON
			S1[12] = ""; //REFTYPE

			//タイトルボーダーを作成する
			Border bd_ = UComm.uTitleBorder(S1[0]);

			pos_X = Integer.parseInt(S1[1]);
			pos_Y = Integer.parseInt(S1[2]);

			if(gTanpyou_posY_max < pos_Y){
				gTanpyou_posY_max = pos_Y;
			}

			pos_W = Integer.parseInt(S1[3]);
			pos_H = Integer.parseInt(S1[4]);

			//テキストフィールドを生成する
			tx_[i] = new JTextField("",pos_W);
			tx_[i].setBorder(bd_);

			pn1.add(tx_[i]);
			tx_[i].setBounds(pos_X, pos_Y, pos_W, pos_H);

			gTanpyou_ColName[i] = S1[0];
			gTanpyou_ColAtt[i] = S1[5];
			gTanpyou_ColEdit[i] = S1[6];
			gTanpyou_ColHissu[i] = S1[7];
			gTanpyou_ColCOMBOBOX[i] = S1[8];
			gTanpyou_ColCOMBOTYPE[i] = S1[9];
			gTanpyou_ColREFBUTTON[i] = S1[11];
			gTanpyou_ColREFTYPE[i] = S1[12];

			gTanpyou_ColPROTECT[i] = "";
			gTanpyou_ColCOMBOEDIT[i] = "";

			if(S1[8].equals("Y")){
				if(gTanpyou_ColAtt[i].equals("java.sql.Timestamp")){
					MakeDateComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H);
				}else{
					MakeComboBox(al,pn1,i,pos_X,pos_Y,pos_W,pos_H,100);

					if(gTanpyou_ColName[i].equals("ソート順")){
						tx_[i].setText("昇順");
					}

				}
			}
	    }
	    gTanpyou_itemcnt = i;
	}
}
