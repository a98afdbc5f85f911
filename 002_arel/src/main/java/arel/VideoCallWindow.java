package arel;

import arel.registry.Registry;
import arel.ui.BrowserPanel;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerPopupMenu;
import arel.ui.MessengerToggleButton;
import arel.ui.PhoneReducedDialer;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;

/**
 * The call window: the menu bar of the call (invite, record, snapshot, resolution, pause, dock,
 * full screen), the video (the local camera until the 3-D scene shows the call), the call
 * controls, the status line with the call's notices and time, and the call bar it can shrink to.
 * It makes its VideoCallWindow$N parts by name and declares no anonymous classes.
 */
public class VideoCallWindow extends JRFrame implements CallControls {
	private static final long serialVersionUID = 1L;

	// branch flags of the code: false, the normal path
	public static boolean altFlow;
	public static boolean branchFlag;
	public static boolean bypass;
	public static boolean bypassChecks;
	public static boolean bypassFlag;
	public static boolean controlFlag;
	public static boolean disabled;
	public static boolean flag;
	public static boolean flowFlag;
	public static boolean guardFlag;
	public static boolean isActive;
	public static boolean sBranchFlag;
	public static boolean skipChecks;
	/** Whether this side records the call (the scene shows the record mark). */
	public static boolean MY_RECORD;

	private static final Dimension WINDOW_SIZE = new Dimension(660, 600);
	private static final int STATUS_HEIGHT = 27;

	public VCMovieScene mScene = null;
	public VideoCallBar mVideoCallBar = null;
	public Image menuBackground = null;
	public Image mLogo = null;
	public JFileChooser fileChooser = null;
	public MessengerButton btnSnapshot = null;
	public boolean isSnapshotShown = false;
	public boolean mInviteClicked = false;
	public long videoCallTime = 0L;

	private final VideoCallController controller;
	private JPanel mMenuPanel = null;
	private MessengerButton btnInvite = null;
	private MessengerButton btnRecord = null;
	private MessengerButton btnResolution = null;
	private MessengerToggleButton btnPause = null;
	private MessengerButton btnDock = null;
	private MessengerToggleButton btnFullScreen = null;
	private MessengerPopupMenu mActionsMenu = null;
	private VideoRenderMode mRenderMode = null;
	private final VideoPanel mVideoPanel = new VideoPanel();
	private JPanel mVideoArea = null;
	private JPanel mBottomPanel = null;
	private VideoCallWindow$VideoCallController mControls = null;
	private VideoCallWindow$StatusArea mStatusArea = null;
	private BrowserPanel mBrowserPanel = null;
	private ViewContacts mDockContacts = null;
	private PhoneReducedDialer mDialer = null;
	private VCAddContactWindow mAddContactWindow = null;
	private VCNotifyWindow mSharingNotify = null;
	private VideoCallFullWindow mFullWindow = null;
	private Timer mManagerTimer = null;
	private final Dimension mStatusSize = new Dimension(WINDOW_SIZE.width, STATUS_HEIGHT);
	private final ArrayList<StatusMessage> mMessages = new ArrayList<StatusMessage>();
	private final ArrayList<Object> mListeners = new ArrayList<Object>();
	private final ArrayList<Contact> mAddContactList = new ArrayList<Contact>();
	private final ArrayList<Attachment> mMediaClients = new ArrayList<Attachment>();
	private Contact mCallContact = null;
	private BufferedImage mPendingImage = null;
	private int mCallState = CallSession.STATE_IDLE;
	private int mActiveMode = 0;
	private boolean mSharingDesktop = false;
	private boolean mSharingStoppedShown = false;
	private boolean mVideoActive = false;
	private boolean mCameraMuted = false;
	private boolean mMicrophoneMuted = false;
	private boolean mSpeakersMuted = false;
	private boolean mMicrophoneNotDetected = false;
	private boolean mNotifyEnabled = true;
	private boolean mNotifySuppressed = false;
	private boolean mBarView = false;
	private float mLevelIn = 0f;
	private float mLevelOut = 0f;

