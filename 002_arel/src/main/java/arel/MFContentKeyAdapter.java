/*
 * Forwards each key release, together with its event, to MFContent.onKeyEvent for the owning
 * content. Key presses and typed keys are ignored.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MFContentKeyAdapter extends KeyAdapter {

	final MFContent owner;

	MFContentKeyAdapter(MFContent mfcontent) {
		super();
		this.owner = mfcontent;
	}

	@Override
	public void keyReleased(KeyEvent keyevent) {
		MFContent.onKeyEvent(owner, keyevent);
	}
}
