/*
 * Submits the owner panel on Enter while its submit button is enabled, and consumes every other
 * key press so it goes no further.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressAdapter extends KeyAdapter {


	final MainWindow settings;
	
	final ActionPanel3 owner;


	KeyPressAdapter(final ActionPanel3 owner, final MainWindow settings) {
		super();
		this.owner = owner;
		this.settings = settings;
	}


	public void keyPressed(final KeyEvent e) {
		try {
			if (owner.getSubmitButton(owner).isEnabled()) {
				final int keyCode = e.getKeyCode();
				if (keyCode == KeyEvent.VK_ENTER) {
					owner.submit(owner);
					// In mode 0 a submitting Enter returns before consume and still reaches later
					// listeners; in any other mode it is consumed as well.
					if (MainWindow.mode == 0) return;
				}
			}
			e.consume();
		} catch (final Exception e2) {
		}
	}


}
