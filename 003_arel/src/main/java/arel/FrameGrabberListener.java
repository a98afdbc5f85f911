package arel;

import java.awt.image.MemoryImageSource;

/**
 * VideoFrameGrabber's listener of the camera: at the first frame it shows the session's picture in
 * the grabber's icon, and at every frame it pushes the new pixels to that picture.
 */
class FrameGrabberListener implements CaptureListener {
	final VideoFrameGrabber owner;

	FrameGrabberListener(VideoFrameGrabber owner) {
		this.owner = owner;
	}

	public void onData(byte[] data) {
	}

	public void onCaptured(long timestamp, long elapsed, int size) {
		try {
			MemoryImageSource source = VideoFrameGrabber.getSource(owner);
			if (source == null) {
				source = VideoFrameGrabber.setSource(owner, VideoFrameGrabber.getSession(owner).getSource());
				VideoFrameGrabber.getIcon(owner).setImage(VideoFrameGrabber.getCanvas(owner).createImage(source));
			}
			source.newPixels();
			VideoFrameGrabber.getCanvas(owner).repaint();
		} catch (Exception e) {
		}
	}

	public void onStop() {
	}
}
