/*
 * Routes mouse enter and exit events to MessengerMenu's static dispatch methods, passing along the
 * menu this listener was created for; clicks and presses are left to the adapter's no-ops.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MessengerMenuMouseListener2 extends MouseAdapter {
  /**
   * The MessengerMenu this listener works for.
   */
  final MessengerMenu menu;

  MessengerMenuMouseListener2(MessengerMenu menu) {
    super();
    this.menu = menu;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    MessengerMenu.dispatchMouseEntered(menu, e);
  }

  @Override
  public void mouseExited(MouseEvent e) {
    MessengerMenu.dispatchMouseExited(menu, e);
  }
}
