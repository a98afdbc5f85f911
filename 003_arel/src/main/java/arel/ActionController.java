package arel;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Stands in for the missing controller panel that ActionControllerListener2, ActionControllerPerformListener,
 * ActionRelay, LightweightTooltipButton and OwnerActionListener15 hang on: written from those callers only. A
 * panel holding its button, on whose actions it repaints; nothing in the program creates it.
 */
class ActionController extends JPanel {

	private final JButton button = new JButton();

	ActionController() {
		super();
		add(button);
	}

	// ActionControllerListener2, ActionControllerPerformListener
	static void performAction(ActionController controller) {
		controller.repaint();
	}

	// ActionRelay
	static void dispatch(ActionController controller) {
		controller.repaint();
	}

	// OwnerActionListener15
	static void run(ActionController controller) {
		controller.repaint();
	}
}
