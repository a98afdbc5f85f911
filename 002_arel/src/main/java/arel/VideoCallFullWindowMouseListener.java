/*
 * Reports pointer movement over the video call window: each move calls onMouseMoved, while drags
 * are ignored and reach no handler here.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class VideoCallFullWindowMouseListener implements MouseMotionListener {
	
	final VideoCallFullWindow videoWindow;

	VideoCallFullWindowMouseListener(VideoCallFullWindow videoCallWindow) {
		this.videoWindow=videoCallWindow;
	}
	
	
	public void mouseDragged(MouseEvent e) {}

	public void mouseMoved(MouseEvent e) {
		videoWindow.onMouseMoved();
	}
	
}
