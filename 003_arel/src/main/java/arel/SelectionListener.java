/*
 * Forwards every list selection change to FontChooserDialog.selectionChanged, including events
 * that are still adjusting, since the value-adjusting flag is not checked.
 */
package arel;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {

	final FontChooserDialog owner;

	SelectionListener(FontChooserDialog owner) {
		this.owner = owner;
	}

	public void valueChanged(ListSelectionEvent e) {
		FontChooserDialog.selectionChanged(owner);
	}

}
