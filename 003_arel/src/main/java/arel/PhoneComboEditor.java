/*
 * A themed text field that serves as the editor of a phone combo box. Picking a history entry
 * stores it as the dialog panel's selected entry, enables the action button and shows region code
 * plus number as text. getItem returns that same stored entry, so the editor's state lives in the
 * dialog panel. Document, key and focus listeners are attached during construction, and close
 * clears the selection.
 */
package arel;

import arel.ui.MessengerTextField;

import arel.ui.Theme;
import arel.registry.HistoryPhoneEntryInfo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;

class PhoneComboEditor extends MessengerTextField implements ComboBoxEditor, Listenable {
    final DialogPanel2 dialogPanel;

    public PhoneComboEditor(DialogPanel2 panel) {
        // The two constructor strings come from the static table at the end of the class, which is
        // filled before any instance is created.
        super(strings[0], strings[1], panel.getOwnerWindow());

        dialogPanel = panel;
        
        // Any exception during setup is swallowed, which leaves the field partly styled or without
        // listeners instead of failing construction.
        try {
            // init gui
            setOpaque(true);
            setPreferredSize(new Dimension(250, 30));
            setEditable(true);
            setFocusable(true);
            setCaretColor(Theme.caretColor);
            setBorder(BorderFactory.createCompoundBorder(
                    Theme.fieldBorder,
                    BorderFactory.createEmptyBorder(0, 5, 0, 5)
            )
            );
            setBackground(Theme.FIELD_BACKGROUND);
            setForeground(Theme.fieldForeground);
            setFont(Theme.fieldFont);

            // add document listener
            getDocument().addDocumentListener(new PhoneDocumentListener(this));

            // add key processor
            addKeyListener(new PhoneComboEditorKeyListener(this, panel));

            // add focus listener
            addFocusListener(new PhoneFocusListener(this, panel));
        } catch (Exception ex) {
        }
    }

    // truncates pasted text to 100 characters
    @Override
    public void paste() {
        try {
            super.paste();
            String text = getText();
            if (text == null) {
                return;
            }
            // The 100-character cap is checked on the untrimmed text. setText then replaces the
            // content, which fires the document listener again.
            if (text.length() > 100) {
                text = text.substring(0, 100);
                setText(text);
            }
        } catch (Exception nfe) {
        }
    }

	public Component getEditorComponent() {
		return this;
	}

	public void setItem(Object item) {
		try {
			if (item != null) {
				// verify type
				if (item instanceof HistoryPhoneEntryInfo) {
					DialogPanel2.getActionButton(dialogPanel).setEnabled(true);

					DialogPanel2.setSelectedEntry(dialogPanel,
							(HistoryPhoneEntryInfo) item);

					DialogPanel2.setEntrySelected(dialogPanel, true);
					
					String regionCode = DialogPanel2.getSelectedEntry(dialogPanel).mRegionCode;
					
					if (regionCode != null) {
						regionCode = regionCode.replace("", "");
						regionCode = regionCode.replace("", "");
					}

					// If the entry has no region code, string concatenation puts the word null in
					// front of the number.
					setText(regionCode + DialogPanel2.getSelectedEntry(dialogPanel).mPhone);

					DialogPanel2.getActionButton(dialogPanel).setEnabled(true);
				}
			}
		} catch (Exception e) {
		}
	}

	public Object getItem() {
		return DialogPanel2.getSelectedEntry(dialogPanel);
	}

	/**
	 * These overrides are empty, so combo box calls to select all text or to register action
	 * listeners have no effect.
	 */
	@Override
	public void selectAll() {

	}

	@Override
	public void addActionListener(ActionListener l) {

	}

	@Override
	public void removeActionListener(ActionListener l) {

	}

	/**
	 * Finalization goes through close, so a collected editor also clears the dialog's selected
	 * entry.
	 */
	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	@Override
	protected void close() {
		try {
			DialogPanel2.setSelectedEntry(dialogPanel, null);
		} catch (Exception e) {
		}
	}

	private static final String[] strings;
	static {
		String[] m = new String[2];
		m[0] = "".intern();
		m[1] = "".intern();
		strings = m;
	}
}
