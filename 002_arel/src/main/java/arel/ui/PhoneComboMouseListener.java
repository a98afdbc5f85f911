package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Repaints the current value of the countries combo as the mouse comes onto it and leaves it. */
class PhoneComboMouseListener extends MouseAdapter {
	final CountriesPhoneComboBoxUI ui;

	PhoneComboMouseListener(CountriesPhoneComboBoxUI ui) {
		this.ui = ui;
	}

	public void mouseEntered(MouseEvent e) {
		ui.refreshCurrentValue();
	}

	public void mouseExited(MouseEvent e) {
		ui.refreshCurrentValue();
	}
}
