package arel;

/**
 * A RecordingSession's listener of the sound track it plays back (Timeline): each step of the
 * track (its time, the time of the sound encoded so far, and whether the sound is still held back)
 * is a frame of the session to process; the time -1 ends the track.
 */
class TimelineListener implements RangeListener {
	final RecordingSession owner;

	TimelineListener(RecordingSession owner) {
		this.owner = owner;
	}

	public void onRange(long frame, long timestamp, boolean audioOnly) {
		RecordingSession.processFrame(owner, frame, timestamp, audioOnly);
	}
}
