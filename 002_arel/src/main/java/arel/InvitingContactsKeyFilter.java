/*
 * Filters typed keys for InvitingContactsPanel: with ImportContactsPanel.controlFlag at 0 it
 * consumes keys typed with Alt held or characters that ConfigFlags.isSpecialChar accepts, and with
 * any other flag value it consumes every typed key.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InvitingContactsKeyFilter extends KeyAdapter {

	final InvitingContactsPanel panel;

	InvitingContactsKeyFilter(InvitingContactsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void keyTyped(KeyEvent e) {
		int filterFlag = ImportContactsPanel.controlFlag;
		try {
			KeyEvent event = e;
			if (filterFlag == 0) {
				if (!event.isAltDown()) {
					event = e;
					if (filterFlag == 0) {
						if (!ConfigFlags.isSpecialChar(event.getKeyChar())) {
							return;
						}

						event = e;
					}
				} else {
					event = e;
				}
			}
			event.consume();
		} catch (Exception ignored) {
		}
	}
}
