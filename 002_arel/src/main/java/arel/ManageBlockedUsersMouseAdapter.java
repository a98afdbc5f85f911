/*
 * Gives the ManageBlockedUsers component a hover cursor on mouse enter and the default cursor on
 * exit, and uses mouse presses to re-enable its select-all checkbox.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ManageBlockedUsersMouseAdapter extends MouseAdapter {
    final ManageBlockedUsers manageBlockedUsers;

    ManageBlockedUsersMouseAdapter(ManageBlockedUsers manageBlockedUsers) {
        this.manageBlockedUsers = manageBlockedUsers;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        // With guard at 0, a press does nothing when the list is disabled or the select-all
        // checkbox is already enabled; setEnabled(true) runs only to turn a disabled checkbox back
        // on while the list is enabled.
        int flag = ManageBlockedUsers.guard;
        boolean state = ManageBlockedUsers.isEnabledList(this.manageBlockedUsers);
        if (flag == 0) {
            if (!state) {
                return;
            }
            state = ManageBlockedUsers.getChbSelectAll(this.manageBlockedUsers).isEnabled();
        }
        if (state) {
            return;
        }
        ManageBlockedUsers.getChbSelectAll(this.manageBlockedUsers).setEnabled(true);
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        this.manageBlockedUsers.setCursor(Theme.HOVER_CURSOR);
    }

    @Override
    public void mouseExited(MouseEvent event) {
        this.manageBlockedUsers.setCursor(Theme.DEFAULT_CURSOR);
    }
}
