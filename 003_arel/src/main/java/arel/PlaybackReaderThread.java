package arel;

/**
 * The worker of an Mp3Player while it plays (part 003): it marks the player as playing (and not
 * paused) for as long as the player asks for it, then as stopped, and tells the player it is done
 * (the player waits for that when it stops).
 */
class PlaybackReaderThread extends NamedThread {
	final Mp3Player owner;

	PlaybackReaderThread(Mp3Player owner, String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public void run() {
		Mp3Player.setWorkerRunning(owner, true);
		try {
			Mp3Player.setPaused(owner, false);
			Mp3Player.setPlaying(owner, true);
			while (Mp3Player.isWorkerRequested(owner)) {
				Thread.sleep(10);
			}
		} catch (InterruptedException e) {
		}
		Mp3Player.setPlaying(owner, false);
		Mp3Player.setWorkerRunning(owner, false);
	}
}
