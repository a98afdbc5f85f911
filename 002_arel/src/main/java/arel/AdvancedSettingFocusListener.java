/*
 * Mirrors focus onto the dialog's save button. The button is selected when the watched component
 * gains focus and deselected when it loses focus.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class AdvancedSettingFocusListener implements FocusListener {  final VideoAdvancedSettingDialog dialog;  
  AdvancedSettingFocusListener(VideoAdvancedSettingDialog videodialog) { dialog = videodialog; }
  
  /**
   * Any exception from fetching or selecting the button is swallowed, so a focus event never
   * propagates a failure.
   */
  public void focusGained(FocusEvent e) {
    try {
      VideoAdvancedSettingDialog.getBtnSave(dialog).setSelected(true);
    } catch (Exception allExp) {}
  }
  
  public void focusLost(FocusEvent e) {
    try {
      VideoAdvancedSettingDialog.getBtnSave(dialog).setSelected(false);
    } catch (Exception allExp) {}
  }
}
