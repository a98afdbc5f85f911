package arel.ui;

import arel.LanguageEntry;
import arel.SortedComboBoxModel;

/**
 * The program's combo box over a sorted model ({@link SortedComboBoxModel}): the fixed entries
 * first, the rest in order of their names. It lists languages (the user card's language) and
 * countries (the address card); a language is chosen by its name, and a change of the program's
 * language sorts the entries again under their new names.
 */
public class SortedComboBox extends MessengerComboBox {

	private static final long serialVersionUID = 1L;

	private final SortedComboBoxModel sortedModel;

	public SortedComboBox(SortedComboBoxModel model) {
		super();
		sortedModel = model;
		setModel(model);
	}

	/** The entries take the names of the program's language and are sorted again. */
	public void changeLanguage() {
		try {
			Object selected = sortedModel.getSelectedItem();
			for (int i = 0; i < sortedModel.getSize(); i++) {
				Object item = sortedModel.getElementAt(i);
				if (item instanceof LanguageEntry) {
					((LanguageEntry) item).updateDisplayName();
				}
			}
			sortedModel.refresh();
			sortedModel.setSelectedItem(selected);
			repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Chooses the language entry of that name; the first entry when there is none. */
	public void setSelectedLanguageByName(String name) {
		try {
			for (int i = 0; i < sortedModel.getSize(); i++) {
				Object item = sortedModel.getElementAt(i);
				if (item instanceof LanguageEntry && name != null && name.equalsIgnoreCase(((LanguageEntry) item).name)) {
					setSelectedIndex(i);
					return;
				}
			}
			setSelectedIndex(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
