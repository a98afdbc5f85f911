/*
 * Routes each action event to ManageBlockedUsers.performAction for the bound instance, so the
 * button's behaviour lives in ManageBlockedUsers; the event itself is not passed along.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BlockedUsersActionListener implements ActionListener
  {
    final ManageBlockedUsers users;
    
    BlockedUsersActionListener(ManageBlockedUsers blockedUsers)
    {
      users = blockedUsers;
    }
    
    public void actionPerformed(ActionEvent e) {
      ManageBlockedUsers.performAction(users);
    }
  }
