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
        EditPassword._access$500(this.editPassword, e, EditPassword._access$400(this.editPassword));
        EditPassword._access$300(this.editPassword);
        if (bypass) {
            JRFrame.sBranchFlag = !JRFrame.sBranchFlag;
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        EditPassword._access$600(this.editPassword, e);
    }
}
