/*
 * Adds one history item to the shared configuration and then saves the whole history on this
 * thread, not on the caller's.
 */
package arel;

import arel.registry.VideoCallHistoryItem;

class HistoryItemSaveThread extends Thread {


	final VideoCallHistoryItem item;


	HistoryItemSaveThread(final VideoCallHistoryItem item) {
		this.item = item;
	}


	public void run() {
		AppConfig3.getInstance().addHistoryItem(item);
		AppConfig3.getInstance().saveHistory();
	}


}
