package arel;

import java.awt.Rectangle;

/**
 * A button of a notice drawn in the call scene (CallItem): its rectangle in window pixels, and what
 * a click on it does. PhoneCallManager hands it to the scene's DrawingController, which shows the
 * hand cursor over it and activates it on release.
 */
public class CallEvent {
	private final Rectangle bounds = new Rectangle();
	private boolean visible = false;
	private Runnable action;

	public CallEvent(Runnable action) {
		this.action = action;
	}

	public void setBounds(int x, int y, int width, int height) {
		bounds.setBounds(x, y, width, height);
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean contains(int x, int y) {
		return bounds.contains(x, y);
	}

	public void activate() {
		try {
			if (action != null) {
				action.run();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dispose() {
		visible = false;
		action = null;
	}
}
