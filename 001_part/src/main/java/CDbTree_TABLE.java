/*
 * Holds a table name with its database ID and schema, plus a Swing tree node labelled by the table
 * name.
 */
import javax.swing.tree.DefaultMutableTreeNode;

public class CDbTree_TABLE{
   String dbid;
   String schem;
   String table;
   DefaultMutableTreeNode node;

    public CDbTree_TABLE(String pDbid, String pSCHEM, String pTable){
    	dbid = pDbid;
     	schem = pSCHEM;
    	table = pTable;
    	node = new DefaultMutableTreeNode(table);
    }
}
