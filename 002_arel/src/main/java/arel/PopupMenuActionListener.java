/*
 * Forwards every action event to VCPopupMenu._access$400, passing the popup menu given at
 * construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupMenuActionListener implements ActionListener {
	final VCPopupMenu pm;

	PopupMenuActionListener(VCPopupMenu popupmenu) {
		pm = popupmenu;
	}

	public void actionPerformed(ActionEvent actionEvent) {
		VCPopupMenu._access$400(pm);
	}
}
