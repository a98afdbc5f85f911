/*
 * When the box gains focus, selects btnNo and deselects btnYes and btnCancel; an exception stops
 * the change where it happened and is swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MessageBoxFocusHandler
  extends FocusAdapter
{
  final MessageBox messageBox;

  MessageBoxFocusHandler(MessageBox messageBox)
  {
    this.messageBox = messageBox;
  }
  
  public void focusGained(FocusEvent e) {
    try {
      this.messageBox.btnYes.setSelected(false);
      this.messageBox.btnCancel.setSelected(false);
      this.messageBox.btnNo.setSelected(true);
    }
    catch (Exception ignored) {}
  }
}
