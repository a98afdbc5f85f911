/*
 * Runs a single shared window that shows the video-call history as a list pane with a content pane
 * beside it, plus a panel holding a close button. The list and content panes are linked to each
 * other, and the window passes registry history and user changes through to the content pane.
 * Showing the window registers a history listener with the Registry and starts a loader thread.
 * Hiding it stops the content loaders, unregisters the listener, reloads the registry history and
 * clears the content. Package-level static methods at the end let the listener and loader classes
 * reach the private update methods.
 */
package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.Theme;
import arel.registry.HistoryAdapter;
import arel.registry.Registry;

import browserlauncher.BrowserLauncher;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ManageCallsHistory extends JRFrame {
	
	/**
	 * The button panel takes its width from this size, giving a strip 670 wide and 26 high.
	 */
	private static final Dimension manageCallsDialogSize = new Dimension(670, 466);
	private MessengerButton btnClose = null;
	private RButtonPanel buttonPanel = null;

	private JPanel contentPane = null;
	private MVCList videoCallsList = null;
	private MVCContent videoCallsContent = null;
	/**
	 * Raw list of ContactActionCallback objects, created on the first add. While it is null, the
	 * two start methods notify no one.
	 */
	private ArrayList mContactActionListenerList = null;
	private HistoryAdapter mHistoryListener = null;
	
	
	/**
	 * The first call builds the window and later calls return that same instance; the constructor
	 * already stores it at the end of its setup.
	 */
	public static ManageCallsHistory getCallHistory() {
		if (manageCallsHistory == null) manageCallsHistory = new ManageCallsHistory();

		return manageCallsHistory;
	}
	
	private static ManageCallsHistory manageCallsHistory = null;

	private ManageCallsHistory() {
		super(lookupStrings[5], lookupStrings[4], new Insets(2, 2, 2, 2));

		// If any step fails, the stack trace is printed and the partly built window is still kept
		// as the instance.
		try {
			// This one listener object is added on show and removed on hide, so both calls refer
			// to the same instance.
			mHistoryListener = new CallsHistoryListener(this);

			setResizable(false);
			setPreferredSize(manageCallsDialogSize);
			setSize(manageCallsDialogSize);
			setBackground(Theme.backgroundColor);

			JPanel cont = (JPanel) getContentPane();
			setContainerBorder();

			ImageIcon imgIcon = ImageResources.getIcon(ImageResources.historyIcon);
			if (imgIcon != null) setIconImage(imgIcon.getImage());

			// Create the button panel
			buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(manageCallsDialogSize.width, 26));
			buttonPanel.setSize(manageCallsDialogSize.width, 26);

			btnClose = new MessengerButton(lookupStrings[1], lookupStrings[0], getApplicationKey());
			btnClose.setSize(73, 21);
			btnClose.setPreferredSize(new Dimension(73, 21));
			btnClose.addActionListener(new CloseButtonListener2(this));
			buttonPanel.addButton(btnClose);

			// With a null layout, children get a position only through setBounds in onResize.
			contentPane = new JPanel(null);
			contentPane.setBackground(Theme.backgroundColor);
			contentPane.setFocusable(true);
			
			videoCallsContent = new MVCContent(this);
			contentPane.add(videoCallsContent);
			
			videoCallsList = new MVCList(this);
			contentPane.add(videoCallsList);
			
			// The two panes are linked both ways, so both must exist before either link is set.
			videoCallsList.setMVCTypeListener(videoCallsContent);
			videoCallsContent.setMVCListener(videoCallsList);
			
			cont.add(contentPane, lookupStrings[3]);
			cont.add(buttonPanel, lookupStrings[2]);

			this.addComponentListener(new ResizeListener3(this));
			
			manageCallsHistory = this;
			
			onResize();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void onResize() {
		try {
			// The list goes at the origin and the content sits just to its right, each keeping its
			// current size; a list 200 wide puts the content at x = 200.
			videoCallsList.setBounds(0, 0, videoCallsList.getWidth(), videoCallsList.getHeight());
			videoCallsContent.setBounds(videoCallsList.getWidth(), 0, videoCallsContent.getWidth(), videoCallsContent.getHeight());
		}
		catch (Exception e) {
		}
	}

	public void userDataChanged(String callRequestUser) {
		try {
			videoCallsContent.userDataChanged(callRequestUser);
		}
		catch (Exception e) {
		}
	}

	/**
	 * Duplicates are not filtered, so a listener added twice is notified twice.
	 */
	public void addContactActionListener(ContactActionCallback listener) {
		try {
			if (mContactActionListenerList == null) mContactActionListenerList = new ArrayList();
			mContactActionListenerList.add(listener);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showContentCalls(ArrayList mContact) {
		try {
			videoCallsContent.showContentCalls(mContact);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void startVideoCall(String recipient) {
		try {
			if (mContactActionListenerList != null) {
				// A null recipient notifies no one, but only when listeners exist; otherwise the
				// method has already done nothing.
				if (recipient == null) return;
				for (int i = 0; i < mContactActionListenerList.size(); i++) {
					((ContactActionCallback) mContactActionListenerList.get(i)).onError(recipient);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void startPhoneVideoCall(String to, String from) {
		try {
			if (mContactActionListenerList != null) {
				if (to == null) return;
				for (int i = 0; i < mContactActionListenerList.size(); i++) {
					((ContactActionCallback) mContactActionListenerList.get(i)).onEventCompleted(null, to, from, (short) 13);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearContent() {
		try {
			videoCallsContent.clearContentCalls();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void loadHistoryVCalls() {
		try {
			// Reloads the registry first so the content pane refreshes its selection against
			// current data.
			updateVCHistoryCollection();
			videoCallsContent.updateSelectionInHistoryList();
		}
		catch (Exception e) {
		}
	}

	@Override
	public void setVisible(boolean visible) {
		try {
			// This is reset on every show or hide before the window is centred.
			isFirstVisibleChance = true;
			super.setVisibleAtCenter(visible);
			if (visible) {
				Registry.getRegistry().addHistoryListener(mHistoryListener);
				// History loads on a separate thread, so the window appears before the content
				// fills in.
				new CallHistoryLoaderThread(this, lookupStrings[6]).start();
				videoCallsList.showTypeContentCalls((short) 3);
				// The early return skips clearContent; only the hide path reaches it, after the
				// registry update.
				return;
			}
			else {
				videoCallsContent.clearAllLoaders();
				Registry.getRegistry().removeHistoryListener(mHistoryListener);
				Registry.getRegistry().updateVideoCallsHistory();
			}

			clearContent();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateHistory(ArrayList list) {
		try {
			showContentCalls(list);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateHistory() {
		try {
			// Shows the registry's current collection without reloading it;
			// updateVCHistoryCollection does the reload.
			showContentCalls(Registry.getRegistry().getVideoCallsHistory());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reloads the video call history in the registry.
	 */
	public void updateVCHistoryCollection() {
		try {
			Registry.getRegistry().updateVideoCallsHistory();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void destroyWindow() {
	}

	/**
	 * Hide dialog
	 */
	@Override
	public void onCloseClick() {
		this.setVisible(false);
	}

	@Override
	public void onHelpClicked() {
		try {
			String url = Registry.getRegistry().getManageVCallsHelpURL();
			// Without a help URL no browser is opened.
			if (url == null)
				return;

			BrowserLauncher.openURL(url);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void applyLanguage() {
		super.applyLanguage();
		try {
			videoCallsContent.applyLanguage();
			videoCallsList.applyLanguage();
			buttonPanel.applyLanguage();
			// Children are re-placed after they take the new language, since their sizes may
			// change.
			onResize();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Indexes 0 and 1 feed the close button, 2 and 3 the layout positions, 4 and 5 the frame
	 * constructor, 6 the loader thread and 7 the application key.
	 */
	private static final String [] lookupStrings = {
		/* 0 */	"",
		/* 1 */	"",
		/* 2 */	"",
		/* 3 */	"",
		/* 4 */	"",
		/* 5 */	"",
		/* 6 */	"",
		/* 7 */	""
	};

	@Override
	public String getApplicationKey() {
		return lookupStrings[7];
	}
	
	static {
		try {
			// Fetched once at class load; if that fails, the trace is printed and the field keeps
			// its prior value.
			mLangAppServer = LanguageManager.getInstance();	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static LanguageManager getLangAppServer() {
		return mLangAppServer;
	}

	// Entry points used by the history listener and loader thread classes
	static void refreshHistory(ManageCallsHistory history) {
		history.updateHistory();
	}

	static void showHistory(ManageCallsHistory history, ArrayList list) {
		history.updateHistory(list);
	}

	static void loadHistory(ManageCallsHistory history) {
		history.loadHistoryVCalls();
	}

}
