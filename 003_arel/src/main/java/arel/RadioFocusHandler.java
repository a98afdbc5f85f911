/*
 * On focus gain, clears the owner's first radio button and selects the second; focus loss does
 * nothing and exceptions are swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RadioFocusHandler extends FocusAdapter {
    final OptionsPanel2 owner;

    RadioFocusHandler(OptionsPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent focusEvent) {
        try {
            OptionsPanel2.getFirstRadio(owner).setSelected(false);
            OptionsPanel2.getSecondRadio(owner).setSelected(true);
        } catch (Exception e) {
        }
    }
}
