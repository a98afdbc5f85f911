package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing outer panel of ActionForwarder6 and TriggerActionListener: written from those
 * callers only. It keeps the command it is given.
 */
class CommandPanel extends JPanel {

	private short command = 0;

	static void push(CommandPanel panel, short command) {
		panel.command = command;
		panel.repaint();
	}

	void trigger(short command) {
		this.command = command;
		repaint();
	}
}
