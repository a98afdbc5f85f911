/*
 * Named thread that re-enables the import panel's next button and then shows its send page.
 */
package arel;

class ImportContactsSendThread extends Thread {
		final ImportContactsTabPanel panel;
		/**
		 * The string argument becomes the thread's name.
		 */
		ImportContactsSendThread(ImportContactsTabPanel importContactsTabPanel, String string) {
			super(string);
			panel = importContactsTabPanel;
		}
		@Override
		public void run() {
				ImportContactsTabPanel.getNextButton(panel).setEnabled(true);
				panel.showSendPage();
		}
}
