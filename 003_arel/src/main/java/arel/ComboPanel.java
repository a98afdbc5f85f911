package arel;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import arel.ui.MessengerTextField;

/**
 * The panel of a text field with a hint and a combo box whose listeners (ButtonActionListener5,
 * ClearOnPressAdapter2, ComboPanelActionListener, ComboSelectionListener, InputKeyAdapter, ItemSelectionListener,
 * LengthLimitedKeyListener, PasteAwareField, PlaceholderFocusListener, RepaintItemListener, RepaintListener,
 * SelectionSyncListener, TruncatingTextField) call back into it. Its field and combo are made here; the flags the
 * listeners set are kept.
 */
class ComboPanel extends JPanel {

	// InputKeyAdapter, LengthLimitedKeyListener, PlaceholderFocusListener
	static int flag = 0;
	static int flowMode = 0;
	static int debugLevel = 0;

	private final MessengerTextField field = new MessengerTextField();
	private final JComboBox combo = new JComboBox();
	private boolean locked = false;
	private boolean hasText = false;
	private boolean hasContent = false;
	private String applicationKey = null;
	private int selectedIndex = -1;

	ComboPanel() {
		super();
		add(field);
		add(combo);
	}

	// ButtonActionListener5, ComboPanelActionListener
	static void buttonPressed(ComboPanel panel) {
		panel.refresh();
	}

	static void handleAction(ComboPanel panel) {
		panel.refresh();
	}

	// ClearOnPressAdapter2, InputKeyAdapter, LengthLimitedKeyListener, PasteAwareField, PlaceholderFocusListener,
	// TruncatingTextField: one field under several names
	static MessengerTextField getEditor(ComboPanel panel) {
		return panel.field;
	}

	static MessengerTextField getInputField(ComboPanel panel) {
		return panel.field;
	}

	static MessengerTextField getTextField(ComboPanel panel) {
		return panel.field;
	}

	static boolean isLocked(ComboPanel panel) {
		return panel.locked;
	}

	static void setEditing(ComboPanel panel, boolean editing) {
		panel.hasText = editing;
	}

	static void setHasText(ComboPanel panel, boolean hasText) {
		panel.hasText = hasText;
	}

	static void setChanged(ComboPanel panel, boolean changed) {
		panel.hasText = changed;
	}

	static void setTextChanged(ComboPanel panel, boolean changed) {
		panel.hasText = changed;
	}

	static boolean hasContent(ComboPanel panel) {
		return panel.hasContent;
	}

	static void setHasContent(ComboPanel panel, boolean hasContent) {
		panel.hasContent = hasContent;
	}

	// the application key the hint's text is looked up under (PlaceholderFocusListener)
	String getHintStyle() {
		return applicationKey;
	}

	void refresh() {
		repaint();
	}

	void refreshState() {
		refresh();
	}

	void textChanged() {
		refresh();
	}

	void updateState() {
		refresh();
	}

	// ComboSelectionListener, ItemSelectionListener, RepaintItemListener, RepaintListener, SelectionSyncListener
	static JComboBox accessComboBox(ComboPanel panel) {
		return panel.combo;
	}

	static JComboBox getComboBox(ComboPanel panel) {
		return panel.combo;
	}

	static JComboBox getCombo(ComboPanel panel) {
		return panel.combo;
	}

	static JPanel getComponent(ComboPanel panel) {
		return panel;
	}

	void prepareSelection() {
		selectedIndex = -1;
	}

	void resetState() {
		selectedIndex = -1;
	}

	static void applySelection(ComboPanel panel) {
		panel.selectedIndex = panel.combo.getSelectedIndex();
		panel.repaint();
	}

	static void selectIndex(ComboPanel panel, int index) {
		panel.selectedIndex = index;
		panel.repaint();
	}
}
