package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MessengerPopupMenuMouseListener extends MouseAdapter {
  /**
   * The MessengerPopupMenu this listener works for.
   */
  final MessengerPopupMenu menu;

  MessengerPopupMenuMouseListener(MessengerPopupMenu menu) {
    super();
    this.menu = menu;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    menu.mousePressed(e);
  }

  @Override
  public void mouseExited(MouseEvent e) {
    menu.mouseReleased(e);
  }
}
