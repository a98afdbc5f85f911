package arel;

class ImportContactsSendThread extends Thread {
		final ImportContactsTabPanel panel;
		ImportContactsSendThread(ImportContactsTabPanel importContactsTabPanel, String string) {
			super(string);
			panel = importContactsTabPanel;
		}
		@Override
		public void run() {
				ImportContactsTabPanel._access$600(panel).setEnabled(true);
				panel.showSendPage();
		}
}
