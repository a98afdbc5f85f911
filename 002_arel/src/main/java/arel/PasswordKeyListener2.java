/*
 * Lets a typed Enter (character 10) call onSaveClick on an EditPassword form, but only while its
 * Save button is enabled.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PasswordKeyListener2
        extends KeyAdapter {

    final EditPassword password;

    PasswordKeyListener2(EditPassword editpassword) {
        this.password = editpassword;
    }

    public void keyTyped(KeyEvent keyevent) {
        try {
            // When bypassChecks is true, the key character is never read and enabled stays 0 or 1,
            // so it never equals 10.
            int enabled = EditPassword.accessBtnSave(password).isEnabled() ? 1 : 0;
            if (!EditPassword.bypassChecks) {
                if (enabled == 0) {
                    return;
                }
                enabled = keyevent.getKeyChar();
            }
            if (enabled == 10) {
                password.onSaveClick();
            }
        } catch (Exception exception) {
        }
    }
}
