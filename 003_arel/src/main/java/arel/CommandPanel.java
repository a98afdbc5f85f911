package arel;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Stands in for the missing outer panel of ActionForwarder6, CursorHoverListener2 and TriggerActionListener:
 * written from those callers only. The hover target is the panel itself; it keeps the command it is given.
 */
class CommandPanel extends JPanel {

	private short command = 0;

	static Component getHoverTarget(CommandPanel panel) {
		return panel;
	}

	static void push(CommandPanel panel, short command) {
		panel.command = command;
		panel.repaint();
	}

	void trigger(short command) {
		this.command = command;
		repaint();
	}
}
