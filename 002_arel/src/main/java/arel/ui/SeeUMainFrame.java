package arel.ui;

import arel.AboutDialog;
import arel.AddContact;
import arel.RemoveContactMessageBox;
import arel.ContactAdder;
import arel.EditGroupWindow;
import arel.GroupWindow;
import arel.RenameGroupWindow;
import arel.AppConfig2;
import arel.ApplicationViewSwitcher;
import arel.ArlMsg;
import arel.ArlMsgSendFiles;
import arel.CardSendEvent;
import arel.ChangePictureCard;
import arel.ChatHistory;
import arel.ConnectionInfo;
import arel.Contact;
import arel.Contact2;
import arel.ContactRegistry;
import arel.ContactsArray;
import arel.FavoritesBar;
import arel.GettingStarted;
import arel.ImageRegistry;
import arel.ImageLoader;
import arel.ImportContacts;
import arel.ImportContactsTabPanel;
import arel.InviteContactsGroupUser;
import arel.InviteFriendsWindow;
import arel.LanguageManager;
import arel.MainMenuListener;
import arel.ManageBlockedUsers;
import arel.ManageCallsHistory;
import arel.ManageFiles;
import arel.ManagePBook;
import arel.ManageRecFiles;
import arel.ManageSendContacts;
import arel.ManageVM;
import arel.MenuManager;
import arel.MessageBox;
import arel.MsgSettings;
import arel.PopupManager;
import arel.PresenceRequestCard;
import arel.RenameCard;
import arel.RequestSender;
import arel.SeeUApplication;
import arel.SendFilesPanel;
import arel.SendVCLinkWindow;
import arel.StatusCode;
import arel.UpdateManager;
import arel.UserCardInfo;
import arel.VideoCallController;
import arel.EditPassword;
import arel.ViewCard;
import arel.ViewContacts;
import arel.registry.Registry;
import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The client's main window. Before sign-in it shows the {@link LoginPage}; after sign-in the
 * contacts view: the user's own area ({@link PersonalArea}) on top, the tabs of the roster
 * ({@link ContactArea}: a search field over the {@link ViewContacts}) and of the phone
 * ({@link PhoneArea}), the call, chat and send-files buttons ({@link SeeUController}) and the
 * web banner ({@link BrowserPanel}) below. The import page ({@link ImportContactsTabPanel})
 * replaces the tabs while it is open.
 * <p>
 * The application menu bar is built by {@link MenuManager}; its items and the frame's buttons are
 * wired to the frame's listener classes, which call back into the members below. The contact
 * actions open the window of their area (chat, card, history, send files, rename, ...).
 */
public class SeeUMainFrame extends JRFrame implements MainMenuListener, ApplicationViewSwitcher {

	private static final long serialVersionUID = 1L;

	private static final String LOGIN_VIEW = "login";
	private static final String CONTACTS_VIEW = "contacts";
	private static final String IMPORT_VIEW = "import";
	private static final int CONTACTS_TAB = 0;
	private static final int PHONE_TAB = 1;

	private static long mLastResizeTime = 0L;

	/** True when the frame's views are shown inside the application's own window. */
	boolean mIsApplicationView = true;
	/** The contact a call was accepted for, called back when the line is free again. */
	Contact userOnAccept = null;
	/** The tab button that is selected now, and the two tab buttons. */
	AbstractButton arReff = null;
	AbstractButton tabButton = null;
	AbstractButton cameraTabButton = null;

	private final CardLayout mViews = new CardLayout();
	private final JPanel mViewPanel = new JPanel(mViews);
	private String mCurrentView = null;
	private LoginPage mLoginPage = null;
	private JPanel mContactsPanel = null;
	private JPanel mCenterPanel = null;
	private PersonalArea mPersonalArea = null;
	private SeeUMainFrameTabbedPane mTabs = null;
	private ViewContacts mContactsView = null;
	private PhoneArea mPhoneArea = null;
	private SeeUController mController = null;
	private BrowserPanel mBrowserPanel = null;
	private ImportContactsTabPanel mImportContacts = null;
	private boolean isImportContactsVisible = false;
	private JButton mActionButton = null;
	private MenuManager mMenuManager = null;
	private JMenuBar mApplicationMenuBar = null;
	private FavoritesBar mFavoritesBar = null;
	private boolean isFavoritesBarVisible = false;
	private SendFilesPanel mSendFilesPanel = null;
	MsgSettings mMsgSettings = null;

	/** The view toggles of the roster: large icons, small icons (thumbnails) and names. */
	private AbstractButton mSelectedViewToggle = null;
	private AbstractButton mIconViewToggle = null;
	private AbstractButton mThumbnailViewToggle = null;
	private AbstractButton mNameViewToggle = null;

	ContactRegistry mContactRegistry = null;
	/** The address the add-contact handler registers. */
	String mContactAddress = null;
	boolean mIsRosterSetted = false;
	private Rectangle mSavedBounds = null;
	private String mTypedUserId = null;
	private String mTypedPassword = null;
	private int mUserStatus = 2;
	private boolean mListenersRegistered = false;
	private boolean mStartTasksDone = false;
	/** The user's own card while it is open, and whether the password window reports to the application. */
	private UserCardInfo mUserCard = null;
	private boolean mPasswordListenerAdded = false;
	private Timer mBoundsTimer = null;

	private final MainFrameActionHandler mContactActionHandler;
	private final MainFrameCallbacks mChatViewCallbacks;
	private final MainFrameEventHandler2 mClientEventHandler;
	private final SeeUFrameEventListener mPanelListener;
	private final MainFrameRefresher mListRefresher;
	private final MainFrameContactListener mContactAdder;
	private final ContactHandler mContactHandler;
	private final ContactSink mNumberSink;
	private final ContactListHandler mNumberListHandler;

	public SeeUMainFrame() {
		super("arel", true);
		mContactActionHandler = new MainFrameActionHandler(this);
		arel.ActionHandler.getInstance().addContactActionListener(mContactActionHandler);
		mChatViewCallbacks = new MainFrameCallbacks(this);
		VideoCallController.setChat(mChatViewCallbacks);
		mClientEventHandler = new MainFrameEventHandler2(this);
		mPanelListener = new SeeUFrameEventListener(this);
		mListRefresher = new MainFrameRefresher(this);
		mContactAdder = new MainFrameContactListener(this);
		mContactHandler = new ContactHandler(this);
		mNumberSink = new ContactSink(this);
		mNumberListHandler = new ContactListHandler(this);
		initMainFrame();
	}

