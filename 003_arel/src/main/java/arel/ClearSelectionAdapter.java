/*
 * Any mouse press clears the selection on the host's selection target, and exceptions, such as a
 * null target, are ignored.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClearSelectionAdapter extends MouseAdapter {
  final FocusHost owner;
  
  ClearSelectionAdapter(FocusHost host) {
    owner = host;
  }

  public void mousePressed(MouseEvent e) {
    try {
      FocusHost.getSelectionTarget(owner).clearSelection();
    }
    catch (Exception ex) {
    }
  }
}
