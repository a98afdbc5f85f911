package arel;

import arel.ui.MessengerButton;
import arel.ui.MessengerTextField;

import javax.swing.JPanel;

/**
 * Stands in for the missing search entry that ClearOnPressAdapter3, ClearOnPressListener2, FieldFocusListener3,
 * SearchFieldSaveListener, TextFieldKeyFilter, TextFieldKeyHandler, LimitedTextField8 and ToggleableField hang
 * on: written from those callers only. A panel holding the text field and the search button, and the flags its
 * key and focus listeners keep; nothing in the program creates it.
 */
class SearchField extends JPanel {

	/** branch switches the listeners read; none is set */
	static boolean altMode = false;
	static boolean suppressEvents = false;

	private final MessengerTextField textField = new MessengerTextField();
	private final MessengerButton searchButton = new MessengerButton();
	private String hint = "";
	private String savedText = null;

	private boolean locked = false;
	private boolean editing = false;
	private boolean hintShown = false;
	private boolean empty = true;
	private boolean inputValid = false;
	private boolean textEntered = false;
	private boolean hasInput = false;
	private boolean primaryCriterion = false;
	private boolean secondaryCriterion = false;
	private boolean primaryFilter = false;
	private boolean secondaryFilter = false;
	private boolean tertiaryFilter = false;

	SearchField() {
		super();
		add(textField);
		add(searchButton);
	}

	/** the language the hint text is shown in */
	String getHint() {
		return hint;
	}

	void save() {
		savedText = textField.getText();
	}

	void refreshResults() {
		repaint();
	}

	// ClearOnPressAdapter3
	static MessengerTextField getInputField(SearchField field) {
		return field.textField;
	}

	static boolean isLocked(SearchField field) {
		return field.locked;
	}

	// ClearOnPressListener2, FieldFocusListener3, TextFieldKeyFilter
	static MessengerTextField getTextField(SearchField field) {
		return field.textField;
	}

	static boolean isEditing(SearchField field) {
		return field.editing;
	}

	static boolean isHintShown(SearchField field) {
		return field.hintShown;
	}

	static void setEmpty(SearchField field, boolean empty) {
		field.empty = empty;
	}

	static void setInputValid(SearchField field, boolean valid) {
		field.inputValid = valid;
	}

	static boolean isInputValid(SearchField field) {
		return field.inputValid;
	}

	static void setTextEntered(SearchField field, boolean entered) {
		field.textEntered = entered;
	}

	static boolean isTextEntered(SearchField field) {
		return field.textEntered;
	}

	static boolean hasPrimaryCriterion(SearchField field) {
		return field.primaryCriterion;
	}

	static boolean hasSecondaryCriterion(SearchField field) {
		return field.secondaryCriterion;
	}

	static MessengerButton getSearchButton(SearchField field) {
		return field.searchButton;
	}

	// TextFieldKeyHandler
	static MessengerTextField getSearchEdit(SearchField field) {
		return field.textField;
	}

	static void setHasInput(SearchField field, boolean input) {
		field.hasInput = input;
	}

	static boolean hasInput(SearchField field) {
		return field.hasInput;
	}

	static boolean hasPrimaryFilter(SearchField field) {
		return field.primaryFilter;
	}

	static boolean hasSecondaryFilter(SearchField field) {
		return field.secondaryFilter;
	}

	static boolean hasTertiaryFilter(SearchField field) {
		return field.tertiaryFilter;
	}
}
