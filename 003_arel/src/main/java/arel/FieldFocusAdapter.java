/*
 * Ties a field's focus to the form's options: gaining focus selects the primary option and clears
 * the secondary one, and losing focus clears the primary one.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FieldFocusAdapter extends FocusAdapter {


	final ButtonPanel form;


	FieldFocusAdapter(final ButtonPanel form) {
		super();
		this.form = form;
	}


	public void focusGained(final FocusEvent e) {
		try {
			form.getPrimaryOption(form).setSelected(true);
			form.getSecondaryOption(form).setSelected(false);
		} catch (final Exception e2) {
		}
	}


	public void focusLost(final FocusEvent e) {
		try {
			// The secondary option is left as it is, so after focus loss neither option may be
			// selected.
			form.getPrimaryOption(form).setSelected(false);
		} catch (final Exception e2) {
		}
	}


}
