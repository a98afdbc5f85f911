package arel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * What the phone call notices of the call scene (PhoneCallManager) need from the scene that shows
 * them (VCMovieScene).
 */
public interface VideoCallHost {
	/** The call window's bar, which repeats the urgent notices while the window is shrunk to it. */
	VideoCallBar getCallBar();

	/** The scene's mouse handling, which takes the buttons of the notices. */
	DrawingController getCallStatus();

	/** Where the scene's drawing area starts, in the scene's own pixels. */
	Point getLocation();

	Dimension getSize();

	/** The width of the scene in pixels. */
	int getState();

	/** The strip the notices stack up from while the scene shows them as bars. */
	Rectangle getVideoRect();

	/** Whether the scene fills the screen. */
	boolean isActive();

	/** The notices changed: the scene draws again. */
	void refresh();
}
