package arel;

class VideoCallWorker extends Thread {

	final VideoCallKeyAdapter owner;

	VideoCallWorker(VideoCallKeyAdapter _VideoCallKeyAdapter) {
		super();
		this.owner = _VideoCallKeyAdapter;
	}

	@Override
	public void run() {
		VideoCallWindow$VideoCallController._access$4300(owner.controller);
	}
}
