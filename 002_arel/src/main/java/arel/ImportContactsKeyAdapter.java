/*
 * Keyboard handling for the import-contacts dialog, driven by the static
 * ImportContactsPanel.flowState. When flowState is 0, Enter typed while Back has focus triggers
 * onBackClicked, and the Right arrow key pressed on Back moves focus to Next if Next is enabled,
 * otherwise to Cancel.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ImportContactsKeyAdapter extends KeyAdapter {

    // Instance Variables
    final ImportContacts contacts;


    // Constructors
    ImportContactsKeyAdapter(ImportContacts contacts) {
        this.contacts = contacts;
    }


    // Overriden KeyAdapter Methods
    @Override
    public void keyTyped(KeyEvent e) {
        try {
            // code first records whether Back has focus (1 or 0), then, when flowState is 0, is
            // replaced by the typed character. Example: Back focused and Enter typed gives 1, then
            // 10, the line feed char, which triggers going back.
            int code = ImportContacts.getBtnBack(contacts).hasFocus() ? 1 : 0;
            if (ImportContactsPanel.flowState == 0) {
                if (code == 0) return;
                code = e.getKeyChar();
            }
            if (code == 10) { ImportContacts.onBackClicked(contacts); }
        } catch (Exception ex) {}
    }

    @Override
    public void keyPressed(KeyEvent e) {
        int guard = ImportContactsPanel.flowState;
        try {
            if (guard == 0) {
                if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
                    if (ImportContacts.getBtnBack(contacts).hasFocus()) {
                        boolean c = ImportContacts.getBtnNext(contacts).isEnabled();
                        if (c) ImportContacts.getBtnNext(contacts).requestFocus();
                        else ImportContacts.getBtnCancel(contacts).requestFocus();
                    }
                }
            } else {
                if (e.getKeyCode() != 0) ImportContacts.getBtnNext(contacts).requestFocus();
                ImportContacts.getBtnCancel(contacts).requestFocus();
            }
        } catch (Exception ex) {}
    }

}