	public VideoCallWindow(VideoCallController controller) {
		super("");
		this.controller = controller;
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		setSize(WINDOW_SIZE);
		setPreferredSize(WINDOW_SIZE);
		menuBackground = ImageResources.getImage(ImageResources.MENU_BAR_BACKGROUNDS);
		mNotifyEnabled = Registry.getRegistry() == null || Registry.getRegistry().isNotifySharingDesktop();

		JPanel content = (JPanel) getContentPane();
		content.setLayout(new BorderLayout());
		content.setBackground(Color.BLACK);

		mMenuPanel = new VideoCallWindowMenuPanel(this, new FlowLayout(FlowLayout.LEFT, 4, 2));
		mMenuPanel.setOpaque(false);
		mMenuPanel.addComponentListener(new MenuBarResizeAdapter(this));
		btnInvite = new VideoCallWindowInviteButton(this, "", "", getApplicationKey());
		btnInvite.addActionListener(new InviteLinkListener(this));
		btnRecord = new VideoCallWindowRecordButton(this, "", "", getApplicationKey());
		btnRecord.setIcon(ImageResources.getIcon(ImageResources.RECORD_BUTTON));
		btnRecord.addActionListener(new VideoCallWindowRecordListener(this));
		btnSnapshot = new VideoCallWindowSnapshotButton(this);
		btnSnapshot.setIcon(ImageResources.getIcon(ImageResources.CAMERA_BUTTON));
		btnSnapshot.addActionListener(new VideoCallActionListener4(this));
		btnResolution = new VideoCallWindowResolutionButton(this);
		btnResolution.setIcon(ImageResources.getIcon(ImageResources.MENU_BUTTON));
		btnResolution.addActionListener(new VideoCallStartListener(this));
		btnPause = new VideoCallWindowPauseButton(this);
		btnPause.addActionListener(new VideoCallActionListener(this));
		btnDock = new VideoCallWindowDockButton(this);
		btnDock.setIcon(ImageResources.getIcon(ImageResources.CONTACT_MENU_BUTTON));
		btnDock.addActionListener(new DockToggleActionListener(this));
		btnFullScreen = new VideoCallWindowFullScreenButton(this);
		btnFullScreen.addActionListener(new VideoCallWindowActionListener(this));
		mMenuPanel.add(btnInvite);
		mMenuPanel.add(btnRecord);
		mMenuPanel.add(btnSnapshot);
		mMenuPanel.add(btnResolution);
		mMenuPanel.add(btnPause);
		mMenuPanel.add(btnDock);
		mMenuPanel.add(btnFullScreen);
		content.add(mMenuPanel, BorderLayout.NORTH);

		mActionsMenu = new VideoCallWindowActionsMenu(this);
		fileChooser = new VideoCallWindowFileChooser(this);
		fileChooser.setFileFilter(new VideoFileFilter(this));

		mVideoArea = new JPanel(new BorderLayout());
		mVideoArea.setBackground(Color.BLACK);
		mVideoArea.add(mVideoPanel, BorderLayout.CENTER);
		mBrowserPanel = new BrowserPanel(new Dimension(468, 60));
		mVideoArea.add(mBrowserPanel, BorderLayout.NORTH);
		content.add(mVideoArea, BorderLayout.CENTER);

		mBottomPanel = new JPanel(new BorderLayout());
		mBottomPanel.setOpaque(false);
		mControls = new VideoCallWindow$VideoCallController(this);
		mStatusArea = new VideoCallWindow$StatusArea(this);
		mStatusArea.setPreferredSize(mStatusSize);
		mBottomPanel.add(mControls, BorderLayout.CENTER);
		mBottomPanel.add(mStatusArea, BorderLayout.SOUTH);
		content.add(mBottomPanel, BorderLayout.SOUTH);

		addComponentListener(new VideoCallWindowListener(this));
		addWindowListener(new VideoCallWindowListener2(this));
		addWindowListener(new VideoCallWindowListener3(this));
		addWindowListener(new WindowCloseHandler(this));
		addWindowStateListener(new VideoCallWindowStateListener2(this));
		mVideoCallBar = new VideoCallBar(this);
		mManagerTimer = new Timer(1000, new WindowActionListener(this));
		mManagerTimer.setRepeats(true);
	}

