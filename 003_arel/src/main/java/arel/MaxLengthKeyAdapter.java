/*
 * Caps the panel's text field at 100 characters by consuming typed keys once the text reaches that
 * length.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MaxLengthKeyAdapter extends KeyAdapter {


	final ImageHost panel;


	MaxLengthKeyAdapter(final ImageHost panel) {
		super();
		this.panel = panel;
	}


	public void keyTyped(final KeyEvent e) {
		try {
			String msg = panel.getTextField(panel).getText();
			// At 99 characters one more key gets through, giving 100; at 100 the next typed key is
			// consumed.
			if (msg != null && msg.length() >= 100) {
				e.consume();
			}
		} catch (final Exception e2) {
		}
	}


}
