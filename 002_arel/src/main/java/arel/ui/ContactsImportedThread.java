package arel.ui;

/**
 * Runs after the contacts of an address book were imported: refreshes the main window's roster.
 */
class ContactsImportedThread extends Thread {
	final MainFrameEventHandler2 handler;

	ContactsImportedThread(MainFrameEventHandler2 handler, String name) {
		super(name);
		this.handler = handler;
	}

	@Override
	public void run() {
		SeeUMainFrame.refresh(handler.frame);
	}
}
