package arel.vod;

import arel.Contact;
import arel.FlvFile;
import arel.LanguageManager;
import arel.SentMessageListener;
import arel.SeeUApplication;
import arel.VCAddContactWindow;
import arel.ViewContacts;
import arel.registry.Registry;
import arel.registry.SentMessageHistoryItem;
import arel.ui.JRFrame;

import java.awt.Dimension;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.StampedLock;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The video message window: the picture with its timer (VodVideoPanel) on the left, the
 * recipients and the personal message (VodInformationPanel) on the right, the Send, Back, Reply
 * and Forward buttons above (VodToolbarPanel) and Record, Stop and Play below
 * (VodControllerPanel).
 *
 * Its window type (VodPanel.setWindowType) is 0 for a new message, 2 for a sent one and 3 for one
 * of the outbox or the drafts. Its recorder state starts at the window type and then is 7 while
 * recording, 5 while playing and 6 when stopped. Record takes the camera and the microphone
 * (VideoStream); Play shows what was recorded, or the message's file; Send hands the message to
 * VodSendMessageDialog; closing a new message with a recording keeps it as a draft.
 */
public class VodMessage extends JRFrame implements VodPlaybackListener
{
	/** The frames of the PowerPC build have 3 bytes a pixel; this host's have 4. */
	public static boolean IS_PPC = false;

	private static final Dimension WINDOW_SIZE = new Dimension(640, 480);
	private static final int VIDEO_WIDTH = 352;
	private static final int VIDEO_HEIGHT = 288;
	private static final int FRAME_RATE = 15;

	private VodVideoPanel videoPanel = null;
	private VodControllerPanel controllerPanel = null;
	private VodToolbarPanel toolbarPanel = null;
	private VodInformationPanel informationPanel = null;

	private final byte windowType;
	private volatile byte state;
	private byte savedState = 0;
	private String status = "";
	private boolean sending = false;
	private boolean busy = false;
	private boolean active = false;
	private boolean startFlag = false;
	private boolean stopped = true;
	private boolean reply = false;
	private boolean forward = false;
	private boolean back = false;
	private boolean videoMuted = false;
	private VCAddContactWindow dockWindow = null;
	private boolean playbackInited = false;
	private long time = 0;
	private final Lock startLock = new StampedLock().asWriteLock();

	/** What is recorded in this window; null before Record. */
	private VideoStream record = null;
	/** The message's file when the window shows a message that is kept. */
	private StreamBuffer stored = null;
	private VodPlaybackController player = null;

	private final SentMessageHistoryItem sentItem;
	private final short sentItemType;
	private final Contact[] addressats;

	/** A new message to these contacts (none: the user picks them). */
	public VodMessage(Contact[] to)
	{
		this(null, (short) -1, to);
	}

	/** A message of the history: 1 sent, 2 outbox, 3 draft. */
	public VodMessage(SentMessageHistoryItem item, short type)
	{
		this(item, type, null);
	}

