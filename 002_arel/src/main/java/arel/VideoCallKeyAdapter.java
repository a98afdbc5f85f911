/*
 * Filters key presses in a video-call window. While the speakers button is disabled, every key is
 * consumed. Otherwise every key except Enter is consumed, and Enter starts a new VideoCallWorker
 * and is left unconsumed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VideoCallKeyAdapter extends KeyAdapter {
	final VideoCallWindow window;
	final VideoCallWindow$VideoCallController controller;

	VideoCallKeyAdapter(VideoCallWindow$VideoCallController videoCallController,
		VideoCallWindow videocallwindow) {
		controller = videoCallController;
		window = videocallwindow;
	}

	public void keyPressed(KeyEvent keyevent) {
		try {
			if (!VideoCallWindow$VideoCallController.getBtnSpeakers(controller).isEnabled())
			{
				keyevent.consume();}
			else if (keyevent.getKeyCode() != 10) {
				keyevent.consume(); }else {
				// 10 is the Enter key code
				new VideoCallWorker(this).start();
		}
		}catch (Exception exception)
		{
		}
	}
}
