package arel;

import javax.swing.text.Element;
import javax.swing.text.html.InlineView;

/**
 * The view of a run of text of a chat pane.
 */
class ChatInlineView extends InlineView {

	ChatInlineView(Element elem) {
		super(elem);
	}
}
