/*
 * DefaultTableModel built from the given rows and column names whose cells all report as
 * non-editable, so a JTable will not start in-place editing.
 */
import javax.swing.table.DefaultTableModel;

// ***************************************************
//  ReadOnlyTableModel
//    編集できない表モデル
// ***************************************************
public class ReadOnlyTableModel extends DefaultTableModel {
	public ReadOnlyTableModel(Object[][] pData, Object[] pColumnNames){
		super(pData, pColumnNames);
	}

	public boolean isCellEditable(int row, int column){
		return false;
	}
}
