/*
 * Shows a chosen text file read-only in a scrolling text area and prints its contents through the
 * AWT print job API. Opening a file records its path and modification time, which later feed the
 * printed header. The settings dialog writes font, tab stop, header, footer and order flags
 * straight into this frame's fields. The Print item passes the displayed text to the printer
 * class. That class splits the text into lines, expands tabs, wraps to the printable width and
 * groups lines into pages, then draws each kept page with a header and a page-number footer.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.JobAttributes;
import java.awt.PageAttributes;
import java.awt.PrintJob;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
 * テキストファイルを開いて表示，印刷する．
 */
public class PrintFile extends JFrame {

    /**
     * Refers to this window itself; it is the parent of the dialogs, and its title shows the
     * opened file's path.
     */
    JFrame    frame;
    Container mypane;
    JTextArea ta;

    // 表示フォント・色
    final String viewfont = "SansSerif";
    final int    viewfontsize = 15;
    /**
     * Darkened cyan background for the viewing area; printing always uses printcolor instead.
     */
    final Color  backcolor = Color.cyan.darker();
    final Color  textcolor = Color.black;

    // ページ管理ベクトル
    Vector pages;

    // 印刷フォント
    String textfont = "Dialog";
    /**
     * Together with textfont, this holds the current print font; the dialog's OK button changes
     * them and each print reads them afresh.
     */
    int    textfontsize = 9;
    final Color printcolor = Color.black;
    final String headerfontfamily = "Serif";
    final int headerfontsize = 9;
    final Color headercolor = Color.blue;
    Font printfont;
    Font headerfont;
    FontMetrics pfmetrics;
    FontMetrics hfmetrics;

    // 印刷レイアウト
    final int hmargin = 30;
    final int vmargin = 40;
    final int vheader = 30;
    final int vfooter = 20;
    /**
     * Width of one printing column, recomputed on each print: half the page width when the page is
     * wider than tall, otherwise the full width.
     */
    int actwidth;
    boolean headerp = true;
    boolean footerp = true;
    boolean reversep = true;
    /**
     * The field tab is an index into this array, not a width; the default 1 selects stops every 3
     * columns. The dialog's tabs strings list the same values in the same order.
     */
    final int[] tabstops = { 2, 3, 4, 6, 8 };
    int tab = 1;
    
    // 印刷ページ
    int startpage = 1;
    /**
     * The range from startpage to endpage is only consulted when printallp is false; the print
     * dialog fills it on each print.
     */
    int endpage = 1;
    boolean printallp = true;

    // 印刷ページ属性
    PageAttributes.MediaType papersize = PageAttributes.MediaType.B5;
    /**
     * The initial request for the print dialog; after each print it is replaced by what the dialog
     * returned, so the next dialog starts from the last choice.
     */
    PageAttributes.OrientationRequestedType orientation = PageAttributes.OrientationRequestedType.LANDSCAPE;

    // 開いたファイルのパスと更新日時
    String filespec;
    /**
     * Set on opening a file and formatted into the header; with no file loaded the text is empty
     * and printing stops before reading it.
     */
    Date moddate;

