/*
 * Loads the recorded files history first, so the list is asked to show type 0 content only after
 * the load has returned.
 */
package arel;

class ManageRecFilesLoadThread extends Thread {
		final ManageRecFiles files;
		ManageRecFilesLoadThread(ManageRecFiles manageRecFiles) {
			super();
			files = manageRecFiles;
		}
		@Override
		public void run() {
				ManageRecFiles.loadRecordedFilesHistory(files);
				ManageRecFiles.getRecFilesList(files).showTypeContentFiles((short)0);
		}
}
