/*
 * Holds a schema name, its database ID and a Swing tree node labelled by the schema.
 */
import javax.swing.tree.DefaultMutableTreeNode;

public class CDbTree_SCHEM{
   String dbid;
   String schem;
   DefaultMutableTreeNode node;

    public CDbTree_SCHEM(String pDbid, String pSCHEM){
    	dbid = pDbid;
     	schem = pSCHEM;
    	node = new DefaultMutableTreeNode(schem);
    }
}
