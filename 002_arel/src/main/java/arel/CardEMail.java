/*
 * Builds and drives a Swing card for editing the single email address held in a VCard. The card
 * has an email box, a label, a description pane, a settings link drawn with an icon, and a note.
 * updateDataCard copies the VCard's email into the box through setEMail and clears the change
 * flag. The listener classes use the static bridge methods to reach private members and to set
 * that flag, and saveData writes the box text back to the VCard. resize places every component
 * from cardSize, so applyLanguage calls it again after text changes.
 */
package arel;

import arel.ui.JEmailBox;
import arel.ui.LineFormattedMessage;
import arel.ui.MessengerLabel;
import arel.ui.MessengerTextPane;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class CardEMail
	extends DataCard
	implements CardDataSource {
	
	private static final long serialVersionUID = 2369812566671341232L;
	
	/**
	 * The tab whose cursor the mouse handlers switch; the cursor is never set on this card itself.
	 */
	private TabAccountDetails mAccountDetailsCard = null;

	private MessengerLabel lblAsterisk = null;
	
	private MessengerLabel lblEMail = null;
	private JEmailBox txtEMail = null;
	private MessengerTextPane lblOccasions = null;
	private MessengerLabel lblEMailSettings = null;
	
	private LineFormattedMessage txtNote = null;
	
	/**
	 * Stays null if the image cannot be read, since the static block swallows every exception.
	 */
	protected static Image imTitle = null;
	static {
		try {
			Image im = null;
			BufferedImage bimage;
			bimage = ImageIO.read(ImageResources.loadResource(ImageResources.titleImage));
			if (bimage != null) {
				int height = bimage.getHeight(null);
				// Each of the five parts is a fifth of the strip, so a 500-pixel strip gives parts
				// 100 wide and a crop starting at x = 300.
				int width = bimage.getWidth(null) / 5;

				// the title image is a strip of five parts; the fourth one belongs to this card
				bimage = bimage.getSubimage(width * 3, 0, width, height);
				im = ((ImageIcon) new ImageIcon(bimage)).getImage();
				imTitle = im;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Set through setDataChanged by the listener classes and cleared whenever the box is reloaded
	 * or cleared.
	 */
	private boolean mIsDataChanged = false;

	/**
	 * Loaded in initEMailCard and painted by the settings link's paintComponent.
	 */
	private Image imageEmail = null;
	
	public CardEMail(TabAccountDetails accountDetails, VCard vCard) {
		// No title image is passed here, and the card size is fixed at 486 by 180.
		super(CardEMail.strings[0], CardEMail.strings[1], (Image) null, new Dimension(486, 180));
		
		mAccountDetailsCard = accountDetails;
		setVCard(vCard);

		initEMailCard();
	}

	public String getEMail() {
		try {
			// Returns null if reading the box throws, for example before initEMailCard has created
			// it.
			return txtEMail.getText();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public void setEMail(String URL) {
		try {
			String strTrim = URL;
			if ((strTrim != null) && (!DataCard.disabled)) {
				// The trimmed copy is only used to test for emptiness; the untrimmed URL is what
				// gets stored.
				strTrim = URL.trim();
			}
			if (((strTrim == null) && (!DataCard.disabled)) || (strTrim.length() == 0)) {
				txtEMail.setText("");
			} else {
				txtEMail.setText(URL);
				if (DataCard.disabled) {
					txtEMail.setText("");
				}
			}
			// The box is re-enabled even when it was cleared, undoing clearScreen or
			// updateDataCard(false).
			txtEMail.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void init() {
		try {
			if ((cardSize == null) && (!DataCard.disabled)) {
				cardSize = new Dimension(486, 180);
			} else {
				// The size is reset to 486 by 180 before super.init runs, so the base layout
				// always sees that size.
				cardSize.setSize(486, 180);
			}
			super.init();

			setBorder(Theme.border);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initEMailCard() {
		try {
			// Components are only created and added here; their bounds are set later by resize.
			setDataCardFrame(false);
			setCardCaptionFrame(true);

			lblAsterisk = UserCardContent.getAsteriskLabel();
			add(lblAsterisk);

			lblEMail = new MessengerLabel(CardEMail.strings[6], CardEMail.strings[5], getApplicationKey());
			lblEMail.setForeground(Color.BLACK);
			lblEMail.setFont(Theme.DEFAULT_FONT);
			lblEMail.setHorizontalAlignment(SwingConstants.LEFT);
			add(lblEMail);

			txtEMail = new JEmailBox() {
				private static final long serialVersionUID = 6093673540918337940L;

				@Override
				public void paste() {
					// This runs after the default paste, so the length limit and symbol stripping
					// apply to the whole box text, including what was typed before.
					super.paste();

					if (!DataCard.disabled) {
						String strNum = txtEMail.getText();
						if (strNum != null) {
							// pasted text is cut to 50 characters
							if (strNum.trim().length() >= 50) {
								strNum = strNum.substring(0, 50);
							}
						}
						txtEMail.setText(ConfigFlags.stripSymbols(strNum));
					}
				}
			};

			txtEMail.setForeground(Color.BLACK);
			txtEMail.setFont(Theme.smallFont);
			add(txtEMail);

			txtEMail.addKeyListener(new CardEMailKeyListener(this));

			lblOccasions = new MessengerTextPane();
			lblOccasions.setText(CardEMail.strings[8]);
			lblOccasions.setTextKey(CardEMail.strings[11], getApplicationKey());
			lblOccasions.setFont(Theme.DEFAULT_FONT);
			lblOccasions.setForeground(Color.BLACK);
			lblOccasions.setFocusable(false);
			lblOccasions.setEditable(false);
			lblOccasions.setOpaque(false);
			add(lblOccasions);
			
			imageEmail = ImageResources.loadImage(ImageResources.emailImage);
			lblEMailSettings = new MessengerLabel(CardEMail.strings[12], CardEMail.strings[7], getApplicationKey()) {
				private static final long serialVersionUID = 3553710692541840683L;

				@Override
				public void paintComponent(Graphics g) {
					try {
						// The label's default painting is replaced: the icon sits at (2,2), the
						// text baseline at y = 18, and a one-pixel underline at y = 20 that spans
						// the text width.
						if (disabled || (this.getText() != null)) {
							int iconWidth = imageEmail.getWidth(null);
							g.setFont(Theme.DEFAULT_FONT);
							g.setColor(Theme.lineColor);

							FontMetrics fm = this.getFontMetrics(Theme.DEFAULT_FONT);

							// icon followed by underlined link text
							g.drawImage(imageEmail, 2, 2, null);
							g.drawString(this.getText(), iconWidth + 4, 18);
							g.drawLine(iconWidth + 4, 20, iconWidth + 4 + fm.stringWidth(this.getText()), 20);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
			lblEMailSettings.addMouseListener(new CardEMailMouseListener(this));
			
			add(lblEMailSettings);

			ImageIcon noteIcon = ImageResources.loadIcon(ImageResources.noteIcon);
			txtNote = new LineFormattedMessage();
			Dimension d = new Dimension(480, 50);
			txtNote.setSize(d);
			txtNote.setPreferredSize(d);
			txtNote.setFocusable(false);
			txtNote.setFont(Theme.DEFAULT_FONT);
			String loText[] = new String[] {
				CardEMail.strings[4],
				CardEMail.strings[13],
			};
			String[] type = new String[] {
				CardEMail.strings[3],
				CardEMail.strings[2],
			};

			String[] arg = new String[] {
				CardEMail.strings[10],
				CardEMail.strings[9],
			};

			txtNote.setIconTextGap(10);
			txtNote.showMessage(type, arg, loText, getApplicationKey(), noteIcon, Theme.noteBackground);
			txtNote.setBorderPainted(true);
			txtNote.setForeground(Color.BLACK);
			add(txtNote);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void resize() {
		try {
			// With the default width of 486 the label is 141 wide, and the box starts at x = 136.
			int nameChars = cardSize.width - 345;
			int textFieldOffset = nameChars - 5;

			lblAsterisk.setBounds(6, 33, 5, 16);
			lblEMail.setBounds(14, 33, nameChars, 16);
			txtEMail.setBounds(textFieldOffset, 30, 220, 20);

			int width = cardSize.width - 20;
			FontMetrics  fm = lblEMailSettings.getFontMetrics(lblEMailSettings.getFont());

			// number of text lines the description needs, at least 3
			int msgLines = 3;
			if (lblOccasions.getText() != null) {
				int textWidth = fm.stringWidth(lblOccasions.getText());

				// Example: with width 466 and text 1500 pixels wide, 1500/466 gives 3, and the
				// remainder of 102 adds one line, so there are 4 lines and a height of 53. Text
				// 1000 wide gives 2 + 1, which is raised to the minimum of 3.
				msgLines = Math.max(3, textWidth/width + (DataCard.disabled ? textWidth%width
						: (textWidth%width > 0 ? 1 : 0)));
			}
			int lblHeight = 12 * msgLines + 5;
			lblOccasions.setBounds(6, 65, width, lblHeight);

			int nLen = fm.stringWidth(lblEMailSettings.getText()) + 10 + 5;
			// The link sits right under the description pane. With 3 lines the pane is 41 high, so
			// the link is at y = 91.
			lblEMailSettings.setBounds(6, 50 + lblHeight, nLen + 10, 22);
			
			txtNote.setSize(cardSize.width - 10, 47);
			// The note keeps a fixed position no matter how tall the description becomes.
			txtNote.setBounds(6, 122, cardSize.width - 10, 47);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void applyLanguage() {
		// The flag is read before super.applyLanguage runs, so a change made during that call does
		// not affect the loop below.
		boolean disabled = DataCard.disabled;
		
		super.applyLanguage();

		if ((!disabled) && (getComponentCount() != 0)) {
			for (int i = 0; i < getComponentCount(); i++) {
				Component c = getComponent(i);
				// Only direct children are checked; components nested inside them are not reached
				// from here.
				if (c instanceof LanguageListener) {
					((LanguageListener) c).changeLanguage(getApplicationKey());
				}
			}
		}
		// Texts change width with the language, so the layout is rebuilt.
		resize();
	}
	
	@Override
	public void setVisible(boolean isVisible) {
		try {
			if (isVisible) {
				// Data is refreshed before the card becomes visible, so the first paint never
				// shows stale content.
				updateData();
			}
			super.setVisible(isVisible);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateDataCard(VCard vCard) {
		// A null VCard keeps the current one, but the box is still reloaded from it.
		if (vCard != null) {
			setVCard(vCard);
		}
		updateDataCard();
	}
	
	public void updateDataCard(boolean bState) {
		try {
			if (bState) {
				updateDataCard();
			} else {
				txtEMail.setText("");
				txtEMail.setEnabled(bState);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void updateDataCard() {
		try {
			VCard vCard = getVCard();
			if ((DataCard.disabled) || (vCard == null)) {
				setEMail(null);
			} else {
				setEMail(vCard.getEmail());
			}
			// The box now matches the VCard, so no pending edit remains.
			mIsDataChanged = false;
		} catch (Exception e) {
		}
	}

	public void clearScreen() {
		try {
			mIsDataChanged = false;
			txtEMail.setText("");
			// The box stays disabled until setEMail or updateDataCard re-enables it.
			txtEMail.setEnabled(false);
		} catch (Exception e) {
		}
	}

	/**
	 * @return 0 for a valid address, 1 for an invalid one, 2 for an empty one
	 */
	public short checkData() {
		try {
			String strEMail = getEMail();
			if ((disabled) || (strEMail != null)) {
				// Text made only of whitespace counts as empty and gives 2.
				int len = strEMail.trim().length();
				if ((disabled) || (len != 0)) {
					if (disabled) {
						return (short) strEMail.length();
					}
					// Validity is decided only by ConfigFlags.isPlainText; any exception falls
					// through to 0.
					return (short) ((ConfigFlags.isPlainText(strEMail)) ? 0 : 1);
				}
				return 2;
			}
			return 2;
		} catch (Exception e) {
		}
		return 0;
	}
	
	public void saveData() {
		try {
			VCard vCard = getVCard();
			if (vCard != null) {
				String strEMail = getEMail();

				// A non-null text marked as changed is written and returns early; every other case
				// still reaches the write below, so the VCard receives the box text whether or not
				// the change flag is set.
				if ((strEMail != null) && (mIsDataChanged)) {
					vCard.setEmail(strEMail);
					if (!disabled) {
						return;
					}
				}
				vCard.setEmail(strEMail);
			}
		} catch (Exception e) {
		}
	}

	private void onEmailSettingsClicked() {
		try {
			MsgSettings ms = MsgSettings.getSettings();
			if ((disabled) || (ms != null)) {
				// The fixed value 7 is passed to the settings dialog.
				ms.setVisible((short) 7);
			}
		} catch (Exception e) {
		}
	}
	
	private void onMouseEntered() {
		try {
			mAccountDetailsCard.setCursor(Theme.handCursor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onMouseExited() {
		try {
			mAccountDetailsCard.setCursor(Theme.defaultCursor);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * These package-level bridges let the listener classes reach private members without widening
	 * their access.
	 */
	static MessengerLabel getLblEMailSettings(CardEMail card) {
		return card.lblEMailSettings;
	}

	static void onEmailSettingsClicked(CardEMail card) {
		card.onEmailSettingsClicked();
	}

	static void onMouseEntered(CardEMail card) {
		card.onMouseEntered();
	}

	static void onMouseExited(CardEMail card) {
		card.onMouseExited();
	}

	static JEmailBox getEMailField(CardEMail card) {
		return card.txtEMail;
	}

	static boolean setDataChanged(CardEMail card, boolean changed) {
		card.mIsDataChanged = changed;
		// Returns the value it was given, so a caller can set the flag and test it in one
		// expression.
		return changed;
	}

	public boolean isDataChanged() {
		return mIsDataChanged;
	}
	/**
	 * Texts are used by position throughout: 0 and 1 go to the superclass constructor, and the
	 * other indexes are labels and text keys for the child components.
	 */
	private static final String[] strings = { "",
		"", "",
		"", "",
		"", "",
		"", "",
		"", "",
		"", "",
		"",
	};
}
