/*
 * When focus is gained, selects the start-call button and deselects the remove button, so starting
 * a call is shown as the default; exceptions are dropped.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MVCContentFocusAdapter extends FocusAdapter {

    // Instance Variables
    final MVCContent content;


    // Constructor
    MVCContentFocusAdapter(MVCContent content) {
        this.content = content;
    }


    // Overriden FocusAdapter Methods
    @Override
    public void focusGained(FocusEvent e) {
        try {
            MVCContent.getBtnStartCall(content).setSelected(true);;
            MVCContent.getBtnRemove(content).setSelected(false);
        } catch (Exception ex) {}
    }

}
