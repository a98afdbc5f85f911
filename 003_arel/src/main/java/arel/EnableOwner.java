package arel;

import java.awt.Cursor;

import javax.swing.JPanel;

/**
 * Stands in for the missing outer panel of BuddyRequest's owner and CursorResetCallback: written from those
 * callers only. It keeps the flag and status it is given, holds an inner panel and its busy cursor, and
 * repaints on its view calls.
 */
class EnableOwner extends JPanel {

	private final JPanel panel = new JPanel();
	private final Cursor busyCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	private boolean flag = false;
	private boolean busy = false;
	private byte status = 0;

	EnableOwner() {
		add(panel);
	}

	static Cursor getBusyCursor(EnableOwner owner) {
		return owner.busyCursor;
	}

	static JPanel getPanel(EnableOwner owner) {
		return owner.panel;
	}

	void setFlag(boolean value) {
		flag = value;
	}

	void setStatus(byte status) {
		this.status = status;
	}

	void setBusy(boolean busy) {
		this.busy = busy;
	}

	void refreshStatus() {
		repaint();
	}

	void updateView() {
		revalidate();
	}

	void repaintView() {
		repaint();
	}
}
