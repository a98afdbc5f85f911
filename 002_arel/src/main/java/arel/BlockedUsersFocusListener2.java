/*
 * When the listened component gains focus, it deselects the panel's Unblock button and selects its
 * Cancel button; focus loss changes nothing.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BlockedUsersFocusListener2
    extends FocusAdapter
{
  final ManageBlockedUsers panel;

  BlockedUsersFocusListener2(ManageBlockedUsers paramManageBlockedUsers)
  {
    this.panel = paramManageBlockedUsers;
  }

  public void focusGained(FocusEvent paramFocusEvent) {
    // If either call throws, the exception is dropped and any step after it is skipped.
    try { ManageBlockedUsers.getBtnUnblock(this.panel).setSelected(false);
      ManageBlockedUsers.getBtnCancel(this.panel).setSelected(true); } catch (Exception localException) {  } 
  }
}
