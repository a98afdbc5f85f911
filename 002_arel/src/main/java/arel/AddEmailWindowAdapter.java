/*
 * Forwards resize events on the email window to its relayout method, and show events to its
 * onShown method.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class AddEmailWindowAdapter extends ComponentAdapter {
  final AddEmailWindow window;
  AddEmailWindowAdapter(AddEmailWindow v) {  
     window = v;
  }
  public void componentResized(ComponentEvent e) {
     window.relayout();
  }
  public void componentShown(ComponentEvent e){
    window.onShown();
  }
}
