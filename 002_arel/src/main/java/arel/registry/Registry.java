package arel.registry;

import arel.DownloadFileRequest;
import arel.DownloadGroupManager;
import arel.DownloadManager;
import arel.MessageHistory;

import os.media.CoreMediaSettings;
import os.media.CoreMediaSettings.CoreMediaDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Properties;

/**
 * The program's settings and history store (a single instance, {@link #getRegistry()}).
 * <p>
 * The settings are a {@link Properties} table that {@link RegistryWrapper} reads from and writes to
 * {@code registry.xml} in the folder {@code .arel} of the user's home; a background thread
 * ({@code RegistrySaver}) writes it every 10 seconds, {@link #updateRegistry()} at once. When the file
 * does not exist yet, the table starts from the settings shipped with the program
 * ({@code arel/registry/registry.xml}: the chat server's address, port and domain), and a setting
 * that is in neither file has the default its callers expect.
 * <p>
 * The histories (video calls, sent, outbox, draft and received video messages, received files,
 * recorded calls, phone book and dialled numbers) are serializable collections kept in the
 * folder {@code history} beside the settings file; each change is written at once and told to the
 * {@link HistoryListener}s.
 */
public class Registry
{
	public static boolean sFlag = false;
	
	/** The application's settings object, set by the application at start. */
	public Object settings = null;
	
	private static Registry				mRegistry	= null;
	private static Properties			mProperties	= null;
	private static final RegistryWrapper mWrapper	= new RegistryWrapper();
	
	private static final String DEFAULT_SETTINGS	= "/arel/registry/registry.xml";
	private static final String FOLDER				= ".arel";
	private static final String SETTINGS_FILE		= "registry.xml";
	private static final String HISTORY_FOLDER		= "history";
	
	// settings keys
	private static final String JABBER_USER_ID			= "JabberUserId";
	private static final String JABBER_USER_PWD			= "JabberUserPwd";
	private static final String REMEMBER_USR_AND_PWD	= "RememberUserAndPassword";
	private static final String AUTO_LOGIN				= "AutoLogin";
	private static final String USER_STATUS_ON_START	= "UserStatusOnStart";
	private static final String WEB_REGISTRATION_USER_ID = "WebRegistrationUserId";
	private static final String WEB_REGISTRATION_FRIEND_ID = "WebRegistrationFriendId";
	private static final String PASSWORD_CHANGED_BY_ME	= "PasswordChangedByMe";
	private static final String USER_SHORT_MESSAGE		= "UserShortMessage";
	private static final String JABBER_SERVER_ADDRESS	= "JabberServerAddress";
	private static final String JABBER_SERVER_PORT		= "JabberServerPort";
	private static final String DOMAIN_NAME				= "DomainName";
	private static final String AREL_IM_SERVICE_PATH	= "ArelIMServicePath";
	private static final String DOWNLOAD_PATH			= "DownloadPath";
	private static final String MIN_VERSION				= "MinVersion";
	private static final String MAX_VERSION				= "MaxVersion";
	private static final String AVS_CENTRAL_IP			= "AvsCentralIp";
	private static final String CONNECTION_TYPE			= "ConnectionType";
	private static final String PROXY_SERVER			= "ConnectionProxyServer";
	private static final String PROXY_PORT				= "ConnectionProxyPort";
	private static final String PROXY_USER				= "ConnectionProxyUser";
	private static final String PROXY_PASSWORD			= "ConnectionProxyPassword";
	private static final String MICROPHONE_DEVICE		= "MicrophoneDevice";
	private static final String SPEAKER_DEVICE			= "SpeakerDevice";
	private static final String CAMERA_DEVICE			= "CameraDevice";
	private static final String DEVICE_NAME				= "Name";
	private static final String ADJUST_MICROPHONE		= "AutomaticalyAdjustMicrophone";
	private static final String USER_VIDEO_FRAME		= "UserVideoFrame";
	private static final String USER_VIDEO_RESOLUTION	= "UserVideoResolution";
	private static final String DESKTOP_SHARING_FRAME_RATE = "DesktopSharingFrameRate";
	private static final String DESKTOP_SHARED_MONITOR	= "UserDesktopSharedMonitorIndex";
	private static final String LOW_RESOLUTION_USED		= "LowResolutionUsed";
	private static final String NOTIFICATIONS_OFF		= "NotificationsOff";
	private static final String NOTIFY_LOGGED_IN		= "NotifySomeoneLoggedIn";
	private static final String NOTIFY_SENT_CHAT		= "NotifySomeoneSentChat";
	private static final String NOTIFY_SENT_FILES		= "NotifySomeoneSentFiles";
	private static final String NOTIFY_SENT_VM			= "NotifySomeoneSentVM";
	private static final String NOTIFY_SHARING_DESKTOP	= "NotifySharingDesktop";
	private static final String SHOW_TIP_OF_THE_DAY		= "ShowTipOfTheDay";
	private static final String SOUND_MUTED				= "SoundMuted";
	private static final String ADD_LIST_ITEM_STATE		= "AddListItemState";
	private static final String ADD_LIST_SORT_TYPE		= "AddListSortType";
	private static final String ADD_LIST_SHOW_FREQ_CALLED = "AddListShowFreqCalled";
	private static final String ALIGN_VC_BAR_TO_RIGHT	= "AlignVCBarToRight";
	private static final String DOCK_FAVORITES_TO_RIGHT	= "DockFavoritesToRight";
	private static final String AUTO_CLOSE_SEND_VM_DIALOG = "AutoCloseSendVMDialog";
	private static final String SHOW_ACCEPT_FILE_NOTIFICATION = "ShowAcceptFileNotification";
	private static final String VC_NO_RESPONSE_ACTION	= "VCNoResponseAction";
	private static final String SAVE_CHAT_HISTORY		= "SaveChatHistory";
	private static final String PATH_TO_SELECT_SEND_FILES = "PathToSelectSendFiles";
	private static final String EMAIL_NOTIFY_FOR_VM		= "EMailNotifyForVM";
	private static final String EMAIL_NOTIFY_FOR_MARKET	= "EMailNotifyForMarket";
	private static final String EMAIL_LANGUAGE			= "EMailLanguage";
	private static final String AWAY_WHEN_INACTIVE		= "AwayStatusWhenInactive";
	private static final String RECEIVED_MESSAGES_STORAGE = "ReceivedMessagesStorage";
	private static final String SENT_MESSAGES_STORAGE	= "SentMessagesStorage";
	private static final String OUTBOX_MESSAGES_STORAGE	= "OutboxMessagesStorage";
	private static final String RECORDED_FILES_STORAGE	= "RecordedFilesStorage";
	private static final String TEMP_RECORDED_FILES_STORAGE = "TempRecordedFilesStorage";
	private static final String DOWNLOAD_FILES_STORAGE	= "DownloadFilesStorage";
	private static final String CHAT_HISTORY_STORAGE	= "ChatHistoryStoragePath";
	
	// history files
	private static final String VIDEO_CALLS_HISTORY		= "VideoCalls.ser";
	private static final String SENT_HISTORY			= "SentMessages.ser";
	private static final String OUTBOX_HISTORY			= "OutboxMessages.ser";
	private static final String DRAFT_HISTORY			= "DraftMessages.ser";
	private static final String RECEIVED_HISTORY		= "ReceivedMessages.ser";
	private static final String DOWNLOADED_FILES_HISTORY = "DownloadedFiles.ser";
	private static final String RECORDED_FILES_HISTORY	= "RecordedFiles.ser";
	private static final String PHONE_BOOK				= "PhoneBook.ser";
	private static final String PHONE_HISTORY			= "PhoneHistory.ser";
	private static final String USER_CDR_INFO			= "UserCDRInfo.ser";
	
	private File		mFolder				= null;
	private File		mHistoryFolder		= null;
	private File		mConfigFile			= null;
	private boolean		mRunning			= true;
	
