/*
 * Passes each mouse move over the combo box to the UI's updateToolTip with the pointer position;
 * drags are ignored, and tooltip errors are swallowed.
 */
package arel.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class CountriesPhoneComboBoxMouseMotionListener implements MouseMotionListener {
	final CountriesPhoneComboBoxUI ui;

	CountriesPhoneComboBoxMouseMotionListener(CountriesPhoneComboBoxUI ui) {
		this.ui = ui;
	}

	public void mouseDragged(MouseEvent mouseevent) {
	}

	public void mouseMoved(MouseEvent event) {
		try {
			ui.updateToolTip(event.getPoint());
		} catch (Exception exception) {
		}
	}
}
