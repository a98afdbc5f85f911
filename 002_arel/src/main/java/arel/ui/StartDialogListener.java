/*
 * Each action event starts a new MainFrameThread built from this listener, so repeated actions
 * start additional threads.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartDialogListener implements ActionListener {
	StartDialogListener(SeeUMainFrame f) {
		this.frame = f;
	}
	public void actionPerformed(
			final ActionEvent e) {
		(new MainFrameThread(this)).start();
	}
	final SeeUMainFrame frame;
}
