package arel;

import javax.swing.JPanel;

/**
 * The panel whose show listener (ShowActionListener) calls back into it. Its other 003 listeners stay out as
 * twins of the built CardPhoneNumbers' listeners.
 */
class PromptTextField extends JPanel {

	private boolean shown = false;

	PromptTextField() {
		super();
	}

	// ShowActionListener
	static void setShown(PromptTextField owner, boolean shown) {
		owner.shown = shown;
		owner.setVisible(shown);
	}
}
