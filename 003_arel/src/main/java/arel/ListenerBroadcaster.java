package arel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A ListSink that removes its Contact from every ModelListener in the list it
 * accepts.
 * 
 */
class ListenerBroadcaster extends ListSink {

	private Contact target = null;

	/**
	 * Creates a broadcaster for the given contact.
	 */
	public ListenerBroadcaster(final Contact x) {
		super();

		target = x;
	}

	/**
	 * Removes the contact from each controller in a copy of the list, then
	 * releases the contact.
	 */
	@Override
	public void accept(final ArrayList v) {

		try {
			if (v == null || v.isEmpty()) {

			} else {

				final Iterator iterator = ((ArrayList) v.clone()).iterator();

				while (iterator.hasNext()) {

					((ModelListener) iterator.next()).removeListener(target);
				}
			}

			target = null;

		} catch (Exception ex) {

		}
	}

}
