/*
 * Routes clicks, entries and exits on an audio message to MsgAudioPanel's static handlers. After
 * the panel handles a click, the inherited incrementClicks is also called.
 */
package arel;

import java.awt.event.MouseEvent;

class MsgAudioMouseHandler extends ClickCounterAdapter {

	final MsgAudioPanel panel;

	MsgAudioMouseHandler(MsgAudioPanel arg) {
		this.panel = arg;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		MsgAudioPanel.onClick(this.panel);
		incrementClicks();
	}

	@Override
	public void mouseEntered(MouseEvent event) {
		MsgAudioPanel.onEnter(this.panel);
	}

	@Override
	public void mouseExited(MouseEvent event) {
		MsgAudioPanel.onExit(this.panel);
	}
}
