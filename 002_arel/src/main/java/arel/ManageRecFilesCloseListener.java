/*
 * Action listener that calls onCloseClick on the ManageRecFiles instance it holds for each action
 * event it receives.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManageRecFilesCloseListener implements ActionListener {
		final ManageRecFiles files;
		ManageRecFilesCloseListener(ManageRecFiles manageRecFiles) {
			super();
			files = manageRecFiles;
		}
		public void actionPerformed(ActionEvent e) {
			files.onCloseClick();
		}
}
