package arel;

import arel.ui.AnimatedButtonUI;
import arel.ui.JRFrame;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.plaf.ButtonUI;

/**
 * The send-files window: the files to send ({@link ListFiles}, with the delete, add and open
 * buttons of {@link SendFilesPanel$SendFilesController} under it), the receivers and the note sent
 * with the files ({@link ListReceivers}), and the toolbar ({@link SendFilesPanel$Toolbar}) with Send
 * and Add contact. Add contact docks the contact list beside the window ({@link VCAddContactWindow});
 * its Add moves the contacts selected there into the receivers. Send hands the files, the
 * receivers and the note to a {@link SendingFilesDialog}, which uploads the files.
 */
public class SendFilesPanel extends JRFrame implements ChangeLanguageListener, Theme {

	/** Flags read by the panel's listener classes (false: the normal paths). */
	public static boolean closing = false;
	public static boolean skipChecks = false;
	public static boolean flag = false;
	public static boolean controlFlag = false;
	public static boolean branchFlag = false;
	public static boolean flowGuard = false;

	/** The send-files windows that are open. */
	private static final ArrayList sOpenedPanels = new ArrayList();

	private final Contact mContact;
	private SendFilesPanel$Toolbar mToolbar = null;
	private SendFilesPanel$SendFilesController mController = null;
	private ListFiles mListFiles = null;
	private ListReceivers mListReceivers = null;
	private ViewContacts mViewContacts = null;
	private VCAddContactWindow mDockWindow = null;
	private IntValueListener mSoundNotifyListener = null;

