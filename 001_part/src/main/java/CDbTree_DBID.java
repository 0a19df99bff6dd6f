/*
 * Pairs a database ID with a Swing tree node labelled by it.
 */
import javax.swing.tree.DefaultMutableTreeNode;

public class CDbTree_DBID{
   String dbid;
   DefaultMutableTreeNode node;

    public CDbTree_DBID(String pDbid){
    	dbid = pDbid;
    	node = new DefaultMutableTreeNode(dbid);
    }
}
