/*
 * Builds the title strip at the top of the account-creation window: a bold title, an info line,
 * and a right-aligned group of a label, an underlined log-in link and an arrow. The constructor
 * runs init, which creates the labels from the shared strings table and then calls resize to place
 * them with absolute bounds. Later calls such as setTitleOnError, toFirstStep, toSecondStep and
 * setArrowVisible only toggle visibility. A click on the link goes through the static bridge into
 * onCloseClick on the owning NewAccount.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AccountTitlePanel extends JPanel implements LayoutConstants{

	private static final long serialVersionUID = -6225515851147737354L;

	MessengerLabel mCreatAccount = null;

	MessengerLabel mInformationAccount = null;

	MessengerLabel mAlreadyHaveAccount = null;

	private MessengerLabel lblLogIn = null;

	private JLabel lblArrowImg = null;

	private Image imLogoBackground = null;
	
	private NewAccount mAccount = null;

	/**
	 * Nine entries, indexes 0 to 8, filled by the static block when the class loads, so they are
	 * ready before any constructor runs.
	 */
	private static final String[] strings;

	public AccountTitlePanel(NewAccount mAccount) {
		this.mAccount = mAccount;

		init();
	}

	public void setArrowVisible(boolean show) {
		lblArrowImg.setVisible(show);
	}

	/**
	 * With controlFlag 0 the lower row shows only when there is no error; with any other value the
	 * rule flips. For example, controlFlag 1 and isErroring true makes all four components
	 * visible.
	 */
	public void setTitleOnError(boolean isErroring) {
		try {
			mInformationAccount.setVisible(BasicData.controlFlag == 0 ? !isErroring
					: isErroring);
			mAlreadyHaveAccount.setVisible(BasicData.controlFlag == 0 ? !isErroring
					: isErroring);
			lblLogIn.setVisible(BasicData.controlFlag == 0 ? !isErroring : isErroring);
			lblArrowImg.setVisible(BasicData.controlFlag == 0 ? !isErroring
					: isErroring);
			repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		try {
			setLayout(null);

			imLogoBackground = ImageResources.getImage(ImageResources.LOGO_BACKGROUND);

			mCreatAccount = new MessengerLabel(strings[1], strings[2],
					getApplicationKey());
			mCreatAccount.setFont(Theme.TITLE_FONT);
			mCreatAccount.setForeground(Color.BLACK);
			mCreatAccount.setHorizontalAlignment(SwingConstants.LEFT);
			add(mCreatAccount);

			mInformationAccount = new MessengerLabel(strings[7],
					strings[0], getApplicationKey());
			mInformationAccount.setFont(Theme.SMALL_FONT);
			mInformationAccount.setForeground(Theme.INFO_COLOR);
			mInformationAccount.setHorizontalAlignment(SwingConstants.LEFT);
			add(mInformationAccount);

			mAlreadyHaveAccount = new MessengerLabel(strings[4],
					strings[6], getApplicationKey());
			mAlreadyHaveAccount.setFont(Theme.DEFAULT_FONT);
			mAlreadyHaveAccount.setForeground(Color.BLACK);
			mAlreadyHaveAccount.setHorizontalAlignment(SwingConstants.LEFT);
			mAlreadyHaveAccount.setIcon(ImageResources.getIcon(ImageResources.ACCOUNT_ICON));
			add(mAlreadyHaveAccount);

			lblLogIn = new MessengerLabel(strings[3], strings[5],
					getApplicationKey()) {

				private static final long serialVersionUID = 6250647750855070878L;

				// Draws only the text and an underline two pixels below its baseline, spanning the
				// full label width, and skips the superclass painting.
				@Override
				public void paintComponent(Graphics g) {
					try {
						if (getText() != null) {
							g.setFont(Theme.SMALL_FONT);
							g.setColor(Theme.LINK_COLOR);
							g.drawString(getText(), 0, 12);
							g.drawLine(0, 14, getWidth(), 14);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			};
			lblLogIn.addMouseListener(new AccountTitleMouseListener(this));
			add(lblLogIn);

			lblArrowImg = new JLabel();
			lblArrowImg.setIcon(ImageResources.getIcon(ImageResources.ARROW_ICON));
			lblArrowImg.setSize(12, 12);
			add(lblArrowImg);

			// The 60 pixel height must match the fixed y offsets used in resize.
			setPreferredSize(new Dimension(WINDOW_SIZE.width, 60));
			setSize(WINDOW_SIZE.width, 60);
			resize();

		} catch (Exception e) {

		}
	}

	@Override
	public void paintComponent(Graphics g) {
		try {
			super.paintComponent(g);

			int nWidth = imLogoBackground.getWidth(null);
			int nHeight = imLogoBackground.getHeight(null);

			// Places the logo at its natural size, 20 pixels inside the right edge of the window
			// width and 2 pixels from the top.
			if (imLogoBackground != null)
				g.drawImage(imLogoBackground, WINDOW_SIZE.width - 20
						- nWidth, 2, nWidth, nHeight, null);
		} catch (Exception e) {
		}
	}

	private void resize() {
		try {
			mCreatAccount.setBounds(20, 12, 300, 18);
			mInformationAccount.setBounds(20, 35, 450, 14);

			FontMetrics fm = mAlreadyHaveAccount.getFontMetrics(mAlreadyHaveAccount.getFont());
			// Adds 25 pixels to the measured text, leaving room beside the text, since this label
			// also carries an icon.
			int givenWidth = fm.stringWidth(mAlreadyHaveAccount.getText()) + 25;
			
			int lnWidth = fm.stringWidth(lblLogIn.getText());

			// Lay out right to left: arrow, log-in link, then the "already have account" label
			int alignmentX = WINDOW_SIZE.width - 23 - 14;

			// The arrow's right edge lands at width minus 25. With lnWidth 40 and givenWidth 100,
			// the link starts at width minus 89 and the label at width minus 191.
			lblArrowImg.setBounds(alignmentX, 42, 12, 12);
			alignmentX -= 12;

			alignmentX -= lnWidth;
			lblLogIn.setBounds(alignmentX, 40, lnWidth, 16);
			alignmentX -= 2;

			alignmentX -= givenWidth;
			mAlreadyHaveAccount.setBounds(alignmentX, 40, givenWidth, 16);

		} catch (Exception e) {
		}
	}
	
	private void onLogInClicked() {
		try {
			mAccount.onCloseClick();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	protected void onMouseEntered() {
		try {
			setCursor(Theme.HOVER_CURSOR);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void onMouseExited() {
		try {
			setCursor(Theme.DEFAULT_CURSOR);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The same value is passed as the third argument to every MessengerLabel built in init.
	 */
	public String getApplicationKey() {
		return strings[8];
	}
	
	/**
	 * Leaves the arrow as it is; setArrowVisible controls that separately.
	 */
	public void toSecondStep() {
		try {
			mInformationAccount.setVisible(false);
			mAlreadyHaveAccount.setVisible(false);
			lblLogIn.setVisible(false);
		} catch(Exception e) {
		}
	}
	
	public void toFirstStep() {
		try {
			mInformationAccount.setVisible(true);
			mAlreadyHaveAccount.setVisible(true);
			lblLogIn.setVisible(true);
		} catch(Exception e) {
		}
	}

	/**
	 * Lets code elsewhere in the package reach the private click handler.
	 */
	static void onLogInClicked(AccountTitlePanel panel) {
		panel.onLogInClicked();
	}

	// Decodes an XOR-obfuscated string literal
	private static String decode(String encoded) {
		// Each character is XORed with one of five keys chosen by its position modulo 5, then the
		// result is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 40;
				break;
			case 1:
				key = 66;
				break;
			case 2:
				key = 122;
				break;
			case 3:
				key = 55;
				break;
			default:
				key = 8;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	static {
		strings = new String[] { decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""),
				decode(""), decode("") };
	}
}
