package arel;

import arel.ui.MessengerTextField;

import javax.swing.JPanel;

/**
 * Stands in for the missing panel that ItemChangeListener2 and LengthLimitListener hang on: written from those
 * callers only. A panel holding its text field and its length field, and whether the user changed them; nothing
 * in the program creates it.
 */
class LengthFieldOwner extends JPanel {

	private final MessengerTextField textField = new MessengerTextField();
	private final MessengerTextField lengthField = new MessengerTextField();
	private boolean modified = false;

	LengthFieldOwner() {
		super();
		add(textField);
		add(lengthField);
	}

	// ItemChangeListener2
	static MessengerTextField getLengthField(LengthFieldOwner owner) {
		return owner.lengthField;
	}

	static void setModified(LengthFieldOwner owner, boolean modified) {
		owner.modified = modified;
	}

	// LengthLimitListener
	static MessengerTextField getTextField(LengthFieldOwner owner) {
		return owner.textField;
	}
}
