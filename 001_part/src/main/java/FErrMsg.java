/*
 * Shows a small error window: a 570x100 frame centred on its screen, with the message in red and a
 * single end button. The button only disposes the frame, but closing it from the title bar ends
 * the whole application because of EXIT_ON_CLOSE. The frame is already visible when the
 * constructor returns.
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

/** 
* 簡素なエラーダイアログ 
*/
public class FErrMsg extends JFrame implements ActionListener {
	public FErrMsg (String Title,String Msg){
		Font font1 = new Font("ＭＳ 明朝",Font.PLAIN,12);

		//フレームのサイズを設定
		setSize(570,100);//ｘｙ
		//EXITでクローズ
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		//タイトル
		setTitle(Title);
		
		// サイズ変更不可
		setResizable(false);
		//フレームを画面センターに配置
		Rectangle screen =  getGraphicsConfiguration().getBounds();
		// Centres the frame using the size just set. For example, a 1920x1080 screen at 0,0 gives
		// 675,490.
		setLocation(screen.x + screen.width/2 - getSize().width/2,
					screen.y + screen.height/2 - getSize().height/2);
		//パネルに部品を追加
		JPanel p2 = new JPanel();
		//レイアウトを指定
		p2.setLayout(new FlowLayout());
		JLabel StatMsg = new JLabel(Msg,JLabel.LEFT);
		StatMsg.setFont(font1);
		StatMsg.setForeground(Color.red);
		p2.add(StatMsg);
		StatMsg.setBounds(10,200,500,30);
		/************終了ボタン*****************/
		//ボタンの境界
		Border bd1 = BorderFactory.createRaisedBevelBorder();
		//ボタンを追加
		JButton bt_end = new JButton("　終　了　");
		bt_end.setBorder(bd1);
		bt_end.setPreferredSize(new Dimension(100 ,40));
		bt_end.setFont(font1);
		p2.add(bt_end);
		//ActionListenerの登録
		bt_end.addActionListener(this);
		//アクションコマンド
		bt_end.setActionCommand("end");

		//フレームのコンテントペインを取得
		Container pane = getContentPane();
		pane.setLayout(new BorderLayout());

		pane.add(p2,BorderLayout.CENTER);

		//フレームの可視化
		setVisible(true);
	}
	/**
	 * Any action, which here can only be the end button, disposes the frame without exiting.
	 */
	public void actionPerformed(ActionEvent e ){
		//画面の表示終了
		dispose();
	}
}
