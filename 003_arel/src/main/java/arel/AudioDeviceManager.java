package arel;

import java.util.ArrayList;
import java.util.Hashtable;

import os.audio.OSAudioDevice;
import os.audio.OSAudioManager;

/**
 * The mixer of part 003: the volume (0..100) and the mute of each device of the audio layer
 * (OSAudioManager), kept here by device, and a watcher (NamedWorker) that polls the devices twice
 * a second and loads the table of their states (device name to AudioDeviceInfo) into the
 * listeners whenever it changed, and into a new listener at the next poll.
 */
public class AudioDeviceManager {
	private static final long POLL_MILLIS = 500;

	private static AudioDeviceManager instance = null;
	private static boolean running = false;
	private static boolean ready = false;

	private final ArrayList listeners = new ArrayList();
	private final Hashtable volumes = new Hashtable();
	private final Hashtable mutes = new Hashtable();
	private Hashtable lastTable = null;

	private AudioDeviceManager() {
	}

	public static synchronized AudioDeviceManager getInstance() {
		if (instance == null) {
			instance = new AudioDeviceManager();
			NamedWorker worker = new NamedWorker(instance, "");
			worker.setDaemon(true);
			worker.start();
		}
		return instance;
	}

	public synchronized void addListener(SettingsListener listener) {
		listeners.add(listener);
		lastTable = null;
	}

	public synchronized void removeListener(SettingsListener listener) {
		listeners.remove(listener);
	}

	private static String keyOf(boolean input, int id) {
		return (input ? "in:" : "out:") + id;
	}

	/** The device's volume: the one set here, else the audio layer's. */
	public int getVolume(boolean input, int id) {
		Integer volume = (Integer) volumes.get(keyOf(input, id));
		return volume != null ? volume.intValue() : OSAudioManager.getManager().volume(input, id, 0);
	}

	public void setVolume(boolean input, int id, int volume) {
		volumes.put(keyOf(input, id), Integer.valueOf(Math.max(0, Math.min(100, volume))));
	}

	public void setDeviceMute(boolean input, int id, boolean mute) {
		mutes.put(keyOf(input, id), Boolean.valueOf(mute));
	}

	private boolean isMuted(boolean input, int id) {
		return Boolean.TRUE.equals(mutes.get(keyOf(input, id)));
	}

	/** The devices' states now, by device name. */
	private Hashtable readDevices() {
		Hashtable table = new Hashtable();
		ArrayList devices = OSAudioManager.getManager().getDeviceList();
		for (int i = 0; devices != null && i < devices.size(); i++) {
			OSAudioDevice d = (OSAudioDevice) devices.get(i);
			table.put(d.name(), new AudioDeviceInfo(d.id(), getVolume(d.input(), d.id()), true,
					!isMuted(d.input(), d.id())));
		}
		return table;
	}

	/** One poll: a table that changed goes to every listener. */
	void poll() {
		Hashtable table = readDevices();
		Object[] targets;
		synchronized (this) {
			if (table.equals(lastTable)) {
				return;
			}
			lastTable = table;
			targets = listeners.toArray();
		}
		for (int i = 0; i < targets.length; i++) {
			try {
				((SettingsListener) targets[i]).load(table);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	static boolean setReady(boolean value) {
		ready = value;
		return value;
	}

	static void setRunning(boolean value) {
		running = value;
	}

	static void pollLoop(AudioDeviceManager manager) {
		try {
			while (running) {
				manager.poll();
				Thread.sleep(POLL_MILLIS);
			}
		} catch (InterruptedException e) {
		}
	}
}