	private VideoCallHistoryItemsCollection			mVideoCalls			= null;
	private SentMessagesHistoryCollection			mSentMessages		= null;
	private SentMessagesHistoryCollection			mOutboxMessages		= null;
	private SentMessagesHistoryCollection			mDraftMessages		= null;
	private ReceivedMessagesHistoryCollection		mReceivedMessages	= null;
	private FileDownloadedHistoryItemsCollection	mDownloadedFiles	= null;
	private MessageHistory							mRecordedFiles		= null;
	private PhoneInfoCollection						mPhoneBook			= null;
	private PhoneHistoryInfoCollection				mPhoneHistory		= null;
	
	private final ArrayList mHistoryListeners		= new ArrayList();
	private final ArrayList mProxyUserDataListeners	= new ArrayList();
	
	private CoreMediaDevice mMicrophoneDevice	= null;
	private CoreMediaDevice mSpeakerDevice		= null;
	private CoreMediaDevice mCameraDevice		= null;
	
	Registry()
	{
		mFolder = new File(System.getProperty("user.home"), FOLDER);
		mHistoryFolder = new File(mFolder, HISTORY_FOLDER);
		mHistoryFolder.mkdirs();
		mConfigFile = new File(mFolder, SETTINGS_FILE);
		
		try
		{
			if(mConfigFile.exists())
			{
				mProperties = mWrapper.load(mConfigFile);
			}
			else
			{
				mProperties = loadDefaults();
				mWrapper.save(mProperties, mConfigFile);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			if(mProperties == null)
				mProperties = new Properties();
		}
		
		loadHistory();
		
		RegistrySaver saver = new RegistrySaver(this, "Registry saver");
		saver.setDaemon(true);
		saver.start();
	}
	
	public static synchronized Registry getRegistry()
	{
		if(mRegistry == null)
			mRegistry = new Registry();
		return mRegistry;
	}
	
	/**
	 * Writes the settings and the histories now.
	 */
	public void updateRegistry()
	{
		try
		{
			mWrapper.save(mProperties, mConfigFile);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		saveHistory();
	}
	
	/**
	 * Drops a setting, so that its default applies again.
	 */
	public void remove(String key)
	{
		mProperties.remove(key);
	}
	
	// ------------------------------------------------------------------ account
	
	public String getJabberUserId()
	{
		return getString(JABBER_USER_ID, null);
	}
	
	public void setJabberUserId(String userId)
	{
		setString(JABBER_USER_ID, userId);
	}
	
	public String getJabberUserPwd()
	{
		return getString(JABBER_USER_PWD, null);
	}
	
	public void setJabberUserPwd(String password)
	{
		setString(JABBER_USER_PWD, password);
	}
	
	public boolean isRemembeUsrAndPwd()
	{
		return getBoolean(REMEMBER_USR_AND_PWD, false);
	}
	
	public void setRemembeUsrAndPwdFlag(String flag)
	{
		setString(REMEMBER_USR_AND_PWD, flag);
	}
	
	public boolean isAutoLogin()
	{
		return getBoolean(AUTO_LOGIN, false);
	}
	
	public void setAutoLoginFlag(String flag)
	{
		setString(AUTO_LOGIN, flag);
	}
	
	/**
	 * @return the path of the application bundle the dock controller last saw the program start
	 *         from (the login items are kept pointing at it), or null
	 */
	public String getAppPath()
	{
		return getString("AppPath", null);
	}
	
	public void setAppPath(String path)
	{
		setString("AppPath", path);
	}
	
	/**
	 * @return the status the user signs in with (2 online)
	 */
	public int getUserStatusOnStart()
	{
		return getInt(USER_STATUS_ON_START, 2);
	}
	
	public void setJabberUserStatusOnStart(byte status)
	{
		setString(USER_STATUS_ON_START, "" + status);
	}
	
	public String getWebRegistrationUserId()
	{
		return getString(WEB_REGISTRATION_USER_ID, null);
	}
	
	public void setWebRegistrationUserId(String userId)
	{
		setString(WEB_REGISTRATION_USER_ID, userId);
	}
	
	/** The friend the user was invited by on the web site, once he is added. */
	public String getWebRegistrationFriendId()
	{
		return getString(WEB_REGISTRATION_FRIEND_ID, null);
	}
	
	public void setWebRegistrationFriendId(String friendId)
	{
		setString(WEB_REGISTRATION_FRIEND_ID, friendId);
	}
	
	public void setPasswordChangedByMeFlag(boolean changed)
	{
		setString(PASSWORD_CHANGED_BY_ME, "" + changed);
	}
	
	public String getUserShortMessage()
	{
		return getString(USER_SHORT_MESSAGE, null);
	}
	
	// ------------------------------------------------------------------ servers
	
	public String getJabberServerAddress()
	{
		return getString(JABBER_SERVER_ADDRESS, "");
	}
	
	public int getJabberServerPort()
	{
		return getInt(JABBER_SERVER_PORT, 0);
	}
	
	/** The chat server the session signs in to. */
	public void setJabberServer(String address, int port)
	{
		setString(JABBER_SERVER_ADDRESS, address);
		setString(JABBER_SERVER_PORT, "" + port);
	}
	
	public String getDomainName()
	{
		return getString(DOMAIN_NAME, "");
	}
	
	public String getArelIMServicePath()
	{
		return getString(AREL_IM_SERVICE_PATH, "");
	}
	
	public String getDownloadPath()
	{
		return getString(DOWNLOAD_PATH, null);
	}
	
	public void setDownloadPath(String path)
	{
		setString(DOWNLOAD_PATH, path);
	}
	
	public String getMinVersion()
	{
		return getString(MIN_VERSION, null);
	}
	
	public void setMinVersion(String version)
	{
		setString(MIN_VERSION, version);
	}
	
	public String getMaxVersion()
	{
		return getString(MAX_VERSION, null);
	}
	
	public void setMaxVersion(String version)
	{
		setString(MAX_VERSION, version);
	}
	
	/**
	 * Keeps the addresses of the central video servers the server named last.
	 */
	public void stAvsCentralIp(ArrayList addresses)
	{
		if(addresses == null)
			return;
		String value = "";
		for(int i = 0; i < addresses.size(); i++)
			value += (i > 0 ? ";" : "") + addresses.get(i);
		setString(AVS_CENTRAL_IP, value);
	}
	
	// ------------------------------------------------------------------ connection
	
	/**
	 * @return 0 find the proxy by itself, 1 the proxy set by the user, 2 no proxy
	 */
	public short getConnectionType()
	{
		return (short)getInt(CONNECTION_TYPE, 0);
	}
	
	public void setConnectionType(String type)
	{
		setString(CONNECTION_TYPE, type);
	}
	
	public String getConnectionProxyServer()
	{
		return getString(PROXY_SERVER, null);
	}
	
	public void setConnectionProxyServer(String server)
	{
		setString(PROXY_SERVER, server);
	}
	
	public int getConnectionProxyPort()
	{
		return getInt(PROXY_PORT, 0);
	}
	
	public void setConnectionProxyPort(String port)
	{
		setString(PROXY_PORT, port);
	}
	
	public String getConnectionProxyUser()
	{
		return getString(PROXY_USER, null);
	}
	
	public void setConnectionProxyUser(String user)
	{
		setString(PROXY_USER, user);
		ProxyUserDataListener[] listeners;
		synchronized(mProxyUserDataListeners)
		{
			listeners = (ProxyUserDataListener[])mProxyUserDataListeners.toArray(new ProxyUserDataListener[0]);
		}
		for(int i = 0; i < listeners.length; i++)
			listeners[i].proxuUserNameChanged(user);
	}
	
	public String getConnectionProxyPassword()
	{
		return getString(PROXY_PASSWORD, null);
	}
	
	public void setConnectionProxyPassword(String password)
	{
		setString(PROXY_PASSWORD, password);
		ProxyUserDataListener[] listeners;
		synchronized(mProxyUserDataListeners)
		{
			listeners = (ProxyUserDataListener[])mProxyUserDataListeners.toArray(new ProxyUserDataListener[0]);
		}
		for(int i = 0; i < listeners.length; i++)
			listeners[i].proxuUserPwdChanged(password);
	}
	
	public void addProxyUserDataListener(ProxyUserDataListener listener)
	{
		synchronized(mProxyUserDataListeners)
		{
			if(!mProxyUserDataListeners.contains(listener))
				mProxyUserDataListeners.add(listener);
		}
	}
	
	/**
	 * @return the proxy the user set (server and port), or null when none is set
	 */
	public Proxy[] getProxyList()
	{
		String server = getConnectionProxyServer();
		int port = getConnectionProxyPort();
		if(server == null || server.trim().length() == 0 || port <= 0)
			return null;
		return new Proxy[] { new Proxy(Proxy.Type.HTTP, new InetSocketAddress(server.trim(), port)) };
	}
	
	// ------------------------------------------------------------------ devices
	
	public CoreMediaDevice getSelectedMicrophoneDevice()
	{
		return mMicrophoneDevice;
	}
	
	public void setSelectedMicrophoneDevice(CoreMediaDevice device)
	{
		mMicrophoneDevice = device;
		setDevice(MICROPHONE_DEVICE, device);
	}
	
	public CoreMediaDevice getSelectedSpeakerDevice()
	{
		return mSpeakerDevice;
	}
	
	public void setSelectedSpeakerDevice(CoreMediaDevice device)
	{
		mSpeakerDevice = device;
		setDevice(SPEAKER_DEVICE, device);
	}
	
	public String getInputDeviceName()					{ return getString(MICROPHONE_DEVICE + DEVICE_NAME, null); }
	public void setInputDeviceName(String name)			{ setString(MICROPHONE_DEVICE + DEVICE_NAME, name); }
	public String getOutputDeviceName()					{ return getString(SPEAKER_DEVICE + DEVICE_NAME, null); }
	public void setOutputDeviceName(String name)		{ setString(SPEAKER_DEVICE + DEVICE_NAME, name); }
	
	/**
	 * @return the camera the user chose, found among the cameras there are by the id it was saved with
	 */
	public CoreMediaDevice getSelectedCameraDevice()
	{
		if(mCameraDevice == null)
		{
			String id = getString(CAMERA_DEVICE, null);
			if(id != null)
			{
				try
				{
					ArrayList devices = CoreMediaSettings.videoDevicesCore();
					for(int i = 0; devices != null && i < devices.size(); i++)
					{
						CoreMediaDevice device = (CoreMediaDevice)devices.get(i);
						if(device != null && id.equalsIgnoreCase(device.deviceUniqId))
							mCameraDevice = device;
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return mCameraDevice;
	}
	
	public void setSelectedCameraDevice(CoreMediaDevice device)
	{
		mCameraDevice = device;
		setDevice(CAMERA_DEVICE, device);
	}
	
	public boolean getAutomaticalyAdjustMicrophone()
	{
		return getBoolean(ADJUST_MICROPHONE, true);
	}
	
	public void setAutomaticalyAdjustMicrophone(boolean adjust)
	{
		setString(ADJUST_MICROPHONE, "" + adjust);
	}
	
	public int getUserVideoFrame()
	{
		return getInt(USER_VIDEO_FRAME, 15);
	}
	
	public int getUserVideoResolution()
	{
		return getInt(USER_VIDEO_RESOLUTION, 0);
	}
	
	public void setUserVideoFrame(int frameRate)
	{
		setString(USER_VIDEO_FRAME, "" + frameRate);
	}
	
	public void setUserVideoResolution(int resolution)
	{
		setString(USER_VIDEO_RESOLUTION, "" + resolution);
	}
	
	public int getDesktopSharingFrameRate()
	{
		return getInt(DESKTOP_SHARING_FRAME_RATE, 5);
	}
	
	public int getUserDesktopSharedMonitorIndex()
	{
		return getInt(DESKTOP_SHARED_MONITOR, 0);
	}
	
	public boolean isLowResolutionUsed()
	{
		return getBoolean(LOW_RESOLUTION_USED, false);
	}
	
	// ------------------------------------------------------------------ notifications and sounds
	
	public boolean isNotificationsOff()
	{
		return getBoolean(NOTIFICATIONS_OFF, false);
	}
	
	public void setNotificationsOff(String off)
	{
		setString(NOTIFICATIONS_OFF, off);
	}
	
	public boolean isNotifySomeoneLoggedIn()
	{
		return getBoolean(NOTIFY_LOGGED_IN, true);
	}
	
	public void setNotifySomeoneLoggedIn(String notify)
	{
		setString(NOTIFY_LOGGED_IN, notify);
	}
	
	public boolean isNotifySomeoneSentChat()
	{
		return getBoolean(NOTIFY_SENT_CHAT, true);
	}
	
	public void setNotifySomeoneSentChat(String notify)
	{
		setString(NOTIFY_SENT_CHAT, notify);
	}
	
	public boolean isNotifySomeoneSentFiles()
	{
		return getBoolean(NOTIFY_SENT_FILES, true);
	}
	
	public void setNotifySomeoneSentFiles(String notify)
	{
		setString(NOTIFY_SENT_FILES, notify);
	}
	
	public boolean isNotifySomeoneSentVM()
	{
		return getBoolean(NOTIFY_SENT_VM, true);
	}
	
	public void setNotifySomeoneSentVM(String notify)
	{
		setString(NOTIFY_SENT_VM, notify);
	}
	
	public boolean isNotifySharingDesktop()
	{
		return getBoolean(NOTIFY_SHARING_DESKTOP, true);
	}
	
	/** The language of the program's web pages (tip of the day, getting started). */
	public String getLanguage()
	{
		return getString("Language", arel.LanguageManager.getInstance().getLanguage());
	}

	/** The sign-ins counted towards the next tip of the day. */
	public int getLoginsCount()
	{
		return getInt("LoginsCount", 0);
	}

	public void setLoginsCount(int count)
	{
		setString("LoginsCount", "" + count);
	}

	public boolean getShowTipOfTheDay()
	{
		return getBoolean(SHOW_TIP_OF_THE_DAY, true);
	}
	
	public void setShowTipOfTheDay(String show)
	{
		setString(SHOW_TIP_OF_THE_DAY, show);
	}
	
	public boolean isSoundMuted(byte notifyId)
	{
		return getBoolean(SOUND_MUTED + notifyId, false);
	}
	
	public void saveSoundMuted(byte notifyId, boolean muted)
	{
		setString(SOUND_MUTED + notifyId, "" + muted);
	}
	
	// The paths of the sounds the user put in place of the program's own (null: the program's own)
	
	public String getSoundSomeoneCallingPath()			{ return getString("SoundSomeoneCallingPath", null); }
	public String getSoundSomeoneSentVMPath()			{ return getString("SoundSomeoneSentVMPath", null); }
	public String getSoundSomeoneSentFilesPath()		{ return getString("SoundSomeoneSentFilesPath", null); }
	public String getSoundSomeoneSentChatPath()			{ return getString("SoundSomeoneSentChatPath", null); }
	public String getSoundSomeoneSignInPath()			{ return getString("SoundSomeoneSignInPath", null); }
	public String getSoundICallingPath()				{ return getString("SoundICallingPath", null); }
	public String getSoundSomeoneNoResponsePath()		{ return getString("SoundSomeoneNoResponsePath", null); }
	public String getSoundConnectToConferencePath()		{ return getString("SoundConnectToConferencePath", null); }
	public String getSoundCallEndedPath()				{ return getString("SoundCallEndedPath", null); }
	public String getSoundSomeoneJoinedCallPath()		{ return getString("SoundSomeoneJoinedCallPath", null); }
	public String getSoundSomeoneLeftCallPath()			{ return getString("SoundSomeoneLeftCallPath", null); }
	public String getSoundProblemDuringCallPath()		{ return getString("SoundProblemDuringCallPath", null); }
	public String getSoundDownloadingCompletedPath()	{ return getString("SoundDownloadingCompletedPath", null); }
	public String getSoundSendingCompletedPath()		{ return getString("SoundSendingCompletedPath", null); }
	public String getSoundSendingFailedPath()			{ return getString("SoundSendingFailedPath", null); }
	public String getSoundISignInPath()					{ return getString("SoundISignInPath", null); }
	public String getSoundISignOutPath()				{ return getString("SoundISignOutPath", null); }
	public String getSoundICallPhonePath()				{ return getString("SoundICallPhonePath", null); }
	public String getSoundIEndCallPhonePath()			{ return getString("SoundIEndCallPhonePath", null); }
	public String getSoundPhoneIsBusyPath()				{ return getString("SoundPhoneIsBusyPath", null); }
	public String getSoundPhoneNotReachedPath()			{ return getString("SoundPhoneNotReachedPath", null); }
	public String getSoundPhoneUserJoinsCallPath()		{ return getString("SoundPhoneUserJoinsCallPath", null); }
	public String getSoundPhoneUserLeavesCallPath()		{ return getString("SoundPhoneUserLeavesCallPath", null); }
	public String getSoundMinimizeVideoWindowPath()		{ return getString("SoundMinimizeVideoWindowPath", null); }
	public String getSoundRestoreVideoWindowPath()		{ return getString("SoundRestoreVideoWindowPath", null); }
	
	// ------------------------------------------------------------------ e-mail and presence
	
	public boolean isEMailNotifyForVM()
	{
		return getBoolean(EMAIL_NOTIFY_FOR_VM, true);
	}
	
	public boolean isEMailNotifyForMarket()
	{
		return getBoolean(EMAIL_NOTIFY_FOR_MARKET, false);
	}
	
	public String getEMailLanguage()
	{
		return getString(EMAIL_LANGUAGE, null);
	}
	
	public void setEMailNotifyForVM(boolean notify)
	{
		setString(EMAIL_NOTIFY_FOR_VM, "" + notify);
	}
	
	public void setEMailNotifyForMarket(boolean notify)
	{
		setString(EMAIL_NOTIFY_FOR_MARKET, "" + notify);
	}
	
	public void setEMailLanguage(String language)
	{
		setString(EMAIL_LANGUAGE, language);
	}
	
	public boolean isAwayStatusWhenInactive()
	{
		return getBoolean(AWAY_WHEN_INACTIVE, true);
	}
	
	public void setAwayStatusWhenInactive(boolean away)
	{
		setString(AWAY_WHEN_INACTIVE, "" + away);
	}
	
	// The user's privacy (the settings window's privacy and video-call pages)
	
	/** @return who finds the user by his details: 0 anyone, 1 his contacts, 2 no one */
	public byte getPrivacySearchInfo()					{ return (byte)getInt("PrivacySearchInfo", 0); }
	public void setPrivacySearchInfo(byte value)		{ setString("PrivacySearchInfo", "" + value); }
	/** @return who sees the user's birthday (and gender, below): 0 anyone, 1 his contacts, 2 no one */
	public byte getPrivacyVisibleBirthday()				{ return (byte)getInt("PrivacyVisibleBirthday", 0); }
	public void setPrivacyVisibleBirthday(byte value)	{ setString("PrivacyVisibleBirthday", "" + value); }
	public byte getPrivacyVisibleGender()				{ return (byte)getInt("PrivacyVisibleGender", 0); }
	public void setPrivacyVisibleGender(byte value)		{ setString("PrivacyVisibleGender", "" + value); }
	public boolean isPrivacyShowMyImage()				{ return getBoolean("PrivacyShowMyImage", true); }
	public void setPrivacyShowMyImage(boolean value)	{ setString("PrivacyShowMyImage", "" + value); }
	public boolean isPrivacyAnyoneCall()				{ return getBoolean("PrivacyAnyoneCall", true); }
	public void setPrivacyAnyoneCall(boolean value)		{ setString("PrivacyAnyoneCall", "" + value); }
	public boolean isPrivacyCameraToOthers()			{ return getBoolean("PrivacyCameraToOthers", true); }
	public void setPrivacyCameraToOthers(boolean value)	{ setString("PrivacyCameraToOthers", "" + value); }
	public boolean isPrivacyVideoAuto()					{ return getBoolean("PrivacyVideoAuto", true); }
	public void setPrivacyVideoAuto(boolean value)		{ setString("PrivacyVideoAuto", "" + value); }
	
	// The web video call with the user (the settings window's web call page)
	
	public boolean isWebVideoCallPasswordProtected()	{ return getBoolean("WebVideoCallPasswordProtected", false); }
	public void setWebVideoCallPasswordProtected(boolean value) { setString("WebVideoCallPasswordProtected", "" + value); }
	public String getWebVideoCallPassword()				{ return getString("WebVideoCallPassword", null); }
	public void setWebVideoCallPassword(String value)	{ setString("WebVideoCallPassword", value); }
	
	// ------------------------------------------------------------------ lists and views
	
	public byte getAddListItemState()
	{
		return (byte)getInt(ADD_LIST_ITEM_STATE, 0);
	}
	
	public int getAddListSortType()
	{
		return getInt(ADD_LIST_SORT_TYPE, 0);
	}
	
	public boolean getAddListShowFreqCalled()
	{
		return getBoolean(ADD_LIST_SHOW_FREQ_CALLED, true);
	}
	
	public boolean isAlignVCBarToRight()
	{
		return getBoolean(ALIGN_VC_BAR_TO_RIGHT, false);
	}
	
	public void setAlignVCBarToRight(boolean right)
	{
		setString(ALIGN_VC_BAR_TO_RIGHT, "" + right);
	}
	
	public boolean isDockFavoritesToRight()
	{
		return getBoolean(DOCK_FAVORITES_TO_RIGHT, false);
	}
	
	public boolean isAutoCloseSendVMDialog()
	{
		return getBoolean(AUTO_CLOSE_SEND_VM_DIALOG, false);
	}
	
	public void setAutoCloseSendVMDialog(boolean close)
	{
		setString(AUTO_CLOSE_SEND_VM_DIALOG, "" + close);
	}
	
	public boolean isShowAcceptFileNotification()
	{
		return getBoolean(SHOW_ACCEPT_FILE_NOTIFICATION, true);
	}
	
	public void setShowAcceptFileNotification(boolean show)
	{
		setString(SHOW_ACCEPT_FILE_NOTIFICATION, "" + show);
	}
	
	/**
	 * @return what to offer when a called contact does not answer: 0 nothing, 1 a chat, 2 a phone call
	 */
	public int getVCNoResponseAction()
	{
		return getInt(VC_NO_RESPONSE_ACTION, 0);
	}
	
	public void setVCNoResponseAction(int action)
	{
		setString(VC_NO_RESPONSE_ACTION, "" + action);
	}
	
	public boolean isSaveChatHistory()
	{
		return getBoolean(SAVE_CHAT_HISTORY, true);
	}
	
	public void setSaveChatHistory(String save)
	{
		setString(SAVE_CHAT_HISTORY, save);
	}
	
	public String getPathToSelectSendFiles()
	{
		return getString(PATH_TO_SELECT_SEND_FILES, null);
	}
	
	public void setPathToSelectSendFiles(String path)
	{
		setString(PATH_TO_SELECT_SEND_FILES, path);
	}
	
	// ------------------------------------------------------------------ storage folders
	
	public String getReceivedMessagesStorage()
	{
		return getFolder(RECEIVED_MESSAGES_STORAGE, "ReceivedMessages");
	}
	
	public String getSentMessagesStorage()
	{
		return getFolder(SENT_MESSAGES_STORAGE, "SentMessages");
	}
	
	public String getRecordedFilesStorage()
	{
		return getFolder(RECORDED_FILES_STORAGE, "RecordedFiles");
	}
	
	public String getTempRecordedFilesStorage()
	{
		return getFolder(TEMP_RECORDED_FILES_STORAGE, "RecordedFiles" + File.separator + "Temp");
	}
	
	public String getDownloadFilesStorage()
	{
		return getFolder(DOWNLOAD_FILES_STORAGE, "ReceivedFiles");
	}
	
	/**
	 * @return the folder of the files received by the user signed in
	 */
	public String getUserReceivedFilesStorage()
	{
		String path = getDownloadFilesStorage();
		String userId = getJabberUserId();
		if(userId != null && userId.trim().length() > 0)
		{
			path += userId + File.separator;
			new File(path).mkdirs();
		}
		return path;
	}
	
	public String getChatHistoryStoragePath()
	{
		return getFolder(CHAT_HISTORY_STORAGE, "ChatHistory");
	}
	
	// The folders the settings window sets (null: the folder beside the settings file again)
	
	public void setChatHistoryStoragePath(String path)	{ setString(CHAT_HISTORY_STORAGE, path); }
	public void setReceivedMessagesStorage(String path)	{ setString(RECEIVED_MESSAGES_STORAGE, path); }
	public void setSentMessagesStorage(String path)		{ setString(SENT_MESSAGES_STORAGE, path); }
	public void setRecordedFilesStorage(String path)	{ setString(RECORDED_FILES_STORAGE, path); }
	public void setDownloadFilesStorage(String path)	{ setString(DOWNLOAD_FILES_STORAGE, path); }
	
	// ------------------------------------------------------------------ help and support pages
	
	public String getWebHelpTopicsURL()						{ return getString("WebHelpTopicsURL", null); }
	public String getAddContactsHelpURL()					{ return getString("AddContactsHelpURL", null); }
	public String getAudioSettingsHelpURL()					{ return getString("AudioSettingsHelpURL", null); }
	public String getCameraNotActivatedHelpURL()			{ return getString("CameraNotActivatedHelpURL", null); }
	public String getCameraNotDetectedURL()					{ return getString("CameraNotDetectedURL", null); }
	public String getChangePictureHelpURL()					{ return getString("ChangePictureHelpURL", null); }
	public String getChatHelpURL()							{ return getString("ChatHelpURL", null); }
	public String getCommunicationProblemSupportURL()		{ return getString("CommunicationProblemSupportURL", null); }
	public String getConnectionFailedTestHelpURL()			{ return getString("ConnectionFailedTestHelpURL", null); }
	public String getConnectionSettingsHelpURL()			{ return getString("ConnectionSettingsHelpURL", null); }
	public String getEmailSettingHelp()						{ return getString("EmailSettingHelp", null); }
	public String getGeneralSettingsHelpURL()				{ return getString("GeneralSettingsHelpURL", null); }
	public String getImportContactsHelpURL()				{ return getString("ImportContactsHelpURL", null); }
	public String getInviteFriendsByEmailHelpURL()			{ return getString("InviteFriendsByEmailHelpURL", null); }
	public String getInviteFriendsByVideoHelpURL()			{ return getString("InviteFriendsByVideoHelpURL", null); }
	public String getInviteFriendsHelpURL()					{ return getString("InviteFriendsHelpURL", null); }
	public String getLearnMoreTipsHelpURL()					{ return getString("LearnMoreTipsHelpURL", null); }
	public String getManageBlockedUsersHelpURL()			{ return getString("ManageBlockedUsersHelpURL", null); }
	public String getManageFilesHelpURL()					{ return getString("ManageFilesHelpURL", null); }
	public String getManagePhoneBookHelpURL()				{ return getString("ManagePhoneBookHelpURL", null); }
	public String getManageRecordedFilesHelpURL()			{ return getString("ManageRecordedFilesHelpURL", null); }
	public String getManageVCallsHelpURL()					{ return getString("ManageVCallsHelpURL", null); }
	public String getManageVODHelpURL()						{ return getString("ManageVODHelpURL", null); }
	public String getMicDetectHelpURL()						{ return getString("MicDetectHelpURL", null); }
	public String getMicNotDetectedHelpURL()				{ return getString("MicNotDetectedHelpURL", null); }
	public String getMicNotWorkingHelpURL()					{ return getString("MicNotWorkingHelpURL", null); }
	public String getNotificationSettingsHelpURL()			{ return getString("NotificationSettingsHelpURL", null); }
	public String getPrivacySettingsHelpURL()				{ return getString("PrivacySettingsHelpURL", null); }
	public String getReceivedFilesHelpURL()					{ return getString("ReceivedFilesHelpURL", null); }
	public String getRecordedCalsSettingHelp()				{ return getString("RecordedCalsSettingHelp", null); }
	public String getSendContactListHelpURL()				{ return getString("SendContactListHelpURL", null); }
	public String getSoundSettingsHelpURL()					{ return getString("SoundSettingsHelpURL", null); }
	public String getSupportSettingHelp()					{ return getString("SupportSettingHelp", null); }
	public String getVMSettingsHelpURL()					{ return getString("VMSettingsHelpURL", null); }
	public String getVideoCallSettingsHelpURL()				{ return getString("VideoCallSettingsHelpURL", null); }
	public String getVideoMessageFileInvalidFormatHelpURL()	{ return getString("VideoMessageFileInvalidFormatHelpURL", null); }
	public String getVideoSettingsHelpURL()					{ return getString("VideoSettingsHelpURL", null); }
	public String getViewContactCardHelpURL()				{ return getString("ViewContactCardHelpURL", null); }
	public String getWebVideoCallSettingHelp()				{ return getString("WebVideoCallSettingHelp", null); }
	
	// ------------------------------------------------------------------ history listeners
	
	public void addHistoryListener(HistoryListener listener)
	{
		synchronized(mHistoryListeners)
		{
			if(!mHistoryListeners.contains(listener))
				mHistoryListeners.add(listener);
		}
	}
	
	public void removeHistoryListener(HistoryListener listener)
	{
		synchronized(mHistoryListeners)
		{
			mHistoryListeners.remove(listener);
		}
	}
	
	private HistoryListener[] historyListeners()
	{
		synchronized(mHistoryListeners)
		{
			return (HistoryListener[])mHistoryListeners.toArray(new HistoryListener[0]);
		}
	}
	
	// ------------------------------------------------------------------ video calls
	
	public synchronized void saveToVideoCallsHistory(VideoCallHistoryItem item)
	{
		if(item == null)
			return;
		if(mVideoCalls.isExistItemInCollection(item.getMessageID()))
			mVideoCalls.remove(item.getMessageID());
		mVideoCalls.add(item);
		save(mVideoCalls, VIDEO_CALLS_HISTORY);
		fireVideoCallsUpdated();
	}
	
	public synchronized void removeVideoCallHistoryItems(ArrayList messageIds)
	{
		for(int i = 0; messageIds != null && i < messageIds.size(); i++)
			mVideoCalls.remove((String)messageIds.get(i));
		save(mVideoCalls, VIDEO_CALLS_HISTORY);
		fireVideoCallsUpdated();
	}
	
	public synchronized ArrayList getVideoCallsHistory()
	{
		return copy(mVideoCalls.toArray());
	}
	
	public synchronized void updateVideoCallsHistory()
	{
		save(mVideoCalls, VIDEO_CALLS_HISTORY);
		fireVideoCallsUpdated();
	}
	
	/**
	 * @return the number of calls the user missed and has not seen
	 */
	public synchronized int getUserVideoCallsCount()
	{
		int count = 0;
		for(int i = 0; i < mVideoCalls.size(); i++)
			if(mVideoCalls.get(i).isUpdated())
				count++;
		return count;
	}
	
	private void fireVideoCallsUpdated()
	{
		HistoryListener[] listeners = historyListeners();
		for(int i = 0; i < listeners.length; i++)
			listeners[i].historyVCallsUpdated(getVideoCallsHistory());
	}
	
	// ------------------------------------------------------------------ sent, outbox and draft messages
	
	public synchronized void saveToSentMessagesHistory(ArrayList toIds, ArrayList disNames, ArrayList emailList,
			String time, String subject, String emailSubject, String size, String messageId, boolean audioOnly,
			String localPath)
	{
		mSentMessages.add(new SentMessageHistoryItem(toIds == null ? null : new ArrayList(toIds),
				disNames == null ? null : new ArrayList(disNames), emailList, time, subject, emailSubject, size,
				messageId, audioOnly, localPath));
		save(mSentMessages, SENT_HISTORY);
		fireSentUpdated();
	}
	
	/**
	 * Keeps a copy of a message that is being sent in the outbox folder and puts it in the outbox.
	 * 
	 * @return the path of the copy (the given path when the file can't be copied)
	 */
	public synchronized String saveToOutboxMessagesHistory(File file, ArrayList toIds, ArrayList disNames,
			ArrayList emailList, String time, String subject, String emailSubject, String size, String messageId,
			boolean audioOnly, String localPath)
	{
		String path = localPath;
		try
		{
			File copy = new File(getFolder(OUTBOX_MESSAGES_STORAGE, "OutboxMessages") + messageId);
			copyFile(file, copy);
			path = copy.getAbsolutePath();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		mOutboxMessages.add(new SentMessageHistoryItem(toIds == null ? null : new ArrayList(toIds),
				disNames == null ? null : new ArrayList(disNames), emailList, time, subject, emailSubject, size,
				messageId, audioOnly, path));
		save(mOutboxMessages, OUTBOX_HISTORY);
		fireOutboxUpdated();
		return path;
	}
	
	/**
	 * The message has reached the server: it leaves the outbox.
	 */
	public synchronized void updateOutboxMessageHistoryItem(String messageId)
	{
		mOutboxMessages.remove(messageId);
		save(mOutboxMessages, OUTBOX_HISTORY);
		fireOutboxUpdated();
	}
	
	public synchronized void replaceUpdatedOutboxMessageHistoryItem(SentMessageHistoryItem item)
	{
		mOutboxMessages.remove(item);
		mOutboxMessages.add(item);
		save(mOutboxMessages, OUTBOX_HISTORY);
		fireOutboxUpdated();
	}
	
	public synchronized void replaceUpdatedDraftMessageHistoryItem(SentMessageHistoryItem item)
	{
		mDraftMessages.remove(item);
		mDraftMessages.add(item);
		save(mDraftMessages, DRAFT_HISTORY);
		fireDraftUpdated();
	}
	
	public synchronized void removeOutboxMessageHistoryItem(SentMessageHistoryItem item)
	{
		mOutboxMessages.remove(item);
		save(mOutboxMessages, OUTBOX_HISTORY);
		fireOutboxUpdated();
	}
	
	public synchronized void removeDraftMessageHistoryItem(SentMessageHistoryItem item)
	{
		mDraftMessages.remove(item);
		save(mDraftMessages, DRAFT_HISTORY);
		fireDraftUpdated();
	}
	
	public synchronized void removeSentMessageHistoryItems(ArrayList items)
	{
		for(int i = 0; items != null && i < items.size(); i++)
			mSentMessages.remove((SentMessageHistoryItem)items.get(i));
		save(mSentMessages, SENT_HISTORY);
		fireSentUpdated();
	}
	
	public synchronized void removeOutboxMessageHistoryItems(ArrayList items)
	{
		for(int i = 0; items != null && i < items.size(); i++)
			mOutboxMessages.remove((SentMessageHistoryItem)items.get(i));
		save(mOutboxMessages, OUTBOX_HISTORY);
		fireOutboxUpdated();
	}
	
	public synchronized void removeDraftMessageHistoryItems(ArrayList items)
	{
		for(int i = 0; items != null && i < items.size(); i++)
			mDraftMessages.remove((SentMessageHistoryItem)items.get(i));
		save(mDraftMessages, DRAFT_HISTORY);
		fireDraftUpdated();
	}
	
	public synchronized void setPathToSentMessageHistoryItem(String messageId, String path)
	{
		setPath(mSentMessages, messageId, path);
		save(mSentMessages, SENT_HISTORY);
	}
	
	public synchronized void setPathToOutboxMessageHistoryItem(String messageId, String path)
	{
		setPath(mOutboxMessages, messageId, path);
		save(mOutboxMessages, OUTBOX_HISTORY);
	}
	
	public synchronized void setPathToDraftMessageHistoryItem(String messageId, String path)
	{
		setPath(mDraftMessages, messageId, path);
		save(mDraftMessages, DRAFT_HISTORY);
	}
	
	public synchronized ArrayList getUpdatesSentMessagesCollection()
	{
		return copy(mSentMessages.toArray());
	}
	
	public synchronized ArrayList getUpdatesOutboxMessagesCollection()
	{
		return copy(mOutboxMessages.toArray());
	}
	
	public synchronized ArrayList getUpdatesDraftMessagesCollection()
	{
		return copy(mDraftMessages.toArray());
	}
	
	public synchronized void updateSentMessageHistory()
	{
		save(mSentMessages, SENT_HISTORY);
		fireSentUpdated();
	}
	
	private void setPath(SentMessagesHistoryCollection collection, String messageId, String path)
	{
		for(int i = 0; i < collection.size(); i++)
		{
			SentMessageHistoryItem item = collection.get(i);
			if(item.getMessageID() != null && item.getMessageID().equalsIgnoreCase(messageId))
				item.setLocalPath(path);
		}
	}
	
	private void fireSentUpdated()
	{
		HistoryListener[] listeners = historyListeners();
		for(int i = 0; i < listeners.length; i++)
			listeners[i].historySentVODUpdated(getUpdatesSentMessagesCollection());
	}
	
	private void fireOutboxUpdated()
	{
		HistoryListener[] listeners = historyListeners();
		for(int i = 0; i < listeners.length; i++)
			listeners[i].historyOutboxVODUpdated(getUpdatesOutboxMessagesCollection());
	}
	
	private void fireDraftUpdated()
	{
		HistoryListener[] listeners = historyListeners();
		for(int i = 0; i < listeners.length; i++)
			listeners[i].historyDraftVODUpdated(getUpdatesDraftMessagesCollection());
	}
	
	// ------------------------------------------------------------------ received messages
	
	public synchronized ArrayList getUpdatedReceivedMessagesCollection()
	{
		return copy(mReceivedMessages.toArray());
	}
	
	/**
	 * Marks a received message played (or not) and, when asked, tells the listeners.
	 */
	public synchronized void updateReceivedMessageHistoryItem(String messageId, boolean readed, boolean notify)
	{
		ArrayList items = mReceivedMessages.toArray();
		for(int i = 0; items != null && i < items.size(); i++)
		{
			ReceivedMessageHistoryItem item = (ReceivedMessageHistoryItem)items.get(i);
			if(item.getMessageID() != null && item.getMessageID().equalsIgnoreCase(messageId))
				item.setMessageReaded(readed);
		}
		save(mReceivedMessages, RECEIVED_HISTORY);
		if(notify)
			fireReceivedUpdated();
	}
	
	public void updateReceivedMessageHistoryItem(ReceivedMessageHistoryItem item, boolean readed, boolean notify)
	{
		if(item != null)
			updateReceivedMessageHistoryItem(item.getMessageID(), readed, notify);
	}
	
	public synchronized void removeReceivedMessageHistoryItems(ArrayList items)
	{
		for(int i = 0; items != null && i < items.size(); i++)
			mReceivedMessages.remove((ReceivedMessageHistoryItem)items.get(i));
		save(mReceivedMessages, RECEIVED_HISTORY);
		fireReceivedUpdated();
	}
	
	public synchronized void setPathToReceivedMessageHistoryItem(String messageId, String path)
	{
		ArrayList items = mReceivedMessages.toArray();
		for(int i = 0; items != null && i < items.size(); i++)
		{
			ReceivedMessageHistoryItem item = (ReceivedMessageHistoryItem)items.get(i);
			if(item.getMessageID() != null && item.getMessageID().equalsIgnoreCase(messageId))
				item.setLocalPath(path);
		}
		save(mReceivedMessages, RECEIVED_HISTORY);
	}
	
	public synchronized void updateReceivedMessageHistory()
	{
		save(mReceivedMessages, RECEIVED_HISTORY);
		fireReceivedUpdated();
	}
	
	public void updateHistoryReceivedMessagesFromHistory()
	{
		updateReceivedMessageHistory();
	}
	
	/**
	 * @return the number of received messages the user has not played
	 */
	public synchronized int getUserReceivedMessagesCount()
	{
		int count = 0;
		for(int i = 0; i < mReceivedMessages.size(); i++)
			if(!mReceivedMessages.get(i).isMessageReaded())
				count++;
		return count;
	}
	
	private void fireReceivedUpdated()
	{
		HistoryListener[] listeners = historyListeners();
		for(int i = 0; i < listeners.length; i++)
			listeners[i].historyReceivedVODUpdated(getUpdatedReceivedMessagesCollection());
	}
	
	// ------------------------------------------------------------------ received files
	
	public synchronized FileDownloadedHistoryItem getFileDownloadedHistoryItem(String itemId)
	{
		for(int i = 0; i < mDownloadedFiles.size(); i++)
		{
			FileDownloadedHistoryItem item = mDownloadedFiles.get(i);
			if(item.getItemId() != null && item.getItemId().equalsIgnoreCase(itemId))
				return item;
		}
		return null;
	}
	
	public synchronized void removeDownloadedFilesHistoryItem(String itemId)
	{
		mDownloadedFiles.remove(itemId);
		save(mDownloadedFiles, DOWNLOADED_FILES_HISTORY);
		fireFilesUpdated();
	}
	
	public synchronized void removeDownloadedFilesHistoryItems(ArrayList itemIds)
	{
		for(int i = 0; itemIds != null && i < itemIds.size(); i++)
			mDownloadedFiles.remove((String)itemIds.get(i));
		save(mDownloadedFiles, DOWNLOADED_FILES_HISTORY);
		fireFilesUpdated();
	}
	
	/**
	 * A download of the files of an item did not end: the files not downloaded are new again.
	 */
	public synchronized void undoDownloadFileItem(String itemId)
	{
		FileDownloadedHistoryItem item = getFileDownloadedHistoryItem(itemId);
		if(item == null)
			return;
		ArrayList newItems = new ArrayList();
		ArrayList files = item.getFileItems();
		for(int i = 0; files != null && i < files.size(); i++)
			if(!((FileItem)files.get(i)).isDownloaded)
				newItems.add(files.get(i));
		item.setNewItems(newItems);
		save(mDownloadedFiles, DOWNLOADED_FILES_HISTORY);
		fireFilesUpdated();
	}
	
	public synchronized ArrayList getUpdatedDownloadedFilesCollection()
	{
		return copy(mDownloadedFiles.toArray());
	}
	
	public synchronized void updateDownloadedFilesHistory()
	{
		save(mDownloadedFiles, DOWNLOADED_FILES_HISTORY);
		fireFilesUpdated();
	}
	
	/**
	 * Files came from a contact: their item joins the history (once), which is saved.
	 */
	public synchronized void addDownloadedFilesHistoryItem(FileDownloadedHistoryItem item)
	{
		if(item == null || getFileDownloadedHistoryItem(item.getItemId()) != null)
			return;
		mDownloadedFiles.add(item);
		save(mDownloadedFiles, DOWNLOADED_FILES_HISTORY);
	}
	
	/**
	 * Saves the history of the received files after the item changed and, when asked, tells the
	 * listeners.
	 */
	public synchronized void updateDownloadedFilesHistory(String itemId, boolean notify)
	{
		save(mDownloadedFiles, DOWNLOADED_FILES_HISTORY);
		if(notify)
			fireFilesUpdated();
	}
	
	/**
	 * @return the number of received file groups with files not downloaded yet
	 */
	public synchronized int getUserDownloadedFilesCount()
	{
		int count = 0;
		for(int i = 0; i < mDownloadedFiles.size(); i++)
		{
			ArrayList newItems = mDownloadedFiles.get(i).getNewItems();
			if(newItems != null && newItems.size() > 0)
				count++;
		}
		return count;
	}
	
	/**
	 * Starts the download of files into the folder of the user's received files, one request a
	 * file ({@code RegistryDownloadRequest}), all of them in one group.
	 * 
	 * @param files the files, each a {@link DownloadListener} that gives its {@link FileItem}
	 * @return the request of the first file, which gives the group
	 */
	public DownloadFileRequest download(ArrayList files)
	{
		ArrayList requests = new ArrayList();
		try
		{
			String folder = getUserReceivedFilesStorage();
			DownloadGroupManager manager = new DownloadGroupManager(requests);
			for(int i = 0; i < files.size(); i++)
			{
				DownloadListener listener = (DownloadListener)files.get(i);
				FileItem item = listener.getFileData();
				item.mLocalPath = folder + item.mFileName;
				RegistryDownloadRequest request = new RegistryDownloadRequest(this, getArelIMServicePath(), folder, item.mFileName);
				request.setContext(new Object[] { item, listener, manager });
				requests.add(request);
			}
			for(int i = 0; i < requests.size(); i++)
				DownloadManager.getInstance().addRequest((DownloadFileRequest)requests.get(i));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return requests.isEmpty() ? null : (DownloadFileRequest)requests.get(0);
	}
	
	private void fireFilesUpdated()
	{
		HistoryListener[] listeners = historyListeners();
		for(int i = 0; i < listeners.length; i++)
			listeners[i].historyFilesUpdated(getUpdatedDownloadedFilesCollection());
	}
	
	// ------------------------------------------------------------------ recorded calls
	
	public synchronized void addRecordedFileItem(RecordedFileHistoryItem item)
	{
		mRecordedFiles.add(item);
		save(mRecordedFiles, RECORDED_FILES_HISTORY);
		fireRecordedFilesUpdated();
	}
	
	public synchronized void updateRecordedFileItem(RecordedFileHistoryItem item)
	{
		if(mRecordedFiles.find(item.getMessageID()) != item)
		{
			mRecordedFiles.remove(item);
			mRecordedFiles.add(item);
		}
		save(mRecordedFiles, RECORDED_FILES_HISTORY);
		fireRecordedFilesUpdated();
	}
	
	public synchronized void changePathToRecordedFilesHistoryItem(String messageId, String path)
	{
		RecordedFileHistoryItem item = mRecordedFiles.find(messageId);
		if(item == null)
			return;
		item.setLocalPath(path);
		save(mRecordedFiles, RECORDED_FILES_HISTORY);
	}
	
	public synchronized void removeRecordedFilesHistoryItems(ArrayList messageIds)
	{
		for(int i = 0; messageIds != null && i < messageIds.size(); i++)
			mRecordedFiles.removeByMessageId((String)messageIds.get(i));
		save(mRecordedFiles, RECORDED_FILES_HISTORY);
		fireRecordedFilesUpdated();
	}
	
	public synchronized ArrayList getRecordedFilesHistory()
	{
		return copy(mRecordedFiles.getItems());
	}
	
	/**
	 * Reads the recorded calls again from their file.
	 */
	public synchronized void loadRecordedFilesHistory(boolean notify)
	{
		Object history = load(RECORDED_FILES_HISTORY);
		mRecordedFiles = history instanceof MessageHistory ? (MessageHistory)history : new MessageHistory();
		if(notify)
			fireRecordedFilesUpdated();
	}
	
	public synchronized void updateRecordedFilesHistory()
	{
		save(mRecordedFiles, RECORDED_FILES_HISTORY);
		fireRecordedFilesUpdated();
	}
	
	private void fireRecordedFilesUpdated()
	{
		HistoryListener[] listeners = historyListeners();
		for(int i = 0; i < listeners.length; i++)
			listeners[i].historyRecordedFilesUpdated(getRecordedFilesHistory());
	}
	
	// ------------------------------------------------------------------ phone book and dialled numbers
	
	public synchronized ArrayList getPhoneBook()
	{
		return copy(mPhoneBook.toArray());
	}
	
	public synchronized void updatePhoneBookEntry(PhoneEntryInfo entry)
	{
		mPhoneBook.updatePhoneEntryInfo(entry);
		save(mPhoneBook, PHONE_BOOK);
		firePhoneBookUpdated();
	}
	
	public synchronized void removePhoneBookEntry(PhoneEntryInfo entry)
	{
		mPhoneBook.remove(entry);
		save(mPhoneBook, PHONE_BOOK);
		firePhoneBookUpdated();
	}
	
	public synchronized void removePhoneBookEntry(ArrayList entries)
	{
		for(int i = 0; entries != null && i < entries.size(); i++)
			mPhoneBook.remove((PhoneEntryInfo)entries.get(i));
		save(mPhoneBook, PHONE_BOOK);
		firePhoneBookUpdated();
	}
	
	public synchronized ArrayList getHistoryPhoneBook()
	{
		return copy(mPhoneHistory.toArray());
	}
	
	/**
	 * Puts a dialled number on top of the dialled numbers (an entry dialled again moves there).
	 */
	public synchronized void saveToHistoryPhoneBook(HistoryPhoneEntryInfo entry)
	{
		mPhoneHistory.remove(entry);
		mPhoneHistory.add(entry);
		save(mPhoneHistory, PHONE_HISTORY);
		firePhonesUpdated();
	}
	
	public synchronized void removeHistoryPhoneBookEntry(HistoryPhoneEntryInfo entry)
	{
		mPhoneHistory.remove(entry);
		save(mPhoneHistory, PHONE_HISTORY);
		firePhonesUpdated();
	}
	
	private void firePhoneBookUpdated()
	{
		HistoryListener[] listeners = historyListeners();
		for(int i = 0; i < listeners.length; i++)
			listeners[i].phoneBookUpdated(getPhoneBook());
	}
	
	private void firePhonesUpdated()
	{
		HistoryListener[] listeners = historyListeners();
		for(int i = 0; i < listeners.length; i++)
			listeners[i].historyPhonesUpdated(getHistoryPhoneBook());
	}
	
	// ------------------------------------------------------------------ call records not sent yet
	
	public synchronized void saveUserCDRinfo(Object records)
	{
		save(records, USER_CDR_INFO);
	}
	
	public synchronized void deleteUserCDRinfo()
	{
		new File(mHistoryFolder, USER_CDR_INFO).delete();
	}
	
	// ------------------------------------------------------------------ the saver thread (RegistrySaver)
	
	static boolean getRunning(Registry registry)
	{
		return registry.mRunning;
	}
	
	static Properties getProperties()
	{
		return mProperties;
	}
	
	static File getConfigFile(Registry registry)
	{
		return registry.mConfigFile;
	}
	
	static RegistryWrapper getWrapper()
	{
		return mWrapper;
	}
	
	static void printError(Registry registry, String message)
	{
		System.err.println(message);
	}
	
	// ------------------------------------------------------------------ helpers
	
	private String getString(String key, String defaultValue)
	{
		String value = mProperties.getProperty(key);
		return value == null ? defaultValue : value;
	}
	
	private void setString(String key, String value)
	{
		if(value == null)
			mProperties.remove(key);
		else
			mProperties.setProperty(key, value);
	}
	
	private boolean getBoolean(String key, boolean defaultValue)
	{
		String value = mProperties.getProperty(key);
		if(value == null)
			return defaultValue;
		return Boolean.valueOf(value.trim()).booleanValue();
	}
	
	private int getInt(String key, int defaultValue)
	{
		try
		{
			return Integer.parseInt(mProperties.getProperty(key).trim());
		}
		catch(Exception e)
		{
			return defaultValue;
		}
	}
	
	/**
	 * @return the folder a setting names, else the named folder beside the settings file; with a
	 * separator at its end, created when missing
	 */
	private String getFolder(String key, String defaultFolder)
	{
		String path = getString(key, new File(mFolder, defaultFolder).getAbsolutePath());
		if(!path.endsWith(File.separator))
			path += File.separator;
		new File(path).mkdirs();
		return path;
	}
	
	private void setDevice(String key, CoreMediaDevice device)
	{
		setString(key, device == null ? null : device.deviceUniqId);
		setString(key + DEVICE_NAME, device == null ? null : device.deviceDisplayName);
	}
	
	private static Properties loadDefaults()
	{
		Properties properties = new Properties();
		try
		{
			InputStream in = Registry.class.getResourceAsStream(DEFAULT_SETTINGS);
			if(in != null)
			{
				properties.loadFromXML(in);
				in.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return properties;
	}
	
	private void loadHistory()
	{
		Object o;
		o = load(VIDEO_CALLS_HISTORY);
		mVideoCalls = o instanceof VideoCallHistoryItemsCollection ? (VideoCallHistoryItemsCollection)o : new VideoCallHistoryItemsCollection();
		o = load(SENT_HISTORY);
		mSentMessages = o instanceof SentMessagesHistoryCollection ? (SentMessagesHistoryCollection)o : new SentMessagesHistoryCollection();
		o = load(OUTBOX_HISTORY);
		mOutboxMessages = o instanceof SentMessagesHistoryCollection ? (SentMessagesHistoryCollection)o : new SentMessagesHistoryCollection();
		o = load(DRAFT_HISTORY);
		mDraftMessages = o instanceof SentMessagesHistoryCollection ? (SentMessagesHistoryCollection)o : new SentMessagesHistoryCollection();
		o = load(RECEIVED_HISTORY);
		mReceivedMessages = o instanceof ReceivedMessagesHistoryCollection ? (ReceivedMessagesHistoryCollection)o : new ReceivedMessagesHistoryCollection();
		o = load(DOWNLOADED_FILES_HISTORY);
		mDownloadedFiles = o instanceof FileDownloadedHistoryItemsCollection ? (FileDownloadedHistoryItemsCollection)o : new FileDownloadedHistoryItemsCollection();
		o = load(PHONE_BOOK);
		mPhoneBook = o instanceof PhoneInfoCollection ? (PhoneInfoCollection)o : new PhoneInfoCollection();
		o = load(PHONE_HISTORY);
		mPhoneHistory = o instanceof PhoneHistoryInfoCollection ? (PhoneHistoryInfoCollection)o : new PhoneHistoryInfoCollection();
		loadRecordedFilesHistory(false);
	}
	
	private synchronized void saveHistory()
	{
		save(mVideoCalls, VIDEO_CALLS_HISTORY);
		save(mSentMessages, SENT_HISTORY);
		save(mOutboxMessages, OUTBOX_HISTORY);
		save(mDraftMessages, DRAFT_HISTORY);
		save(mReceivedMessages, RECEIVED_HISTORY);
		save(mDownloadedFiles, DOWNLOADED_FILES_HISTORY);
		save(mRecordedFiles, RECORDED_FILES_HISTORY);
		save(mPhoneBook, PHONE_BOOK);
		save(mPhoneHistory, PHONE_HISTORY);
	}
	
	private Object load(String name)
	{
		File file = new File(mHistoryFolder, name);
		if(!file.exists())
			return null;
		try
		{
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try
			{
				return in.readObject();
			}
			finally
			{
				in.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	private void save(Object object, String name)
	{
		try
		{
			mHistoryFolder.mkdirs();
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(mHistoryFolder, name)));
			try
			{
				out.writeObject(object);
			}
			finally
			{
				out.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private static ArrayList copy(ArrayList list)
	{
		return list == null ? new ArrayList() : new ArrayList(list);
	}
	
	private static void copyFile(File from, File to) throws Exception
	{
		InputStream in = new FileInputStream(from);
		try
		{
			FileOutputStream out = new FileOutputStream(to);
			try
			{
				byte[] buffer = new byte[8192];
				int n;
				while((n = in.read(buffer)) > 0)
					out.write(buffer, 0, n);
			}
			finally
			{
				out.close();
			}
		}
		finally
		{
			in.close();
		}
	}
}
