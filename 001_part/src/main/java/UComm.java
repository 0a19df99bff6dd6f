/*
 * Static helpers for a Swing desktop application: string trimming and splitting, number and date
 * formatting, rounding, message dialogs and date pickers, file and directory utilities, and 3D
 * point rotation. Two instance methods, MakeDirList and Proc_CopyDir, copy a directory tree using
 * the sysBackupLog table named by the TableName field as a work list. MakeDirList empties that
 * table and MakeDirList_sub records files and subdirectories in it. Directory rows are expanded
 * until none remain, and Proc_CopyDir then creates the recorded directories and copies the
 * recorded files in ID order. Proc_ODBCSETUP writes data source entries from a setup INI file into
 * an unixODBC-style INI file.
 */
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Every method except getDateTimeJP, ReferDialog, MakeDirList, MakeDirList_sub and Proc_CopyDir is
 * static, so only those five need an instance.
 */
public class UComm {
	
    /**
     * Its sysBackupLog name is read by MakeDirList, MakeDirList_sub and Proc_CopyDir to build
     * every SQL statement on the backup work table.
     */
    CTableName TableName = new CTableName();
	//---------------------------------------------------------------------------
    public static String StringAdd(String s1, String s2, String s3) {
    	// Concatenates the three arguments in order; StringBuilder appends a null argument as the
    	// text "null".
    	StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        String str = new String(sb);
        return str;
    }
    //-----------------------------------------------------------------------------
    public static String GetDir(String fname){
    	// Forward-slash paths with no backslash return everything before the last slash, so
    	// "a/b/c.txt" gives "a/b"; a slash only at position 0 falls through to the backslash
    	// logic.
    	if(fname.indexOf("\\")<0 && fname.lastIndexOf('/')>0) return fname.substring(0, fname.lastIndexOf('/'));
    	String[] token = new String[256];
        int i;
        int cnt=0;
        int j;
        String wk=fname;

    	// Each backslash-separated segment before the last one is collected into token; a path
    	// with no backslash, or one starting with a backslash, returns "".
    	i=wk.indexOf("\\");
    	if(i>0){
	        while(i>0){
	        	String s1=wk.substring(0, i);
	        	token[cnt]=s1;
	        	cnt++;
	        	wk=wk.substring(i+1);
	    	    i=wk.indexOf("\\");
	        }
        }else{
        	return "";
        }
        StringBuffer sb=new StringBuffer();
        // Stopping the separator at index cnt-2 leaves no trailing backslash: "C:\a\b.txt" yields
        // tokens "C:" and "a", and the result is "C:\a" with the file name dropped.
        j=cnt-2;
        for(i=0;i<cnt;i++){
        	sb.append(token[i]);
    		if(i<=j){
    			sb.append("\\");
    		}
        }
        return sb.toString();
    }
    //-----------------------------------------------------------------------------
    public static String GetFileName(String fname){
    	// Works like GetDir but keeps the other side: "a/b/c.txt" gives "c.txt" when there is no
    	// backslash.
    	if(fname.indexOf("\\")<0 && fname.lastIndexOf('/')>0) return fname.substring(fname.lastIndexOf('/')+1);
    	String[] token = new String[256];
        int i;
        int cnt=0;
        String wk=fname;

    	// After the loop wk holds the text after the last backslash, so "C:\a\b.txt" returns
    	// "b.txt"; no backslash or a leading backslash returns "".
    	i=wk.indexOf("\\");
    	if(i>0){
	        while(i>0){
	        	String s1=wk.substring(0, i);
	        	token[cnt]=s1;
	        	cnt++;
	        	wk=wk.substring(i+1);
	    	    i=wk.indexOf("\\");
	        }
	        return wk;
        }else{
        	return "";
        }
    }
    //-----------------------------------------------------------------------------
    public static String DelHaif(String s1){
        int p1;
        String d1;
        String d2;

        // Only the last hyphen is removed: "12-34-56" becomes "12-3456"; text without a hyphen is
        // returned as is.
        p1 = s1.lastIndexOf("-");
        if (p1==-1){
            return s1;
        }
        d1=s1.substring(0, p1);
        d2=s1.substring(p1+1);
        return new StringBuffer(String.valueOf(d1)).append(d2).toString();
    }
    //-----------------------------------------------------------------------------
    public static String FormatNumeric1(String s1){
        int p1;
        String s2;

        // Only a trailing ".0" is dropped, so "12.0" becomes "12" while "12.50" and "12.05" come
        // back unchanged.
        p1 = s1.lastIndexOf(".");
        if (p1==-1){
            return s1;
        }
        s2=s1.substring(p1);
        if(s2.equals(".0")){
            return s1.substring(0, p1);
        }else{
        	return s1;
        }
    }
    //-----------------------------------------------------------------------------
    public static String DelCanma(String s1){
        int p1;
        String s2;
        String s3;

        // Every comma is removed, not just the last one: "1,234,567" becomes "1234567".
        p1 = s1.lastIndexOf(",");
        if (p1==-1){
            return s1;
        }
        s2=s1.substring(p1+1);
        s3=s1.replace(",", "");
        return s3;
    }
    //-----------------------------------------------------------------------------
    public static String GetYMD(String s1){
        int p1;

        // Keeps the part before the last space, so text shaped like "yyyy-MM-dd HH:mm:ss" yields
        // its date part; text without a space is returned whole.
        p1 = s1.lastIndexOf(" ");
        if (p1==-1){
            return s1;
        }
        return s1.substring(0, p1);
    }
    //-----------------------------------------------------------------------------
    public static String GetMD(String s1){
        int p1;
        int p2;
        String wk;
        int mm_i;
        int dd_i;

        // Text without a space is returned unchanged, and a date part without a hyphen is returned
        // without its time part.
        p1 = s1.lastIndexOf(" ");
        if (p1==-1){
            return s1;
        }
        wk=s1.substring(0, p1);
        p2 = s1.lastIndexOf("-");
        if (p2==-1){
            return wk;
        }
        // The date part is split on hyphens and month and day are parsed as ints to drop leading
        // zeros: "03" and "07" give "3/7"; the year is discarded.
        String[] dx = wk.split("-",5);
        mm_i = Integer.parseInt(dx[1]);
        dd_i = Integer.parseInt(dx[2]);
        return new StringBuffer(String.valueOf(mm_i)).append("/").append(dd_i).toString();
    }
    //-----------------------------------------------------------------------------
    public static String GetYYMMDD(String s1){
    	String yy;
    	String mm;
    	String dd;
        String d1;
        String[] dx;

        // Empty input returns ""; otherwise the input needs at least two hyphens or dx[2] is out
        // of range.
        if (s1.equals("")){
            return "";
        }
         // Each hyphen-separated part passes through EditNumeric, so "yyyy-03-07" style text
         // becomes "yyyy/3/7"; parts that are not plain integers are copied unchanged.
         dx = s1.split("-",5);
         yy= EditNumeric(dx[0]);
         mm= EditNumeric(dx[1]);
         dd= EditNumeric(dx[2]);
         d1= new StringBuffer(String.valueOf(yy)).append("/").append(mm).append("/").append(dd).toString();
         return d1;
    }
    //-----------------------------------------------------------------------------
    public static String[] GetYYMMDD2(String s1){
        String[] dx;

        // Empty input yields a one-element array holding "" rather than an empty array, so callers
        // can always read index 0.
        if (s1.equals("")){
        	dx=new String[1];
        	dx[0]="";
            return dx;
        }
         // A limit of 5 keeps any text after a fourth hyphen inside the fifth element instead of
         // splitting further.
         dx = s1.split("-",5);
         return dx;
    }
    //-----------------------------------------------------------------------------
    public static String[] GetToken(String s1,String sp){
        String[] dx;

        // Both empty input and input lacking sp return a single "" element, so the two cases look
        // the same to a caller.
        if (s1.equals("")){
        	dx=new String[1];
        	dx[0]="";
            return dx;
        }
        int p1 = s1.lastIndexOf(sp);
        if (p1==-1){
        	dx=new String[1];
        	dx[0]="";
            return dx;
        }
        // split discards trailing empty strings, so "a,b,," with "," gives two elements.
        dx = s1.split(sp);
        return dx;
   }
    //-----------------------------------------------------------------------------
    public static String[] GetToken2(String s1,String sp){
        String[] dx;

        // Unlike GetToken, empty input returns null and input without sp returns the whole input
        // as its only element, so "abc" with "," gives {"abc"}.
        if (s1.equals("")){
            return null;
        }
        int p1 = s1.lastIndexOf(sp);
        if (p1==-1){
            if(!s1.equals("")){
                dx=new String[1];
            	dx[0]=s1;
            	return dx;
            }else{
            	return null;
            }
        }
        dx = s1.split(sp);
        return dx;
	}
    //-----------------------------------------------------------------------------
    public static String repeateString(String s, int len){
         // A len of zero or below yields ""; "ab" with 3 gives "ababab".
         StringBuffer sb=new StringBuffer();
         for(;len>0;len--){
                sb.append(s);
         }
         return sb.toString();
    }
    //-----------------------------------------------------------------------------
    public static boolean isNumeric(String sIn) {
        // Accepts only the canonical form of an int. The trimmed text is parsed, reformatted and
        // compared, so "007" and "+5" fail while " -5 " passes. Overflow, null and non-digit input
        // throw and give false.
        try {
                String str=sIn.trim();
                int i = Integer.parseInt(str);

                //チェック２
                DecimalFormat exFormat1 = new DecimalFormat("0");
                String s1=exFormat1 .format(i);
                if(str.equals(s1)) {
                        return true;
                	}else{
                        return false;
                	}
        }catch (Exception ex) {
        	return false;
        }
    }
    //-----------------------------------------------------------------------------
	public static String getToday(){
        // Same as getToday(0): today's date with unpadded month and day, such as "yyyy/3/7".
        return getToday(0);
	}
    //-----------------------------------------------------------------------------
	public static int getToday_yy(){
        // The year, month and day getters each split today's "/"-separated text and parse one
        // element.
        String wtoday=getToday(0);
        String[] token=wtoday.split("/");
        int i=Integer.parseInt(token[0]);
        return i;
	}
    //-----------------------------------------------------------------------------
	public static int getToday_mm(){
        String wtoday=getToday(0);
        String[] token=wtoday.split("/");
        int i=Integer.parseInt(token[1]);
        return i;
	}
    //-----------------------------------------------------------------------------
	public static int getToday_dd(){
        String wtoday=getToday(0);
        String[] token=wtoday.split("/");
        int i=Integer.parseInt(token[2]);
        return i;
	}
    //-----------------------------------------------------------------------------
	public static String getToday(int offset){
		// The offset is added in days and Calendar rolls month and year over as needed; MONTH is
		// zero-based, hence the +1, and no zero padding is applied.
		Calendar now = Calendar.getInstance();
		now.add(Calendar.DATE, offset);
		return new StringBuffer(String.valueOf(now.get(Calendar.YEAR))).append("/").append(now.get(Calendar.MONTH)+1).append("/").append(now.get(Calendar.DATE)).toString();
	}
    //-----------------------------------------------------------------------------
	public static boolean isYMD(String dateStr){
		// The default date format is lenient, so out-of-range text such as month 13 still parses
		// to a rolled-over date; the field check below catches that.
		SimpleDateFormat df = (SimpleDateFormat)DateFormat.getDateInstance();
		df.applyPattern("yyyy/MM/dd");
		ParsePosition pos = new ParsePosition(0);
		String Checked;
		try{
		    // parse with a ParsePosition returns null instead of throwing on unparseable text,
		    // which leads to false.
		    Date ymd=df.parse(dateStr, pos);
		    if (ymd != null){
		        Checked= df.format(ymd);
				// Each input field is compared numerically with the reformatted date, so "3"
				// matches "03" but a rolled-over day or month does not. A non-numeric trailing
				// part makes parseInt throw, which is caught and gives false.
				StringTokenizer st1=new StringTokenizer(dateStr,"/");
				StringTokenizer st2=new StringTokenizer(Checked,"/");
				while(st1.hasMoreTokens()){
					String s1=st1.nextToken();
					String s2=st2.nextToken();
					if(Integer.parseInt(s1)!=Integer.parseInt(s2)){
						return false;
					}
				}
		    	return true;
		    }
		}catch(Exception e){
    	}
		return false;
	}
    //-----------------------------------------------------------------------------
	public static String convYMD(Date dt){
    	// Null yields ""; otherwise the date is formatted with zero-padded month and day as
    	// "yyyy/MM/dd".
    	if (dt == null) return "";
		SimpleDateFormat df = (SimpleDateFormat)DateFormat.getDateInstance();
		df.applyPattern("yyyy/MM/dd");
		String ymd=df.format(dt);
		if (ymd != null){
			return ymd;
		}
		return "";
	}
    //-----------------------------------------------------------------------------
	public static String Byte2Char(String s){
    // Treats each char of s as one byte in ISO-8859-1, then decodes those bytes with the platform
    // default charset; null returns "".
    if(s == null) return "";
    try{
      return new String(s.getBytes("8859_1"));
    } catch(java.io.UnsupportedEncodingException ex){
      return s;
    }
	}
    //-----------------------------------------------------------------------------
	public static String Char2Byte(String s){
    // Encodes s to Shift_JIS bytes and stores each byte as one ISO-8859-1 char, so the string
    // length equals the byte count. Null returns "", and a missing encoding returns the input
    // unchanged.
    if(s == null) return "";
    try{
      return new String(s.getBytes("SJIS"),"8859_1");
    } catch(java.io.UnsupportedEncodingException ex){
      return s;
    }
	}
    //-----------------------------------------------------------------------------
	public static String EditNumeric(String s){
        // Strings passing isNumeric are reformatted without grouping; anything else, including
        // "007", is returned unchanged.
        if (isNumeric(s)){
            DecimalFormat exFormat1 = new DecimalFormat("0");
            return exFormat1.format(Integer.parseInt(s));
        }else{
        	return s;
       	}
	}
    //-----------------------------------------------------------------------------
	public static String EditNumeric(int i1){
        // Formats without grouping or decimals: 1234567 becomes "1234567".
        DecimalFormat exFormat1 = new DecimalFormat("0");
        return exFormat1.format(i1);
	}
    //-----------------------------------------------------------------------------
	public static String EditNumeric0(int d1){
		// Formats with the default locale's number format and then removes commas, so grouping
		// disappears where the separator is a comma.
		NumberFormat exObject1=NumberFormat.getNumberInstance();
		String wk=exObject1.format(d1);
       	String ans= wk.replaceAll(",","");
       	return ans;
   	}
    //-----------------------------------------------------------------------------
	public static String EditNumeric0(double d1){
		// The default number format keeps at most three fraction digits, so 1234.5678 becomes
		// "1,234.568" and then "1234.568".
		NumberFormat exObject1=NumberFormat.getNumberInstance();
		String wk=exObject1.format(d1);
       	String ans= wk.replaceAll(",","");
       	return ans;
   	}
    //-----------------------------------------------------------------------------
	public static String EditNumeric(double d1){
		// Keeps the locale's grouping: 1234.5678 becomes "1,234.568" in a locale that groups with
		// commas.
		NumberFormat exObject1=NumberFormat.getNumberInstance();
		String ans=exObject1.format(d1);
        return ans;
	}
    //-----------------------------------------------------------------------------
    public static String GetKingaku(String nq,String tk,int rx){
    	int nq_i;
    	double tk_d;
    	double kg_d;
    	int kg_i;
    	String wk2;

    	// Either input empty returns ""; otherwise nq must be an int and tk a decimal, or parsing
    	// throws. The amount is nq times tk, and rx picks truncate, round half up or round up.
    	if(nq.equals("")){
    		return "";
    	}
    	if(tk.equals("")){
    		return "";
    	}
    	nq_i=Integer.parseInt(nq);
    	tk_d=Double.parseDouble(tk);
    	kg_d=nq_i * tk_d;
    	if(rx==0){			//切捨て
    		// BigDecimal.valueOf goes through the double's string form, and toPlainString avoids
    		// exponent notation before the fraction is cut off: 3 × 1.25 = 3.75 gives "3".
    		String wk=BigDecimal.valueOf(kg_d).toPlainString();
            int p1 = wk.indexOf('.');
            if(p1==-1){
                return wk;
            }
            wk2=wk.substring(0,p1);
    	}else if(rx==1){	//四捨五入
    		// Adding 0.5 and casting to int truncates toward zero, so 3.75 becomes 4.25 and then
    		// 4, while 3.25 becomes 3.
    		kg_d=kg_d+0.5;
    		kg_i=(int)kg_d;
            DecimalFormat exFormat1 = new DecimalFormat(" 0");
            wk2= exFormat1.format(kg_i);
    	}else if(rx==2){	//切り上げ
    		// Any nonzero fraction raises the integer part by one, so 3.25 gives 4. A whole amount
    		// is returned in the double's own text, such as "12.0".
    		String wk=Double.toString(kg_d);
            int p1 = wk.indexOf('.');
            if(p1==-1){
                return wk;
            }
            wk2=wk.substring(p1+1);
            if(wk2.equals("0")){
            	return wk;
            }
            String wk3=wk.substring(0, p1);
            kg_i=Integer.parseInt(wk3);
            kg_i=kg_i+1;
            DecimalFormat exFormat1 = new DecimalFormat(" 0");
            wk2= exFormat1.format(kg_i);
    	}else{
    		// Any rx other than 0, 1 or 2 yields "".
    		return "";
    	}
    	return wk2;
    }
    //-----------------------------------------------------------------------------
    @SuppressWarnings("deprecation")
	public static void DispAllFont() {
        // Prints every installed font family name to standard output, each followed by ": " and a
        // newline.
        String[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        for (int i = 0; i < fonts.length; i++) {
            System.out.print(fonts[i]);
            System.out.print(": ");
            System.out.print("\n");
        }
    }
    //-----------------------------------------------------------------------------
    String getDateTimeJP(Date date) {
        // Formats date and time in MEDIUM style for the locale built from "jp" and "JP".
        DateFormat dateFormatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.MEDIUM, new Locale("jp", "JP"));
        return dateFormatter.format(date);
    }
    //-----------------------------------------------------------------------------
    public static String uGetDateString(){
        try{
            // The pattern yyyy_MMdd_HHmm yields only digits and underscores, so the result can be
            // embedded in a file name; a failure prints the stack trace and returns "".
            DateFormat formatter = new SimpleDateFormat("yyyy_MMdd_HHmm");
            String formatedDateStr = formatter.format(new Date());
            return formatedDateStr;
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("失敗しました(T_T)");
            return "";
        }
    }
    //-----------------------------------------------------------------------------
    public static String uGetDateString2(){
        try{
            // Full timestamp with seconds; failures are handled the same way as in uGetDateString.
            DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String formatedDateStr = formatter.format(new Date());
            return formatedDateStr;
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("失敗しました(T_T)");
            return "";
        }
    }
    //-----------------------------------------------------------------------------
    public static String uGetDateString3(){
        try{
            DateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            String formatedDateStr = formatter.format(new Date());
            return formatedDateStr;
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("失敗しました(T_T)");
            return "";
        }
    }
    //-----------------------------------------------------------------------------
    public static String uGetTimeString(){
        try{
            DateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            String formatedDateStr = formatter.format(new Date());
            return formatedDateStr;
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("失敗しました(T_T)");
            return "";
        }
    }
    //-----------------------------------------------------------------------------
    public static String uGetTimeString2(){
        try{
            // Time of day as six digits with no separators.
            DateFormat formatter = new SimpleDateFormat("HHmmss");
            String formatedDateStr = formatter.format(new Date());
            return formatedDateStr;
        }catch(Exception e){
            e.printStackTrace();
            System.out.println("失敗しました(T_T)");
            return "";
        }
    }
    //-----------------------------------------------------------------------------
	public static JPanel YMDComboBox(String Title,JComboBox cb_yy,JComboBox cb_mm,JComboBox cb_dd,
			int yy_default,int mm_default,int dd_default){

		// The combo boxes are filled by appending, so they should be empty on entry: selections
		// are set by index and assume the items start at index 0.
		Font font2 = new Font("ＭＳ 明朝", Font.PLAIN, 12);

        JPanel p1 =new JPanel();
        p1.setLayout(new FlowLayout());

		JLabel lb1 = new JLabel(Title, SwingConstants.CENTER);
		lb1.setFont(font2);
				p1.add(lb1);

		Border tb_yy=new TitledBorder("年");
		cb_yy.setBorder(tb_yy);
        // The year list spans twelve years, from ten before the current year to one after.
        // yy_default selects its entry only when it falls in that span; otherwise the first item
        // added stays selected.
        int i=getToday_yy()-10;
        for (int j=1;j<13;j++){
            cb_yy.addItem(String.valueOf(i));
            if (i==yy_default){
                cb_yy.setSelectedIndex(j-1);
            }
            i++;
        }
        p1.add(cb_yy);

		Border tb_mm=new TitledBorder("月");
		cb_mm.setBorder(tb_mm);
        for (i=1;i<13;i++){
            cb_mm.addItem(String.valueOf(i));
        }
        // mm_default must be 1 to 12, since setSelectedIndex rejects an index outside the list.
        cb_mm.setSelectedIndex(mm_default-1);
        p1.add(cb_mm);

		Border tb_dd=new TitledBorder("日");
		cb_dd.setBorder(tb_dd);
        for (i=1;i<32;i++){
            cb_dd.addItem(String.valueOf(i));
        }
        // dd_default must be 1 to 31; the day list always has 31 entries whatever the month.
        cb_dd.setSelectedIndex(dd_default-1);
        p1.add(cb_dd);

        return p1;
        }
    //-----------------------------------------------------------------------------
	public static BigDecimal uRound(String kg,int rx,int keta){
		// kg must be a decimal string that BigDecimal accepts; keta is the number of decimal
		// places kept and may be negative to round to tens or hundreds.
		BigDecimal from =new BigDecimal(kg);
		BigDecimal to =new BigDecimal("0");
		// 0 rounds toward zero, 1 rounds halves away from zero and 2 rounds away from zero.
		// "12.345" with keta 2 gives 12.34, 12.35 and 12.35; any other rx leaves to at 0.
		switch(rx){
		case 0:			//切捨て
			to=from.setScale(keta,BigDecimal.ROUND_DOWN);
			break;
		case 1:			//四捨五入
			to=from.setScale(keta,BigDecimal.ROUND_HALF_UP);
			break;
		case 2:			//切り上げ
			to=from.setScale(keta,BigDecimal.ROUND_UP);
			break;
		default:
			break;
		}
		// Trailing zeros are then stripped, so rounding "2.499" half up to 2 places gives 2.50,
		// returned as 2.5.
		BigDecimal Ans=uBigDecimalTrim(to);
		return Ans;
	}
	//-----------------------------------------------------------------------------
	public static BigDecimal uBigDecimalTrim(BigDecimal n){
		 if(n.signum()==0) return BigDecimal.ZERO;	//０は桁を落としても例外にならず止まらない
		 // setScale without a rounding mode throws ArithmeticException once a nonzero digit would
		 // be lost, so the loop stops on the last exact scale. The scale can also go below zero,
		 // turning 1200 into 1.2E+3.
		 try{
		        for(;;){
		        	//小数部が０になる場合、
		            n=n.setScale(n.scale()-1);
		        }
		  }catch(ArithmeticException e){
		    return n;
		  }
	}
	//-----------------------------------------------------------------------------
    public static void uDispMsg(String Msg,Container pane){
        // Blocks until the user closes the dialog, which is centred on pane.
        JOptionPane.showMessageDialog(pane,
                Msg,
                "メッセージ",
                JOptionPane.PLAIN_MESSAGE);
    }
	//-----------------------------------------------------------------------------
    public static void uErrMsg(String Msg,Container pane){
        // Behaves like uDispMsg but carries an error title; the plain-message type shows no icon.
        JOptionPane.showMessageDialog(pane,
                Msg,
                "エラーメッセージ",
                JOptionPane.PLAIN_MESSAGE);
    }
	//-----------------------------------------------------------------------------
    public static int uConfarmMsg(String Msg,Container pane){
        // Returns JOptionPane.YES_OPTION (0) or NO_OPTION (1), or CLOSED_OPTION (-1) if the dialog
        // is closed without a choice.
        int ret = JOptionPane.showConfirmDialog(pane,
                Msg,
                "確認用ダイアログ",
                JOptionPane.YES_NO_OPTION);
        return ret;
    }
    //-----------------------------------------------------------------------------
    public static int uConfarmMsgEx(String Msg,Container pane){
        // Adds a Cancel button to uConfarmMsg's choices, which returns CANCEL_OPTION (2).
        int ret = JOptionPane.showConfirmDialog(pane,
                Msg,
                "確認用ダイアログ",
                JOptionPane.YES_NO_CANCEL_OPTION );
        return ret;
    }
    //-----------------------------------------------------------------------------
	public static Border uTitleBorder(String title){
      	// A lowered etched line with the title at top left in a 12-point font.
      	Font font2 = new Font("ＭＳ 明朝", Font.PLAIN, 12);
		Border inborder=new EtchedBorder(EtchedBorder.LOWERED);
		Border bd;
        bd=  new TitledBorder(inborder,title,
                TitledBorder.LEFT,TitledBorder.TOP,font2);
		return bd;
	}
    //-----------------------------------------------------------------------------
    public static int uCheckDate(String s1){
    	// Empty text counts as valid (0); text without "/" or with "." gives -1. The digits
    	// themselves are not checked, so "a/b" returns 0.
    	if(s1.equals("")){
            return 0;
    	}
        int p1 = s1.lastIndexOf("/");
        if (p1==-1){
            return -1;
        }
        int p2 = s1.lastIndexOf(".");
        if (p2>-1){
            return -1;
        }
        return 0;
    }
    //-----------------------------------------------------------------------------
	public static String[] Vecto2String(Vector  iVector){
		// Each element must be a String[], and only its first entry is kept, so a Vector of table
		// rows yields a column of first values. Any other element type throws ClassCastException.
		int cnt=0;
		int i=iVector.size();
		String[] ans=new String[i];
      	Enumeration em=iVector.elements();
      	while(em.hasMoreElements()){
      		String[] S1=(String[])em.nextElement();
      		ans[cnt]=S1[0];
    		cnt++;
      	}
    	return ans;
	}
    //-----------------------------------------------------------------------------
	public static String[] Vecto2String2(Vector  iVector){
		// Each element must be a String; the result keeps the Vector's size and order.
		int cnt=0;
		int i=iVector.size();
		String[] ans=new String[i];
      	Enumeration em=iVector.elements();
      	while(em.hasMoreElements()){
      		String S1=(String)em.nextElement();
      		ans[cnt]=S1;
    		cnt++;
      	}
    	return ans;
	}
  //-----------------------------------------------------------------------------
	public static int GetLastDay(String yy,String mm){
		int ans=0;
		// Returns the number of days in the month, so mm "4" gives 30 and mm "2" gives 28 or 29 by
		// year.
		Calendar cal = Calendar.getInstance();
		int y=Integer.parseInt(yy);
		// Calendar months are zero-based, hence the -1.
		int m=Integer.parseInt(mm)-1;
		int d=Integer.parseInt("1");

		cal.set(y, m, d);	// 日付を指定する
		// getTime forces the fields to be recomputed before they are set again.
		cal.getTime();
		// A lenient Calendar reads day 0 of month m+1 as the last day of month m, and m+1 = 12
		// rolls into the next year, so December still gives 31.
		cal.set(y,m+1, 0);	// 翌月の0日＝当月の月末
		ans=cal.get(Calendar.DATE);
		return ans;
	}
  //-----------------------------------------------------------------------------
	public String ReferDialog(Container Pane,int mode,String f0,String ft){

		// f0 is both the starting location and the preselected file; it is returned unchanged if
		// the dialog is not approved.
		File fl1=new File(f0);
		JFileChooser jFileChooser1 = new JFileChooser(fl1);
		String s = null;

		// mode 1 allows only files and mode 2 only directories; any other value keeps the
		// chooser's default mode.
		if(mode==1){
			jFileChooser1.setFileSelectionMode(JFileChooser.FILES_ONLY);
			s = "ファイル選択";
		}
		if(mode==2){
			jFileChooser1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			s = "ファルダ選択";
		}
		String rc = f0;
		jFileChooser1.setSelectedFile(fl1);
		// With ".xls", a CFileFilterEx for that extension is added to the chooser's filter list.
		if (".xls".equals(ft)) {
			//         			Excel ファイルのフィルタを追加
			final CFileFilterEx[] filter = {
					new CFileFilterEx(".xls",
							"Excel ファイル" + "(*.xls)")
			};
			jFileChooser1.addChoosableFileFilter(filter[0]);
		}


		int rv = jFileChooser1.showDialog(Pane, "選択");
		// 0 is JFileChooser.APPROVE_OPTION; only then is the chosen path returned.
		if (rv == 0) {
			File f1 = jFileChooser1.getSelectedFile();
			String s1 = f1.getPath();
			String s2 = jFileChooser1.getTypeDescription(f1);
			rc = s1;
		}
		// The pane is repainted after the modal dialog closes.
		Pane.repaint();
		return rc;
	}
//	-----------------------------------------------------------------------------
	public double MakeDirList(String infile,String outfile){
		int dcnt=0;
		DecimalFormat exFormat1 = new DecimalFormat("0");
		// Empties the work table first, so each call starts from a fresh list.
		AccessSQL AccessSQL2 = new AccessSQL();
		String[] S3=new String[1];
		S3[0]=new StringBuffer("delete from ").append(TableName.sysBackupLog).append(" ").toString();
		AccessSQL2.Update(S3);
		// The first call records the start path and its direct entries; dcnt is how many of those
		// entries are directories still to expand.
		dcnt=MakeDirList_sub(infile,outfile);
		if(dcnt>0){
			int dcnt2=1;
			// The table serves as a queue. One DIRECTORY row is fetched, its entries are recorded,
			// and the row is marked CHECKDIR so it is not fetched again; the loop ends when no
			// DIRECTORY rows remain.
			while(dcnt2>0){
				String sql=new StringBuffer("select [ID],[入力ファイル名],[出力ファイル名] from ").append(TableName.sysBackupLog).append(" where [TYPE]='DIRECTORY' ").toString();
				String[] clist=AccessSQL2.Get1Row(TableName.sysBackupLog, sql);
				if(clist.length!=0){
					MakeDirList_sub(clist[1],clist[2]);
					String[] S4=new String[1];
					S4[0]=new StringBuffer("update ").append(TableName.sysBackupLog).append(" set [TYPE] = 'CHECKDIR' where [ID] = ").append(clist[0]).append(" ").toString();
					AccessSQL2.Update(S4);
					dcnt2=AccessSQL2.GetRowCnt(new StringBuffer().append(TableName.sysBackupLog).append(" where [TYPE]='DIRECTORY' ").toString());
				}
			}
		}
		// Returns the total of the size column across all rows; an empty result gives 0.
		String sql=new StringBuffer("select SUM(サイズ) from ").append(TableName.sysBackupLog).append(" ").toString();
		String[] clist=AccessSQL2.Get1Row(TableName.sysBackupLog, sql);
		if(clist.length==0){
			return 0;
		}else{
			return Double.parseDouble(clist[0]);
		}
	}
	//---------------------------------------------------------------
	public int MakeDirList_sub(String infile,String outfile){
		int cnt=0;
		int dcnt=0;
        DecimalFormat exFormat1 = new DecimalFormat("0");
        // Row values in column order NO, input name, output name, size, TYPE, ID; the ID value
        // stays "".
        String[] pValue = new String[6];
        pValue[0] ="";
        pValue[1] ="";
        pValue[2] ="";
        pValue[3] ="";
        pValue[4] ="";
        pValue[5] ="";
		AccessSQL AccessSQL2 = new AccessSQL();
		// A path that is not a regular file, including one that does not exist, takes the
		// directory branch, where a null listing is treated as empty.
		File from_file=new File(infile);
		File to_file=new File(outfile);
		if(from_file.isFile()){
			if(from_file.exists()){
				// A CHECKDIR row tells Proc_CopyDir to create outfile as a directory; for a single
				// file, outfile is the destination folder rather than the target name.
				if(!to_file.exists()){
			        // NO restarts at 0 on each call, so NO values repeat across the rows of one
			        // backup.
			        pValue[0]=exFormat1.format(cnt);
			        pValue[1]= infile;
			        pValue[2]= outfile;
			        pValue[3]= "0";
			        pValue[4]="CHECKDIR";
					String[] S4=new String[1];
					S4[0]=AccessSQL2.MakeInsertStm(TableName.sysBackupLog,
						    new StringBuffer("select [NO], [入力ファイル名], [出力ファイル名], [サイズ],[TYPE],[ID] from ").append(TableName.sysBackupLog).append(" ").toString(),
							pValue);
					AccessSQL2.Update(S4);
					cnt++;
				}
				// The FILE row's output is outfile followed by the source file's name, and its
				// size is the file length in bytes.
				String wOutFile=new StringBuffer(String.valueOf(outfile)).append(File.separator).append(from_file.getName()).toString();
		        pValue[0]=exFormat1.format(cnt);
		        pValue[1]= infile;
		        pValue[2]= wOutFile;
		        pValue[3]= exFormat1.format(from_file.length());
		        pValue[4]="FILE";
				String[] S4=new String[1];
				S4[0]=AccessSQL2.MakeInsertStm(TableName.sysBackupLog,
					    new StringBuffer("select [NO], [入力ファイル名], [出力ファイル名], [サイズ],[TYPE],[ID] from ").append(TableName.sysBackupLog).append(" ").toString(),
						pValue);
				AccessSQL2.Update(S4);
				cnt++;
			}
		}else{
			//from_file is directory
			if(!to_file.exists()){
		        // The destination directory is recorded as CHECKDIR only when it does not yet
		        // exist.
		        pValue[0]=exFormat1.format(cnt);
		        pValue[1]= infile;
		        pValue[2]= outfile;
		        pValue[3]= "0";
		        pValue[4]="CHECKDIR";
				String[] S4=new String[1];
				S4[0]=AccessSQL2.MakeInsertStm(new StringBuffer().append(TableName.sysBackupLog).toString(),
					    new StringBuffer("select [NO], [入力ファイル名], [出力ファイル名], [サイズ],[TYPE],[ID] from ").append(TableName.sysBackupLog).append(" ").toString(),
						pValue);
				AccessSQL2.Update(S4);
				cnt++;
			}
			// Every direct entry gets one row whose output path mirrors it under outfile.
			// Subdirectories become DIRECTORY rows, which MakeDirList expands later, and are
			// counted in dcnt.
			String[] flist=from_file.list();
			if(flist==null) flist=new String[0];
			for(int i=0;i<flist.length;i++){
				String infile2=new StringBuffer(String.valueOf(from_file.getPath())).append(File.separator).append(flist[i]).toString();
				File infile2_file=new File(infile2);
				String outfile2=new StringBuffer(String.valueOf(to_file.getPath())).append(File.separator).append(flist[i]).toString();
		        pValue[0]=exFormat1.format(cnt);
		        pValue[1]= infile2;
		        pValue[2]= outfile2;
		        pValue[3]= exFormat1.format(infile2_file.length());
				if(infile2_file.isFile()){
					pValue[4]="FILE";
				}
				if(!infile2_file.isFile()){
					pValue[4]="DIRECTORY";
					dcnt++;
				}
				String[] S4=new String[1];
				S4[0]=AccessSQL2.MakeInsertStm(TableName.sysBackupLog,
					    new StringBuffer("select [NO], [入力ファイル名], [出力ファイル名], [サイズ],[TYPE],[ID] from ").append(TableName.sysBackupLog).append(" ").toString(),
						pValue);
				AccessSQL2.Update(S4);
				cnt++;
			}
		}
		return dcnt;
	}
	//---------------------------------------------------------------
    public static String DelKagi(String s1){
        int p1;
        int p2;
        String s3="";
        String s4="";

        // When "[" appears anywhere, the first character is removed whatever it is, then
        // everything from the last "]" on is cut: "[abc]" gives "abc" and "[a]b" gives "a".
        p1 = s1.lastIndexOf("[");
        if (p1==-1){
            s3=s1;
        }else{
        	s3=s1.substring(1);
        }
        p2 = s3.lastIndexOf("]");
        if (p2==-1){
            s4=s3;
        }else{
        	s4=s3.substring(0,p2);
        }
        return s4;
    }
	//---------------------------------------------------------------
    public static String DelKagi2(String s1){
        int p1;
        int p2;
        int len;
        String s3="";
        String s4="";

        if(s1.equals("")){
        	return "";
        }
        // Only a "[" at position 0 and a "]" as the very last character are removed: "[abc]" gives
        // "abc" but "[a]b" gives "a]b".
        p1 = s1.indexOf("[");
        if (p1==0){
            s3=s1.substring(1);
        }else{
        	s3=s1;
        }
        len=s3.length();
        len--;
        p2 = s3.lastIndexOf("]");
        if (p2==len){
            s4=s3.substring(0,p2);
        }else{
        	s4=s3;
        }
        return s4;
    }
	//---------------------------------------------------------------
    public static String DelDK(String s1){
        int p1;
        int p2;
        int len;
        String s3="";
        String s4="";

        if(s1.equals("")){
        	return "";
        }
        // Strips one double quote at each end when present, so "abc" in quotes gives abc; empty
        // input returns "".
        p1 = s1.indexOf("\"");
        if (p1==0){
            s3=s1.substring(1);
        }else{
        	s3=s1;
        }
        len=s3.length();
        len--;
        p2 = s3.lastIndexOf("\"");
        if (p2==len){
            s4=s3.substring(0,p2);
        }else{
        	s4=s3;
        }
        return s4;
    }
	//---------------------------------------------------------------
    public static String Replace(String s1,char oldchar,char repchar){
    	// Replaces every occurrence of oldchar.
    	String ans=s1.replace(oldchar, repchar);
    	return ans;
    }
	//---------------------------------------------------------------
    public static String DelKakko(String s1){
        int p1;
        int p2;
        String s3="";
        String s4="";

        // Follows DelKagi's rule with parentheses: "(abc)" gives "abc".
        p1 = s1.lastIndexOf("(");
        if (p1==-1){
            s3=s1;
        }else{
        	s3=s1.substring(1);
        }
        p2 = s3.lastIndexOf(")");
        if (p2==-1){
            s4=s3;
        }else{
        	s4=s3.substring(0,p2);
        }
        return s4;
    }
   //----------------------------------------------------------------------
    public static String EditDatabyAtt(String iData,String Att){
        String Ans=iData;

        // Timestamp values containing a space keep only the date, reformatted by GetYYMMDD, so
        // "yyyy-03-07 00:00:00.0" becomes "yyyy/3/7".
        if(Att.equals("java.sql.Timestamp")){
        	String wk1=iData.trim();
            if (wk1.lastIndexOf(" ")!=-1){
                String v1=GetYMD(iData);
                Ans=GetYYMMDD(v1);
            }
        }
        // Empty or zero BigDecimal values become "0". Otherwise the integer part gets comma
        // grouping, and the fraction is kept as written unless it is all zeros.
        if(Att.equals("java.math.BigDecimal")){
        	if(iData.equals("")){
                Ans="0";
        	}else{
        		double dwk = Double.parseDouble(iData);
        		if(dwk==0){
                    Ans="0";
        		}else{
        			int i=iData.indexOf(".");
                    if (i>-1){				//include .
                        if (i==0){			//First is .
                            if(dwk==0){
                                Ans="0";
                            }else{
                                Ans=iData;
                            }
                        }else{
                            // "1234567.50" gives "1,234,567.50" and "1234.00" gives "1,234"; both
                            // parts must fit in an int.
                            String s1=iData.substring(0, i);
                            String s2=iData.substring(i+1);
                            int is2=Integer.parseInt(s2);
                            DecimalFormat exFormat1 = new DecimalFormat("###,###,###");
                            String d2=exFormat1 .format(Integer.parseInt(s1));
                            String d2b="";
                            if (is2==0){
                                Ans=d2;
                            }else{
                                d2b=s2;
                                String d3=new StringBuffer(String.valueOf(d2)).append(".").append(d2b).toString();
                                Ans=d3;
                            }
                        }
                    }else{
                        // Values without a point are grouped whole: "1234567" gives "1,234,567".
                        DecimalFormat exFormat1 = new DecimalFormat("###,###,###");
                        String d2=exFormat1 .format(Integer.parseInt(iData));
                        Ans=d2;
                    }
        		}
        	}
         }
        // Any other Att returns the input unchanged.
        return Ans;
    }
    //----------------------------------------------
    public static String EditListDate(String iData,String Att){
        String Ans=iData;
        // Expects at least three "/"-separated parts: "yyyy/3/7" gives "yyyy年3月7日".
        String[] token = iData.split("/");
        Ans=new StringBuffer(String.valueOf(token[0])).append("年").append(token[1]).append("月").append(token[2]).append("日").toString();
        return Ans;
    }
    //----------------------------------------------
    public static int ExistFile(String InFile){
        // Returns 1 only for an existing regular file; directories and missing paths give 0.
        File InFile_file = new File(InFile);
        if(InFile_file.isFile()){
            if(InFile_file.exists()){
            	return 1;
            }else{
                return 0;
            }
        }else{
            return 0;
        }
    }
    //----------------------------------------------
    public static void DeleteFile(String InFile){
        // Only regular files are deleted, directories are left alone, and a failed delete is not
        // reported.
        File InFile_file = new File(InFile);
        if(InFile_file.isFile()){
            if(InFile_file.exists()){
                InFile_file.delete();
            }
        }
    }
    //----------------------------------------------
	public static void CopyStringArry(String[] pFrom, String[] pTo){
		// pTo must be at least as long as pFrom; any extra entries are left as they were.
		for(int i=0;i<pFrom.length;i++){
			pTo[i]=pFrom[i];
		}
	}
    //----------------------------------------------
	public static int GetKeyColNum(String[] ColName, String  KeyColName){
		// Returns the index of the first exact match, or -1.
		for(int i=0;i<ColName.length;i++){
			if(ColName[i].equals(KeyColName)){
				return i;
			}
		}
		return -1;
	}
    //----------------------------------------------
	public static String EditColValue(String ColAtt, String  pValue){
		String xValue="";
		// String and timestamp values are wrapped in single quotes with each inner quote doubled,
		// so it's becomes 'it''s'; other types are inserted as raw text.
		if(ColAtt.equals("java.lang.String")  || ColAtt.equals("java.sql.Timestamp") ){
			xValue=new StringBuffer("'").append(pValue.replace("'", "''")).append("'").toString();
    	}else{
    		xValue=pValue;
    	}
		return xValue;
	}
    //----------------------------------------------
    public static String yyyymdToyyyymmdd(String dateStr){
		// Pads month and day, so "yyyy/3/7" becomes "yyyy/03/07". Unparseable text comes back
		// unchanged, and because parsing is lenient an out-of-range day rolls over to a real date.
		String Checked=dateStr;
		SimpleDateFormat df = (SimpleDateFormat)DateFormat.getDateInstance();
		df.applyPattern("yyyy/MM/dd");
		ParsePosition pos = new ParsePosition(0);
		try{
		    Date ymd=df.parse(dateStr, pos);
		    if (ymd != null){
		        Checked= df.format(ymd);
		    }
	    	return Checked;
		}catch(Exception e){
	    	return Checked;
    	}
    }
	//-----------------------------------------------------------------------------
	public int Proc_CopyDir(String infile,String outfile,Container pane){
		int rc=-1;
		double dsize=0;
		// The wait cursor is set first and reset before every return, including each error return.
		pane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		CJNI jni =new CJNI();
		// The free-space figure from CJNI is later compared with the listed byte total divided by
		// 1024.
		int fs=jni.GetDiskFreeSpace(outfile);
		File from_file=new File(infile);
		File to_file=new File(outfile);
		// A missing source shows an error and returns -1; an existing file or directory is listed
		// into the work table.
		if(from_file.isFile() || !from_file.exists()){
			if(from_file.exists()){
					dsize=MakeDirList(infile,outfile);
		}else{
                pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                uErrMsg("ファイルが存在しません。",pane);
                return rc;
			}
		}else{
			dsize=MakeDirList(infile,outfile);
		}
		dsize=dsize/1024;
		if(dsize > fs){
            pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            uErrMsg("ディスクに空き容量がありません。",pane);
            return rc;
		}
		// An existing destination is removed, with File.delete for a file or OSIf.rmdir for a
		// directory, and then recreated with mkdirs. If it still exists after removal, the copy
		// stops.
		if(to_file.exists()){
			if(to_file.isFile()){
				to_file.delete();
			}else{
				OSIf o =new OSIf();
				o.rmdir(outfile);
			}
			if (to_file.exists()){
				pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				uErrMsg("ディレクトリの再作成に失敗にしました。 "+outfile,pane);
				return rc;
			}
		}
		if(!to_file.mkdirs()){
			pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			uErrMsg("ディレクトリの作成に失敗にしました。 "+outfile,pane);
			return rc;
		}
		AccessSQL AccessSQL2 = new AccessSQL();

		String[] S5=new String[1];
		// Every row of the work table is stamped with the same date string from AccessSQL before
		// copying.
		String wdate=AccessSQL2.uGetDateString();
		S5[0]=new StringBuffer("update ").append(TableName.sysBackupLog).append(" set [日付]='").append(wdate).append("' ;").toString();
		AccessSQL2.Update(S5);
		// Rows are read in [ID] order. A CHECKDIR row creates its output directory, and every
		// other row is copied through Proc_CopyDir_sub; the first failed copy ends the run with
		// -1.
		CDbTable tb=new CDbTable(TableName.sysBackupLog,
							new StringBuffer("select [入力ファイル名], [出力ファイル名], [TYPE] from ").append(TableName.sysBackupLog).append(" order by [ID] ").toString(),
							0);
		Enumeration em=tb.oVector.elements();
  		while(em.hasMoreElements()){
  			String[] v2=(String[])em.nextElement();
  			if(v2[2].equals("CHECKDIR")){
  	  			File outdir = new File(v2[1]);
  				if(!outdir.exists()){
  					outdir.mkdirs();
  				}
  			}else{
  				if(Proc_CopyDir_sub(v2[0],v2[1])!=0){
  					pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  					uErrMsg("ファイルのコピーに失敗しました。 "+v2[0],pane);
  					return rc;
  				}
  			}
  		}
		tb=null;
		// 0 means every row was processed.
		rc=0;
		pane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		return rc;
	}
	//------------------------------------------------------------------------------------------
	public static int Proc_CopyDir_sub(String infile,String outfile){
		// Any exception from FileCopy.copy is printed and turned into -1.
		try{
			FileCopy.copy(infile, outfile);
		}catch (Exception e){
		     e.printStackTrace();
		     return -1;
		}
  		return 0;
	}
  //---------------------------------------------------------------
	public static String GetCurrentPath(){
		// The JVM's working directory.
		String currentpath=System. getProperty ("user.dir");		
		return currentpath;
	}
  //---------------------------------------------------------------
	/*
	 * サブディレクトリまで含めて作成
	 */
	public static void uMakeDir(String pDir){
		String s1,s2;
        int p1;
		s1=System.getProperty("file.separator");

		// Creation starts after the first separator, so a leading root or drive prefix is never
		// created on its own. Each longer prefix is created in turn, then the full path: "C:\a\b"
		// makes "C:\a" and then "C:\a\b". With no separator at all, the whole path is created at
		// once.
		int start=pDir.indexOf(s1);
		start++;
		while(start>-1){
			p1=pDir.indexOf(s1,start);
			if(p1!=-1){
				s2=pDir.substring(0,p1);
				File file_outdir = new File(s2);
				if(!file_outdir.exists()){
					file_outdir.mkdirs();
				}
			}else{
				File file_outdir = new File(pDir);
				if(!file_outdir.exists()){
					file_outdir.mkdirs();
				}
				break;
			}
			start=p1+1;
		}
	}
	//---------------------------------------------------------------
	public static String GetDrive(String fname){
		String ans="";
        int i;
        String wk=fname;

    	// Returns the text before the first backslash, so "C:\dir\f" gives "C:"; no backslash or a
    	// leading one gives "".
    	i=wk.indexOf("\\");
    	if(i>0){
    		ans=wk.substring(0,i);
        }
        return ans;
    }
    //---------------------------------------------------------------------------------
	public static void GetDirList(String fname,Vector ovector,String sikibetu){
    	String[] file_list = null;
        String wd;

        // fname must end with a separator because entry names are appended to it directly. With
        // "png", only entries accepted by PNGFilenameFilter are listed at each level.
        if(sikibetu.equals("png")){
            File dir = new File(fname);
	        PNGFilenameFilter filter = new PNGFilenameFilter();
            file_list = dir.list(filter); //拡張子フィルタ
        }else{
            File dir = new File(fname);
            file_list = dir.list();
        }
        // An unreadable or missing directory adds nothing.
        if(file_list == null){ //エラー
            return;
        }
        for(int i=0; i<file_list.length; i=i+1){
            String wk = fname+file_list[i];
            File current_file = new File(wk);
            // Subdirectories are walked recursively, and only non-directory entries are added, as
            // full paths.
            if(current_file.isDirectory()){
                wd = wk+File.separator;
                GetDirList(wd,ovector,sikibetu);
            }else{
                ovector.addElement(wk);
            }
        }
	}
    //---------------------------------------------------------------------------------
	public static void GetDirList2(String fname,Vector ovector,String sikibetu){
    	String[] file_list = null;
        String wd;

        if(sikibetu.equals("png")){
            File dir = new File(fname);
	        PNGFilenameFilter filter = new PNGFilenameFilter();
            file_list = dir.list(filter); //拡張子フィルタ
        }else{
            File dir = new File(fname);
            file_list = dir.list();
        }
        if(file_list == null){ //エラー
            return;
        }
        for(int i=0; i<file_list.length; i=i+1){
            String wk = fname+file_list[i];
            File current_file = new File(wk);
            if(current_file.isDirectory()){
                // Unlike GetDirList, the subdirectory path always gets a backslash and only bare
                // entry names are added, so same-named files from different folders look alike.
                wd = wk+"\\";
                GetDirList2(wd,ovector,sikibetu);
            }else{
                ovector.addElement(file_list[i]);
            }
        }
	}
    //---------------------------------------------------------------------------------
	public static int GetDirSize(String fname){	//[kByte]
        long len=0;
        int ans;
		Vector oVector=new Vector();
		// Sums the byte lengths of every file under fname, which must end with a separator, and
		// truncates to whole kilobytes: 1500 bytes gives 1.
		GetDirList(fname,oVector,"");
		Enumeration em=oVector.elements();
  		while(em.hasMoreElements()){
  			String S1=(String)em.nextElement();
  			File wf=new File(S1);
  			len=len+wf.length();
  		}
  		ans=(int)(len/1024);
  		return ans;
	}
  //---------------------------------------------------------------
	public static Vertex ComputeKaitenZahyou(double x,double y,double z,double phi,double theta,double rz){
		// With all three angles zero, or the point at the origin, the point is returned as a new
		// Vertex without building matrices.
		if ((phi==0) && (theta==0) && (rz==0)){
            Vertex ans1=new Vertex();
            ans1.x=x;
            ans1.y=y;
            ans1.z=z;
            return ans1;
		}
		if ((x==0) && (y==0) && (z==0)){
            Vertex ans1=new Vertex();
            ans1.x=x;
            ans1.y=y;
            ans1.z=z;
            return ans1;
        }
        // One rotation matrix is built per axis: phi for x, theta for y and rz for z. They are
        // combined as multi_matrix3D(x, y) and then with z, and the product is applied to the
        // point.
        MATRIX3D m_x=new MATRIX3D();
        m_x.rot_matirix3D_x(phi);
        MATRIX3D m_y=new MATRIX3D();
        m_y.rot_matirix3D_y(theta);
        MATRIX3D m_z=new MATRIX3D();
        m_z.rot_matirix3D_z(rz);
        MATRIX3D m_wk1=new MATRIX3D();
        m_wk1.multi_matrix3D(m_x,m_y);
        MATRIX3D m_wk2=new MATRIX3D();
        m_wk2.multi_matrix3D(m_wk1,m_z);
        Vertex ans=m_wk2.compute_xyz(x,y,z);
        return ans;
	}
//--------------------------------------------------------------------
    public static String[] GetFontFaimlyName() {
    	GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    	Font[] fonts = ge.getAllFonts();
	    for (int i=0; i<fonts.length; i++) {
    	}
    	// Returns the family names of the installed fonts.
    	String[] familyName = ge.getAvailableFontFamilyNames();
	    for (int i=0; i<familyName.length; i++) {
   	 	}
		return familyName;
    }

//--------------------------------------------------------------------
//  ODBCデータソースの登録(セットアップ用)
//    iniFile の [Access]/[SQL] を、このマシンのデータソース一覧
//    (unixODBC形式 : 環境変数 ODBCINI または ~/.odbc.ini)に登録する
//    戻り値 0:正常 0以外:異常
//--------------------------------------------------------------------
    public static int Proc_ODBCSETUP(String home, String iniFile) {
    	IniFile setup_Ini = new IniFile(iniFile);
    	// The target file is the path in ODBCINI, or .odbc.ini in the user's home directory when
    	// ODBCINI is unset or empty.
    	String odbcIni = System.getenv("ODBCINI");
    	if (odbcIni == null || odbcIni.equals("")) odbcIni = System.getProperty("user.home") + File.separator + ".odbc.ini";
    	IniFile odbc_Ini = new IniFile(odbcIni);
    	String sqltype = setup_Ini.get("Main", "SQLTYPE");
    	String setupenv = setup_Ini.get("Setup", "setupenv");
    	int cnt = 0;
    	// The Access data source is written for SQLTYPE Access, and also for SQLTYPE SQL unless
    	// setupenv is "S"; the SQL data source is written only for SQLTYPE SQL.
    	if (sqltype.equals("Access") || (sqltype.equals("SQL") && !setupenv.equals("S"))) {
    		cnt += Proc_ODBCSETUP_DSN(setup_Ini, odbc_Ini, "Access", "Microsoft Access Driver (*.mdb)", "DBQ");
    	}
    	if (sqltype.equals("SQL")) {
    		cnt += Proc_ODBCSETUP_DSN(setup_Ini, odbc_Ini, "SQL", "SQL Server", "Server");
    	}
    	// When no section had a DSN, nothing is flushed and 1 is returned; otherwise success means
    	// the target file exists after flushing.
    	if (cnt == 0) return 1;
    	odbc_Ini.flush();
    	return new File(odbcIni).exists() ? 0 : 1;
    }
    static int Proc_ODBCSETUP_DSN(IniFile setup_Ini, IniFile odbc_Ini, String sec, String driver, String key) {
    	// An empty DSN skips the section and counts as 0.
    	String dsn = setup_Ini.get(sec, "DSN");
    	if (dsn.equals("")) return 0;
    	// The DSN is listed under [ODBC Data Sources] and gets its own section naming the driver.
    	odbc_Ini.setString("ODBC Data Sources", dsn, driver);
    	odbc_Ini.setString(dsn, "Driver", driver);
    	// Each pair maps a setup key to an ODBC key; the second pair copies the connection key
    	// (DBQ or Server) under its own name.
    	String[][] keys = {{"DESCRIPTION", "Description"}, {key, key}, {"User", "UID"}, {"Password", "PWD"}};
    	for (int i = 0; i < keys.length; i++) {
    		String wk = setup_Ini.get(sec, keys[i][0]);
    		odbc_Ini.setString(dsn, keys[i][1], wk.equals("\"\"") ? "" : wk);	// "" は空
    	}
    	// Returns 1 so the caller can count the data sources written.
    	return 1;
    }

}
