/*
 * Tells every CallEventListener in a list to remove one stored contact, then clears that contact.
 */
package arel;

import java.util.ArrayList;
import java.util.Iterator;

public class ClientEventDispatcher extends ListHandler {
	private Contact target = null;

	public ClientEventDispatcher(Contact contact) {
		target = contact;
	}

	@Override
	public void handle(ArrayList listeners) {
		boolean flag = Defs.branchFlag;
		try {
			ArrayList items = listeners;
			// Normally iterates over a clone, so listeners may change the original list while
			// being notified. With Defs.branchFlag set, the original list is used and only its
			// first listener is called.
			if (flag || (items != null && !items.isEmpty())) {
				if (!flag) {
					items = (ArrayList) listeners.clone();
				}
				Iterator iterator = items.iterator();

				while (iterator.hasNext()) {
					CallEventListener callEventListener = (CallEventListener) iterator.next();
					callEventListener.removeParticipant(target);
					if (flag) {
						return;
					}
				}
			}
			// Also reached for a null or empty list, and later calls then pass null to
			// removeParticipant. Any exception is swallowed and leaves target set.
			target = null;
		} catch (Exception exception) {
		}
	}
}
