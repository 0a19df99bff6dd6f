/*
 * Draws a cell string as a centred check box: "0" is unchecked, and "1" or an empty string is
 * checked.
 */
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class CellRenderer_CheckBox extends JCheckBox implements TableCellRenderer {
	public Component getTableCellRendererComponent(JTable table, Object data, boolean isSelected, boolean hasFocus, int row, int column) {
		// The cell value must be a String. Any other text keeps the state from the cell drawn
		// before.
		String s1 = (String) data;
		if(s1.equals("")) this.setSelected(true);			
		if(s1.equals("0")) this.setSelected(false);
		if(s1.equals("1")) this.setSelected(true);
		this.setHorizontalAlignment(SwingConstants.CENTER);
		return this;
	}
}
