/*
 * Relays press, enter and exit mouse events to ImportDialog's static handlers for the owning
 * dialog without passing the event on, while releases and clicks fall to MouseAdapter's empty
 * defaults.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverPressAdapter extends MouseAdapter {
  final ImportDialog owner;
  
  HoverPressAdapter(ImportDialog dialog) {
    owner = dialog;
  }

  public void mousePressed(MouseEvent e) {
    ImportDialog.handlePress(owner);
  }

  public void mouseExited(MouseEvent e) {
    ImportDialog.handleExit(owner);
  }

  public void mouseEntered(MouseEvent e) {
    ImportDialog.handleEnter(owner);
  }
}
