/*
 * Triggers ManageBlockedUsers.onUnblockClick on the captured dialog for each action event, so its
 * source control acts as the unblock trigger.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManageBlockedUsersActionListener implements ActionListener {
    final ManageBlockedUsers manageBlockedUsers;

    ManageBlockedUsersActionListener(ManageBlockedUsers manageBlockedUsers) {
        this.manageBlockedUsers = manageBlockedUsers;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        ManageBlockedUsers.onUnblockClick(this.manageBlockedUsers);
    }
}
