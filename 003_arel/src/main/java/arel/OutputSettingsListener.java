package arel;

import java.util.Hashtable;

/**
 * AudioDeviceManager2's listener of the mixer for the output side: when no output device is left,
 * the speakers' test ends.
 */
class OutputSettingsListener implements SettingsListener {
	final AudioDeviceManager2 owner;

	OutputSettingsListener(AudioDeviceManager2 owner) {
		this.owner = owner;
	}

	public void load(Hashtable table) {
		if (owner.getDefaultOutputDevice() == null) {
			owner.stopSpeakersTest();
		}
	}

	public void store(Hashtable table) {
	}
}
