/*
 * When focus is gained, deselects No and Cancel and selects Yes, so Yes is shown as the default
 * choice; exceptions are dropped.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MessageBoxFocusAdapter extends FocusAdapter {

    // Instance Variables
    final MessageBox box;


    // Constructor
    MessageBoxFocusAdapter(MessageBox box) {
        this.box = box;
    }


    // Overriden FocusAdapter Methods
    @Override
    public void focusGained(FocusEvent e) {
        try {
            box.btnNo.setSelected(false);
            box.btnCancel.setSelected(false);
            box.btnYes.setSelected(true);
        } catch (Exception ex) {}
    }

}
