/*
 * On a mouse press, arms the owning panel's input field once: it becomes focusable, takes focus,
 * and has its text and data cleared.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FocusResetListener
  extends MouseAdapter
{
  final DialogOwner panel;
  
  FocusResetListener(DialogOwner paramDialogOwner)
  {
    this.panel = paramDialogOwner;
  }
  
  @Override
  public void mousePressed(MouseEvent paramMouseEvent)
  {
    if (!this.panel.inputActivated)
    {
      this.panel.inputField.setFocusable(true);
      this.panel.inputField.requestFocus();
      this.panel.inputField.setText("");
      this.panel.inputField.setData(null, null);
      // Setting the flag makes later presses skip this block while it stays true.
      this.panel.inputActivated = true;
    }
  }
}
