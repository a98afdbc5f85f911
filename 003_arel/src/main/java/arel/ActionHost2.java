package arel;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Stands in for the missing outer panel of ActionTargetListener, ButtonActionListener and EnterKeyListener:
 * written from those callers only. A panel with a button; its actions repaint it.
 */
class ActionHost2 extends JPanel {

	static int totalRecords = 0;

	private final JButton button = new JButton();

	ActionHost2() {
		add(button);
	}

	static JButton getButton(ActionHost2 host) {
		return host.button;
	}

	static void resetState(ActionHost2 host) {
		host.repaint();
	}

	static void confirm(ActionHost2 host) {
		host.repaint();
	}

	static void submit(ActionHost2 host) {
		host.repaint();
	}

	static void handleButtonAction(ActionHost2 host) {
		host.repaint();
	}
}
