/*
 * Routes every action event from the control it listens to into the held MPBPhoneEntry's
 * onCancelClick handler.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelClickListener implements ActionListener {

  final MPBPhoneEntry entry;

  CancelClickListener(final MPBPhoneEntry entry) {
    this.entry = entry;
  }

  public void actionPerformed(final ActionEvent event) {
    entry.onCancelClick();
  }
}
