/*
 * Action listener that ignores the event details and calls the phone area's action handler on
 * every action.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PhoneAreaActionListener3
  implements ActionListener
{
  final PhoneArea area;

  PhoneAreaActionListener3(PhoneArea paramPhoneArea)
  {
    this.area = paramPhoneArea;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    PhoneArea.accessHandleAction(this.area);
  }
}
