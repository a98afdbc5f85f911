/*
 * Relays mouse events on a BlockedContactList to its static column-header handlers. Press and
 * release pass the pointer location, while exit passes only the list, so that handler gets no
 * coordinates.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BlockedContactMouseAdapter extends MouseAdapter {
		final BlockedContactList list;

		BlockedContactMouseAdapter(BlockedContactList blockedcontactlist) {
			list = blockedcontactlist;
		}

		public void mouseReleased(MouseEvent mouseevent) {
			BlockedContactList.handleColumnHeaderReleased(list, mouseevent.getPoint());
		}

		public void mousePressed(MouseEvent mouseevent) {
			BlockedContactList.handleColumnHeaderPressed(list, mouseevent.getPoint());
		}

		public void mouseExited(MouseEvent mouseevent) {
			BlockedContactList.handleColumnHeaderMouseExitEvent(list);
		}
	}
