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
        try {
            ImportContacts.getThirdRadio(this.owner)
                    .setSelected(false);
            ImportContacts.getFirstRadio(this.owner)
                    .setSelected(false);
            ImportContacts.getSecondRadio(this.owner)
                    .setSelected(true);
        } catch (Exception exception) {
        }
    }

    public void focusLost(FocusEvent focusevent) {
        try {
            ImportContacts.getSecondRadio(this.owner)
                    .setSelected(false);
        } catch (Exception exception) {
        }
    }
}
