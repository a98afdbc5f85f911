/*
 * Label that draws a fixed background image behind a read-only, non-focusable text area holding
 * translatable message text. A BorderLayout fits the text area inside an empty border, and
 * setMessageText sets both the shown text and its translation keys.
 */
package arel.ui;

import arel.ImageResources;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

class PhoneArea$PhoneMessage extends JLabel {
		
	/**
	 * A single embedded string, used as the BorderLayout constraint for the text area.
	 */
	private static final String messageStrings;

	static {
		String[] _strings = new String[1];
		_strings[0] = "";

		for (int i = 0; i < _strings.length; i++) {
			_strings[i] = decode(_strings[i].toCharArray());
		}
		messageStrings = _strings[0];
	}

	// XOR-decodes an embedded string with a five-character key
	private static String decode(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 113;
					break;
				case 1:
					key = 102;
					break;
				case 2:
					key = 76;
					break;
				case 3:
					key = 83;
					break;
				default:
					key = 116;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	final PhoneArea area;

	private MessengerTextArea mMessageText = null;
	private Image imgBackground = null;

	public PhoneArea$PhoneMessage(PhoneArea area) {
		super();
		this.area = area;
		init();

	}

	private void init() {
		try {
			setLayout(new BorderLayout());
			setOpaque(false);
			// Insets keep the text off the background's edges: 15 top, 30 left, 3 bottom, 15
			// right.
			setBorder(BorderFactory.createEmptyBorder(15, 30, 3, 15));
			imgBackground = ImageResources.getImage(ImageResources.MESSAGE_BACKGROUND);
			mMessageText = new MessengerTextArea();
			mMessageText.setOpaque(false);
			mMessageText.setForeground(Theme.TEXT_COLOR);
			mMessageText.setFont(Theme.MESSAGE_FONT);
			mMessageText.setEditable(false);
			mMessageText.setFocusable(false);
			add(mMessageText, messageStrings);
		} catch (Exception e) {}
	}

	public void setMessageText(String text, String basekey, String languageKey) {
		try {
			// Sets the visible text directly, then stores the base key and language key through
			// setTextKey.
			mMessageText.setText(text);
			mMessageText.setTextKey(basekey, languageKey);
			mMessageText.repaint();
		} catch (Exception e) {}
	}

	public void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);
			// The background is drawn at its natural size from the top-left corner and is not
			// scaled to the label.
			if (imgBackground != null) {
				g.drawImage(imgBackground,
						0,
						0,
						imgBackground.getWidth(null),
						imgBackground.getHeight(null),
						null);
			}
		} catch (Exception e) {}
	}

	/**
	 * super.finalize still runs even if close throws.
	 */
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	protected void close() {
		try {
			mMessageText = null;
			imgBackground = null;
		} catch (Exception e) {}
	}
}
