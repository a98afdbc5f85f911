package arel;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The panel around a button whose mouse listeners and threads (ButtonHoverListener2, ButtonInitThread,
 * DelayedConnector, HoverCursorAdapter, ReleaseHoverListener) call back into it: a release over the enabled
 * button clicks it.
 */
class ClickableButton extends JPanel {

	private final JButton innerButton = new JButton();
	private boolean initialized = false;
	private boolean connected = false;

	ClickableButton() {
		super();
		add(innerButton);
	}

	// one button under the names its listeners use
	static JButton getInnerButton(ClickableButton owner) {
		return owner.innerButton;
	}

	static JButton accessTrigger(ClickableButton owner) {
		return owner.innerButton;
	}

	static void click(ClickableButton owner) {
		owner.innerButton.doClick();
	}

	static void fire(ClickableButton owner) {
		owner.innerButton.doClick();
	}

	void handleRelease() {
		innerButton.doClick();
	}

	// ButtonInitThread, DelayedConnector
	static void finishInit(ClickableButton owner) {
		owner.initialized = true;
		owner.repaint();
	}

	static void connect(ClickableButton owner) {
		owner.connected = true;
		owner.repaint();
	}
}
