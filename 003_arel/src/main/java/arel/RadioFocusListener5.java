/*
 * Focus adapter that selects the ButtonPanel's first button and deselects the second on focus
 * gain, then deselects the first on focus loss without reselecting the second, so both end
 * unselected. Exceptions are swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RadioFocusListener5 extends FocusAdapter {
    final ButtonPanel owner;

    RadioFocusListener5(ButtonPanel owner) {
        super();
        this.owner = owner;
    }

    public void focusGained(FocusEvent event) {
        try {
            ButtonPanel.getFirstButton(this.owner).setSelected(true);
            ButtonPanel.getSecondButton(this.owner).setSelected(false);
        } catch(Exception exception) {
            // do nothing
        }
    }

    public void focusLost(FocusEvent event) {
        try {
            ButtonPanel.getFirstButton(this.owner).setSelected(false);
        } catch(Exception exception) {
            // do nothing
        }
    }
}
