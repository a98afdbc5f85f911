package arel;

import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The panel with a picture, a text field and two buttons whose listeners (EnabledCursorListener,
 * EnterSubmitListener, OwnerActionListener10, OwnerActionListener17, ResizeShowAdapter, RoundImagePanel) call back
 * into it.
 */
class ClickablePanel extends JPanel {

	private final JTextField inputField = new JTextField();
	private final JButton firstButton = new JButton();
	private JButton target = null;
	private Image image = null;

	ClickablePanel() {
		super();
		add(inputField);
		add(firstButton);
	}

	// EnabledCursorListener
	static boolean hasTarget(ClickablePanel panel) {
		return panel.target != null;
	}

	static JButton getTarget(ClickablePanel panel) {
		return panel.target;
	}

	// EnterSubmitListener, OwnerActionListener17
	static JTextField getInputField(ClickablePanel panel) {
		return panel.inputField;
	}

	static void submit(ClickablePanel panel) {
		panel.firstButton.doClick();
	}

	// OwnerActionListener10
	static void handleClick(ClickablePanel panel) {
		panel.repaint();
	}

	// ResizeShowAdapter
	static void handleResized(ClickablePanel panel) {
		panel.revalidate();
		panel.repaint();
	}

	static void handleShown(ClickablePanel panel) {
		panel.repaint();
	}

	// RoundImagePanel
	static Image getImage(ClickablePanel panel) {
		return panel.image;
	}
}
