/*
 * Shows a window whose button starts a Test worker counting toward end_t, then polls it every 500
 * ms with a Swing Timer. Each tick appends the worker's current value to the text area and passes
 * it to a ProgressMonitor. Reaching the end or cancelling stops the timer, interrupts the worker
 * and re-enables the button. Closing the window exits the JVM.
 */
import java.awt.Container;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ProgressMonitor;
import javax.swing.Timer;

//////////////////////////////////////////
// ProgressMonitor
//////////////////////////////////////////

public class CUProgressMonitor extends JFrame implements ActionListener {

   JTextArea ta;
   JButton bt;
   ProgressMonitor pm;
   Timer timer;
   Test    ts;
   /**
    * Shared upper bound: the worker counts to it and the monitor's range is 0 to end_t.
    */
   int     end_t = 500;

   //コンストラクタ
   public CUProgressMonitor(String name){
      super(name);
      
      Container cp = getContentPane();
      
      Font f = new Font("ＭＳ 明朝", Font.PLAIN,20);

      ta = new JTextArea(4,25);
      ta.setFont(f);
      cp.add(new JScrollPane(ta),"Center");
      
      JPanel pn = new JPanel();
      cp.add(pn,"South");
      bt = new JButton("開始");
      bt.addActionListener(this);
      pn.add(bt);

      //タイマの処理
      timer = new Timer(500,new ActionListener(){
         public void actionPerformed(ActionEvent e) {
            // The tick reads ts and pm, so the timer must start only after actionPerformed has
            // assigned both.
            int current = ts.getCurrent();
            ta.append(current+"\n");
            pm.setProgress(current);
            if(current == ts.getEnd() ||pm.isCanceled()){
               timer.stop();
               ts.interrupt();
               bt.setEnabled(true);
            } 
         }
      });
      
      setSize(300,200);
      setVisible(true);
      this.addWindowListener(new WinEnd(this));
   }
   
   //余白を設定
   public Insets getInsets(){
      // Pads the frame's contents: 35 px at the top and 10 px on the other sides.
      return new Insets(35,10,10,10);
   }   

   public void actionPerformed(ActionEvent e) {
      if(e.getSource() == bt){
         // Each click creates a new Test and ProgressMonitor. Disabling the button stops a second
         // run from overlapping the running timer.
         ts = new Test(end_t);
         ts.start();
         
         pm = new ProgressMonitor(this, "ただいま実行中！", "", 0, end_t);
         timer.start();
         bt.setEnabled(false);
      }
   }
   
   //ウィンドウを閉じる処理
   static class WinEnd extends WindowAdapter{
      final CUProgressMonitor owner;
      WinEnd(CUProgressMonitor owner){this.owner = owner;}
      public void windowClosing(WindowEvent e){
         System.exit(0);
      } 
   }
}
