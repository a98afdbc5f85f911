/*
 * Relays key events from the password field to EditPassword. A typed key goes to its onKeyTyped
 * accessor together with the password text field, then hides the password error message; a
 * released key triggers the completed-field check. While EditPassword.bypassChecks is set, each
 * typed key also toggles JRFrame.sBranchFlag.
 */
package arel;

import arel.ui.JRFrame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditPasswordKeyAdapter extends KeyAdapter {
    final EditPassword editPassword;

    EditPasswordKeyAdapter(EditPassword editPassword) {
        this.editPassword = editPassword;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        boolean bypass = EditPassword.bypassChecks;
        EditPassword.accessOnKeyTyped(this.editPassword, e, EditPassword.accessTxtEnterPassword(this.editPassword));
        EditPassword.accessHideErrorPasswordMessage(this.editPassword);
        if (bypass) {
            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        EditPassword.accessCheckCompletedPasswordField(this.editPassword, e);
    }
}
