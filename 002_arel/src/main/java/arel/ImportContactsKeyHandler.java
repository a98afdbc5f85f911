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
     * With the flag 0, only Enter (char 10) typed while getBtnNext has focus acts. If isFinishStep
     * returns true, onFinishClicked runs and handling stops; otherwise onNextClicked runs.
     */
    public void keyTyped(KeyEvent e) {
    	int j = ImportContactsPanel.branchFlag;
        try {
            boolean hasFocus = ImportContacts.getBtnNext(this.importContacts).hasFocus();

            if (j == 0) {
                if (!hasFocus) return;

                if (e.getKeyChar() != 10) return;

                hasFocus = ImportContacts.isFinishStep(this.importContacts);
            }

            // With the flag nonzero, any key runs onFinishClicked when getBtnNext has focus, then
            // onNextClicked either way.
            if (hasFocus) {

                ImportContacts.onFinishClicked(this.importContacts);

                if (j == 0) return;
            }

            this.importContacts.onNextClicked();
        } catch (Exception ignored) {
        }
    }

    /**
     * With the flag 0, Right moves focus from getBtnNext to getBtnCancel, and Left moves it to
     * getBtnBack only if that is enabled. With the flag nonzero, Right goes to getBtnBack
     * without that check.
     */
    public void keyPressed(KeyEvent e) {
    	int k = ImportContactsPanel.branchFlag;
        try {
            int i = e.getKeyCode();
            if (k == 0) {
                if (i == KeyEvent.VK_RIGHT) {
                    if (ImportContacts.getBtnNext(this.importContacts).hasFocus())
                        ImportContacts.getBtnCancel(this.importContacts).requestFocus();
                }
                if (e.getKeyCode() != KeyEvent.VK_LEFT)
                    return;
            } else if (i != KeyEvent.VK_RIGHT)
                return;

            if (!(ImportContacts.getBtnNext(this.importContacts).hasFocus()))
                return;
            if (k == 0 && !(ImportContacts.getBtnBack(this.importContacts).isEnabled()))
                return;
            ImportContacts.getBtnBack(this.importContacts).requestFocus();

        } catch (Exception ignored) {
        }
    }
}
