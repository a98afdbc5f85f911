package arel;

import javax.swing.JPanel;

/**
 * The pressable item whose mouse listener (PressHoverAdapter) calls back into it: it keeps whether the mouse is
 * over it and whether it was pressed. LoaderCallback reports the load it started to it: it keeps the load's
 * progress, size, end or error, and whether it is busy.
 */
class PressTarget extends JPanel {

	private boolean hover = false;
	private boolean pressed = false;
	private boolean closed = false;
	private boolean busy = false;
	private boolean loading = false;
	private int size = 0;
	private int loaded = 0;
	private ConnectionAware result = null;
	private Exception error = null;

	PressTarget() {
		super();
	}

	static void onPress(PressTarget target) {
		target.pressed = true;
		target.repaint();
	}

	static void onEnter(PressTarget target) {
		target.hover = true;
		target.repaint();
	}

	static void onExit(PressTarget target) {
		target.hover = false;
		target.pressed = false;
		target.repaint();
	}

	// LoaderCallback
	static boolean isClosed(PressTarget target) {
		return target.closed;
	}

	void setBusy(boolean busy) {
		this.busy = busy;
		repaint();
	}

	static void started(PressTarget target, ConnectionAware connection) {
		target.loading = true;
		target.error = null;
		target.repaint();
	}

	static void sizeKnown(PressTarget target, ConnectionAware connection, int size) {
		target.size = size;
		target.repaint();
	}

	static void progress(PressTarget target, ConnectionAware connection, int loaded) {
		target.loaded = loaded;
		target.repaint();
	}

	static void complete(PressTarget target, ConnectionAware result) {
		target.loading = false;
		target.result = result;
		target.repaint();
	}

	static void failed(PressTarget target, Exception error) {
		target.loading = false;
		target.error = error;
		target.repaint();
	}
}