    /* メイン */
    public static void xmain(String[] args) {
        // Builds a 600x400 window whose closing exits the program.
        PrintFile window = new PrintFile();
        window.setSize(600,400);
        window.setVisible(true);
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    // コンストラクタ
    PrintFile() {

        super("PrintFile");
        frame = this;

        mypane = getContentPane();

        // The area is not editable, so the shown text only changes by opening a file.
        ta = new JTextArea("",10,10);
        ta.setEditable(false);
        ta.setFont(new Font(viewfont, Font.PLAIN, viewfontsize));
        ta.setBackground(backcolor);
        ta.setForeground(textcolor);
        ta.setDisabledTextColor(textcolor);
        JScrollPane sp = new JScrollPane(ta);
        mypane.add(sp,BorderLayout.CENTER);

        JMenuBar mbar;
        mbar = new JMenuBar();
        JMenu filemenu = new JMenu("ファイル");

	/* ファイルを開く */
        JMenuItem mopenfile = new JMenuItem("開く...");
        mopenfile.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,Event.CTRL_MASK));
        mopenfile.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // FileDialog is modal; on cancel getFile returns null, which the check below
                    // catches.
                    FileDialog fdlg = new FileDialog(frame, "開く", FileDialog.LOAD);
                    fdlg.setVisible(true);
                    String directory = fdlg.getDirectory();
                    String filename = fdlg.getFile();
                    if (directory != null && filename != null) {
                       File inputfile = new File(directory, filename);
                       if (inputfile != null) {
			   moddate = new Date(inputfile.lastModified());
		       }
                       filespec = directory + filename;
                       try {
                        FileReader freader = new FileReader(filespec);
                        BufferedReader breader = new BufferedReader(freader);
                        // read replaces the whole content of the area, and moving the caret to 0
                        // scrolls back to the first line.
                        ta.read(breader, null);
                        ta.setCaretPosition(0);
                        freader.close();
                       } catch (IOException ioexp) {
                        // On a read error the message is shown and the title is left unchanged.
                        JOptionPane.showMessageDialog(frame, ioexp.getMessage(), "エラー", JOptionPane.ERROR_MESSAGE);
                        return;
                       }
                       frame.setTitle(filespec);
                    }
                }
            }
        );
        filemenu.add(mopenfile);
        filemenu.addSeparator();

	/* 印刷設定 */
        JMenuItem msetprint = new JMenuItem("印刷設定...");
        msetprint.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,Event.CTRL_MASK));
        msetprint.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            // The dialog is modal and shows itself in its constructor, so this call returns only
            // after it is hidden; it reads and writes this frame's fields directly.
            new PpDialog(PrintFile.this, frame);
          }
        }
        );
        filemenu.add(msetprint);

	/* 印刷 */
        JMenuItem mprinttext = new JMenuItem("印刷...");
        mprinttext.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P,Event.CTRL_MASK));
        mprinttext.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // All printing happens inside this constructor, using the text currently
                    // shown; an empty area prints nothing.
                    new MyJPrinter(frame, ta.getText());
                }
        });
        filemenu.add(mprinttext);
        mbar.add(filemenu);

        // The menu bar sits in the content pane's north slot, above the scroll pane.
        mypane.add(mbar,BorderLayout.NORTH);
    }

    /*
     * Print setting dialog.
     */
    static class PpDialog extends JDialog implements ActionListener {

        // ボタン
        JCheckBox hbox;
        JCheckBox fbox;
        JCheckBox rbox;
        JButton ok;
        JButton def;
        JButton cancel;

        // JList
        JList fontfamily;
        JList fontsize;
        JList tabstop;

        // フォント
        final String[] fonts = { "Dialog", "DialogInput", "Monospaced", "Serif", "SansSerif" };
        /**
         * Sizes are parsed with Integer.parseInt on OK, while the tab list yields its index, which
         * is why tabs must stay parallel to tabstops.
         */
        final String[] sizes = { "7", "8", "9", "10", "11", "12" };
        final String[] tabs = { "2", "3", "4", "6", "8" };

        // メインフレーム
        final PrintFile printFile;

	/* コンストラクタ */
        PpDialog(PrintFile file, JFrame frame) {

            // true makes the dialog modal to the given frame.
            super(frame, "印刷設定", true);
            printFile = file;
            setSize(420,160);
            Container mypane = getContentPane();
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    // Closing the window only hides it, so none of the changes are applied.
                    setVisible(false);
                }
            });
            mypane.setLayout(new BorderLayout(10, 5));

            // 印刷フォント選択
            JPanel lists = new JPanel(new FlowLayout(FlowLayout.CENTER));
            lists.add(new JLabel("フォント"));
            fontfamily = new JList(fonts);
            JScrollPane scpf = new JScrollPane(fontfamily);
            fontfamily.setVisibleRowCount(2);
            // Preselects the frame's current values; the true argument scrolls each list so the
            // selection is visible.
            fontfamily.setSelectedValue(file.textfont, true);
            lists.add(scpf);
            lists.add(new JLabel("フォントサイズ"));
            fontsize = new JList(sizes);
            JScrollPane scps = new JScrollPane(fontsize);
            fontsize.setVisibleRowCount(2);
            fontsize.setSelectedValue(String.valueOf(file.textfontsize), true);
            lists.add(scps);
            lists.add(new JLabel("タブ"));
            tabstop = new JList(tabs);
            JScrollPane scpt = new JScrollPane(tabstop);
            tabstop.setVisibleRowCount(2);
            // file.tab is an index, so it picks the matching string from tabs.
            tabstop.setSelectedValue(tabs[file.tab], true);
            lists.add(scpt);
            mypane.add(lists,BorderLayout.NORTH);

            // 付加情報選択
            JPanel ckp = new JPanel(new FlowLayout(FlowLayout.CENTER));
            hbox = new JCheckBox("ヘッダ", file.headerp);
            fbox = new JCheckBox("フッタ", file.footerp);
            rbox = new JCheckBox("逆順印刷", file.reversep);
            ckp.add(hbox);
            ckp.add(fbox);
            ckp.add(rbox);
            mypane.add(ckp,BorderLayout.CENTER);

            // ボタン配置
            JPanel btp = new JPanel(new FlowLayout(FlowLayout.CENTER));
            ok = new JButton("完了");
            ok.addActionListener(this);
            def = new JButton("デフォルト");
            def.addActionListener(this);
            cancel = new JButton("キャンセル");
            cancel.addActionListener(this);
            btp.add(ok);
            btp.add(def);
            btp.add(cancel);
            mypane.add(btp,BorderLayout.SOUTH);
            setLocation(200,200);
            // Being modal, this blocks until a button or the close box hides the dialog.
            setVisible(true);
        }

        /*
         * リスナーインターフェース
         */
        public void actionPerformed(ActionEvent e) {

            // 完了
            if (e.getSource() == ok) {
                // Copies every control into the frame's fields; they take effect at the next
                // print.
                setVisible(false);
                printFile.textfont = (String)fontfamily.getSelectedValue();
                printFile.textfontsize = Integer.parseInt((String)fontsize.getSelectedValue());
                printFile.tab = tabstop.getSelectedIndex();
                printFile.headerp = hbox.isSelected();
                printFile.footerp = fbox.isSelected();
                printFile.reversep = rbox.isSelected();
            }

            // デフォルト
            else if (e.getSource() == def) {
                // These match the frame's initial values: Dialog, size 9 (sizes[2]) and tab stop 3
                // (tabs[1], index 1).
                fontfamily.setSelectedValue(fonts[0], true);
                fontsize.setSelectedValue(sizes[2], true);
                tabstop.setSelectedValue(tabs[1], true);
                hbox.setSelected(true);
                fbox.setSelected(true);
                rbox.setSelected(true);
            }

            // キャンセル
            else if (e.getSource() == cancel) {
                // Cancel puts the controls back to the frame's current values before hiding,
                // discarding the edits.
                fontfamily.setSelectedValue(printFile.textfont, true);
                fontsize.setSelectedValue(String.valueOf(printFile.textfontsize), true);
                tabstop.setSelectedIndex(printFile.tab);
                hbox.setSelected(printFile.headerp);
                fbox.setSelected(printFile.footerp);
                rbox.setSelected(printFile.reversep);
                setVisible(false);
            }
        }  // リスナーインターフェース
    } // class PpDialog

    /* 印刷クラス */
    class MyJPrinter  {

        Dimension size;
        int   maxvpos;	// 文字列部の最大垂直開始位置
        int   lineheight; // 行間隔
        int   linewidth;  // 文字列部の折り返し可能幅
        int   paperwidth; // 用紙の幅
        int   hpos;	// 次回の文字列表示水平位置
        int   vpos;	// 次回の文字列表示垂直位置
        int   linecount;  // 頁内行数カウンタ
        int   maxline;    // 頁内最大行数
        int   inpage;     // ページ集計時使用
        int   pagecount;  // 全体ページカウンタ
        String linebuff;  // 折り返された行の残り
        String header;    // ヘッダ部文字列
        Graphics g;	  // 印刷用グラフィックオブジェクト

	/* コンストラクタ */
        MyJPrinter(Frame frame, String str) {

            // ブランクファイルなら復帰
            if (str.length() == 0) return;

            // 印刷ダイアログ
            JobAttributes jobatt = new JobAttributes();
            // Presetting ALL means printallp stays true unless the user chooses a page range in
            // the dialog.
            jobatt.setDefaultSelection(JobAttributes.DefaultSelectionType.ALL);
            PageAttributes pageatt = new PageAttributes();
            pageatt.setMedia(papersize);
            pageatt.setOrientationRequested(orientation);
            // Shows the native print dialog, which may update both attribute objects; it returns
            // null when the user cancels.
            PrintJob pjob = getToolkit().getPrintJob(frame, "印刷", jobatt, pageatt);
            if (pjob == null) return;
            papersize = pageatt.getMedia();
            orientation = pageatt.getOrientationRequested();

            // フォント情報の取得
            printfont = new Font(textfont, Font.PLAIN, textfontsize);
            // Metrics come from this window's toolkit and are used both to wrap lines and to
            // center the header and footer.
            pfmetrics = getFontMetrics(printfont);
            headerfont = new Font(headerfontfamily, Font.BOLD, headerfontsize);
            hfmetrics = getFontMetrics(headerfont);

            // ページ情報の取得
            size = new Dimension(pjob.getPageDimension());
            // The text area's bottom limit is the page height less 80, for example 560 - 80 = 480.
            maxvpos = size.height - 80;
            paperwidth = size.width;
            lineheight = pfmetrics.getHeight();
            startpage = jobatt.getFromPage();
            endpage = jobatt.getToPage();

            // 印刷ダイアログからの印刷ページを取得
            printallp = jobatt.getDefaultSelection()
                                == JobAttributes.DefaultSelectionType.ALL;
            if (jobatt.getDefaultSelection()
                                == JobAttributes.DefaultSelectionType.RANGE) {
                // Only the first range is used; later ranges are ignored.
                int[][] range = jobatt.getPageRanges();
                startpage = range[0][0];
                endpage = range[0][1];
            }

            // Example: maxvpos 480 with lineheight 12 gives 40 lines per column; a 800x560 page
            // then holds 80 lines in two columns of width 400, with wrap width 400 - 45 = 355.
            maxline = maxvpos / lineheight;
            if (size.height < size.width) {
                inpage = maxline * 2;
                actwidth = size.width / 2;
                linewidth = actwidth - hmargin * 3 / 2;
            } else {
                inpage = maxline;
                actwidth = size.width;
                linewidth = actwidth - hmargin * 2;
            }
            // The header is built once per print from the opened file's path and modification
            // time.
            header = "File= " + filespec + " (" + getDateTime(moddate) + ")";

            try {
                Token token = new Token(str);
                pages = new Vector();
                Page onepage = null;
                linebuff = null;
                pagecount = 0;
                // Starting linecount at inpage makes the first line open page 1.
                linecount = inpage;
                // linecount is incremented only after a line is stored; the break below exits
                // without that increment.
                for (String line; (line = get_aLine(token)) != null; linecount ++) {
                    if (linecount >= inpage) {
                        if (onepage != null) {
                          onepage.setPagenumber(pagecount);
                          pages.addElement(onepage);
                        }
                        linecount = 0;
                        pagecount ++;
                        // pagecount counts every page, skipped ones included, so footers keep the
                        // page numbers of the full document. Pages before startpage get no Page
                        // object, so onepage stays null and their lines are dropped.
                        if (!printallp && pagecount > endpage) break;
                        if (printallp || pagecount >= startpage) {
                            onepage = new Page();
                        }
                    }
                    if (onepage != null)
                        onepage.addLine(line);
                }
                // Adds the last partial page. After a break linecount is 0 and the previous page
                // was already added, so no page is added twice.
                if (linecount != 0 && onepage != null) {
                        onepage.setPagenumber(pagecount);
                        pages.addElement(onepage);
                }

                // 印刷処理開始
                int p = 0;
                int seq = 1;
                // Reverse order walks the list from its last element with a step of -1; the loop
                // test stops at either end.
                if (reversep) {
                    p = pages.size() - 1;
                    seq = -1;
                }
                for (; p >= 0 && p < pages.size(); p += seq) {
                    onepage = (Page) pages.elementAt(p);
                    // Each getGraphics call begins a new printed page, and dispose below finishes
                    // it.
                    g = pjob.getGraphics();
                    hpos = hmargin;
                    vpos = vmargin;
                    linecount = 0;
                    g.setFont(printfont);
                    g.setColor(printcolor);
                    for (String line; (line = onepage.getLine()) != null;) {
                       // After maxline lines, drawing moves to the right column; this only happens
                       // when inpage is twice maxline. With actwidth 400, hpos becomes 400 + 15 =
                       // 415.
                       if (linecount == maxline) {
                          hpos = actwidth + hmargin / 2;
                          vpos = vmargin;
                       }
                       // vpos is advanced before drawing because drawString's y is the baseline,
                       // so the first baseline is vmargin + lineheight.
                       vpos += lineheight;
                       g.drawString(line, hpos, vpos);
                       linecount ++;
                    }
                    // printHeader switches font and color, which is why both are set again at the
                    // start of each page.
                    printHeader(g, onepage.getPagenumber());
                    g.dispose();
                }
            } catch (Exception e) {}
            finally {
              // The print job is ended whether or not every page was drawn.
              pjob.end();
            }
        }

        // 日付時刻を文字列化する

        String getDateTime(Date date) {

            DateFormat dateFormatter;
            dateFormatter = DateFormat.getDateTimeInstance(
            DateFormat.MEDIUM, DateFormat.MEDIUM, new Locale("ja", "JP"));
            // Formats with medium date and time styles in the Japanese locale.
            return(dateFormatter.format(date));
        }

        // ヘッダ部，フッタ部の印刷
        void printHeader(Graphics g, int pagecount) {

            g.setFont(headerfont);
            g.setColor(headercolor);
            if (headerp) {
               // Centers the text: on an 800-wide page a 300-wide header starts at (800 - 300) / 2
               // = 250, with its baseline at vheader.
               g.drawString(header,
                               (paperwidth - hfmetrics.stringWidth(header)) / 2,
                               vheader);
            }
            if (footerp) {
               // For example "< 3 >", drawn with its baseline vfooter above the page bottom.
               String footer = "< " + pagecount + " >";
               g.drawString(footer,
                               (paperwidth - hfmetrics.stringWidth(footer)) / 2,
                               size.height - vfooter);
            }
        }

        // 折り返し機能つきの一行取得ルーチン
        String get_aLine(Token token) {
            // linebuff holds the unprinted rest of a wrapped line, so a new source line is fetched
            // only once it is used up.
            if (linebuff == null) linebuff = tabconv(token.getToken());
            if (linebuff == null) return(null);
            int charcount = linebuff.length();
            // An empty line prints as a single space so that it still takes up a row.
            if (charcount == 0) return(" ");
            // Drops one character at a time from the end until the text fits within linewidth -
            // 15; with wrap width 355 the limit is 340.
            while (pfmetrics.stringWidth(linebuff.substring(0, charcount))
                                                   > (linewidth - hmargin / 2))
                                                                   charcount --;
            String r = linebuff.substring(0, charcount);
            // The rest is kept for the next call; otherwise the buffer is cleared so the next call
            // reads a new source line.
            if (charcount < linebuff.length())
               linebuff = linebuff.substring(charcount, linebuff.length());
            else
               linebuff = null;
            return(r);
        }

        // Tab -> ' 'コンバータ
        final String[] blanks = {
            "", " ", "  ", "   ", "    ", "     ", "      ", "       ", "        "
        };
        /**
         * Replaces each tab with spaces up to the next multiple of the tab stop. With stop 3, a
         * tab at index 4 becomes 2 spaces (next stop 6), and one at index 6 becomes 3.
         */
        String tabconv(String str) {
            if (str == null) return(null);
            StringBuffer strbuff = new StringBuffer(str);
            for (int i = 0; i < strbuff.length();) {
                if (strbuff.charAt(i) != '\t') {
                    i ++;
                    continue;
                }
                int j = i / tabstops[tab];	    // tabstop による
                j = (j + 1) * tabstops[tab];
                // j - i runs from 1 to the tab stop, at most 8, which stays within blanks.
                strbuff.replace(i, i + 1, blanks[j - i]);
                // Skipping over the inserted spaces keeps the column count correct for later tabs
                // on the same line.
                i += blanks[j - i].length();
            }
            return(new String(strbuff));
        }

        // ファイルトークナイザ
        class Token {
            String text;
            int charptr;
            /**
             * charptr is the read position in text and only moves forward.
             */
            Token(String str) {
                text = str;
                charptr = 0;
            }
            String getToken() {
                int sptr;
                // Returns null once all text has been consumed, which ends the pagination loop.
                if (charptr >= text.length()) return(null);
                sptr = charptr;
                while (charptr < text.length()) {
                   // Either \n or \r ends a line.
                   if (text.charAt(charptr) == '\n') break;
                   if (text.charAt(charptr) == '\r') break;
                   charptr ++;
                }
                // An empty line becomes " ".
                String token = " ";
                if (sptr != charptr) token = text.substring(sptr, charptr);
                // Steps over the terminator so the next call begins on the following line.
                charptr ++;
                return(token);
            }
        }

        // ページを表すクラス
        class Page {

            /**
             * pageno holds the running page count given when the page is stored, and lineno is the
             * read cursor used by getLine.
             */
            int pageno = 0;
            Vector lines = new Vector();
            int lineno = 0;

            void setPagenumber(int p) { pageno = p; }
            int  getPagenumber() { return pageno; }
            void addLine(String line) { lines.addElement(line); }
            /**
             * Each call returns the next stored line and advances the cursor, so a page's lines
             * can be read only once.
             */
            String getLine() {
                if (lineno >= lines.size()) return(null);
                return((String)lines.elementAt(lineno ++));
            }
        }   // Page

    } // class MyJPrinter

} // class PrintFile

/* End of PrintFile.java */
