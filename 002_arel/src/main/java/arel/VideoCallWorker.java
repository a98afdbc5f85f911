/*
 * Background thread that toggles speaker muting on the video call controller of its key adapter.
 */
package arel;

class VideoCallWorker extends Thread {

	final VideoCallKeyAdapter owner;

	VideoCallWorker(VideoCallKeyAdapter _VideoCallKeyAdapter) {
		super();
		this.owner = _VideoCallKeyAdapter;
	}

	@Override
	public void run() {
		VideoCallWindow$VideoCallController.toggleSpeakersMuted(owner.controller);
	}
}
