package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** The dial dialog's number field losing the focus empty: no history entry stays selected. */
class PhoneFocusListener extends FocusAdapter {
    final PhoneComboEditor editor;
    final DialogPanel2 panel;

    PhoneFocusListener(PhoneComboEditor editor, DialogPanel2 panel) {
        this.editor = editor;
        this.panel = panel;
    }

    @Override
    public void focusLost(FocusEvent e) {
        try {
            String text = editor.getText();
            if (text == null || text.trim().length() == 0) {
                DialogPanel2.setSelectedEntry(panel, null);
                DialogPanel2.setEntrySelected(panel, false);
            }
        } catch (Exception ex) {
        }
    }
}
