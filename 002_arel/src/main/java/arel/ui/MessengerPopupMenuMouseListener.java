/*
 * Routes mouse enter and exit events to MessengerPopupMenu's static dispatch methods, passing
 * along the popup menu this listener was created for; clicks and presses are left to the adapter's
 * no-ops.
 */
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
    MessengerPopupMenu.dispatchMouseEntered(menu, e);
  }

  @Override
  public void mouseExited(MouseEvent e) {
    MessengerPopupMenu.dispatchMouseExited(menu, e);
  }
}
