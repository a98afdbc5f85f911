/*
 * Builds a popup for contact u that shows a files icon, a user frame with text that depends on the
 * file count, and an underlined download link. The constructor stores the count and message ID,
 * then calls buildSendedFilesMessage, which creates the userFrame that updateUserData later
 * refreshes using the same text rules. The link's mouse adapter leads to onDownloadClicked, which
 * disables the link, passes the popup's event object to each registered listener, and closes the
 * popup. All visible text comes from langAppServer lookups keyed by STRINGS entries, and a STRINGS
 * entry is used as the fallback when a lookup gives null or blank text.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

class SendFilesMessage extends PopupMessage
{
	// Components
	private MessengerLabel btnDownloadMessage;

	// Data
	private ImageIcon downloadImage;
	/**
	 * Selects singular or plural text: only exactly 1 takes the singular branch, so 0 or negative
	 * counts get the plural text with that number substituted.
	 */
	private int numFiles;
	/**
	 * Set from the constructor argument and only read back through getMessageID.
	 */
	private String mMessageID;

	/**
	 * The build step runs after numFiles and mMessageID are stored, so the text it picks reflects
	 * the final count.
	 */
	public SendFilesMessage(JFrame parent, Contact2 u, int numFiles,
			String messageID) {
		super(parent, u);

		this.btnDownloadMessage = null;
		this.downloadImage = null;
		this.numFiles = 1;
		this.mMessageID = null;

		this.numFiles = numFiles;
		mMessageID = messageID;
		buildSendedFilesMessage(u, numFiles);
	}

	public String getMessageID() {
		return mMessageID;
	}

	@Override
	protected void updateUserData(Contact2 u) {
		try
		{
			this.mUser = u;
			if (userFrame != null)
			{
				String text = null;
				if (numFiles == 1)
				{
					text = langAppServer.getString(STRINGS[0], getApplicationKey());
					if (text == null || text.trim().length() == 0)
						text = STRINGS[5];
				}
				else
				{
					text = langAppServer.getString(STRINGS[9], getApplicationKey());
					if (text == null || text.trim().length() == 0)
						text = STRINGS[3];

					// replaceFirst treats STRINGS[4] as a regular expression and swaps only its
					// first match; with numFiles 3 that match becomes "3".
					text = text.replaceFirst(STRINGS[4], numFiles + "");
				}

				userFrame.updateUserFrame(u, text);
			}
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * The order matters: userFrame must exist before updateUserData can refresh it, and the link
	 * must be added before resizeButton can measure and centre it.
	 */
	private void buildSendedFilesMessage(Contact2 u, int numFiles) {
		try {
			ImageIcon image = null;
			try {
				image = ImageResources.getIcon(ImageResources.FILES_ICON);
			} catch (Exception ex) {
			}

			JLabel imageLabel = new JLabel(image);
			imageLabel.setBorder(null);
			imageLabel.setPreferredSize(messageImageSize);
			// Pins the icon to the right edge: with size.width 300 the icon spans x 252 to 295,
			// leaving a 5 px margin.
			imageLabel.setBounds(size.width - 48, 5, 43, 43);
			content.add(imageLabel);

			String text = null;
			if (numFiles == 1)
			{
				text = langAppServer.getString(STRINGS[0], getApplicationKey());
				if (text == null || text.trim().length() == 0)
					text = STRINGS[5];
			}
			else
			{
				text = langAppServer.getString(STRINGS[9], getApplicationKey());
				if (text == null || text.trim().length() == 0)
					text = STRINGS[3];
				text = text.replaceFirst(STRINGS[4], numFiles + "");
			}

			userFrame = new UserFrame(u, text);
			content.add(userFrame);
			// Width size.width - 50 keeps the frame clear of the icon column at the right.
			userFrame.setBounds(0, 0, size.width - 50, 50);

			downloadImage = ImageResources.getIcon(ImageResources.DOWNLOAD_ICON);
			// The overridden paint draws the 22x22 download icon at the origin, then the text at x
			// 25 with baseline 12, and underlines it 3 px below. The underline length is measured
			// with the same font the text is drawn in.
			btnDownloadMessage = new MessengerLabel(STRINGS[2], STRINGS[6],
					getApplicationKey())
			{
				@Override
				public void paintComponent(Graphics g) {
					super.paintComponent(g);

					try {
						Graphics2D g2d = (Graphics2D) g;
						if (downloadImage != null)
							g2d.drawImage(downloadImage.getImage(), 0, 0, 22,
									22, null);

						FontMetrics fm = getFontMetrics(Theme.LINK_FONT);
						int width = fm.stringWidth(getText());
						int height = 12;
						g2d.setColor(Theme.LINK_COLOR);
						g2d.setFont(Theme.LINK_FONT);
						g2d.drawString(getText(), 25, height);
						g2d.drawLine(25, height + 3, 25 + width, height + 3);
					} catch (Exception ex) {
					}
				}
			};
			btnDownloadMessage.setOpaque(false);
			// The adapter gets this popup, so a click can reach onDownloadClicked.
			btnDownloadMessage.addMouseListener(new SendFilesMouseAdapter(this));
			content.add(btnDownloadMessage);
			resizeButton();

			String downloadFileTitle = langAppServer.getString(STRINGS[8],
					getApplicationKey());
			if (downloadFileTitle == null || downloadFileTitle.trim().length() == 0)
				downloadFileTitle = STRINGS[1];
			// Like the body text, the title falls back to a STRINGS entry when the lookup is null
			// or blank.
			setTitle(downloadFileTitle);

			add(content, STRINGS[7]);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Centres the link horizontally in content at y 62 with height 24. The extra 25 px covers the
	 * icon drawn left of the text: with content width 300 and text width 100, width is 125 and
	 * left is 87.
	 */
	private void resizeButton()
	{
		try
		{
			// Returns early when the link was never created, for example when building stopped at
			// an exception before that point.
			if (btnDownloadMessage == null)
				return;

			FontMetrics fm = btnDownloadMessage.getFontMetrics(btnDownloadMessage.getFont());
			int width = fm.stringWidth(btnDownloadMessage.getText()) + 25;
			// If content has no width yet, left becomes negative and the link starts off the left
			// edge.
			int left = (content.getWidth() - width) / 2;
			btnDownloadMessage.setBounds(left, 62, width, 24);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Disabling the link first means a second click on a disabled label does not look enabled
	 * while listeners run. No listener is told anything when the event object or the list is null.
	 * The popup closes in either case.
	 */
	public void onDownloadClicked()
	{
		try
		{
			btnDownloadMessage.setEnabled(false);
			Object evt = getEventObject();
			ArrayList listeners = getPopupWindowListeners();

			if (evt != null)
				if (listeners != null)
					for (Iterator i = listeners.iterator(); i.hasNext();)
						((VideoChatListener) i.next())
								.onPopupWindowLinkClik(evt);

			closeMessage();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public void applyLanguage() {
		try {
			// The parent reapplies language first, and the new text can have a different width, so
			// the link is re-centred afterwards.
			super.applyLanguage();
			resizeButton();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Ten entries serve as lookup keys, fallback texts, the count pattern, the link's arguments
	 * and the layout constraint for content.
	 */
	private static final String STRINGS[];

	// Decodes the XOR-masked string table
	static {
		// Each of the ten char arrays goes through the same in-place loop: every char is XORed
		// with one of five keys picked by its index mod 5, so positions i and i + 5 share a key.
		// The result is then interned into k.
		String k[] = new String[10];
		char chars0[] = "".toCharArray();
		int len0;
		len0 = (chars0).length;
		char buf0[];
		buf0 = chars0;
		for (int i = 0; len0 > i; i++) {
			char ch = buf0[i];
			switch (i % 5) {
			case 0:
				ch ^= 0x37;
				break;
			case 1:
				ch ^= 0x22;
				break;
			case 2:
				ch ^= 0x5b;
				break;
			case 3:
				ch ^= 1;
				break;
			default:
				ch ^= 0x51;
				break;
			}
			buf0[i] = ch;
		}

		k[0] = new String(chars0).intern();
		char chars1[] = "".toCharArray();
		int len1;
		len1 = (chars1).length;
		char buf1[];
		buf1 = chars1;
		for (int i = 0; len1 > i; i++) {
			char ch = buf1[i];
			switch (i % 5) {
			case 0:
				ch ^= 0x37;
				break;
			case 1:
				ch ^= 0x22;
				break;
			case 2:
				ch ^= 0x5b;
				break;
			case 3:
				ch ^= 1;
				break;
			default:
				ch ^= 0x51;
				break;
			}
			buf1[i] = ch;
		}

		k[1] = new String(chars1).intern();
		char chars2[] = "".toCharArray();
		int len2;
		len2 = (chars2).length;
		char buf2[];
		buf2 = chars2;
		for (int i = 0; len2 > i; i++) {
			char ch = buf2[i];
			switch (i % 5) {
			case 0:
				ch ^= 0x37;
				break;
			case 1:
				ch ^= 0x22;
				break;
			case 2:
				ch ^= 0x5b;
				break;
			case 3:
				ch ^= 1;
				break;
			default:
				ch ^= 0x51;
				break;
			}
			buf2[i] = ch;
		}

		k[2] = new String(chars2).intern();
		char chars3[] = "".toCharArray();
		int len3;
		len3 = (chars3).length;
		char buf3[];
		buf3 = chars3;
		for (int i = 0; len3 > i; i++) {
			char ch = buf3[i];
			switch (i % 5) {
			case 0:
				ch ^= 0x37;
				break;
			case 1:
				ch ^= 0x22;
				break;
			case 2:
				ch ^= 0x5b;
				break;
			case 3:
				ch ^= 1;
				break;
			default:
				ch ^= 0x51;
				break;
			}
			buf3[i] = ch;
		}

		k[3] = new String(chars3).intern();
		char chars4[] = "".toCharArray();
		int len4;
		len4 = (chars4).length;
		char buf4[];
		buf4 = chars4;
		for (int i = 0; len4 > i; i++) {
			char ch = buf4[i];
			switch (i % 5) {
			case 0:
				ch ^= 0x37;
				break;
			case 1:
				ch ^= 0x22;
				break;
			case 2:
				ch ^= 0x5b;
				break;
			case 3:
				ch ^= 1;
				break;
			default:
				ch ^= 0x51;
				break;
			}
			buf4[i] = ch;
		}

		k[4] = new String(chars4).intern();
		char chars5[] = "".toCharArray();
		int len5;
		len5 = (chars5).length;
		char buf5[];
		buf5 = chars5;
		for (int i = 0; len5 > i; i++) {
			char ch = buf5[i];
			switch (i % 5) {
			case 0:
				ch ^= 0x37;
				break;
			case 1:
				ch ^= 0x22;
				break;
			case 2:
				ch ^= 0x5b;
				break;
			case 3:
				ch ^= 1;
				break;
			default:
				ch ^= 0x51;
				break;
			}
			buf5[i] = ch;
		}

		k[5] = new String(chars5).intern();
		char chars6[] = "".toCharArray();
		int len6;
		len6 = (chars6).length;
		char buf6[];
		buf6 = chars6;
		for (int i = 0; len6 > i; i++) {
			char ch = buf6[i];
			switch (i % 5) {
			case 0:
				ch ^= 0x37;
				break;
			case 1:
				ch ^= 0x22;
				break;
			case 2:
				ch ^= 0x5b;
				break;
			case 3:
				ch ^= 1;
				break;
			default:
				ch ^= 0x51;
				break;
			}
			buf6[i] = ch;
		}

		k[6] = new String(chars6).intern();
		char chars7[] = "".toCharArray();
		int len7;
		len7 = (chars7).length;
		char buf7[];
		buf7 = chars7;
		for (int i = 0; len7 > i; i++) {
			char ch = buf7[i];
			switch (i % 5) {
			case 0:
				ch ^= 0x37;
				break;
			case 1:
				ch ^= 0x22;
				break;
			case 2:
				ch ^= 0x5b;
				break;
			case 3:
				ch ^= 1;
				break;
			default:
				ch ^= 0x51;
				break;
			}
			buf7[i] = ch;
		}

		k[7] = new String(chars7).intern();
		char chars8[] = "".toCharArray();
		int len8;
		len8 = (chars8).length;
		char buf8[];
		buf8 = chars8;
		for (int i = 0; len8 > i; i++) {
			char ch = buf8[i];
			switch (i % 5) {
			case 0:
				ch ^= 0x37;
				break;
			case 1:
				ch ^= 0x22;
				break;
			case 2:
				ch ^= 0x5b;
				break;
			case 3:
				ch ^= 1;
				break;
			default:
				ch ^= 0x51;
				break;
			}
			buf8[i] = ch;
		}

		k[8] = new String(chars8).intern();
		char chars9[] = "".toCharArray();
		int len9;
		len9 = (chars9).length;
		char buf9[];
		buf9 = chars9;
		for (int i = 0; len9 > i; i++) {
			char ch = buf9[i];
			switch (i % 5) {
			case 0:
				ch ^= 0x37;
				break;
			case 1:
				ch ^= 0x22;
				break;
			case 2:
				ch ^= 0x5b;
				break;
			case 3:
				ch ^= 1;
				break;
			default:
				ch ^= 0x51;
				break;
			}
			buf9[i] = ch;
		}

		k[9] = new String(chars9).intern();
		// Assigned only after all ten entries are filled, so every use of STRINGS sees the
		// complete table.
		STRINGS = k;
	}

	/**
	 * Gives the mouse adapter access to the private link field. The result is null if the build
	 * failed before the link was created.
	 */
	static MessengerLabel getBtnDownloadMessage(SendFilesMessage message)
	{
		return message.btnDownloadMessage;
	}
}
