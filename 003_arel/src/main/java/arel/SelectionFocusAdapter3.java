/*
 * On focus gain, makes the panel's second option the only selected one of its three options; focus
 * loss changes nothing.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SelectionFocusAdapter3 extends FocusAdapter {


	final SearchPanel panel;


	SelectionFocusAdapter3(final SearchPanel panel) {
		super();
		this.panel = panel;
	}


	public void focusGained(final FocusEvent e) {
		try {
			panel.getFirstOption(panel).setSelected(false);
			panel.getSecondOption(panel).setSelected(true);
			panel.getThirdOption(panel).setSelected(false);
		} catch (final Exception e2) {
		}
	}


}
