package arel;

import java.awt.event.ActionEvent;

import javax.swing.JEditorPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Moves the focus of a chat pane to the next (or the previous) link of its messages and outlines
 * the link with a {@link LinkHighlightPainter}.
 */
class NavigateLinkAction extends TextAction {

	static final String NEXT_LINK = "next-link-action";
	static final String PREVIOUS_LINK = "previous-link-action";

	private final boolean forward;
	private final LinkHighlightPainter painter = new LinkHighlightPainter(this, null);
	private Object highlightTag = null;

	NavigateLinkAction(String name, boolean forward) {
		super(name);
		this.forward = forward;
	}

	public void actionPerformed(ActionEvent e) {
		JTextComponent comp = getTextComponent(e);
		if (!(comp instanceof JEditorPane) || comp.isEditable()) {
			return;
		}
		Document doc = comp.getDocument();
		if (!(doc instanceof HTMLDocument)) {
			return;
		}
		int caret = comp.getCaretPosition();
		Element found = null;
		ElementIterator it = new ElementIterator(doc);
		for (Element elem = it.first(); elem != null; elem = it.next()) {
			if (!elem.isLeaf() || !isLink(elem.getAttributes())) {
				continue;
			}
			if (forward) {
				if (elem.getStartOffset() > caret && (found == null || elem.getStartOffset() < found.getStartOffset())) {
					found = elem;
				}
			} else if (elem.getEndOffset() <= caret && (found == null || elem.getStartOffset() > found.getStartOffset())) {
				found = elem;
			}
		}
		if (found == null) {
			return;
		}
		try {
			Highlighter highlighter = comp.getHighlighter();
			if (highlightTag != null) {
				highlighter.removeHighlight(highlightTag);
			}
			highlightTag = highlighter.addHighlight(found.getStartOffset(), found.getEndOffset(), painter);
			comp.setCaretPosition(forward ? found.getStartOffset() + 1 : found.getStartOffset());
		} catch (Exception ex) {
		}
	}

	private static boolean isLink(AttributeSet attrs) {
		Object a = attrs.getAttribute(HTML.Tag.A);
		return a instanceof AttributeSet && ((AttributeSet) a).getAttribute(HTML.Attribute.HREF) != null;
	}
}
