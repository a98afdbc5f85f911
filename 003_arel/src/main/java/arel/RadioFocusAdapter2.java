/*
 * When the dialog's field gains focus, selects its field option and clears both other choices, so
 * using the field picks that option.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RadioFocusAdapter2 extends FocusAdapter {


	final Constants dialog;


	RadioFocusAdapter2(final Constants dialog) {
		super();
		this.dialog = dialog;
	}


	public void focusGained(final FocusEvent e) {
		try {
			dialog.firstChoice.setSelected(false);
			dialog.secondChoice.setSelected(false);
			dialog.fieldOption.setSelected(true);
		} catch (final Exception e2) {
		}
	}


}
