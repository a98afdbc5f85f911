/*
 * Runnable that starts a video call to one contact found by username in the ContactRegistry,
 * unless the contact's status is 0 or 5. It wraps a new Contact built from the found one in a
 * fresh ContactsArray and passes it to doStartVideoCall with the short value 6. Any exception is
 * swallowed, so a failed lookup ends the run quietly.
 */
package arel;

class VideoCallStarter implements Runnable {

	final String username;
	final UiUpdateListener owner;

	VideoCallStarter(UiUpdateListener owner, String username) {
		this.owner = owner;
		this.username = username;
	}

	public void run() {
		try {
			ContactsArray contacts = null;
			Contact contact = ContactRegistry.getInstance().findContact(this.username);
			int status = contact.getStatus();
			// When guard is nonzero the status-0 check is skipped, and only status 5 stops the
			// call.
			if(VideoCallController.guard == 0) {
				if(status == 0) {
					return;
				}

				status = contact.getStatus();
			}

			if(status == 5) {
				return;
			}

			if(contacts == null) {
				contacts = new ContactsArray();
			}

			contacts.addContact(new Contact(contact.getContact()));
			if(contacts != null) {
				SeeUApplication.getInstance().doStartVideoCall(contacts, (short)6);
			}
		} catch (Exception e) {
		}
	}
}
