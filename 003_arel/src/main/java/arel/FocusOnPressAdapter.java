/*
 * On mouse press, moves keyboard focus to the host's focus target only if that component is
 * enabled, and silently ignores any exception.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FocusOnPressAdapter
    extends MouseAdapter {
  final ComboHost owner;
  
  FocusOnPressAdapter(ComboHost host) {
    owner = host;
  }

  public void mousePressed(MouseEvent e) {
    try {
      if (ComboHost.getFocusTarget(owner).isEnabled()) {
        ComboHost.getFocusTarget(owner).requestFocus();
      }
    }
    catch (Exception e2) {
    }
  }
}
