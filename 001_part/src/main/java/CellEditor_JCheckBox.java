/*
 * A JCheckBox that works as a JTable cell editor, mapping the cell strings "0" and "1" to its
 * checked state and back. getTableCellEditorComponent loads the cell value into the box. Each
 * click fires editingStopped to the registered listeners so the table takes the new value at once.
 * getCellEditorValue then returns "1" when checked and "0" otherwise.
 */
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;

public class CellEditor_JCheckBox extends JCheckBox implements TableCellEditor {

    protected EventListenerList listenerList = new EventListenerList();

    /**
     * One event, sourced from this editor, is reused for every notification.
     */
    protected ChangeEvent changeEvent = new ChangeEvent(this);

//	JTableのセルエディタ
    public CellEditor_JCheckBox() {
        addActionListener(new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                // Clicking ends the edit straight away, so the table reads the new value without
                // waiting for focus to move.
                fireEditingStopped();
            }
        } );
    }

//	リスナの登録
    public void addCellEditorListener( CellEditorListener listener ) {
        listenerList.add( CellEditorListener.class, listener );
    }

//	リスナの削除
    public void removeCellEditorListener( CellEditorListener listener ) {
        listenerList.remove( CellEditorListener.class, listener );
    }

//	編集終了通知
    protected void fireEditingStopped() {
        Object[] listeners = listenerList.getListenerList();
        // getListenerList returns class and listener pairs, so a match at index i means the
        // listener sits at i+1.
        for ( int i=0; i<listeners.length; i++ ) {
            if ( listeners[i] == CellEditorListener.class ) {
                ((CellEditorListener)listeners[i+1]).editingStopped( changeEvent );
            }
        }
    }

//	編集中断通知
    protected void fireEditingCanceled() {
        Object[] listeners = listenerList.getListenerList();
        for ( int i=0; i<listeners.length; i++ ) {
            if ( listeners[i] == CellEditorListener.class ) {
                ((CellEditorListener)listeners[i+1]).editingCanceled( changeEvent );
            }
        }
    }

//	編集中断
    public void cancelCellEditing() { fireEditingCanceled(); }

//	編集終了
    public boolean stopCellEditing() {
        // Always accepts the current value; this editor never refuses to stop.
        fireEditingStopped();
        return true;
    }

//	編集開始可能か？
    public boolean isCellEditable( EventObject anEvent ) { return true; }

//	セル選択可能か？
    public boolean shouldSelectCell( EventObject anEvent ) { return true; }

//	セルの値
    public Object getCellEditorValue() {
    	if(isSelected() == false){
    		return "0";
    	}
    	else{
    		return "1";
    	}
    }

//	セルのコンポーネント
    public Component getTableCellEditorComponent(
        JTable table, Object value, boolean isSelected, int row, int column )
    {

    	// value must not be null. Text other than "0" or "1" leaves the box in the state the
    	// previous edit left it.
    	String wk = value.toString();
      if(wk.equals("0")) setSelected(false);
      if(wk.equals("1")) setSelected(true);
      return this;
    }
}
