/*
 * Submits the form when Enter is typed, but only while its primary option is enabled; exceptions
 * are swallowed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterSubmitKeyAdapter extends KeyAdapter {


	final ButtonPanel form;


	EnterSubmitKeyAdapter(final ButtonPanel form) {
		super();
		this.form = form;
	}


	public void keyTyped(final KeyEvent e) {
		try {
			// VK_ENTER equals the newline character, so it can be compared with getKeyChar here.
			if (form.getPrimaryOption(form).isEnabled() && e.getKeyChar() == KeyEvent.VK_ENTER) {
				form.submit(form);
			}
		} catch (final Exception e2) {
		}
	}


}
