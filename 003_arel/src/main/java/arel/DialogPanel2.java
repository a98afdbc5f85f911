package arel;

import javax.swing.JButton;
import javax.swing.JPanel;

import arel.registry.HistoryPhoneEntryInfo;

/**
 * The panel of a phone-number combo (SearchComboBox with its ArrowComboBoxUI, PhoneComboEditor, renderer and model)
 * and its action button, whose listeners (DialogPanelSaveListener, PhoneComboEditorKeyListener,
 * SizeChangeAdapter) call back into it. It keeps the history entry chosen in the combo.
 */
class DialogPanel2 extends JPanel {

	private final JButton actionButton = new JButton();
	private HistoryPhoneEntryInfo selectedEntry = null;
	private boolean entrySelected = false;
	private boolean editable = true;
	private String applicationKey = null;

	DialogPanel2() {
		super();
		add(actionButton);
	}

	// the application key the combo's texts are looked up under (PhoneComboEditor, SearchComboBox)
	String getOwnerWindow() {
		return applicationKey;
	}

	String getTheme() {
		return applicationKey;
	}

	static JButton getActionButton(DialogPanel2 panel) {
		return panel.actionButton;
	}

	static HistoryPhoneEntryInfo getSelectedEntry(DialogPanel2 panel) {
		return panel.selectedEntry;
	}

	static void setSelectedEntry(DialogPanel2 panel, HistoryPhoneEntryInfo entry) {
		panel.selectedEntry = entry;
	}

	static void setEntrySelected(DialogPanel2 panel, boolean selected) {
		panel.entrySelected = selected;
	}

	static boolean isEditable(DialogPanel2 panel) {
		return panel.editable;
	}

	// PhoneComboEditorKeyListener: Enter in the field does the button's work
	static void submitEntry(DialogPanel2 panel) {
		panel.actionButton.doClick();
	}

	// DialogPanelSaveListener
	static void save(DialogPanel2 panel) {
		panel.repaint();
	}

	// SizeChangeAdapter
	static void onResize(DialogPanel2 panel) {
		panel.revalidate();
		panel.repaint();
	}
}
