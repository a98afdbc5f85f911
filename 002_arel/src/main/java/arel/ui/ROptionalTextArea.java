package arel.ui;

import java.awt.Point;
import java.awt.event.KeyEvent;

import javax.swing.JPopupMenu;

/**
 * A text area for an optional message (the message that goes with an invitation or a sent
 * video): while the user has entered nothing it shows a hint (a default text and its language
 * key), which goes away when the area gets the focus and comes back when it loses it empty; a
 * right click opens the edit menu. wasEnteredMessage tells whether the text is the user's.
 */
public class ROptionalTextArea extends MessengerTextArea {

	private static final long serialVersionUID = 1L;

	/** The edit menu (cut, copy, paste) once it was opened. */
	JPopupMenu mEditMenu = null;

	private boolean enteredMessage = false;
	private String optionalText = null;
	private String optionalKey = null;
	private String language = null;

	public ROptionalTextArea(String text, String key, String language) {
		super(text, key, language);
		try {
			setLineWrap(true);
			setWrapStyleWord(true);
			setOptionalTextParameters(text, key, language);
			addFocusListener(new TextAreaFocusHandler(this));
			addMouseListener(new TextAreaMouseHandler(this));
			addKeyListener(new ROptionalTextAreaKeyListener(this));
			addComponentListener(new ROptionalTextAreaResizeListener(this));
		} catch (Exception e) {
		}
	}

	/** The hint: its text, its language key and the language section; shown at once where nothing was entered. */
	public void setOptionalTextParameters(String text, String key, String language) {
		optionalText = text;
		optionalKey = key;
		this.language = language;
		if (!enteredMessage) {
			showHint(true);
		}
	}

	public boolean wasEnteredMessage() {
		return enteredMessage;
	}

	public void setEnteredMessage(boolean entered) {
		enteredMessage = entered;
	}

	/** The hint follows the language; a message the user entered stays. */
	public void changeLanguage(String language) {
		this.language = language;
		if (!enteredMessage) {
			super.changeLanguage(language);
		}
	}

	/** A key in the area: the message is one paragraph, so Enter adds no line. */
	public void onKeyTyped(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyChar() == '\n') {
			e.consume();
		}
	}

	private void showHint(boolean show) {
		if (show) {
			setText(optionalText);
			setTextKey(optionalKey, language);
		} else {
			setTextKey(null, null);
			setText("");
		}
	}

	static boolean getEnteredMessage(ROptionalTextArea area) {
		return area.enteredMessage;
	}

	static boolean setEnteredMessage(ROptionalTextArea area, boolean entered) {
		area.enteredMessage = entered;
		return entered;
	}

	/** The edit menu at the point of a right click. */
	static void showEditMenu(ROptionalTextArea area, Point point) {
		if (area.mEditMenu == null) {
			area.mEditMenu = TextPopupMenuFactory.createPopupMenu(area);
		}
		area.mEditMenu.show(area, point.x, point.y);
	}

	/** The area got the focus (the hint goes) or lost it empty (the hint comes back). */
	static void showHint(ROptionalTextArea area, boolean focused) {
		area.showHint(!focused);
	}

	/** The area was resized: its lines wrap anew. */
	static void resizeArea(ROptionalTextArea area) {
		area.revalidate();
		area.repaint();
	}
}
