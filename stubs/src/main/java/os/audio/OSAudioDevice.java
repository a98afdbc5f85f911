package os.audio;

/**
 * Stand-in for the native audio layer's device entry (see OSAudioManager): an id (never 0),
 * a name, whether it is an input, and whether it is the system's default.
 */
public class OSAudioDevice {
	private final int id;
	private final String name;
	private final boolean input;
	private final boolean system;

	OSAudioDevice(int id, String name, boolean input, boolean system) {
		this.id = id;
		this.name = name;
		this.input = input;
		this.system = system;
	}

	public int id() {
		return id;
	}

	public String name() {
		return name;
	}

	public boolean input() {
		return input;
	}

	public boolean system() {
		return system;
	}

	public String toString() {
		return name;
	}
}
