/*
 * Focus listener that selects the owning MessageBox's Yes button and deselects its No button when
 * focus arrives, swallowing any exception.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MessageBoxFocusListener3
  extends FocusAdapter
{
  final MessageBox owner;
  
  MessageBoxFocusListener3(MessageBox MB)
  {
    owner = MB;
  }
  
  @Override
  public void focusGained(FocusEvent e)
  {
    try {
      owner.btnNo.setSelected(false);
      owner.btnYes.setSelected(true);
    }
    catch (Exception localException) {}
  }
}
