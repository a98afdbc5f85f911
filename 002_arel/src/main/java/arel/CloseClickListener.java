/*
 * Forwards every action event, such as a button click, to the sending-files dialog's onCloseClick
 * handler.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseClickListener implements ActionListener {
  final SendingFilesDialog dialog;
  
  CloseClickListener(SendingFilesDialog sendingdialog) { dialog = sendingdialog; }
  
  public void actionPerformed(ActionEvent e) {
    dialog.onCloseClick();
  }
}
