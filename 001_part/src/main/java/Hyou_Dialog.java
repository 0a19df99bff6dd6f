/*
 * Modal print-settings dialog that edits its own CadGamenZokusei, filled by copy(pCZ). It shows up
 * to two header text fields, four lists for font family, style, size and row spacing, and OK,
 * default and cancel buttons. The constructor preselects each list from the copy's Hyou_ fields
 * and then shows itself, so the call blocks until the dialog is hidden. OK stores the choices, the
 * measured font height and the header texts in fields and sets rc to 0. Cancel or closing the
 * window leaves rc at -1.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

class Hyou_Dialog extends JDialog implements ActionListener {
	JTextField 	Header1;
	JTextField 	Header2;
	JButton ok,def,cancel;
    JList   fontfamily,fontsize,fstylestop,rowkankaku;
	
    String [] fonts;
    /**
     * Sizes and row spacings are strings so setSelectedValue can match String.valueOf of the
     * stored ints. A stored value missing from a list leaves that list with no selection.
     */
    final String [] sizes   ={"8","9","10","11","12","13","14","15","20"};
    final String [] fstyles ={"PLAIN","ITALIC","BOLD","ITALIC+BOLD"};
    final String [] kankaku ={"0","1","2","3","4","5","6","7","8","9"};

    /**
     * Results the caller reads after the dialog returns; they keep these defaults unless OK is
     * pressed.
     */
    String textfont = "Dialog";
    int textfontsize = 9;
    String fstyle = "PLAIN";
    int fontheight = 0;
    int rkankaku = 1;
    /**
     * Set to -1 by the constructor and to 0 only by the OK branch, so it tells the caller whether
     * the settings were accepted.
     */
    int rc = 0;
    CadGamenZokusei CZ;
    String [] Header;
    
    Hyou_Dialog(Frame p,CadGamenZokusei pCZ ){
        super(p,"印刷設定",true);
		rc = -1 ;
		// The default button restores from this copy, not from hard-coded values.
		CZ = new CadGamenZokusei() ;
		CZ.copy(pCZ);
        setSize(600,200);
        Container mypane=getContentPane();

        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e) {
	            // Only hides the dialog, which ends the modal wait with rc still -1.
	            setVisible(false);
            }
        });
	
        mypane.setLayout(new BorderLayout(10,5));
		//---------------------------------------
		//    ヘッダ
		//---------------------------------------
		if (CZ.Page_Header.length > 0) {
			String s1;
			// Sized to match Page_Header, but OK fills only the first two entries.
			Header = new String[CZ.Page_Header.length];
			JPanel header = new JPanel(new FlowLayout(FlowLayout.CENTER));
			header.add(new JLabel("ヘッダー"));
			Header1 = new JTextField(CZ.Page_Header[0],20);
			header.add(Header1);
			if (CZ.Page_Header.length > 1) {
			           s1 = CZ.Page_Header[1].trim();
			           if (s1.equals("　")) {
				          s1 = "" ;
			           }
				   Header2 = new JTextField(s1,20);
				   header.add(Header2);
			}
			mypane.add(header,BorderLayout.NORTH);
		}

        JPanel lists = new JPanel(new FlowLayout(FlowLayout.CENTER));
        fonts = UComm.GetFontFaimlyName();
		lists.add(new JLabel("フォント"));
        fontfamily = new JList(fonts);
        JScrollPane scpf = new JScrollPane(fontfamily);
        fontfamily.setVisibleRowCount(4);
        lists.add(scpf);

		lists.add(new JLabel("　スタイル"));
        fstylestop = new JList(fstyles);
        JScrollPane scpt = new JScrollPane(fstylestop);
        fstylestop.setVisibleRowCount(4);
        lists.add(scpt);

		lists.add(new JLabel("　フォントサイズ"));
        fontsize = new JList(sizes);
        JScrollPane scps = new JScrollPane(fontsize);
        fontsize.setVisibleRowCount(4);
        lists.add(scps);

		lists.add(new JLabel("　行間隔"));
        rowkankaku = new JList(kankaku);
        JScrollPane scpk = new JScrollPane(rowkankaku);
        rowkankaku.setVisibleRowCount(4);
        lists.add(scpk);

        // The true argument also scrolls each list so the preselected entry is visible in its
        // four-row view.
        fontfamily.setSelectedValue(CZ.Hyou_FontName,true);
		fstylestop.setSelectedValue(CZ.Hyou_FontStyle,true);
        fontsize.setSelectedValue(String.valueOf(CZ.Hyou_FontSize),true);
        rowkankaku.setSelectedValue(String.valueOf(CZ.Hyou_RowKankakue),true);

        mypane.add(lists,BorderLayout.CENTER);
         

        JPanel btp= new JPanel(new FlowLayout(FlowLayout.CENTER));
        ok =new JButton("完了");  
        ok.addActionListener(this);
        def=new JButton("デフォルト");
        def.addActionListener(this);
        cancel =new JButton("キャンセル");
        cancel.addActionListener(this);
	btp.add(ok); btp.add(def); btp.add(cancel);
        mypane.add(btp,BorderLayout.SOUTH);

		setLocation(200,200);
        // Because the dialog is modal, this call returns only after OK, cancel or closing hides
        // it.
        setVisible(true);
   }
   public void actionPerformed(ActionEvent e ){
        if (e.getSource() == ok)  {
            setVisible(false);
            
			textfont = (String)fontfamily.getSelectedValue();
			textfontsize = Integer.parseInt((String)fontsize.getSelectedValue());
            fstyle = (String)fstylestop.getSelectedValue();
			Font printfont=null;
			// The style name is mapped to Font constants; ITALIC+BOLD adds the bit flags 2 and 1
			// to give 3.
			if(fstyle.equals("PLAIN")){ printfont = new Font(textfont,Font.PLAIN,textfontsize); }
			if(fstyle.equals("ITALIC")) { printfont = new Font(textfont,Font.ITALIC,textfontsize); }
			if(fstyle.equals("BOLD")) { printfont = new Font(textfont,Font.BOLD,textfontsize); }
			if(fstyle.equals("ITALIC+BOLD")) { printfont = new Font(textfont,Font.ITALIC+Font.BOLD,textfontsize); }
            FontMetrics pfmetrics = getFontMetrics(printfont);
			// The height is measured with this dialog's font metrics for the chosen font,
			// including leading.
			fontheight = pfmetrics.getHeight();
            rkankaku =  Integer.parseInt((String)rowkankaku.getSelectedValue());

			if (CZ.Page_Header.length > 0) {
			   // Same guards as in the constructor, since Header1 and Header2 exist only when
			   // those header entries did.
			   Header[0] = Header1.getText();
			   if (CZ.Page_Header.length > 1) {
			   Header[1] = Header2.getText();
			   }
			}

			rc = 0;
        }
        else if (e.getSource() == def)    {
			fontfamily.setSelectedValue(CZ.Hyou_FontName,true);
			fstylestop.setSelectedValue(CZ.Hyou_FontStyle,true);
	       	fontsize.setSelectedValue(String.valueOf(CZ.Hyou_FontSize),true);
			rowkankaku.setSelectedValue(String.valueOf(CZ.Hyou_RowKankakue),true);
			if (CZ.Page_Header.length > 0) {
			   Header1.setText(CZ.Page_Header[0]);
			   if (CZ.Page_Header.length > 1) {
			   // The value restored here is not trimmed, unlike the one the constructor puts in
			   // the field.
			   Header2.setText(CZ.Page_Header[1]);
			   }
			}
        }
        else if (e.getSource() == cancel)     {
            setVisible(false);
        }
    }
}
