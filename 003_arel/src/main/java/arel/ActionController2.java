package arel;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that ActionControllerListener and ActionDelegate8 call back into: written from
 * those callers only. Its actions repaint it.
 */
class ActionController2 extends JPanel {

	// ActionControllerListener
	static void handleAction(ActionController2 controller) {
		controller.repaint();
	}

	// ActionDelegate8
	static void performAction(ActionController2 controller) {
		controller.repaint();
	}
}
