/*
 * Keeps OptionsPanel.optionToggle in step with focus: gaining focus deselects the given
 * selectedToggle and selects optionToggle, while losing focus only deselects optionToggle.
 */
package arel;

import arel.ui.MessengerButton;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RadioFocusListener4 extends FocusAdapter {
    final MessengerButton selectedToggle;
    final OptionsPanel owner;
	RadioFocusListener4(OptionsPanel owner, MessengerButton selectedToggle) {
        this.owner = owner;
        this.selectedToggle = selectedToggle;
    }

    public void focusGained(FocusEvent e) {
		try {
			selectedToggle.setSelected(false);
			owner.optionToggle.setSelected(true);
		} catch (Exception ignore) {
		}
	}

    public void focusLost(FocusEvent e) {
		try {
			owner.optionToggle.setSelected(false);
		} catch (Exception ignore) {
		}
	}
}
