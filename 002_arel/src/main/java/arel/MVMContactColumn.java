/*
 * Renders a contact cell as a panel with the contact's picture beside the contact's name.
 * getTableCellRendererComponent colours the row and copies the picture, read state and enabled
 * state of an MVMInfo cell value into fields and the name label. It also shortens the name through
 * getStringByWidth to fit column 1. The two anonymous labels read that state back when Swing
 * paints them, so it must be set before painting. The public static renderMode is also read by
 * MVMDateColumn, and value 0 selects the behaviour described below.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import arel.ui.Theme;

public class MVMContactColumn extends JPanel implements TableCellRenderer,
		Marker7 {
	private JLabel lblName = null;
	private JLabel lblImage = null;
	/**
	 * Replaced on every render call with the MVMInfo picture and drawn by lblImage's painter; null
	 * leaves the slot empty.
	 */
	private Image contactImage = null;
	/**
	 * Controls whether a frame is drawn around the 36x30 picture slot.
	 */
	private boolean mHasImageBorder = true;
	public static int renderMode = 0;

	public MVMContactColumn() {
		super(new BorderLayout());
		try {
			setOpaque(true);
			setBorder(Theme.BorderContactColumn);
			lblName = new JLabel() {
				@Override
				public void paintComponent(Graphics g) {
					boolean showAlternateColors = MVMContactColumn.renderMode == 0;
					try {
						String text = getText();
						if (showAlternateColors && text == null)
							return;
						// Each line of a multi-line name is drawn at x=4, starting at baseline
						// y=14 and moving down 14 pixels per line, so three lines sit at baselines
						// 14, 28 and 42.
						String[] aLstText = text.split("\n");
						if (showAlternateColors) {
							// single-line text is painted by the label itself
							if (aLstText == null || aLstText.length <= 1) {
								super.paintComponent(g);
								return;
							}
						}
						g.setFont(getFont());
						g.setColor(getForeground());
						int yPos = 14;
						for (int i = 0; i < aLstText.length;) {
							g.drawString(aLstText[i], 4, yPos);
							yPos += 14;
							i++;
							if (!showAlternateColors)
								return;
						}
					} catch (Exception exception) {
					}
				}

			};
			// The name label and the picture label are placed in the BorderLayout regions named by
			// strings[2] and strings[1].
			add(lblName, strings[2]);
			lblName.setBorder(Theme.BorderLableBottom);
			lblName.setForeground(Color.BLACK);
			lblName.setVerticalAlignment(0);
			lblImage = new JLabel() {

				@Override
				public void paintComponent(Graphics g) {
					try {
						int iWidth = getWidth();
						int iHeight = getHeight();
						// Centres the 36x30 picture; in a 100x40 label it starts at (32, 5).
						int iPosX = (iWidth - 36) / 2;
						int iPosY = (iHeight - 30) / 2;
						if (MVMContactColumn.renderMode == 0) {
							if (contactImage != null)
								g.drawImage(contactImage, iPosX, iPosY, 36, 30,
										null);
							if (mHasImageBorder) {
								g.setColor(Theme.BorderImageColor);
								// drawRect covers width+1 by height+1 pixels, so 35 by 29 frames
								// exactly the 36x30 picture area.
								g.drawRect(iPosX, iPosY, 35, 29);
							}
						} else if (mHasImageBorder) {
							g.setColor(Theme.BorderImageColor);
							g.drawRect(iPosX, iPosY, 35, 29);
						}
						return;
					} catch (Exception exception) {
						return;
					}
				}

			};
			// Fixes the slot at the size the painter centres, so the layout always reserves room
			// for the picture.
			lblImage.setPreferredSize(new Dimension(36, 30));
			lblImage.setSize(36, 30);
			add(lblImage, strings[1]);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		boolean showAlternateColors = MVMContactColumn.renderMode == 0;
		try {
			int modeOffset = isSelected ? 1 : 0;
			label0: {
				if (showAlternateColors) {
					if (modeOffset != 0) {
						setBackground(Theme.SELECTED_ROW_BACKGROUND);
						break label0;
					}
					modeOffset = row % 2;
				}
				if (modeOffset != 0) {
					setBackground(Theme.ODD_ROW_BACKGROUND);
					if (!showAlternateColors)
						setBackground(Theme.EVEN_ROW_BACKGROUND);
				} else {
					setBackground(Theme.EVEN_ROW_BACKGROUND);
				}
			}
			// In mode 0, null or any non-MVMInfo value returns after colouring, leaving the name
			// and picture from the previous row.
			if (showAlternateColors && !(value instanceof MVMInfo))
				return this;
			MVMInfo info = (MVMInfo) value;
			contactImage = info.getUserImage();
			if (showAlternateColors) {
				// In mode 0, the frame appears only for contacts that have a picture and are not
				// email-only.
				if (!info.mEmailOnly && contactImage != null) {
					mHasImageBorder = true;
				} else {
					mHasImageBorder = false;
				}
			} else {
				mHasImageBorder = true;
			}
			// In mode 0, opened messages use the default font and unopened ones use the unread
			// font.
			if (info.isOpenedMessage()) {
				lblName.setFont(Theme.DEFAULT_FONT);
				if (!showAlternateColors)
					lblName.setFont(Theme.UNREAD_FONT);
			} else {
				lblName.setFont(Theme.UNREAD_FONT);
			}
			if (info.isEnabled) {
				lblName.setForeground(Color.BLACK);
				if (!showAlternateColors)
					lblName.setForeground(Color.GRAY);
			} else {
				lblName.setForeground(Color.GRAY);
			}
			java.lang.String sName = info.getContactName();
			if (sName != null) {
				// The name gets column 1's preferred width less 48 pixels, e.g. 152 pixels in a
				// 200-pixel column, and the shortened text is also stored back in
				// info.mDisplayName.
				info.mDisplayName = getStringByWidth(sName, table.getColumnModel()
						.getColumn(1).getPreferredWidth() - 48, lblName
						.getFontMetrics(lblName.getFont()));
				lblName.setText(info.mDisplayName);
				if (showAlternateColors)
					return this;
			}
			// In mode 0 this is reached only when the name is null, so text left over from an
			// earlier row is cleared.
			lblName.setText("");
			return this;
		} catch (Exception exception) {
			exception.printStackTrace();
			return this;
		}
	}

	/**
	 * In mode 0, returns sText unchanged if its pixel width fits iWidth. Otherwise each pass drops
	 * the last four characters and appends strings[0]. This repeats until the text fits or the
	 * text is four characters or shorter.
	 */
	private String getStringByWidth(java.lang.String sText, int iWidth,
			FontMetrics fontMetrics) {
		boolean showAlternateColors = MVMContactColumn.renderMode == 0;
		try {
			int size = fontMetrics.stringWidth(sText);
			int limit = iWidth;
			if (showAlternateColors) {
				if (size <= iWidth)
					return sText;
				size = sText.length();
				limit = 4;
			}
			// cut four characters at a time and append the suffix until it fits
			while (true) {
				if (size <= limit || fontMetrics.stringWidth(sText) <= iWidth)
					return sText;
				// size <= limit has already returned for text of four characters or fewer; any
				// exception falls to the catch, which returns the text as it stood.
				sText = sText.substring(0, sText.length() - 4);
				sText = sText + strings[0];
				if (!showAlternateColors)
					return sText;
				size = sText.length();
				limit = 4;
			}
		} catch (Exception exception) {
		}
		return sText;
	}

	private static final java.lang.String strings[];

	// decodes the obfuscated string table
	static {
		java.lang.String[] sDecodedstrings = new String[3];
		char[] chars = "".toCharArray();
		int length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] = (char) (chars[i] ^ stringKey(i));
		java.lang.String s = new String(chars).intern();
		sDecodedstrings[0] = s;
		chars = "".toCharArray();
		length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] = (char) (chars[i] ^ stringKey(i));
		java.lang.String s1 = new String(chars).intern();
		sDecodedstrings[1] = s1;
		chars = "".toCharArray();
		length = chars.length;
		for (int i = 0; length > i; i++)
			chars[i] = (char) (chars[i] ^ stringKey(i));
		java.lang.String s2 = new String(chars).intern();
		sDecodedstrings[2] = s2;
		strings = sDecodedstrings;
	}

	/**
	 * The result repeats every five indices, so index 7 gets the same value as index 2.
	 */
	private static int stringKey(int i) {
		switch (i % 5) {
		case 0:
			return 98;
		case 1:
			return 73;
		case 2:
			return 14;
		case 3:
			return 100;
		default:
			return 31;
		}
	}

}
