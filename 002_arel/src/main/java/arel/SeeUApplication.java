package arel;

import arel.registry.Registry;
import arel.ui.SeeUMainFrame;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;

import javax.swing.Timer;

/**
 * The application. main(String[]) keeps the arguments and starts it in three steps:
 * ApplicationStartupTask (on the event thread: the single-instance guard on port 7676, the log,
 * the arguments, the registry and its settings), ApplicationStarter (on the event thread: the main
 * frame, shown with the login view) and ApplicationInitThread (in the background: the dock).
 * <p>
 * The one instance (getInstance()) holds the main frame and the state of the running program; the
 * static accessors taking the application are the ones its helper classes use.
 */
public class SeeUApplication implements AccountListener, PasswordChangeListener {

	// flags the helper classes read (all zero in a normal run)
	public static int flowState = 0;
	public static int stateFlag = 0;
	public static int guardFlag = 0;
	public static int flowFlag = 0;
	public static int controlFlag = 0;
	public static int sBranchMode = 0;
	public static int sStateFlag = 0;
	public static int flag = 0;
	public static int level = 0;

	/** Whether a recording goes on while the program is in the background. */
	public static boolean backgroundRecording = false;
	/** Whether the connection through the proxy has been reported. */
	public static boolean connectionHandled = false;

	private static String[] arguments = null;
	private static SeeUApplication instance = null;
	private static ClientRegistry clientRegistry = null;
	static boolean primaryOption = false;
	static boolean secondaryOption = false;
	private static ConnectionLog connection = null;
	private static Registry registry = null;
	private static PrefsStore prefsStore = null;
	private static Toolkit toolkit = null;
	private static UpdateManager updateManager = null;
	private static Registry appSettings = null;
	private static boolean connected = false;
	private static boolean shuttingDown = false;
	private static PresenceService presenceService = null;

	private SeeUMainFrame mainFrame = null;
	private MsgSettings msgSettings = null;
	private CheckUpdate update = null;
	private VersionRelease release = null;
	private Timer timer = null;
	private boolean online = false;
	private boolean loggedIn = false;
	private boolean rosterPending = false;
	private boolean awayStatus = false;
	private boolean awayStatusFlag = false;
	private boolean audioCapture = false;
	private boolean videoCapture = false;
	private boolean running = false;
	private byte state = 0;
	private String status = null;
	private int disconnectReason = 0;
	private String userName = null;
	private String password = null;
	private byte userStatus = 0;

	/** A login the arguments asked for. */
	String pendingLogin = null;
	/** Whether the automatic sign-in of the start is still to come. */
	boolean autoLoginPending = true;
	/** Whether a sign-in has been started and not ended. */
	boolean signInProcessStarted = false;
	/** Whether the session was asked to sign in for the current sign-in. */
	private boolean loginStarted = false;
	/** The application's listener of the session's events. */
	private AppLifecycleListener lifecycleListener = null;
	/** The signed-in user. */
	public Contact currentUser = null;
	/** The signed-in user's own entry. */
	Contact2 contact = null;
	/** The account the registration window asked for last (CreateAccountRequest). */
	UserData newAccountData = null;

	SeeUApplication(Object unused) {
	}

	// ------------------------------------------------------------------ start

