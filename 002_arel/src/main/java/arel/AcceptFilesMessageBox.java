/*
 * Builds and shows a fixed-layout message box with a text label, a one-pixel separator line and a
 * checkbox, and reports the checkbox state to the caller. The static factory constructs the box,
 * whose constructor lays out the components, then makes it visible. resize reapplies the same
 * bounds, the help action opens a web help URL taken from the registry, and close drops the
 * checkbox reference, so getShowMessageAgain must be called before close.
 */
package arel;

import arel.registry.Registry;
import arel.ui.MessengerCheckBox;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Graphics;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

public class AcceptFilesMessageBox extends HTMLContentMessageBox {

	private static final long serialVersionUID = 5873355665055604852L;
	/**
	 * Created in initMessageBox; null before that, if initialization failed, and after close.
	 */
	private MessengerCheckBox chbDontAskAgain = null;
	private JComponent cmpLine = null;

	/**
	 * Seven text pieces: the title and caption for the super constructor, three checkbox
	 * arguments, the first argument to the language server lookup, and the fallback message.
	 */
	private static final String[] strings;
	static {
		String[] strTemp = new String[7];

		int intTemp1;
		char[] charTemp1;
		char charTemp2;
		int intTemp2;
		// Each of the seven loops XORs every character with one of five keys picked by index
		// modulo 5, so index 5 reuses the case 0 key, then interns the result.
		for (charTemp1 = "".toCharArray(), intTemp1 = charTemp1.length, intTemp2 = 0; intTemp1 > intTemp2; ++intTemp2) {
			charTemp2 = charTemp1[intTemp2];
			switch (intTemp2 % 5) {
			case 0:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x50);
				break;
			case 1:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x39);
				break;
			case 2:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x43);
				break;
			case 3:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x5f);
				break;
			default:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x28);
				break;
			}
		}
		strTemp[0] = new String(charTemp1).intern();

		for (charTemp1 = "".toCharArray(), intTemp1 = charTemp1.length, intTemp2 = 0; intTemp1 > intTemp2; ++intTemp2) {
			charTemp2 = charTemp1[intTemp2];
			switch (intTemp2 % 5) {
			case 0:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x50);
				break;
			case 1:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x39);
				break;
			case 2:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x43);
				break;
			case 3:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x5f);
				break;
			default:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x28);
				break;
			}
		}
		strTemp[1] = new String(charTemp1).intern();

		for (charTemp1 = "".toCharArray(), intTemp1 = charTemp1.length, intTemp2 = 0; intTemp1 > intTemp2; ++intTemp2) {
			charTemp2 = charTemp1[intTemp2];
			switch (intTemp2 % 5) {
			case 0:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x50);
				break;
			case 1:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x39);
				break;
			case 2:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x43);
				break;
			case 3:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x5f);
				break;
			default:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x28);
				break;
			}
		}
		strTemp[2] = new String(charTemp1).intern();

		for (charTemp1 = "".toCharArray(), intTemp1 = charTemp1.length, intTemp2 = 0; intTemp1 > intTemp2; ++intTemp2) {
			charTemp2 = charTemp1[intTemp2];
			switch (intTemp2 % 5) {
			case 0:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x50);
				break;
			case 1:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x39);
				break;
			case 2:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x43);
				break;
			case 3:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x5f);
				break;
			default:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x28);
				break;
			}
		}
		strTemp[3] = new String(charTemp1).intern();

		for (charTemp1 = "".toCharArray(), intTemp1 = charTemp1.length, intTemp2 = 0; intTemp1 > intTemp2; ++intTemp2) {
			charTemp2 = charTemp1[intTemp2];
			switch (intTemp2 % 5) {
			case 0:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x50);
				break;
			case 1:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x39);
				break;
			case 2:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x43);
				break;
			case 3:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x5f);
				break;
			default:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x28);
				break;
			}
		}
		strTemp[4] = new String(charTemp1).intern();

		for (charTemp1 = "".toCharArray(), intTemp1 = charTemp1.length, intTemp2 = 0; intTemp1 > intTemp2; ++intTemp2) {
			charTemp2 = charTemp1[intTemp2];
			switch (intTemp2 % 5) {
			case 0:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x50);
				break;
			case 1:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x39);
				break;
			case 2:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x43);
				break;
			case 3:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x5f);
				break;
			default:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x28);
				break;
			}
		}
		strTemp[5] = new String(charTemp1).intern();

		for (charTemp1 = "".toCharArray(), intTemp1 = charTemp1.length, intTemp2 = 0; intTemp1 > intTemp2; ++intTemp2) {
			charTemp2 = charTemp1[intTemp2];
			switch (intTemp2 % 5) {
			case 0:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x50);
				break;
			case 1:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x39);
				break;
			case 2:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x43);
				break;
			case 3:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x5f);
				break;
			default:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x28);
				break;
			}
		}
		strTemp[6] = new String(charTemp1).intern();

		strings = strTemp;
	}

	private AcceptFilesMessageBox() {
		super(strings[0], strings[1], ImageLoader.getInstance().getTile38Image(), ImageRegistry.getInstance().getIconCell1(), (short) 1);
		initMessageBox();
	}

	/**
	 * An exception from setVisible is printed and swallowed, so the box is still returned to the
	 * caller even if showing it failed.
	 */
	public static AcceptFilesMessageBox showAcceptFilesMessageBox() {
		AcceptFilesMessageBox msgBox = new AcceptFilesMessageBox();
		try {
			msgBox.setVisible(true);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		return msgBox;
	}

	/**
	 * One try block covers every step: if any step throws, later components are not created and
	 * the exception is only printed, which leaves chbDontAskAgain null.
	 */
	private void initMessageBox() {
		boolean b = MessageBox.bypass;
		try {
			// The 370 by 230 size is set as both preferred and actual size; label and line start
			// at x 56, leaving room for the 40-pixel image placed at x 12 in resize.
			messageBoxSize.setSize(370, 230);
			setPreferredSize(messageBoxSize);
			setSize(messageBoxSize);
			
			// Whitespace-only text counts as missing, because the check trims before testing the
			// length.
			String tmpText = mLangAppServer.getText(strings[5], getApplicationKey());
			// fall back to the default text when the server has none
			if (!b && (tmpText == null || tmpText.trim().length() == 0))
				tmpText = strings[6];
			lblMessage.setText(tmpText);
			lblMessage.setBounds(56, 17, 305, 112);

			// Paints itself as a solid Theme.lineColor block; at a height of 1 it draws as a
			// horizontal rule under the message.
			cmpLine = new JComponent() {
				private static final long serialVersionUID = -2107117397897964505L;

				@Override
				public void paintComponent(Graphics g) {
					try {
						g.setColor(Theme.lineColor);
						g.fillRect(0, 0, getWidth(), getHeight());
					} catch (Exception ee) {
					}
				}
			};
			cmpLine.setSize(295, 1);
			// setBounds overrides the 295 width from setSize, so the line spans 305 pixels from x
			// 56 to 361, matching the label width.
			cmpLine.setBounds(56, 147, 305, 1);
			infoPanel.add(cmpLine);

			// The checkbox sits at y 151, four pixels below the line at y 147; a failure reading
			// its image aborts the rest of initialization through the catch below.
			chbDontAskAgain = new MessengerCheckBox(strings[2], strings[3], strings[4], ImageIO.read(ImageResources.getResource(ImageResources.checkBoxImage)), true);
			chbDontAskAgain.setFont(msgFont);
			infoPanel.add(chbDontAskAgain);
			chbDontAskAgain.setBounds(56, 151, 305, 18);
			chbDontAskAgain.addMouseListener(new AcceptFilesCursorListener(this));

		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Reapplies the bounds used in initMessageBox; if initialization failed, cmpLine can be null
	 * and the resulting exception is printed.
	 */
	@Override
	protected void resize() {
		boolean b = MessageBox.bypass;
		try {
			buttonPanel.setSize(messageBoxSize.width, 26);
			lblMessageImage.setBounds(12, 10, 40, 40);
			lblMessage.setBounds(56, 17, 305, 112);

			cmpLine.setBounds(56, 147, 305, 1);
			if (b || chbDontAskAgain != null) {
				chbDontAskAgain.setBounds(56, 151, 305, 18);
			}

		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Returns the negation of the checkbox state unless MessageBox.bypass is set, so a checked box
	 * gives false. Throws NullPointerException after close or failed initialization, since the
	 * checkbox is then null.
	 */
	public boolean getShowMessageAgain() {
		boolean v = chbDontAskAgain.isSelected();
		if (!MessageBox.bypass)
			v = !v;
		return v;
	}

	/**
	 * Errors from the registry or the browser launcher are printed, not thrown.
	 */
	@Override
	public void onHelpClicked() {
		boolean b = MessageBox.bypass;
		try {
			String url = Registry.getRegistry().getWebHelpTopicsURL();
			if (b || url != null)
				BrowserLauncher.openURL(url);
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * The checkbox reference is cleared only after the superclass close succeeds; if it throws,
	 * the exception is ignored.
	 */
	@Override
	protected void close() {
		try {
			super.close();
			chbDontAskAgain = null;
		} catch (Exception ee) {
		}
	}
}
