/*
 * Keeps the ImportContacts button highlight in step with focus. When the watched component gains
 * focus, Next becomes the selected button and Cancel and Back are cleared; when it loses focus,
 * Next is cleared too.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImportContactsFocusListener3 extends FocusAdapter {

    final ImportContacts owner;

    ImportContactsFocusListener3(ImportContacts importcontacts) {
        super();
        this.owner = importcontacts;
    }

    public void focusGained(FocusEvent focusevent) {
        // Any exception from the getters or from setSelected is dropped, so a focus event never
        // passes an error back to Swing.
        try {
            ImportContacts.getBtnCancel(this.owner)
                    .setSelected(false);
            ImportContacts.getBtnBack(this.owner)
                    .setSelected(false);
            ImportContacts.getBtnNext(this.owner)
                    .setSelected(true);
        } catch (Exception exception) {
        }
    }

    public void focusLost(FocusEvent focusevent) {
        try {
            ImportContacts.getBtnNext(this.owner)
                    .setSelected(false);
        } catch (Exception exception) {
        }
    }
}
