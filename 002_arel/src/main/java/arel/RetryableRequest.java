/*
 * Reacts to a contact search's outcome for an EmailAccount, then hands the items back to the
 * owning RequestSender's queue. Both callbacks swallow any exception.
 */
package arel;

import java.util.ArrayList;

class RetryableRequest extends ContactSearchRequest {
	
	RetryableRequest(RequestSender owner, ArrayList items, String first, String second, byte code) {
		super(items, first, second, code);
		this.owner = owner;
	}

	@Override
	public void onRequestError(Exception exception) {
		try {
			if (RequestSender.isEnabled(owner)) {
				EmailAccount item = (EmailAccount)getData();
				// Only -302 gives state 3; every other code, listed or not, gives state 2.
				switch (getErrorCode()) {
					case -303: 
						item.updateItemState((short) 2);
						break;
					case -302: 
						item.updateItemState((short) 3);
						break;
					case -301: 
						item.updateItemState((short) 2);
						break;
					default:
						item.updateItemState((short) 2);
						break;
				}
			}
			// On error the queue resumes only for a non-empty list; on success items is passed on
			// unchecked.
			if (items == null) return;
			if (items.isEmpty()) return;
			owner.processQueue(items);
		} catch (Exception e) {
		}
	}

	@Override
	public void requestComplite(Response response) {
		try {
			if (RequestSender.isEnabled(owner)) {
				EmailAccount item = (EmailAccount)getData();
				// Contacts are loaded, with state 1, only while the application is online.
				if (SeeUApplication.getInstance().isOnline()) {
					item.loadContacts(getResult(), (short) 1);
				}
			}
			owner.processQueue(items);
		} catch (Exception e) {
		}
	}
	
	final RequestSender owner;
}
