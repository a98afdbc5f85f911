/*
 * Feeds header mouse events to ItemListPanel as a press-then-release sequence: a press records the
 * column under the point, a release handles the click at its point, and leaving the header clears
 * the recorded press.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HeaderMouseAdapter extends MouseAdapter {
  final ItemListPanel owner;
  
  HeaderMouseAdapter(ItemListPanel panel) {
    owner = panel;
  }

  public void mouseReleased(MouseEvent e) {
    ItemListPanel.handleHeaderClick(owner, e.getPoint());
  }

  public void mousePressed(MouseEvent e) {
    ItemListPanel.setPressedColumn(owner, e.getPoint());
  }

  public void mouseExited(MouseEvent e) {
    ItemListPanel.clearHeaderPress(owner);
  }
}
