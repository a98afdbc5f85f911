package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ImportContactsKeyHandler
        extends KeyAdapter {
    final ImportContacts importContacts;

    ImportContactsKeyHandler(ImportContacts importContacts) {
        this.importContacts = importContacts;
    }

    /**
     * With the flag 0, only Enter (char 10) typed while _access$200 has focus acts. If _access$500
     * returns true, _access$400 runs and handling stops; otherwise onNextClicked runs.
     */
    public void keyTyped(KeyEvent e) {
    	int j = ImportContactsPanel.branchFlag;
        try {
            boolean hasFocus = ImportContacts._access$200(this.importContacts).hasFocus();

            if (j == 0) {
                if (!hasFocus) return;

                if (e.getKeyChar() != 10) return;

                hasFocus = ImportContacts._access$500(this.importContacts);
            }

            // With the flag nonzero, any key runs _access$400 when _access$200 has focus, then
            // onNextClicked either way.
            if (hasFocus) {

                ImportContacts._access$400(this.importContacts);

                if (j == 0) return;
            }

            this.importContacts.onNextClicked();
        } catch (Exception ignored) {
        }
    }

    /**
     * With the flag 0, Right moves focus from _access$200 to _access$300, and Left moves it to
     * _access$100 only if that is enabled. With the flag nonzero, Right goes to _access$100
     * without that check.
     */
    public void keyPressed(KeyEvent e) {
    	int k = ImportContactsPanel.branchFlag;
        try {
            int i = e.getKeyCode();
            if (k == 0) {
                if (i == KeyEvent.VK_RIGHT) {
                    if (ImportContacts._access$200(this.importContacts).hasFocus())
                        ImportContacts._access$300(this.importContacts).requestFocus();
                }
                if (e.getKeyCode() != KeyEvent.VK_LEFT)
                    return;
            } else if (i != KeyEvent.VK_RIGHT)
                return;

            if (!(ImportContacts._access$200(this.importContacts).hasFocus()))
                return;
            if (k == 0 && !(ImportContacts._access$100(this.importContacts).isEnabled()))
                return;
            ImportContacts._access$100(this.importContacts).requestFocus();

        } catch (Exception ignored) {
        }
    }
}
