/*
 * Marks a main frame as a Marker10 and holds only the frame reference.
 */
package arel.ui;

import arel.Marker10;

class MainFrameCallback implements Marker10 {
	final SeeUMainFrame frame;

	MainFrameCallback(SeeUMainFrame frame1) {
		frame = frame1;
	}
}
