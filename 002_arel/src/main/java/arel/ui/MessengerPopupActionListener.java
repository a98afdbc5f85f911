/*
 * Passes every action event to MessengerPopupMenu.dispatchItemStateChanged, along with the menu
 * this listener was built for.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessengerPopupActionListener implements ActionListener {
	final MessengerPopupMenu popupMenu;

	MessengerPopupActionListener(MessengerPopupMenu menu) {
		this.popupMenu=menu;
	}
	
	public void actionPerformed(ActionEvent e) {
		MessengerPopupMenu.dispatchItemStateChanged(popupMenu, e);
	}	
}
