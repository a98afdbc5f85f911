/*
 * Reports window focus changes to the owning RDialog by calling onWindowFocusChange with true on
 * gain and false on loss.
 */
package arel.ui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class RDialogFocusListener implements WindowFocusListener {

  /**
   * Parent RDialog
   */
  final RDialog dialog;

  /**
   * @param dialog parent RDialog
   */
  RDialogFocusListener(RDialog dialog) {
    super();
    this.dialog = dialog;
  }

  public void windowGainedFocus(WindowEvent e) {
    dialog.onWindowFocusChange(true);
  }

  public void windowLostFocus(WindowEvent e) {
    dialog.onWindowFocusChange(false);
  }

}
