package arel;

/**
 * Thread that displays a progress information dialog before starting
 * the actual import contacts process.
 *
 */
class ContactsImportThread extends Thread {

	final ImportContacts contacts;
	
	/**
	 * 
	 * Constructor.
	 * 
	 */
	ContactsImportThread(ImportContacts contacts) {
		super(); this.contacts = contacts;
	}
	
	public void run() {
		
		try {

			// Show progress
			contacts.getEmailDialog().showEmailServerSearchProcess(
					contacts.getEmailRequest());

			// Set security data
			contacts.getEmailRequest().setEmail(
					contacts.getEmailDialog().getEMailAddress());
			contacts.getEmailRequest().setName(contacts.getEmailDialog().
					getPassword());

			// Prepare
			contacts.getStartButton().setEnabled(false);
			contacts.getStopButton().setEnabled(true);

			// Start process
			EmailRequestItem2.sendRequest(contacts.getEmailRequest(),
					contacts.getEmailRequest().isTypeThree() ||
					 contacts.getEmailRequest().isTypeTwo());
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
