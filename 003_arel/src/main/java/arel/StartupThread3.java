package arel;

/**
 * Tells an Mp3Player's owner that the playing came to its end (part 003; the player starts it
 * from end, once the playback has stopped), off the playback's own thread.
 */
class StartupThread3 extends Thread {
	final Mp3Player owner;

	StartupThread3(Mp3Player owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			RecordVisitor visitor = Mp3Player.getOwner(owner);
			if (visitor != null) {
				visitor.finish();
			}
		} catch (Exception e) {
		}
	}
}
