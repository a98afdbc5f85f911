/*
 * Consumes every typed key on the received-files component, so later handling sees each key event
 * as already consumed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MsgReceivedFilesKeyConsumer extends KeyAdapter {

	final MsgReceivedFilesPanel panel;

	MsgReceivedFilesKeyConsumer(MsgReceivedFilesPanel arg) {
		this.panel = arg;
	}

	@Override
	public void keyTyped(KeyEvent event) {
		event.consume();
	}
}
