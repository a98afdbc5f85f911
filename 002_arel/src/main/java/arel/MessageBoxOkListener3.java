/*
 * Sets the box's value to 2 before calling onCloseClick, so the result is already in place when
 * closing runs.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageBoxOkListener3
  implements ActionListener
{
  final MessageBox messageBox;

  MessageBoxOkListener3(MessageBox messageBox) {
    this.messageBox = messageBox;
  }
  
  public void actionPerformed(ActionEvent actionEvent)
  {
    this.messageBox.value = 2;
    this.messageBox.onCloseClick();
  }
}
