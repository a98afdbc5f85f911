/*
 * Draws each CallScreen row of a JList as a panel holding a phone-type icon, a name label and an
 * end-call button. The renderer the list holds works as a factory: on the first render of a screen
 * it builds a separate renderer, fills it and stores it in the screen's rendererComponent field,
 * and later renders return that cached panel. isOverEndPhoneCallButton lets a caller hit-test a
 * mouse point against the button using a fixed 21-pixel row height. close clears children and
 * references, and finalize calls it.
 */
package arel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import arel.ui.AnimatedButtonUI;
import arel.ui.Theme;

class VideoCallBar$PhoneListRenderer extends JPanel implements
		ListCellRenderer {
	public JLabel lblPhone = null;
	public JLabel lblName = null;
	public JButton btnEndPhoneCall = null;
	public CallScreen mScreen = null;
	/**
	 * Owning bar, handed to every per-screen renderer and to the end-call listener.
	 */
	final VideoCallBar videoCallBar;
	/**
	 * Layout constraints for the three child components, built once in the static block below.
	 */
	private static final String[] lookupStrings;
	
	static {
		String[] strings = new String[3];
		char[] cachedChars = "".toCharArray();
		int cachedCharslength = cachedChars.length;
		for (int charsCounter = 0; charsCounter < cachedCharslength; charsCounter++) {
			cachedChars[charsCounter] ^= charsCounter % 5 == 0 ? 36 : charsCounter % 5 == 1 ? 49
					: charsCounter % 5 == 2 ? 24 : charsCounter % 5 == 3 ? 80 : 26;
		}
		strings[0] = String.valueOf(cachedChars).intern();
		
		cachedChars = "".toCharArray();
		cachedCharslength = cachedChars.length;
		for (int charsCounter = 0; charsCounter < cachedCharslength; charsCounter++) {
			cachedChars[charsCounter] ^= charsCounter % 5 == 0 ? 36 : charsCounter % 5 == 1 ? 49
					: charsCounter % 5 == 2 ? 24 : charsCounter % 5 == 3 ? 80 : 26;
		}
		strings[1] = String.valueOf(cachedChars).intern();
		
		cachedChars = "".toCharArray();
		cachedCharslength = cachedChars.length;
		for (int charsCounter = 0; charsCounter < cachedCharslength; charsCounter++) {
			cachedChars[charsCounter] ^= charsCounter % 5 == 0 ? 36 : charsCounter % 5 == 1 ? 49
					: charsCounter % 5 == 2 ? 24 : charsCounter % 5 == 3 ? 80 : 26;
		}
		strings[2] = String.valueOf(cachedChars).intern();
		
		lookupStrings = strings;
	}

	/**
	 * Any exception while building the row is swallowed, which can leave a partly built panel.
	 */
	public VideoCallBar$PhoneListRenderer(final VideoCallBar videocallbar1) {
		super();
		videoCallBar = videocallbar1;
		try {
			setLayout(new BorderLayout());
			setOpaque(false);
			setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createMatteBorder(0, 0, 1, 0,
							Color.DARK_GRAY),
					BorderFactory.createEmptyBorder(1, 1, 0, 1)));

			lblPhone = new JLabel();
			// 20 by 20 matches the size of each icon slice cut from the sheet.
			lblPhone.setPreferredSize(new Dimension(20, 20));
			add(lblPhone, lookupStrings[1]);

			lblName = new JLabel();
			lblName.setForeground(Theme.nameColor);
			lblName.setFont(Theme.nameFont);
			lblName.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
			add(lblName, lookupStrings[2]);
			lblName.setSize(50, 16);
			lblName.setPreferredSize(new Dimension(50, 16));

			btnEndPhoneCall = new JButton();
			btnEndPhoneCall
					.setUI(new AnimatedButtonUI(ImageResources
							.getResource(ImageResources.END_CALL_BUTTON_IMAGE)));
			// The listener receives this renderer and the bar, so it can find which row's call to
			// end.
			btnEndPhoneCall.addActionListener(new EndCallListener(this,
					videocallbar1));
			btnEndPhoneCall.setPreferredSize(new Dimension(25, 20));
			add(btnEndPhoneCall, lookupStrings[0]);

		} catch (Exception ex) {
		}

	}

	/**
	 * Tests whether a point lies on the button in row index. The x range comes from the button's
	 * bounds and the y range from the row band; for index 3, ty is 63 and y from 63 to 84 counts
	 * as a hit.
	 */
	public boolean isOverEndPhoneCallButton(final Point mp, final int index) {
		try {
			if (!btnEndPhoneCall.isVisible() || mp == null
					|| btnEndPhoneCall.getBounds() == null)
				return false;

			// each list row is 21 pixels high
			int ty = (21) * index;

			return (mp.x >= btnEndPhoneCall.getBounds().x)
				&& (mp.x <= (btnEndPhoneCall.getBounds().x + btnEndPhoneCall.getBounds().width))
				&& (mp.y >= ty)
				&& mp.y <= ty + 21;
		} catch (Exception ex) {
			// Any failure, such as a null button after close, counts as not over the button.
			return false;
		}
	}

	public Component getListCellRendererComponent(final JList list,
			final Object value, int index, final boolean isSelected,
			final boolean cellHasFocus) {
		try {
			// Values that are not CallScreen get this unfilled panel.
			if (!(value instanceof CallScreen))
				return this;

			mScreen = (CallScreen) value;

			// The panel is filled only once per screen, so a later change of name, type or call
			// state does not reach the cached panel.
			if (mScreen.rendererComponent == null) {
				mScreen.rendererComponent = new VideoCallBar$PhoneListRenderer(videoCallBar);

				final String name = mScreen.getDisplayName();
				((VideoCallBar$PhoneListRenderer) mScreen.rendererComponent).lblName
						.setText(name);

				final byte type = mScreen.getPhoneType();
				BufferedImage bi = null;
				BufferedImage ibf = null;
				// The icon sheet is read again for each new screen.
				ibf = ImageIO.read(ImageResources
						.getResource(ImageResources.PHONE_TYPE_ICONS));
				// Picks a 20-pixel-wide slice from the sheet's top row by type: type 0 takes x 20,
				// type 1 takes x 40, type 2 takes x 0, and any other type takes x 60.
				switch (type) {
				case 0:
					bi = ibf.getSubimage(20, 0, 20, 20);
					break;
				case 1:
					bi = ibf.getSubimage(40, 0, 20, 20);
					break;
				case 2:
					bi = ibf.getSubimage(0, 0, 20, 20);
					break;
				default:
					bi = ibf.getSubimage(60, 0, 20, 20);
					break;
				}
				ibf = null;
				if (bi != null)
					((VideoCallBar$PhoneListRenderer) mScreen.rendererComponent).lblPhone
							.setIcon(new ImageIcon(bi));

				// The button is shown only when a call exists and is active.
				if (mScreen.getCall() != null) {
					if (mScreen.getCall().isActive()) {
						((VideoCallBar$PhoneListRenderer) mScreen.rendererComponent).btnEndPhoneCall
								.setVisible(true);
					} else
						((VideoCallBar$PhoneListRenderer) mScreen.rendererComponent).btnEndPhoneCall
								.setVisible(false);
				} else
					((VideoCallBar$PhoneListRenderer) mScreen.rendererComponent).btnEndPhoneCall
							.setVisible(false);
			}

			return mScreen.rendererComponent;
		} catch (Exception ex) {
			// If reading the sheet fails, rendererComponent is already set, so later calls return
			// that panel without an icon.
			return this;
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			close();
		} finally {
			super.finalize();
		}
	}

	/**
	 * After this runs, hit tests return false through their catch block.
	 */
	protected void close() {
		try {
			removeAll();
			lblPhone = null;
			lblName = null;
			btnEndPhoneCall = null;
			mScreen = null;
		} catch (Exception ex) {
		}
	}
}
