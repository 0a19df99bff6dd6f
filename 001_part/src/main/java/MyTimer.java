/*
 * Small window showing a message, a caption and a progress bar. A Swing timer started in the
 * constructor fires every 10 milliseconds and adds one to the bar each time. The timer stops
 * itself when the value reaches 1000, or when tmstop is called. Closing the window exits the
 * application.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

public class MyTimer extends JFrame implements ActionListener {
   
	DefaultTableModel model ;
	JTextField text1,text2;
	JLabel tf,tf2,tf3,tf4 ;
	Timer tm;
	JProgressBar progressBar;

   public MyTimer(String Msg) {
        Font font1 = new Font("ＭＳ 明朝", Font.PLAIN, 16);
		setSize(400,200);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setTitle("簡易会員管理・リストの作成");
		//------------------------------
		// 画面を中央表示にする
		//------------------------------
		Rectangle screen = getGraphicsConfiguration().getBounds();
		// Centers horizontally and sits 100 pixels above vertical center; on a 1920×1080 screen at
		// the origin this is (760, 340).
		setLocation(screen.x + screen.width / 2 - getSize().width / 2,screen.y + screen.height / 2 - getSize().height / 2 - 100);
		progressBar = new JProgressBar(0,100);
		progressBar.setStringPainted(true);

		Container pane = getContentPane();
		pane.setLayout(new BorderLayout(10,2));
		tf = new JLabel("リスト・作成中",javax.swing.SwingConstants.CENTER);

		tf.setFont(font1);
		tf2= new JLabel(Msg,javax.swing.SwingConstants.CENTER);
		pane.add(tf2, BorderLayout.NORTH);
		pane.add(tf, BorderLayout.CENTER);
		pane.add(progressBar, BorderLayout.SOUTH);
		// Runs on the event dispatch thread, so actionPerformed may update the bar directly.
		tm = new Timer(10,this);
		tm.start();
		setVisible(true);
		System.out.println("MyTimer:"+"Construct");
    }

   public void actionPerformed(ActionEvent e) {
                int value = progressBar.getValue();
                System.out.println("MyTimer:"+"Timer Event: "+value);
                // The new value is read back from the bar on each tick rather than kept in a
                // counter.
                progressBar.setValue(++value);
				 progressBar.setString(String.valueOf(value));
				if (value == 1000 ) {
   				    System.out.println("MyTimer:"+"stop ");
         			tm.stop();
				}            

  }
  
    /**
     * Stops the ticks but leaves the window open.
     */
    public void tmstop() {
		tm.stop();
	}
}
