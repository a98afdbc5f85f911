package arel;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * The list popup of an ArrowComboBoxUI's combo (the phone history of a DialogPanel2).
 */
class ArrowComboPopup extends BasicComboPopup {

	final DialogPanel2 owner;

	ArrowComboPopup(DialogPanel2 owner, JComboBox combo) {
		super(combo);
		this.owner = owner;
	}
}