	/**
	 * @param contact the first receiver (a copy of the roster's item)
	 * @param dropped callers pass false
	 */
	public SendFilesPanel(Contact contact, boolean dropped) {
		super("", "", new Insets(0, 2, 2, 2), false);
		mContact = contact;
		try {
			setSize(pageSize);
			setPreferredSize(pageSize);
			JPanel content = (JPanel) getContentPane();
			content.setLayout(new BorderLayout());
			content.setBackground(Color.BLACK);
			mToolbar = new SendFilesPanel$Toolbar(this);
			content.add(mToolbar, BorderLayout.NORTH);

			JPanel center = new JPanel(new GridLayout(1, 2));
			center.setBackground(Color.BLACK);
			JPanel filesPanel = new JPanel(new BorderLayout());
			filesPanel.setBackground(Color.BLACK);
			mListFiles = new ListFiles(this);
			mListFiles.addFileListListener(new SendFilesSelectionListener(this));
			filesPanel.add(mListFiles, BorderLayout.CENTER);
			mController = new SendFilesPanel$SendFilesController(this);
			filesPanel.add(mController, BorderLayout.SOUTH);
			center.add(filesPanel);
			mListReceivers = new ListReceivers(this);
			center.add(mListReceivers);
			content.add(center, BorderLayout.CENTER);

			if (contact != null && contact.getContact() != null) {
				ContactViewList receivers = mListReceivers.getContactsView();
				ContactViewList.getTable(receivers).getContactViewModel().addContact(contact);
				receivers.fireListChangedEvent();
			}
			addWindowListener(new SendFilesWindowListener(this));
			addComponentListener(new SendFilesShownListener(this));
			updateUIStates();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------ set up by the opener

	public void addSoundNotifyListener(IntValueListener listener) {
		mSoundNotifyListener = listener;
	}

	/** The contact list the dock window shows (a copy of the roster). */
	public void setViewContacts(ViewContacts view) {
		mViewContacts = view;
		try {
			ArrayList receivers = mListReceivers.getContactsView().getContactsInView();
			for (int i = 0; view != null && receivers != null && i < receivers.size(); i++) {
				view.removeUser(((Contact) receivers.get(i)).getContact().getId());
			}
		} catch (Exception e) {
		}
	}

	/** The view of the window: 1 while a video call is open (the list shows its note). */
	public void updateView(short viewMode) {
		if (mListFiles != null) {
			mListFiles.updateView(viewMode);
		}
	}

	public void addCheckedFilesAfterDragAndDrop(File[] files) {
		mListFiles.addCheckedFilesAfterDragAndDrop(files);
	}

	/** A video call opened (true) or closed: every open send-files window changes its view. */
	public static void updateAllWindowsView(boolean callOpened) {
		Object[] panels;
		synchronized (sOpenedPanels) {
			panels = sOpenedPanels.toArray();
		}
		for (int i = 0; i < panels.length; i++) {
			((SendFilesPanel) panels[i]).updateView((short) (callOpened ? 1 : 0));
		}
	}

	// ------------------------------------------------------------------ the window

	@Override
	public void setVisible(boolean visible) {
		synchronized (sOpenedPanels) {
			if (visible) {
				if (!sOpenedPanels.contains(this)) {
					sOpenedPanels.add(this);
				}
			} else {
				sOpenedPanels.remove(this);
			}
		}
		if (!visible && mDockWindow != null) {
			mDockWindow.setVisible(false);
		}
		setVisibleAtCenter(visible);
	}

	@Override
	public void onCloseClick() {
		setVisible(false);
	}

	/** Shows or hides the contact list docked beside the window. */
	public void toggleDockWindow() {
		try {
			if (mDockWindow == null) {
				mDockWindow = new VCAddContactWindow(null, mViewContacts);
				mDockWindow.addContactListOperationListener(new DockToggleListener(this));
			}
			if (mDockWindow.isVisible()) {
				mDockWindow.setVisible(false);
				return;
			}
			mDockWindow.setVisible(true);
			mDockWindow.setLocation(getX() + getWidth(), getY());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The dock window's Add: the contacts selected there become receivers and leave the list. */
	private void onContactListOperationEvent(boolean isAddButton) {
		try {
			if (!isAddButton || mViewContacts == null) {
				return;
			}
			ContactsArray contacts = mViewContacts.getSelectedContactsAndCloned();
			ContactViewList receivers = mListReceivers.getContactsView();
			for (int i = 0; contacts != null && i < contacts.size(); i++) {
				Contact contact = contacts.getContact(i);
				if (ContactViewList.getTable(receivers).getContactViewModel().addContact(new Contact(contact.getContact(), true))) {
					mViewContacts.removeUser(contact.getContact().getId());
				}
			}
			receivers.fireListChangedEvent();
			mListReceivers.updateLabelSendTo();
			updateUIStates();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Receivers were taken off the list: they go back into the dock window's list. */
	public void onRemoveContactsEvent(ArrayList users) {
		try {
			for (int i = 0; mViewContacts != null && users != null && i < users.size(); i++) {
				mViewContacts.addUser(new Contact((Contact2) users.get(i), true));
			}
			mListReceivers.updateLabelSendTo();
			updateUIStates();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The window came up: receivers who left the roster are taken off the list. */
	public void setUserExists() {
		try {
			ContactViewList receivers = mListReceivers.getContactsView();
			ArrayList contacts = new ArrayList(receivers.getContactsInView());
			for (int i = 0; i < contacts.size(); i++) {
				Contact2 user = ((Contact) contacts.get(i)).getContact();
				if (ContactRegistry.getInstance().findContact(user.getUserId()) == null) {
					receivers.removeContact(user.getUserName());
				}
			}
			mListReceivers.updateLabelSendTo();
			updateUIStates();
		} catch (Exception e) {
		}
	}

	/** The window was brought up again: the files that are gone leave the list. */
	public void onShowComponent() {
		try {
			mListFiles.updateAllFileDataModel();
		} catch (Exception e) {
		}
	}

	/** Send is on with files and receivers; delete and open with files selected. */
	public void updateUIStates() {
		try {
			ArrayList files = mListFiles.getFilesList();
			boolean hasFiles = files != null && files.size() > 0;
			boolean hasReceivers = mListReceivers.getContactsView().getContactInListCount() > 0;
			SendFilesPanel$Toolbar.sendButton(mToolbar).setEnabled(hasFiles && hasReceivers);
			int[] selected = mListFiles.getList().getSelectedIndices();
			boolean hasSelection = selected != null && selected.length > 0;
			SendFilesPanel$SendFilesController.deleteButton(mController).setEnabled(hasSelection);
			SendFilesPanel$SendFilesController.openButton(mController).setEnabled(selected != null && selected.length == 1);
		} catch (Exception e) {
		}
	}

	/** Send: the files go to the receivers in a sending window; this window closes. */
	private void onSendClicked() {
		try {
			ArrayList files = mListFiles.getFilesList();
			ArrayList receivers = mListReceivers.getContactsView().getContactsInView();
			if (files == null || files.isEmpty() || receivers == null || receivers.isEmpty()) {
				updateUIStates();
				return;
			}
			ArrayList users = new ArrayList();
			for (int i = 0; i < receivers.size(); i++) {
				users.add(((Contact) receivers.get(i)).getContact());
			}
			SendingFilesDialog dialog = new SendingFilesDialog(new ArrayList(files), users, mListReceivers.getTextMessage());
			dialog.addSoundNotifyListener(mSoundNotifyListener);
			dialog.setVisible(true);
			dialog.startSending();
			setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void applyLanguage() {
		try {
			super.applyLanguage();
			mToolbar.applyLanguage();
			mListFiles.applyLanguage();
			mListReceivers.applyLanguage();
		} catch (Exception e) {
		}
	}

	public ListFiles getListFiles() {
		return mListFiles;
	}

	public ListReceivers getListReceivers() {
		return mListReceivers;
	}

	// ------------------------------------------------------------------ for the listener classes

	public static LanguageManager getLangAppServer() {
		return LanguageManager.getInstance();
	}

	static LanguageManager sendTooltipTexts() {
		return getLangAppServer();
	}

	static LanguageManager contactTooltipTexts() {
		return getLangAppServer();
	}

	static ButtonUI deleteButtonUI() {
		return new AnimatedButtonUI(ImageResources.getResource(ImageResources.REMOVE_BUTTON));
	}

	static ButtonUI addButtonUI() {
		return new AnimatedButtonUI(ImageResources.getResource(ImageResources.ADD_BUTTON));
	}

	static ButtonUI openButtonUI() {
		return new AnimatedButtonUI(ImageResources.getResource(ImageResources.OPEN_ICON));
	}

	static ButtonUI sendButtonUI() {
		return new AnimatedButtonUI(ImageResources.getResource(ImageResources.SEND_BUTTON));
	}

	static ButtonUI contactButtonUI() {
		return new AnimatedButtonUI(ImageResources.getResource(ImageResources.ADD_CONTACT_BUTTON));
	}

	static void setController(SendFilesPanel panel, SendFilesPanel$SendFilesController controller) {
		panel.mController = controller;
	}

	/** The add button: files chosen in the file dialog join the list. */
	static void sendFiles(SendFilesPanel panel) {
		panel.mListFiles.addFiles();
	}

	/** The delete button: the selected files leave the list. */
	static void onDeleteFilesEvent(SendFilesPanel panel) {
		panel.mListFiles.onDeleteFilesEvent();
	}

	/** The open button: the selected file opens. */
	static void openFile(SendFilesPanel panel) {
		panel.mListFiles.onOpenFileEvent();
	}

	/** The toolbar's Send. */
	static void refreshFiles(SendFilesPanel panel) {
		panel.onSendClicked();
	}

	/** The dock window's answer: true for its Add. */
	static void onContactListOperationEvent(SendFilesPanel panel, boolean isAddButton) {
		panel.onContactListOperationEvent(isAddButton);
	}

	static SendFilesPanel getWindow(SendFilesPanel panel) {
		return panel;
	}

	static SendFilesPanel getContentPanel(SendFilesPanel panel) {
		return panel;
	}

	static Component getFirstField(SendFilesPanel panel) {
		return panel.mListFiles.getList();
	}

	static Component getSecondField(SendFilesPanel panel) {
		return panel.mListReceivers.getContactsView();
	}
}