	public static void main(String[] args) {
		arguments = args;
		try {
			EventQueue.invokeAndWait(new ApplicationStartupTask());
			EventQueue.invokeAndWait(new ApplicationStarter(instance));
			new ApplicationInitThread(instance).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static String[] getArguments() {
		return arguments;
	}

	public static SeeUApplication getInstance() {
		return instance;
	}

	/**
	 * Whether the high video resolution may be chosen (the resolution menus ask before they switch to
	 * it, else the call window says it is not supported); nothing in the program turns it off.
	 */
	public static boolean isHighQualityEnabled() {
		return true;
	}

	/**
	 * A window is done with its copy of the contacts view. The copies are not kept anywhere
	 * (SeeUMainFrame.getClonedView makes a new one each time), so there is nothing to let go of here.
	 */
	public void removeClonedView(ViewContacts view) {
	}

	/** The roster's user whose e-mail account has this address on this kind of mail server, else null. */
	public Contact2 findEmailContactInJabberContactList(String email, Byte serverType) {
		for (Contact contact : ContactRegistry.getInstance().getContactList().all()) {
			InviteContactsGroupUser account = contact.getContact().getEmailAccount();
			if (account != null && account.email() != null && account.email().equalsIgnoreCase(email)
					&& (serverType == null || serverType.equals(account.emailServerType()))) {
				return contact.getContact();
			}
		}
		return null;
	}

	static void setInstance(SeeUApplication application) {
		instance = application;
	}

	static void setClientRegistry(ClientRegistry registry) {
		clientRegistry = registry;
	}

	static void setPrimaryOption(boolean option) {
		primaryOption = option;
	}

	static void setSecondaryOption(boolean option) {
		secondaryOption = option;
	}

	static void setConnection(ConnectionLog log) {
		connection = log;
	}

	/** Writes a line to the program's log. */
	static void log(String tag, String message) {
		if (connection != null) {
			connection.register(tag + message);
		}
	}

	/** Without a start option, the first argument is a login to sign in with (StartupThread). */
	static void parseArguments(String[] args) {
		if (args == null || args.length == 0 || instance == null || primaryOption || secondaryOption) {
			return;
		}
		instance.pendingLogin = args[0];
	}

	static void setRegistry(Registry r) {
		registry = r;
	}

	/** The phone book counts of the client registry come from the registry. */
	static void initRegistry(Registry r) {
		if (clientRegistry != null) {
			clientRegistry.setRegistry(r);
		}
	}

	/** The program's settings are the ones the registry keeps. */
	static Registry createSettings(Registry r) {
		return r;
	}

	static void setPrefsStore(PrefsStore store) {
		prefsStore = store;
	}

	static void setToolkit(Toolkit tk) {
		toolkit = tk;
	}

	/** The main frame, shown with the login view; its opening starts StartupThread. */
	static void startApplication(SeeUApplication app) {
		try {
			app.mainFrame = new ExitingMainFrame(app);
			app.mainFrame.addWindowListener(new SeeUApplicationWindowAdapter(app));
			app.mainFrame.showLoginView();
			app.running = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The work of the start that does not need the event thread: the dock. */
	static void runInitialization(SeeUApplication app) {
		try {
			DockIconController dock = new DockIconController();
			dock.setApplication(app);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A login is pending but not automatic: the login view waits for the user. */
	static void launch(SeeUApplication app) {
		EventQueue.invokeLater(() -> app.mainFrame.showLoginView());
	}

	/** Another start of the program signalled this one (port 7676): this one comes to the front. */
	void queueClosed() {
		activate();
	}

	/** Brings the main frame to the front. */
	static void activate() {
		EventQueue.invokeLater(() -> {
			SeeUMainFrame frame = getMainFrame();
			if (frame == null) {
				return;
			}
			if (!frame.isVisible()) {
				frame.setVisible(true);
			}
			if ((frame.getExtendedState() & Frame.ICONIFIED) != 0) {
				frame.setExtendedState(frame.getExtendedState() & ~Frame.ICONIFIED);
			}
			frame.toFront();
		});
	}

	static SeeUApplication prepare(SeeUApplication app) {
		return app;
	}

	// ------------------------------------------------------------------ the main frame

	public static SeeUMainFrame getMainFrame() {
		return instance == null ? null : instance.mainFrame;
	}

	static SeeUMainFrame getMainFrame(SeeUApplication app) {
		return app.mainFrame;
	}

	public static SeeUMainFrame getMainWindow() {
		return getMainFrame();
	}

	static SeeUMainFrame getMainWindow(SeeUApplication app) {
		return app.mainFrame;
	}

	public static SeeUMainFrame getMainView() {
		return getMainFrame();
	}

	public static SeeUMainFrame getFrame() {
		return getMainFrame();
	}

	public static SeeUMainFrame m() {
		return getMainFrame();
	}

	static SeeUMainFrame getPanels(SeeUApplication app) {
		return app.mainFrame;
	}

	static SeeUMainFrame getMessenger(SeeUApplication app) {
		return app.mainFrame;
	}

	static SeeUMainFrame getUi(SeeUApplication app) {
		return app.mainFrame;
	}

	/** The registration window that reports on the account being opened. */
	static NewAccount getCreateDialog(SeeUApplication app) {
		return NewAccount.getNewAccount(app.mainFrame);
	}

	static NewAccount getAccountPanel(SeeUApplication app) {
		return getCreateDialog(app);
	}

	public void updateLoginState() {
		if (mainFrame != null) {
			mainFrame.updateLoginState();
		}
	}

	public void importContacts() {
		if (mainFrame != null) {
			mainFrame.importContacts();
		}
	}

	/**
	 * Asks the web service to send the user's e-mail invitation to these addresses; the one
	 * waiting (may be null) hears whether it went, and the main frame says so.
	 */
	public void inviteFriendsByEMail(CheckDialog waiter, java.util.ArrayList emails, String subject, String text,
			String language) {
		InvitationRequest request = new InvitationRequest(this, waiter, getOwnUserName(), emails, subject, text,
				language, (byte) 0, null, null);
		DownloadManager.getInstance().send(request);
	}

	/** Asks the web service to send the link of a web call to these addresses, from the user of that name. */
	public void sendVCLink(CheckDialog waiter, String link, java.util.ArrayList emails, String subject, String text,
			String language, String userName, byte type) {
		DownloadManager.getInstance().send(
				new MessageBoxRequest(this, waiter, userName, emails, subject, text, language, type, link));
	}

	/** The signed-in user's name, or "" before the sign-in. */
	private static String getOwnUserName() {
		try {
			return ContactRegistry.getInstance().getOwnContact().getUserName();
		} catch (Exception e) {
			return "";
		}
	}

	public void doStartVideoCall(ContactsArray contacts, short type) {
		if (mainFrame != null) {
			mainFrame.doStartVideoCall(contacts, type);
		}
	}

	/** The chats whose message popups wait to be clicked (the chat window not yet shown). */
	private final java.util.ArrayList<Chat> pendingChats = new java.util.ArrayList<Chat>();

	public void registerChat(Chat chat) {
		synchronized (pendingChats) {
			if (!pendingChats.contains(chat)) {
				pendingChats.add(chat);
			}
		}
	}

	public void unregisterChat(Chat chat) {
		synchronized (pendingChats) {
			pendingChats.remove(chat);
		}
	}

	/** Files dropped on a chat: the send-files window opens for the chat's first contact. */
	public boolean doSendFilesOnDrop(java.util.ArrayList files, java.util.List contacts) {
		if (mainFrame == null || contacts == null || contacts.isEmpty()) {
			return false;
		}
		return mainFrame.doSendFilesOnDrop((Contact) contacts.get(0), files);
	}

	/** Credits are bought on the plan page. */
	public void showBuyCreditsBilling() {
		if (mainFrame != null) {
			mainFrame.showBuyCreditsBilling();
		}
	}

	/** The chat history is not in the user's plan: the plan page offers it. */
	/** The no-answer box closed: the option picked calls the user's mobile (0), home (1) or office (2) phone; 3 does nothing. */
	public void onNoResponseBoxClosed(Contact2 user, String phone, byte kind) {
		if (kind < 3 && user != null && getMainFrame() != null) {
			getMainFrame().doPhoneCall(user.getUserId(), phone, user.getDisplayName(), (short) 6, (short) 3, false);
		}
	}

	/** The users who did not answer a call get a chat each. */
	public void doStartChatFromCall(java.util.ArrayList contacts) {
		for (int i = 0; contacts != null && i < contacts.size() && getMainFrame() != null; i++) {
			getMainFrame().doStartChat((Contact) contacts.get(i));
		}
	}

	/** The user who did not answer a call is called on his phone (mobile, else home, else office). */
	public void doMakePhoneCallFromCall(java.util.ArrayList contacts) {
		if (contacts == null || contacts.isEmpty() || getMainFrame() == null) {
			return;
		}
		Contact2 user = ((Contact) contacts.get(0)).getContact();
		String number = user.getPhoneMobile();
		if (number == null || number.length() == 0) {
			number = user.getPhoneHome();
		}
		if (number == null || number.length() == 0) {
			number = user.getPhoneOffice();
		}
		getMainFrame().doPhoneCall(user.getUserId(), number, user.getDisplayName(), (short) 6, (short) 3, false);
	}

	public void showChatHistoryBilling() {
		if (mainFrame != null) {
			mainFrame.showBuyCreditsBilling();
		}
	}

	// ------------------------------------------------------------------ registry and settings

	public static Registry getRegistry() {
		return registry;
	}

	public static Registry getAppRegistry() {
		return registry;
	}

	/** The messenger's settings and run-time flags (the web video call page asks whether web calls are allowed). */
	public static Settings getConfig() {
		return Settings.getInstance();
	}

	public static Registry getAccount() {
		return registry;
	}

	public static Registry getSettings() {
		return appSettings;
	}

	static void setSettings(Registry settings) {
		appSettings = settings;
	}

	static MsgSettings getUpdater(SeeUApplication app) {
		return app.msgSettings;
	}

	static void setMsgSettings(SeeUApplication app, MsgSettings settings) {
		app.msgSettings = settings;
	}

	// ------------------------------------------------------------------ state

	public boolean isOnline() {
		return online;
	}

	static void setOnline(SeeUApplication app, boolean value) {
		app.online = value;
	}

	static void setConnected(boolean value) {
		connected = value;
	}

	static void setLoggedIn(SeeUApplication app, boolean value) {
		app.loggedIn = value;
		tellSettingsLoggedIn(app, value);
	}

	/** The settings window's pages that need a signed-in user follow the sign-in. */
	private static void tellSettingsLoggedIn(SeeUApplication app, boolean value) {
		final MsgSettings settings = app.msgSettings;
		if (settings != null) {
			EventQueue.invokeLater(() -> settings.fireUserLoggedIn(value));
		}
	}

	/** The user's status is not shown while he is not signed in (the personal area). */
	public static boolean isStatusUpdateDisabled() {
		return instance == null || !instance.loggedIn;
	}

	public boolean isSignedIn() {
		return loggedIn;
	}

	static void setState(SeeUApplication app, byte value) {
		app.state = value;
	}

	static boolean isRosterPending(SeeUApplication app) {
		return app.rosterPending;
	}

	static void setRosterPending(SeeUApplication app, boolean value) {
		app.rosterPending = value;
	}

	static void setAwayStatus(SeeUApplication app, boolean value) {
		app.awayStatus = value;
	}

	public void setAwayStatusFlag(boolean value) {
		awayStatusFlag = value;
	}

	public void setStatus(String value) {
		status = value;
	}

	/** A status chosen on the dock menu: 2 online, 1 busy, 4 away, 0 invisible. */
	public void notifyIndex(int userStatus) {
		if (mainFrame != null) {
			mainFrame.setUserStatus(userStatus);
		}
	}

	static void setAudioCapture(SeeUApplication app, boolean supported) {
		app.audioCapture = supported;
	}

	static void setVideoCapture(SeeUApplication app, boolean supported) {
		app.videoCapture = supported;
	}

	public boolean isAudioAvailable() {
		return audioCapture;
	}

	public boolean isVideoAvailable() {
		return videoCapture;
	}

	/** Whether one of the program's windows is the active one. */
	public boolean isInForeground() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow() != null;
	}

	public static boolean isShuttingDown() {
		return shuttingDown;
	}

	public static Contact getCurrentUser() {
		return instance == null ? null : instance.currentUser;
	}

	public static Contact getDefaultContact() {
		return getCurrentUser();
	}

	static Timer getTimer(SeeUApplication app) {
		return app.timer;
	}

	/** An input event reached one of the program's windows (AppEventListener): nothing in the program reads it. */
	static void onAwtEvent(SeeUApplication app) {
	}

	/** The application's action (SeeUApplicationActionListener): the main frame's view is refreshed. */
	static void refresh(SeeUApplication app) {
		if (app.mainFrame != null) {
			app.mainFrame.refreshView();
		}
	}

	/** The main frame's view is brought up to date with its view menu (ui/ExtendedViewUpdater). */
	public void updateExtendedViewFromMenu() {
		refresh(this);
	}

	/** The menu items of the video chat rooms are laid out anew on the main frame's menu bar (MenuInitThread). */
	public void initVideoChatMenuItemsRooms() {
		if (mainFrame != null && mainFrame.getJMenuBar() != null) {
			mainFrame.getJMenuBar().revalidate();
			mainFrame.getJMenuBar().repaint();
		}
	}

	/** The proxy connection works: it is reported once. */
	static void handleConnection() {
		connectionHandled = true;
	}

	// ------------------------------------------------------------------ joined parts

	public static ContactRegistry getJabberManager() {
		return ContactRegistry.getInstance();
	}

	public static ContactRegistry getContactManager() {
		return ContactRegistry.getInstance();
	}

	static ContactRegistry getContactManager(SeeUApplication app) {
		return ContactRegistry.getInstance();
	}

	public static UpdateManager getUpdateManager() {
		if (updateManager == null) {
			updateManager = new UpdateManager();
		}
		return updateManager;
	}

	static CheckUpdate getUpdate(SeeUApplication app) {
		return app.update;
	}

	/** The update window is the one that shows the download's progress. */
	static DownloadProgressView getUpdateInfo(SeeUApplication app) {
		return app.update;
	}

	static void setUpdate(SeeUApplication app, CheckUpdate dialog) {
		app.update = dialog;
	}

	static VersionRelease getRelease(SeeUApplication app) {
		return app.release;
	}

	static void setRelease(SeeUApplication app, VersionRelease dialog) {
		app.release = dialog;
	}

	/** The application's tasks of a new sign-in: the tip of the day and the user's package (StartupTask). */
	public static void onSignedIn() {
		UserPackage.getPackage().updateCreditInfo();
		new StartupTask("").start();
	}

	/** Asks the update server for the versions; UpdateCheckHandler shows the answer. */
	public void checkForUpdate() {
		DownloadManager.getInstance().addRequest(new UpdateCheckHandler(this));
	}

	/**
	 * The update window for the versions the last check stored: Update downloads the newest
	 * release, with the window showing the progress.
	 */
	public void showUpdate() {
		byte state = getUpdateManager().checkLatest();
		if (update == null) {
			update = new CheckUpdate(UpdateManager.getBaseVersion(), UpdateManager.maxVersion, state == 0);
			update.setVersionUpdateListener(new SeeUActionHandler(this));
		} else {
			update.setUpdateData(UpdateManager.getBaseVersion(), UpdateManager.maxVersion, state == 0);
		}
		update.setVisibleAtCenter(true);
		update.toFront();
	}

	boolean isRunning() {
		return running;
	}

	void stopRunning() {
		running = false;
	}

	/** The notify listener that plays the program's sounds (the value is the sound). */
	public static IntValueListener getSoundNotifier() {
		return value -> {
			if (instance != null) {
				instance.playSound(value);
			}
		};
	}

	public void playSound(int sound) {
		CallUtils.playSound((byte) sound);
	}

	// ------------------------------------------------------------------ sign-in

	/**
	 * The forgot-password window's listener: its Get Password asks the web service to mail the
	 * user's password (ForgotPasswordRequest).
	 */
	static StringPairCallback getForgotPasswordListener() {
		return (userId, email) -> DownloadManager.getInstance()
				.addRequest(new ForgotPasswordRequest(ForgotPassword.getForgotPassword(), userId, email));
	}

	/**
	 * The registration window's Create: the web service is first asked whether the id is taken
	 * (ApplicationRequestListener, which shows the taken id's message on the registration window);
	 * a free id goes on to onAccountChecked.
	 */
	public void createAccount(UserData userData) {
		try {
			newAccountData = userData;
			ErrorMessage account = new ErrorMessage();
			account.userId = userData.userId;
			account.password = userData.password;
			ApplicationRequestListener check = new ApplicationRequestListener(this, arg(userData.userId));
			check.setContext(account);
			DownloadManager.getInstance().addRequest(check);
		} catch (Exception e) {
			e.printStackTrace();
			getCreateDialog(this).setCreateButtonEnable(true);
		}
	}

	/**
	 * The id is free: the web service is asked to open the account; the request
	 * (CreateAccountRequest) reports back to the registration window and, once the account exists,
	 * stores it and signs the new user in.
	 */
	static void onAccountChecked(SeeUApplication app, ErrorMessage account) {
		try {
			CreateAccountRequest request = new CreateAccountRequest(app, accountQuery(app.newAccountData));
			request.setContext(account);
			DownloadManager.getInstance().addRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
			getCreateDialog(app).setCreateButtonEnable(true);
		}
	}

	/** the program's hidden argument element name: it stays empty */
	private static final String ARG_TAG = "";

	/** One argument of a web-service call: the value, escaped, in the argument element. */
	private static String arg(String value) {
		return "<" + ARG_TAG + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + ARG_TAG + ">";
	}

	/** The new account's details as the call's arguments, in the order of the form. */
	private static String accountQuery(UserData data) {
		Object[] values = { data.userId, data.password, data.email, data.firstName, data.lastName, data.gender,
				data.birthdayText, data.receiveNews, data.planToUse };
		StringBuilder query = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			query.append(arg(values[i] == null ? "" : values[i].toString()));
		}
		return query.toString();
	}

	/**
	 * The account exists (CreateAccountRequest stored its id and password): its automatic sign-in
	 * is kept as the user chose, and the login page shows the new account.
	 */
	static void onAccountCreated(SeeUApplication app) {
		try {
			UserData data = app.newAccountData;
			if (registry != null && data != null) {
				registry.setRemembeUsrAndPwdFlag("" + data.autoSignIn);
				registry.setAutoLoginFlag("" + data.autoSignIn);
				registry.updateRegistry();
			}
			if (app.mainFrame != null && app.mainFrame.getLoginPage() != null && registry != null) {
				app.mainFrame.getLoginPage().setName(registry.getJabberUserId());
				app.mainFrame.getLoginPage().setPassword(registry.getJabberUserPwd());
				app.mainFrame.getLoginPage().setAutoLoginFlagState(registry.isAutoLogin());
				app.mainFrame.getLoginPage().setRememberPasswordState(registry.isRemembeUsrAndPwd());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The change-password window's Save: the web service is asked to change the password
	 * (PasswordChangeRequest reports back to the window).
	 */
	public void changePassword(String passwd) {
		try {
			PasswordChangeRequest request = new PasswordChangeRequest(this, arg(passwd), passwd);
			request.setContext(EditPassword.getEditPassword());
			if (registry != null) {
				registry.setPasswordChangedByMeFlag(true);
			}
			DownloadManager.getInstance().addRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The password was changed (savePassword stored it): a remembered login shows the new one. */
	static void onPasswordChanged(SeeUApplication app) {
		try {
			if (registry != null && registry.isRemembeUsrAndPwd() && app.mainFrame != null
					&& app.mainFrame.getLoginPage() != null) {
				app.mainFrame.getLoginPage().setPassword(app.password);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The login page's sign-in: the user, password and status the session signs in with. The
	 * session starts at once (startLogin); the login page's own thread asks for it again, which
	 * then does nothing.
	 */
	public void signIn(String user, String pass, byte onlineStatus) {
		userName = user;
		password = pass;
		userStatus = onlineStatus;
		signInProcessStarted = true;
		loginStarted = false;
		startLogin();
	}

	/** Stops a sign-in that has started; false when none had. */
	public boolean cancelSignIn() {
		if (!signInProcessStarted) {
			return false;
		}
		signInProcessStarted = false;
		ContactRegistry.getInstance().cancelLogin();
		return true;
	}

	/** The application hears the session's events (AppLifecycleListener). */
	public static void prepareLogin() {
		if (instance == null) {
			return;
		}
		synchronized (instance) {
			if (instance.lifecycleListener == null) {
				instance.lifecycleListener = new AppLifecycleListener(instance);
			}
		}
		ContactRegistry.getInstance().addSessionListener(instance.lifecycleListener);
	}

	/** The session signs in with what the login page gave, once a sign-in. */
	public static void startLogin() {
		SeeUApplication app = instance;
		if (app == null) {
			return;
		}
		synchronized (app) {
			if (!app.signInProcessStarted || app.loginStarted) {
				return;
			}
			app.loginStarted = true;
		}
		prepareLogin();
		app.disconnectReason = 0;
		ContactRegistry.getInstance().login(app.userName, app.password, app.userStatus);
	}

	/** A new account was made: the session signs in with it (CreateAccountRequest). */
	public void startSession() {
		if (registry != null) {
			signIn(registry.getJabberUserId(), registry.getJabberUserPwd(), (byte) registry.getUserStatusOnStart());
		}
	}

	/** The session's link (the chat server's connection state). */
	private static final AppStateController controller = new AppStateController();

	/** The run state the login page suspends and resumes as it hides and shows. */
	public static AppStateController getController() {
		return controller;
	}

	public static ContactRegistry getSession() {
		return ContactRegistry.getInstance();
	}

	static ContactRegistry getSession(SeeUApplication app) {
		return ContactRegistry.getInstance();
	}

	/** What drives the sign-in: whether the user stopped it. */
	static ContactRegistry getLoginController(SeeUApplication app) {
		return ContactRegistry.getInstance();
	}

	/** Shows that the program is busy. */
	static SeeUMainFrame getWaitIndicator(SeeUApplication app) {
		return app.mainFrame;
	}

	/** Keeps the user's presence up to date while he is signed in. */
	public static PresenceService getPresenceService() {
		if (presenceService == null) {
			presenceService = new PresenceService();
		}
		return presenceService;
	}

	/**
	 * The sign-in failed: the login page shows why (the server refused the user, or the sign-in
	 * could not be done).
	 */
	static void onSignInFailed(final boolean refused) {
		final SeeUApplication app = instance;
		if (app == null) {
			return;
		}
		app.signInProcessStarted = false;
		app.loginStarted = false;
		EventQueue.invokeLater(() -> {
			if (app.mainFrame == null || app.mainFrame.getLoginPage() == null) {
				return;
			}
			if (refused) {
				app.mainFrame.getLoginPage().showAuthenticationFailedMessage();
			} else {
				app.mainFrame.getLoginPage().showSignInFailedMessage();
			}
		});
	}

	static void setDisconnectReason(SeeUApplication app, int reason) {
		app.disconnectReason = reason;
	}

	/** The automatic sign-in of the start has begun. */
	static void onSignInStarted() {
		if (instance != null) {
			instance.autoLoginPending = false;
		}
	}

	/** Signs the user out: the login view comes back. */
	public void logout() {
		signInProcessStarted = false;
		loginStarted = false;
		ContactRegistry.getInstance().logout();
		getPresenceService().stop();
		loggedIn = false;
		online = false;
		if (mainFrame != null) {
			mainFrame.showLoginView();
		}
	}

	/** The session ended: the login page tells why (ReconnectThread). */
	static void handleLoggedOut(SeeUApplication app) {
		app.loggedIn = false;
		tellSettingsLoggedIn(app, false);
		app.online = false;
		app.signInProcessStarted = false;
		app.loginStarted = false;
		getPresenceService().stop();
		if (app.mainFrame != null) {
			EventQueue.invokeLater(() -> app.mainFrame.showLoginView());
		}
		new ReconnectThread(app).start();
	}

	/** Why the session ended: 1 the connection was lost, 2 the user signed in on another computer. */
	static int getDisconnectReason(SeeUApplication app) {
		return app.disconnectReason;
	}

	/** A new password is stored for the next sign-in. */
	static void savePassword(SeeUApplication app, String pass) {
		app.password = pass;
		if (registry != null) {
			registry.setJabberUserPwd(pass);
			registry.updateRegistry();
		}
	}

	// ------------------------------------------------------------------ the end

	/** The main frame's quit (ExitingMainFrame.willTerminate). */
	void terminate() {
		exit();
	}

	/** Quitting asks first while the user is signed in. */
	public boolean shouldConfirmExit() {
		return loggedIn;
	}

	/** Asks the user whether to quit. */
	public boolean confirmExit() {
		if (mainFrame == null) {
			return true;
		}
		return MessageBox.showMessageBox(mainFrame, mainFrame.getTitle(), "", mainFrame.getIconImage(), null,
				(short) 1) == 4;
	}

	/** Before quitting: the user is signed out and the main window closes. */
	public void prepareExit() {
		if (loggedIn) {
			logout();
		}
		closeMainWindow();
	}

	/** Frees what the program holds: its settings are written. */
	public void release() {
		if (registry != null) {
			registry.updateRegistry();
		}
	}

	public void closeMainWindow() {
		if (mainFrame != null) {
			mainFrame.setVisible(false);
		}
	}

	/** The version is too old to go on (UpdateCheckHandler) and the user does not upgrade: quit. */
	public void handleCancel() {
		exit();
	}

	/** Quits the program. */
	public void exit() {
		shutdown();
	}

	/**
	 * The program ends: the settings are saved and the process exits. A second call does nothing,
	 * and a call from the main frame's shutdown hook (the process is exiting already) only saves.
	 */
	public static void shutdown() {
		synchronized (SeeUApplication.class) {
			if (shuttingDown) {
				return;
			}
			shuttingDown = true;
		}
		try {
			if (registry != null) {
				registry.updateRegistry();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Runtime.getRuntime().removeShutdownHook(new Thread());
		} catch (IllegalStateException exiting) {
			return;
		}
		System.exit(0);
	}
}
