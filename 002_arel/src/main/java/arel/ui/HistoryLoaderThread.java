/*
 * Loads the recorded-files history through the registry and then reloads the shared settings, in
 * that order, on a thread of its own.
 */
package arel.ui;

import arel.Settings;
import arel.registry.Registry;

class HistoryLoaderThread extends Thread {
	final LoginPageVisibilityListener owner;

	HistoryLoaderThread(LoginPageVisibilityListener paramLoginPageVisibilityListener)
	{
		owner = paramLoginPageVisibilityListener;
	}

	@Override
	public void run()
	{
		Registry.getRegistry().loadRecordedFilesHistory(true);

		Settings.getInstance().reload();
	}
}
