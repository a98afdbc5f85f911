package arel.ui;

import arel.LanguageListener;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A note of the user card (e-mail and phone cards): an icon beside a text made of parts in their
 * own styles, each part translated by its key (a {@link MessengerTextPane}), on a rounded
 * background with, when asked, a border.
 */
public class LineFormattedMessage extends JPanel implements LanguageListener {

	private static final long serialVersionUID = 1L;

	private final JLabel lblIcon = new JLabel();
	private MessengerTextPane txtMessage = new MessengerTextPane();
	private int iconTextGap = 4;
	private boolean borderPainted = false;
	private Color backgroundColor = null;
	private boolean isLink = false;
	private Cursor handCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	private Cursor defaultCursor = Cursor.getDefaultCursor();

	public LineFormattedMessage() {
		super(null);
		setOpaque(false);
		lblIcon.setOpaque(false);
		add(lblIcon);
		prepareText();
		add(txtMessage);
	}

	private void prepareText() {
		txtMessage.setEditable(false);
		txtMessage.setFocusable(false);
		txtMessage.setOpaque(false);
		txtMessage.setBorder(null);
		txtMessage.setFont(getFont());
		txtMessage.setForeground(getForeground());
	}

	/**
	 * Shows the icon and the text whose parts are the default texts, translated by their keys in
	 * the language, each in its style.
	 */
	public void showMessage(String[] styles, String[] keys, String[] texts, String language, ImageIcon icon,
			Color background) {
		try {
			lblIcon.setIcon(icon);
			backgroundColor = background;
			remove(txtMessage);
			txtMessage = new MessengerTextPane(texts, keys, styles, language);
			prepareText();
			add(txtMessage);
			layoutParts();
			repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A plain text in place of the parts. */
	public void setText(String text) {
		txtMessage.setText(text);
	}

	public void changeLanguage(String language) {
		txtMessage.changeLanguage(language);
	}

	public void setIconTextGap(int gap) {
		iconTextGap = gap;
		layoutParts();
	}

	public void setBorderPainted(boolean painted) {
		borderPainted = painted;
		repaint();
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		if (txtMessage != null) {
			txtMessage.setFont(font);
		}
	}

	@Override
	public void setForeground(Color color) {
		super.setForeground(color);
		if (txtMessage != null) {
			txtMessage.setForeground(color);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		lblIcon.setEnabled(enabled);
		txtMessage.setEnabled(enabled);
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		layoutParts();
	}

	private void layoutParts() {
		int iconWidth = lblIcon.getIcon() == null ? 0 : lblIcon.getIcon().getIconWidth();
		int iconHeight = lblIcon.getIcon() == null ? 0 : lblIcon.getIcon().getIconHeight();
		lblIcon.setBounds(6, Math.max(0, (getHeight() - iconHeight) / 2), iconWidth, iconHeight);
		int textX = 6 + iconWidth + iconTextGap;
		txtMessage.setBounds(textX, 3, Math.max(0, getWidth() - textX - 4), Math.max(0, getHeight() - 6));
	}

	@Override
	protected void paintComponent(Graphics g) {
		int w = getWidth() - 1;
		int h = getHeight() - 1;
		if (backgroundColor != null) {
			g.setColor(backgroundColor);
			g.fillRoundRect(0, 0, w, h, 6, 6);
		}
		if (borderPainted) {
			g.setColor(Theme.BORDER_COLOR);
			g.drawRoundRect(0, 0, w, h, 6, 6);
		}
		super.paintComponent(g);
	}

	// ------------------------------------------------------------------ for the mouse handler

	static boolean isLink(LineFormattedMessage message) {
		return message.isLink;
	}

	static Cursor getHandCursor(LineFormattedMessage message) {
		return message.handCursor;
	}

	static LineFormattedMessage getMessage(LineFormattedMessage message) {
		return message;
	}

	static Cursor getDefaultCursor(LineFormattedMessage message) {
		return message.defaultCursor;
	}
}
