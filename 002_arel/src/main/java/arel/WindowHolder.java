/*
 * Tracks a current TreeNode2 through a ConnectionHolder, together with the last node passed to
 * setWindow.
 */
package arel;

public class WindowHolder {
  
  private ConnectionHolder currentWindow = null;
  private TreeNode2 pendingWindow = null;

  public WindowHolder() {

    currentWindow = new ConnectionHolder();
  }

  public boolean isWindowActive() {
    
    return currentWindow == null ? false : currentWindow.isEmpty();
  }

  /**
   * When isWindowActive holds, the node becomes the holder's current node. Otherwise the node is
   * set as the parent of the previously set node and its own parent is cleared, so a previous node
   * must already exist.
   */
  public void setWindow(TreeNode2 window) {
    
    if (isWindowActive()) {
      currentWindow.setCurrent(window);
      pendingWindow = window;
    }else {
      pendingWindow.setParent(window);
      window.setParent(null);
    }
    pendingWindow = window;
  }

  public TreeNode2 getWindow() {
   
    // Returns null whenever isWindowActive is true, which is also the case in which setWindow
    // stores the node into the holder.
    return isWindowActive() ? null : currentWindow.getCurrent();
  }
}
