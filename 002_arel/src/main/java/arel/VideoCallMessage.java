/*
 * Builds and runs a popup that announces a direct video call, a room video call or a short room
 * notice, and passes the user's choice as a callback to every registered popup listener. Each of
 * the three constructors sets the mode flags, fixes the shared image sizes and the popup size, and
 * then calls one builder. The builder places an icon, a user frame, the user picture and the
 * buttons at fixed positions on the inherited content panel. A click marks its button disabled and
 * starts a named thread, which runs the matching underscore handler: it notifies the listeners as
 * VideoChatListener and then closes through the superclass. The flags isVCallExist,
 * isWindowChanged and mIsAllow are set at build time or by changeToCallNoExist, and they decide
 * which callback each choice reaches.
 */
package arel;

import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Everything is built inside the constructor. The constructors, builders and handlers catch their
 * own exceptions and either drop or print them, so a step that fails leaves the popup partly built
 * instead of throwing to the caller.
 */
public class VideoCallMessage extends PopupMessage {

	/** The size of a call's message, and with the credit note under it. */
	private static final Dimension DEFAULT_VIEW_SIZE = new Dimension(390, 120);
	/**
	 * The extra 40 pixels of height hold the strip made by buildCreditArea, whose preferred height
	 * is 36.
	 */
	private static final Dimension CREDIT_VIEW_SIZE = new Dimension(390, 160);
	/**
	 * Read once when the class loads. It colours the fallback face of a button while that button's
	 * click flag is set, and the border of the user picture.
	 */
	private static final Color HIGHLIGHT_COLOR = Theme.highlightColor;

	/**
	 * Each builder creates its own buttons: btnChat exists only for non-applet direct calls and
	 * btnJoin only for room calls. Any button a builder does not make stays null, and an info
	 * notice has no buttons.
	 */
	private MessengerLabel btnReject = null;
	private MessengerLabel btnAccept = null;
	private MessengerLabel btnChat = null;
	private MessengerLabel btnJoin = null;

	/**
	 * The builders load these icons. When a load fails the field stays null, and the button then
	 * draws its own fallback face in paint.
	 */
	private ImageIcon joinImage = null;
	private ImageIcon rejectImage = null;
	private ImageIcon acceptImage = null;
	private ImageIcon chatImage = null;
	
	/**
	 * True when the popup appears while another call is in progress. It selects the alternative
	 * button texts and the frame's second line, and sends choices to the callbacks that take the
	 * user. Only changeToCallNoExist clears it.
	 */
	public boolean isVCallExist = false;
	/**
	 * Only changeToCallNoExist sets this. Once it is true, reject, accept and chat still go to the
	 * callbacks that take the user, even though isVCallExist has been cleared.
	 */
	private boolean isWindowChanged = false;
	/**
	 * Copied from the contact. It selects buildAppletCallingMessage, and it makes resizeButtons
	 * leave out the chat button, which does not exist for these popups.
	 */
	private boolean isAppletUser = false;
	/**
	 * The room and info constructors set this to true. It makes the popup use
	 * resizeRoomCallButtons instead of resizeButtons, and it selects the room branches of
	 * updateUserData and changeToCallNoExist.
	 */
	private boolean isRoomVideoCallMessage = false;
	/**
	 * Only the first constructor can make this true, and only for a non-room call with isLiveCall
	 * set. It selects the taller size and the credit strip, and changeToCallNoExist clears it.
	 */
	private boolean isAddUserByCredit = false;

	private JLabel lblUserImage = null;

	private JPanel pnlCredit = null;
	private JLabel lblCreditIcon = null;
	private JTextArea lblCreditNote = null;
	
	/**
	 * Holds the room name, or for an info notice its text. updateUserData puts it in place of the
	 * placeholder string.
	 */
	private String mRoomName = null;
	/**
	 * Holds the constructor's isBusy argument. Together with isOwnerInRoom it decides whether the
	 * join button is shown and whether the room layout has two buttons or three.
	 */
	private boolean isOpenRoom = false;
	private boolean isOwnerInRoom = false;
	/**
	 * Only the info constructor sets this. It makes closeMessage skip the ringing stop and the
	 * reject callbacks, and makes applyLanguage skip the button layout, because a notice has no
	 * buttons.
	 */
	private boolean isInfoMessage = false;
	
	/**
	 * getDisposeTime returns this value: 2 * 60000 = 120000 for call popups. The info constructor
	 * replaces it with 8000, and that constructor is also the only one that sets
	 * isTimeLimitedMessage to true.
	 */
	private long mDisposeTime = 2 * 60000;
	
	/**
	 * The fallback paint code reads these flags to choose HIGHLIGHT_COLOR instead of
	 * BUTTON_BACKGROUND. Within this class they are written only through the static setters near
	 * the end.
	 */
	private boolean isAcceptClicked = false;
	private boolean isChatClicked = false;
	private boolean isRejectClicked = false;
	private boolean isJoinClicked = false;
	/**
	 * buildVideoChatRoomMessage sets this when the room is not busy. _onAcceptClicked then sends
	 * onVCAllowClicked to every listener and skips the yes and accept callbacks.
	 */
	private boolean mIsAllow = false;

