/*
 * Thread that, when run, cancels the call identified by the key listener's pCnt.
 */
package arel;

class VideoCallStarter2 extends Thread {
	final VideoCallKeyListener	keyListener;
	
	VideoCallStarter2(VideoCallKeyListener inKeyListener) {
		keyListener = inKeyListener;
	}
	
	public void run() {
		VideoCallWindow$VideoCallController.cancelCall(keyListener.pCnt);
	}
}
