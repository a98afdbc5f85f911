/*
 * Keeps the host's focus toggle selected exactly while the watched component has focus; any
 * exception, such as a null toggle, is ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusSelectionListener extends FocusAdapter {

	final FocusHost owner;
	
	FocusSelectionListener(FocusHost arg) {
		owner = arg;
	}
	@Override
	public void focusGained(FocusEvent arg) {
		try {
			FocusHost.getFocusToggle(owner).setSelected(true);
		} catch (Exception ex) {
		}
	}
	
	@Override
	public void focusLost(FocusEvent arg) {
		try {
			FocusHost.getFocusToggle(owner).setSelected(false);
		} catch (Exception ex) {
		}
	}
	
}
