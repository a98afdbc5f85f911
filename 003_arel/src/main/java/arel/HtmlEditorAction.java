/*
 * Base for styled text actions whose pane must hold an HTMLDocument and a ChatEditorKit; each
 * getter casts or throws IllegalArgumentException.
 */
package arel;

import javax.swing.JEditorPane;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

public abstract class HtmlEditorAction extends StyledEditorKit.StyledTextAction {
	private static final String messages[] = new String[] {"", ""};
	public HtmlEditorAction(String name) {
		super(name);
	}
	protected HTMLDocument getHtmlDocument(JEditorPane pane) {
		Document doc = pane.getDocument();
		if (doc instanceof HTMLDocument) {
			return (HTMLDocument) doc;
		}
		else {
			throw new IllegalArgumentException(messages[1]);
		}
	}
	protected ChatEditorKit getHtmlEditorKit(JEditorPane pane) {
		EditorKit kit = pane.getEditorKit();
		if (kit instanceof ChatEditorKit) {
			return (ChatEditorKit) kit;
		}
		else {
			throw new IllegalArgumentException(messages[0]);
		}
	}
	/**
	 * Walks up from the character element at offset and counts parents passed. Depth starts at -1,
	 * so a tag found two levels up returns 1. The method returns -1 when no ancestor matches or
	 * when editorMode is nonzero, and returns the partial count if an exception stops the walk.
	 */
	protected int findTagDepth(HTMLDocument doc, int offset, HTML.Tag tag) {
        int depth = -1;
        try {
		    Element root = doc.getCharacterElement(offset);
		    Element e = root;
		    while (e != null && ChatEditorKit.editorMode == 0) {
		      if (e.getAttributes().getAttribute(StyleConstants.NameAttribute) == tag) {
		        break;
		      }
		      e = e.getParentElement();
		      depth++;
		    }
			if(e!=null) {
				return depth;
			}
		} catch(Exception e) {
			return depth;
		}
		return -1;
	}
	/**
	 * Descends from the root toward offset and keeps the deepest element carrying the tag. When
	 * editorMode is nonzero, it returns the current element at once.
	 */
	protected Element findTagElement(HTMLDocument doc, int offset, HTML.Tag tag) {
		try {
			Element root = doc.getDefaultRootElement();
			Element e = root;
			Element rv = null;
			while (e != null) {
				if(ChatEditorKit.editorMode != 0) {
					return e;
				}
				if (e.getAttributes().getAttribute(StyleConstants.NameAttribute) == tag) {
					rv = e;
				}
				e = e.getElement(e.getElementIndex(offset));
			}
			root = null;
			e = null;
			return rv;
		} catch(Exception e) {}
		return null;
	}
}
