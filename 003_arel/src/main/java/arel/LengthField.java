package arel;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The panel of a length-limited text field (LimitedTextField2/3) whose listeners (LengthLimitKeyListener,
 * RepaintActionListener2) call back into it.
 */
class LengthField extends JPanel {

	private final JTextField input = new LimitedTextField2(this);
	private boolean state = false;

	LengthField() {
		super();
		add(input);
	}

	// LengthLimitKeyListener, LimitedTextField2, LimitedTextField3: the one field
	static JTextField getInput(LengthField field) {
		return field.input;
	}

	static JTextField getInputField(LengthField field) {
		return field.input;
	}

	static void setState(LengthField field, boolean state) {
		field.state = state;
	}

	// RepaintActionListener2
	static JPanel getDisplay(LengthField field) {
		return field;
	}
}
