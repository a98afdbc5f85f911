package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the edit menu of a chat messages pane on the platform's popup click.
 */
class ChatEditorPopupListener extends MouseAdapter {

	final ChatEditorPane pane;

	ChatEditorPopupListener(ChatEditorPane pane) {
		this.pane = pane;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger()) {
			ChatEditorPane.showTextMenu(pane, e.getPoint());
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) {
			ChatEditorPane.showTextMenu(pane, e.getPoint());
		}
	}
}
