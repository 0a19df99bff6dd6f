/*
 * Renders a table cell's String value as formatted number text on a reused JLabel. Alignment comes
 * first, then selection colors, then the text. Empty values show blank, and zero shows blank when
 * gZero is 1. When Edit is "0" the value is parsed as an int. Otherwise the integer part gets
 * thousands separators and the fraction keeps its digits.
 */
import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class CellRenderer_Label_Number extends JLabel implements TableCellRenderer {
	UComm uc = new UComm();
	String Aligin;
	int gZero;
	String Edit;
	public CellRenderer_Label_Number(String pAligin, int pZero, String pEdit){  // ALIGIN
		Aligin = pAligin;
		gZero = pZero;
		Edit = pEdit;
	}
	public Component getTableCellRendererComponent(JTable table, Object data, boolean isSelected, boolean hasFocus, int row, int column) {
		// The cell value must be a String; a null reaches d1.equals and throws a
		// NullPointerException.
		String d1 = (String) data;

		if(Aligin.equals("CENTER")) this.setHorizontalAlignment(SwingConstants.CENTER);
		else if(Aligin.equals("LEFT")) this.setHorizontalAlignment(SwingConstants.LEFT);
		else if(Aligin.equals("RIGHT")) this.setHorizontalAlignment(SwingConstants.RIGHT);
		else if(uc.isNumeric(d1) == true) this.setHorizontalAlignment(SwingConstants.RIGHT);

		if(isSelected){
			setBackground(Color.black);
			setForeground(Color.red);
		}
		else{
			this.setBackground(Color.white);
			setForeground(Color.black);
		}
		if(d1.equals("")){
			setText("");
		}
		else{
			// A non-numeric value throws a NumberFormatException here.
			double dwk = Double.parseDouble(d1);
			if(dwk == 0 && gZero == 1){
				this.setText("");
			}
			else{
				if(Edit.equals("0")){
			    DecimalFormat exFormat1  = new DecimalFormat("0");
					// Integer.parseInt requires an integer string within int range, so "3.5"
					// throws.
					String d2 = exFormat1.format(Integer.parseInt(d1));
					this.setText(d2);
				}
				else{
					int i = d1.indexOf(".");
					if(i > -1){
						// A leading dot is shown unchanged, so ".5" stays ".5", while ".0" becomes
						// "0".
						if(i == 0){
							if(dwk == 0){
			  				this.setText("0");
							}
							else{
								setText(d1);
							}
						}
						else{
							String s1 = d1.substring(0,i);
							String s2 = d1.substring(i + 1);
							double ds2 = Double.parseDouble(s2);
							int is2 = (int) ds2;
								
					    DecimalFormat exFormat1  = new DecimalFormat("###,###,###");
							// For "-0.25", s1 is "-0", which parses to 0 and would lose its sign,
							// so the prefix restores "-" and the text becomes "-0.25". For
							// "1234.50" the text is "1,234.50".
							String d2 = (dwk < 0 && Integer.parseInt(s1) == 0 ? "-" : "") + exFormat1.format(Integer.parseInt(s1));
							String d2b = "";
							// An all-zero fraction is dropped, so "12.00" shows as "12".
							if(is2 == 0){
				  			this.setText(d2);
							}
							else{
		    				// 小数部は先頭の０を残したまま表示する
		    				d2b = s2;
		    				d2b = d2 + "." + d2b; 
				  			this.setText(d2b);
							}
						}
					}
					else{
			    	DecimalFormat exFormat1  = new DecimalFormat("###,###,###");
						// Integers outside int range throw here, for example "3000000000".
						String d2 = exFormat1.format(Integer.parseInt(d1));
  					this.setText(d2);
			  	}
				}
			}
		}
		return this;
	}
}
