/*
 * Draws a cell as a white label in a fixed font, with red text when the row is selected and black
 * otherwise. The alignment rule comes from the constructor argument.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class CellRenderer_Label extends JLabel implements TableCellRenderer {
	UComm uc = new UComm();
	String Aligin;
	Font font1;
	public CellRenderer_Label(String pAligin){  // ALIGIN
		Aligin = pAligin;
		font1 = new Font("ＭＳ 明朝", Font.PLAIN, 14);
	}
	public Component getTableCellRendererComponent(JTable table, Object data, boolean isSelected, boolean hasFocus, int row, int column) {
		// Without opacity the white background would not be painted.
		setOpaque(true);
		String d1 = (String) data;
			
		// "CENTER", "LEFT" and "RIGHT" force that alignment. Any other setting right-aligns only
		// text that uc.isNumeric accepts. Otherwise it keeps the alignment from the last cell
		// drawn with this shared label.
		if(Aligin.equals("CENTER")) this.setHorizontalAlignment(SwingConstants.CENTER);
		else if(Aligin.equals("LEFT")) this.setHorizontalAlignment(SwingConstants.LEFT);
		else if(Aligin.equals("RIGHT")) this.setHorizontalAlignment(SwingConstants.RIGHT);
		else if(uc.isNumeric(d1) == true) this.setHorizontalAlignment(SwingConstants.RIGHT);

		if(isSelected){
			setBackground(Color.white);
			setForeground(Color.red);
		}
		else{
			this.setBackground(Color.white);
			setForeground(Color.black);
		}
		this.setText(d1);
		this.setFont(font1);
		return this;
	}
}
