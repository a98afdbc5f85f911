package arel;

import javax.swing.text.Element;
import javax.swing.text.html.ParagraphView;

/**
 * The view of a paragraph of a chat pane.
 */
class ChatParagraphView extends ParagraphView {

	ChatParagraphView(Element elem) {
		super(elem);
	}
}
