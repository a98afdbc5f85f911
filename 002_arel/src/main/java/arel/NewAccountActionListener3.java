/*
 * Each action event is forwarded to NewAccount.handleAction with the account form this listener
 * was built for.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewAccountActionListener3 implements ActionListener
{
  final NewAccount owner;

  NewAccountActionListener3(NewAccount account)
  {
    owner = account;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
     NewAccount.handleAction(owner);
  }
}
