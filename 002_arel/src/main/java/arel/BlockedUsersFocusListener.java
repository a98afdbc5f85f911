/*
 * Focus listener that selects the owner's Unblock button and deselects its Cancel button whenever
 * the watched component gains focus, ignoring any exception.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BlockedUsersFocusListener
  extends FocusAdapter
{
  final ManageBlockedUsers owner;
  
  BlockedUsersFocusListener(ManageBlockedUsers MBU)
  {
    owner = MBU;
  }
  
  @Override
  public void focusGained(FocusEvent e)
  {
    try {
      ManageBlockedUsers.getBtnUnblock(owner).setSelected(true);
      ManageBlockedUsers.getBtnCancel(owner).setSelected(false);
    }
    catch (Exception localException) {}
  }
}
