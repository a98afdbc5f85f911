/*
 * Key listener that runs the contacts dialog's cancel action when Enter is typed while the cancel
 * button has focus.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ContactsKeyListener extends KeyAdapter {
    final ManageSendContacts contacts;

    ContactsKeyListener(ManageSendContacts contacts) {
        this.contacts = contacts;
    }

    @Override
    public void keyTyped(KeyEvent event) {
        try {
            boolean focused = ManageSendContacts.getBtnCancel(this.contacts).hasFocus();
            int key = focused?1:0;
            // With skipChecks set, key keeps only the 1 or 0 from the focus test, so it never
            // equals 10 and nothing runs.
            if(!ManageSendContacts.skipChecks) {
                if(!focused) {
                    return;
                }

                key = event.getKeyChar();
            }

            // 10 is the newline character that Enter produces in keyTyped.
            if(key == 10) {
                ManageSendContacts.onCancelClick(this.contacts);
            }
        } catch (Exception e) {
        }

    }
}
