package arel;

/**
 * Stands in for the missing video track that Controller2, DisconnectHandler (through MessageLogger), ItemState,
 * MessageLogger and StreamVideoDecoder use: written from those callers only. A session handler (one participant's
 * track) that also holds its slot, the display the decoded frames go to, the frame rate, start time and time
 * scale, and an interrupt flag its decoder sets and clears.
 */
class Report extends SessionHandler {

	private final int slot;
	private BufferedDisplay display = null;
	private int frameRate = 0;
	private int startTime = 0;
	private int timeScale = 0;
	private boolean interrupted = false;

	Report(Contact channel, int slot, boolean known) {
		super(channel, slot, known);
		this.slot = slot;
	}

	int getSlot() {
		return slot;
	}

	Contact getChannel() {
		return getInfo();
	}

	BufferedDisplay getDisplay() {
		return display;
	}

	int getFrameRate() {
		return frameRate;
	}

	int getStartTime() {
		return startTime;
	}

	int getTimeScale() {
		return timeScale;
	}

	void interrupt() {
		interrupted = true;
	}

	void clearInterrupt() {
		interrupted = false;
	}

	void resetConnection() {
		interrupted = false;
	}
}
