/*
 * Shows one dismissible status strip for the video-message recorder. A caller passes a message
 * type byte to showMessage, which stores it in mCurrentMessageType. updateMessageText then picks a
 * translated text (or a table fallback when the translation is null or blank), an icon and a
 * help-link state, and resize lays out the children. Clicking the link turns mLinkState into a
 * registry help URL opened in the browser, or shows user package info. Type 9 is the
 * recording-limit message, with a taller layout, its own label and a different painted background.
 * When VodPanel.disabled is true, showMessage returns without changing anything and paintComponent
 * draws no background image.
 */
package arel.vod;

import arel.ImageResources;
import arel.LanguageManager;
import arel.UserPackage;
import arel.registry.Registry;
import arel.ui.HtmlLink;
import arel.ui.MessengerLabel;
import arel.ui.RecorderButton;
import arel.ui.Theme;
import browserlauncher.BrowserLauncher;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class VodMessageStatusPanel extends JPanel {

	/**
	 * Base height for the recording-limit label; resize gives that label a height of
	 * MESSAGE_HEIGHT + 5 = 35 pixels.
	 */
	private static final int MESSAGE_HEIGHT = 30;
	
	/**
	 * Panel height that resize forces while message type 9 is current.
	 */
	private static final int MESSAGE_BUY_HEIGHT = 60;

	protected Color background1 = new Color(51, 51, 51);

	/**
	 * Set once type 0 has been shown; later showMessage(0) calls return at once for this instance,
	 * and closeMessage does not reset it.
	 */
	private boolean misCameraNotDetectedShown = false;

	/**
	 * Same rule for type 9, set near the end of showMessage.
	 */
	private boolean misLimitRecordTimeShown = false;

	/**
	 * -1 means no message; closeMessage restores it.
	 */
	private byte mCurrentMessageType = -1;

	/**
	 * Static backgrounds shared by all instances; the constructor loads them only while they are
	 * null, and paintComponent chooses between them by message type.
	 */
	private static Image mDefaultMsgBackground = null;
	private static Image mBuyMsgBackground = null;

	/**
	 * True from the showMessage call that reveals the strip until closeMessage; while true, a
	 * different type only replaces the current one and does not re-run the visibility setup.
	 */
	private boolean mMessageShow = false;

	private RecorderButton mCloseButton = null;

	private HtmlLink mTextLink = null;
	
	private MessengerLabel lblRecordingLimitMessage = null;

	private JLabel mImageLabel = null;

	/**
	 * Static icons, reloaded by every constructor, so all instances share the latest ones.
	 */
	private static ImageIcon mNoSpeechImage = null;
	
	private static ImageIcon mNoCameraImage = null;

	private static ImageIcon mTestFailed = null;

	/**
	 * Public static flag, reset by each constructor and set when updateMessageText handles type 8
	 * or 9.
	 */
	public static boolean mSpeechNotDetectedShowed = false;

	/**
	 * Read by the link's click handler; updateMessageText sets it for each type except 6 and 7,
	 * which keep whatever state was set before.
	 */
	private byte mLinkState = -1;

	public VodMessageStatusPanel() {

		// Read once here, so the children built below follow the value VodPanel.disabled had at
		// construction time.
		boolean bBigNodes = VodPanel.disabled;
		
		setLayout(null);
		setBackground(background1);

		try {

			mSpeechNotDetectedShowed = false;

			mNoSpeechImage = ImageResources.loadIcon(ImageResources.NO_SPEECH_IMAGE);
			
			mNoCameraImage = ImageResources.loadIcon(ImageResources.NO_CAMERA_IMAGE);

			mTestFailed = ImageResources.loadIcon(ImageResources.TEST_FAILED_IMAGE);
			
			mImageLabel = new JLabel(mTestFailed);

			// The close button image path is table entry 21; the button is only built when
			// VodPanel.disabled is false.
			if (!bBigNodes) {
				if (mCloseButton == null) {
					URL url = VodMessageStatusPanel.class
							.getResource(lookupStrings[21]);
					Image image = new ImageIcon(url).getImage();
					mCloseButton = new RecorderButton(null, image);
				}
			}
			mCloseButton.addActionListener(new CloseMessageListener(this));

			mTextLink = new HtmlLink(" ") {

				@Override
				protected void onHtmlLinkClick() {
					try {
						String link = null;

						// States 0, 1, 2 and 6 open the microphone-not-detected page, 3 and 7 the
						// not-working page, 4 and 5 the camera pages, and 9 the invalid-format
						// page. State 8 opens that page only when VodPanel.disabled is true. State
						// 10 shows user package info and leaves link null, as does -1 or any
						// unlisted value. Example: type 5 sets state 7, so a click opens
						// getMicNotWorkingHelpURL.
						switch (mLinkState) {
						case 0:
						case 1:
							link = Registry.getRegistry()
									.getMicNotDetectedHelpURL();
							break;
						case 2:
						case 6:
							link = Registry.getRegistry()
									.getMicNotDetectedHelpURL();
							break;
						case 3:
						case 7:
							link = Registry.getRegistry()
									.getMicNotWorkingHelpURL();
							break;
						case 4:
							link = Registry.getRegistry()
									.getCameraNotDetectedURL();
							break;
						case 5:
							link = Registry.getRegistry()
									.getCameraNotActivatedHelpURL();
							break;
						case 8:
							if (VodPanel.disabled) {
								link = Registry.getRegistry()
										.getVideoMessageFileInvalidFormatHelpURL();
							}
							break;
						case 9:
							link = Registry.getRegistry()
							.getVideoMessageFileInvalidFormatHelpURL();
							break;
						case 10:
							UserPackage.showUserPackageInfo(8);
							break;
						}

						// A null link reaches openHelpSpeakersLink, which returns early for it
						// unless VodPanel.disabled is true.
						openHelpSpeakersLink(link);
					} catch (Exception e) {
					}
				}
			};

			mTextLink.setDefaultColor(Theme.LINK_COLOR);
			mTextLink.setOverColor(Theme.LINK_COLOR);
			mTextLink.setFont(Theme.DEFAULT_FONT);
			
			
			// When VodPanel.disabled is false, both static backgrounds are loaded on the first
			// construction and reused after that. When it is true, nothing is loaded and
			// mBuyMsgBackground takes the current value of mDefaultMsgBackground.
			Image image = mDefaultMsgBackground;
			if (!bBigNodes) {
				if (image == null) {
					image = mDefaultMsgBackground = ImageResources
							.loadImage(ImageResources.DEFAULT_MSG_BACKGROUND);
				}
				image=mBuyMsgBackground;
			}
			if (!bBigNodes) {
				if (image == null) {
					image=mBuyMsgBackground = ImageResources
							.loadImage(ImageResources.BUY_MSG_BACKGROUND);
				}
			}else{
				image=mBuyMsgBackground=mDefaultMsgBackground;
			}
			
				
			// Built from table entries 20 and 19 plus the application key, which is the same key
			// every translate call uses.
			lblRecordingLimitMessage = new MessengerLabel(
					lookupStrings[20], lookupStrings[19], getApplicationKey());
			lblRecordingLimitMessage.setHorizontalAlignment(SwingConstants.LEFT);
			lblRecordingLimitMessage.setFocusable(false);
			lblRecordingLimitMessage.setOpaque(false);
			lblRecordingLimitMessage.setForeground(Color.WHITE);
			lblRecordingLimitMessage.setFont(Theme.MESSAGE_FONT);
			add(lblRecordingLimitMessage);
			
			add(mCloseButton);
			add(mTextLink);
			add(mImageLabel);

			// The close button, link and icon start hidden; showMessage reveals the ones its
			// message type needs.
			mCloseButton.setVisible(false);
			mTextLink.setVisible(false);
			mImageLabel.setVisible(false);

		} catch (Exception r) {
		}
	}

	/**
	 * Public entry for relayout; any exception from resize is dropped here.
	 */
	public void onComponentResized() {
		try {
			resize();
		} catch (Exception r) {
		}
	}

	private void openHelpSpeakersLink(String link) {
		try {
			if (!VodPanel.disabled) {
				if (link == null) {
					return;
				}
			}
			BrowserLauncher.openURL(link);
		} catch (Exception r) {
			r.printStackTrace();
		}
	}

	/**
	 * Places the close button 2 pixels in from the right edge and 1 pixel from the top. Type 9
	 * sets the panel to 60 pixels high and puts the label at (5,1,280,35). The link goes at x=8,
	 * y=getHeight()-15, so y=45 at that height, and the method returns. Other types get the icon
	 * at (7,10) and the link at (35,15). Example: link text measuring 120 pixels gives bounds
	 * (35,15,120,16).
	 */
	private void resize() {
		boolean bBigNodes = VodPanel.disabled;
		try {
			mCloseButton.setBounds(getWidth() - mCloseButton.getButtonWidth()
					- 2, 1, mCloseButton.getButtonWidth(), mCloseButton
					.getButtonHeigth());

			int width = 0;

			// The link is sized to the exact pixel width of its text in its own font; when
			// VodPanel.disabled is true, width stays 0.
			FontMetrics fontMetrics = mTextLink.getFontMetrics(mTextLink
					.getFont());
			if (!bBigNodes) {
				// recording limit message
				if (mCurrentMessageType == 9){
					Rectangle size = getBounds();
					size.height = MESSAGE_BUY_HEIGHT;
					setBounds(size);
					lblRecordingLimitMessage.setBounds(5, 1, 280, MESSAGE_HEIGHT+5);
					
					if (!bBigNodes) {
						if (mTextLink.getText() != null) {
							width = fontMetrics.stringWidth(mTextLink.getText());
						}
					}
						
					mTextLink.setBounds(8, getHeight()-15, width, 16);
					
					if (!bBigNodes)
						return;
				}
				mImageLabel.setBounds(7, 10, 20, 20);
			}

			if (!bBigNodes) {
				if (mTextLink.getText() != null) {
					width = fontMetrics.stringWidth(mTextLink.getText());
				}
			}

			mTextLink.setBounds(35, 15, width, 16);
		} catch (Exception r) {
			r.printStackTrace();
		}
	}

	/**
	 * Returns the strip to its no-message state. Because the limit label is hidden too,
	 * paintComponent then skips the background, and repaint clears it.
	 */
	public void closeMessage() {
		try {
			mCurrentMessageType = -1;
			mMessageShow = false;
			mCloseButton.setVisible(false);
			mTextLink.setVisible(false);
			mImageLabel.setVisible(false);
			lblRecordingLimitMessage.setVisible(false);
			repaint();
		} catch (Exception r) {
			r.printStackTrace();
		}
	}

	/**
	 * Example: on a fresh panel showMessage(3) sets mMessageShow, shows the close button, icon and
	 * link, hides the limit label and stores type 3. It then fills in text, icon and link state 3
	 * and lays everything out. A second showMessage(3) returns at once, and showMessage(5) only
	 * swaps the type and the text.
	 */
	public void showMessage(byte newType) {

		boolean bBigNodes = VodPanel.disabled;
		try {
			// the camera message is shown only once
			if (!bBigNodes) {
				if (newType == 0
						&& misCameraNotDetectedShown) {
					return;
				}
			}
			// the recording limit message is shown only once
			if (!bBigNodes) {
				if (newType == 9
						&& misLimitRecordTimeShown) {
					return;
				}
			}
			if (!bBigNodes) {
				if (!mMessageShow) {
					mMessageShow = true;
					mCloseButton.setVisible(true);
					if (!bBigNodes) {
						// showRecordingLimitMessage sets mCurrentMessageType to 9 itself; the
						// assignment after this branch repeats it.
						if (newType == 9){
							showRecordingLimitMessage();				
							if (bBigNodes){
								lblRecordingLimitMessage.setVisible(false);
								mImageLabel.setVisible(true);
								mTextLink.setVisible(true);
							}
						}else{
							lblRecordingLimitMessage.setVisible(false);
							mImageLabel.setVisible(true);
							mTextLink.setVisible(true);
						}
					}else{
						mTextLink.setVisible(true);
					}
					mCurrentMessageType = newType;
					
				} else if (mCurrentMessageType == newType) {
					return;
				} else {
					mCurrentMessageType = newType;
				}
			} else {
				return;
			}

			// Text must be set before resize, because resize measures the link text to size the
			// link.
			updateMessageText();
			resize();

			if (!bBigNodes) {
				// Type 0 keeps the link visible, hides the limit label and skips the type 9 step
				// below.
				if (newType == 0) {
					misCameraNotDetectedShown = true;
					mTextLink.setVisible(true);	
					lblRecordingLimitMessage.setVisible(false);
					return;
				}
			}

			// This runs after resize. It replaces the link text set by updateMessageText's case 9:
			// the same key is translated, but the fallback is table entry 18 instead of 5. The
			// link width therefore reflects the earlier text.
			if (newType == 9) {				
				misLimitRecordTimeShown = true;
				showRecordingLimitMessage();
			}

		} catch (Exception r) {

		}
	}
	
	/**
	 * Shows the limit label, hides the icon and puts the translated limit text on the link. A null
	 * translation, or one that is only whitespace after trim, falls back to table entry 18.
	 */
	private void showRecordingLimitMessage(){
		boolean bBigNodes = VodPanel.disabled;
		try{
			lblRecordingLimitMessage.setVisible(true);
			mImageLabel.setVisible(false);
			String msg = null;
			msg = LanguageManager.getInstance().translate(
					lookupStrings[11], getApplicationKey());
			if (!bBigNodes) {
				if (msg == null) {
					msg = lookupStrings[18];
				} else {
					if (!bBigNodes) {
						if (msg.trim().length() == 0) {
							msg = lookupStrings[18];
						}
					}
				}
			}

			mTextLink.setText(msg);
			mImageLabel.setIcon(null);
			mTextLink.setVisible(true);	
		
			mCurrentMessageType = 9;
		}catch(Exception r){
			
		}
	}

	/**
	 * Every case translates a table key with the application key and uses a fixed table fallback
	 * when the result is null or blank after trim. It then sets the link text and icon, and for
	 * most types the link state. Example: type 8 sets state 0 and uses key 14 with fallback 15 and
	 * the no-speech icon. Types with no case leave text and icon as they were, but the panel is
	 * still repainted.
	 */
	private void updateMessageText() {
		boolean bBigNodes = VodPanel.disabled;
		try {
			String msg = null;
			LanguageManager lm = LanguageManager.getInstance();

			// each message type sets its help link, text and icon
			if (!bBigNodes) {
				switch (mCurrentMessageType) {
				case 8:
					mLinkState = 0;
					mSpeechNotDetectedShowed = true;
					msg = lm.translate(lookupStrings[14],
							getApplicationKey());
					if (!bBigNodes) {
						if (msg == null) {
							msg = lookupStrings[15];
						} else {
							if (!bBigNodes) {
								if (msg.trim().length() == 0) {
									msg = lookupStrings[15];
								}
							}
						}
					}

					mTextLink.setText(msg);
					mImageLabel.setIcon(mNoSpeechImage);
					break;
				// State 10 makes a click show user package info instead of opening a URL; type 9
				// also shows no icon.
				case 9:
					mLinkState = 10;
					mSpeechNotDetectedShowed = true;
					String msg2 = lm.translate(
							lookupStrings[11], getApplicationKey());
					if (!bBigNodes) {
						if (msg2 == null) {
							msg2 = lookupStrings[5];
						} else {
							if (!bBigNodes) {
								if (msg2.trim().length() == 0) {
									msg2 = lookupStrings[5];
								}
							}
						}
					}

					mTextLink.setText(msg2);
					mImageLabel.setIcon(null);
					break;
				// Types 6 and 7 use the test-failed icon and leave mLinkState unchanged.
				case 6:
					msg = lm.translate(lookupStrings[6],
							getApplicationKey());
					if (!bBigNodes) {
						if (msg == null) {
							msg = lookupStrings[7];
						} else {
							if (!bBigNodes) {
								if (msg.trim().length() == 0) {
									msg = lookupStrings[7];
								}
							}
						}
					}

					mTextLink.setText(msg);
					mImageLabel.setIcon(mTestFailed);
					break;
				case 7:
					msg = lm.translate(lookupStrings[1],
							getApplicationKey());
					if (!bBigNodes) {
						if (msg == null) {
							msg = lookupStrings[9];
						} else {
							if (!bBigNodes) {
								if (msg.trim().length() == 0) {
									msg = lookupStrings[9];
								}
							}
						}
					}

					mTextLink.setText(msg);
					mImageLabel.setIcon(mTestFailed);
					break;
				case 3:
					mLinkState = 3;
					msg = lm.translate(lookupStrings[2],
							getApplicationKey());
					if (!bBigNodes) {
						if (msg == null) {
							msg = lookupStrings[12];
						} else {
							if (!bBigNodes) {
								if (msg.trim().length() == 0) {
									msg = lookupStrings[12];
								}
							}
						}
					}

					mTextLink.setText(msg);
					mImageLabel.setIcon(mNoSpeechImage);
					break;
				// Types 0 and 1 share text key 3, fallback 8 and the camera icon; they differ only
				// in link state, 4 versus 5.
				case 0:
					mLinkState = 4;
					msg = lm.translate(lookupStrings[3],
							getApplicationKey());
					if (!bBigNodes) {
						if (msg == null) {
							msg = lookupStrings[8];
						} else {
							if (!bBigNodes) {
								if (msg.trim().length() == 0) {
									msg = lookupStrings[8];
								}
							}
						}
					}

					mTextLink.setText(msg);
					mImageLabel.setIcon(mNoCameraImage);
					break;
				case 1:
					mLinkState = 5;
					msg = lm.translate(lookupStrings[3],
							getApplicationKey());
					if (!bBigNodes) {
						if (msg == null) {
							msg = lookupStrings[8];
						} else {
							if (!bBigNodes) {
								if (msg.trim().length() == 0) {
									msg = lookupStrings[8];
								}
							}
						}
					}

					mTextLink.setText(msg);
					mImageLabel.setIcon(mNoCameraImage);
					break;
				case 2:
					mLinkState = 2;
					msg = lm.translate(lookupStrings[13],
							getApplicationKey());
					if (!bBigNodes) {
						if (msg == null) {
							msg = lookupStrings[15];
						} else {
							if (!bBigNodes) {
								if (msg.trim().length() == 0) {
									msg = lookupStrings[15];
								}
							}
						}
					}

					mTextLink.setText(msg);
					mImageLabel.setIcon(mNoSpeechImage);
					break;
				case 4:
					mLinkState = 6;
					msg = lm.translate(lookupStrings[17],
							getApplicationKey());
					if (!bBigNodes) {
						if (msg == null) {
							msg = lookupStrings[10];
						} else {
							if (!bBigNodes) {
								if (msg.trim().length() == 0) {
									msg = lookupStrings[10];
								}
							}
						}
					}

					mTextLink.setText(msg);
					mImageLabel.setIcon(mNoSpeechImage);
					break;
				case 5:
					mLinkState = 7;
					msg = lm.translate(lookupStrings[4],
							getApplicationKey());
					if (!bBigNodes) {
						if (msg == null) {
							msg = lookupStrings[16];
						} else {
							if (!bBigNodes) {
								if (msg.trim().length() == 0) {
									msg = lookupStrings[16];
								}
							}
						}
					}

					mTextLink.setText(msg);
					mImageLabel.setIcon(mNoSpeechImage);
					break;
				}
			}

			repaint();

		} catch (Exception r) {

		}
	}

	/**
	 * Table entry 0, passed to every translate call and to the limit label.
	 */
	public String getApplicationKey() {
		return lookupStrings[0];
	}

	/**
	 * Same effect as closeMessage; any exception is dropped.
	 */
	public void hideMessage() {
		try {
			closeMessage();
		} catch (Exception r) {

		}
	}

	/**
	 * super.paintComponent fills the panel with background1 first. When VodPanel.disabled is
	 * false, the method returns unless a message is shown or the limit label is visible. Otherwise
	 * it stretches the type 9 background or the default one over the whole panel.
	 */
	@Override
	public void paintComponent(Graphics g) {
		
		boolean bBigNodes = VodPanel.disabled;
		super.paintComponent(g);
		
		try {			
			byte _currentMsgType=-1;
			if (!bBigNodes){
				if(mMessageShow)
					_currentMsgType = mCurrentMessageType;
				else if(lblRecordingLimitMessage.isVisible()){
					_currentMsgType = mCurrentMessageType;
				}
				else{
					return;
				}
			}
			
			
			if (!bBigNodes){
				if (_currentMsgType==9)
					g.drawImage(mBuyMsgBackground,0,0,getWidth(),getHeight(),null);
				else
					g.drawImage(mDefaultMsgBackground,0,0,getWidth(),getHeight(),null);
			}
			
		} catch (Exception r) {

		}
	}

	/**
	 * Removes all children and drops their references. Later calls that reach these fields throw
	 * inside their try blocks, where the exception is swallowed or printed.
	 */
	public void destroyPanel() {
		try {
			this.removeAll();

			mTextLink = null;
			mImageLabel = null;
			background1 = null;
			lblRecordingLimitMessage=null;

		} catch (Exception r) {

		}
	}

	// per-position key of the string table
	private static int xorKey(int k) {
		// The key repeats every five positions. Positions 0 and 5 both use 59, and position 6 uses
		// 97.
		switch (k % 5) {
		case 0:
			return 59;
		case 1:
			return 97;
		case 2:
			return 109;
		case 3:
			return 4;
		default:
			return 112;
		}
	}

	/**
	 * Table of 22 strings built once at class load; the code reads entries 0 to 21 from it.
	 */
	private static final String lookupStrings[];
	static {
		// Each entry is a char array in which the char at index k is XORed with xorKey(k), then
		// turned into an interned String. Example: the char at index 7 is XORed with 109, since 7
		// % 5 is 2.
		String as[] = new String[22];
		char s[] = "".toCharArray();
		int l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[0] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[1] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[2] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[3] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[4] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; k<l; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[5] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[6] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; k<l; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[7] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[8] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[9] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[10] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[11] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[12] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[13] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[14] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[15] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[16] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[17] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[18] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[19] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[20] = new String(s).intern();
		s="".toCharArray();
		l = s.length;
		for (int k = 0; l>k; k++) {
			s[k] = (char) (s[k] ^ xorKey(k));
		}
		as[21] = new String(s).intern();
		// The field is assigned only after all 22 entries are filled.
		lookupStrings = as;
	}
}
