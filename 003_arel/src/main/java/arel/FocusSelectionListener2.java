/*
 * On focus gain, deselects the panel's first toggle and selects its second. Focus loss changes
 * nothing, and exceptions are ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusSelectionListener2 extends FocusAdapter {
	FocusSelectionListener2(InputPanel2 panel) {
		this.owner = panel;
	}

	public void focusGained(FocusEvent evt) {
		try {
			InputPanel2.getFirstToggle(owner).setSelected(false);
			InputPanel2.getSecondToggle(owner).setSelected(true);
		} catch (Exception e) {
		}
	}

	final InputPanel2 owner;
}
