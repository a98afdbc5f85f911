package arel;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * The content view whose listeners (ActionDispatchListener, ButtonActionListener22, ByteCommandListener,
 * ButtonMouseHandler, FocusStateListener(2), KeyDispatchAdapter) call back into it: it keeps the mode and
 * command they set and its focus and hover state.
 */
class ContentModel extends JPanel {

	private byte mode = 0;
	private byte command = 0;
	private boolean focused = false;
	private boolean hover = false;
	private boolean pressed = false;
	private MouseEvent lastMouse = null;
	private KeyEvent lastKey = null;

	ContentModel() {
		super();
	}

	// ActionDispatchListener, ButtonActionListener22
	public void setMode(byte mode) {
		this.mode = mode;
		repaint();
	}

	// ByteCommandListener
	public void applyCommand(byte command) {
		this.command = command;
		repaint();
	}

	// FocusStateListener, FocusStateListener2
	public void setFocused(boolean focused) {
		this.focused = focused;
		repaint();
	}

	// ButtonMouseHandler
	static void exitHover(ContentModel model) {
		model.hover = false;
		model.pressed = false;
	}

	static void update(ContentModel model) {
		model.repaint();
	}

	static void handleClick(ContentModel model, MouseEvent event, boolean click) {
		model.lastMouse = event;
		model.pressed = false;
		model.repaint();
	}

	static void handlePress(ContentModel model, MouseEvent event) {
		model.lastMouse = event;
		model.pressed = true;
		model.repaint();
	}

	// KeyDispatchAdapter
	static void dispatchKey(ContentModel model, KeyEvent event) {
		model.lastKey = event;
	}
}
