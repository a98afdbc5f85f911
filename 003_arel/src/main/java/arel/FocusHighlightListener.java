/*
 * Keeps the panel's toggle selected exactly while the watched component has focus. Any exception
 * from looking up or setting the toggle is silently ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusHighlightListener extends FocusAdapter {
	FocusHighlightListener(ActionPanel4 panel) {
		this.owner = panel;
	}

	public void focusGained(FocusEvent focusevent) {
		try {
			ActionPanel4.getToggle(owner).setSelected(true);
		} catch (Exception e) {
		}
	}

	public void focusLost(FocusEvent focusevent) {
		try {
			ActionPanel4.getToggle(owner).setSelected(false);
		} catch (Exception e) {
		}
	}

	final ActionPanel4 owner;
}
