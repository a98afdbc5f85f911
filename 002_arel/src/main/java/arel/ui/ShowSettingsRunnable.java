/*
 * Runnable that calls setVisible with the short value 1 on the object from
 * MsgSettings.getSettings(), discarding any exception.
 */
package arel.ui;

import arel.MsgSettings;

class ShowSettingsRunnable implements Runnable {

  final SearchKeyListener owner;

  ShowSettingsRunnable(SearchKeyListener owner) {
    super();
    this.owner = owner;
  }

  public void run() {
    try {
      MsgSettings.getSettings().setVisible((short) 1);
    }
    catch (Exception ex) {
    }
  }
}
