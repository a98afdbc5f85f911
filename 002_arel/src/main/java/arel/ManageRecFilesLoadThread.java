package arel;

class ManageRecFilesLoadThread extends Thread {
		final ManageRecFiles files;
		ManageRecFilesLoadThread(ManageRecFiles manageRecFiles) {
			super();
			files = manageRecFiles;
		}
		@Override
		public void run() {
				ManageRecFiles._access$600(files);
				ManageRecFiles._access$700(files).showTypeContentFiles((short)0);
		}
}
