/*
 * Shows a date cell as centred text. UComm reformats it either as month/day or through GetYYMMDD,
 * depending on the type string given at construction.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class CellRenderer_Label_Date extends JLabel implements TableCellRenderer {
	String eType;
	public CellRenderer_Label_Date(String pType){
		eType = pType;
	}
	public Component getTableCellRendererComponent(JTable table, Object data, boolean isSelected, boolean hasFocus, int row, int column) {
		UComm uc =  new UComm();
		this.setHorizontalAlignment(SwingConstants.CENTER);
		
		if(isSelected){
			setBackground(Color.black);
			setForeground(Color.red);
		}
		else{
			this.setBackground(Color.white);
			setForeground(Color.black);
		}
		
		// data must not be null.
		String d0 = data.toString();
		// Empty cells stay blank instead of going through the UComm helpers.
		if(d0.equals("")) this.setText("");
		else{
			String d1 = uc.GetYMD(d0);
			if(eType.equals("mm/dd")){
				// For a GetYMD result shaped Y-M-D, cutting through the first '-' leaves M-D. That
				// splits into M and D, and EditNumeric reformats each part before they are joined
				// with '/'.
				d1 = d1.substring(d1.indexOf('-') + 1);
				String mm = d1.substring(0,d1.indexOf('-'));
				String dd = d1.substring(d1.indexOf('-')+1);
				mm = uc.EditNumeric(mm);
				dd = uc.EditNumeric(dd);
 				d1 = mm + "/" + dd;
			}
			else d1 = uc.GetYYMMDD(d1);
			this.setText(d1);
		}
		return this;
	}
}
