package arel;

/**
 * A RecordingSession's listener of the call's events file (FileCacheStore): each recorded event
 * the playback reaches goes to the session with the time it was reached at.
 */
class SyncListener implements PacketListener {
	final RecordingSession owner;

	SyncListener(RecordingSession owner) {
		this.owner = owner;
	}

	public void onPacket(PacketBuffer event, long timestamp) {
		RecordingSession.dispatchEvent(owner, event, timestamp);
	}
}
