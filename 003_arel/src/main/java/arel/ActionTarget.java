package arel;

import java.awt.event.ComponentEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Stands in for the missing outer panel of ActionDispatcher, ActionListener3, ActionTargetPerformListener,
 * ResizeAdapter12 and the two lightweight-tooltip buttons: written from those callers only. A scrolled
 * panel; its actions repaint it.
 */
class ActionTarget extends JPanel {

	private final JScrollPane scrollPane = new JScrollPane();
	private short mode = 0;

	ActionTarget() {
		super(new java.awt.BorderLayout());
		add(scrollPane, java.awt.BorderLayout.CENTER);
	}

	static JScrollPane getScrollPane(ActionTarget target) {
		return target.scrollPane;
	}

	static void handleResize(ActionTarget target, ComponentEvent e) {
		target.revalidate();
	}

	static void handleAction(ActionTarget target) {
		target.repaint();
	}

	static void execute(ActionTarget target) {
		target.repaint();
	}

	static void performAction(ActionTarget target) {
		target.repaint();
	}

	// TargetPerformListener, TargetExecuteListener
	void perform(short mode) {
		this.mode = mode;
		repaint();
	}

	void execute(short mode) {
		this.mode = mode;
		repaint();
	}
}
