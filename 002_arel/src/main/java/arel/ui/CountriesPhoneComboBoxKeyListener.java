/*
 * Key listener for the country phone combo box that drives type-ahead selection on each key press.
 * A key that has an input-map binding is left to that binding. Any other key must pass three
 * checks in order before the combo box tries to select an entry by its character: the combo box is
 * enabled, its model is not empty, and hasNoModifiersFor accepts the event. Typed and released
 * keys are ignored, and exceptions are swallowed.
 */
package arel.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class CountriesPhoneComboBoxKeyListener implements KeyListener {
	final CountriesPhoneComboBoxUI ui;

	CountriesPhoneComboBoxKeyListener(CountriesPhoneComboBoxUI ui) {
		this.ui = ui;
	}

	public void keyTyped(KeyEvent keyevent) {
	}

	public void keyPressed(KeyEvent event) {
		int stateFlag = RDialog.sStateFlag;
		try {
			// Every later check runs only while RDialog.sStateFlag is 0; otherwise the event is
			// consumed exactly when this mapping check is true.
			boolean isKeyForKeyBinding = CountriesPhoneComboBoxUI.hasInputMappingFor(ui, event.getKeyCode(), event.getModifiers());
			if (stateFlag == 0) {
				if (isKeyForKeyBinding) {
					// A bound key resets the last key time to 0 and returns unconsumed, so the
					// binding still handles it.
					CountriesPhoneComboBoxUI.setLastKeyTime(ui, 0L);
					if (stateFlag == 0) {
						return;
					}
				}
				isKeyForKeyBinding = CountriesPhoneComboBoxUI.getComboBox(ui).isEnabled();
			}
			if (stateFlag == 0) {
				if (!isKeyForKeyBinding) {
					return;
				}
				// An empty model, size 0, ends handling without consuming the event.
				isKeyForKeyBinding = CountriesPhoneComboBoxUI.getComboBoxForPopup(ui).getModel().getSize() != 0;
			}
			if (stateFlag == 0) {
				if (!isKeyForKeyBinding) {
					return;
				}
				isKeyForKeyBinding = CountriesPhoneComboBoxUI.hasNoModifiersFor(ui, event);
			}
			if (stateFlag == 0) {
				if (!isKeyForKeyBinding) {
					return;
				}
				// The event time is stored before selecting, and selectWithKeyChar's result
				// decides whether the event is consumed.
				CountriesPhoneComboBoxUI.setLastTypedTime(ui, event.getWhen());
				isKeyForKeyBinding = CountriesPhoneComboBoxUI.getComboBoxForListener(ui).selectWithKeyChar(event.getKeyChar());
			}
			if (isKeyForKeyBinding) {
				event.consume();
			}
		} catch (Exception exception) {
		}
	}

	public void keyReleased(KeyEvent keyevent) {
	}
}
