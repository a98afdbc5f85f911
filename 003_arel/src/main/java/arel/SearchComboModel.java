package arel;

import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;

/**
 * The model of SearchComboBox: the phone-history entries it is given.
 */
class SearchComboModel extends DefaultComboBoxModel {

	final DialogPanel2 owner;

	SearchComboModel(DialogPanel2 owner, ArrayList items) {
		super(items.toArray());
		this.owner = owner;
	}

	// SearchComboBox: the model is let go before a new one is set
	void release() {
		removeAllElements();
	}
}
