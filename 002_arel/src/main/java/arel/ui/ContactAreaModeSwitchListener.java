/*
 * Action listener that toggles the contact area's messenger mode by calling switchMessengerMode on
 * each action event.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactAreaModeSwitchListener implements ActionListener {

  final ContactArea area;

  ContactAreaModeSwitchListener(ContactArea area) {
    super();
    this.area = area;
  }

  public void actionPerformed(ActionEvent e) {
    area.switchMessengerMode();
  }
}
