/*
 * Focus adapter that, whenever its component gains focus, clears the owner's first and second mode
 * buttons and selects the third, swallowing any exception.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusModeListener extends FocusAdapter {
    final Constants owner;

    FocusModeListener(Constants owner) {
        super();
        this.owner = owner;
    }

    public void focusGained(FocusEvent event) {
        try {
            this.owner.firstMode.setSelected(false);
            this.owner.secondMode.setSelected(false);
            this.owner.thirdMode.setSelected(true);
        } catch(Exception exception) {
            // do nothing
        }
    }
}
