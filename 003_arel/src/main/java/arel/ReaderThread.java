package arel;

/**
 * The reader of a microphone capture (AudioDeviceManager2.startCapture waits for it to come up
 * before it starts the capture): it marks the manager as started and running, and stays while the
 * capture runs.
 */
class ReaderThread extends Thread {
	final AudioDeviceManager2 owner;

	ReaderThread(AudioDeviceManager2 owner) {
		super();
		this.owner = owner;
		setDaemon(true);
	}

	@Override
	public void run() {
		AudioDeviceManager2.setStarted(owner, true);
		AudioDeviceManager2.setRunning(owner, true);
		try {
			while (AudioDeviceManager2.isRunning(owner)) {
				Thread.sleep(10);
			}
		} catch (InterruptedException e) {
		}
		AudioDeviceManager2.setStarted(owner, false);
	}
}
