/*
 * Ties the owner's check box to focus: it becomes selected when the listened component gains focus
 * and is cleared when focus is lost.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class CheckboxFocusHandler2 extends FocusAdapter {
    final CheckBoxHolder owner;

    CheckboxFocusHandler2(CheckBoxHolder owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        // Exceptions are swallowed, so a failure leaves the selection unchanged without reaching
        // the event thread.
        try {
            CheckBoxHolder.getCheckBox(owner).setSelected(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void focusLost(FocusEvent focusEvent) {
        try {
            CheckBoxHolder.getCheckBox(owner).setSelected(false);
        } catch (Exception e) {
        }
    }
}
