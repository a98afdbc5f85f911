/*
 * Saves settings on a named background thread: prepares them, shows the wait cursor, stores them
 * through SettingsStore, refreshes each registered UpdateListener and reports success.
 * MsgSettings.stopSaver runs after both a completed and a failed save, because exceptions are
 * swallowed before it.
 */
package arel;

import arel.ui.Theme;

/**
 * The thread that saves configuration
 *
 */
class SettingsSaveThread extends Thread {

	final MsgSettings settings;

	/**
	 * 
	 * Constructor
	 * 
	 */
	SettingsSaveThread(MsgSettings settings, String name) {
		super(name); this.settings = settings;
	}

	public void run() {

		try {
			// Sync
			MsgSettings.prepareSave(settings);

			// Prepare
			MsgSettings.getSettings().setCursor(Theme.waitCursor);

			// Save
			SettingsStore.getInstance().save(MsgSettings.getSettings(),
					settings.getSettingsPanel().isChanged(),
					settings.getSaveTarget(),
					settings.getSaveOptions());

			// Notify
			if (settings.getListeners() != null) {

				// Refresh the panels
				for (int I = 0; I < settings.getListeners().size(); I ++)
					((UpdateListener) settings.getListeners().get(I)).
					refresh();
			}

			// Ok
			settings.success();
		}
		catch (Exception ex) { }

		// Stop saver
		MsgSettings.stopSaver();
	}
}
