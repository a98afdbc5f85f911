/*
 * Moves the reduced dialer along with a mouse drag.
 */
package arel.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class PhoneReducedDialerDragListener extends MouseMotionAdapter {

  final PhoneReducedDialer dialer;

  PhoneReducedDialerDragListener(PhoneReducedDialer dialer) {
    super();
    this.dialer = dialer;
  }

  @Override
  public void mouseDragged(MouseEvent evt) {
    // Adds the pointer's offset from the recorded press point, e.g. location (200, 100), press at
    // (10, 5) and drag at (14, 8) give (204, 103).
    dialer.setLocation(dialer.getLocation().x + evt.getX() -
        PhoneReducedDialer.getMouseClickX(dialer),
        dialer.getLocation().y + evt.getY() -
        PhoneReducedDialer.getMouseClickY(dialer));
  }
}
