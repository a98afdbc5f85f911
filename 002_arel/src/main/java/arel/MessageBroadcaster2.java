package arel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A message implementation of the list handler.
 *
 */
class MessageBroadcaster2 extends ListHandler {

	private JabberChatMessage message = null;

	/**
	 * 
	 * Constructor.
	 * 
	 */
	public MessageBroadcaster2(JabberChatMessage message) {
		this.message = message;
	}


	/**
	 * 
	 * Handle the list.
	 * 
	 */
	@Override
	public void handle(ArrayList items) {

		try {

			// Check for null
			if (items == null) return;
			if (items.isEmpty()) return;

			// Clone
			items = (ArrayList) items.clone();

			for (Iterator iter = items.iterator(); iter.hasNext();) {

				// Notify
				((ListItem) iter.next()).onChatMessage(this.message);
			}
		}
		catch (Exception ex) { }
	} 
}
