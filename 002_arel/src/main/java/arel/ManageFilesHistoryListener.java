/*
 * Relays history notifications to a ManageFiles instance: a plain update refreshes its history,
 * and a files update passes the contact list to the two-argument updateHistory.
 */
package arel;

import arel.registry.HistoryAdapter;

import java.util.ArrayList;

class ManageFilesHistoryListener extends HistoryAdapter {
		final ManageFiles files;
		ManageFilesHistoryListener(ManageFiles manageFiles) {
			super();
			files = manageFiles;
		}
		@Override
		public void historyUpdated() {
			ManageFiles.updateHistory(files);
		}
		@Override
		public void historyFilesUpdated(ArrayList contacts) {
			ManageFiles.updateHistory(files,contacts);
		}
}
