package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReceiveContactsFocusAdapter extends FocusAdapter {
    /** Containing <code>ManageReceiveContacts</code> */
    final ManageReceiveContacts contacts;

    /**
     * Creates a new focus adapter for an instance of type
     * <code>ManageReceiveContacts</code>.
     * 
     * @param managereceivecontacts
     *            the containing contacts
     */
    ReceiveContactsFocusAdapter(ManageReceiveContacts managereceivecontacts) {
        super();
        this.contacts = managereceivecontacts;
    }

    @Override
    public void focusGained(FocusEvent focusevent) {
            try {
                ManageReceiveContacts.getBtnAdd(contacts).setSelected(false);
                ManageReceiveContacts.getBtnCancel(contacts).setSelected(true);
            }
            catch (Exception exception) { }

    }
}
