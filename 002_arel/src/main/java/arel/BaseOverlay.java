package arel;

/**
 * A flat control drawn over the call scene (VideoCallOverlay): the scene's DrawingController asks
 * it whether a window point falls on it and passes the mouse on to the MouseHandler it registered.
 */
public abstract class BaseOverlay {
	/** Set once the overlay was handed to the scene's mouse handling. */
	public boolean attached = false;
	private MouseHandler handler = null;

	/** Whether the window point x, y falls on the overlay's active part. */
	public abstract boolean hitTest(int x, int y);

	public abstract boolean isVisible();

	public boolean contains(int x, int y) {
		return hitTest(x, y);
	}

	public void register(MouseHandler handler) {
		this.handler = handler;
	}

	public MouseHandler getHandler() {
		return handler;
	}
}
