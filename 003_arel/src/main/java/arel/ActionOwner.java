package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing outer panel of ApplyActionListener, DelegatingActionListener3, KeyFilter and
 * ToolbarActionListener2: written from those callers only. Its actions repaint it.
 */
class ActionOwner extends JPanel {

	static void apply(ActionOwner owner) {
		owner.repaint();
	}

	static void performAction(ActionOwner owner) {
		owner.repaint();
	}

	static void performToolbarAction(ActionOwner owner) {
		owner.repaint();
	}
}
