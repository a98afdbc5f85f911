package arel;

/** The sound of one participant of a recorded call, as a BufferedRecordFile plays it back. */
class QuickTimeAudioClip {
	final BufferedRecordFile file;
	final int contactNumber;
	private long position = 0;

	QuickTimeAudioClip(BufferedRecordFile file, int contactNumber) {
		this.file = file;
		this.contactNumber = contactNumber;
	}

	/** Back to the start of the clip. */
	void rewind() {
		position = 0;
	}

	void clearData() {
		position = 0;
	}

	public String toString() {
		return "clip " + contactNumber + " at " + position;
	}
}
