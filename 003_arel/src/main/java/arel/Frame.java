package arel;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The framed panel with a check box whose listeners (ActionHandler5, KeyForwarder, ResizeAdapter3,
 * ToggleMouseAdapter) call back into it.
 */
class Frame extends JPanel {

	private final JCheckBox checkBox = new JCheckBox();
	private KeyEvent lastKey = null;

	Frame() {
		super();
		add(checkBox);
	}

	// ToggleMouseAdapter
	static JCheckBox getCheckBox(Frame frame) {
		return frame.checkBox;
	}

	void setChecked(boolean checked) {
		checkBox.setSelected(checked);
	}

	// ActionHandler5
	static void refresh(Frame frame) {
		frame.repaint();
	}

	// KeyForwarder
	static void handleKeyPressed(Frame frame, KeyEvent event) {
		frame.lastKey = event;
	}

	// ResizeAdapter3
	static void handleResize(Frame frame) {
		frame.revalidate();
		frame.repaint();
	}
}
