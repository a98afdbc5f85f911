/*
 * Keeps a chain of TreeNode2 nodes, linking each new node to the previous current node as its
 * parent.
 */
package arel;

public class ConnectionHolder {
   private TreeNode2 current = null;

   public void setCurrent(TreeNode2 node) {
      try {
         // A null node throws here and the exception is swallowed, so current keeps its old value.
         node.setParent(this.current);
         this.current = node;
      } catch (Exception e) {
      }
   }

   public TreeNode2 getCurrent() {
      return this.current;
   }

   public boolean isEmpty() {
      return this.current == null;
   }
}
