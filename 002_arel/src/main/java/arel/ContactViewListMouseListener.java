/*
 * Clears the selection of the contact view table on a mouse click.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ContactViewListMouseListener extends MouseAdapter {
	final ContactViewList list;

	ContactViewListMouseListener(ContactViewList list) {
		this.list = list;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		// 500 is MouseEvent.MOUSE_CLICKED
		if (event.getID() == 500) {
			JContactViewList view = ContactViewList.getTable(list);
			// With guardFlag off, a null table ends the handler before clearSelection; otherwise
			// the table is fetched again from the list and cleared.
			if (!ActionHandler.guardFlag) {
				if (view == null)
					return;
				view = ContactViewList.getTable(list);
			}
			view.clearSelection();
		}
	}
}