	private void initMainFrame() {
		try {
			setSize(new Dimension(320, 640));
			setMinimumSize(new Dimension(300, 560));
			getContentPane().add(mViewPanel, BorderLayout.CENTER);
			mViewPanel.setOpaque(false);

			mLoginPage = new LoginPage(LanguageManager.getInstance(), this);
			mViewPanel.add(mLoginPage, LOGIN_VIEW);

			buildContactsView();
			mViewPanel.add(mContactsPanel, CONTACTS_VIEW);

			mMenuManager = new MenuManager();
			buildMenuBar();
			mApplicationMenuBar = mMenuManager.getMenuBar();
			setJMenuBar(mApplicationMenuBar);

			addComponentListener(new FrameBoundsListener(this));
			addComponentListener(new MainFrameMoveListener(this));
			addWindowListener(new SeeUMainFrameActivationAdapter(this));
			addWindowStateListener(new SeeUMainFrameWindowStateListener(this));
			mBoundsTimer = new Timer(300, new MainFrameThreadListener(this));
			mBoundsTimer.setRepeats(false);
			Runtime.getRuntime().addShutdownHook(new ShutdownThread(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void buildContactsView() {
		mContactsPanel = new JPanel(new BorderLayout());
		mContactsPanel.setOpaque(false);
		mPersonalArea = new PersonalArea(LanguageManager.getInstance());
		mContactsPanel.add(mPersonalArea, BorderLayout.NORTH);

		mContactsView = new ViewContacts(true);
		mPhoneArea = new PhoneArea((short) 6);
		mTabs = new SeeUMainFrameTabbedPane(this);
		mTabs.addTab("", new ContactArea(this, mContactsView));
		mTabs.addTab("", mPhoneArea);
		mTabs.addTab("", new HistoryArea());
		mTabs.addChangeListener(new MainFrameStateListener(this));

		JPanel tabStrip = new JPanel(new java.awt.GridLayout(1, 3));
		tabStrip.setOpaque(false);
		tabButton = new JToggleButton();
		tabButton.addActionListener(new ToggleTabListener(this));
		cameraTabButton = new JToggleButton();
		cameraTabButton.addActionListener(new ToggleCameraTabListener(this));
		tabStrip.add(tabButton);
		tabStrip.add(cameraTabButton);
		JToggleButton historyTabButton = new JToggleButton();
		historyTabButton.addActionListener(event -> {
			arReff.setSelected(false);
			mTabs.setSelectedIndex(2);
			arReff = historyTabButton;
			arReff.setSelected(true);
		});
		tabStrip.add(historyTabButton);
		arReff = tabButton;
		arReff.setSelected(true);

		mIconViewToggle = new JToggleButton();
		mIconViewToggle.addActionListener(new SeeUMainFrameViewListener(this));
		mThumbnailViewToggle = new JToggleButton();
		mThumbnailViewToggle.addActionListener(new ThumbnailViewListener(this));
		mNameViewToggle = new JToggleButton();
		mNameViewToggle.addActionListener(new SeeUMainFrameActionListener3(this));
		mSelectedViewToggle = mIconViewToggle;
		mSelectedViewToggle.setSelected(true);
		JPanel viewStrip = new JPanel(new java.awt.GridLayout(1, 3));
		viewStrip.setOpaque(false);
		viewStrip.add(mIconViewToggle);
		viewStrip.add(mThumbnailViewToggle);
		viewStrip.add(mNameViewToggle);

		JPanel tabHeader = new JPanel(new BorderLayout());
		tabHeader.setOpaque(false);
		tabHeader.add(tabStrip, BorderLayout.WEST);
		tabHeader.add(viewStrip, BorderLayout.EAST);

		mCenterPanel = new JPanel(new BorderLayout());
		mCenterPanel.setOpaque(false);
		mCenterPanel.add(tabHeader, BorderLayout.NORTH);
		mCenterPanel.add(mTabs, BorderLayout.CENTER);
		mContactsPanel.add(mCenterPanel, BorderLayout.CENTER);

		JPanel bottom = new JPanel(new BorderLayout());
		bottom.setOpaque(false);
		mController = new SeeUController();
		mController.addControllerListener(new ChangeEventForwarder(this));
		bottom.add(mController, BorderLayout.NORTH);
		mActionButton = new JButton();
		mActionButton.addActionListener(new MainFrameActionListener(this));
		bottom.add(mActionButton, BorderLayout.WEST);
		mBrowserPanel = new BrowserPanel(new Dimension(280, 60));
		mBrowserPanel.setPreferredSize(new Dimension(280, 60));
		bottom.add(mBrowserPanel, BorderLayout.CENTER);
		mContactsPanel.add(bottom, BorderLayout.SOUTH);
	}

	/** The application menus, each item wired to the frame's listener of its action. */
	private void buildMenuBar() {
		MenuManager mm = mMenuManager;
		MainFrameMenuListener opened = new MainFrameMenuListener(this);

		JMenu file = mm.addMenu("", opened);
		mm.addSignInItem(file, "", new ConnectActionListener(this));
		mm.addSignOutItem(file, "", new DisconnectActionListener(this));
		mm.addItem(file, "", new MainFrameActionListener3(this));
		JMenu status = mm.addSubMenu(file, "");
		mm.addStatusItem(status, "", 2, new MainFrameStatusListener(this));
		mm.addStatusItem(status, "", 1, new UserStatusOnlineListener(this));
		mm.addStatusItem(status, "", 4, new UserStatusAwayListener(this));
		mm.addStatusItem(status, "", 0, new UserStatusListener(this));
		mm.addSeparator(file);
		mm.addSignedInItem(file, "", new ChangePictureFromFileListener(this));
		mm.addSignedInItem(file, "", new ChangePictureFromCameraListener(this));
		mm.addSignedInItem(file, "", new MainFrameSecondaryListener(this));
		mm.addSignedInItem(file, "", event -> showMyCard());
		mm.addSignedInItem(file, "", event -> changePassword());
		mm.addSeparator(file);
		mm.addItem(file, "", new SignOutActionListener(this));
		mm.addItem(file, "", event -> quit());

		JMenu contacts = mm.addMenu("", opened);
		mm.addSignedInItem(contacts, "", new MainFrameContactsListener(this));
		mm.addSignedInItem(contacts, "", new MainFrameActionListener2(this));
		mm.addSignedInItem(contacts, "", event -> newGroup());
		mm.addSignedInItem(contacts, "", event -> editSelectedGroup());
		mm.addSignedInItem(contacts, "", event -> renameSelectedGroup());
		mm.addSignedInItem(contacts, "", new MainFrameAction(this));
		mm.addSignedInItem(contacts, "", new MainFrameVCallListener(this));
		mm.addSignedInItem(contacts, "", new MainFrameActionListener5(this));
		mm.addSignedInItem(contacts, "", new SeeUMainFrameActionListener(this));
		mm.addSignedInItem(contacts, "", new WebCallLinkHandler(this));
		mm.addSeparator(contacts);
		mm.addSignedInItem(contacts, "", new MainFrameStartAction(this));
		JMenu invite = mm.addSubMenu(contacts, "");
		mm.addSignedInItem(invite, "", new InviteOwner(this));
		mm.addSignedInItem(invite, "", new MainFrameStartThreadListener(this));
		mm.addSignedInItem(invite, "", new MainFrameLoginThreadListener(this));
		mm.addSeparator(contacts);
		mm.addSignedInItem(contacts, "", new SeeUMainFrameCommandListener(this));
		mm.addSignedInItem(contacts, "", new SeeUMainFrameRefreshListener(this));
		mm.addSignedInItem(contacts, "", new MainFrameActionListener4(this));

		JMenu view = mm.addMenu("", opened);
		JRadioButtonMenuItem icons = mm.addViewItem(view, "");
		icons.addActionListener(new RadioMenuItemListener(this, icons, ""));
		icons.addActionListener(new SeeUMainFrameViewListener(this));
		JRadioButtonMenuItem thumbnails = mm.addViewItem(view, "");
		thumbnails.addActionListener(new MenuItemSelectionHandler(this, thumbnails));
		thumbnails.addActionListener(new ThumbnailViewListener(this));
		JRadioButtonMenuItem names = mm.addViewItem(view, "");
		names.addActionListener(new MenuItemSelectionHandler(this, names));
		names.addActionListener(new SeeUMainFrameActionListener3(this));
		mm.addSeparator(view);
		mm.addSignedInItem(view, "", new SeeUMainFrameToggleListener(this));

		JMenu phone = mm.addMenu("", opened);
		mm.addSignedInItem(phone, "", new DialHomeListener(this));
		mm.addSignedInItem(phone, "", new SeeUMainFrameMobileDialListener(this));
		mm.addSignedInItem(phone, "", new SeeUMainFrameOfficeDialListener(this));
		mm.addSeparator(phone);
		mm.addSignedInItem(phone, "", new PhoneBookClickListener(this));
		mm.addSignedInItem(phone, "", new MainFrameSecondActionListener(this));
		mm.addSignedInItem(phone, "", new MainFrameCreditsListener(this));

		JMenu tools = mm.addMenu("", opened);
		mm.addSignedInItem(tools, "", new NonCallsHistoryListener(this));
		mm.addSignedInItem(tools, "", new MessageHistoryListener(this));
		mm.addSignedInItem(tools, "", new DownloadHistoryAction(this));
		mm.addSignedInItem(tools, "", new SeeUMainFrameRecordedFilesListener(this));
		mm.addSeparator(tools);
		mm.addItem(tools, "", new SeeUMainFrameSettingsListener(this));
		mm.addItem(tools, "", new MainFrameSettingsListener(this));

		JMenu help = mm.addMenu("", opened);
		mm.addItem(help, "", new MainFrameUpdateListener(this));
		mm.addItem(help, "", new MainFrameUpdateListener2(this));
		mm.addItem(help, "", new MyOovooPlanListener(this));
		mm.addSeparator(help);
		mm.addItem(help, "", new SeeUMainFrameAboutListener(this));
	}

	// ------------------------------------------------------------------ views

	public LoginPage getLoginPage() {
		return mLoginPage;
	}

	/** Shows the login page (the frame itself the first time). */
	public void showLoginView() {
		try {
			mCurrentView = LOGIN_VIEW;
			mViews.show(mViewPanel, LOGIN_VIEW);
			returnApplicationMenuBar();
			mLoginPage.onLoadingLoginPage();
			updateLoginState();
			if (!isVisible()) {
				setVisibleAtCenter(true);
			}
			mLoginPage.requestFocus();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Shows (or stops showing) that the program is busy, with the wait cursor. */
	public void setWaiting(boolean waiting) {
		setCursor(java.awt.Cursor.getPredefinedCursor(waiting ? java.awt.Cursor.WAIT_CURSOR : java.awt.Cursor.DEFAULT_CURSOR));
	}

	/** Shows the contacts view of the signed-in user and starts the work of the signed-in stage. */
	public void showContactsView() {
		try {
			mCurrentView = CONTACTS_VIEW;
			mViews.show(mViewPanel, CONTACTS_VIEW);
			registerSignedInListeners();
			startSignedInTasks();
			displayContacts();
			updateLoginState();
			mController.updateToolTips();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The first steps of a new user: the getting-started page, in the user's language. */
	public void showGettingStarted() {
		try {
			new GettingStarted(Registry.getRegistry().getLanguage()).setVisibleAtCenter(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setRosterSetted(boolean setted) {
		mIsRosterSetted = setted;
	}

	/** Shows or hides the import and invite page in place of the tabs. */
	public void setImportContactVisibleState(boolean visible, boolean moveToSecondStep) {
		try {
			if (visible) {
				if (mImportContacts == null) {
					mImportContacts = new ImportContactsTabPanel();
					mViewPanel.add(mImportContacts, IMPORT_VIEW);
				}
				mImportContacts.setItemViewToDefaults();
				mImportContacts.initViewOnVisibleState(true);
				if (moveToSecondStep) {
					mImportContacts.moveToSecondStep();
				}
				mViews.show(mViewPanel, IMPORT_VIEW);
				isImportContactsVisible = true;
			} else {
				if (mImportContacts != null && !moveToSecondStep) {
					mImportContacts.exitImportContacts();
				}
				isImportContactsVisible = false;
				mViews.show(mViewPanel, mCurrentView == null ? LOGIN_VIEW : mCurrentView);
			}
			mViewPanel.revalidate();
			mViewPanel.repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The selected tab changed: the roster is shown again when its tab is selected. */
	public void displayContacts() {
		try {
			if (mTabs.getSelectedIndex() == CONTACTS_TAB) {
				mContactsView.revalidate();
				mContactsView.repaint();
			}
		} catch (Exception e) {
		}
	}

	/** Selects a tab of the contacts view, when there is one of that number. */
	public void setSelectedTab(int index) {
		if (index >= 0 && index < mTabs.getTabCount()) {
			mTabs.setSelectedIndex(index);
		}
	}

	/** The roster tab. */
	public void showTab() {
		mTabs.setSelectedIndex(CONTACTS_TAB);
	}

	/** The tab of calls to phones. */
	public void showCameraTab() {
		mTabs.setSelectedIndex(PHONE_TAB);
	}

	public void updateGUI() {
		try {
			mContactsView.repaint();
			mPersonalArea.updateData();
			if (mFavoritesBar != null && mFavoritesBar.isVisible()) {
				mFavoritesBar.repaint();
			}
			repaint();
		} catch (Exception e) {
		}
	}

	void refreshContactList() {
		try {
			mContactsView.revalidate();
			updateGUI();
		} catch (Exception e) {
		}
	}

	static void refresh(SeeUMainFrame frame) {
		frame.refreshContactList();
	}

	// ------------------------------------------------------------------ login stage

	/** The user id and password typed on the login page, kept as the page's fields lose focus. */
	void setCredentials(String userId, String password) {
		mTypedUserId = userId;
		mTypedPassword = password;
		updateLoginState();
	}

	/** Brings the menu items of signing in and out up to date with the login page's state. */
	public void updateLoginState() {
		try {
			boolean signedIn = CONTACTS_VIEW.equals(mCurrentView);
			boolean signingIn = mLoginPage.getCurrentLoginState() != 0;
			mMenuManager.setSignedIn(signedIn, signingIn);
			mActionButton.setEnabled(!signingIn);
		} catch (Exception e) {
		}
	}

	/** Marks the status item of the application menu that goes with the status. */
	public void changeUserStatusOnAppMenu(int status) {
		try {
			mUserStatus = status;
			mMenuManager.selectStatus(status);
		} catch (Exception e) {
		}
	}

	/** A status chosen from the application menu: 2 online, 1 busy, 4 away, 0 invisible. */
	public void setUserStatus(int status) {
		try {
			changeUserStatusOnAppMenu(status);
			if (!CONTACTS_VIEW.equals(mCurrentView)) {
				mLoginPage.onPriorityChanged((byte) status);
				return;
			}
			Registry registry = Registry.getRegistry();
			registry.setJabberUserStatusOnStart((byte) status);
			registry.updateRegistry();
			mPersonalArea.onPriorityChanged((byte) status);
			new IconUpdateThread(this).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Signs in with what the login page holds. */
	public void connect() {
		try {
			showLoginView();
			if (mLoginPage.getCurrentLoginState() == 0 && mLoginPage.checkSignInTerms()) {
				mLoginPage.startSignIn();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Signs out, after the sign-out message. */
	public void disconnect() {
		SwingUtilities.invokeLater(new SignOutTask(this));
	}

	/** The frame's action button: signs out when signed in, signs in otherwise. */
	public void handleAction() {
		if (CONTACTS_VIEW.equals(mCurrentView)) {
			disconnect();
		} else {
			connect();
		}
	}

	static void handleAction(SeeUMainFrame frame) {
		frame.handleAction();
	}

	static JButton getActionButton(SeeUMainFrame frame) {
		return frame.mActionButton;
	}

	/** A connection choice was made while the action button waits (disabled) for it. */
	static void processConnection(SeeUMainFrame frame, ConnectionInfo info) {
		frame.mainFrameDoEvent(info);
	}

	/** Applies a connection choice: shows it on the action button and signs in again. */
	public void mainFrameDoEvent(ConnectionInfo info) {
		try {
			if (info != null) {
				mActionButton.setToolTipText(info.getLabel());
			}
			mActionButton.setEnabled(true);
			new IconUpdateThread(this).start();
			if (!CONTACTS_VIEW.equals(mCurrentView)) {
				connect();
			}
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ signed-in stage

	private void registerSignedInListeners() {
		if (mListenersRegistered) {
			return;
		}
		mListenersRegistered = true;
		try {
			if (mContactRegistry == null) {
				mContactRegistry = ContactRegistry.getInstance();
			}
			mContactRegistry.addListener(mClientEventHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mPersonalArea.initListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			ViewContacts favorites = getClonedView();
			favorites.setFavoritesView(true);
			mFavoritesBar = FavoritesBar.getFavoritesBar(favorites);
			mFavoritesBar.addHistoryControllerListener(this);
			mFavoritesBar.setApplicationSwitchListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The work of the signed-in stage, each step started from its own listener once the contacts
	 * view is up: notifications, the phone book, the update check, the queued requests, the
	 * roster refresh and the banner.
	 */
	private void startSignedInTasks() {
		if (mStartTasksDone) {
			return;
		}
		mStartTasksDone = true;
		startOnce(new StartWorkerThreadListener(this), 100);
		startOnce(new StartFrameWorkerThreadListener(this), 200);
		startOnce(new WorkerLaunchListener(this), 5000);
		startOnce(new MainFrameConnectListener(this), 300);
		startOnce(new SeeUMainFrameStartListener(this), 400);
		new SeeUMainFrameDelayedThread(this).start();
		SeeUApplication.onSignedIn();
		if (!mIsRosterSetted) {
			startOnce(new StartDialogListener(this), 500);
		}
	}

	private static void startOnce(java.awt.event.ActionListener listener, int delay) {
		Timer timer = new Timer(delay, listener);
		timer.setRepeats(false);
		timer.start();
	}

	/** Starts the thread that shows the notification pop-ups. */
	static void startWorker(SeeUMainFrame frame) {
		try {
			PopupManager popups = PopupManager.getInstance();
			if (!popups.isAlive()) {
				popups.start();
			}
		} catch (Exception e) {
		}
	}

	/** Prepares the phone tab (dialer and phone book). */
	static void startPnWorker(SeeUMainFrame frame) {
		try {
			SwingUtilities.invokeLater(frame.mPhoneArea::initView);
		} catch (Exception e) {
		}
	}

	/** Asks the update server in the background whether a newer version is out. */
	void checkForUpdateInBackground() {
		try {
			SeeUApplication.getInstance().checkForUpdate();
		} catch (Exception e) {
		}
	}

	/** Sends the requests that waited for the connection. */
	public void runBackgroundTask() {
		try {
			RequestSender sender = RequestSender.getInstance();
			if (sender.isEnabled()) {
				sender.processQueue();
			}
		} catch (Exception e) {
		}
	}

	/** Reports what happened to the current user's message and call windows. */
	static void handleStarted(SeeUMainFrame frame) {
		frame.mController.setStartCallButtonEnabled(false);
	}

	static void handleStopped(SeeUMainFrame frame) {
		frame.mController.setStartCallButtonEnabled(true);
		frame.updateGUI();
	}

	static void handlePaused(SeeUMainFrame frame) {
		frame.updateGUI();
	}

	static void handleResumed(SeeUMainFrame frame) {
		frame.updateGUI();
	}

	/** The panel listener the call and message panels report to. */
	SeeUFrameEventListener getPanelListener() {
		return mPanelListener;
	}

	/** The callbacks of the chat and call views. */
	MainFrameCallbacks getChatViewCallbacks() {
		return mChatViewCallbacks;
	}

	/** The handler of the contact list's actions (chat, call, send files, card, ...). */
	MainFrameActionHandler getContactActionListener() {
		return mContactActionHandler;
	}

	/** Refreshes the frame when a list it shows changes. */
	MainFrameRefresher getListChangeListener() {
		return mListRefresher;
	}

	// ------------------------------------------------------------------ roster and views

	public ViewContacts getClonedView() {
		ViewContacts clone = new ViewContacts();
		try {
			ArrayList users = mContactsView.getUsers();
			if (users != null) {
				for (int i = 0; i < users.size(); i++) {
					clone.addUser((Contact) ((Contact) users.get(i)).clone());
				}
			}
		} catch (Exception e) {
		}
		return clone;
	}

	public void setSendFilesPanel(SendFilesPanel panel) {
		mSendFilesPanel = panel;
	}

	public int getRosterUsersCount() {
		try {
			return mContactsView.getUsersWithoutUnknownCount();
		} catch (Exception e) {
			return 0;
		}
	}

	public int getRosterEmailUsersCount() {
		try {
			return mContactsView.getRosterEmailUsersCount();
		} catch (Exception e) {
			return 0;
		}
	}

	/** Whether the address book entry is already in the roster as an e-mail contact. */
	public boolean isEmailContactInRoster(InviteContactsGroupUser user) {
		try {
			return user != null && user.email() != null
					&& mContactsView.findEmailContact(user.parentMail(), user.email()) != null;
		} catch (Exception e) {
			return false;
		}
	}

	static ViewContacts getContactsView(SeeUMainFrame frame) {
		return frame.mContactsView;
	}

	static ViewContacts getViewController(SeeUMainFrame frame) {
		return frame.mContactsView;
	}

	static AbstractButton getViewToggle(SeeUMainFrame frame) {
		return frame.mSelectedViewToggle;
	}

	static void setViewToggle(SeeUMainFrame frame, AbstractButton toggle) {
		frame.mSelectedViewToggle = toggle;
		toggle.setSelected(true);
	}

	static AbstractButton getSavedViewToggle(SeeUMainFrame frame) {
		return frame.mIconViewToggle;
	}

	static AbstractButton getThumbnailViewToggle(SeeUMainFrame frame) {
		return frame.mThumbnailViewToggle;
	}

	static AbstractButton getSelectedSortButton(SeeUMainFrame frame) {
		return frame.mSelectedViewToggle;
	}

	static void setSelectedSortButton(SeeUMainFrame frame, AbstractButton button) {
		setViewToggle(frame, button);
	}

	static AbstractButton getNameSortButton(SeeUMainFrame frame) {
		return frame.mNameViewToggle;
	}

	/** The view menu's item that is selected now, the one it switches to, and the switch. */
	static AbstractButton accessSelectedViewItem(SeeUMainFrame frame) {
		return frame.mMenuManager.getSelectedViewItem();
	}

	static void accessSetSelectedViewItem(SeeUMainFrame frame, AbstractButton item) {
		frame.mMenuManager.setSelectedViewItem(item);
	}

	static AbstractButton accessAlternateViewItem(SeeUMainFrame frame) {
		return frame.mMenuManager.getAlternateViewItem();
	}

	/** Switches between the roster and the phone tab. */
	static void accessSwitchView(SeeUMainFrame frame) {
		if (frame.mTabs.getSelectedIndex() == CONTACTS_TAB) {
			frame.showCameraTab();
		} else {
			frame.showTab();
		}
	}

	static BrowserPanel getBrowserPanel(SeeUMainFrame frame) {
		return frame.mBrowserPanel;
	}

	static Registry getDownloadHistory(SeeUMainFrame frame) {
		return Registry.getRegistry();
	}

	// ------------------------------------------------------------------ bounds

	static long getLastResizeTime() {
		return mLastResizeTime;
	}

	static void setLastResizeTime(long time) {
		mLastResizeTime = time;
	}

	static void setSavedBounds(SeeUMainFrame frame, Rectangle bounds) {
		frame.mSavedBounds = bounds;
		if (frame.mBoundsTimer != null) {
			frame.mBoundsTimer.restart();
		}
	}

	/** Moves the favorites bar with the frame. */
	public void updatePanelsSSLocation() {
		try {
			if (mFavoritesBar != null && mFavoritesBar.isVisible()) {
				mFavoritesBar.setLocation(getX() + getWidth(), getY());
			}
		} catch (Exception e) {
		}
	}

	/** Fits the favorites bar to the frame's saved bounds. */
	public void updatePanelsSSBounds() {
		try {
			Rectangle bounds = mSavedBounds != null ? mSavedBounds : getBounds();
			if (mFavoritesBar != null && mFavoritesBar.isVisible()) {
				mFavoritesBar.setBounds(bounds.x + bounds.width, bounds.y, mFavoritesBar.getWidth(), bounds.height);
			}
		} catch (Exception e) {
		}
	}

	/** The frame came back from the dock: the favorites bar comes back with it. */
	void restoreFloatingPanels(boolean visible) {
		try {
			if (mFavoritesBar != null && isFavoritesBarVisible) {
				mFavoritesBar.setVisible(visible);
			}
		} catch (Exception e) {
		}
	}

	/** The contact area's mode switch: the favorites bar stands in for the frame, once it shows. */
	void switchToFavoritesBar() {
		mFavoritesBar.setVisible(true);
		mIsApplicationView = !mFavoritesBar.isVisible();
		if (!mIsApplicationView) {
			setVisible(false);
		}
	}

	/** The favorites bar's switch button: the frame comes back in its place. */
	public void switchToApplicationView() {
		mIsApplicationView = true;
		setVisible(true);
		mFavoritesBar.setVisible(false);
	}

	/** The favorites bar's close button: the bar goes as the frame's own close button hides the frame. */
	public void closeApplication() {
		mIsApplicationView = true;
		mFavoritesBar.setVisible(false);
	}

	public void onFavoriteBarVisibleStateChanged(boolean visible) {
		isFavoritesBarVisible = visible;
		if (visible) {
			updatePanelsSSLocation();
		}
	}

	// ------------------------------------------------------------------ menu bar

	public JMenuBar getApplicationMenuBar() {
		return mApplicationMenuBar;
	}

	/** Takes the application menu bar back from the window that borrowed it. */
	public void returnApplicationMenuBar() {
		if (getJMenuBar() != mApplicationMenuBar) {
			setJMenuBar(mApplicationMenuBar);
			if (mApplicationMenuBar != null) {
				mApplicationMenuBar.revalidate();
			}
		}
	}

	/** A radio item of the application menu was chosen: it becomes the only selected one. */
	static void applyOption(SeeUMainFrame frame, JRadioButtonMenuItem item, String text) {
		try {
			frame.mMenuManager.selectOption(item);
			if (text != null && text.length() > 0) {
				item.setToolTipText(text);
			}
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ contact actions

	private static Contact2 contactOf(Contact item) {
		return item == null ? null : item.getContact();
	}

	private ContactsArray selectedContacts() {
		try {
			return mContactsView.getSelectedContactsAndCloned();
		} catch (Exception e) {
			return null;
		}
	}

	private Contact selectedContact() {
		ContactsArray selected = selectedContacts();
		return selected == null || selected.isEmpty() ? null : selected.getContact(0);
	}

	public void doStartChat(Contact item) {
		Contact2 contact = contactOf(item);
		if (contact != null) {
			SwingUtilities.invokeLater(new ChatOpenRunnable(this, contact.getUserId()));
		}
	}

	/** The video view asks for a chat with the user instead of a call. */
	public void doOpenChatInstead(String userName) {
		SwingUtilities.invokeLater(new ChatOpenRunnable(this, userName));
	}

	/** Whether a chat with the contact may be opened: not with a blocked one. */
	boolean canChatWith(Contact contact) {
		return contact != null && contact.getContact() != null && !contact.getContact().isBlocked();
	}

	public void doStartVideoCall(ContactsArray contacts, short type) {
		if (contacts == null || contacts.isEmpty()) {
			return;
		}
		new ConnectionWaitThread(this, "", false, contacts.getContact(0)).start();
	}

	public void startVideoCallFromHistory(String userId) {
		try {
			Contact contact = ContactRegistry.getInstance().findContact(userId);
			if (contact != null) {
				new ConnectionWaitThread(this, "", false, contact).start();
			}
		} catch (Exception e) {
		}
	}

	public void startPhoneVideoCallFromHistory(String toAccount, String toService, String fromAccount) {
		doPhoneCall(null, toAccount, fromAccount, (short) 13, (short) 3, true);
	}

	/** Calls a phone number, once the line is free. */
	public void doPhoneCall(String userId, String number, String userName, short rosterType, short callType,
			boolean fromHistory) {
		try {
			if (number == null || number.trim().length() == 0) {
				return;
			}
			VideoCallController.setCurrentNumber(number);
			showCameraTab();
			new ConnectionWaitThread(this, "", false, null).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A number chosen in the phone book: 0 home, 1 mobile, 2 office. */
	public void doDialToPhoneNumber(String userId, short kind, String number, String name, short rosterType,
			boolean fromBook) {
		doPhoneCall(userId, number, name, rosterType, (short) 3, false);
	}

	private void dialSelected(int kind) {
		Contact contact = selectedContact();
		if (contact == null || contact.getContact() == null) {
			return;
		}
		Contact2 user = contact.getContact();
		String number = kind == 0 ? user.getPhoneHome() : kind == 1 ? user.getPhoneMobile() : user.getPhoneOffice();
		doPhoneCall(user.getUserId(), number, user.getDisplayName(), (short) 6, (short) 3, false);
	}

	public void dialToHome() {
		dialSelected(0);
	}

	public void dialToMobile() {
		dialSelected(1);
	}

	public void dialToOffice() {
		dialSelected(2);
	}

	public void doSendFiles(Contact item) {
		try {
			if (mSendFilesPanel != null) {
				mSendFilesPanel.setVisible(false);
			}
			SendFilesPanel panel = new SendFilesPanel(item, false);
			setSendFilesPanel(panel);
			panel.addSoundNotifyListener(SeeUApplication.getSoundNotifier());
			panel.setViewContacts(getClonedView());
			panel.updateView(VideoCallController.getViewMode());
			panel.setVisible(true);
			panel.toFront();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Files dropped on a contact: the send-files window opens with them. */
	public boolean doSendFilesOnDrop(Contact contact, java.util.List files) {
		try {
			if (contact == null || files == null || files.isEmpty()) {
				return false;
			}
			// the dropped files are checked first (the window takes the checked ones)
			java.io.File[] checked = arel.ListFiles.canAddFilesToListOnDragAndDrop(
					(java.io.File[]) files.toArray(new java.io.File[files.size()]));
			if (checked == null) {
				return false;
			}
			if (mSendFilesPanel != null) {
				mSendFilesPanel.setVisible(false);
			}
			SendFilesPanel panel = new SendFilesPanel(new Contact(contact.getContact(), true), false);
			setSendFilesPanel(panel);
			panel.addSoundNotifyListener(SeeUApplication.getSoundNotifier());
			panel.setViewContacts(getClonedView());
			panel.updateView(VideoCallController.getViewMode());
			panel.addCheckedFilesAfterDragAndDrop(checked);
			panel.setVisible(true);
			panel.toFront();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void doViewChatHistory(Contact item) {
		try {
			Contact contact = ContactRegistry.getInstance().findContact(contactOf(item).getUserId());
			ChatHistory.showChatHistory(contact);
		} catch (Exception e) {
		}
	}

	public void onChatHistoryClicked() {
		try {
			ContactsArray selected = selectedContacts();
			ChatHistory.showChatHistory(selected == null ? new ContactsArray() : selected);
		} catch (Exception e) {
		}
	}

	public void doViewContactCard(Contact item, short source) {
		Contact2 contact = contactOf(item);
		if (contact != null) {
			showCard(new ViewCard(contact));
		}
	}

	public void doViewContactCard(String userId, short source) {
		try {
			Contact contact = ContactRegistry.getInstance().findContact(userId);
			if (contact != null) {
				showCard(new ViewCard(contact));
			}
		} catch (Exception e) {
		}
	}

	private static void showCard(ViewCard card) {
		card.setVisibleAtCenter(true);
		card.toFront();
	}

	public void doRenameContact(Contact item) {
		try {
			Contact contact = ContactRegistry.getInstance().findContact(contactOf(item).getUserId());
			RenameCard card = new RenameCard(contact);
			card.addRenameCardListener((name, renamed) -> {
				renamed.getContact().setDisplayName(name);
				refreshContactList();
			});
			card.setVisibleAtCenter(true);
		} catch (Exception e) {
		}
	}

	public void doSendContactList(ContactsArray contacts) {
		try {
			ManageSendContacts window = new ManageSendContacts(contacts, new ArrayList());
			window.setListener(new arel.ContactListSender());
			window.setVisibleAtCenter(true);
		} catch (Exception e) {
		}
	}

	public void doSendContactList(Contact item, boolean favorites) {
		try {
			Contact2 receiver = contactOf(item);
			ManageSendContacts window = ManageSendContacts.getOpenedSendWindow(receiver, favorites);
			if (window == null) {
				window = new ManageSendContacts(receiver, new ArrayList(), true);
			}
			window.setListener(new arel.ContactListSender());
			window.setVisibleAtCenter(true);
			window.toFront();
		} catch (Exception e) {
		}
	}

	/** Opens the window that sends the contact a link for a web video call. */
	public void doSendWebLink(Contact item) {
		Contact2 contact = contactOf(item);
		openWebLinkWindow(contact == null ? null : contact.getUserName());
	}

	public void doSendWebLink(ContactsArray contacts) {
		Contact contact = contacts == null || contacts.isEmpty() ? null : contacts.getContact(0);
		openWebLinkWindow(contact == null || contact.getContact() == null ? null : contact.getContact().getUserName());
	}

	private void openWebLinkWindow(String userName) {
		try {
			SendVCLinkWindow window = SendVCLinkWindow.getSendVCLinkWindow(userName, null, this, (byte) 2);
			window.setVisibleAtCenter(true);
			window.toFront();
		} catch (Exception e) {
		}
	}

	/** Opens the window of the link to a web video call with the user. */
	public void doSendWebCallLink() {
		try {
			SendWebVCLinkWindow.getSendWebVCLinkWindow().setVisibleAtCenter(true);
		} catch (Exception e) {
		}
	}

	public void doResendInvitation(Contact item) {
		Contact2 contact = contactOf(item);
		if (contact != null && contact.isInvite()) {
			doInviteFriendsByEMail(singleList(contact.getInviteUser()), null, null, null);
		}
	}

	public void doResendInvitation(ContactsArray contacts) {
		if (contacts == null) {
			return;
		}
		ArrayList users = new ArrayList();
		for (int i = 0; i < contacts.size(); i++) {
			Contact2 contact = contacts.getContact(i).getContact();
			if (contact != null && contact.isInvite()) {
				users.add(contact.getInviteUser());
			}
		}
		doInviteFriendsByEMail(users, null, null, null);
	}

	private static ArrayList singleList(Object o) {
		ArrayList list = new ArrayList();
		list.add(o);
		return list;
	}

	/** Asks the contact for his status, as a presence request. */
	public void doRequestStatusInfo(Contact item) {
		Contact2 contact = contactOf(item);
		if (contact != null) {
			PresenceRequestCard.showPresenceRequestCard(contact.getUserId(), contact.getDisplayName(), null);
		}
	}


	/** Gives the contact a picture of the user's choice. */
	public void doReplaceDisplayPicture(Contact item) {
		new FriendsTableMouseListener(this, "", item).start();
	}

	public void doRestoreOriginalPicture(Contact item) {
		try {
			Contact2 contact = contactOf(item);
			mContactRegistry.setContactImage(contact.getId(), null);
		} catch (Exception e) {
		}
	}

	public void doMoveToGroup(String userId, String fromGroup, String toGroup) {
		doCopyToGroup(userId, toGroup);
		doRemoveFromGroup(userId, fromGroup);
	}

	public void doCopyToGroup(String userId, String group) {
		try {
			Contact contact = mContactsView.getUser(userId);
			if (contact != null) {
				contact.setGroup(group, (short) -1);
				mContactsView.addUser(contact);
			}
		} catch (Exception e) {
		}
	}

	public void doRemoveFromGroup(String userId, String group) {
		try {
			mContactsView.removeEmailContact(group, userId);
			refreshContactList();
		} catch (Exception e) {
		}
	}

	public void onPopupMenuEvent_RemoveContact(Contact item) {
		try {
			final Contact2 contact = contactOf(item);
			new RemoveContactMessageBox(contact.getDisplayName(), () -> {
				mContactsView.removeUser(contact.getId());
				refreshContactList();
			}).setVisibleAtCenter(true);
		} catch (Exception e) {
		}
	}

	public void onPopupMenuEvent_BlockContact(Contact item, short how) {
		showBlockedUsers();
	}

	public void onPopupMenuEvent_UnblockContact(Contact item) {
		showBlockedUsers();
	}

	/** The people of the roster (Contact2), as the windows that list them with check boxes take them. */
	ArrayList rosterContacts() {
		ArrayList users = new ArrayList();
		ContactsArray all = mContactsView.getAllContactsAndCloned();
		for (int i = 0; all != null && i < all.size(); i++) {
			if (all.getContact(i).getContact() != null) {
				users.add(all.getContact(i).getContact());
			}
		}
		return users;
	}

	private void showBlockedUsers() {
		try {
			ArrayList users = rosterContacts();
			ManageBlockedUsers window = ManageBlockedUsers.getManageBlockedUsers(users);
			window.updateBlockedUsersData(users);
			window.setVisibleAtCenter(true);
			window.toFront();
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ invitations and import

	public void importContacts() {
		setImportContactVisibleState(true, false);
	}

	public void onImportContactList(ArrayList users) {
		try {
			if (users == null || users.isEmpty()) {
				return;
			}
			mIsRosterSetted = true;
			if (!mNumberListHandler.addContact(users)) {
				return;
			}
			addRosterUsers(users);
		} catch (Exception e) {
		}
	}

	/** Adds the users of an import or of a confirmation to the roster. */
	void addRosterUsers(ArrayList users) {
		try {
			if (mContactRegistry == null) {
				mContactRegistry = ContactRegistry.getInstance();
			}
			mContactRegistry.addContacts(users);
			refreshContactList();
		} catch (Exception e) {
		}
	}

	/** Registers a contact address, through the add-contact handler. */
	void addContactAddress(String address) {
		mContactAddress = address;
		mContactHandler.addContact(address);
	}

	public void doInviteFriendsByEMail(ArrayList users, String subject, String text, String language) {
		try {
			if (users == null || users.isEmpty()) {
				return;
			}
			ArrayList emails = new ArrayList();
			for (int i = 0; i < users.size(); i++) {
				Object user = users.get(i);
				emails.add(user instanceof InviteContactsGroupUser ? ((InviteContactsGroupUser) user).email() : String.valueOf(user));
			}
			SeeUApplication.getInstance().inviteFriendsByEMail(null, emails, subject, text, language);
		} catch (Exception e) {
		}
	}

	/** Opens the window to invite friends by their e-mail addresses. */
	public void inviteFriendsByEmail() {
		try {
			new InviteFriendsWindow(String.valueOf(ContactRegistry.getInstance().getOwnContact().getUserName()))
					.setVisibleAtCenter(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Opens the import wizard at its page of instant messengers (invite type 3). */
	public void inviteFriendsByIM() {
		ImportContacts.getImportContacts().setVisibleByPanelId(true, (short) 3, (short) 3);
	}

	/** Opens the import wizard at its page of social networks (invite type 2). */
	public void inviteFriendsBySN() {
		ImportContacts.getImportContacts().setVisibleByPanelId(true, (short) 2, (short) 2);
	}

	/** Opens the card of a new contact to add, for the user id typed in. */
	/** A new group of contacts (the group window). */
	void newGroup() {
		new GroupWindow(mContactsView).setVisibleAtCenter(true);
	}

	/** The group of the selected contact in the group window. */
	void editSelectedGroup() {
		Contact contact = selectedContact();
		if (contact != null && contact.getGroupKey() != null) {
			new EditGroupWindow(mContactsView, contact.getGroupKey()).setVisibleAtCenter(true);
		}
	}

	void renameSelectedGroup() {
		Contact contact = selectedContact();
		if (contact != null && contact.getGroupKey() != null) {
			new RenameGroupWindow(mContactsView, contact.getGroupKey()).setVisibleAtCenter(true);
		}
	}

	/** What adds a contact found by the search (its card's Add button). */
	public ContactAdder getContactAdder() {
		return mContactAdder;
	}

	public void addNewContact() {
		try {
			new AddContact(mContactAdder).setVisibleAtCenter(true);
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ the user's own picture

	public void changeUserPictureFromFile() {
		new AvatarChooserThread(this, "").start();
	}

	public void changeUserPictureFromCamera() {
		try {
			ChangePictureCard card = ChangePictureCard.getChangePictureCard();
			card.showForCurrentUser();
		} catch (Exception e) {
		}
	}

	/** The user's own card, to edit: account details and picture, personal details, phone numbers, interests. */
	public void showMyCard() {
		try {
			Contact me = ContactRegistry.getInstance().getCurrentUser();
			if (me == null) {
				return;
			}
			if (mUserCard != null) {
				mUserCard.dispose();
			}
			mUserCard = new UserCardInfo(me);
			mUserCard.setVisibleAtCenter(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The user's password: the change-password window, whose Save the application sends. */
	public void changePassword() {
		try {
			Contact me = ContactRegistry.getInstance().getCurrentUser();
			EditPassword window = EditPassword.getEditPassword(me);
			window.setUser(me);
			if (!mPasswordListenerAdded) {
				window.addEditPasswordListener(SeeUApplication.getInstance());
				mPasswordListenerAdded = true;
			}
			window.setVisibleAtCenter(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showCameraInUseMessage(String text) {
		try {
			ChangePictureCard.getChangePictureCard().showCameraInUse();
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ windows of the menus

	public void viewSettings() {
		try {
			mMsgSettings = MsgSettings.getSettings();
			mMsgSettings.setVisible((short) 1);
		} catch (Exception e) {
		}
	}

	public void showAboutDialog() {
		try {
			new AboutDialog().setVisibleAtCenter(true);
		} catch (Exception e) {
		}
	}

	public void onMessageHistoryClicked() {
		showWindow(ManageVM.getManageVM());
	}

	public void nonCallsHistoryClicked() {
		ManageCallsHistory window = ManageCallsHistory.getCallHistory();
		if (window != null && !isRegistered(window)) {
			window.addContactActionListener(new VideoHistoryContactListener(this));
			window.addContactActionListener(new ContactCardListener(this));
		}
		showWindow(window);
	}

	public void onDownloadHistoryClicked() {
		showWindow(ManageFiles.getManageFiles());
	}

	public void onRecordedFilesClicked() {
		showWindow(ManageRecFiles.getManageRecFiles());
	}

	public void onPhoneBookClicked() {
		ManagePBook window = ManagePBook.getPhoneBook();
		if (window != null && !isRegistered(window)) {
			window.addContactActionListener(new MainFrameDialListener(this));
			window.addContactActionListener(new ContactCardListener2(this));
		}
		showWindow(window);
	}

	private final ArrayList<JRFrame> mListenedWindows = new ArrayList<JRFrame>();

	private boolean isRegistered(JRFrame window) {
		if (mListenedWindows.contains(window)) {
			return true;
		}
		mListenedWindows.add(window);
		return false;
	}

	private static void showWindow(JRFrame window) {
		if (window == null) {
			return;
		}
		window.setVisibleAtCenter(true);
		window.toFront();
	}

	/** The page of the user's plan. */
	public void onMyPlanClicked() {
		BrowserLauncher.openURL(AppConfig2.PLAN_PAGE_URL);
	}

	/** Credits are bought on the plan page, in the browser. */
	public void showBuyCreditsBilling() {
		BrowserLauncher.openURL(AppConfig2.PLAN_PAGE_URL);
	}

	public void onBuyCreditsClicked() {
		showBuyCreditsBilling();
	}

	public void showBuyPhoneBilling() {
		showBuyCreditsBilling();
	}

	/** Checks for a newer version now, in the background. */
	public void doUpdate() {
		new SeeUMainFrameUpdateThread(this, "").start();
	}

	/** A newer version is out: asks whether to install it. */
	public void onUpdateAction() {
		try {
			SeeUApplication.getInstance().showUpdate();
		} catch (Exception e) {
		}
	}

	/** The secondary action: the phone book of the phone tab. */
	public void handleSecondAction() {
		showCameraTab();
		onPhoneBookClicked();
	}

	/** The secondary menu's action: the user's own card. */
	public void onSecondaryAction() {
		try {
			Contact2 me = ContactRegistry.getInstance().getCurrentUser().getContact();
			showCard(new ViewCard(me));
		} catch (Exception e) {
		}
	}

	/** Closes the viewers' requests that wait for an answer. */
	public void discardViewersCloseRequest() {
		PresenceRequestCard.closeAllRequests();
	}

	static void accessPerformAction(SeeUMainFrame frame) {
		frame.startChatWithSelected();
	}

	static void accessPerformCommand(SeeUMainFrame frame) {
		frame.showBlockedUsers();
	}

	void startChatWithSelected() {
		Contact contact = selectedContact();
		if (contact != null && contact.getContact() != null) {
			SwingUtilities.invokeLater(new ChatOpenRunnable(this, contact.getContact().getUserId()));
		}
	}

	void startVideoCallWithSelected() {
		doStartVideoCall(selectedContacts(), (short) 0);
	}

	void sendFilesToSelected() {
		Contact contact = selectedContact();
		if (contact != null) {
			doSendFiles(contact);
		}
	}

	/** The call, chat and send-files buttons under the roster. */
	public void statusChanged(StatusCode status) {
		if (status == StatusCode.START_VIDEO_CALL) {
			startVideoCallWithSelected();
		} else if (status == StatusCode.START_CHAT) {
			startChatWithSelected();
		} else if (status == StatusCode.SEND_FILES) {
			sendFilesToSelected();
		}
	}

	// ------------------------------------------------------------------ events of the session

	void onMessage(ArlMsg msg) {
		if (msg instanceof ArlMsgSendFiles) {
			// the files join the history as new (the favorites bar counts them); the popup's download link
			// reaches the call controller, the popups' listener, which opens the download (downloadFiles)
			arel.registry.FileDownloadedHistoryItem item = ((ArlMsgSendFiles) msg).getHistoryItem();
			getDownloadHistory(this).addDownloadedFilesHistoryItem(item);
			getDownloadHistory(this).updateDownloadedFilesHistory(item.getItemId(), true);
			VideoCallController.ensureInstance();
			PopupManager.getInstance().showSendFilesMessage(this, ContactRegistry.getInstance().createContact(msg.getFrom()),
					item.getFileItems().size(), item.getItemId(), msg);
		} else if (msg instanceof arel.ArlMsgContactList) {
			// the popup's link reaches the call controller, the popups' listener
			VideoCallController.ensureInstance();
			PopupManager.getInstance().showReceiveContactListMessage(this,
					ContactRegistry.getInstance().createContact(msg.getFrom()), msg, ((arel.ArlMsgContactList) msg).isFavorites());
		} else if (msg instanceof arel.ArlMessageQueryCall) {
			// a call request waits on the caller's entry until no other call is being placed
			Contact2 caller = ContactRegistry.getInstance().createContact(((arel.ArlMessageQueryCall) msg).getFromUserId());
			caller.setMessage(msg);
			Contact contact = ContactRegistry.getInstance().findContact(caller.getUserId());
			new MessageQueryThread(this, "", contact != null ? contact : new Contact(caller, true)).start();
		} else if (msg instanceof arel.ArlMsgVideo) {
			VideoCallController.onVideoMessage((arel.ArlMsgVideo) msg);
		} else if (msg instanceof arel.ArlMsgRecordedMessage) {
			// a recorded message left for the user: its popup's Play reaches the call controller, the popups' listener
			VideoCallController.ensureInstance();
			PopupManager.getInstance().showVideoMessage(this, ContactRegistry.getInstance().createContact(msg.getFrom()),
					(arel.ArlMsgRecordedMessage) msg, true, msg.getFrom());
		}
	}

	/** The download link of a received-files popup: the files' download window opens. */
	public void downloadFiles(ArlMsgSendFiles files) {
		SwingUtilities.invokeLater(new DownloadFilesTask(this, files));
	}

	void onSystemMessage(ArlMsg msg) {
		updateGUI();
	}

	void onStatus(String info) {
		toLog(info);
	}

	void onUser(Contact contact) {
		try {
			mContactsView.addUser(contact);
			if (contact.getMessageQuery() != null) {
				new MessageQueryThread(this, "", contact).start();
			}
		} catch (Exception e) {
		}
	}

	void onNotification(CardSendEvent event) {
		updateGUI();
	}

	void onStatusChange(String id, String msisdn) {
		mContactsView.priorityChanged(id);
	}

	public void refreshView() {
		refreshContactList();
	}

	/** The chat view tells who takes part. */
	void setChatUsers(ArrayList users) {
		refreshContactList();
	}

	void clearChatUsers() {
		refreshContactList();
	}

	/** Groups of the chat view (rooms). */
	void setRooms(ContactsArray rooms) {
		try {
			for (int i = 0; i < rooms.size(); i++) {
				mContactsView.addUser(rooms.getContact(i));
			}
		} catch (Exception e) {
		}
	}

	void clearRooms() {
		refreshContactList();
	}

	void setAvatar(String userId, Image image) {
		try {
			mContactRegistry.setContactImage(userId, image);
		} catch (Exception e) {
		}
	}

	void setContactLevel(String userId, short level) {
		mContactsView.priorityChanged(userId);
	}

	void setRoomState(Contact room, boolean open) {
		refreshContactList();
	}

	void removeRoom(Contact room) {
		try {
			mContactsView.removeUser(room.getContact().getId());
		} catch (Exception e) {
		}
	}

	void setContactsType(ArrayList contacts, short type) {
		refreshContactList();
	}

	void setContactsCount(int count) {
		updateGUI();
	}

	void addGroup(ContactsArray group) {
		setRooms(group);
	}

	void onSessionConnected() {
		updateLoginState();
	}

	void onSessionDisconnected() {
		updateLoginState();
	}

	void clearGroup(ContactsArray group) {
		try {
			for (int i = 0; i < group.size(); i++) {
				mContactsView.removeUser(group.getContact(i).getContact().getId());
			}
		} catch (Exception e) {
		}
	}

	public void _sessionBeginOpened() {
		mController.setStartCallButtonEnabled(false);
	}

	public void _sessionOpenEnd() {
		mController.setStartCallButtonEnabled(true);
	}

	public void onHideCallAnswerWindow() {
		updateGUI();
	}

	public void onHideCallAnswerWindowOnEnd() {
		updateGUI();
	}

	// ------------------------------------------------------------------ messages

	public void messageBox(String title, String text) {
		MessageBox.showMessageBox(this, title, text, getIconImage(), ImageRegistry.getInstance().getIconCell0(), (short) 0);
	}

	public void showWebLinkWasSentMessage(String name) {
		new MessageBoxThread(this, name == null ? "" : name).start();
	}

	public void showInvitationByMailWasSentMessage(String text) {
		new MessageBoxThread(this, text == null ? "" : text).start();
	}

	public void showAllowedUnknownOutLimitMessage() {
		messageBox(getTitle(), String.valueOf(AppConfig2.ALLOWED_UNKNOWN_OUT_LIMIT));
	}

	public void showLimitUsersInCallMessageBox() {
		messageBox(getTitle(), "");
	}

	public void toLog(String text) {
		log(text);
	}

	// ------------------------------------------------------------------ closing

	/** The window's close button: the window goes, the program stays in the dock. */
	@Override
	public void onCloseClick() {
		setVisible(false);
	}

	/** The Quit item: asks first while the user is signed in. */
	private void quit() {
		if (CONTACTS_VIEW.equals(mCurrentView)) {
			new MainFrameExitThread(this).start();
		} else {
			new ExitThread(this).start();
		}
	}

	/** Quits the program; with ask set, only once the user agrees. */
	public void askIfTerminateOnExit(boolean ask) {
		try {
			if (ask) {
				short answer = MessageBox.showMessageBox(this, getTitle(), "", getIconImage(),
						ImageRegistry.getInstance().getIconCell0(), (short) 1);
				if (answer != 4) {
					return;
				}
			}
			willTerminate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The program ends here; the application's frame overrides this. */
	protected void willTerminate() {
		System.exit(0);
	}

	@Override
	public String getApplicationKey() {
		return mLoginPage == null ? null : mLoginPage.getApplicationKey();
	}

	@Override
	public void applyLanguage() {
		super.applyLanguage();
		try {
			mLoginPage.applyLanguage();
			mMenuManager.applyLanguage();
		} catch (Exception e) {
		}
	}
}
