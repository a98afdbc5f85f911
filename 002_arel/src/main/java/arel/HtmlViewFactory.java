/*
 * Chooses the Swing text view for each HTML element so chat documents render with custom views:
 * inline content gets ChatInlineView, implied and paragraph-like elements ChatParagraphView, body
 * ChatBodyView, and html plus the listed block tags a vertical StyledBlockView. Any other tag, a
 * name that is not an HTML.Tag, or an exception falls back to the standard HTMLFactory view.
 */
package arel;

import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Implementation of the view factory that creates the chat views
 * for the HTML elements.
 *
 */
public class HtmlViewFactory extends HTMLEditorKit.HTMLFactory {

	
	public View create(Element elem) {
		
		try {

			View newValue = null;
			super.create(elem);
			// For tag elements NameAttribute holds the HTML.Tag; any other value skips the custom
			// mapping and reaches the default at the end.
			Object o = elem.getAttributes().getAttribute(StyleConstants.NameAttribute);

			if (o instanceof HTML.Tag) {
				HTML.Tag kind = (HTML.Tag) o;
	
				if (kind == HTML.Tag.CONTENT) newValue = new ChatInlineView(elem); else
					if (kind == HTML.Tag.IMPLIED) {
	
						// White-space
						String ws = (String) elem.getAttributes().
						getAttribute(CSS.Attribute.WHITE_SPACE);
	
						// An implied paragraph whose CSS white-space value equals whiteSpaceValue
						// keeps the default view instead of ChatParagraphView.
						if ((ws != null) && (ws.equals(whiteSpaceValue))) {
							return super.create(elem);
						}
	
						newValue = new ChatParagraphView(elem); } 
	
					else if (
							(kind == HTML.Tag.P) ||
							(kind == HTML.Tag.H1) || (kind
									== HTML.Tag.H2) ||
									(kind == HTML.Tag.H3) || (kind
											== HTML.Tag.H4) ||
											(kind == HTML.Tag.H5) || (kind
													== HTML.Tag.H6) ||
													(kind == HTML.Tag.DT)) {
	
						newValue = new ChatParagraphView(elem);
					} else if ((kind == HTML.Tag.BODY))
						newValue = new ChatBodyView(elem); else if ((kind ==
								HTML.Tag.HTML)) {
	
							newValue = new StyledBlockView(elem, View.Y_AXIS);
						} else if ((kind == HTML.Tag.LI) ||
								(kind == HTML.Tag.CENTER) ||
								(kind == HTML.Tag.DL) ||
								(kind == HTML.Tag.DD) || (kind
										== HTML.Tag.DIV) ||
										(kind == HTML.Tag.BLOCKQUOTE) ||
										(kind == HTML.Tag.PRE) ||
										(kind == HTML.Tag.FORM))
											newValue = new StyledBlockView(elem, View.Y_AXIS);
			}
	
			if (newValue == null) newValue = super.create(elem);
			return newValue;
		}
		catch (Exception ex) {
			// Any failure while reading attributes or building a custom view degrades to the
			// default view instead of propagating out of the view build.
			return super.create(elem);
		}
	}
	
	// Constants
	private static final String whiteSpaceValue;

	static {
		// whiteSpaceValue is built once at class load: each character is XORed with a key picked
		// by its index modulo 5, cycling through five values.
		char[] chars = "".toCharArray();
		for (int I = 0; I < chars.length; I ++) {
			int key;
			switch (I % 5) {
				case 0: key = 125; break;
				case 1: key = 21; break;
				case 2: key = 120; break;
				case 3: key = 30; break;
				default: key = 123; break;
			}
			chars[I] = (char) (chars[I] ^ key);
		}
		whiteSpaceValue = new String(chars).intern();
	}
}
