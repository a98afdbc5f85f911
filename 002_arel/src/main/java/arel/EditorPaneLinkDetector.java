package arel;

import java.awt.Point;
import java.util.regex.Matcher;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyledDocument;
import javax.swing.text.html.HTML;

/**
 * The typing area of a chat window. The web addresses typed in become links as soon as they are
 * typed: the pointer over one shows it ({@link EditorPaneLinkMotionHandler}), and with the Control key
 * held the pane stops being editable ({@link EditorPaneCtrlKeyAdapter}), so that a click opens the
 * link. Its right-click menu is the chat edit menu.
 */
public class EditorPaneLinkDetector extends JEditorPane implements EditableTextComponent {

	private Chat chat;
	private ChatTextMenu textMenu;
	private boolean marking = false;
	private boolean markPending = false;

	public EditorPaneLinkDetector(Chat chat) {
		super();
		this.chat = chat;
		setEditorKit(new ChatEditorKit());
		getDocument().addDocumentListener(new LinkDetectorDocumentListener(this));
		addKeyListener(new EditorPaneCtrlKeyAdapter(this));
		addMouseMotionListener(new EditorPaneLinkMotionHandler(this));
		addMouseListener(new PopupMouseAdapter3(this));
		textMenu = new ChatTextMenu(this, true);
	}

	/** The chat window the pane types into. */
	static Chat getChat(EditorPaneLinkDetector detector) {
		return detector.chat;
	}

	/** The typed text, without the HTML around it. */
	@Override
	public String getText() {
		try {
			Document doc = getDocument();
			return doc.getText(0, doc.getLength());
		} catch (Exception e) {
			return super.getText();
		}
	}

	@Override
	public void setText(String text) {
		try {
			Document doc = getDocument();
			doc.remove(0, doc.getLength());
			if (text != null && text.length() > 0) {
				doc.insertString(0, text, null);
			}
		} catch (Exception e) {
		}
	}

	/** Called on every change of the text: the links are marked again once the change is over. */
	public void onEditEvent(DocumentEvent e) {
		if (marking) {
			return;
		}
		if (chat != null) {
			chat.onTypedTextChanged();
		}
		if (!markPending) {
			markPending = true;
			SwingUtilities.invokeLater(this::markLinks);
		}
	}

	/** Makes each web address of the text a link, and the rest plain text. */
	void markLinks() {
		markPending = false;
		Document document = getDocument();
		if (!(document instanceof StyledDocument)) {
			return;
		}
		StyledDocument doc = (StyledDocument) document;
		marking = true;
		try {
			ElementIterator it = new ElementIterator(doc);
			for (Element elem = it.first(); elem != null; elem = it.next()) {
				if (elem.isLeaf() && elem.getAttributes().isDefined(HTML.Tag.A)) {
					SimpleAttributeSet plain = new SimpleAttributeSet(elem.getAttributes());
					plain.removeAttribute(HTML.Tag.A);
					doc.setCharacterAttributes(elem.getStartOffset(), elem.getEndOffset() - elem.getStartOffset(), plain, true);
				}
			}
			Matcher m = HTMLDocChatViewDetector.LINK_PATTERN.matcher(doc.getText(0, doc.getLength()));
			while (m.find()) {
				AttributeSet link = HTMLDocChatViewDetector.linkAttributes(null, m.group());
				doc.setCharacterAttributes(m.start(), m.end() - m.start(), link, false);
			}
		} catch (Exception e) {
		} finally {
			marking = false;
		}
	}

	public void makeDelete() {
		try {
			replaceSelection("");
		} catch (Exception e) {
		}
	}

	public void makeSelectAll() {
		try {
			selectAll();
			repaint();
		} catch (Exception e) {
		}
	}

	public void addDocumentListener(javax.swing.event.DocumentListener listener) {
		getDocument().addDocumentListener(listener);
	}

	/** Shows the edit menu at the point. */
	private void showTextMenu(int x, int y) {
		String text = getText();
		boolean hasText = text != null && text.length() > 0;
		boolean hasSelection = getSelectionEnd() > getSelectionStart();
		textMenu.show(this, x, y, hasSelection, hasSelection, hasSelection, hasText);
	}

	/** Opens the edit menu at the point of a popup click ({@link PopupMouseAdapter3}). */
	static void showPopupMenu(EditorPaneLinkDetector detector, Point point) {
		detector.showTextMenu(point.x, point.y);
	}
}
