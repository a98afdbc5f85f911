/*
 * Action listener that sends its fixed text, given at construction, to
 * ActionHandler.handleTextCommand for its handler each time it fires; the event itself is not
 * used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandlerTextListener implements ActionListener {

	final String text;
	final ActionHandler target;

	ActionHandlerTextListener(ActionHandler arg, String str) {
		this.target = arg;
		this.text = str;
	}

	public void actionPerformed(ActionEvent event) {
		ActionHandler.handleTextCommand(this.target, this.text);
	}
}
