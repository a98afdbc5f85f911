package arel;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The panel of a text field and a view whose listeners (FieldKeyAdapter, ItemRepaintListener, OwnerActionListener,
 * RepaintActionListener) call back into it.
 */
class RepaintOwner extends JPanel {

	// FieldKeyAdapter
	static int controlFlag = 0;

	private final JTextField textField = new JTextField();
	private final JPanel view = new JPanel();
	private boolean modified = false;

	RepaintOwner() {
		super();
		add(textField);
		add(view);
	}

	static JTextField getTextField(RepaintOwner owner) {
		return owner.textField;
	}

	static void setModified(RepaintOwner owner, boolean modified) {
		owner.modified = modified;
	}

	void update() {
		repaint();
	}

	// ItemRepaintListener, RepaintActionListener
	static JPanel getView(RepaintOwner owner) {
		return owner.view;
	}

	// OwnerActionListener
	static void handleAction(RepaintOwner owner) {
		owner.repaint();
	}
}