	private VodMessage(SentMessageHistoryItem item, short type, Contact[] to)
	{
		super("", "", new Insets(2, 2, 2, 2));
		sentItem = item;
		sentItemType = type;
		addressats = to;
		windowType = item == null ? (byte) 0 : type == 1 ? (byte) 2 : (byte) 3;
		state = windowType;
		VodPanel.setWindowType(windowType);
		setResizable(false);
		setSize(WINDOW_SIZE);
		setPreferredSize(WINDOW_SIZE);
		JPanel content = new JPanel(null);
		setContentPane(content);
		try
		{
			toolbarPanel = new VodToolbarPanel(this);
			videoPanel = new VodVideoPanel(this);
			informationPanel = new VodInformationPanel(this);
			controllerPanel = new VodControllerPanel(this);
			// the recipients come from (and go back to) a copy of the main contact list, as the call window's dock
			informationPanel.setViewContacts(SeeUApplication.getMainView() == null ? new ViewContacts()
					: SeeUApplication.getMainView().getClonedView());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		add(content, toolbarPanel);
		add(content, videoPanel);
		add(content, informationPanel);
		add(content, controllerPanel);
		addComponentListener(new MessageResizeListener(this));
		addWindowListener(new MessageWindowListener(this));
		layoutPanels();
		startLock.lock();
		new MessageStartThread(this, "video message start").start();
	}

	private static void add(JPanel content, JPanel panel)
	{
		if (panel != null)
			content.add(panel);
	}

	/** Opens a message of the history. */
	public static VodMessage openSent(SentMessageHistoryItem item, short type)
	{
		VodMessage message = new VodMessage(item, type);
		message.setVisibleAtCenter(true);
		return message;
	}

	// ------------------------------------------------------------------ what the panels ask

	public LanguageManager getLangAppServer()
	{
		return mLangAppServer != null ? mLangAppServer : LanguageManager.getInstance();
	}

	public byte getRecorderState()
	{
		return state;
	}

	public boolean isReply()
	{
		return reply;
	}

	public boolean isReplay()
	{
		return reply;
	}

	public boolean isForward()
	{
		return forward;
	}

	public boolean back()
	{
		return back;
	}

	public boolean isVideoMuted()
	{
		return videoMuted;
	}

	public boolean isVideoUp()
	{
		return !videoMuted;
	}

	public boolean isDrawerOpened()
	{
		return dockWindow != null && dockWindow.isVisible();
	}

	public boolean dragAndDropSupported()
	{
		return windowType == 0;
	}

	public boolean isPlaybackInited()
	{
		return playbackInited;
	}

	public boolean isRecordStarted()
	{
		return record != null && record.isCapturing();
	}

	public boolean isRecordExist()
	{
		return record != null && record.isReady();
	}

	/** Whether there is a message to play or send. */
	public boolean vodExist()
	{
		return isRecordExist() || (stored != null && stored.isReady());
	}

	public boolean addressatsExist()
	{
		return informationPanel != null && informationPanel.addressatsExist();
	}

	public Contact[] getAddressats()
	{
		return addressats;
	}

	public SentMessageHistoryItem getSentHistoryItem()
	{
		return sentItem;
	}

	public int getSentHistoryItemType()
	{
		return sentItemType;
	}

	public String getPesronalMessage()
	{
		return sentItem == null || sentItem.getSubject() == null ? "" : sentItem.getSubject();
	}

	/** What is played or was recorded; null when there is nothing. */
	public BaseStream getRecord()
	{
		return record != null ? record : stored;
	}

	public BaseStream getVodRecordEx()
	{
		return getRecord();
	}

	public boolean isAudioOnly()
	{
		BaseStream media = getRecord();
		return media == null || !media.isPaused();
	}

	public Dimension getVideoSize()
	{
		BaseStream media = getRecord();
		return media == null ? new Dimension(VIDEO_WIDTH, VIDEO_HEIGHT) : new Dimension(media.getWidth(), media.getHeight());
	}

	/** The time of the recording or the playback, minutes and seconds. */
	public String getTime()
	{
		long seconds = time / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	public String getTimeSection()
	{
		return getTime();
	}

	public VodInformationPanel getContactListener()
	{
		return informationPanel;
	}

	// ------------------------------------------------------------------ the buttons

	public void onRecordClicked()
	{
		if (state == 7 || state == 5)
			return;
		new MessagePlaybackThread(this, "video message record").start();
	}

	public void onStopClicked()
	{
		if (state == 7)
		{
			record.stopRecording();
			time = record.getPosition();
		}
		else if (state == 5)
		{
			stopPlayer();
		}
		else
		{
			return;
		}
		stopped = true;
		state = 6;
		updateControls();
	}

	public void onPlayClicked()
	{
		if (state == 7 || state == 5 || getRecord() == null)
			return;
		stopPlayer();
		time = 0;
		getRecord().reset();
		player = new VodPlaybackController(this, true);
		player.startPlayback();
		playbackInited = true;
		stopped = false;
		state = 5;
		updateControls();
	}

	private void stopPlayer()
	{
		if (player != null)
			player.stopPlayback();
		player = null;
		playbackInited = false;
	}

	/** Hands the message to the send dialog, which writes its file and uploads it. */
	public void onSendClicked()
	{
		if (!vodExist() || !addressatsExist())
			return;
		MessageState message = informationPanel.getMessageInformation();
		message.setRecorder(record);
		message.setWidth(VIDEO_WIDTH);
		message.setHeight(VIDEO_HEIGHT);
		message.setFrameRate(FRAME_RATE);
		if (sentItem != null)
		{
			message.setHistoryItem(sentItem);
			message.setSendEnabled(sentItemType == 3);
			message.setReceiveEnabled(sentItemType == 2);
		}
		sending = true;
		new VodSendMessageDialog(message, null).setVisible(true);
		record = null;
		closeWindow();
	}

	public void onMicClicked()
	{
	}

	public void onSpeackerClicked()
	{
	}

	public void muteVideo(boolean mute)
	{
		videoMuted = mute;
		if (record != null)
			record.muteVideo(mute);
		updateControls();
	}

	public void onReplyClicked()
	{
		reply = true;
		back = false;
		state = windowType;
		updateControls();
	}

	public void onForwardClicked()
	{
		forward = true;
		back = false;
		updateControls();
	}

	public void onBackClicked()
	{
		back = true;
		reply = false;
		forward = false;
		updateControls();
	}

	/** Shows or hides the contact list docked beside the window; its Add makes the chosen contacts recipients. */
	public void toggleDockWindow()
	{
		try
		{
			if (dockWindow == null)
			{
				dockWindow = new VCAddContactWindow(null, VodInformationPanel.getViewContacts(informationPanel));
				dockWindow.addContactListOperationListener(new ContactListListener(this));
			}
			boolean open = !dockWindow.isVisible();
			dockWindow.setVisible(open);
			if (open)
				dockWindow.setLocation(getX() + getWidth(), getY());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void updateToolbar()
	{
		if (toolbarPanel != null)
			toolbarPanel.updateControlls();
	}

	/** A second of the recording went by. */
	public void onTimer(long seconds)
	{
		time = seconds * 1000;
		BaseStream media = getRecord();
		if (media != null && state == 5)
			media.advance(time);
	}

	/** The timer reached the end: the recording or the playback stops. */
	public void onTimerEnd()
	{
		onStopClicked();
	}

	public void onCancelDownload()
	{
		closeWindow();
	}

	// ------------------------------------------------------------------ the player

	public void onEror(Exception error)
	{
		error.printStackTrace();
	}

	public void onVideo(byte[] data)
	{
		if (videoPanel != null)
			videoPanel.updatePlayback(data);
	}

	public void onVideo(int[] pixels)
	{
		if (videoPanel != null)
			videoPanel.updatePlayback(pixels);
	}

	public void setPlaybackDuration(long duration)
	{
		if (videoPanel != null)
			videoPanel.setMessageDuration(duration / 1000);
	}

	public boolean createVideoSurface()
	{
		return videoPanel != null && videoPanel.createVideoSurface();
	}

	// ------------------------------------------------------------------ the window

	private void layoutPanels()
	{
		int w = getContentPane().getWidth() > 0 ? getContentPane().getWidth() : WINDOW_SIZE.width - 4;
		int h = getContentPane().getHeight() > 0 ? getContentPane().getHeight() : WINDOW_SIZE.height - 24;
		int videoWidth = VIDEO_WIDTH + 14;
		if (toolbarPanel != null)
			toolbarPanel.setBounds(0, 0, w, 40);
		if (videoPanel != null)
			videoPanel.setBounds(0, 40, videoWidth, h - 100);
		if (informationPanel != null)
			informationPanel.setBounds(videoWidth, 40, w - videoWidth, h - 100);
		if (controllerPanel != null)
			controllerPanel.setBounds(0, h - 60, w, 60);
	}

	private void updateControls()
	{
		SwingUtilities.invokeLater(() -> handleUpdate(this));
	}

	/** Keeps a new message that was recorded and not sent as a draft: its file and its history item. */
	public SentMessageHistoryItem saveDraft()
	{
		if (windowType != 0 || sending || record == null || !record.isReady())
			return null;
		try
		{
			String messageId = "" + System.currentTimeMillis();
			String folder = Registry.getRegistry().getSentMessagesStorage();
			MessageState message = informationPanel == null ? new MessageState() : informationPanel.getMessageInformation();
			message.setRecorder(record);
			message.setTimestamp(System.currentTimeMillis());
			FlvFile flv = new FlvFile();
			if (!flv.createOutputFile(new File(folder, messageId).getPath()) || !flv.writeMedia(message))
				return null;
			File file = flv.getFile();
			ArrayList to = message.getAttachments();
			SentMessageHistoryItem item = new SentMessageHistoryItem(to, null, message.getRecipients(),
					"" + message.getTimestamp(), message.getText(), message.getTitle(), "" + file.length(), messageId,
					message.isStopped(), file.getAbsolutePath());
			Registry registry = Registry.getRegistry();
			registry.replaceUpdatedDraftMessageHistoryItem(item);
			registry.updateRegistry();
			return item;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private void closeWindow()
	{
		stopPlayer();
		if (record != null && record.isCapturing())
			record.stopRecording();
		setVisible(false);
		destroyWindow();
		dispose();
	}

	@Override
	public void onCloseClick()
	{
		if (record != null && record.isCapturing())
			onStopClicked();
		saveDraft();
		closeWindow();
	}

	@Override
	public void destroyWindow()
	{
		try
		{
			if (videoPanel != null)
				videoPanel.destroyPanel();
			if (controllerPanel != null)
				controllerPanel.destroyPanel();
			if (toolbarPanel != null)
				toolbarPanel.destroyPanel();
			if (informationPanel != null)
				informationPanel.destroyPanel();
			if (dockWindow != null)
				dockWindow.setVisible(false);
		}
		catch (Exception e)
		{
		}
		super.destroyWindow();
	}

	@Override
	public String getApplicationKey()
	{
		return "";
	}

	// ------------------------------------------------------------------ the start and record threads' steps

	/** The window opens: a message of the history is read from its file. */
	static void prepareStart(VodMessage m)
	{
		SentMessageHistoryItem item = m.sentItem;
		if (item == null || item.getLocalPath() == null)
			return;
		File file = new File(item.getLocalPath());
		if (file.exists())
			m.stored = new FlvFile().readFile(file);
	}

	static void setStartFlag(VodMessage m, boolean started)
	{
		m.startFlag = started;
	}

	static Lock getLock(VodMessage m)
	{
		return m.startLock;
	}

	/** The recording starts when the state says so; the controls follow the state. */
	static void finishStart(VodMessage m)
	{
		if (m.state == 7 && !m.isRecordStarted())
		{
			m.record = new VideoStream(VIDEO_WIDTH, VIDEO_HEIGHT, FRAME_RATE);
			m.time = 0;
			m.record.startRecording(!m.videoMuted);
		}
		m.updateControls();
	}

	static void setStatus(VodMessage m, String text)
	{
		m.status = text;
	}

	static void setSending(VodMessage m, boolean value)
	{
		m.busy = value;
	}

	static void setActive(VodMessage m, boolean value)
	{
		m.active = value;
	}

	static byte getSavedState(VodMessage m)
	{
		return m.state;
	}

	static void setSavedState(VodMessage m, byte value)
	{
		m.savedState = value;
	}

	static void setStopped(VodMessage m, boolean value)
	{
		m.stopped = value;
	}

	static void setState(VodMessage m, byte value)
	{
		m.state = value;
	}

	/** A new recording drops what was played before. */
	static void resetPlayback(VodMessage m)
	{
		m.stopPlayer();
		if (m.record != null)
			m.record.release();
		m.record = null;
	}

	static void showMessage(VodMessage m, String text)
	{
		m.status = text;
	}

	static void handleResize(VodMessage m)
	{
		m.layoutPanels();
	}

	/** Every panel shows what the state allows. */
	static void handleUpdate(VodMessage m)
	{
		try
		{
			if (m.videoPanel != null)
				m.videoPanel.updateControlls();
			if (m.controllerPanel != null)
				m.controllerPanel.updateControlls();
			if (m.toolbarPanel != null)
				m.toolbarPanel.updateControlls();
			if (m.informationPanel != null)
				m.informationPanel.updateControlls();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Opens the messages of the history window (sent, outbox, drafts) in a video message window. */
	public static class HistoryOpener implements SentMessageListener
	{
		public void onReceivedMessagesRemove(ArrayList items)
		{
		}

		public void onSentMessagesRemove(ArrayList items)
		{
		}

		public void onSentMessageShow(SentMessageHistoryItem item, short messageType)
		{
			openSent(item, messageType);
		}

		/** The outbox's Send: the message's file is uploaded again. */
		public void onMessageSent(SentMessageHistoryItem item, ViewFinishListener listener)
		{
			new VodSendMessageDialog(item, listener).setVisible(true);
		}
	}
}
