package arel;

import java.awt.Component;
import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

class ChatMessage extends PopupMessage {
	// Attributes ----------------------------------------------------------------------------------------------------------------------

	/**
	 * The chat instance.
	 */
	private Chat chat = null;

	/**
	 * The chat message JLabel.
	 */
	private JLabel lblChatMessage = null;

	/**
	 * The chat message font metrics.
	 */
	private FontMetrics fontMetrics = getFontMetrics(MESSAGE_FONT);

	public static Hashtable<String, ArrayList<ChatMessage>> mChatMessages = null;

	// Constructors --------------------------------------------------------------------------------------------------------------------

	/**
	 * Creates a new instance of ChatMessage.
	 *
	 * @param parent
	 *            - The parent frame.
	 * @param mUser
	 *            - The user data instance.
	 * @param message
	 *            - The message.
	 * @param chat
	 *            - The chat window.
	 */
	public ChatMessage(JFrame parent, final Contact2 mUser, String message, Chat chat) {
		super(parent, mUser);
		try {
			if (mChatMessages == null) {
				mChatMessages = new Hashtable<String, ArrayList<ChatMessage>>();
			}

			ArrayList<ChatMessage> array = mChatMessages.get(mUser.getId());
			if (array == null) {
				array = new ArrayList<ChatMessage>();
				mChatMessages.put(mUser.getId(), array);
			}
			array.add(this);

			// Format the message.
			message = formatText(message);

			// Set the chat window.
			this.chat = chat;
			this.chat.setPopupWindow(this);

			// Build the chat message.
			buildChatMessage(mUser, message);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// Instance Methods ----------------------------------------------------------------------------------------------------------------

	/**
	 * Gets the chat ID.
	 *
	 * @return Returns the chat ID.
	 */
	public String getChatID() {
		try {
			return chat == null ? "" : "" + chat.hashCode();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Updates the user data.
	 *
	 * @param mUser
	 *            - The user data instance.
	 */
	@Override
	protected void updateUserData(final Contact2 mUser) {
		try {
			this.mUser = mUser;
			if (userFrame == null) {
				return;
			}

			String nick;

			if (chat.multiChat()) {
				nick = langAppServer.getString(lookupKeys[3], getApplicationKey());
				if (nick == null || nick.trim().length() == 0) {
					nick = lookupKeys[2];
				}
			} else {
				nick = langAppServer.getString(lookupKeys[5], getApplicationKey());
				if (nick == null || nick.trim().length() == 0) {
					nick = lookupKeys[1];
				}
			}

			userFrame.updateUserFrame(mUser, nick);

		} catch (Exception ex) {
		}
	}

	/**
	 * Build the chat message.
	 *
	 * @param mUser
	 *            - The user data instance.
	 * @param message
	 *            - The message.
	 */
	private void buildChatMessage(final Contact2 mUser, String message) {
		try {
			ImageIcon icon;

			// Set the close label.
			icon = null;
			try {
				icon = ImageResources.getIcon(ImageResources.CLOSE_ICON);
			} catch (Exception ex) {
			}
			JLabel lblClose = new JLabel(icon);
			lblClose.addMouseListener(new ChatMessageMouseAdapter(this));
			lblClose.setBorder(null);
			lblClose.setPreferredSize(messageImageSize);
			lblClose.setBounds(popupSize.width - 48, 5, messageImageSize.width, messageImageSize.height);
			content.add(lblClose);

			// Pick the name shown in the user frame.
			icon = null;
			String nick;
			if (chat.multiChat()) {
				nick = langAppServer.getString(lookupKeys[3], getApplicationKey());
				if (nick == null || nick.trim().length() == 0) {
					nick = lookupKeys[2];
				}
			} else {
				nick = langAppServer.getString(lookupKeys[5], getApplicationKey());
				if (nick == null || nick.trim().length() == 0) {
					nick = lookupKeys[1];
				}
			}

			userFrame = new UserFrame(mUser, nick);
			userFrame.addMouseListener(new ChatMessageMouseListener(this));
			content.add(userFrame);
			userFrame.setBounds(0, 0, popupSize.width - 50, 50);

			// Create the decoration icon.
			icon = ImageLoader.getInstance().getTile10Icon();
			if (icon != null) {
				JLabel lblDecoIcon = new JLabel(icon);
				lblDecoIcon.addMouseListener(new ChatMessageMouseListener2(this));
				lblDecoIcon.setBounds(8, 50, 21, 21);
				content.add(lblDecoIcon);
				icon = null;
			}

			// Create the message label.
			lblChatMessage = new JLabel(message) {
				@Override
				public void paintComponent(java.awt.Graphics g) {
					try {
						java.awt.Graphics2D g2D = (java.awt.Graphics2D) g;
						g2D.setColor(arel.ui.Theme.MESSAGE_COLOR);
						g2D.setFont(arel.ui.Theme.MESSAGE_FONT);
						String text = getText();
						if (text != null) {
							int maxLength = getWidth() - 10;
							String[] texts = text.split("\n");
							int y = 11;
							for (int i = 0; i < texts.length; i++) {
								int x = 0;
								text = getStringByWidth(texts[i], maxLength, fontMetrics);
								int textLength = fontMetrics.stringWidth(text);
								g2D.drawString(text, x, y);

								// Draw the bottom line.
								int yBL = y + 3;
								g2D.drawLine(x, yBL, x + textLength, yBL);
								y += 13;
							}
						}
					} catch (Exception e) {
					}
				}
			};
			lblChatMessage.setCursor(LINK_CURSOR);
			lblChatMessage.addMouseListener(new ChatMessageMouseListener3(this));
			lblChatMessage.setOpaque(false);
			lblChatMessage.setFocusable(true);
			lblChatMessage.requestFocusInWindow();
			lblChatMessage.setAlignmentX(Component.CENTER_ALIGNMENT);
			content.add(lblChatMessage);
			lblChatMessage.setBounds(30, 52, 200, 28);

			String from = langAppServer.getString(lookupKeys[4], getApplicationKey());

			if (from == null || from.trim().length() == 0) {
				from = lookupKeys[6];
			}

			setTitle(from);
			add(content, lookupKeys[0]);
			if (chat != null) {
				SeeUApplication.getInstance().registerChat(chat);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Activate the chat window.
	 */
	private void activateChatWindow() {
		try {
			if (chat == null) {
				return;
			}
			if (!lblChatMessage.isEnabled()) {
				return;
			}
			lblChatMessage.setEnabled(false);

			// Unregister the chat.
			SeeUApplication.getInstance().unregisterChat(chat);

			// Activate the chat window.
			chat.setVisible(true);

			// Close the message.
			closeMessage();
		} catch (Exception e) {
		}
	}

	// entry points for the listener classes: a click opens the chat window
	static void handleClick(ChatMessage message) {
		message.activateChatWindow();
	}

	void handleMouseClicked() {
		activateChatWindow();
	}

	private static final String[] lookupKeys;
	static {
		lookupKeys = new String[] {
		decode(""), // 0
				decode(""), // 1
				decode(""), // 2
				decode(""), // 3
				decode(""), // 4
				decode(""), // 5
				decode("") // 6
		};
	}

	/**
	 * XORs each character with a five-value rotating key and interns the result.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 73;
					break;
				case 1:
					key = 93;
					break;
				case 2:
					key = 34;
					break;
				case 3:
					key = 74;
					break;
				default:
					key = 84;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