	// ------------------------------------------------------------------ the parts

	public VideoCallController getController() {
		return controller;
	}

	public VideoPanel getVideoPanel() {
		return mVideoPanel;
	}

	public VideoCallWindow$VideoCallController getControls() {
		return mControls;
	}

	public String getApplicationKey() {
		return "";
	}

	public void onCloseClick() {
		onCloseClicked();
	}

	/** The user closed the window: the call ends. */
	public void onCloseClicked() {
		try {
			if (controller != null) {
				controller.onWindowClosed();
			} else {
				closeCallWindow();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Hides the window and its bar once the call is over. */
	public void closeCallWindow() {
		try {
			if (mManagerTimer != null) {
				mManagerTimer.stop();
			}
			mStatusArea.stopVideoTimer();
			if (mScene != null) {
				mScene.destroy();
				showScene(null);
			}
			mMessages.clear();
			mStatusArea.removeAlertMessage();
			mAddContactList.clear();
			mCallState = CallSession.STATE_IDLE;
			MY_RECORD = false;
			if (mVideoCallBar != null) {
				mVideoCallBar.setVisible(false);
			}
			if (mAddContactWindow != null) {
				mAddContactWindow.setVisible(false);
			}
			VCNotifyWindow.closeAllNotifyWindows();
			mBarView = false;
			setVisible(false);
			JRFrame.fireCallExist(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Once the window has its peer, the banner's browser is made (VideoCallCreateThread). */
	@Override
	public void addNotify() {
		super.addNotify();
		new VideoCallCreateThread(this).start();
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible && mManagerTimer != null && !mManagerTimer.isRunning()) {
			mManagerTimer.start();
			JRFrame.fireCallExist(true);
		}
	}

	@Override
	public void updateAllWindowView() {
		try {
			validate();
			repaint();
		} catch (Exception e) {
		}
	}

	public void applyLanguage() {
		try {
			super.applyLanguage();
			mStatusArea.applyLanguage();
		} catch (Exception e) {
		}
	}

	public void log(String text) {
		VideoCallController.log(text);
	}

	/** The once-a-second tick of the window: the call's quality and the controls follow the call. */
	public void onManagerTick() {
		try {
			VideoCallController c = controller;
			if (c != null) {
				mStatusArea.setQuality(c.getQualityValue() > 0);
			}
			mControls.updateControls();
		} catch (Exception e) {
		}
	}

	public void onMenuBarResized() {
		try {
			mMenuPanel.revalidate();
			mMenuPanel.repaint();
		} catch (Exception e) {
		}
	}

	public void setActiveMode(int mode) {
		mActiveMode = mode;
		mSharingDesktop = mode == Model.SHARING;
	}

	public int getActiveMode() {
		return mActiveMode;
	}

	public int getControllerPartHeight() {
		int h = mStatusSize.height;
		if (mControls != null) {
			h += mControls.getHeight();
		}
		return h;
	}

	public Dimension getVCBarRect() {
		if (mVideoCallBar != null && mVideoCallBar.isVisible()) {
			return mVideoCallBar.getSize();
		}
		return new Dimension(0, 0);
	}

	// ------------------------------------------------------------------ the call

	public void setCallContact(Contact contact) {
		mCallContact = contact;
		try {
			if (contact != null && contact.getContact() != null) {
				setTitle(contact.getContact().getDisplayName());
			}
		} catch (Exception e) {
		}
	}

	public Contact getCallContact() {
		return mCallContact;
	}

	public void updateCallState(int state) {
		int old = mCallState;
		mCallState = state;
		try {
			if (state == CallSession.STATE_CONNECTED && old != CallSession.STATE_CONNECTED) {
				if (mScene == null) {
					new VCMovieScene(controller, this);
				}
				mStatusArea.startVideoTimer();
				hideAllMessagesToUser(null);
			} else if (state == CallSession.STATE_IDLE && old != CallSession.STATE_IDLE) {
				mStatusArea.stopVideoTimer();
			}
			mControls.updateControls();
		} catch (Exception e) {
		}
	}

	public int getCallState() {
		return mCallState;
	}

	public void reset() {
		clearVCWindow();
	}

	/** Back from the shared desktop's view to the call. */
	public void returnToNormalViewFromDS() {
		mSharingDesktop = false;
		hideDesktopSharingWasStoppedNotify();
	}

	/** Clears the call off the window for a new conference. */
	public void clearVCWindow() {
		try {
			mAddContactList.clear();
			mMediaClients.clear();
			videoCallTime = 0L;
			mVideoPanel.refresh();
		} catch (Exception e) {
		}
	}

	public void removeVCMediaClient(Attachment client) {
		synchronized (mMediaClients) {
			mMediaClients.remove(client);
		}
	}

	public void addVCMediaClient(Attachment client) {
		synchronized (mMediaClients) {
			if (!mMediaClients.contains(client)) {
				mMediaClients.add(client);
			}
		}
	}

	/** The users that left the call or did not answer: they may be asked again. */
	public void addToAddContactList(Contact contact) {
		if (contact == null) {
			return;
		}
		synchronized (mAddContactList) {
			if (!mAddContactList.contains(contact)) {
				mAddContactList.add(contact);
			}
		}
	}

	public void addToAddContactList(Contact2 contact) {
		if (contact != null) {
			addToAddContactList(new Contact(contact));
		}
	}

	public ArrayList<Contact> getAddContactList() {
		synchronized (mAddContactList) {
			return new ArrayList<Contact>(mAddContactList);
		}
	}

	public void update(ArrayList contacts) {
		for (int i = 0; contacts != null && i < contacts.size(); i++) {
			if (contacts.get(i) instanceof Contact) {
				addToAddContactList((Contact) contacts.get(i));
			}
		}
	}

	/** The user cancels the call to one of the called users. */
	public void doCancelCallTo(String userId) {
		VideoCallController.cancelCallTo(userId);
		hideAllMessagesToUser(userId);
	}

	public void doCancelPhoneCallTo(String number) {
		VideoCallController.setCurrentNumber(null);
		hideAllMessagesToUser(number);
	}

	// ------------------------------------------------------------------ notices of the status line

	private void addMessage(StatusMessage message) {
		synchronized (mMessages) {
			mMessages.add(message);
		}
		try {
			mStatusArea.showStatusMessage(mMessages.size() - 1);
		} catch (Exception e) {
		}
	}

	public ArrayList<StatusMessage> getMessageList() {
		synchronized (mMessages) {
			return new ArrayList<StatusMessage>(mMessages);
		}
	}

	public void showStatusMessage(String text) {
		addMessage(new StatusMessage(StatusMessage.INFO, text, null));
	}

	public void showCallingMessage(String userId, String name) {
		addMessage(new StatusMessage(StatusMessage.CALLING, name, userId));
	}

	public void hideCallingMessage(String userId, String name) {
		hideAllMessagesToUser(userId);
	}

	public void hideCallingMessage(String callId, String userId, short callType) {
		hideAllMessagesToUser(userId);
	}

	public void showNoResponseMessage(String name, String userId) {
		hideAllMessagesToUser(userId);
		addMessage(new StatusMessage(StatusMessage.ALERT, name, userId, (short) 1));
	}

	public void showPhoneNoResponseMessage(String name, String number) {
		hideAllMessagesToUser(number);
		addMessage(new StatusMessage(StatusMessage.ALERT, name, number, (short) 2));
	}

	/** Takes the notices about the user off the status line; null takes every calling notice. */
	public void hideAllMessagesToUser(String userId) {
		synchronized (mMessages) {
			for (int i = mMessages.size() - 1; i >= 0; i--) {
				StatusMessage m = mMessages.get(i);
				if (userId == null ? m.getType() == StatusMessage.CALLING : m.isAbout(userId)) {
					mMessages.remove(i);
				}
			}
		}
		try {
			if (mMessages.isEmpty()) {
				mStatusArea.removeAlertMessage();
			} else {
				mStatusArea.showStatusMessage(0);
			}
		} catch (Exception e) {
		}
	}

	public void removeAllMessages() {
		synchronized (mMessages) {
			mMessages.clear();
		}
		try {
			mStatusArea.removeAlertMessage();
		} catch (Exception e) {
		}
	}

	public void showCreateConferenceMessage() {
		showStatusMessage("");
	}

	public void showNotSupportedHQMessage(boolean shown) {
		if (shown) {
			showStatusMessage("");
		}
	}

	public void showMicrophoneNotDetectedMessage() {
		mMicrophoneNotDetected = true;
		showStatusMessage("");
	}

	public void hideMicrophoneNotDetectedMessage() {
		mMicrophoneNotDetected = false;
	}

	/**
	 * A link of a notice was clicked: 1 the user did not answer (offer to call his phone), 2 the
	 * phone did not answer (what the settings say to do instead).
	 */
	void onStatusLinkClicked(StatusMessage message, short linkType) {
		try {
			if (message == null) {
				return;
			}
			if (linkType == 1) {
				Contact2 user = ContactRegistry.getInstance().createContact(message.getUserId());
				if (user != null) {
					NoResponseMessageBox.showNoResponseMessage(user);
				}
			} else if (linkType == 2) {
				ArrayList ids = new ArrayList();
				ids.add(message.getUserId());
				new VideoCallNotifyThread(this, "", ids).start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------ the video

	public void setVideoState(boolean active, int status) {
		mVideoActive = active;
		if (active) {
			mVideoPanel.showVideo();
		}
	}

	public void setAudioLevels(float in, float out) {
		mLevelIn = in;
		mLevelOut = out;
	}

	public float getInputLevel() {
		return mLevelIn;
	}

	public void setCameraEnable(boolean enabled) {
		mControls.setCameraEnabled(enabled);
	}

	public void setMicrophoneEnable(boolean enabled) {
		mControls.setMicrophoneEnabled(enabled);
	}

	public void setSpeakersEnable(boolean enabled) {
		mControls.setSpeakersEnabled(enabled);
	}

	public void setMicSliderEnable(boolean enabled) {
		mControls.setMicrophoneSliderEnabled(enabled);
	}

	public void setSpkSliderEnable(boolean enabled) {
		mControls.setSpeakersSliderEnabled(enabled);
	}

	public void setMicrophoneValue(int value) {
		mControls.setMicrophoneValue(value);
	}

	public void setSpeakersValue(int value) {
		mControls.setSpeakersValue(value);
	}

	public void setResolutionButtonEnabled(boolean enabled) {
		btnResolution.setEnabled(enabled);
	}

	/** The resolution menu under its button, made on first use. */
	public void onVideoResolutionClicked() {
		try {
			if (mRenderMode == null) {
				mRenderMode = new VideoRenderMode();
			}
			mRenderMode.show(btnResolution, 0, btnResolution.getHeight());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean switchCurrentUserResolution(int mode, int oldMode) {
		return VideoCallController.applyResolution(controller, mode, oldMode, true);
	}

	public void changeResolutionMenuTo(int mode) {
		try {
			if (mRenderMode != null) {
				mRenderMode.setVisible(false);
			}
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ snapshot

	/** Takes a picture of the call: the scene renders it when there is one, else the local video. */
	void takeSnapshot() {
		try {
			if (isSnapshotShown) {
				return;
			}
			if (mScene != null) {
				new SnapshotThread(this, "").start();
				return;
			}
			BufferedImage frame = mVideoPanel.getFrame();
			if (frame == null) {
				return;
			}
			btnSnapshot.setEnabled(false);
			int w = frame.getWidth();
			int h = frame.getHeight();
			ByteBuffer rgba = ByteBuffer.allocate(w * h * 4);
			for (int y = h - 1; y >= 0; y--) {
				for (int x = 0; x < w; x++) {
					int p = frame.getRGB(x, y);
					rgba.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) 0xFF);
				}
			}
			new SnapshotTask(this, "", rgba, w, h).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Asks where to keep the picture. */
	public void saveImage(BufferedImage image) {
		mPendingImage = image;
		try {
			if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				onApproveSelection();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Writes the picture to the chosen file (PNG unless the name ends in .jpg). */
	public void onApproveSelection() {
		try {
			BufferedImage image = mPendingImage;
			File file = fileChooser.getSelectedFile();
			if (image == null || file == null) {
				return;
			}
			String name = file.getName().toLowerCase();
			String format = name.endsWith(".jpg") || name.endsWith(".jpeg") ? "jpg" : "png";
			ImageIO.write(image, format, file);
			mPendingImage = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------ menu bar actions

	public void onRecordClicked() {
		try {
			if (VideoCallController.isRecording()) {
				VideoCallController.stopRecording();
				MY_RECORD = false;
			} else {
				MY_RECORD = VideoCallController.startRecording();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Opens the window to add people to the call. */
	public void onInviteLinkClicked() {
		try {
			new InviteThread(this, "").start();
			new UserPackageInfoThread(VideoCallController.getInstance(), "").start();
			if (mAddContactWindow == null) {
				ViewContacts view = SeeUApplication.getMainView() == null ? new ViewContacts()
						: SeeUApplication.getMainView().getClonedView();
				mAddContactWindow = new VCAddContactWindow(getCallBar(), view);
			}
			mAddContactWindow.setVisibleAtCenter(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The side dock with the contacts to drag into the call. */
	public void toggleDockWindow() {
		try {
			if (mDockContacts == null) {
				mDockContacts = SeeUApplication.getMainView() == null ? new ViewContacts()
						: SeeUApplication.getMainView().getClonedView();
				mDockContacts.setPreferredSize(new Dimension(200, 0));
				mDockContacts.setVisible(false);
				getContentPane().add(mDockContacts, BorderLayout.EAST);
			}
			mDockContacts.setVisible(!mDockContacts.isVisible());
			validate();
			repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isDockShown() {
		return mDockContacts != null && mDockContacts.isVisible();
	}

	/** The full screen view of the call (the 3-D scene in a window of its own). */
	void toggleFullScreen() {
		try {
			if (mScene == null) {
				btnFullScreen.setSelected(false);
				return;
			}
			VideoCallFullWindow full = new VideoCallFullWindow(null, false);
			full.setVCControllerListener(this);
			full.loadData(mScene, mScene.getOwnerWindow());
			mFullWindow = full;
			full.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The scene of the call takes the video's place in the window; null gives the place back. */
	public void showScene(Component sceneCanvas) {
		try {
			mVideoArea.remove(mVideoPanel);
			if (sceneCanvas != null) {
				mVideoArea.add(sceneCanvas, BorderLayout.CENTER);
			} else {
				mVideoArea.add(mVideoPanel, BorderLayout.CENTER);
			}
			mVideoArea.revalidate();
			mVideoArea.repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isFullScreen() {
		return mFullWindow != null;
	}

	/** Back from the full screen to the window. */
	public void exitFullMode() {
		try {
			VideoCallFullWindow full = mFullWindow;
			mFullWindow = null;
			if (full != null) {
				full.setVisible(false);
				full.destroyWindow();
				if (mScene != null) {
					showScene(mScene.getOwnerWindow());
				}
			}
			btnFullScreen.setSelected(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onSwitchToBarViewClicked() {
		try {
			VideoCallBar bar = getCallBar();
			Rectangle r = getBounds();
			bar.setLocation(r.x, r.y);
			mBarView = true;
			bar.setVisible(true);
			super.setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Back from the call bar to the window. */
	public void onSwitchToWindowViewClicked() {
		mBarView = false;
		if (mVideoCallBar != null) {
			mVideoCallBar.setVisible(false);
		}
		setVisible(true);
	}

	public boolean isVideoCallBarVisible() {
		return mVideoCallBar != null && mVideoCallBar.isVisible();
	}

	public VideoCallBar getCallBar() {
		if (mVideoCallBar == null) {
			mVideoCallBar = new VideoCallBar(this);
		}
		return mVideoCallBar;
	}

	public void onOpenPhoneReducedDialer() {
		try {
			mControls.setPhoneKeyPadShown(true);
		} catch (Exception e) {
		}
	}

	public void onClosePhoneReducedDialer() {
		try {
			mControls.setPhoneKeyPadShown(false);
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ desktop sharing

	public void doShareSessionUI() {
		mSharingDesktop = true;
		mSharingStoppedShown = false;
	}

	public void onChangedDesktopMode(boolean suspended) {
		mSharingDesktop = !suspended;
	}

	public void onStopShareDesktopClicked(boolean fromNotify) {
		mSharingDesktop = false;
		hideDesktopSharingWasStoppedNotify();
	}

	public void onReturnToSharingViewClicked() {
		mSharingDesktop = true;
		hideDesktopSharingWasStoppedNotify();
	}

	public boolean isDesktopSharingWasStoppedNotifyShowed() {
		return mSharingStoppedShown;
	}

	public void showDesktopSharingWasStoppedNotify() {
		mSharingStoppedShown = true;
		showSharingNotify((short) 2);
	}

	public void hideDesktopSharingWasStoppedNotify() {
		mSharingStoppedShown = false;
		if (mSharingNotify != null) {
			mSharingNotify.setVisible(false);
		}
	}

	public void showDesktopSharingWasResumedNotify() {
		showSharingNotify((short) 3);
	}

	private void showSharingNotify(short type) {
		try {
			if (!mNotifyEnabled || mScene == null) {
				return;
			}
			mSharingNotify = new VCNotifyWindow(type, mScene.getOwnerWindow());
			mSharingNotify.addVCNotifyListener(new NotifyLinkListener(this));
			mSharingNotify.showNotifyWindow(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------ CallControls

	public void showActionsMenu(Component invoker, int x, int y, boolean forceQuit) {
		try {
			mActionsMenu.show(invoker, x, y);
		} catch (Exception e) {
		}
	}

	public void onMuteMicrophoneClicked(boolean mute) {
		mMicrophoneMuted = mute;
		MediaCallManager m = controller == null ? null : controller.getMedia();
		if (m != null) {
			m.setMicMuted(mute);
		}
		mControls.updateControls();
	}

	public void onMuteSpeakersClicked(boolean mute) {
		mSpeakersMuted = mute;
		MediaCallManager m = controller == null ? null : controller.getMedia();
		if (m != null) {
			m.setSpeakerMuted(mute);
		}
		mControls.updateControls();
	}

	public void onMuteCameraClicked(boolean mute) {
		mCameraMuted = mute;
		MediaCallManager m = controller == null ? null : controller.getMedia();
		if (m != null) {
			m.setCameraPaused(mute);
		}
		if (mute) {
			mVideoPanel.hideVideo();
		} else {
			mVideoPanel.showVideo();
		}
		mControls.updateControls();
	}

	public boolean isCameraButtonEnabled() {
		return mControls.isCameraEnabled();
	}

	public boolean isMicrophoneButtonEnabled() {
		return mControls.isMicrophoneEnabled();
	}

	public boolean isMicrophoneSliderEnabled() {
		return mControls.isMicrophoneSliderEnabled();
	}

	public boolean isSpeakersButtonEnabled() {
		return mControls.isSpeakersEnabled();
	}

	public boolean isSpeakersSliderEnabled() {
		return mControls.isSpeakersSliderEnabled();
	}

	public boolean isPhoneKeyPadOpen() {
		return mDialer != null && mDialer.isVisible();
	}

	public void setPhoneKeyPadShown(boolean state) {
		try {
			if (mDialer == null) {
				if (!state) {
					return;
				}
				mDialer = new PhoneReducedDialer(this);
				mDialer.setPhoneDialerListener(new ReducedDialerListener(this));
			}
			mDialer.setVisible(state);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onMicrophoneVolumeChange(ChangeEvent changeEvent) {
		MediaCallManager m = controller == null ? null : controller.getMedia();
		if (m != null) {
			m.setMicVolume(getMicrophoneValue());
		}
	}

	public void onSpeakerVolumeChange(ChangeEvent changeEvent) {
		MediaCallManager m = controller == null ? null : controller.getMedia();
		if (m != null) {
			m.setSpeakerVolume(getSpeakersValue());
		}
	}

	public int getMicrophoneValue() {
		return mControls.getMicrophoneValue();
	}

	public int getSpeakersValue() {
		return mControls.getSpeakersValue();
	}

	public boolean isMicrophoneMuted() {
		return mMicrophoneMuted;
	}

	public boolean isSpeakersMuted() {
		return mSpeakersMuted;
	}

	public boolean isCameraMuted() {
		return mCameraMuted;
	}

	public boolean isMicrophoneAdjusted() {
		return MediaCallManager.autoAdjustMic;
	}

	public boolean isCreditsUsed() {
		return mStatusArea.isCreditsUsed();
	}

	public boolean isPhoneOutMinutesUsed() {
		return mStatusArea.isPhoneOutMinutesUsed();
	}

	public boolean isCreditsOutUsed() {
		return mStatusArea.isCreditsOutUsed();
	}

	public boolean isAutoRecharge() {
		return false;
	}

	public void setMicrophoneVolumeValue(int volume) {
		setMicrophoneValue(volume);
		onMicrophoneVolumeChange(null);
	}

	public void setSpeakerVolumeValue(int volume) {
		setSpeakersValue(volume);
		onSpeakerVolumeChange(null);
	}

	// ------------------------------------------------------------------ accessors of the listener classes

	static VideoRenderMode renderModeOf(VideoCallWindow w) {
		return w.mRenderMode;
	}

	static VideoRenderMode getRenderMode(VideoCallWindow w) {
		return w.mRenderMode;
	}

	static void takeSnapshot(VideoCallWindow w) {
		w.takeSnapshot();
	}

	static MessengerButton getBtnSnapshot(VideoCallWindow w) {
		return w.btnSnapshot;
	}

	static MessengerButton getSnapshotButton(VideoCallWindow w) {
		return w.btnSnapshot;
	}

	static ViewContacts getDockContacts(VideoCallWindow w) {
		return w.mDockContacts;
	}

	static BrowserPanel getBrowserPanel(VideoCallWindow w) {
		return w.mBrowserPanel;
	}

	static void toggleFullScreen(VideoCallWindow w) {
		w.toggleFullScreen();
	}

	static boolean getMicrophoneMuted(VideoCallWindow w) {
		return w.mMicrophoneMuted;
	}

	static boolean getSpeakersMuted(VideoCallWindow w) {
		return w.mSpeakersMuted;
	}

	static long setVideoCallTime(VideoCallWindow w, long time) {
		w.videoCallTime = time;
		return time;
	}

	static VideoCallBar getCallBar(VideoCallWindow w) {
		return w.mVideoCallBar;
	}

	static ArrayList<StatusMessage> getMessages(VideoCallWindow w) {
		return w.mMessages;
	}

	static ArrayList<Object> getListeners(VideoCallWindow w) {
		return w.mListeners;
	}

	static VideoCallWindow$StatusArea getStatusArea(VideoCallWindow w) {
		return w.mStatusArea;
	}

	static Dimension getWindowSize(VideoCallWindow w) {
		return w.mStatusSize;
	}

	static boolean isCallConnected(VideoCallWindow w) {
		return w.mCallState == CallSession.STATE_CONNECTED;
	}

	static boolean isSharingDesktop(VideoCallWindow w) {
		return w.mSharingDesktop;
	}

	static boolean isVideoActive(VideoCallWindow w) {
		return w.mBarView;
	}

	static boolean isNotifyEnabled(VideoCallWindow w) {
		return w.mNotifyEnabled;
	}

	static boolean isNotifySuppressed(VideoCallWindow w) {
		return w.mNotifySuppressed;
	}

	/** Ends the call when the window is closed from its frame. */
	static final class WindowCloseHandler extends WindowAdapter {
		private final VideoCallWindow window;

		WindowCloseHandler(VideoCallWindow window) {
			this.window = window;
		}

		@Override
		public void windowClosing(WindowEvent e) {
			window.onCloseClicked();
		}
	}
}
