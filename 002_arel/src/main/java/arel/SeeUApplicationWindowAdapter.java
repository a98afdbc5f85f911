/*
 * When the application window opens, creates a StartupThread with this adapter and starts it; any
 * exception is printed, not rethrown.
 */
package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SeeUApplicationWindowAdapter extends WindowAdapter {

	final SeeUApplication application;

	SeeUApplicationWindowAdapter(SeeUApplication application) {
		this.application = application;
	}

	@Override
	public void windowOpened(WindowEvent event) {
		try {
			StartupThread thread = new StartupThread(this);

			thread.start();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}
}
