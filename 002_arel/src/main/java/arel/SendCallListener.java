/*
 * On any action, sets the held MVCList's content-calls type to 3 through setTypeContentCalls.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendCallListener
  implements ActionListener
{
  final MVCList list;

  SendCallListener(MVCList panel)
  {
    this.list = panel;
  }

  public void actionPerformed(ActionEvent evt) {
    this.list.setTypeContentCalls((short)3);
  }
}
