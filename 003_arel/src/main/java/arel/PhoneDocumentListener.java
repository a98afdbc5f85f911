package arel;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The document listener of PhoneComboEditor: a change of the typed number repaints the field.
 */
class PhoneDocumentListener implements DocumentListener {

	final PhoneComboEditor editor;

	PhoneDocumentListener(PhoneComboEditor editor) {
		this.editor = editor;
	}

	public void insertUpdate(DocumentEvent event) {
		editor.repaint();
	}

	public void removeUpdate(DocumentEvent event) {
		editor.repaint();
	}

	public void changedUpdate(DocumentEvent event) {
		editor.repaint();
	}
}
