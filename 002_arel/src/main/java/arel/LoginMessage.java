/*
 * A popup that announces a user's login. It places a login icon at the top right, and under it a
 * UserFrame with the user and a translated message. It also sets a translated window title, with
 * built-in fallbacks when a translation is null or blank. updateUserData stores a new user and,
 * once the frame exists, refreshes the frame's text for that user.
 */
package arel;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

class LoginMessage extends PopupMessage {

	private static final String DEFAULT_MESSAGE = decode("");
	private static final String DEFAULT_TITLE = decode("");
	private static final String USER_MESSAGE_KEY = decode("");
	private static final String CONTENT_POSITION = decode("");
	private static final String WINDOW_TITLE_KEY = decode("");

	/**
	 * Decodes an XOR-obfuscated string constant.
	 */
	private static String decode(String value) {
		// Works like ListReceivers' decoder, with its own cycle of five keys picked by index
		// modulo 5.
		char[] chars = value.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 109;
					break;
				case 1:
					key = 62;
					break;
				case 2:
					key = 50;
					break;
				case 3:
					key = 23;
					break;
				default:
					key = 21;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public LoginMessage(JFrame parent, Contact2 user) {
		super(parent, user);
		// The popup is built after the superclass constructor has run, so userFrame is only
		// created here.
		buildLoginMessage(user);
	}

	@Override
	protected void updateUserData(Contact2 user) {
		try {
			mUser = user;
			// Until buildLoginMessage has created the frame, only the user is stored.
			if ((userFrame == null))
				return;
			String userMessage = langAppServer.translate(USER_MESSAGE_KEY, getApplicationKey());
			userMessage = (userMessage == null || userMessage.trim().length() == 0 ? DEFAULT_MESSAGE : userMessage);
			userFrame.updateUserFrame(user, userMessage);
		} catch (Exception e) {
		}
	}

	/**
	 * Creates the user login message.
	 */
	private void buildLoginMessage(Contact2 user) {

		try {
			ImageIcon imgLogin = null;

			try {
				imgLogin = ImageResources.getIcon(ImageResources.LOGIN_IMAGE);
			} catch (Exception e) {
			}

			JLabel lblHasLoggedIn = new JLabel(imgLogin);
			lblHasLoggedIn.setBorder(null);
			lblHasLoggedIn.setPreferredSize(messageImageSize);
			// Sits 48 pixels in from the right edge, so a 200-wide popup places the 43x43 icon at
			// x 152, leaving a 5-pixel margin.
			lblHasLoggedIn.setBounds(popupSize.width - 48, 5, 43, 43);
			content.add(lblHasLoggedIn);

			String strTemp = langAppServer.translate(USER_MESSAGE_KEY, getApplicationKey());
			strTemp = (strTemp == null || strTemp.trim().length() == 0 ? DEFAULT_MESSAGE : strTemp);

			userFrame = new UserFrame(user, strTemp);
			content.add(userFrame);
			userFrame.setBounds(0, 0, 188, 50);

			String frameTitle = langAppServer.translate(WINDOW_TITLE_KEY, getApplicationKey());
			frameTitle = (frameTitle == null || frameTitle.trim().length() == 0 ? DEFAULT_TITLE : frameTitle);
			setTitle(frameTitle);
			// The content panel is added under the layout constraint held in CONTENT_POSITION.
			add(content, CONTENT_POSITION);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
