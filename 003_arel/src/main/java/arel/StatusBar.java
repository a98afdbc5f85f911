package arel;

import javax.swing.JPanel;

/**
 * The strip at the foot of a call screen (ScreenPanel): it shows the screen's state, set by
 * setMode (0 the call, 1 recording, 6 on hold, 7 stopped, 8 a message); refreshStatus draws it
 * again, dirty tells the screen that the status changed since it last did.
 */
public class StatusBar extends JPanel {

	private static final long serialVersionUID = 1L;

	public static boolean dirty = false;

	private byte mode = 0;

	public StatusBar() {
		super(null);
		setOpaque(false);
	}

	public void setMode(byte mode) {
		if (this.mode != mode) {
			this.mode = mode;
			dirty = true;
		}
		repaint();
	}

	public void refreshStatus() {
		repaint();
	}

	/** Lays the strip out again for its new size. */
	public void updateLayout() {
		revalidate();
		repaint();
	}

	public void destroy() {
		removeAll();
	}
}
