/*
 * Abstract base for a titled panel drawn inside PhoneArea. The constructor builds an image label,
 * a translated title label and a close button with an animated skin and a tooltip, then fills
 * PhoneArea's static caption image fields. A resize listener and a close handler are both given
 * this panel and the area. paintComponent draws the captions across the top and a filled, bordered
 * body below them. A language change re-translates the title, the tooltip and the direct children
 * that are LanguageListeners.
 */
package arel.ui;

import arel.ImageResources;
import arel.LanguageListener;
import arel.LanguageManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

abstract class PhoneArea$PhoneHelpPanel extends JPanel implements LanguageListener {

	/**
	 * Three embedded strings decoded once at class load: the first is the translation key for the
	 * close tooltip, the second its fallback text, and the third the key returned by
	 * getApplicationKey.
	 */
	private static final String[] helpStrings;

	static {
		String[] _strings = new String[3];
		_strings[0] = "";
		_strings[1] = "";
		_strings[2] = "";

		for (int i = 0; i < _strings.length; i++) {
			_strings[i] = decode(_strings[i].toCharArray());
		}
		helpStrings = _strings;
	}

	// XOR-decodes an embedded string with a five-character key
	private static String decode(char[] chars) {
		// Works in place on the given array, and the result is interned so equal strings share one
		// instance; for example, index 7 uses the key entry for 7 % 5 = 2.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 77;
					break;
				case 1:
					key = 30;
					break;
				case 2:
					key = 87;
					break;
				case 3:
					key = 60;
					break;
				default:
					key = 125;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	final PhoneArea area;

	protected MessengerLabel lblTitle = null;
	protected JLabel lblTitleImage = null;
	protected JButton btnClose = null;
	
	public PhoneArea$PhoneHelpPanel(PhoneArea area, String title, String titleKey, ImageIcon titleImg) {

		// A null layout means each child is placed by hand with setBounds in resize.
		super(null);
		// Read once so every branch in the constructor sees the same value.
		int state = RDialog.sStateFlag;
		this.area = area;

		// Exceptions here are caught and ignored, so construction always completes.
		try {
			setOpaque(false);

			//
			// Title Image
			//
			lblTitleImage = new JLabel(titleImg);
			add(lblTitleImage);

			//
			// Title Text
			//
			lblTitle= new MessengerLabel(
					title, titleKey, getApplicationKey());
			lblTitle.setFont(Theme.DEFAULT_FONT);
			lblTitle.setForeground(Theme.TEXT_COLOR);
			add(lblTitle);

			btnClose = new PhoneHelpToolTipButton(this, area);
			// 17 by 11 matches the button bounds set in resize.
			btnClose.setPreferredSize(new Dimension(17, 11));
			btnClose.setUI(new AnimatedButtonUI(
					btnClose,
					ImageResources.getButtonImage(ImageResources.CLOSE_BUTTON),
					17, 11, 0, 17, 34, 51, 34));
			btnClose.addActionListener(new PhoneHelpCloseHandler(this, area));
			add(btnClose);

			// The tooltip is the first embedded key translated under the application key. If the
			// result is null, or empty after trimming, the second embedded string is used instead;
			// for example, "  " trims to "" and falls back.
			String translated =LanguageManager.getInstance().translate(
					helpStrings[0], getApplicationKey());
			String htmlTT = translated;
			if (state == 0) {
				if ((translated==null) || ((translated = translated.trim()) != null && state != 0) || translated.length() == 0) {
					htmlTT = helpStrings[1];
				}
			}
			btnClose.setToolTipText(htmlTT);

			// Each caption image is loaded into PhoneArea's static fields only when that field is
			// still null, so all panels share one copy. Before each check, img moves on to the
			// next field: right, then left, then center.
			Image img = PhoneArea.mCaptionRight;
			if (state == 0) {
				if (img == null) {
					PhoneArea.mCaptionRight = ImageResources.getImage(ImageResources.CAPTION_RIGHT);
				}
				img = PhoneArea.mCaptionLeft;
			}
			if (state == 0) {
				if (img == null) {
					PhoneArea.mCaptionLeft = ImageResources.getImage(ImageResources.CAPTION_LEFT);
				}
				img = PhoneArea.mCaptionCenter;
			}
			if (state == 0) {
				if (img == null) {
					PhoneArea.mCaptionCenter = ImageResources.getImage(ImageResources.CAPTION_CENTER);
				}
			} else {
				PhoneArea.mCaptionCenter = img;
			}

			// The listener receives this panel and the area.
			addComponentListener(new PhoneHelpResizeListener(this, area));

		} catch (Exception e) {
		}
	}

	/**
	 * Hook for subclasses; PhoneHistoryPanel passes (short) 3 to area.closeHelpPanel.
	 */
	protected abstract void onCloseHelpPanelClicked();
	
	/**
	 * Fixed header positions: the image at x 12, the title from x 36 to 186, and the close button
	 * from x 190 to 207.
	 */
	protected void resize() {
		try {
			// Title image
			lblTitleImage.setBounds(12, 2, 22, 20);
			//Text
			lblTitle.setBounds(36, 5, 150, 14);
			// Close Button
			btnClose.setBounds(190, 2, 17, 11);
		} catch (Exception e) {
		}
	}

	public void paintComponent(Graphics g) {
		int state = RDialog.sStateFlag;
		try {
			super.paintComponent(g);
			int width = getWidth();
			int height = getHeight();
			// centerWidth starts at the full width and loses the width of each edge caption drawn.
			// For example, a width of 210 with 10-pixel edges leaves a center caption 190 wide,
			// starting at x 10.
			int centerWidth = width;
			int xOffset = 0;
			int yOffset = 0;
			int h, w;

			Image img = PhoneArea.mCaptionLeft;
			if (state == 0) {
				if (img != null) {
					g.drawImage(
							PhoneArea.mCaptionLeft,
							0, 0, PhoneArea.mCaptionLeft.getWidth(null),
							PhoneArea.mCaptionLeft.getHeight(null),
							null);
					xOffset = PhoneArea.mCaptionLeft.getWidth(null);
					centerWidth -= xOffset;
					// The left caption's height becomes the top of the body area filled below.
					yOffset = PhoneArea.mCaptionLeft.getHeight(null);
				}
				img = PhoneArea.mCaptionRight;
			}
			if (state == 0) {
				if (img != null) {
					g.drawImage(
							PhoneArea.mCaptionRight,
							width -
							PhoneArea.mCaptionRight.getWidth(null),
							0, PhoneArea.mCaptionRight.getWidth(null),
							PhoneArea.mCaptionRight.getHeight(null),
							null);
					centerWidth -= PhoneArea.mCaptionRight.getWidth(null);
				}
				img = PhoneArea.mCaptionCenter;
			}
			if (img != null) {
				g.drawImage(
						PhoneArea.mCaptionCenter,
						xOffset, 0, centerWidth,
						PhoneArea.mCaptionRight.getHeight(null), null);
			}

			g.setColor(Theme.PANEL_COLOR);
			// xOffset is reset to 0 inside this call, so the fill and the border strips below all
			// start at the left edge.
			g.fillRect(xOffset=0, yOffset, width, height - yOffset);

			g.setColor(java.awt.Color.BLACK);
			// Two-pixel black strips run down the left and right sides, with a one-pixel line
			// along the bottom. h holds the strip width and w the body height.
			g.fillRect(
					xOffset, yOffset, (h=2), (w=height - yOffset) - 1);
			g.fillRect(
					width - h, yOffset, 2, w - 1);
			g.fillRect(xOffset, height - 1, width, 1);

			g.setColor(PhoneArea.mPanelBorderColor);
			// height is decremented first, so the inner border's bottom lands at height - 2,
			// directly above the black line. Its right edge lands at width - 3, just inside the
			// right strip.
			g.drawRect(
					xOffset + 2, yOffset, width - 5, --height - yOffset - 1);

		} catch (Exception e) {}
	}


	/**
	 * The title is re-translated with the caller's table, and the tooltip is rebuilt with the same
	 * null-or-blank fallback as the constructor.
	 */
	public void changeLanguage(String baseTable) {
		int state = RDialog.sStateFlag;
		try {

			lblTitle.changeLanguage(baseTable);

			String translated =LanguageManager.getInstance().translate(
					helpStrings[0], getApplicationKey());
			String htmlTT = translated;
			if (state == 0) {
				if ((translated==null) || ((translated = translated.trim()) != null && state != 0) || translated.length() == 0) {
					htmlTT = helpStrings[1];
				}
			}
			btnClose.setToolTipText(htmlTT);

			applyLanguage();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void applyLanguage() {
		int state = RDialog.sStateFlag;
		try {
			// Returns early when there are no children. Otherwise it visits only the direct
			// children, passing each LanguageListener the application key rather than a caller's
			// table.
			int ii = getComponentCount();
			if (state == 0) {
				if (ii <= 0) {
					return;
				}
				ii = 0;
			}
			for (; ii < getComponentCount(); ii++) {
				Component c = getComponent(ii);
				if (state != 0) {
					break;
				}
				if (state == 0) {
					if (c instanceof LanguageListener) {
						((LanguageListener)c).changeLanguage(getApplicationKey());
					}
				}
				if (state == 0) {
					continue;
				}

			}
		} catch (Exception e) {}
	}

	/**
	 * Static data, so every instance, including subclasses, returns the same key.
	 */
	public String getApplicationKey() {
		return helpStrings[2];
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

	/**
	 * Subclasses extend this method and call it first.
	 */
	protected void close() {
		try {
			removeAll();
			lblTitle = null;
			lblTitleImage = null;
			btnClose = null;
		} catch (Exception e) {}
	}
}
