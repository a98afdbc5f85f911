/*
 * Calls setDefaultFull on the contact area for every component event (hidden, moved, resized or
 * shown), so the same reset runs whatever the change.
 */
package arel.ui;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ContactAreaComponentListener implements ComponentListener {

  final ContactArea area;

  ContactAreaComponentListener(ContactArea area) {
    super();
    this.area = area;
  }

  public void componentHidden(ComponentEvent e) {
    area.setDefaultFull();
  }

  public void componentMoved(ComponentEvent e) {
    area.setDefaultFull();
  }

  public void componentResized(ComponentEvent e) {
    area.setDefaultFull();
  }

  public void componentShown(ComponentEvent e) {
    area.setDefaultFull();
  }
}
