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
            int code = ImportContacts._access$100(contacts).hasFocus() ? 1 : 0;
            if (ImportContactsPanel.flowState == 0) {
                if (code == 0) return;
                code = e.getKeyChar();
            }
            if (code == 10) { ImportContacts._access$000(contacts); }
        } catch (Exception ex) {}
    }

    @Override
    public void keyPressed(KeyEvent e) {
        int guard = ImportContactsPanel.flowState;
        try {
            if (guard == 0) {
                if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
                    if (ImportContacts._access$100(contacts).hasFocus()) {
                        boolean c = ImportContacts._access$200(contacts).isEnabled();
                        if (c) ImportContacts._access$200(contacts).requestFocus();
                        else ImportContacts._access$300(contacts).requestFocus();
                    }
                }
            } else {
                if (e.getKeyCode() != 0) ImportContacts._access$200(contacts).requestFocus();
                ImportContacts._access$300(contacts).requestFocus();
            }
        } catch (Exception ex) {}
    }

}
