package arel;

/**
 * The state of one audio device as the mixer (AudioDeviceManager) reports it, under the device's
 * name: its number, its volume (0..100), whether its volume can be set, and whether it is on
 * (not muted).
 */
public class AudioDeviceInfo {
	public int index;
	public int level;
	public boolean adjustable;
	public boolean switchedOn;

	public AudioDeviceInfo(int index, int level, boolean adjustable, boolean switchedOn) {
		this.index = index;
		this.level = level;
		this.adjustable = adjustable;
		this.switchedOn = switchedOn;
	}

	public boolean equals(Object o) {
		if (!(o instanceof AudioDeviceInfo)) {
			return false;
		}
		AudioDeviceInfo other = (AudioDeviceInfo) o;
		return index == other.index && level == other.level && adjustable == other.adjustable
				&& switchedOn == other.switchedOn;
	}

	public int hashCode() {
		return index * 31 + level;
	}
}
