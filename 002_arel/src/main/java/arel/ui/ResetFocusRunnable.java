/*
 * Runnable that calls the static JabberContactsList.resetFocusInHashList; run does not use the
 * stored dialog.
 */
package arel.ui;

import arel.JabberContactsList;

class ResetFocusRunnable implements Runnable {

  final RDialog dialog;

  ResetFocusRunnable(RDialog dialog) {
    super();
    this.dialog = dialog;
  }

  public void run() {
    JabberContactsList.resetFocusInHashList();
  }
}
