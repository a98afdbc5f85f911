/*
 * Passes mouse entry and exit, with the pointer position, to the owning combo box UI's
 * updateToolTip. Any exception is swallowed, so hovering never breaks event dispatch.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GoHoverListener extends MouseAdapter {
	/**
	 * Constructor. 
	 *
	 * @param ui reference to owner
	 */
	GoHoverListener(
			final CountriesPhoneComboBoxUI ui) {
		this.owner = ui;
	}
	public void mouseEntered(
			final MouseEvent e) {
		try {
			this.owner.updateToolTip(e.getPoint());
		} catch (Exception exc) {
		}
	}
	public void mouseExited(
			final MouseEvent e) { 
		try {
			this.owner.updateToolTip(e.getPoint());
		} catch (Exception exc) {
		}
	}
	final CountriesPhoneComboBoxUI owner;
}
