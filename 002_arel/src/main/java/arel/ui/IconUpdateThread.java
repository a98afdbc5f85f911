/*
 * Sets the frame's action button icon to ImageLoader's getTile41Icon result when the thread runs.
 */
package arel.ui;

import arel.ImageLoader;

class IconUpdateThread extends Thread {
	final SeeUMainFrame frame;

	IconUpdateThread(SeeUMainFrame frame1) {
		super();
		frame = frame1;
	}

	@Override
	public void run() {
		SeeUMainFrame.getActionButton(frame).setIcon(
				ImageLoader.getInstance().getTile41Icon());
	}
}