	/**
	 * Builds a direct call popup. The credit strip follows isLiveCall and is never used when
	 * isRoomVideoCall is true. Which builder runs depends on whether the contact is an applet
	 * user.
	 */
	public VideoCallMessage(JFrame parentWindow, Contact2 contact, boolean callExist, boolean hasCredit,
			boolean isRoomVideoCall, boolean isLiveCall) {
		super(parentWindow, contact);
		try {
			mWaitOnSettingClosed = false;
			isVCallExist = callExist;
			isAppletUser = contact.isAppletUser();
			isRoomVideoCallMessage = isRoomVideoCall;
			
			isTimeLimitedMessage = false;
			isAddUserByCredit = isRoomVideoCallMessage ? false : isLiveCall;

			// The inherited size field may already hold a Dimension. setSize reuses that object,
			// so any component that keeps the reference sees 86x72. A new Dimension is made only
			// when the field is null.
			if (personImageSize == null) {
				personImageSize = new Dimension(86, 72);
			} else {
				personImageSize.setSize(86, 72);
			}

			if (messageImageSize == null) {
				messageImageSize = new Dimension(65, 65);
			} else {
				messageImageSize.setSize(65, 65);
			}
			
			// getWidth and getHeight below return these same constants, so the size chosen here
			// always matches what the overrides report.
			if(isAddUserByCredit){
				this.setPreferredSize(CREDIT_VIEW_SIZE);
				this.setSize(CREDIT_VIEW_SIZE);
			}
			else{
				this.setPreferredSize(DEFAULT_VIEW_SIZE);
				this.setSize(DEFAULT_VIEW_SIZE);
			}

			// Applet contacts get accept and reject only. Other contacts also get a chat button
			// between the two.
			if (isAppletUser)
				buildAppletCallingMessage(contact, callExist);
			else
				buildCallingMessage(contact, callExist);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Builds a room call popup. isRoomVideoCallMessage is set to true before isAddUserByCredit is
	 * computed, so the credit strip is never shown here. Whether another call exists is asked of
	 * VideoCallController instead of being passed as an argument.
	 */
	public VideoCallMessage(JFrame parentWindow, Contact2 contact, String roomName, boolean isBusy, boolean isOwner,
			boolean hasCredit) {
		super(parentWindow, contact);
		try {
			mWaitOnSettingClosed = false;
			mRoomName = roomName;
			isAppletUser = contact.isAppletUser();
			isRoomVideoCallMessage = true;
			isOpenRoom = isBusy;
			isOwnerInRoom = isOwner;
			
			isTimeLimitedMessage = false;
			isAddUserByCredit = isRoomVideoCallMessage ? false: hasCredit;
			
			// Any active call returned by VideoCallController marks the popup as shown during a
			// call. It then reacts to changeToCallNoExist like a room popup built with that flag.
			isVCallExist = VideoCallController.getActiveCall() != null? true :false;
			
			if (personImageSize == null) {
				personImageSize = new Dimension(86, 72);
			} else {
				personImageSize.setSize(86, 72);
			}

			if (messageImageSize == null) {
				messageImageSize = new Dimension(65, 65);
			} else {
				messageImageSize.setSize(65, 65);
			}
			
			if(isAddUserByCredit){
				this.setPreferredSize(CREDIT_VIEW_SIZE);
				this.setSize(CREDIT_VIEW_SIZE);
			}
			else{
				this.setPreferredSize(DEFAULT_VIEW_SIZE);
				this.setSize(DEFAULT_VIEW_SIZE);
			}

			buildVideoChatRoomMessage(contact, roomName, isBusy, isOwner);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Builds a short room notice with no buttons. msg is kept in mRoomName and replaces the
	 * placeholder in the text; waitInLine chooses both the icon and the wording.
	 */
	public VideoCallMessage(JFrame parentWindow, Contact2 contact, String msg, boolean waitInLine, boolean hasCredit) {
		super(parentWindow, contact);
		try {
			mWaitOnSettingClosed = false;
			isInfoMessage = true;
			mRoomName = msg;
			isAppletUser = contact.isAppletUser();
			isRoomVideoCallMessage = true;
			
			isTimeLimitedMessage = true;
			mDisposeTime = 8000;
			isAddUserByCredit = isRoomVideoCallMessage ? false : hasCredit;
			
			if (personImageSize == null) {
				personImageSize = new Dimension(86, 72);
			} else {
				personImageSize.setSize(86, 72);
			}

			if (messageImageSize == null) {
				messageImageSize = new Dimension(65, 65);
			} else {
				messageImageSize.setSize(65, 65);
			}
			
			if(isAddUserByCredit){
				this.setPreferredSize(CREDIT_VIEW_SIZE);
				this.setSize(CREDIT_VIEW_SIZE);
			}
			else{
				this.setPreferredSize(DEFAULT_VIEW_SIZE);
				this.setSize(DEFAULT_VIEW_SIZE);
			}

			buildVideoInfoChatRoomMessage(contact, msg, waitInLine);
		} catch (Exception e) {
		}
	}

	/**
	 * Reports the fixed view size instead of the current bounds: the width is 390 in both modes.
	 */
	@Override
	public int getWidth() {
		return isAddUserByCredit ? CREDIT_VIEW_SIZE.width : DEFAULT_VIEW_SIZE.width;
	}
	
	/**
	 * Reads isAddUserByCredit each time it is called. After changeToCallNoExist clears the flag,
	 * the reported height drops from 160 to 120.
	 */
	@Override
	public int getHeight() {
		return isAddUserByCredit ? CREDIT_VIEW_SIZE.height : DEFAULT_VIEW_SIZE.height;
	}

	/**
	 * Returns mUser, which updateUserData replaces each time it runs.
	 */
	@Override
	public Contact2 getUser() {
		return mUser;
	}

	@Override
	public long getDisposeTime() {
		return mDisposeTime;
	}

	/**
	 * Changes a popup built during another call into the plain incoming-call form, in place, and
	 * returns this so calls can be chained. Both kinds hide the credit strip and shrink to
	 * 390x120. A room popup that is not open then shows the join button. A direct call popup gets
	 * its frame rewritten without the existing-call line and its button texts reset. Setting
	 * isWindowChanged keeps later clicks on the callbacks that take the user.
	 */
	public VideoCallMessage changeToCallNoExist() {
		try {

			isAddUserByCredit = false;
			if(pnlCredit != null)
				this.pnlCredit.setVisible(false);;
			
			this.setPreferredSize(DEFAULT_VIEW_SIZE);
			this.setSize(DEFAULT_VIEW_SIZE);;
			
			if (isRoomVideoCallMessage) {
				isVCallExist = false;
				// Clearing the owner flag sends resizeRoomCallButtons into its three-button branch
				// when the room is not open, which matches the join button made visible here.
				isOwnerInRoom = false;
				isWindowChanged = true;

				// An open room keeps its two-button layout, so nothing changes in that branch.
				if (isOpenRoom) {
					
				} else {
					btnJoin.setVisible(true);
					resizeRoomCallButtons();
				}

			} else {
				isVCallExist = false;
				isWindowChanged = true;

				// Asks for the localized text of the key at index 3. A null or blank result falls
				// back to the built-in string at index 1. Every label in this class uses the same
				// lookup-then-fallback pattern with its own pair of indexes.
				String temp = langAppServer.getText(messageStrings[3], getApplicationKey());
				String userName = (temp != null) ? ((temp.trim().length() > 0) ? temp : messageStrings[1]) : messageStrings[1];

				// The builders create userFrame, but a failed build may have left it null. In that
				// case a new frame is added at x = 86 + 15 = 101, with width 390 - 86 - 65 = 239
				// and height 60.
				if (userFrame != null) {
					userFrame.updateVCMessageUserFrame(mUser, userName);
				} else {
					userFrame = new UserFrame(mUser, userName, true);
					content.add(userFrame);
					userFrame.setBounds(personImageSize.width + 15, 0, DEFAULT_VIEW_SIZE.width - personImageSize.width - 65, 60);
				}

				// These are the same text and key pairs that buildCallingMessage uses when no call
				// exists, so the buttons now read as if the popup had been built that way.
				btnReject.setText(messageStrings[4]);
				btnReject.setTextKey(messageStrings[5], getApplicationKey());

				btnAccept.setText(messageStrings[6]);
				btnAccept.setTextKey(messageStrings[2], getApplicationKey());
				// The new strings have different widths, so the buttons are measured and placed
				// again.
				resizeButtons();
			}

			this.repaint();
		} catch (Exception e) {
		}
		return this;
	}

	/**
	 * Stores the new contact and, when a frame exists, rebuilds the frame's text. Room-flagged
	 * messages refresh only the room text and return before the picture step. Direct calls refresh
	 * the name and the existing-call line, then scale the contact's picture to 86x72 into
	 * lblUserImage.
	 */
	@Override
	protected void updateUserData(Contact2 user) {
		try {
			mUser = user;
			// With no frame there is nothing to refresh, so only mUser changes.
			if (userFrame == null)
				return;
			
			if (isRoomVideoCallMessage) {
				
				String roomName1 = "";
				String roomName2 = "";
				
				// An open room uses the keys at 21 and 17, any other room uses 20 and 19. These
				// are the same pairs buildVideoChatRoomMessage picks from its isBusy argument.
				if (isOpenRoom) {
					roomName1 = langAppServer.getText(messageStrings[21], getApplicationKey());
					roomName1 = (roomName1 != null) ? ((roomName1.trim().length() > 0) ? roomName1 : messageStrings[17]) : messageStrings[17];
					roomName2 = roomName1;
				} else {
					roomName1 = langAppServer.getText(messageStrings[20], getApplicationKey());
					roomName1 = (roomName1 != null) ? ((roomName1.trim().length() > 0) ? roomName1 : messageStrings[19]) : messageStrings[19];
					roomName2 = roomName1;
				}
				
				// Puts mRoomName in place of the placeholder string at index 16. String.replace
				// changes every occurrence, not only the first.
				roomName2 = (roomName1 != null) ? roomName1.replace(messageStrings[16], mRoomName) : roomName1;
				
				userFrame.updateVideoChatRoomMessage(mUser,roomName2, "");
				return;

			} else {

				String temp = langAppServer.getText(messageStrings[3], getApplicationKey());
				String userName = (temp != null) ? ((temp.trim().length() > 0) ? temp : messageStrings[1])
						: messageStrings[1];

				// When a call is in progress the frame gets a second line from keys 22 and 18, as
				// buildCallingMessage does.
				if (isVCallExist) {

					String messgeStr = langAppServer.getText(messageStrings[22], getApplicationKey());
					String vcInstance = (messgeStr != null) ? ((messgeStr.trim().length() > 0) ? messgeStr : messageStrings[18])
							: messageStrings[18];
 
					userFrame.updateVCMessageUserFrame(mUser, userName, vcInstance);

				} else {
					userFrame.updateVCMessageUserFrame(mUser, userName);
				}

			}

			// The picture is read after the frame update so that it belongs to the new contact. A
			// null image leaves the previous icon in place.
			Image image = this.userFrame.getUserImage();

			if (image != null) {
				// SCALE_AREA_AVERAGING gives a smoother, slower downscale to exactly the 86x72
				// picture size.
				lblUserImage.setIcon(new ImageIcon(image.getScaledInstance(personImageSize.width, personImageSize.height,
						Image.SCALE_AREA_AVERAGING)));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Lays out a direct call popup in this order: the call icon at the top right, the user frame,
	 * the user picture, then the accept, chat and reject buttons, and last the title and the
	 * optional credit strip. userFrame must exist before buildUserImageArea, which reads its
	 * picture. All three buttons must exist before resizeButtons, which measures their texts.
	 */
	private void buildCallingMessage(Contact2 contact, boolean isVCallExist) {
		try {
			ImageIcon icon = null;
			// A failed icon load leaves icon null, so the label is simply empty and the build goes
			// on.
			try {
				icon = ImageResources.getIcon(ImageResources.CALL_MESSAGE_ICON);
			} catch (Exception ex) {
			}

			JLabel message = new JLabel(icon);
			message.setBackground(Color.BLACK);
			message.setOpaque(true);
			message.setBorder(null);
			message.setPreferredSize(messageImageSize);
			message.addMouseListener(new VideoCallMouseListener3(this));
			// x = 390 - 65 - 8 = 317 puts the 65x65 icon 8 pixels from the right edge and 5 from
			// the top.
			message.setBounds(DEFAULT_VIEW_SIZE.width - messageImageSize.width - 8, 5, messageImageSize.width, messageImageSize.height);
			this.content.add(message);

			String temp = langAppServer.getText(messageStrings[3], getApplicationKey());
			String userName = (temp != null) ? ((temp.trim().length() > 0) ? temp : messageStrings[1])
					: messageStrings[1];

			// A call in progress gives the frame a second line from keys 22 and 18; the buttons
			// below take their alternative texts from the same flag.
			if (isVCallExist) {
				
				String messgeStr = langAppServer.getText(messageStrings[22], getApplicationKey());
				String vcInstance = (messgeStr != null) ? ((messgeStr.trim().length() > 0) ? messgeStr : messageStrings[18])
						: messageStrings[18];

				userFrame = new UserFrame(contact, userName, vcInstance, true);

			} else {
				userFrame = new UserFrame(contact, userName, true);
			}

			content.add(userFrame);

			// x = 86 + 15 = 101 leaves room for the picture and a gap. Width 390 - 86 - 65 = 239
			// stops the frame before the right-hand icon; height 60 keeps it above the buttons at
			// y = 40.
			userFrame.setBounds(personImageSize.width + 15, 0, DEFAULT_VIEW_SIZE.width - personImageSize.width - 65, 60);

			buildUserImageArea();

			// Only direct non-applet calls attach a listener to the user picture.
			lblUserImage.addMouseListener(new VideoCallMessageMouseListener3(this));

			try {
				this.acceptImage = ImageResources.getIcon(ImageResources.CALL_ACCEPT_ICON);
			} catch (Exception ex) {
			}

			
			try {
				this.rejectImage = ImageResources.getIcon(ImageResources.CALL_REJECT_ICON);
			} catch (Exception ex) {
			}
			
			try {
				this.chatImage = ImageResources.getIcon(ImageResources.CALL_CHAT_ICON);
			} catch (Exception ex) {
			}

			// Each button overrides paint. If its image loaded, it sets that icon and lets the
			// label paint. Otherwise it draws a filled face, highlighted while its click flag is
			// set, with a black outline, white polygons and the string at index 13 in a 9-point
			// font. The three rendering hints are saved first and restored at the end, so the
			// shared Graphics is not left changed for the components painted after it.
			btnReject = new MessengerLabel() {

				public void paint(Graphics g) {

					Graphics2D g2d = (Graphics2D) g;
					Object objAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
					Object objFM = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
					Object objTA = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);

					if (rejectImage != null) {

						this.setIcon(rejectImage);
						super.paint(g);

					} else {

						if (isRejectClicked) {
							g2d.setColor(HIGHLIGHT_COLOR);
						} else {
							g2d.setColor(BUTTON_BACKGROUND);
						}

						g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

						g2d.setColor(Color.BLACK);
						g2d.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);

						// The shapes are placed from a running point near the centre. For a 66x48
						// button, width starts at 66 / 2 - 6 = 27 and height at 48 / 2 + 4 = 28,
						// and each later polygon is offset from the updated point.
						int height = this.getHeight() / 2 + 4;
						int width = this.getWidth() / 2 - 6;

						Polygon p1 = new Polygon();
						p1.addPoint(width - 1, height);
						p1.addPoint(width + 1, height);
						p1.addPoint(width + 1, height + 3);
						p1.addPoint(width - 1, height + 3);

						height -= 14;

						Polygon p2 = new Polygon();
						p2.addPoint(width + 2, height + 2);
						p2.addPoint(width + 16, height + 2);
						p2.addPoint(width + 16, height + 4);
						p2.addPoint(width + 2, height + 4);

						height += 2;
						width += 16;

						Polygon p3 = new Polygon();
						p3.addPoint(width - 2, height - 2);
						p3.addPoint(width, height - 2);
						p3.addPoint(width, height);
						p3.addPoint(width + 2, height);

						Polygon p4 = new Polygon();
						p4.addPoint(width - 1, height + 1);
						p4.addPoint(width + 1, height + 1);
						p4.addPoint(width + 1, height + 5);
						p4.addPoint(width + 3, height + 5);

						height -= 2;
						width += 2;

						Polygon p5 = new Polygon();
						p5.addPoint(width - 1, height - 2);
						p5.addPoint(width, height - 3);
						p5.addPoint(width + 1, height - 2);
						p5.addPoint(width + 8, height - 2);
						p5.addPoint(width + 8 + 1, height - 2 + 1);
						p5.addPoint(width + 8 + 1, height + 1);
						p5.addPoint(width, height + 1);

						Polygon p6 = new Polygon();
						p6.addPoint(width - 1, height - 1);
						p6.addPoint(width + 1, height - 1);
						p6.addPoint(width + 1, height + 1);
						p6.addPoint(width + 4, height + 1);
						p6.addPoint(width + 4, height - 1);
						height -= 1;
						p6.addPoint(width + 4 + 5 - 1, height - 2);
						p6.addPoint(width + 4 + 5, height - 2 - 1);
						p6.addPoint(width + 4 + 5 + 1, height - 2);
						p6.addPoint(width + 4 + 5 + 1, height + 1);

						g2d.setPaint(Color.WHITE);

						g2d.fill(p1);
						g2d.fill(p2);
						g2d.fill(p3);
						g2d.fill(p4);
						g2d.fillPolygon(p5);
						g2d.fillPolygon(p6);

						// Shape antialiasing is turned off before the small text is drawn; the
						// saved hint values still replace it at the end.
						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
								RenderingHints.VALUE_ANTIALIAS_OFF);
						int size = Theme.DEFAULT_FONT.getSize();
						g2d.setFont(new java.awt.Font(Theme.DEFAULT_FONT.getFamily(), Theme.DEFAULT_FONT.getStyle(),
								size).deriveFont(9f));
						g2d.drawString(messageStrings[13], 12, this.getHeight() - 11);
					}

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							objAA);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							objFM);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							objTA);

				}
			};
			
			// With a call in progress the reject button uses keys 8 and 14, otherwise 4 and 5.
			// changeToCallNoExist later switches it to the second pair.
			if(isVCallExist) {
				btnReject.setText(messageStrings[8]);
				btnReject.setTextKey(messageStrings[14], getApplicationKey());
			} else {
				btnReject.setText(messageStrings[4]);
				btnReject.setTextKey(messageStrings[5], getApplicationKey());
			}

			btnReject.setOpaque(false);
			// Each listener class is given this popup. The static accessors at the end of the
			// class expose the flags, buttons and handlers it can use.
			btnReject.addMouseListener(new VideoCallMessageMouseAdapter2(this));
			content.add(btnReject);

			// The accept face matches the reject one, except that its start point is one pixel
			// further left, its last polygon has a different outline, and its text sits one pixel
			// lower.
			btnAccept = new MessengerLabel() {

				public void paint(Graphics g) {
					Graphics2D g2d = (Graphics2D) g;
					Object objAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
					Object objFM = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
					Object objTA = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
					if (acceptImage != null) {
						this.setIcon(acceptImage);
						super.paint(g);
					} else {
						if (isAcceptClicked) {
							g2d.setColor(HIGHLIGHT_COLOR);
						} else {
							g2d.setColor(BUTTON_BACKGROUND);
						}

						g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

						g2d.setColor(Color.BLACK);
						g2d.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);

						int height = this.getHeight() / 2 + 4;
						int width = this.getWidth() / 2 - 7;

						Polygon p1 = new Polygon();
						p1.addPoint(width - 1, height);
						p1.addPoint(width + 1, height);
						p1.addPoint(width + 1, height + 3);
						p1.addPoint(width - 1, height + 3);

						height -= 14;

						Polygon p2 = new Polygon();
						p2.addPoint(width + 2, height + 2);
						p2.addPoint(width + 16, height + 2);
						p2.addPoint(width + 16, height + 4);
						p2.addPoint(width + 2, height + 4);

						height += 2;
						width += 16;

						Polygon p3 = new Polygon();
						p3.addPoint(width - 2, height - 2);
						p3.addPoint(width, height - 2);
						p3.addPoint(width, height);
						p3.addPoint(width + 2, height);

						Polygon p4 = new Polygon();
						p4.addPoint(width - 1, height + 1);
						p4.addPoint(width + 1, height + 1);
						p4.addPoint(width + 1, height + 5);
						p4.addPoint(width + 3, height + 5);

						height -= 2;
						width += 2;

						Polygon p5 = new Polygon();
						p5.addPoint(width - 1, height - 2);
						p5.addPoint(width, height - 3);
						p5.addPoint(width + 1, height - 2);
						p5.addPoint(width + 8, height - 2);
						p5.addPoint(width + 8 + 1, height - 2 + 1);
						p5.addPoint(width + 8 + 1, height + 1);
						p5.addPoint(width, height + 1);

						Polygon p6 = new Polygon();
						p6.addPoint(width - 1, height - 3);
						p6.addPoint(width + 1, height - 3);
						p6.addPoint(width + 1, height + 1);
						p6.addPoint(width + 4, height + 1);
						p6.addPoint(width + 4, height - 3);
						p6.addPoint(width + 4 + 5 - 3, height - 2);
						p6.addPoint(width + 4 + 5, height - 2 - 3);
						p6.addPoint(width + 4 + 5 + 2, height - 2);
						p6.addPoint(width + 4 + 5 + 2, height + 4);

						g2d.setPaint(Color.WHITE);

						g2d.fill(p1);
						g2d.fill(p2);
						g2d.fill(p3);
						g2d.fill(p4);
						g2d.fillPolygon(p5);
						g2d.fillPolygon(p6);

						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
								RenderingHints.VALUE_ANTIALIAS_OFF);

						int size = Theme.DEFAULT_FONT.getSize();
						g2d.setFont(new java.awt.Font(Theme.DEFAULT_FONT.getFamily(), Theme.DEFAULT_FONT.getStyle(),
								size).deriveFont(9f));
						g2d.drawString(messageStrings[13], 12, this.getHeight() - 10);

					}

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							objAA);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							objFM);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							objTA);
				}
			};
			
			// With a call in progress accept uses keys 9 and 12, otherwise 6 and 2;
			// changeToCallNoExist switches it the same way.
			if(isVCallExist) {
				btnAccept.setText(messageStrings[9]);
				btnAccept.setTextKey(messageStrings[12], getApplicationKey());
			} else {
				btnAccept.setText(messageStrings[6]);
				btnAccept.setTextKey(messageStrings[2], getApplicationKey());
			}

			btnAccept.setOpaque(false);
			btnAccept.addMouseListener(new VideoCallMessageMouseHandler3(this));
			content.add(btnAccept);
			
			// The chat button gets its strings through the constructor, and this class never
			// changes its text afterwards.
			btnChat = new MessengerLabel(messageStrings[40], messageStrings[42], getApplicationKey()) {

				public void paint(Graphics g) {
					Graphics2D g2d = (Graphics2D) g;
					Object objAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
					Object objFM = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
					Object objTA = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
					
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							RenderingHints.VALUE_ANTIALIAS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
					if(chatImage != null){
						this.setIcon(chatImage);
						super.paint(g);
					} else {
					  if (isChatClicked) {
						g2d.setColor(HIGHLIGHT_COLOR);
					  } else {
						g2d.setColor(BUTTON_BACKGROUND);
					  }
					  // The fallback face is a rounded black outline with 8-pixel corners. Inside
					  // it sit a white rectangle 63 wide and 14 high ending at height, and a small
					  // white triangle under its left end.
					  g2d.fillRect(0, 0, this.getWidth(), this.getHeight());
					  int width = this.getWidth() / 2 - 12;
					  int height = this.getHeight() / 2 + 5;
					  g2d.setColor(Color.BLACK);
					  g2d.drawRoundRect(1, 1, this.getWidth() - 2, this.getHeight() - 2,8,8);
					  g2d.setPaint(Color.WHITE);
					  Polygon p1 = new Polygon();
					  p1.addPoint(width, height-14);
					  p1.addPoint(width+63, height-14);
					  p1.addPoint(width+63, height);
					  p1.addPoint(width, height);
					  g2d.fill(p1);
					  Polygon p2 = new Polygon();
					  p2.addPoint(width+12, height);
					  p2.addPoint(width, height);
					  p2.addPoint(width+4, height+5);
					  g2d.fill(p2);
					  
					  g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
					  g2d.setColor(null);
					  int size = Theme.DEFAULT_FONT.getSize();
					  g2d.setFont(new java.awt.Font(Theme.DEFAULT_FONT.getFamily(), Theme.DEFAULT_FONT.getStyle(), size).deriveFont(9f));
					  g2d.drawString(messageStrings[13], 12, this.getHeight()-10);
					}

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
							objAA);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							objFM);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							objTA);
				}
			};
			btnChat.setOpaque(false);
			btnChat.addMouseListener(new VideoCallMouseListener(this));
			content.add(btnChat);
			
			// All three buttons exist at this point, as resizeButtons needs for its measuring.
			resizeButtons();

			// The title comes from key 41, or from the built-in string at index 43 when that
			// lookup is null or blank.
			String strTitle = langAppServer.getText(messageStrings[41], getApplicationKey());
			strTitle = (strTitle != null) ? ((strTitle.trim().length() > 0) ? strTitle : messageStrings[43])
					: messageStrings[43];

			this.setTitle(strTitle);
			// content is added with the string at index 13 as its layout constraint; the credit
			// strip uses the one at index 28.
			this.add(this.content, messageStrings[13]);
			
			// Built last, so the credit strip is added after content.
			if(this.isAddUserByCredit)
				this.buildCreditArea();
		} catch (Exception e) {
			// Builder failures are printed, but the constructor that called the builder still
			// returns normally.
			e.printStackTrace();
		}

	}

	/**
	 * Uses the same layout as buildCallingMessage, but with the applet icons and no chat button.
	 * When a call exists, the frame's second line comes from keys 10 and 11 instead of 22 and 18.
	 * The title keys are 15 and 7.
	 */
	private void buildAppletCallingMessage(Contact2 contact, boolean isVCallExist) {
		try {
			ImageIcon icon = null;
			try {
				icon = ImageResources.getIcon(ImageResources.APPLET_CALL_MESSAGE_ICON);
			} catch (Exception ex) {
			}

			JLabel message = new JLabel(icon);
			message.setBackground(Color.BLACK);
			message.setOpaque(true);
			message.setBorder(null);
			message.setPreferredSize(messageImageSize);
			message.addMouseListener(new VideoCallMouseListener2(this));
			message.setBounds(DEFAULT_VIEW_SIZE.width - messageImageSize.width - 8, 5, messageImageSize.width, messageImageSize.height);
			this.content.add(message);

			String temp = langAppServer.getText(messageStrings[3], getApplicationKey());
			String userName = (temp != null) ? ((temp.trim().length() > 0) ? temp : messageStrings[1])
					: messageStrings[1];

			if (isVCallExist) {
				String roomName = langAppServer.getText(messageStrings[10], getApplicationKey());
				roomName = (roomName != null) ? ((roomName.trim().length() > 0) ? roomName : messageStrings[11])
						: messageStrings[11];
				userFrame = new UserFrame(contact, userName, roomName, true);
			} else {
				userFrame = new UserFrame(contact, userName, true);
			}

			content.add(userFrame);

			userFrame.setBounds(personImageSize.width + 15, 0, DEFAULT_VIEW_SIZE.width - personImageSize.width - 65, 60);

			// Unlike buildCallingMessage, no mouse listener is attached to the user picture here.
			buildUserImageArea();

			try {
				this.acceptImage = ImageResources.getIcon(ImageResources.APPLET_CALL_ACCEPT_ICON);
			} catch (Exception ex) {
			}

			try {
				this.rejectImage = ImageResources.getIcon(ImageResources.APPLET_CALL_REJECT_ICON);
			} catch (Exception ex) {
			}

			btnReject = new MessengerLabel() {

				public void paint(Graphics g) {

					Graphics2D g2d = (Graphics2D) g;
					Object objAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
					Object objFM = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
					Object objTA = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);

					if (rejectImage != null) {
						this.setIcon(rejectImage);
						super.paint(g);
					} else {
						if (isRejectClicked) {
							g2d.setColor(HIGHLIGHT_COLOR);
						} else {
							g2d.setColor(BUTTON_BACKGROUND);
						}

						g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

						g2d.setColor(Color.BLACK);
						g2d.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);

						int height = this.getHeight() / 2 + 4;
						int width = this.getWidth() / 2 - 6;

						Polygon p1 = new Polygon();
						p1.addPoint(width - 1, height);
						p1.addPoint(width + 1, height);
						p1.addPoint(width + 1, height + 3);
						p1.addPoint(width - 1, height + 3);

						height -= 14;

						Polygon p2 = new Polygon();
						p2.addPoint(width + 2, height + 2);
						p2.addPoint(width + 16, height + 2);
						p2.addPoint(width + 16, height + 4);
						p2.addPoint(width + 2, height + 4);

						height += 2;
						width += 16;

						Polygon p3 = new Polygon();
						p3.addPoint(width - 2, height - 2);
						p3.addPoint(width, height - 2);
						p3.addPoint(width, height);
						p3.addPoint(width + 2, height);

						Polygon p4 = new Polygon();
						p4.addPoint(width - 1, height + 1);
						p4.addPoint(width + 1, height + 1);
						p4.addPoint(width + 1, height + 5);
						p4.addPoint(width + 3, height + 5);

						height -= 2;
						width += 2;

						Polygon p5 = new Polygon();
						p5.addPoint(width - 1, height - 2);
						p5.addPoint(width, height - 3);
						p5.addPoint(width + 1, height - 2);
						p5.addPoint(width + 8, height - 2);
						p5.addPoint(width + 8 + 1, height - 2 + 1);
						p5.addPoint(width + 8 + 1, height + 1);
						p5.addPoint(width, height + 1);

						Polygon p6 = new Polygon();
						p6.addPoint(width - 1, height - 1);
						p6.addPoint(width + 1, height - 1);
						p6.addPoint(width + 1, height + 1);
						p6.addPoint(width + 4, height + 1);
						p6.addPoint(width + 4, height - 1);
						height -= 1;
						p6.addPoint(width + 4 + 5 - 1, height - 2);
						p6.addPoint(width + 4 + 5, height - 2 - 1);
						p6.addPoint(width + 4 + 5 + 1, height - 2);
						p6.addPoint(width + 4 + 5 + 1, height + 1);

						g2d.setPaint(Color.WHITE);

						g2d.fill(p1);
						g2d.fill(p2);
						g2d.fill(p3);
						g2d.fill(p4);
						g2d.fillPolygon(p5);
						g2d.fillPolygon(p6);

						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

						int size = Theme.DEFAULT_FONT.getSize();
						g2d.setFont(new java.awt.Font(Theme.DEFAULT_FONT.getFamily(), Theme.DEFAULT_FONT.getStyle(),
								size).deriveFont(9f));
						g2d.drawString(messageStrings[13], 12, this.getHeight() - 11);

					}

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, objAA);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, objFM);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, objTA);

				}
			};
			
			if(isVCallExist) {
				btnReject.setText(messageStrings[8]);
				btnReject.setTextKey(messageStrings[14], getApplicationKey());
			} else {
				btnReject.setText(messageStrings[4]);
				btnReject.setTextKey(messageStrings[5], getApplicationKey());
			}

			btnReject.setOpaque(false);
			// This listener class differs from the one the direct call builder gives its reject
			// button.
			btnReject.addMouseListener(new VideoCallMouseListener4(this));
			content.add(btnReject);

			btnAccept = new MessengerLabel() {

				public void paint(Graphics g) {
					Graphics2D g2d = (Graphics2D) g;
					Object objAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
					Object objFM = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
					Object objTA = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);

					if (acceptImage != null) {
						this.setIcon(acceptImage);
						super.paint(g);
					} else {
						if (isAcceptClicked) {
							g2d.setColor(HIGHLIGHT_COLOR);
						} else {
							g2d.setColor(BUTTON_BACKGROUND);
						}

						g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

						g2d.setColor(Color.BLACK);
						g2d.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);

						int height = this.getHeight() / 2 + 4;
						int width = this.getWidth() / 2 - 7;

						Polygon p1 = new Polygon();
						p1.addPoint(width - 1, height);
						p1.addPoint(width + 1, height);
						p1.addPoint(width + 1, height + 3);
						p1.addPoint(width - 1, height + 3);

						height -= 14;

						Polygon p2 = new Polygon();
						p2.addPoint(width + 2, height + 2);
						p2.addPoint(width + 16, height + 2);
						p2.addPoint(width + 16, height + 4);
						p2.addPoint(width + 2, height + 4);

						height += 2;
						width += 16;

						Polygon p3 = new Polygon();
						p3.addPoint(width - 2, height - 2);
						p3.addPoint(width, height - 2);
						p3.addPoint(width, height);
						p3.addPoint(width + 2, height);

						Polygon p4 = new Polygon();
						p4.addPoint(width - 1, height + 1);
						p4.addPoint(width + 1, height + 1);
						p4.addPoint(width + 1, height + 5);
						p4.addPoint(width + 3, height + 5);

						height -= 2;
						width += 2;

						Polygon p5 = new Polygon();
						p5.addPoint(width - 1, height - 2);
						p5.addPoint(width, height - 3);
						p5.addPoint(width + 1, height - 2);
						p5.addPoint(width + 8, height - 2);
						p5.addPoint(width + 8 + 1, height - 2 + 1);
						p5.addPoint(width + 8 + 1, height + 1);
						p5.addPoint(width, height + 1);

						Polygon p6 = new Polygon();
						p6.addPoint(width - 1, height - 3);
						p6.addPoint(width + 1, height - 3);
						p6.addPoint(width + 1, height + 1);
						p6.addPoint(width + 4, height + 1);
						p6.addPoint(width + 4, height - 3);
						p6.addPoint(width + 4 + 5 - 3, height - 2);
						p6.addPoint(width + 4 + 5, height - 2 - 3);
						p6.addPoint(width + 4 + 5 + 2, height - 2);
						p6.addPoint(width + 4 + 5 + 2, height + 4);

						g2d.setPaint(Color.WHITE);

						g2d.fill(p1);
						g2d.fill(p2);
						g2d.fill(p3);
						g2d.fill(p4);
						g2d.fillPolygon(p5);
						g2d.fillPolygon(p6);

						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

						int size = Theme.DEFAULT_FONT.getSize();
						g2d.setFont(new java.awt.Font(Theme.DEFAULT_FONT.getFamily(), Theme.DEFAULT_FONT.getStyle(),
								size).deriveFont(9f));
						g2d.drawString(messageStrings[13], 12, this.getHeight() - 10);

					}

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, objAA);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, objFM);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, objTA);
				}
			};
			
			if(isVCallExist) {
				btnAccept.setText(messageStrings[9]);
				btnAccept.setTextKey(messageStrings[12], getApplicationKey());
			} else {
				btnAccept.setText(messageStrings[6]);
				btnAccept.setTextKey(messageStrings[2], getApplicationKey());
			}

			btnAccept.setOpaque(false);
			btnAccept.addMouseListener(new VideoCallMessageMouseListener(this));
			content.add(btnAccept);

			// btnChat stays null here. resizeButtons measures it only when isAppletUser is false,
			// and it still spaces accept and reject with the gap computed for three buttons.
			resizeButtons();

			String strTitle = langAppServer.getText(messageStrings[15], getApplicationKey());
			strTitle = (strTitle != null) ? ((strTitle.trim().length() > 0) ? strTitle : messageStrings[7])
					: messageStrings[7];

			this.setTitle(strTitle);
			this.add(this.content, messageStrings[13]);
			
			if(this.isAddUserByCredit)
				this.buildCreditArea();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the room call popup with join, accept and reject buttons. The frame text comes from
	 * keys 21 and 17 for a busy room, or 20 and 19 otherwise, with the placeholder at index 16
	 * replaced by the room name. The frame also gets the room user image from ImageResources. A
	 * busy room reuses the existing-call texts for accept and reject; a free room sets mIsAllow
	 * and uses its own set of texts.
	 */
	private void buildVideoChatRoomMessage(Contact2 contact, String roomName, boolean isBusy, boolean isOwner) {
		try {
			ImageIcon icon = null;
			try {
				icon = ImageResources.getIcon(ImageResources.ROOM_CALL_MESSAGE_ICON);
			} catch (Exception ex) {
			}

			JLabel message = new JLabel(icon);
			message.setBackground(Color.BLACK);
			message.setOpaque(true);
			message.setBorder(null);
			message.setPreferredSize(messageImageSize);
			message.setBounds(DEFAULT_VIEW_SIZE.width - messageImageSize.width - 8, 5, messageImageSize.width, messageImageSize.height);
			// Only call and room popups attach a listener to the icon; the info notice does not.
			message.addMouseListener(new VideoCallMessageMouseHandler(this));
			this.content.add(message);
			
			String roomName1 = "";
			String roomName2 = "";
			
			if (isBusy) {
				
				roomName1 = langAppServer.getText(messageStrings[21], getApplicationKey());
				roomName1 = (roomName1 != null) ? ((roomName1.trim().length() > 0) ? roomName1 : messageStrings[17]) : messageStrings[17];
				
			} else {
				
				roomName1 = langAppServer.getText(messageStrings[20], getApplicationKey());
				roomName1 = (roomName1 != null) ? ((roomName1.trim().length() > 0) ? roomName1 : messageStrings[19]) : messageStrings[19];
			}
			
			roomName2 = (roomName1 != null) ? roomName1.replace(messageStrings[16], roomName) : roomName1;;
			
			// The frame receives the room text and the room user image, not a name lookup for the
			// contact.
			userFrame = new UserFrame(contact, "", roomName2, ImageResources.getImage(ImageResources.ROOM_USER_IMAGE));
			content.add(userFrame);

			userFrame.setBounds(personImageSize.width + 15, 0, DEFAULT_VIEW_SIZE.width - personImageSize.width - 65, 60);

			buildUserImageArea();

			try {
				this.acceptImage = ImageResources.getIcon(ImageResources.ROOM_CALL_ACCEPT_ICON);
			} catch (Exception ex) {
			}

			try {
				this.rejectImage = ImageResources.getIcon(ImageResources.ROOM_CALL_REJECT_ICON);
			} catch (Exception ex) {
			}

			try {
				this.joinImage = ImageResources.getIcon(ImageResources.ROOM_CALL_JOIN_ICON);
			} catch (Exception ex) {
			}

			// Built the same way as the direct call's reject button, but with a different listener
			// class.
			btnReject = new MessengerLabel() {

				public void paint(Graphics g) {

					Graphics2D g2d = (Graphics2D) g;
					Object objAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
					Object objFM = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
					Object objTA = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);

					if (rejectImage != null) {
						this.setIcon(rejectImage);
						super.paint(g);
					} else {
						if (isRejectClicked) {
							g2d.setColor(HIGHLIGHT_COLOR);
						} else {
							g2d.setColor(BUTTON_BACKGROUND);
						}

						g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

						g2d.setColor(Color.BLACK);
						g2d.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);

						int height = this.getHeight() / 2 + 4;
						int width = this.getWidth() / 2 - 6;

						Polygon p1 = new Polygon();
						p1.addPoint(width - 1, height);
						p1.addPoint(width + 1, height);
						p1.addPoint(width + 1, height + 3);
						p1.addPoint(width - 1, height + 3);

						height -= 14;

						Polygon p2 = new Polygon();
						p2.addPoint(width + 2, height + 2);
						p2.addPoint(width + 16, height + 2);
						p2.addPoint(width + 16, height + 4);
						p2.addPoint(width + 2, height + 4);

						height += 2;
						width += 16;

						Polygon p3 = new Polygon();
						p3.addPoint(width - 2, height - 2);
						p3.addPoint(width, height - 2);
						p3.addPoint(width, height);
						p3.addPoint(width + 2, height);

						Polygon p4 = new Polygon();
						p4.addPoint(width - 1, height + 1);
						p4.addPoint(width + 1, height + 1);
						p4.addPoint(width + 1, height + 5);
						p4.addPoint(width + 3, height + 5);

						height -= 2;
						width += 2;

						Polygon p5 = new Polygon();
						p5.addPoint(width - 1, height - 2);
						p5.addPoint(width, height - 3);
						p5.addPoint(width + 1, height - 2);
						p5.addPoint(width + 8, height - 2);
						p5.addPoint(width + 8 + 1, height - 2 + 1);
						p5.addPoint(width + 8 + 1, height + 1);
						p5.addPoint(width, height + 1);

						Polygon p6 = new Polygon();
						p6.addPoint(width - 1, height - 1);
						p6.addPoint(width + 1, height - 1);
						p6.addPoint(width + 1, height + 1);
						p6.addPoint(width + 4, height + 1);
						p6.addPoint(width + 4, height - 1);
						height -= 1;
						p6.addPoint(width + 4 + 5 - 1, height - 2);
						p6.addPoint(width + 4 + 5, height - 2 - 1);
						p6.addPoint(width + 4 + 5 + 1, height - 2);
						p6.addPoint(width + 4 + 5 + 1, height + 1);

						g2d.setPaint(Color.WHITE);

						g2d.fill(p1);
						g2d.fill(p2);
						g2d.fill(p3);
						g2d.fill(p4);
						g2d.fillPolygon(p5);
						g2d.fillPolygon(p6);

						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

						int size = Theme.DEFAULT_FONT.getSize();
						g2d.setFont(new java.awt.Font(Theme.DEFAULT_FONT.getFamily(), Theme.DEFAULT_FONT.getStyle(),
								size).deriveFont(9f));
						g2d.drawString(messageStrings[13], 12, this.getHeight() - 11);

					}

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, objAA);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, objFM);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, objTA);

				}
			};

			btnReject.setOpaque(false);
			btnReject.addMouseListener(new VideoCallMessageMouseListener2(this));
			content.add(btnReject);

			btnAccept = new MessengerLabel() {

				public void paint(Graphics g) {
					Graphics2D g2d = (Graphics2D) g;
					Object objAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
					Object objFM = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
					Object objTA = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);

					if (acceptImage != null) {
						this.setIcon(acceptImage);
						super.paint(g);
					} else {
						if (isAcceptClicked) {
							g2d.setColor(HIGHLIGHT_COLOR);
						} else {
							g2d.setColor(BUTTON_BACKGROUND);
						}

						g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

						g2d.setColor(Color.BLACK);
						g2d.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);

						int height = this.getHeight() / 2 + 4;
						int width = this.getWidth() / 2 - 7;

						Polygon p1 = new Polygon();
						p1.addPoint(width - 1, height);
						p1.addPoint(width + 1, height);
						p1.addPoint(width + 1, height + 3);
						p1.addPoint(width - 1, height + 3);

						height -= 14;

						Polygon p2 = new Polygon();
						p2.addPoint(width + 2, height + 2);
						p2.addPoint(width + 16, height + 2);
						p2.addPoint(width + 16, height + 4);
						p2.addPoint(width + 2, height + 4);

						height += 2;
						width += 16;

						Polygon p3 = new Polygon();
						p3.addPoint(width - 2, height - 2);
						p3.addPoint(width, height - 2);
						p3.addPoint(width, height);
						p3.addPoint(width + 2, height);

						Polygon p4 = new Polygon();
						p4.addPoint(width - 1, height + 1);
						p4.addPoint(width + 1, height + 1);
						p4.addPoint(width + 1, height + 5);
						p4.addPoint(width + 3, height + 5);

						height -= 2;
						width += 2;

						Polygon p5 = new Polygon();
						p5.addPoint(width - 1, height - 2);
						p5.addPoint(width, height - 3);
						p5.addPoint(width + 1, height - 2);
						p5.addPoint(width + 8, height - 2);
						p5.addPoint(width + 8 + 1, height - 2 + 1);
						p5.addPoint(width + 8 + 1, height + 1);
						p5.addPoint(width, height + 1);

						Polygon p6 = new Polygon();
						p6.addPoint(width - 1, height - 3);
						p6.addPoint(width + 1, height - 3);
						p6.addPoint(width + 1, height + 1);
						p6.addPoint(width + 4, height + 1);
						p6.addPoint(width + 4, height - 3);
						p6.addPoint(width + 4 + 5 - 3, height - 2);
						p6.addPoint(width + 4 + 5, height - 2 - 3);
						p6.addPoint(width + 4 + 5 + 2, height - 2);
						p6.addPoint(width + 4 + 5 + 2, height + 4);

						g2d.setPaint(Color.WHITE);

						g2d.fill(p1);
						g2d.fill(p2);
						g2d.fill(p3);
						g2d.fill(p4);
						g2d.fillPolygon(p5);
						g2d.fillPolygon(p6);

						g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);

						int size = Theme.DEFAULT_FONT.getSize();
						g2d.setFont(new java.awt.Font(Theme.DEFAULT_FONT.getFamily(), Theme.DEFAULT_FONT.getStyle(),
								size).deriveFont(9f));
						g2d.drawString(messageStrings[13], 12, this.getHeight() - 10);

					}

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, objAA);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, objFM);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, objTA);
				}
			};

			btnAccept.setOpaque(false);
			btnAccept.addMouseListener(new VideoCallMessageMouseHandler2(this));
			content.add(btnAccept);

			// The join fallback draws only the face and the outline, with no shapes and no text.
			btnJoin = new MessengerLabel() {

				public void paint(Graphics g) {
					Graphics2D g2d = (Graphics2D) g;
					Object objAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
					Object objFM = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
					Object objTA = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);

					if (joinImage != null) {

						this.setIcon(joinImage);
						super.paint(g);
					} else {

						if (isJoinClicked) {
							g2d.setColor(HIGHLIGHT_COLOR);
						} else {
							g2d.setColor(BUTTON_BACKGROUND);
						}

						g2d.fillRect(0, 0, this.getWidth(), this.getHeight());

						g2d.setColor(Color.BLACK);
						g2d.drawRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);

					}
					
					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, objAA);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, objFM);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, objTA);
				}
			};

			btnJoin.setOpaque(false);
			btnJoin.addMouseListener(new VideoCallMessageMouseAdapter(this));
			content.add(btnJoin);

			btnJoin.setText(messageStrings[36]);
			btnJoin.setTextKey(messageStrings[35], getApplicationKey());
			
			// Join is offered only when the room is neither busy nor owned by this user.
			// resizeRoomCallButtons tests the same two conditions through isOpenRoom and
			// isOwnerInRoom.
			if (!isBusy && !isOwner) {
				btnJoin.setVisible(true);
			} else {
				btnJoin.setVisible(false);											 
			}
			
			// A busy room gives accept and reject the same keys as a direct call that has a call
			// in progress: 9/12 and 8/14.
			if (isBusy) {
				btnAccept.setText(messageStrings[9]);
				btnAccept.setTextKey(messageStrings[12], getApplicationKey());
				
				btnReject.setText(messageStrings[8]);
				btnReject.setTextKey(messageStrings[14], getApplicationKey());
			} else {
				// A free room turns accept into the allow action; _onAcceptClicked checks this
				// flag before any other routing.
				mIsAllow = true;
				btnAccept.setText(messageStrings[31]);
				btnAccept.setTextKey(messageStrings[34], getApplicationKey());
				
				btnReject.setText(messageStrings[37]);;
				btnReject.setTextKey(messageStrings[33], getApplicationKey());
			}

			// Runs after every text is set, because the button widths come from those texts.
			resizeRoomCallButtons();

			String strTitle = langAppServer.getText(messageStrings[32], getApplicationKey());
			strTitle = (strTitle != null) ? ((strTitle.trim().length() > 0) ? strTitle : messageStrings[30])
					: messageStrings[30];

			this.setTitle(strTitle);
			this.add(this.content, messageStrings[13]);
			
			if(this.isAddUserByCredit)
				this.buildCreditArea();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a notice with only the icon, the frame text and the picture: no buttons, and no
	 * listener on the icon. waitInLine chooses both the icon and the text keys, 45/44 or 47/46,
	 * and msg replaces the placeholder at index 16. Because there are no buttons, applyLanguage
	 * skips the layout step for this kind.
	 */
	private void buildVideoInfoChatRoomMessage(Contact2 contact, String msg, boolean waitInLine) {
		try {
			ImageIcon icon = null;
			try {
				if (waitInLine) {
					icon = ImageResources.getIcon(ImageResources.ROOM_WAIT_INFO_ICON);
				} else {
					icon = ImageResources.getIcon(ImageResources.ROOM_INFO_ICON);
				}
			} catch (Exception ex) {
			}

			JLabel message = new JLabel(icon);
			message.setBackground(Color.BLACK);
			message.setOpaque(true);
			message.setBorder(null);
			message.setPreferredSize(messageImageSize);
			message.setBounds(DEFAULT_VIEW_SIZE.width - messageImageSize.width - 8, 5, messageImageSize.width, messageImageSize.height);
			this.content.add(message);
			
			String roomName1 = "";
			String roomName2 = "";
			
			if (waitInLine) {
				
				roomName1 = langAppServer.getText(messageStrings[45], getApplicationKey());
				roomName1 = (roomName1 != null) ? ((roomName1.trim().length() > 0) ? roomName1 : messageStrings[44]) : messageStrings[44];
				
			} else {
				
				roomName1 = langAppServer.getText(messageStrings[47], getApplicationKey());
				roomName1 = (roomName1 != null) ? ((roomName1.trim().length() > 0) ? roomName1 : messageStrings[46]) : messageStrings[46];
			}
			
			roomName2 = (roomName1 != null) ? roomName1.replace(messageStrings[16], msg) : roomName1;;
			
			userFrame = new UserFrame(contact, "", roomName2, ImageResources.getImage(ImageResources.ROOM_USER_IMAGE));
			content.add(userFrame);

			userFrame.setBounds(personImageSize.width + 15, 0, DEFAULT_VIEW_SIZE.width - personImageSize.width - 65, 60);

			buildUserImageArea();

			String strTitle = langAppServer.getText(messageStrings[32], getApplicationKey());
			strTitle = (strTitle != null) ? ((strTitle.trim().length() > 0) ? strTitle : messageStrings[30])
					: messageStrings[30];

			this.setTitle(strTitle);
			this.add(this.content, messageStrings[13]);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Creates the 86x72 picture label at (4, 11) with a one-pixel highlight border and adds it to
	 * content. It reads the picture from userFrame, so callers must assign userFrame first.
	 * Otherwise the exception is swallowed after lblUserImage is created but before it is placed.
	 */
	private void buildUserImageArea() {
		try {
			lblUserImage = new JLabel() {
				public void paint(Graphics g) {
					Graphics2D g2d = (Graphics2D) g;
					Object objAA = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
					Object objFM = g2d.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
					Object objTA = g2d.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
							RenderingHints.VALUE_FRACTIONALMETRICS_ON);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
							RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
					// The hints are set before super.paint so that the icon and border are drawn
					// with them, then restored for the components painted next.
					super.paint(g);

					g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, objAA);
					g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, objFM);
					g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, objTA);

				}
			};

			Image pic = this.userFrame.getUserImage();
			if (pic != null) {
				lblUserImage.setIcon(new ImageIcon(pic.getScaledInstance(personImageSize.width, personImageSize.height,
						Image.SCALE_AREA_AVERAGING)));
			}

			lblUserImage.setBounds(4, 11, personImageSize.width, personImageSize.height);
			lblUserImage.setSize(personImageSize);
			lblUserImage.setBorder(BorderFactory.createLineBorder(HIGHLIGHT_COLOR, 1));
			content.add(lblUserImage);

		} catch (Exception ex) {
		}
	}
	
	/**
	 * Adds the strip below content, which fits only the taller credit size. It holds the credit
	 * icon at (4, 8) and a wrapped read-only text area at (30, 7), 350x24. The note comes from
	 * LanguageManager with the string at index 27 as its default, falls back to index 29 when null
	 * or blank, and has its placeholder at index 25 replaced by the caption.
	 */
	private void buildCreditArea(){
		try{
			pnlCredit = new JPanel();
			pnlCredit.setBackground(Color.BLACK);
			pnlCredit.setLayout(null);
			pnlCredit.setPreferredSize(new Dimension(380, 36));
			
			// The string at index 28 is the layout constraint that places the strip relative to
			// content, which was added with index 13.
			this.add(pnlCredit, messageStrings[28]);
			pnlCredit.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(4, 4, 0, 4), BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY)));
			
			lblCreditIcon = new JLabel(ImageResources.getIcon(ImageResources.CREDIT_ICON));
			pnlCredit.add(lblCreditIcon);
			lblCreditIcon.setBounds(4, 8, 22, 22);

			String creditNote = LanguageManager.getInstance().getText(messageStrings[24], messageStrings[27]);
			creditNote = (creditNote != null) ? ((creditNote.trim().length() > 0) ? creditNote : messageStrings[29])
					: messageStrings[29];

			// This caption is kept when there is no user package or it has no call information.
			String caption = messageStrings[26];
			
			if(UserPackage.getPackage() != null){
				
				PhoneCallSettings callSettings = UserPackage.getPackage().getVCInformation();
				if(callSettings != null){
					
					double credit = UserPackage.getPackage().getVCInformation().getCredit();
					// For credit 12.34, scaling gives 1234; integer division gives 12 and the
					// remainder gives 34, and the two numbers are written one after the other. The
					// int cast truncates, so 12.349 also scales to 1234.
					caption = "" + (int) (credit * 100.0) / 100 + "" + (int) (credit * 100.0) % 100;
				}
			}
				

			// String.replace puts the caption in place of every occurrence of the placeholder.
			creditNote = creditNote.replace(messageStrings[25], caption);

			// A non-editable, non-focusable JTextArea is used so a long note wraps at word
			// boundaries within its 350 pixels.
			lblCreditNote = new JTextArea();
			lblCreditNote.setOpaque(false);
			lblCreditNote.setEditable(false);
			lblCreditNote.setFocusable(false);
			lblCreditNote.setFont(Theme.DEFAULT_FONT);
			lblCreditNote.setForeground(Color.WHITE);
			lblCreditNote.setWrapStyleWord(true);
			lblCreditNote.setLineWrap(true);
			pnlCredit.add(lblCreditNote);
			lblCreditNote.setBounds(30, 7, 350, 24);
			lblCreditNote.setText(creditNote);

		}
		catch(Exception e){}
	}
	
	/**
	 * Gives every room button one width: the widest text, at least 40, plus 34 of padding, capped
	 * at an equal share of 390 - 86 - 65 = 239. The space left over is split into buttonCount + 1
	 * equal gaps. For three 40-pixel texts: min(74, 79) = 74, gaps (239 - 222) / 4 = 4, so join
	 * sits at 90, accept at 168 and reject at 246, all at y = 54 and 30 high.
	 */
	private void resizeRoomCallButtons() {
		try{
			// Every button is measured with btnReject's font.
			FontMetrics fontMetr = btnReject.getFontMetrics(btnReject.getFont());
			int resizeWidth = DEFAULT_VIEW_SIZE.width - personImageSize.width - messageImageSize.width ;
			int rejectBtnWidth = Math.max(fontMetr.stringWidth(btnReject.getText()), 40);
			int btnWidth = Math.max(fontMetr.stringWidth(btnAccept.getText()), rejectBtnWidth);
			int buttonCount = 2;
			// Three buttons only when the join button is visible: the room is not open and this
			// user is not its owner.
			if (!isOpenRoom && !isOwnerInRoom) {
				btnWidth = Math.max(fontMetr.stringWidth(btnJoin.getText()), btnWidth);
				buttonCount = 3;
			}
			btnWidth = Math.min(btnWidth + 34, resizeWidth / buttonCount);
		
			int top = 56 - 2 ;
			int totalButtonWidth = buttonCount * btnWidth;
	
			int extraSpace = resizeWidth - totalButtonWidth;
			int spaceBetweenButton = extraSpace / (buttonCount + 1);

			int btnLeft = personImageSize.width + spaceBetweenButton;
			
			// Join is left out of the layout in this branch because it is hidden.
			if (isOpenRoom || isOwnerInRoom) {
				btnAccept.setBounds(btnLeft, top, btnWidth, 30);
				btnLeft += btnWidth + spaceBetweenButton;
			}
				
			else {
				btnJoin.setBounds(btnLeft, top, btnWidth, 30);
				btnLeft += btnWidth + spaceBetweenButton;
				btnAccept.setBounds(btnLeft, top, btnWidth, 30);
				btnLeft += btnWidth + spaceBetweenButton;
			}
			
			btnReject.setBounds(btnLeft, top, btnWidth, 30);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Lays out direct call buttons in a 390 - 86 - 65 - 35 - 5 = 199 pixel band. The common width
	 * is the widest text, at least 40 and with no padding, capped at 199 / 3 = 66. The gap is (199
	 * - 3 * width) / 3. With width 50 the gap is 16, so accept sits at 101, chat at 167 and reject
	 * at 233, at y = 40 and 48 high. For applet users reject moves into the chat slot at 167.
	 */
	private void resizeButtons() {
		try{
			FontMetrics fontMetr = btnReject.getFontMetrics(btnReject.getFont());
			int resizeWidth = DEFAULT_VIEW_SIZE.width - personImageSize.width - messageImageSize.width - 35 - 5;
			int rejectBtnWidth = Math.max(fontMetr.stringWidth(btnReject.getText()), 40);
			int btnWidth = Math.max(fontMetr.stringWidth(btnAccept.getText()), rejectBtnWidth);
			// btnChat is measured only when it exists, which is for non-applet popups.
			btnWidth = isAppletUser ? btnWidth :Math.max(fontMetr.stringWidth(btnChat.getText()), btnWidth);
			btnWidth = Math.min(btnWidth, resizeWidth / 3);
		
			int top = 35 + 5 ;
			int totalButtonWidth = 3 * btnWidth;
			int extraSpace = resizeWidth - totalButtonWidth;
			int spaceBetweenButton = extraSpace / 3;

			int btnLeft = personImageSize.width + 15;
			btnAccept.setBounds(btnLeft, top, btnWidth, 48);
			btnLeft += btnWidth + spaceBetweenButton;
			if(!isAppletUser){
				btnChat.setBounds(btnLeft, top, btnWidth, 48);
				btnLeft += btnWidth + spaceBetweenButton;
			}
			btnReject.setBounds(btnLeft, top, btnWidth, 48);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	
	// JOIN
	private void onJoinClicked() {
		// Marks the join button disabled, then runs the join callbacks on a new named thread
		// instead of the caller's thread.
		try {
			if (btnJoin != null) {
				btnJoin.setEnabled(false);
			}
			
			new DelayedCallThread(this, messageStrings[23]).start();
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * Runs on the thread started by onJoinClicked. It tells each listener, cast to
	 * VideoChatListener, which user joins, then closes through the superclass so that this class's
	 * closeMessage does not add a rejection. A listener of another type throws ClassCastException,
	 * which is printed and stops both the loop and the close.
	 */
	private void _onJoinClicked() {
		try {
			
			ArrayList<PopupWindowListener> listeners = this.getPopupWindowListeners();
			
			for (PopupWindowListener listener : listeners) {
				((VideoChatListener) listener).onJoinClicked(mUser);
			}
	
			super.closeMessage();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// REJECT
	
	public void onRejectClicked() {
		
		// Public, so other code can reject the call the same way a click does: the button is
		// marked disabled and the reject callbacks run on their own thread.
		try {
			if (btnReject != null) {
				btnReject.setEnabled(false);
			}
			
			new VideoMessageThread(this, messageStrings[39]).start();
			
		} catch (Exception e) {
		}
	}

	/**
	 * A popup built during a call, or changed by changeToCallNoExist, sends onVCNoClicked with the
	 * user to each listener. A plain incoming call sends onVCRejectClicked with no arguments.
	 */
	private void _onRejectClicked() {
		try {
			ArrayList<PopupWindowListener> listeners = this.getPopupWindowListeners();
	
			for (PopupWindowListener listener : listeners) {
				if (this.isVCallExist || isWindowChanged)
					((VideoChatListener) listener).onVCNoClicked(mUser);
				else
					((VideoChatListener) listener).onVCRejectClicked();
			}
	
			// Calls the superclass close, not this class's override, which would call back into
			// this method.
			super.closeMessage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closing a call popup by any route counts as a rejection: ringing stops and the reject
	 * callbacks fire before the superclass close. An info notice has no call behind it and closes
	 * directly.
	 */
	@Override
	public void closeMessage() {

		try{
			if(!isInfoMessage){
				CallUtils.stopRinging();
				_onRejectClicked();
				return;
			}
			
			super.closeMessage();
		}
		
		catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Stops the ringing without closing the popup or notifying anyone; any failure is ignored.
	 */
	public void stopSound(){
		
		try{
			CallUtils.stopRinging();
		}
		catch(Exception e){}
	}

	// ACCEPT
	private void onAcceptClicked() {
		// Unlike chat, accepting does not stop the ringing here.
		try {

			if (btnAccept != null) {
				btnAccept.setEnabled(false);
			}

			new VideoCallMessageThread(this, messageStrings[38]).start();
			
		} catch (Exception e) {
		}

	}
	
	/**
	 * Runs on the thread started by onAcceptClicked. In a free room every listener gets
	 * onVCAllowClicked. Otherwise each listener gets onVCYesClicked with the user when a call
	 * existed, the popup was changed, or the user's message is a room query; if none of these
	 * holds, it gets onVCAcceptClicked. The superclass close follows.
	 */
	private void _onAcceptClicked() {
		try {

			
			ArrayList<PopupWindowListener> listeners = this.getPopupWindowListeners();
			
			for (PopupWindowListener listener : listeners) {
				
				if (mIsAllow) {
					((VideoChatListener) listener).onVCAllowClicked(mUser);
					continue;
					
				}
				
				// True only when mUser is present, carries a message, that message is an
				// ArlMessageQueryCall, and its room is not null. Any missing link gives false.
				boolean isRoomConversation = mUser != null ? mUser.getMessage() != null ? mUser.getMessage() instanceof ArlMessageQueryCall ? ((ArlMessageQueryCall)mUser.getMessage()).getRoom() != null ? true:false :false :false  :false;
				
				if (this.isVCallExist || isWindowChanged || isRoomConversation) {
					((VideoChatListener) listener).onVCYesClicked(mUser);
				}
				
				else{
					((VideoChatListener) listener).onVCAcceptClicked();
				}

			}

			// Closes through the superclass, so the rejection path in this class's closeMessage
			// does not run after an accept.
			super.closeMessage();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	// CHAT
	private void onChatClicked() {
		// Stops the ringing first, then marks the chat button disabled and runs the chat callbacks
		// on a new thread.
		try {
			CallUtils.stopRinging();

			btnChat.setEnabled(false);
			new VideoCallMessageThread2(this, messageStrings[0]).start();
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * Follows the same routing as reject: the user-taking onVCChatClicked after an existing call
	 * or a change by changeToCallNoExist, the no-argument form otherwise, then the superclass
	 * close.
	 */
	private void _onChatClicked() {
		try {
			ArrayList<PopupWindowListener> listeners = this.getPopupWindowListeners();
			for (PopupWindowListener listener : listeners) {
				if (this.isVCallExist || isWindowChanged)
					((VideoChatListener) listener).onVCChatClicked(mUser);
				else
					((VideoChatListener) listener).onVCChatClicked();
			}

			super.closeMessage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * After the superclass reapplies the language, text widths may have changed, so the button
	 * layout for the popup's kind is recomputed. An info notice has no buttons and stops early.
	 */
	@Override
	public void applyLanguage() {
		try {
			super.applyLanguage();
			if(isInfoMessage)
				return;
			
			if (isRoomVideoCallMessage)
				resizeRoomCallButtons();
			else
				resizeButtons();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Hiding and showing both hand the status straight to the superclass.
	 */
	@Override
	public void setVisible(boolean status) {
		if(!status){
			super.setVisible(status);
			return;
		}
		
		super.setVisible(status);
	}
	
	/**
	 * Holds 48 entries, filled once by the static initializer below before any instance exists.
	 * Each index from 0 to 47 has its own block.
	 */
	private static final String[] messageStrings = new String[48];

	// Decodes the XOR-masked message strings.
	static {
		
		{
			// Each block runs the same loop: character i is combined with entry i % 5 of a fixed
			// five-character cycle. The result is then interned.
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			// Interning makes equal strings share one instance.
			messageStrings[0] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[1] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[2] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[3] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[4] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[5] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[6] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[7] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[8] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[9] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[10] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[11] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[12] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[13] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[14] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[15] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[16] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[17] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[18] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[19] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[20] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[21] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[22] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[23] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[24] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[25] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[26] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[27] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[28] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[29] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[30] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[31] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[32] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[33] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[34] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[35] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[36] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[37] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[38] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[39] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[40] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[41] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[42] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[43] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[44] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[45] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[46] = new String(chars).intern();
		}
		
		{
			char[] chars = "".toCharArray();
			
			for (int i = 0, l = chars.length; i < l; i++) {
				
				chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 'U' : i % 5 == 1 ? '*' : i % 5 == 2 ? 'V' : i % 5 == 3 ? 'v' : '?'));
			}
			
			messageStrings[47] = new String(chars).intern();
		}
	}

	// Accessors of the mouse listeners of the message's buttons: each button acts once.

	static boolean isAcceptClicked(VideoCallMessage m) {
		// Static and package-private, taking the popup as an argument, so classes outside this one
		// can read the private flag.
		return m.isAcceptClicked;
	}

	/**
	 * Returns the value it stored, so a caller can set the flag and test it in one expression.
	 */
	static boolean setAcceptClicked(VideoCallMessage m, boolean value) {
		m.isAcceptClicked = value;
		return value;
	}

	/**
	 * Lets a listener reach the accept label, for example to repaint it after changing its flag.
	 */
	static MessengerLabel getBtnAccept(VideoCallMessage m) {
		return m.btnAccept;
	}

	/**
	 * Takes the same path as a click: the button is marked disabled, then the callbacks run on a
	 * new thread.
	 */
	static void onAcceptClicked(VideoCallMessage m) {
		m.onAcceptClicked();
	}

	static boolean isHandled(VideoCallMessage m) {
		// isHandled, isPending and isPressed all read the accept flag, and their setters all write
		// it through setAcceptClicked, so none of them keeps separate state.
		return m.isAcceptClicked;
	}

	static boolean setHandled(VideoCallMessage m, boolean value) {
		return setAcceptClicked(m, value);
	}

	static MessengerLabel getActionButton(VideoCallMessage m) {
		// getActionButton and getButton both return btnAccept, like getBtnAccept.
		return m.btnAccept;
	}

	static void performAction(VideoCallMessage m) {
		// performAction, performClick, handleClick and handleRelease all start the accept path
		// through onAcceptClicked.
		m.onAcceptClicked();
	}

	static void performClick(VideoCallMessage m) {
		m.onAcceptClicked();
	}

	static boolean isPending(VideoCallMessage m) {
		return m.isAcceptClicked;
	}

	static boolean setPending(VideoCallMessage m, boolean value) {
		return setAcceptClicked(m, value);
	}

	static boolean isPressed(VideoCallMessage m) {
		return m.isAcceptClicked;
	}

	static boolean setPressed(VideoCallMessage m, boolean value) {
		return setAcceptClicked(m, value);
	}

	static MessengerLabel getButton(VideoCallMessage m) {
		return m.btnAccept;
	}

	static void handleClick(VideoCallMessage m) {
		m.onAcceptClicked();
	}

	static void handleRelease(VideoCallMessage m) {
		m.onAcceptClicked();
	}

	static boolean isRejectClicked(VideoCallMessage m) {
		// Reject has a flag, a setter and a button accessor here but no handler entry, because
		// onRejectClicked is already public.
		return m.isRejectClicked;
	}

	static boolean setRejectClicked(VideoCallMessage m, boolean value) {
		m.isRejectClicked = value;
		return value;
	}

	static MessengerLabel getBtnReject(VideoCallMessage m) {
		return m.btnReject;
	}

	static boolean isChatClicked(VideoCallMessage m) {
		return m.isChatClicked;
	}

	static boolean setChatClicked(VideoCallMessage m, boolean value) {
		m.isChatClicked = value;
		return value;
	}

	static MessengerLabel getBtnChat(VideoCallMessage m) {
		// Returns null for applet, room and info popups, which never create a chat button.
		return m.btnChat;
	}

	static void onChatClicked(VideoCallMessage m) {
		// Starts the chat path, which stops the ringing before its thread starts.
		m.onChatClicked();
	}

	static boolean isJoinClicked(VideoCallMessage m) {
		return m.isJoinClicked;
	}

	static boolean setJoinClicked(VideoCallMessage m, boolean value) {
		m.isJoinClicked = value;
		return value;
	}

	static MessengerLabel getBtnJoin(VideoCallMessage m) {
		// Returns null for every popup except the room call popup.
		return m.btnJoin;
	}

	static void onJoinClicked(VideoCallMessage m) {
		// Starts the join path, which marks btnJoin disabled when it exists and notifies listeners
		// on a new thread.
		m.onJoinClicked();
	}

	static void _onAcceptClicked(VideoCallMessage m) {
		// Runs _onAcceptClicked on the caller's thread, skipping the button disabling and the
		// separate thread that onAcceptClicked uses.
		m._onAcceptClicked();
	}

	static void handleMessage(VideoCallMessage m) {
		// Runs the chat callbacks and closes at once on the caller's thread, without stopping the
		// ringing or marking btnChat disabled.
		m._onChatClicked();
	}

	/**
	 * Each of the four thread classes holds one popup and runs one underscore handler, and takes
	 * its thread name from the string table. Listener callbacks therefore run off the thread that
	 * handled the click.
	 */
	private static class VideoCallMessageThread extends Thread {

		private VideoCallMessage vm = null;

		public VideoCallMessageThread(VideoCallMessage vm, String value) {
			super(value);
			this.vm = vm;
		}

		public void run() {
			// Runs the accept callbacks and the superclass close on this thread.
			vm._onAcceptClicked();
		}

	}

	private static class VideoCallMessageThread2 extends Thread {

		private VideoCallMessage vm = null;

		public VideoCallMessageThread2(VideoCallMessage vm, String value) {
			super(value);
			this.vm = vm;
		}

		public void run() {
			// Runs the chat callbacks and the superclass close on this thread.
			vm._onChatClicked();
		}

	}

	private static class VideoMessageThread extends Thread {

		private VideoCallMessage vm = null;

		public VideoMessageThread(VideoCallMessage vm, String value) {
			super(value);
			this.vm = vm;
		}

		public void run() {
			// Runs the reject callbacks and the superclass close on this thread; closeMessage also
			// reaches this handler directly, without a thread.
			vm._onRejectClicked();
		}

	}

	private static class DelayedCallThread extends Thread {

		private VideoCallMessage vm = null;

		public DelayedCallThread(VideoCallMessage vm, String value) {
			super(value);
			this.vm = vm;
		}

		public void run() {
			// Calls _onJoinClicked at once, with no wait before it.
			vm._onJoinClicked();
		}

	}

}
