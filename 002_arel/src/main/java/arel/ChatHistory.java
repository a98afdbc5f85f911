/*
 * A singleton Swing frame for browsing stored chat history: the user picks a contact and a view
 * period, the window asks ChatHistoryManager for matching messages, and it renders the selected
 * message as HTML with clickable links and search-term highlights. Requests are asynchronous.
 * Request paths lock the controls and send a HistoryFilterRequest, and the manager answers through
 * the ChatHistoryResultsListener callbacks, which re-enable the controls and feed
 * ChatHistoryResultsPanel. The window registers itself as the manager's listener when shown and
 * clears that registration when hidden. Contacts missing from ContactRegistry are queued in
 * mUserInfoRequestQueue and drained one by one by getUserInformationTask, which enqueues a card
 * request for each. The static helpers at the end are the entry points the listener classes use.
 */
package arel;

import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.RComboBox;
import arel.ui.RContactComboBox;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Acts as results listener, list-selection listener, operation listener and hyperlink listener at
 * once, so the manager, the results panel and the message pane all call back into this one
 * instance.
 */
public class ChatHistory extends JRFrame implements ChatHistoryResultsListener, ListSelectionListener,
		ChatHistoryOperationListener, HyperlinkListener {

	private static final long serialVersionUID = 4384891893385784512L;

	public static final Integer STOP_THREAD = new Integer(0);

	/**
	 * Sentinel put on the request queue after the last contact id; getUserInformationTask stops
	 * when it takes a value equal to it.
	 */
	private static String USER_INFO_REQUEST_ENDED = fromXorChars(toXorChars(""));
	
	/**
	 * Text inserted in front of the visible part of each link that checkForLink builds.
	 */
	private String LINK_MESSAGE = ChatHistory.stringTable[41];

	/**
	 * Markup placed before every occurrence of the search text when a message is rendered with
	 * highlighting.
	 */
	private String SEARCH_TEXT_START = ChatHistory.stringTable[57];

	/**
	 * Markup placed after every occurrence of the search text; it pairs with SEARCH_TEXT_START.
	 */
	private String SEARCH_TEXT_FINISH = ChatHistory.stringTable[44];

	private JPanel content = null;

	private RButtonPanel buttonPanel = null;

	private JPanel mHistoryContentPanel = null;

	private JPanel mHistoryCaptionPanel = null;

	private JPanel mSettingsPanel = null;

	private JPanel mMessagesHistoryPanel = null;

	private MessengerButton btnClose = null;

	private MessengerButton btnSettings = null;

	private MessengerButton btnClearHistory = null;

	private MessengerButton btnRemove = null;

	private MessengerButton btnSaveAs = null;

	private JEditorPane txtSelectedMessage = null;

	private JScrollPane mMessageScroll = null;

	private MessengerLabel lblTitle = null;

	private MessengerLabel lblContact = null;

	private MessengerLabel lblView = null;

	public RContactComboBox cmbContact = null;

	public RComboBox cmbView = null;

	private ChatHistoryResultsPanel mChatHistoryResultsPanel = null;

	/**
	 * The one window instance, created lazily by the showChatHistory overloads and also assigned
	 * inside the constructor; no code in this class resets it to null.
	 */
	private static ChatHistory mChatHistory = null;

	/**
	 * Contact whose history is on screen. _updateHistoryFor sets it, and it is cleared on hide or
	 * when the contact list is empty; most request and delete paths return early while it is null.
	 */
	private Contact mSelectedContact = null;

	/**
	 * Current view period, kept equal to the index chosen in cmbView (1 at start).
	 * chatHistoryMessagesRemoved sets it to -1 briefly so that _updateHistoryPeriod sees a change.
	 */
	private short mSelectedPeriod = 1;

	private String defaultMessageText = null;

	private HTMLDocument mDocument = null;

	/**
	 * Id to preselect once the contact list arrives. chatHistoryGetAllContacts adds it to the list
	 * if the database did not return it.
	 */
	private String mRequestedContactId = null;

	protected JFileChooser fileChooser = null;

	/**
	 * Hand-off queue between chatHistoryGetAllContacts (producer) and getUserInformationTask
	 * (consumer); it is rebuilt for every contact load and set to null when the sentinel is taken.
	 */
	ArrayBlockingQueue mUserInfoRequestQueue = null;

	/**
	 * The ContactsArray argument is not read. If the window is already visible it is only brought
	 * to front with no reload; otherwise it is shown with no preselected contact and the contact
	 * list is requested again.
	 */
	public static void showChatHistory(ContactsArray contacts) {
		try {
			if (!isChatHistorySuppoted())
				return;
			if (mChatHistory == null)
				mChatHistory = new ChatHistory();

			// Returning here keeps the current selection and results when the window is already
			// open.
			if (mChatHistory.isVisible()) {
				mChatHistory.toFront();
				return;
			}
			mChatHistory.setVisibleAtCenter(true);
			mChatHistory.setRequestedContact(null);
			mChatHistory.getDatabaseContacts();
		} catch (Exception e) {
		}
	}

	/**
	 * Unlike the ContactsArray overload, this one reloads the contact list even when the window is
	 * already visible, preselecting the first element of the list if there is one.
	 */
	public static void showChatHistory(ArrayList contacts) {
		try {
			if (!isChatHistorySuppoted())
				return;
			if (mChatHistory == null)
				mChatHistory = new ChatHistory();

			if (!mChatHistory.isVisible())
				mChatHistory.setVisibleAtCenter(true);
			else
				mChatHistory.toFront();
			// A null or empty list leaves c null, which clears the requested contact.
			Object c = null;
			if (contacts != null) {
				if (contacts.size() > 0)
					c = contacts.get(0);
			}
			mChatHistory.setRequestedContact(c);
			mChatHistory.getDatabaseContacts();
		} catch (Exception e) {
		}
	}

	/**
	 * Shows or raises the window, then reloads the contact list with this contact preselected.
	 */
	public static void showChatHistory(Contact contact) {
		try {
			if (!isChatHistorySuppoted())
				return;
			if (mChatHistory == null)
				mChatHistory = new ChatHistory();

			if (!mChatHistory.isVisible())
				mChatHistory.setVisibleAtCenter(true);
			else
				mChatHistory.toFront();
			mChatHistory.setRequestedContact(contact);

			mChatHistory.getDatabaseContacts();
		} catch (Exception e) {
		}
	}

	/**
	 * Reports only whether the singleton has ever been created, not whether it is visible, because
	 * mChatHistory is never reset here.
	 */
	public static boolean isChatHistoryOpen() {
		if (mChatHistory == null)
			return false;
		return true;
	}

	public static void ClearChatHistoryDatabase() {
		try {
			ChatHistoryManager.getInstance().clearAllHistory();
		} catch (Exception e) {
		}
	}

	/**
	 * The package flag decides. When it is off, the billing screen is shown as a side effect and
	 * false is returned; any exception also yields false.
	 */
	public static boolean isChatHistorySuppoted() {
		try {
			boolean cond = UserPackage.getPackage().isChatHistoryEnabled();
			if (!cond) {
				// Every showChatHistory overload calls this first, so a disabled package opens the
				// billing screen instead of the window.
				SeeUApplication.getInstance().showChatHistoryBilling();
				return false;
			}
			return cond;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Asks the manager for every contact that has stored history; the answer arrives later in
	 * chatHistoryGetAllContacts.
	 */
	private void getDatabaseContacts() {
		try {
			UsageTracker.track(174, true);
			ChatHistoryManager.getInstance().requestAllContacts();
		} catch (Exception e) {
		}
	}

	/**
	 * Accepts a Contact or a Contact2. Null clears the id. Any other type leaves the previous id
	 * in place, and an exception while reading the id clears it.
	 */
	private void setRequestedContact(Object requestedContact) {
		try {
			if (requestedContact == null) {
				mRequestedContactId = null;
				return;
			} else if (requestedContact instanceof Contact)
				mRequestedContactId = ((Contact) requestedContact).getContact().getId();
			else if (requestedContact instanceof Contact2)
				mRequestedContactId = ((Contact2) requestedContact).getId();
		} catch (Exception e) {
			mRequestedContactId = null;
		}
	}

	/**
	 * Builds the whole window once: the caption panel with contact and view combos on top, the
	 * results panel and the settings strip with the action buttons and message pane in the middle,
	 * and the close button panel at the bottom.
	 */
	private ChatHistory() {
		super(ChatHistory.stringTable[6], ChatHistory.stringTable[3], new Insets(1, 1, 1, 1));
		try {
			createLog(ChatHistory.stringTable[47]);

			// Fixed 800 by 560 frame that cannot be resized; resize() derives every absolute
			// position from this width.
			Dimension dialgosSize = new Dimension(800, 560);
			setResizable(false);
			setPreferredSize(dialgosSize);
			setSize(dialgosSize);
			setBackground(Theme.BACKGROUND);

			content = (JPanel) this.getContentPane();
			setContainerBorder();

			btnClose = new MessengerButton(ChatHistory.stringTable[55], ChatHistory.stringTable[50], getApplicationKey());
			btnClose.setPreferredSize(new Dimension(73, 21));
			btnClose.setSize(73, 21);
			btnClose.addActionListener(new ChatHistoryCloseListener(this));
			buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(dialgosSize.width, 26));
			buttonPanel.setSize(dialgosSize.width, 26);
			buttonPanel.addButton(btnClose);
			this.setIconImage(ImageResources.getIcon(ImageResources.CHAT_HISTORY_WINDOW_ICON).getImage());

			//////////////////////////////////////////
			// Create Caption panel
			//////////////////////////////////////////

			mHistoryCaptionPanel = new JPanel();
			// Null layout, so the labels and combos here appear only after resize() gives them
			// bounds.
			mHistoryCaptionPanel.setLayout(null);
			mHistoryCaptionPanel.setOpaque(false);
			mHistoryCaptionPanel.setPreferredSize(new Dimension(dialgosSize.width, 82));

			//////////////////////////////////////////
			// Create Content panel
			//////////////////////////////////////////

			mHistoryContentPanel = new JPanel();
			mHistoryContentPanel.setLayout(new BorderLayout());
			mHistoryContentPanel.setBackground(Theme.BACKGROUND);

			//////////////////////////////////////////
			// Create Message History panel
			//////////////////////////////////////////

			mMessagesHistoryPanel = new JPanel();
			mMessagesHistoryPanel.setLayout(new BorderLayout());
			mMessagesHistoryPanel.setOpaque(false);
			mHistoryContentPanel.add(mMessagesHistoryPanel, ChatHistory.stringTable[45]);

			mChatHistoryResultsPanel = new ChatHistoryResultsPanel();
			mChatHistoryResultsPanel.addResultSelectionListener(this);
			mChatHistoryResultsPanel.setChatHistoryOperationListener(this);
			mMessagesHistoryPanel.add(mChatHistoryResultsPanel, ChatHistory.stringTable[45]);

			mSettingsPanel = new JPanel();
			mSettingsPanel.setLayout(null);
			mSettingsPanel.setOpaque(false);
			mSettingsPanel.setPreferredSize(new Dimension(dialgosSize.width, 105));
			mHistoryContentPanel.add(mSettingsPanel, ChatHistory.stringTable[54]);

			lblTitle = new MessengerLabel(ChatHistory.stringTable[6], ChatHistory.stringTable[3], getApplicationKey());
			lblTitle.setIcon(ImageResources.getIcon(ImageResources.CHAT_HISTORY_ICON));
			lblTitle.setIconTextGap(8);
			lblTitle.setForeground(Color.BLACK);
			lblTitle.setFont(Theme.TITLE_FONT);
			mHistoryCaptionPanel.add(lblTitle);

			lblContact = new MessengerLabel(ChatHistory.stringTable[37], ChatHistory.stringTable[52], getApplicationKey());
			lblContact.setForeground(Color.BLACK);
			lblContact.setFont(Theme.DEFAULT_FONT);
			mHistoryCaptionPanel.add(lblContact);

			cmbContact = new RContactComboBox();
			cmbContact.addItemListener(new ChatHistoryItemListener(this));
			cmbContact.setFixedPopupWidth(false);
			// The contact combo is editable and its popup is at least 200 pixels wide.
			cmbContact.setEditable(true);
			cmbContact.setMinPopupWidth(200);
			mHistoryCaptionPanel.add(cmbContact);

			lblView = new MessengerLabel(ChatHistory.stringTable[43], ChatHistory.stringTable[56], getApplicationKey());
			lblView.setForeground(Color.BLACK);
			lblView.setFont(Theme.DEFAULT_FONT);
			mHistoryCaptionPanel.add(lblView);

			ArrayList viewOptions = getViewOptions();
			cmbView = new RComboBox(viewOptions);
			cmbView.addItemListener(new ChatViewListener(this));
			mHistoryCaptionPanel.add(cmbView);

			Dimension btnSize = new Dimension(140, 21);

			btnSettings = new MessengerButton(ChatHistory.stringTable[39], ChatHistory.stringTable[46], getApplicationKey());
			btnSettings.setUI(new AnimatedButtonUI(btnSettings, ImageResources
					.getResource(ImageResources.SETTINGS_BUTTON), 140, 21, 0, 140, 280, 420, 280));
			btnSettings.setPreferredSize(btnSize);
			btnSettings.setSize(btnSize);
			btnSettings.addActionListener(new HistoryActionListener(this));
			mSettingsPanel.add(btnSettings);

			btnSaveAs = new MessengerButton(ChatHistory.stringTable[36], ChatHistory.stringTable[51], getApplicationKey());
			btnSaveAs.setPreferredSize(btnSize);
			btnSaveAs.setSize(btnSize);
			btnSaveAs.addActionListener(new SaveAsActionListener(this));
			btnSaveAs.setUI(new AnimatedButtonUI(btnSaveAs, ImageResources
					.getResource(ImageResources.SAVE_AS_BUTTON), 140, 21, 0, 140, 280, 420, 280));
			mSettingsPanel.add(btnSaveAs);

			btnClearHistory = new MessengerButton(ChatHistory.stringTable[40], ChatHistory.stringTable[48], getApplicationKey());
			btnClearHistory.setPreferredSize(btnSize);
			btnClearHistory.setSize(btnSize);
			btnClearHistory.addActionListener(new ChatHistoryActionListener(this));
			btnClearHistory.setUI(new AnimatedButtonUI(btnClearHistory, ImageResources
					.getResource(ImageResources.CLEAR_HISTORY_BUTTON), 140, 21, 0, 140, 280, 420, 280));
			mSettingsPanel.add(btnClearHistory);

			btnRemove = new MessengerButton(ChatHistory.stringTable[53], ChatHistory.stringTable[49], getApplicationKey());
			btnRemove.setPreferredSize(btnSize);
			btnRemove.setSize(btnSize);
			btnRemove.addActionListener(new ChatHistoryActionListener2(this));
			btnRemove.setUI(new AnimatedButtonUI(btnRemove, ImageResources
					.getResource(ImageResources.REMOVE_BUTTON), 140, 21, 0, 140, 280, 420, 280));
			mSettingsPanel.add(btnRemove);

			mLangAppServer = LanguageManager.getInstance();
			// Falls back to a built-in text when the language manager returns null or blank.
			defaultMessageText = mLangAppServer.translate(ChatHistory.stringTable[33], getApplicationKey());
			if (defaultMessageText == null || defaultMessageText.trim().length() == 0)
				defaultMessageText = ChatHistory.stringTable[42];

			// Read-only message pane: it never takes focus and ignores replaceSelection, so typing
			// or pasting cannot change the rendered message.
			txtSelectedMessage = new JEditorPane() {

				private static final long serialVersionUID = -5664868368861663850L;

				public boolean isFocusable() {
					return false;
				}

				public boolean isFocusTraversable() {
					return false;
				}

				public void replaceSelection(String str) {
				}

			};
			// Link clicks in the rendered message reach hyperlinkUpdate.
			txtSelectedMessage.addHyperlinkListener(this);
			HTMLEditorKit editorKit = new HTMLEditorKit();
			editorKit.setAutoFormSubmission(true);
			mDocument = new HTMLDocument();
			txtSelectedMessage.setEditorKit(editorKit);
			txtSelectedMessage.setDocument(mDocument);
			txtSelectedMessage.setForeground(Color.BLACK);
			txtSelectedMessage.setFont(Theme.DEFAULT_FONT);
			txtSelectedMessage.setAutoscrolls(true);
			txtSelectedMessage.setBorder(BorderFactory.createCompoundBorder(BorderFactory
					.createMatteBorder(1, 1, 1, 1, Theme.BORDER_COLOR), BorderFactory.createEmptyBorder(2,
					2, 2, 2)));
			txtSelectedMessage.setEditable(false);
			txtSelectedMessage.setFocusable(false);
			mMessageScroll = new JScrollPane(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			mMessageScroll.getViewport().setBackground(Theme.MESSAGE_BACKGROUND);
			mMessageScroll.setOpaque(false);
			mMessageScroll.setFocusable(false);
			mMessageScroll.setBorder(BorderFactory.createLineBorder(new Color(169, 194, 211)));
			mMessageScroll.setViewportView(txtSelectedMessage);
			mSettingsPanel.add(mMessageScroll);

			content.add(mHistoryCaptionPanel, ChatHistory.stringTable[38]);
			content.add(mHistoryContentPanel, ChatHistory.stringTable[45]);
			content.add(buttonPanel, ChatHistory.stringTable[54]);
			this.addComponentListener(new ChatHistoryResizeListener(this));

			// Assigns the singleton from inside the constructor as well as in the showChatHistory
			// overloads.
			mChatHistory = this;
			resize();

			// The period is set before the combo index so that both already agree on 1.
			mSelectedPeriod = 1;
			cmbView.setSelectedIndex(1);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enqueues a card lookup for an id with no registry entry, using a placeholder Contact2 whose
	 * id and names are all the raw id. Nothing happens while the download manager is not ready, so
	 * such ids keep their placeholder name.
	 */
	private void updateContactDisplayname(String contactId) {
		try {
			DownloadManager queue = DownloadManager.getInstance();
			if (queue.isReady()) {
				Contact2 contact = new Contact2(contactId, contactId, "", contactId);
				int index = contactId.indexOf("");
				String username = contactId;
				// The username is the prefix before the separator only when the separator is found
				// past position 0 and inside the trimmed id; otherwise the whole id is used.
				if (index > 0 && index < contactId.trim().length())
					username = contactId.substring(0, index);
				
				ContactRequest2 task = new ChatHistoryCardRequest(this,username);
				task.setContact(contact);
				queue.enqueue(task);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Copies a freshly loaded display name onto the matching combo entry; ids not in the combo are
	 * ignored.
	 */
	private void updateContactList(Contact2 contact) {
		try {
			boolean isContactExist = false;
			if (cmbContact != null) {
				// Linear scan that stops at the first entry with an equal id, so duplicates after
				// it keep their old name.
				for (int i = 0; i < cmbContact.getItemCount() && !isContactExist; i++) {
					Contact buddy = (Contact) cmbContact.getItemAt(i);
					if (buddy.getContact().getId().equals(contact.getId())) {
						isContactExist = true;
						buddy.getContact().setDisplayName(contact.getDisplayName());
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Callback with the ids that have stored history. It turns each id into a combo entry, shows
	 * the list with the requested contact selected, and starts background name lookups for ids
	 * unknown to the registry.
	 */
	public void chatHistoryGetAllContacts(ArrayList<String> contacts) {
		try {
			ArrayList userInfoRequestCache = null;
			ArrayList chatContacts = new ArrayList();
			// Adds the requested id to the caller's list so that a contact with no stored history
			// can still be selected.
			if (mRequestedContactId != null && contacts != null)
				if (!contacts.contains(mRequestedContactId))
					contacts.add(mRequestedContactId);

			// A null contacts list fails here and ends in the catch before anything is shown.
			for (int i = 0; i < contacts.size(); i++) {
				String contactMail = contacts.get(i);
				Contact known = ContactRegistry.getInstance().getContact(contactMail); Contact2 c = known == null ? null : known.getContact();
				// Unknown ids get a placeholder whose every name field is the id and are collected
				// for the lookup queue.
				if (c == null) {
					if (userInfoRequestCache == null)
						userInfoRequestCache = new ArrayList();
					userInfoRequestCache.add(contactMail);
					c = new Contact2(contactMail, contactMail, "", contactMail);
				}
				chatContacts.add(new Contact(c));
			}
			showHistoryForContacts(chatContacts, mRequestedContactId);
			releaseChatHistoryComponentState(false);
			mChatHistoryResultsPanel.setSearchComponentState(false);
			try {
				// Kept in its own try so that a tracking failure does not skip the lookups below.
				UsageTracker.track(177, contacts.size());
			} catch (Exception e) {
			}

			// Any previous queue is cleared and dropped before a new one with capacity 100 is
			// made; add throws once 100 entries wait untaken, which ends in the outer catch before
			// the sentinel is added.
			if (userInfoRequestCache != null && userInfoRequestCache.size() > 0) {
				if (mUserInfoRequestQueue != null) {
					mUserInfoRequestQueue.clear();
					mUserInfoRequestQueue = null;
				}
				// The loader thread is started before the queue is filled; its consumer blocks on
				// take until the first id arrives.
				mUserInfoRequestQueue = new ArrayBlockingQueue(100);
				new HistoryLoaderThread(this,
						ChatHistory.stringTable[60])
						.start();
				for (int i = 0; i < userInfoRequestCache.size(); i++) {
					String contactMail = userInfoRequestCache.get(i).toString();
					mUserInfoRequestQueue.add(contactMail);
				}
				// Sentinel after the last id, so the consumer ends once every queued id has been
				// handled.
				mUserInfoRequestQueue.add(USER_INFO_REQUEST_ENDED);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Consumer loop: blocks on take, enqueues a card lookup for each id, and on the sentinel
	 * clears and nulls the queue and returns. An interrupt or other exception ends the loop
	 * through the catch.
	 */
	private void getUserInformationTask() {
		try {
			while (mUserInfoRequestQueue != null) {
				String contactMail = (String) mUserInfoRequestQueue.take();
				// The field is checked again because the producer can replace it while this loop
				// runs.
				if (contactMail.equals(USER_INFO_REQUEST_ENDED)) {
					if (mUserInfoRequestQueue != null) {
						mUserInfoRequestQueue.clear();
						mUserInfoRequestQueue = null;
					}
					break;
				} else
					this.updateContactDisplayname(contactMail);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Search-result callback: enables controls and action buttons, shows the found messages, turns
	 * on search mode, and moves the list to the given time.
	 */
	public void chatHistoryMessageFindResults(ArrayList<ChatHistoryMessage> contacts, int maxItems, long time,
			boolean isBackgroundLoaded) {
		this.releaseChatHistoryComponentState(true);
		mChatHistoryResultsPanel
				.showChatHistoryMessages(contacts, mSelectedContact, maxItems, true);
		mChatHistoryResultsPanel.setSearchComponentState(true);
		mChatHistoryResultsPanel.updateMessagesList(time);
	}

	/**
	 * Page callback for a contact's messages. Controls are always released, but the search
	 * components are initialised with the item count and focus is moved only for the first page.
	 */
	public void chatHistoryMessageGetAll(ArrayList<ChatHistoryMessage> contacts, int maxItems, boolean isFirstPage) {
		try {
			releaseChatHistoryComponentState(true);
			mChatHistoryResultsPanel
					.showChatHistoryMessages(contacts, mSelectedContact, maxItems, false);
			// Later pages only replace the rows, keeping the search state the user already has.
			if (!isFirstPage)
				return;
			mChatHistoryResultsPanel.initSearchComponentsState(maxItems);
			mChatHistoryResultsPanel.requestFocus();
		} catch (Exception e) {
		}
	}

	/**
	 * Removal callback. A full removal reloads the current period; a partial one drops each
	 * message from the panel and moves the selection.
	 */
	public void chatHistoryMessagesRemoved(ArrayList<ChatHistoryMessage> contacts, boolean isAll) {
		try {
			// Setting -1 forces _updateHistoryPeriod to see a change: with period 2, it sets -1
			// and calls with 2, and since 2 differs from -1 it stores 2 and re-queries.
			if (isAll) {
				short tempPeriod = mSelectedPeriod;
				mSelectedPeriod = -1;
				_updateHistoryPeriod(tempPeriod);
				return;
			}
			if (mSelectedContact == null || contacts == null)
				return;

			// The row is read before removal so the new selection can be based on it.
			int selectedRowIndex = mChatHistoryResultsPanel.getSelectedHistoryItemRowIndex();
			for (int i = 0; i < contacts.size(); i++) {
				ChatHistoryMessage message = contacts.get(i);
				if (isItemFromCurrentChatHistory(message)) {
					mChatHistoryResultsPanel.chatHistoryMessageRemoved(message);
				}
			}

			// Selection moves one row up, so row 5 becomes 4, while rows 0 and 1 both end on row
			// 0.
			if (selectedRowIndex >= 1)
				mChatHistoryResultsPanel.setSelectedHistoryItemRow(selectedRowIndex - 1);
			else
				mChatHistoryResultsPanel.setSelectedHistoryItemRow(0);

		} catch (Exception e) {
		}

	}

	/**
	 * After one contact's history is cleared, the results view, message pane and action buttons
	 * are reset and the contact list is reloaded.
	 */
	public void chatHistoryClearedForUser(String userEmail) {
		try {
			mChatHistoryResultsPanel.initResultsView();
			btnRemove.setEnabled(false);
			btnClearHistory.setEnabled(false);
			btnSaveAs.setEnabled(false);
			txtSelectedMessage.setText("");
			getDatabaseContacts();
		} catch (Exception e) {
		}
	}

	/**
	 * After everything is cleared, the window hides itself and is reopened through the settings
	 * object.
	 */
	public void chatHistoryClearedForAllUsers() {
		try {
			this.onCloseClick();
			MsgSettings settings = MsgSettings.getSettings();
			settings.openChatHistory();
		} catch (Exception e) {
		}
	}

	public void chatHistoryMessageSaved(boolean success) {

	}

	/**
	 * Passes the total message count to UsageTracker; onCloseClick requests this count.
	 */
	public void chatHistoryGetMessagesCount(int total) {
		UsageTracker.track(175, total);
	}

	/**
	 * Both paths need messages and a selected contact. The flag chooses deleteMessages over
	 * removeMessages on the manager.
	 */
	public void onChatHistoryMessagesRemoved(ArrayList<ChatHistoryMessage> messages, boolean isRemoveFromServer) {
		try {
			if (messages == null || mSelectedContact == null)
				return;
			if (isRemoveFromServer) {
				ChatHistoryManager.getInstance().deleteMessages(messages);
				return;
			}
			ChatHistoryManager.getInstance().removeMessages(messages);
		} catch (Exception e) {
		}
	}

	/**
	 * Paging: hides the current message and asks for messages relative to the edge item time that
	 * the panel reports for that direction.
	 */
	public void onSearchControllerDirectionClicked(int direction) {
		try {
			mChatHistoryResultsPanel.hideMessage();
			HistoryFilterRequest messageQuery = getControllerItemsFilterReq(direction);
			ChatHistoryManager.getInstance().requestMessages(messageQuery);
		} catch (Exception e) {
		}
	}

	/**
	 * Reloads the selected contact from the start after a column click. Unlike _updateHistoryFor,
	 * it keeps the panel's current sort order instead of resetting it.
	 */
	public void onSearchControllerColumnClicked() {
		try {
			lockChatHistoryComponent();
			mChatHistoryResultsPanel.resetViewController();
			boolean ascend = mChatHistoryResultsPanel.isAscendSort();
			mChatHistoryResultsPanel.initResultsView();
			// A null selected contact throws here and the click is dropped in the catch, leaving
			// the controls locked.
			HistoryFilterRequest messageQuery = new HistoryFilterRequest(mSelectedContact.getContact().getId(),
					mSelectedPeriod, 0, 1, ascend, true, true);
			ChatHistoryManager.getInstance().requestMessages(messageQuery);
		} catch (Exception e) {
		}
	}

	/**
	 * Starts a text search: it locks the controls and resets the view, then sends the search text
	 * where other requests put the contact id, with period 0 and time 0.
	 */
	public void onSearchControllerPreformFindClicked(String textToSearch) {
		try {
			lockChatHistoryComponent();
			mChatHistoryResultsPanel.resetViewController();
			boolean ascend = mChatHistoryResultsPanel.isAscendSort();
			// Search requests use searchMessages rather than requestMessages.
			HistoryFilterRequest messageQuery = new HistoryFilterRequest(textToSearch, 0, 0, 1, ascend, false, true);
			ChatHistoryManager.getInstance().searchMessages(messageQuery);
		} catch (Exception e) {
		}
	}

	/**
	 * Pages through search results using a time stamp and direction with empty text. The view
	 * controller is not reset here, unlike the text overload.
	 */
	public void onSearchControllerPreformFindClicked(int direction, long timeStamp) {
		try {
			lockChatHistoryComponent();

			boolean ascend = mChatHistoryResultsPanel.isAscendSort();
			HistoryFilterRequest messageQuery = new HistoryFilterRequest("", 0, timeStamp, direction, ascend,
					false, false);
			ChatHistoryManager.getInstance().searchMessages(messageQuery);
		} catch (Exception e) {
		}
	}

	/**
	 * Re-renders the selected message with the new search text highlighted. Only the Remove button
	 * follows the selection here, while valueChanged also toggles Clear and Save As.
	 */
	public void onSearchTextUpdated(String textToSearch) {
		try {
			ChatHistoryMessage selectedMessage = mChatHistoryResultsPanel.getSelectedHistoryItem();
			String tempStr = null;
			txtSelectedMessage.setText("");
			if (selectedMessage != null) {
				// Blank or whitespace search text renders the message plainly; a null body leaves
				// the pane empty.
				if (textToSearch == null || textToSearch.trim().length() == 0) {
					tempStr = selectedMessage.getBody();
					if (tempStr != null) {
						tempStr = checkForLink(selectedMessage.getBody());
						txtSelectedMessage.setText(tempStr);
						// The generated HTML, markup included, decides the orientation; one Hebrew
						// or Arabic character makes it right to left.
						txtSelectedMessage.setComponentOrientation(isRightToLeft(tempStr) ? ComponentOrientation.RIGHT_TO_LEFT
								: ComponentOrientation.LEFT_TO_RIGHT);
						// Caret to 0 so the pane shows the start of the message after each change.
						txtSelectedMessage.setCaretPosition(0);
					}
				} else {
					tempStr = checkForLink(selectedMessage.getBody(), textToSearch);
					txtSelectedMessage.setText(tempStr);
					txtSelectedMessage.setComponentOrientation(isRightToLeft(tempStr) ? ComponentOrientation.RIGHT_TO_LEFT
							: ComponentOrientation.LEFT_TO_RIGHT);
					txtSelectedMessage.setCaretPosition(0);
				}
				btnRemove.setEnabled(true);
			} else
				btnRemove.setEnabled(false);
		} catch (Exception e) {
		}
	}

	/**
	 * Puts the translated placeholder text into the message pane.
	 */
	public void setSelectedMessageTextDefault() {
		txtSelectedMessage.setText(defaultMessageText);
	}

	/**
	 * The combos are always re-enabled; only the three action buttons follow the flag. It is the
	 * counterpart of lockChatHistoryComponent, called from the result callbacks.
	 */
	public void releaseChatHistoryComponentState(boolean isEnabled) {
		cmbContact.setEnabled(true);
		cmbView.setEnabled(true);
		btnClearHistory.setEnabled(isEnabled);
		btnRemove.setEnabled(isEnabled);
		btnSaveAs.setEnabled(isEnabled);
	}

	/**
	 * Disables both combos, the action buttons and the results panel; each request path calls it
	 * before sending, so no second request can start until a callback releases the controls.
	 */
	public void lockChatHistoryComponent() {
		try {
			cmbContact.setEnabled(false);
			cmbView.setEnabled(false);
			btnClearHistory.setEnabled(false);
			btnRemove.setEnabled(false);
			btnSaveAs.setEnabled(false);
			mChatHistoryResultsPanel.setComponentsState(false);
		} catch (Exception e) {
		}
	}

	/**
	 * Fills the contact combo and selects the requested id or nothing, then resets the view to
	 * period 1.
	 */
	private void showHistoryForContacts(ArrayList contacts, String historyContactId) {
		try {
			cmbContact.updateModel(contacts);

			// An empty or null list clears the selection and disables every action button.
			if (contacts == null || contacts.size() <= 0) {
				btnClearHistory.setEnabled(false);
				btnSaveAs.setEnabled(false);
				mSelectedContact = null;
				btnRemove.setEnabled(false);
			} else {
				// With no requested id, index -1 leaves the combo without a selection.
				int indexToSelect = -1;
				if (historyContactId != null) {
					cmbContact.setSelectedContactByUserID(historyContactId);
					indexToSelect = cmbContact.getSelectedIndex();
				}
				cmbContact.setSelectedIndex(indexToSelect);
			}

			// Every contact load returns the view to period 1.
			mSelectedPeriod = 1;
			cmbView.setSelectedIndex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the first page for the given contact with the current period in descending order. A
	 * null contact disables the action buttons but keeps the previous mSelectedContact.
	 */
	private void _updateHistoryFor(Contact contact) {
		try {
			if (contact != null) {
				mSelectedContact = contact;

				lockChatHistoryComponent();
				mChatHistoryResultsPanel.resetViewController();
				// Sort is forced to descending before it is read back, so a contact change never
				// keeps an ascending order.
				mChatHistoryResultsPanel.setAscendSort(false);
				boolean ascend = mChatHistoryResultsPanel.isAscendSort();

				HistoryFilterRequest messageQuery = new HistoryFilterRequest(contact.getContact().getId(),
						mSelectedPeriod, 0, 1, ascend, false, true);
				ChatHistoryManager.getInstance().requestMessages(messageQuery);
				return;
			}

			// Reached only for a null contact.
			btnSaveAs.setEnabled(false);
			btnRemove.setEnabled(false);
			btnClearHistory.setEnabled(false);
		} catch (Exception e) {
		}
	}

	/**
	 * Reacts only to a real change of period. The new period is stored even without a selected
	 * contact, so the next contact load uses it.
	 */
	private void _updateHistoryPeriod(int selectedPeriod) {
		try {
			if (selectedPeriod != mSelectedPeriod) {
				mSelectedPeriod = (short) selectedPeriod;
				// With no contact the period is only remembered and nothing is requested.
				if (mSelectedContact == null)
					return;

				lockChatHistoryComponent();
				mChatHistoryResultsPanel.resetViewController();
				mChatHistoryResultsPanel.setAscendSort(false);
				boolean ascend = mChatHistoryResultsPanel.isAscendSort();

				HistoryFilterRequest messageQuery = new HistoryFilterRequest(mSelectedContact.getContact().getId(),
						mSelectedPeriod, 0, 1, ascend, false, true);
				ChatHistoryManager.getInstance().requestMessages(messageQuery);
			}
		} catch (Exception e) {
		}
	}

	
	/**
	 * True as soon as one character lies in the Hebrew or Arabic Unicode block, so "abc" followed
	 * by one Hebrew letter is right to left. A null message ends in the catch and gives false.
	 */
	private boolean isRightToLeft(String message) {
		boolean result = false;
		try {
			for (int i = 0; i < message.length(); i++) {
				if (result)
					break;
				char c = message.charAt(i);
				if (Character.UnicodeBlock.HEBREW.equals(Character.UnicodeBlock.of(c)))
					result = true;
				else if (Character.UnicodeBlock.ARABIC.equals(Character.UnicodeBlock.of(c)))
					result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Builds the paging request for the selected contact and period from the panel's edge item
	 * time and sort order. It returns null if anything throws, such as a null selected contact.
	 */
	private HistoryFilterRequest getControllerItemsFilterReq(int direction) {
		HistoryFilterRequest filter = null;
		try {
			long timeStamp = mChatHistoryResultsPanel.getDirectionItemTime(direction);
			boolean ascend = mChatHistoryResultsPanel.isAscendSort();
			filter = new HistoryFilterRequest(mSelectedContact.getContact().getId(),
					mSelectedPeriod, timeStamp, direction, ascend, false, false);
		} catch (Exception e) {
		}
		return filter;
	}

	/**
	 * Service list controller notifications
	 */
	public void valueChanged(ListSelectionEvent e) {
		try {
			// Renders the newly selected message, highlighting the panel's current search text.
			// All three action buttons are enabled when a row is selected and disabled when none
			// is.
			ChatHistoryMessage selectedMessage = mChatHistoryResultsPanel.getSelectedHistoryItem();
			String searchTextStr = mChatHistoryResultsPanel.getSearchText();
			String tempStr = null;
			txtSelectedMessage.setText("");
			if (selectedMessage != null) {
				if (searchTextStr == null || searchTextStr.trim().length() == 0) {
					tempStr = selectedMessage.getBody();
					if (tempStr != null) {
						tempStr = checkForLink(selectedMessage.getBody());
						txtSelectedMessage.setText(tempStr);
						txtSelectedMessage.setComponentOrientation(isRightToLeft(tempStr) ? ComponentOrientation.RIGHT_TO_LEFT
								: ComponentOrientation.LEFT_TO_RIGHT);
						txtSelectedMessage.setCaretPosition(0);
					}
				} else {
					tempStr = checkForLink(selectedMessage.getBody(), searchTextStr);
					txtSelectedMessage.setText(tempStr);
					txtSelectedMessage.setComponentOrientation(isRightToLeft(tempStr) ? ComponentOrientation.RIGHT_TO_LEFT
							: ComponentOrientation.LEFT_TO_RIGHT);
					txtSelectedMessage.setCaretPosition(0);
				}
				btnRemove.setEnabled(true);
				btnClearHistory.setEnabled(true);
				btnSaveAs.setEnabled(true);
			} else {
				btnRemove.setEnabled(false);
				btnClearHistory.setEnabled(false);
				btnSaveAs.setEnabled(false);
			}
		} catch (Exception exception) {
		}
	}

	/**
	 * Opens a clicked link in the browser. The event URL is preferred over its description, and
	 * only ACTIVATED events open anything.
	 */
	public void hyperlinkUpdate(HyperlinkEvent ev) {
		try {
			String str = ev.getDescription();
			// The description is the fallback when the link text cannot form a URL.
			if (ev.getURL() != null)
				str = ev.getURL().toString();
			if (str == null)
				return;
			if (ev.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
				try {
					// Adds the stringTable[12] prefix unless the link already starts with it.
					boolean containHTTP = str.startsWith(ChatHistory.stringTable[12]);
					if (!containHTTP)
						str = ChatHistory.stringTable[12] + str;
					BrowserLauncher.openURL(str);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Turns a plain message into HTML. The text is escaped first, split into tokens with the
	 * delimiters kept, each word is matched against the link pattern, and newlines become the
	 * stringTable[21] markup at the end.
	 */
	private String checkForLink(String content) {
		String strResult = "";
		try {
			// Escaping comes first, so characters in the message cannot add markup to the page.
			content = escapeHtml(content);
			// The true flag returns the delimiters as tokens, so joining all tokens rebuilds the
			// text with nothing lost.
			StringTokenizer st = new StringTokenizer(content, ChatHistory.stringTable[16], true);
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				// separator tokens are copied as they are, the last token is always checked for links
				if (st.hasMoreTokens()
						&& (token.compareToIgnoreCase(" ") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0 || token
								.compareToIgnoreCase("\n") == 0))
					strResult += token;
				else {
					// The pattern is compiled again for every token; each match gives a triple of
					// groups (before, link, after).
					String pattern = ChatHistory.stringTable[17];
					Pattern patt = Pattern.compile(pattern);

					// The matcher sees the token with one space appended.
					Matcher match = patt.matcher(token + " ");
					if (match.find()) {
						int grupNumber = match.groupCount();
						int i = 0;
						// Walks the groups three at a time: with groupCount 6, i=0 uses groups 1
						// to 3, i=3 uses 4 to 6, and i=6 stops because 9 exceeds 6.
						while (true) {
							if (i + 3 > grupNumber)
								break;
							String before = match.group(i + 1);
							String link = match.group(i + 2);
							String after = match.group(i + 3);
							boolean canBeLink = link.compareToIgnoreCase(ChatHistory.stringTable[19]) == 0
									|| link.compareToIgnoreCase(ChatHistory.stringTable[12]) == 0
									|| link.compareToIgnoreCase(ChatHistory.stringTable[22]) == 0
									|| link.compareToIgnoreCase(ChatHistory.stringTable[23]) == 0
									|| link.compareToIgnoreCase(ChatHistory.stringTable[13]) == 0
									|| link.compareToIgnoreCase(ChatHistory.stringTable[9]) == 0;
							pattern = ChatHistory.stringTable[14];

							Pattern patt2 = Pattern.compile(pattern);
							Matcher match2 = patt2.matcher(before);
							String sender = "";
							// When the sender pattern matches inside before, its first group is
							// kept as the sender and the first match is removed from before.
							if (match2.find()) {
								sender = match2.group(1);
								before = match2.replaceFirst("");
							}
							// A link keyword wraps before in anchor markup headed by LINK_MESSAGE;
							// otherwise every line of before separated by a carriage return is
							// wrapped in the stringTable[15] and [18] markup.
							if (canBeLink) {
								before.replaceAll("\r", "");
								token = match.replaceFirst(Matcher.quoteReplacement(ChatHistory.stringTable[20] + before
										+ ChatHistory.stringTable[11] + LINK_MESSAGE
										+ before + ChatHistory.stringTable[10] + sender + after));
								strResult += token;
							} else {
								// split drops trailing empty pieces, so a trailing carriage return
								// adds no extra wrapped line.
								String[] strs = before.split("\r");
								String buffer = "";
								for (int k = 0; k < strs.length; k++)
									buffer += ChatHistory.stringTable[15] + strs[k]
											+ ChatHistory.stringTable[18];
								token = match.replaceFirst(Matcher.quoteReplacement(buffer + sender + after));
								strResult += token;
							}
							i += 3;
						}
					} else
						strResult += token;
				}
			}
		} catch (Exception e) {
		}
		// Runs after the loop even when the catch has cut it short, so partial output is returned
		// with its newlines converted.
		strResult = strResult.replaceAll("\n", ChatHistory.stringTable[21]);
		return strResult;
	}

	/**
	 * Same rendering as checkForLink(String), plus every occurrence of the search text is wrapped
	 * in SEARCH_TEXT_START and SEARCH_TEXT_FINISH.
	 */
	private String checkForLink(String content, String textToFind) {
		String strResult = "";
		try {
			content = escapeHtml(content);
			textToFind = escapeHtml(textToFind);
			// The search text is escaped like the message so that it matches the escaped content.
			String findTextQoutes = SEARCH_TEXT_START + textToFind + SEARCH_TEXT_FINISH;
			StringTokenizer st = new StringTokenizer(content, ChatHistory.stringTable[16], true);
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				// separator tokens are copied as they are, the last token is always checked for links
				if (st.hasMoreTokens()
						&& (token.compareToIgnoreCase(" ") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0
								|| token.compareToIgnoreCase("") == 0 || token
								.compareToIgnoreCase("\n") == 0))
					strResult += token;
				else {
					String pattern = ChatHistory.stringTable[17];
					Pattern patt = Pattern.compile(pattern);

					Matcher match = patt.matcher(token + " ");
					if (match.find()) {
						int grupNumber = match.groupCount();
						int i = 0;
						while (true) {
							if (i + 3 > grupNumber)
								break;
							String before = match.group(i + 1);
							String link = match.group(i + 2);
							String after = match.group(i + 3);
							boolean canBeLink = link.compareToIgnoreCase(ChatHistory.stringTable[19]) == 0
									|| link.compareToIgnoreCase(ChatHistory.stringTable[12]) == 0
									|| link.compareToIgnoreCase(ChatHistory.stringTable[22]) == 0
									|| link.compareToIgnoreCase(ChatHistory.stringTable[23]) == 0
									|| link.compareToIgnoreCase(ChatHistory.stringTable[13]) == 0
									|| link.compareToIgnoreCase(ChatHistory.stringTable[9]) == 0;
							pattern = ChatHistory.stringTable[14];

							Pattern patt2 = Pattern.compile(pattern);
							Matcher match2 = patt2.matcher(before);
							String sender = "";
							if (match2.find()) {
								sender = match2.group(1);
								before = match2.replaceFirst("");
							}
							if (canBeLink) {
								// the link target keeps the original text, only the shown text is highlighted
								String linkTarget = before;
								before = before.replace(textToFind, findTextQoutes);
								token = match.replaceFirst(Matcher.quoteReplacement(ChatHistory.stringTable[20] + linkTarget
										+ ChatHistory.stringTable[11] + LINK_MESSAGE
										+ before + ChatHistory.stringTable[10] + sender + after));
								strResult += token;
							} else {
								String[] strs = before.split("\r");
								String buffer = "";
								for (int k = 0; k < strs.length; k++)
									buffer += ChatHistory.stringTable[15] + strs[k]
											+ ChatHistory.stringTable[18];
								token = match.replaceFirst(Matcher.quoteReplacement(buffer + sender + after));
								token = token.replace(textToFind, findTextQoutes);
								strResult += token;
							}
							i += 3;
						}
					} else {
						// A token that does not match the link pattern is highlighted directly.
						token = token.replace(textToFind, findTextQoutes);
						strResult += token;
					}
				}
			}
		} catch (Exception e) {
		}
		strResult = strResult.replaceAll("\n", ChatHistory.stringTable[21]);
		return strResult;
	}

	/**
	 * Replaces the five HTML-special characters with entities, so a<b & "c" becomes a&lt;b &amp;
	 * &quot;c&quot;; null passes through as null.
	 */
	private static String escapeHtml(String text) {
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Lays out the null-layout panels from the frame width.
	 */
	private void resize() {
		try {
			// With the fixed width of 800, x is 782, btnWidth is (782-20)/2 = 381 and btnX is 487.
			int x = (this.getWidth()) - 18;
			lblTitle.setBounds(7, 7, x, 50);

			// The two combos share the row: the contact combo is 245 wide at 86, and the view
			// combo is 245 wide at 546.
			int btnWidth = (x - 20) / 2;
			int btnX = btnWidth + 106;
			lblContact.setBounds(7, 58, 100, 16);
			cmbContact.setBounds(86, 56, btnWidth - 136, 22);

			lblView.setBounds(btnX, 58, 100, 16);
			cmbView.setBounds(btnX + 59, 56, btnWidth - 136, 22);

			// Settings sits on the left, while Save As, Clear and Remove are right aligned at 406,
			// 534 and 662, each 120 wide with a gap of 8.
			btnSettings.setBounds(7, 4, 120, 21);
			btnSaveAs.setBounds(x - 376, 4, 120, 21);
			btnClearHistory.setBounds(x - 248, 4, 120, 21);
			btnRemove.setBounds(x - 120, 4, 120, 21);

			mMessageScroll.setBounds(7, 30, x, 68);
			txtSelectedMessage.setSize(x, 68);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds the four view labels in a fixed order, each translated or falling back to built-in
	 * text. The order matters because combo index 1 is paired with period 1 in this class. An
	 * exception partway returns a shorter list.
	 */
	private ArrayList getViewOptions() {
		ArrayList viewOptions = new ArrayList();
		try {
			LanguageManager lang = LanguageManager.getInstance();
			String viewItemStr = lang.translate(ChatHistory.stringTable[29], getApplicationKey());
			if (viewItemStr == null || viewItemStr.trim().length() == 0)
				viewItemStr = ChatHistory.stringTable[26];
			viewOptions.add(viewItemStr);
			viewItemStr = lang.translate(ChatHistory.stringTable[24], getApplicationKey());
			if (viewItemStr == null || viewItemStr.trim().length() == 0)
				viewItemStr = ChatHistory.stringTable[27];
			viewOptions.add(viewItemStr);
			viewItemStr = lang.translate(ChatHistory.stringTable[28], getApplicationKey());
			if (viewItemStr == null || viewItemStr.trim().length() == 0)
				viewItemStr = ChatHistory.stringTable[25];
			viewOptions.add(viewItemStr);
			viewItemStr = lang.translate(ChatHistory.stringTable[31], getApplicationKey());
			if (viewItemStr == null || viewItemStr.trim().length() == 0)
				viewItemStr = ChatHistory.stringTable[30];
			viewOptions.add(viewItemStr);
		} catch (Exception e) {
		}
		return viewOptions;
	}

	/**
	 * Opens the settings window through the short code 0.
	 */
	private void onSettingsClicked() {
		try {
			MsgSettings settings = MsgSettings.getSettings();
			settings.setVisible((short) 0);
		} catch (Exception e) {
		}
	}

	/**
	 * Suggests a file name made from the selected contact's id plus the stringTable[34] suffix;
	 * nothing happens without a selected contact.
	 */
	private void onSaveAsClicked() {
		try {
			String filePath = null;
			if (mSelectedContact != null) {
				Contact2 contact = mSelectedContact.getContact();
				filePath = contact.getId() + ChatHistory.stringTable[34];
				if (filePath != null)
					this._saveToFile(filePath);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Asks for confirmation with the contact's display name, then locks the controls and asks the
	 * manager to clear that contact's history for the current period.
	 */
	private void onClearHistoryClicked() {
		try {
			if (mSelectedContact == null)
				return;
			if (!askIfDeleteAllUserChatHistory(mSelectedContact.getContact().getDisplayName()))
				return;
			Contact2 c = mSelectedContact.getContact();
			if (c == null)
				return;
			String contactId = c.getId();
			if (contactId != null) {
				// The sort order is read before lockChatHistoryComponent and resetViewController
				// run.
				boolean ascend = mChatHistoryResultsPanel.isAscendSort();
				lockChatHistoryComponent();
				mChatHistoryResultsPanel.resetViewController();
				HistoryFilterRequest request = new HistoryFilterRequest(contactId, mSelectedPeriod, 0, 0, ascend,
						false, true);
				ChatHistoryManager.getInstance().clearUserHistory(request);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Re-translates every label, button and view option for the current language and reloads the
	 * default message text.
	 */
	@Override
	public void applyLanguage() {
		try {
			super.applyLanguage();
			buttonPanel.applyLanguage();
			mChatHistoryResultsPanel.applyLanguage();
			btnSettings.changeLanguage(getApplicationKey());
			btnClearHistory.changeLanguage(getApplicationKey());
			btnRemove.changeLanguage(getApplicationKey());
			btnSaveAs.changeLanguage(getApplicationKey());
			lblTitle.changeLanguage(getApplicationKey());
			lblContact.changeLanguage(getApplicationKey());
			lblView.changeLanguage(getApplicationKey());

			ArrayList viewOptions = getViewOptions();
			cmbView.updateValuesOnChangeLanguage(viewOptions);

			// The fallback here is stringTable[32], while the constructor falls back to
			// stringTable[42].
			defaultMessageText = mLangAppServer.translate(ChatHistory.stringTable[33], getApplicationKey());
			if (defaultMessageText == null || defaultMessageText.trim().length() == 0)
				defaultMessageText = ChatHistory.stringTable[32];
			cmbContact.applyLanguage();
			repaint();
		} catch (Exception e) {
		}
	}

	/**
	 * Key passed to every translation lookup and to the buttons and labels of this window.
	 */
	@Override
	public String getApplicationKey() {
		return ChatHistory.stringTable[35];
	}

	/**
	 * Opens the chat help URL from the registry; nothing happens when it is null.
	 */
	@Override
	public void onHelpClicked() {
		try {
			String helpUrl = Registry.getRegistry().getChatHelpURL();
			if (helpUrl == null)
				return;
			BrowserLauncher.openURL(helpUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Routes every show and hide through setVisibleAtCenter, so the save-history prompt and
	 * listener registration apply to each path.
	 */
	@Override
	public void setVisible(boolean isVisible) {
		try {
			setVisibleAtCenter(isVisible);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When history saving is off, a prompt appears before the window is shown. On show the window
	 * resets its view and registers as the manager's listener; on hide it drops the selected
	 * contact and unregisters.
	 */
	@Override
	public void setVisibleAtCenter(boolean isVisible) {
		try {
			if (isVisible) {
				boolean chNoti = Registry.getRegistry().isSaveChatHistory();
				if (!chNoti) {
					String title = ChatHistory.stringTable[58];
					short res = MessageBox.showMessageBox(this.getTitle(), title, this
							.getIconImage(), ImageResources.getIcon(ImageResources.CHAT_HISTORY_ICON),
							(short) 1, (short) 4, true);
					// A reply code of 4 maps to 1 and turns saving on with stringTable[59]; any
					// other code leaves the setting unchanged.
					res = res == 4 ? (short) 1 : (short) 0;
					if (res == 1)
						Registry.getRegistry().setSaveChatHistory(ChatHistory.stringTable[59]);
				}
			}
			// The superclass shows or hides first, and then the view is reset or the listener is
			// cleared.
			super.setVisibleAtCenter(isVisible);
			if (isVisible) {
				mChatHistoryResultsPanel.initResultsView();
				txtSelectedMessage.setText("");
				ChatHistoryManager.getInstance().setListener(this);
				mChatHistoryResultsPanel.requestFocus(true);
			} else {
				// Clearing the contact makes later delete and paging calls return early until a
				// contact is chosen again.
				mSelectedContact = null;
				ChatHistoryManager.getInstance().clearListener();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void destroyWindow() {
	}

	/**
	 * Every message is treated as belonging to the shown history, so chatHistoryMessagesRemoved
	 * drops each one it is given from the panel.
	 */
	private boolean isItemFromCurrentChatHistory(ChatHistoryMessage message) {
		return true;
	}

	/**
	 * Builds the confirmation text by putting the name in place of the stringTable[1] placeholder
	 * and uses the translated title; only reply code 4 returns true.
	 */
	private boolean askIfDeleteAllUserChatHistory(String name) {

		try {
			String message = null;
			String tempStr = null;
			mLangAppServer = LanguageManager.getInstance();
			tempStr = mLangAppServer.translate(ChatHistory.stringTable[7], getApplicationKey());
			if (tempStr == null || tempStr.trim().length() == 0)
				tempStr = ChatHistory.stringTable[8];
			message = tempStr.replace(ChatHistory.stringTable[1], name);
			tempStr = mLangAppServer.translate(ChatHistory.stringTable[3], getApplicationKey());
			if (tempStr == null || tempStr.trim().length() == 0)
				tempStr = ChatHistory.stringTable[6];
			String title;
			title = tempStr;
			int res = HTMLContentMessageBox.showMessageBox(title, message,
					ImageResources.getImage(ImageResources.CHAT_HISTORY_WINDOW_ICON),
					ImageResources.getIcon(ImageResources.CHAT_HISTORY_ICON), (short) 1);
			// Any other code, or an exception, means no.
			if (res == 4)
				return true;
			return false;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Shows a save dialog with the suggested name; on approval it adds the stringTable[0]
	 * extension if it is missing and asks the manager to write the file.
	 */
	private void _saveToFile(String fileName) {
		try {
			if (fileChooser == null) {
				// Made once and reused; the override runs onApproveSelection before the chooser
				// accepts the file.
				fileChooser = new JFileChooser() {

					public void approveSelection() {
						onApproveSelection();
						super.approveSelection();
					}
				};
				fileChooser.setControlButtonsAreShown(true);
				fileChooser.setBorder(BorderFactory.createRaisedBevelBorder());
				FileExtensionFilter extFilter = new FileExtensionFilter();
				fileChooser.setFileFilter(extFilter);
				fileChooser.setAcceptAllFileFilterUsed(false);
			}
			// The suggested name is the base file name with its extension removed by GetFileName.
			fileChooser.setSelectedFile(new File(GetFileName(fileName)));

			int ret = fileChooser.showSaveDialog(this);

			if (ret == JFileChooser.APPROVE_OPTION) {
				File selectedFile = fileChooser.getSelectedFile();
				if (selectedFile == null)
					return;
				selectedFile = fileChooser.getSelectedFile();
				String filterName = selectedFile.getPath();
				if (filterName == null)
					return;
				// Same extension rule as onApproveSelection, so both check the same path.
				String extDot = ChatHistory.stringTable[0];
				if (!filterName.endsWith(extDot)) {
					filterName += extDot;
				}
				this.copyContentToFile(filterName);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the last path element cut at the last separator occurrence; with no separator the
	 * whole name is kept.
	 */
	private String GetFileName(String filePath) {
		String result = "";
		try {
			File file = new File(filePath);
			result = file.getName();
			// lastIndexOf finds the final separator, so only the last extension is removed.
			int a = result.lastIndexOf("");
			if (a != -1)
				result = result.substring(0, a);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Asks the manager to save the selected contact's history into filePath. The request always
	 * uses period 1, whatever view is shown.
	 */
	private void copyContentToFile(String filePath) {
		try {
			String contactKey = mSelectedContact.getContact().getId();
			if (contactKey == null)
				contactKey = mSelectedContact.getContact().getId();
			// The file path travels on the request itself.
			HistoryFilterRequest messageQuery = new HistoryFilterRequest(contactKey, 1, 0, 0, false, false, false);
			messageQuery.setFilePath(filePath);
			ChatHistoryManager.getInstance().saveMessage(messageQuery);
		} catch (Exception e) {
		}
	}

	/**
	 * FileChooser's listener
	 */
	protected void onApproveSelection() {
		// Runs before the chooser accepts. If the chosen path, with the extension added, already
		// exists, a translated message naming the path is shown.
		try {
			File selectedFile = fileChooser.getSelectedFile();
			if (selectedFile == null)
				return;
			selectedFile = fileChooser.getSelectedFile();
			String filterName = selectedFile.getPath();
			if (filterName == null)
				return;
			String extDot = ChatHistory.stringTable[0];
			if (!filterName.endsWith(extDot)) {
				filterName += extDot;
			}
			File file = new File(filterName);
			// A path that does not exist yet needs no message.
			if (!file.exists()) {
				return;
			}
			String title = null;
			String content = null;
			LanguageManager lang = LanguageManager.getInstance();
			title = lang.translate(ChatHistory.stringTable[3], getApplicationKey());
			if (title == null || title.trim().length() == 0)
				title = ChatHistory.stringTable[4];
			content = lang.translate(ChatHistory.stringTable[5], getApplicationKey());
			if (content == null || content.trim().length() == 0)
				content = ChatHistory.stringTable[2];
			content = content.replace(ChatHistory.stringTable[1], filterName);
			int res = MessageBox.showMessageBox(title, content,
					ImageResources.getImage(ImageResources.CHAT_HISTORY_WINDOW_ICON),
					ImageResources.getIcon(ImageResources.CHAT_HISTORY_ICON), (short) 1);
			if (res != 3)
				return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// entry points for the listener classes of the window
	static void reloadHistory(ChatHistory history) {
		// Runs the clear-history flow for the selected contact, confirmation dialog included.
		history.onClearHistoryClicked();
	}

	static void selectContact(ChatHistory history, Contact contact) {
		// Loads the first page for the contact the listener passes in.
		history._updateHistoryFor(contact);
	}

	static void _updateHistoryPeriod(ChatHistory history, int period) {
		history._updateHistoryPeriod(period);
	}

	/**
	 * Gives the listener classes access to the results panel.
	 */
	static ChatHistoryResultsPanel getChatHistoryResultsPanel(ChatHistory history) {
		return history.mChatHistoryResultsPanel;
	}

	static void resize(ChatHistory history) {
		history.resize();
	}

	/**
	 * Blocks until the sentinel is taken, so it must run on a background thread and never on the
	 * event thread.
	 */
	static void getUserInformationTask(ChatHistory history) {
		history.getUserInformationTask();
	}

	/**
	 * Copies the display name of a loaded card onto the matching combo entry.
	 */
	static void saveContact(ChatHistory history, Contact2 contact) {
		history.updateContactList(contact);
	}

	static void showSettings(ChatHistory history) {
		history.onSettingsClicked();
	}

	static void saveAs(ChatHistory history) {
		history.onSaveAsClicked();
	}

	@Override
	public void onCloseClick() {
		// The message count is requested before hiding, because hiding clears this window as the
		// manager's listener.
		ChatHistoryManager.getInstance().requestMessagesCount();
		setVisible(false);
	}

	/**
	 * Every UI text, translation key, pattern and delimiter in the class is read from this table
	 * by index. The indices are fixed, so adding an entry in the middle shifts every later lookup.
	 */
	private static final String[] stringTable = new String[] {

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")),

	fromXorChars(toXorChars("")), };

	/**
	 * A one-character string has its character XORed with 8, so code 65 becomes 73; longer strings
	 * come back as a plain char array.
	 */
	private static char[] toXorChars(String s) {
		char a[] = s.toCharArray();
		if (a.length == 1)
			a[0] = (char) (a[0] ^ 8);
		return a;
	}

	/**
	 * XORs each character in place with a key that cycles 6, 8, 57, 27, 8 by position mod 5, then
	 * interns the result. A one-character string therefore gets 8 from toXorChars and then 6, so
	 * code 65 ends as 79.
	 */
	private static String fromXorChars(char a[]) {
		for (int i = 0, len = a.length; i < len; i++)
			a[i] = (char) (a[i] ^ ((i % 5 == 0) ? 6 : (i % 5 == 1) ? 8 : (i % 5 == 2) ? 57
					: (i % 5 == 3) ? 27 : 8));
		return (new String(a)).intern();
	}
}
