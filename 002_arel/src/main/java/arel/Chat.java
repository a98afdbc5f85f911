package arel;

import arel.registry.Registry;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * The chat window: a chat with one contact, or with several (a multi-user chat, which has a chat id
 * of its own). It shows the messages ({@link ChatMessagesList}), the people of a multi-user chat
 * ({@link ChatContactsList}), the toolbar with the history, video call and send-files buttons
 * ({@link Controller}) and the typing area ({@link ChatTextWindow}), which sends what is typed and
 * tells the others while the user types (a {@link ChatComposing} notice).
 * <p>
 * The open chats are kept by key (the contact's id, or the chat id of a multi-user chat). The
 * messages of the chat server reach them through a {@link ChatPresenceHandler}, which the window
 * registers with the {@link ContactRegistry} once the user is known ({@link #setCurrentUser}).
 */
public class Chat extends JRFrame {

	/** Flags read by the listener classes of the chat (0: the normal paths). */
	public static int sMode = 0;
	public static int controlFlag = 0;
	public static int branchFlag = 0;
	public static int chatFlag = 0;
	public static int flowState = 0;
	public static int flag = 0;
	public static int branchMode = 0;
	public static int chatMode = 0;
	public static int guard = 0;

	/** The font of the messages and of the typing area; the font dialog changes it. */
	public static Font mChatFont = new Font("Dialog", Font.PLAIN, 12);

	/** The kinds of the system lines shown in the messages ({@link Notice}). */
	static final short NOTICE_ONLINE = 1;
	static final short NOTICE_OFFLINE = 2;
	static final short NOTICE_LEFT = 3;
	static final short NOTICE_UPDATED = 4;

	/** The longest message that may be typed. */
	private static final int MAX_MESSAGE_LENGTH = 2048;

	/** The open chats by key. */
	private static Hashtable chats = new Hashtable();
	/** The signed-in user. */
	private static Contact sCurrentUser = null;
	private static ChatPresenceHandler sPresenceHandler = null;
	private static ConnectionLog sLog = null;

	private String mKey;
	private String mChatId = null;
	private final ArrayList mUsers = new ArrayList();

	private final ChatMessagesList mMessagesList;
	private final ChatContactsList mContactsList;
	private final Controller mController;
	private final ChatTextWindow mTextWindow;
	private final JPanel mCenterPanel;
	private final JLabel mTypingLabel;
	private EditorPaneLinkDetector mEditor;
	private MessengerButton mSendButton;
	private JWindow mDockWindow = null;
	private ViewContacts mGroupsPanel = null;
	private PopupMessage mPopupWindow = null;
	private Timer mTimer = null;

	/** The size of the screen's room for windows; a window of another size was sized by the user. */
	final Dimension screenSize = java.awt.GraphicsEnvironment.isHeadless() ? new Dimension()
			: java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().getSize();

	private boolean mResized = false;
	private boolean mBounceStopped = true;
	private boolean mTyping = false;
	private long mTypingTime = 0;
	private boolean mSending = false;
	private String mInputLanguage = null;

	/**
	 * Opens a chat with the contact (not yet shown).
	 */
	public Chat(Contact contact) {
		this(contact, null);
	}

	/**
	 * Opens a chat with the contact; with a chat id, a multi-user chat.
	 */
	Chat(Contact contact, String chatId) {
		super(nameOf(contact));
		mUsers.add(contact);
		mChatId = chatId;
		mKey = chatId != null ? chatId : idOf(contact);
		chats.put(mKey.toLowerCase(), this);

		setSize(new Dimension(480, 460));
		setMinimumSize(new Dimension(360, 320));
		JPanel content = (JPanel) getContentPane();
		content.setBackground(Color.BLACK);

		mController = new Controller(this);
		content.add(mController, BorderLayout.NORTH);

		mCenterPanel = new JPanel(new BorderLayout());
		mCenterPanel.setBackground(Color.BLACK);
		mMessagesList = new ChatMessagesList(this);
		mCenterPanel.add(mMessagesList, BorderLayout.CENTER);
		mContactsList = new ChatContactsList();
		mContactsList.setPreferredSize(new Dimension(150, 100));
		mContactsList.setVisible(false);
		mCenterPanel.add(mContactsList, BorderLayout.EAST);
		content.add(mCenterPanel, BorderLayout.CENTER);

		mTypingLabel = new JLabel();
		mTypingLabel.setForeground(Color.LIGHT_GRAY);
		mTextWindow = new ChatTextWindow(this);
		content.add(mTextWindow, BorderLayout.SOUTH);

		addWindowListener(new ChatWindowAdapter(this));
		addWindowStateListener(new ChatWindowStateListener(this));
		addComponentListener(new ChatResizeListener(this));
		mCenterPanel.addComponentListener(new ChatComponentListener(this));
		new DropTarget(mMessagesList, DnDConstants.ACTION_COPY, new FileDropHandler(this), true);

		mTimer = new Timer(true);
		mTimer.schedule(new ChatTimerTask(this), 1000, 1000);
		updateControls();
	}

	// ------------------------------------------------------------------ the open chats

	/** Finds the open chat with the chat id, or else the one-to-one chat with the user. */
	public static Chat findWindow(String chatId, String userId) {
		if (chatId != null) {
			Chat chat = (Chat) chats.get(chatId.toLowerCase());
			if (chat != null) {
				return chat;
			}
		}
		if (userId == null) {
			return null;
		}
		for (Iterator it = chats.values().iterator(); it.hasNext();) {
			Chat chat = (Chat) it.next();
			if (!chat.multiChat() && chat.mUsers.size() > 0 && sameUser((Contact) chat.mUsers.get(0), userId)) {
				return chat;
			}
		}
		return null;
	}

	/** Closes every chat (the user signs out). */
	public static void closeAllChatWindows() {
		ArrayList all = new ArrayList(chats.values());
		chats.clear();
		for (int i = 0; i < all.size(); i++) {
			((Chat) all.get(i)).release();
		}
	}

	/** The signed-in user; once known, the chats take the messages of the chat server. */
	public static void setCurrentUser(Contact user) {
		sCurrentUser = user;
		try {
			if (user != null && sPresenceHandler == null) {
				sPresenceHandler = new ChatPresenceHandler();
				ContactRegistry.getInstance().addListener(sPresenceHandler);
			}
		} catch (Exception e) {
			toLog("" + e);
		}
	}

	/** Writes a line to the chat's log. */
	public static void toLog(String text) {
		try {
			if (sLog == null) {
				sLog = ConnectionFactory.getInstance().get("chat");
			}
			sLog.register(text);
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ messages of the server

	/** A chat message of the server: text, typing notice, or a user leaving a multi-user chat. */
	private static void onChatMessage(JabberChatMessage message) {
		try {
			String from = message.getUserId();
			if (message instanceof ChatTextMessage) {
				ChatTextMessage text = (ChatTextMessage) message;
				Chat chat = findWindow(text.getChatId(), from);
				if (chat == null) {
					Contact contact = findContact(message);
					if (contact == null) {
						return;
					}
					chat = new Chat(contact, text.getChatId());
				}
				chat.receive(from, text.getBody());
			} else if (message instanceof ChatComposing) {
				Chat chat = findWindow(((ChatComposing) message).getChatId(), from);
				if (chat != null) {
					chat.showTyping(from, message.getChatMessageId() == 0);
				}
			} else if (message instanceof CloseMultiChat) {
				Chat chat = findWindow(((CloseMultiChat) message).getChatId(), null);
				if (chat != null) {
					chat.memberLeft(from);
				}
			}
		} catch (Exception e) {
			toLog("" + e);
		}
	}

	private static Contact findContact(JabberChatMessage message) {
		if (message.getUser() != null) {
			return message.getUser();
		}
		try {
			Contact contact = ContactRegistry.getInstance().findContact(message.getUserId());
			if (contact == null) {
				contact = ContactRegistry.getInstance().findContact(message.getChatName());
			}
			return contact;
		} catch (Exception e) {
			return null;
		}
	}

	/** A message of the user arrived: it is shown, kept in the history, and the user told. */
	void receive(String from, String body) {
		Contact sender = userOf(from);
		showTyping(from, false);
		addMessage(new Notice(body, sender != null ? nameOf(sender) : from, false));
		saveHistory(from, from, body);
		if (isVisible()) {
			if (!isFocused()) {
				bounceDock();
				toFront();
			}
			return;
		}
		bounceDock();
		PopupMessage popup = null;
		try {
			popup = PopupManager.getInstance().showChatMessage(SeeUApplication.getMainFrame(),
					sender != null ? sender.getContact() : null, body, this);
		} catch (Exception e) {
		}
		if (popup == null) {
			setVisible(true);
		}
	}

	/** Shows (or hides) that the user is typing. */
	void showTyping(String from, boolean typing) {
		Contact user = userOf(from);
		mTypingLabel.setText(typing ? (user != null ? nameOf(user) : from) + " ..." : "");
	}

	/** The user left the multi-user chat. */
	void memberLeft(String userId) {
		Contact user = userOf(userId);
		if (user == null) {
			return;
		}
		mUsers.remove(user);
		try {
			mContactsList.removeContact(user.getContact().getUserId());
		} catch (Exception e) {
		}
		addMessage(new Notice(nameOf(user), NOTICE_LEFT));
		updateControls();
	}

	/** A contact of the chat came online. */
	private void contactOnline(Contact2 contact) {
		if (hasUser(contact.getUserId())) {
			addMessage(new Notice(contact.getDisplayName(), NOTICE_ONLINE));
			updateControls();
		}
	}

	/** A contact of the chat went away or offline. */
	private void contactOffline(Contact2 contact) {
		if (hasUser(contact.getUserId())) {
			addMessage(new Notice(contact.getDisplayName(), NOTICE_OFFLINE));
			updateControls();
		}
	}

	/** The card of a contact of the chat changed: the title follows his name. */
	private void contactUpdated(Contact2 contact) {
		if (hasUser(contact.getUserId()) && !multiChat()) {
			setTitle(contact.getDisplayName());
		}
	}

	/** The dock icon bounces until the user comes back to the program. */
	private void bounceDock() {
		try {
			DockIconController dock = DockIconController.getInstance();
			if (dock != null) {
				mBounceStopped = false;
				dock.addListener(this);
			}
		} catch (Exception e) {
		}
	}

	/** The dock stopped bouncing for this chat. */
	public void setBounceStopped(boolean stopped) {
		mBounceStopped = stopped;
	}

	/** A contact was dropped on a list of the chat. */
	public void contactAdded() {
		updateControls();
	}

	/** More contacts were dropped on a list of the chat than it takes. */
	public void onDropLimitReached() {
		java.awt.Toolkit.getDefaultToolkit().beep();
	}

	// ------------------------------------------------------------------ sending

	/** Shows the message in the chat. */
	void addMessage(Notice message) {
		mMessagesList.addMessage(message);
	}

	/** The messages pane of the chat. */
	ChatMessagesList getMessagesList() {
		return mMessagesList;
	}

	/** The typing area of the chat. */
	EditorPaneLinkDetector getEditor() {
		return mEditor;
	}

	/**
	 * Sends the text to the people of the chat and keeps it in the history. A chat that has got more
	 * than one person becomes a multi-user chat with an id of its own.
	 */
	private void deliver(String text) {
		ArrayList recipients = getRecipients();
		if (recipients.isEmpty()) {
			return;
		}
		if (mChatId == null && recipients.size() > 1) {
			chats.remove(mKey.toLowerCase());
			mChatId = myId() + "-" + System.currentTimeMillis();
			mKey = mChatId;
			chats.put(mKey.toLowerCase(), this);
			updateControls();
		}
		send(new ChatTextMessage(text, myId(), idsOf(recipients), mChatId));
		for (int i = 0; i < recipients.size(); i++) {
			saveHistory(myId(), idOf((Contact) recipients.get(i)), text);
		}
	}

	/** Tells the others that the user types (or stopped). */
	private void sendComposing(boolean composing) {
		ArrayList recipients = getRecipients();
		if (!recipients.isEmpty()) {
			send(new ChatComposing(composing, myId(), idsOf(recipients), mChatId));
		}
	}

	private static void send(JabberChatMessage message) {
		try {
			ContactRegistry registry = ContactRegistry.getInstance();
			ContactRegistry.getConnection(registry).send(message);
		} catch (Exception e) {
			toLog("" + e);
		}
	}

	/** Keeps the message in the chat history, when the user keeps one. */
	private void saveHistory(String senderId, String contactId, String text) {
		try {
			if (!Registry.getRegistry().isSaveChatHistory()) {
				return;
			}
			ChatHistoryManager.getInstance().addMessage(
					new ChatHistoryMessage(System.currentTimeMillis(), myId(), senderId, contactId, text));
		} catch (Exception e) {
		}
	}

	/** The people the messages go to: those of the chat and those dropped on its list. */
	private ArrayList getRecipients() {
		ArrayList recipients = new ArrayList(mUsers);
		try {
			ArrayList listed = mContactsList.getChatUsersList();
			if (listed != null) {
				for (int i = 0; i < listed.size(); i++) {
					Contact c = (Contact) listed.get(i);
					if (!hasUser(recipients, c)) {
						recipients.add(c);
					}
				}
			}
		} catch (Exception e) {
		}
		return recipients;
	}

	/** Called when the typed text changes: the send button works while there is text. */
	void onTypedTextChanged() {
		String text = mEditor == null ? null : mEditor.getText();
		if (mSendButton != null) {
			mSendButton.setEnabled(text != null && text.trim().length() > 0);
		}
	}

	// ------------------------------------------------------------------ the typing notice

	public boolean isActive() {
		return mTyping;
	}

	/** Ends (or starts) the typing notice. */
	public void setActive(boolean active) {
		if (mTyping != active) {
			sendComposing(active);
		}
		mTyping = active;
	}

	/** When the user last typed. */
	public long getStartTime() {
		return mTypingTime;
	}

	/** Whether a message is being sent just now. */
	public boolean monitoring() {
		return mSending;
	}

	/** Sets the direction of the typing area after the language of the keyboard. */
	private void applyInputLanguage(String language) {
		try {
			if (language != null && mEditor != null) {
				mEditor.setComponentOrientation(ComponentOrientation.getOrientation(new Locale(language)));
			}
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ the window

	public boolean multiChat() {
		return mChatId != null;
	}

	/** The popup that told of a message of this chat. */
	public void setPopupWindow(PopupMessage popup) {
		mPopupWindow = popup;
	}

	/** Opens the chat with the user that asked for a chat instead of a call: the typing area takes the keys. */
	public void sendMessageChatInsteedCallFromUser(String userName) {
		if (mEditor != null && hasUser(userName)) {
			mEditor.requestFocusInWindow();
		}
	}

	public void startVideoCallClicked() {
		ContactsArray contacts = new ContactsArray();
		ArrayList recipients = getRecipients();
		for (int i = 0; i < recipients.size(); i++) {
			contacts.addContact((Contact) recipients.get(i));
		}
		SeeUApplication.getInstance().doStartVideoCall(contacts, (short) 0);
	}

	public void sendFilesClicked() {
		SeeUApplication.getMainFrame().doSendFiles((Contact) mUsers.get(0));
	}

	public void onHistoryClicked() {
		ChatHistory.showChatHistory((Contact) mUsers.get(0));
	}

	/** Shows the contacts beside the chat, to drop some on it, or hides them. */
	public void toggleDockWindow(boolean keepOpen) {
		if (mDockWindow != null && mDockWindow.isVisible() && !keepOpen) {
			mDockWindow.setVisible(false);
			mContactsList.setVisible(multiChat());
			return;
		}
		if (mDockWindow == null) {
			mGroupsPanel = SeeUApplication.getMainFrame().getClonedView();
			mDockWindow = new JWindow(this);
			mDockWindow.getContentPane().add(mGroupsPanel, BorderLayout.CENTER);
		}
		mDockWindow.setBounds(getX() + getWidth(), getY(), 220, getHeight());
		mDockWindow.setVisible(true);
		mContactsList.setVisible(true);
		mCenterPanel.revalidate();
	}

	/** Opens the emoticons under the button that asked for them. */
	private void showEmoticons() {
		EmoticonsWindow window = new EmoticonsWindow(this, mTextWindow.emoticonsButton);
		window.setEmoticonListener(this::insertEmoticon);
		window.setVisible(true);
	}

	/** Puts the emoticon's text at the caret of the typing area. */
	void insertEmoticon(ItemInfo item) {
		if (item == null || mEditor == null) {
			return;
		}
		mEditor.replaceSelection(item.description + " ");
		mEditor.requestFocusInWindow();
	}

	/** Lets the user choose the font of the chats. */
	private void chooseFont() {
		ChatFontDialog dialog = new ChatFontDialog(this);
		dialog.setSelectedFont(mChatFont);
		dialog.setVisibleAtCenter(true);
		Font font = dialog.getSelectedFont();
		if (font != null) {
			setChatFont(font);
		}
	}

	/** The font of every chat becomes the font. */
	static void setChatFont(Font font) {
		mChatFont = font;
		for (Iterator it = chats.values().iterator(); it.hasNext();) {
			Chat chat = (Chat) it.next();
			chat.mMessagesList.onChatFontChanged(font);
			if (chat.mEditor != null) {
				chat.mEditor.setFont(font);
			}
		}
	}

	/** Lays the window out. */
	private void layoutComponents() {
		mCenterPanel.revalidate();
		mTextWindow.typingArea.setPreferredSize(new Dimension(mTextWindow.getWidth(), 64));
		mTextWindow.typingArea.resizeTextArea();
	}

	private void updateControls() {
		// the title keeps its name once the last member of a multi-user chat has left
		if (!mUsers.isEmpty())
			setTitle(multiChat() ? nameOf((Contact) mUsers.get(0)) + " +" : nameOf((Contact) mUsers.get(0)));
		mContactsList.setVisible(multiChat() || (mDockWindow != null && mDockWindow.isVisible()));
		mController.updateCallButton(true);
	}

	@Override
	public void onCloseClick() {
		if (multiChat()) {
			try {
				send(new CloseMultiChat(myId(), getTitle(), mChatId));
			} catch (Exception e) {
			}
			chats.remove(mKey.toLowerCase());
			release();
			return;
		}
		setActive(false);
		if (mDockWindow != null) {
			mDockWindow.setVisible(false);
		}
		setVisible(false);
	}

	/** Closes the window for good. */
	private void release() {
		try {
			if (mTimer != null) {
				mTimer.cancel();
			}
			mTimer = null;
			PopupManager.getInstance().closeChatMessages("" + hashCode());
		} catch (Exception e) {
		}
		if (mDockWindow != null) {
			mDockWindow.dispose();
		}
		setVisible(false);
		dispose();
	}

	@Override
	public String getApplicationKey() {
		return "Chat";
	}

	// ------------------------------------------------------------------ helpers

	private static String myId() {
		return sCurrentUser == null ? "" : idOf(sCurrentUser);
	}

	private static String idOf(Contact contact) {
		Contact2 c = contact.getContact();
		return c.getJid() != null ? c.getJid() : c.getUserId();
	}

	private static String idsOf(ArrayList contacts) {
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < contacts.size(); i++) {
			if (i > 0) {
				ids.append(',');
			}
			ids.append(idOf((Contact) contacts.get(i)));
		}
		return ids.toString();
	}

	private static String nameOf(Contact contact) {
		try {
			return contact.getContact().getDisplayName();
		} catch (Exception e) {
			return "";
		}
	}

	private static boolean sameUser(Contact contact, String userId) {
		try {
			Contact2 c = contact.getContact();
			String bare = userId.indexOf('@') > 0 ? userId.substring(0, userId.indexOf('@')) : userId;
			return userId.equalsIgnoreCase(c.getJid()) || userId.equalsIgnoreCase(c.getUserId())
					|| userId.equalsIgnoreCase(c.getId()) || bare.equalsIgnoreCase(c.getUserId());
		} catch (Exception e) {
			return false;
		}
	}

	private Contact userOf(String userId) {
		for (int i = 0; i < mUsers.size(); i++) {
			if (sameUser((Contact) mUsers.get(i), userId)) {
				return (Contact) mUsers.get(i);
			}
		}
		return null;
	}

	private boolean hasUser(String userId) {
		return userOf(userId) != null;
	}

	private boolean hasUser(Contact contact) {
		return hasUser(mUsers, contact);
	}

	private static boolean hasUser(ArrayList users, Contact contact) {
		try {
			for (int i = 0; i < users.size(); i++) {
				if (sameUser((Contact) users.get(i), contact.getContact().getUserId())) {
					return true;
				}
			}
		} catch (Exception e) {
		}
		return false;
	}

	// ------------------------------------------------------------------ entry points for the listener classes

	static void invokeLater(JabberChatMessage message) {
		SwingUtilities.invokeLater(() -> onChatMessage(message));
	}

	static Hashtable getChats() {
		return chats;
	}

	static Contact2 getCurrentUserContact() {
		return sCurrentUser == null ? null : sCurrentUser.getContact();
	}

	static void contactOnline(Chat chat, Contact2 contact) {
		chat.contactOnline(contact);
	}

	static void contactOffline(Chat chat, Contact2 contact) {
		chat.contactOffline(contact);
	}

	static void contactUpdated(Chat chat, Contact2 contact) {
		chat.contactUpdated(contact);
	}

	static int getMAX_MESSAGE_LENGTH(Chat chat) {
		return MAX_MESSAGE_LENGTH;
	}

	static EditorPaneLinkDetector getEditor(Chat chat) {
		return chat.mEditor;
	}

	static void layoutComponents(Chat chat) {
		chat.layoutComponents();
	}

	static boolean setResized(Chat chat, boolean resized) {
		return chat.mResized = resized;
	}

	static boolean getTyping(Chat chat) {
		return chat.mTyping;
	}

	static boolean setTyping(Chat chat, boolean typing) {
		return chat.mTyping = typing;
	}

	static long setTypingTime(Chat chat, long time) {
		return chat.mTypingTime = time;
	}

	static boolean getSending(Chat chat) {
		return chat.mSending;
	}

	static MessengerButton getSendButton(Chat chat) {
		return chat.mSendButton;
	}

	static String getInputLanguage(Chat chat) {
		return chat.mInputLanguage;
	}

	static String setInputLanguage(Chat chat, String language) {
		return chat.mInputLanguage = language;
	}

	static void applyInputLanguage(Chat chat, String language) {
		chat.applyInputLanguage(language);
	}

	static void sendComposing(Chat chat, boolean composing) {
		chat.sendComposing(composing);
	}

	/** The typing area's send: the text goes to the people of the chat and into the history. */
	static void sendText(Chat chat, String text) {
		chat.mSending = true;
		try {
			chat.deliver(text);
		} finally {
			chat.mSending = false;
		}
	}

	static void handleWindowAction(Chat chat) {
		chat.showEmoticons();
	}

	static JWindow getPanel(Chat chat) {
		return chat.mDockWindow;
	}

	static ViewContacts getGroupsPanel(Chat chat) {
		return chat.mGroupsPanel;
	}

	static void onComponentShown(Chat chat) {
		if (chat.mEditor != null) {
			chat.mEditor.requestFocusInWindow();
		}
	}

	static void onComponentResized(Chat chat) {
		chat.layoutComponents();
	}

	// ------------------------------------------------------------------ the typing area

	/**
	 * The lower part of the window: the buttons of the emoticons, the font and the contacts, the
	 * typing notice of the others and the typing area.
	 */
	static class ChatTextWindow extends JPanel {

		final Chat chat;
		final JButton emoticonsButton;
		final TypingArea typingArea;

		ChatTextWindow(Chat chat) {
			super(new BorderLayout());
			this.chat = chat;
			setBackground(Color.BLACK);
			JPanel tools = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
			tools.setOpaque(false);
			emoticonsButton = new JButton(":)");
			emoticonsButton.addActionListener(new ChatWindowActionListener(this));
			tools.add(emoticonsButton);
			JButton fontButton = new JButton("");
			fontButton.addActionListener(e -> chat.chooseFont());
			tools.add(fontButton);
			JButton contactsButton = new JButton("+");
			contactsButton.addActionListener(new ChatActionListener(chat));
			tools.add(contactsButton);
			tools.add(chat.mTypingLabel);
			add(tools, BorderLayout.NORTH);
			chat.mEditor = new EditorPaneLinkDetector(chat);
			chat.mSendButton = new MessengerButton();
			typingArea = new TypingArea(this, chat);
			typingArea.setPreferredSize(new Dimension(400, 64));
			add(typingArea, BorderLayout.CENTER);
		}
	}

	/** Files dropped on the messages are sent to the people of the chat. */
	private static class FileDropHandler extends DropTargetAdapter {

		private final Chat chat;

		FileDropHandler(Chat chat) {
			this.chat = chat;
		}

		public void drop(DropTargetDropEvent event) {
			try {
				if (!event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
					event.rejectDrop();
					return;
				}
				event.acceptDrop(DnDConstants.ACTION_COPY);
				List files = (List) event.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
				new DropFilesThread(chat, new ArrayList(files), chat.getRecipients(), event).start();
			} catch (Exception e) {
				event.dropComplete(false);
			}
		}
	}
}
