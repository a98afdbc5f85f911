/*
 * Flips a menu item's selected state on each action, then passes the new state to
 * JabberContactsList.hideActionButtons, so a now-selected item sends true.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class MenuItemToggleListener implements ActionListener {
	final JMenuItem item;
	final JabberContactsList list;
	final ActionHandler owner;

	MenuItemToggleListener(ActionHandler actionhandler, JMenuItem menuitem,
		JabberContactsList jabbercontactslist) {
		owner = actionhandler;
		item = menuitem;
		list = jabbercontactslist;
	}

	public void actionPerformed(ActionEvent actionevent) {
		if(item.isSelected()){
			item.setSelected(false);
                }else {
			item.setSelected(true);
        	}

		list.hideActionButtons(item.isSelected());
	}
}
