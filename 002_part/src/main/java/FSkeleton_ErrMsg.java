/*
 * Shows a small, centered, fixed-size window with a message in red and an end button. The button
 * disposes only this window, while closing it from the title bar exits the whole program through
 * EXIT_ON_CLOSE.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class FSkeleton_ErrMsg extends JFrame implements ActionListener{
  //F/////////////////////////////////////////////////////////////////////////
  //F
  //F  Constructor
  //F
 //F/////////////////////////////////////////////////////////////////////////
  public FSkeleton_ErrMsg(String Title, String Msg)  {
	 Font font1    = new Font("ＭＳ 明朝",Font.PLAIN, 12);

  setSize(470,100);
  setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
  setTitle(Title);
  setResizable(false);	// 最大化コントロールメニューのダイアログボックス等）の禁止

  //F モニタの真ん中に開くためのおまじない
  Rectangle screen = this.getGraphicsConfiguration().getBounds();
  this.setLocation((int)(screen.x + screen.width / 2 - getSize().width / 2)
                  ,(int)(screen.y + screen.height / 2 - getSize().height / 2));

  JPanel p2 = new JPanel();
  // FlowLayout places the label and button in one centered row, sized from their preferred sizes.
  p2.setLayout(new FlowLayout());

  JLabel  	StatMsg    = new JLabel(Msg,JLabel.LEFT);
  StatMsg.setFont(font1);
  StatMsg.setForeground(Color.red);
  p2.add(StatMsg);
  StatMsg.setBounds(10,200,400,30);

  Border bd1 = BorderFactory.createRaisedBevelBorder();

  //F ---終　了
  JButton bt_end = new JButton("　終　了　");
  bt_end.setBorder(bd1);
  bt_end.setPreferredSize(new Dimension(100,40));
  bt_end.setFont(font1);
  bt_end.addActionListener(this);					//追加：リスナの登録
  bt_end.setActionCommand("end");
  p2.add(bt_end);



  Container pane = this.getContentPane();

  pane.setLayout(new BorderLayout());

  pane.add(p2,BorderLayout.CENTER);



  setVisible(true);
}
  //F/////////////////////////////////////////////////////////////////////////
  //F
  //F  Action Event Handling routine
  //F
 //F/////////////////////////////////////////////////////////////////////////
  public void actionPerformed(ActionEvent e) {
  	// Only bt_end registers this listener, so any action here disposes the window without ending
  	// the program.
  	dispose();
  }
}
