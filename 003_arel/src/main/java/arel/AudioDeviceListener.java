package arel;

import java.util.Hashtable;

/**
 * A listener of the mixer (AudioDeviceManager) that takes the devices' states: each time they
 * change, the mixer loads the new table (device name to AudioDeviceInfo) into its listeners, and
 * this one hands it to updateFromTable.
 */
public abstract class AudioDeviceListener implements SettingsListener {

	public abstract void updateFromTable(Hashtable table);

	public void load(Hashtable table) {
		updateFromTable(table);
	}

	/** The listener keeps nothing of its own to store. */
	public void store(Hashtable table) {
	}
}
