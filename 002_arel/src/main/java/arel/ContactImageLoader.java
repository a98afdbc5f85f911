package arel;

import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.SwingUtilities;

/**
 * Loads the pictures of the users a found-friends list shows, one after another on a thread of its
 * own: the user's card kept from before, and his picture with it. The list is drawn again after
 * each. An empty row ({@link ImportContactsItem#contact} null) in the queue ends the thread.
 */
class ContactImageLoader implements Runnable {

	private final ImportContactsModel mModel;
	private final LinkedBlockingQueue mQueue = new LinkedBlockingQueue();
	private Thread mThread = null;

	ContactImageLoader(ImportContactsModel model) {
		mModel = model;
	}

	static LinkedBlockingQueue getQueue(ContactImageLoader loader) {
		return loader.mQueue;
	}

	/** Puts the user of the row in the queue, unless his picture is there already. */
	synchronized void loadImage(ImportContactsItem item) {
		if (item == null || item.contact == null || item.contact.hasImage() || mQueue.contains(item)) {
			return;
		}
		mQueue.offer(item);
		if (mThread == null || !mThread.isAlive()) {
			mThread = new Thread(this, "ContactImageLoader");
			mThread.setDaemon(true);
			mThread.start();
		}
	}

	public void run() {
		try {
			while (true) {
				ImportContactsItem item = (ImportContactsItem) mQueue.take();
				if (item.contact == null) {
					return;
				}
				if (ContactRegistry.getInstance().loadCard(item.contact.getUserId())) {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							mModel.fireTableDataChanged();
						}
					});
				}
			}
		} catch (InterruptedException e) {
		}
	}
}
