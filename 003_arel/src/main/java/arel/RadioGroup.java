package arel;

import javax.swing.JPanel;

/**
 * Written for RadioGroupResizeListener (R4): the panel whose resizes that listener hears; no
 * class of this name is in any part. A resize lays its children out again.
 */
class RadioGroup extends JPanel {

	RadioGroup() {
		addComponentListener(new RadioGroupResizeListener(this));
	}

	static void relayout(RadioGroup group) {
		group.revalidate();
		group.repaint();
	}
}
