package arel.ui;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * The program's text field: its document (JTextFieldExtDocument) refuses the characters the
 * service can't take, typing refuses the characters allowChar rejects and any character past the
 * field's length limit (0: none), a paste is cut to that limit, and looperThreadActive is set once
 * the user has typed in it (JTextFieldExtKeyListener).
 */
public class JTextFieldExt extends JTextField {

	private static final long serialVersionUID = 1L;

	public volatile boolean looperThreadActive = false;

	private final int maxLength;

	public JTextFieldExt() {
		this(0, 0);
	}

	public JTextFieldExt(int maxLength) {
		this(maxLength, 0);
	}

	public JTextFieldExt(int maxLength, int columns) {
		super(new JTextFieldExtDocument(), null, columns);
		this.maxLength = maxLength;
		addKeyListener(new JTextFieldExtKeyListener(this));
	}

	/** Whether the user may type this character; every one by default. */
	protected boolean allowChar(char c) {
		return true;
	}

	protected void processKeyEvent(KeyEvent e) {
		if (e.getID() == KeyEvent.KEY_TYPED) {
			char c = e.getKeyChar();
			if (!Character.isISOControl(c) && c != KeyEvent.CHAR_UNDEFINED) {
				String text = getText();
				int selected = getSelectionEnd() - getSelectionStart();
				if (!allowChar(c) || (maxLength > 0 && text != null && text.length() - selected >= maxLength)) {
					e.consume();
					return;
				}
			}
		}
		super.processKeyEvent(e);
	}

	public void paste() {
		super.paste();
		String text = getText();
		if (maxLength > 0 && text != null && text.length() > maxLength) {
			setText(text.substring(0, maxLength));
		}
	}
}
