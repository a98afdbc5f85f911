package arel;

import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.BlockView;

/**
 * The view of the BODY element of a chat pane: a vertical block.
 */
class ChatBodyView extends BlockView {

	ChatBodyView(Element elem) {
		super(elem, View.Y_AXIS);
	}
}
