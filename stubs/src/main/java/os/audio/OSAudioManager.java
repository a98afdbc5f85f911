package os.audio;

import java.util.ArrayList;

/**
 * Stand-in for the native audio layer's device manager. This host has no audio hardware
 * the layer could use, so it lists one input and one output device, both the system's
 * defaults; their capture gives silence (AudioCapture, AudioDuplex).
 */
public class OSAudioManager {
	static final int INPUT_ID = 1;
	static final int OUTPUT_ID = 2;

	private static final OSAudioManager manager = new OSAudioManager();

	private final OSAudioDevice input = new OSAudioDevice(INPUT_ID, "Microphone", true, true);
	private final OSAudioDevice output = new OSAudioDevice(OUTPUT_ID, "Speakers", false, true);
	private final int[] volumes = { 0, 75, 75 };

	private OSAudioManager() {
	}

	public static OSAudioManager getManager() {
		return manager;
	}

	public ArrayList<OSAudioDevice> getDeviceList() {
		ArrayList<OSAudioDevice> devices = new ArrayList<OSAudioDevice>();
		devices.add(input);
		devices.add(output);
		return devices;
	}

	public OSAudioDevice getSystemOutputDevice() {
		return output;
	}

	/** The volume (0..100) of a device's channel; 0 for a device it does not have. */
	public int volume(boolean input, int id, int channel) {
		if ((input && id == INPUT_ID) || (!input && id == OUTPUT_ID)) {
			return volumes[id];
		}
		return 0;
	}
}
