package arel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

/**
 * The document of the chat messages pane. Text put in with {@link #insertString} is searched for
 * web addresses, and each address is put in as a link (an A element with its HREF), so that the pane
 * reports a click on it; {@link #insertDirectString} puts text in as it is (the titles of the
 * messages).
 */
public class HTMLDocChatViewDetector extends HTMLDocument {

	/** A web address in a text: with its scheme, or starting with "www.". */
	static final Pattern LINK_PATTERN = Pattern.compile("(?i)\\b(?:(?:https?|ftp)://|www\\.)[^\\s<>\"]+");

	private ChatEditorPane pane;

	public HTMLDocChatViewDetector(ChatEditorPane pane, StyleSheet styles) {
		super(styles);
		this.pane = pane;
	}

	/** Puts the text in without looking for links. */
	public void insertDirectString(int offset, String text, AttributeSet attrs) throws BadLocationException {
		super.insertString(offset, text, attrs);
	}

	/** Puts the text in, each web address in it as a link. */
	@Override
	public void insertString(int offset, String text, AttributeSet attrs) throws BadLocationException {
		if (text == null || text.length() == 0) {
			return;
		}
		Matcher m = LINK_PATTERN.matcher(text);
		int last = 0;
		while (m.find()) {
			if (m.start() > last) {
				super.insertString(offset, text.substring(last, m.start()), attrs);
				offset += m.start() - last;
			}
			super.insertString(offset, m.group(), linkAttributes(attrs, m.group()));
			offset += m.end() - m.start();
			last = m.end();
		}
		if (last < text.length()) {
			super.insertString(offset, text.substring(last), attrs);
		}
	}

	/** The attributes of a link to the address, over the given ones. */
	static AttributeSet linkAttributes(AttributeSet attrs, String address) {
		SimpleAttributeSet link = new SimpleAttributeSet();
		link.addAttribute(HTML.Attribute.HREF, address);
		SimpleAttributeSet result = attrs == null ? new SimpleAttributeSet() : new SimpleAttributeSet(attrs);
		result.addAttribute(HTML.Tag.A, link);
		return result;
	}

	/** Lets go of the pane. */
	public void destroy() {
		pane = null;
	}
}
