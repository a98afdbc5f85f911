package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * The focus listener of PhoneComboEditor: a change of focus repaints the field.
 */
class PhoneFocusListener extends FocusAdapter {

	final PhoneComboEditor editor;
	final DialogPanel2 owner;

	PhoneFocusListener(PhoneComboEditor editor, DialogPanel2 owner) {
		super();
		this.editor = editor;
		this.owner = owner;
	}

	public void focusGained(FocusEvent event) {
		editor.repaint();
	}

	public void focusLost(FocusEvent event) {
		editor.repaint();
	}
}
