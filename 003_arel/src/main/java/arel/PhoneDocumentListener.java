package arel;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** The number typed in the dial dialog's combo: its action button is enabled while there is one. */
class PhoneDocumentListener implements DocumentListener {
    final PhoneComboEditor editor;

    PhoneDocumentListener(PhoneComboEditor editor) {
        this.editor = editor;
    }

    public void insertUpdate(DocumentEvent e) {
        update();
    }

    public void removeUpdate(DocumentEvent e) {
        update();
    }

    public void changedUpdate(DocumentEvent e) {
    }

    private void update() {
        try {
            String text = editor.getText();
            DialogPanel2.getActionButton(editor.dialogPanel).setEnabled(text != null && text.trim().length() != 0);
        } catch (Exception e) {
        }
    }
}
