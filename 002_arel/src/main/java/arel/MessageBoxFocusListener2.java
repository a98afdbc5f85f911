/*
 * On focus gain, clears the selected state of the message box's cancel button; any exception, such
 * as one from a missing button, is ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MessageBoxFocusListener2 extends FocusAdapter
  {
    final MessageBox box;
    
    MessageBoxFocusListener2(MessageBox messageBox)
    {
      box = messageBox;
    }
    
    @Override
    public void focusGained(FocusEvent e) {
      try {
        box.btnCancel.setSelected(false);
      }
      catch (Exception ex) {}
    }
  }
