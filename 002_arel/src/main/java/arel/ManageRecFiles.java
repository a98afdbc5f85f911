/*
 * Builds a single fixed-size window with a recorded-files list (MRFList) on the left, a content
 * panel (MRFContent) to its right and a button row with a close button. When
 * MRFResultPanel.sBranchFlag is 0, showing the window subscribes it to registry history updates
 * and user-package updates and starts a ManageRecFilesLoadThread. That listener and thread call
 * back through the static package-level bridges, which push recorded-file lists or per-item view
 * counts into the content panel. Hiding the window drops the history subscription and clears the
 * content. The instance lives in a static field handed out by getManageRecFiles, and most methods
 * print or swallow their exceptions.
 */
package arel;

import arel.registry.HistoryAdapter;
import arel.registry.Registry;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ManageRecFiles extends JRFrame implements UserPackageListener {
	// string constants are stored XOR-encoded
	private final static String[] strings = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
	};
	private final static Dimension mDialogSize = new Dimension(670, 466);
	private MessengerButton btnClose = null;
	private RButtonPanel buttonPanel = null;
	 
	private JPanel contentPane = null;
	private MRFList recFilesList = null;
	private MRFContent recFilesContent = null;
	private ArrayList mContactActionListenerList = null;
	private HistoryAdapter mHistoryListener = null;
	private RecFilePlayWindowListener mRecFilePlayWindowListener = null;
	private boolean mPublishedFilesListLoaded = false;
	/**
	 * Set by the constructor, not by getManageRecFiles, so it holds the instance only once
	 * construction reaches the end of the built-UI branch.
	 */
	private static ManageRecFiles mManageRecFiles = null;
	
	static {
		try {
			mLangAppServer = LanguageManager.getInstance();
		} catch (Exception e) {	e.printStackTrace();	}
	};

	/**
	 * XORs each character with a key that repeats every five positions; because XOR is its own
	 * inverse, the same routine also produces the stored form.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// For example, index 7 gives 7 % 5 = 2, so key 89 is used, and index 10 wraps back to
			// key 37.
			switch (i % 5) {
				case 0:
					key = 37;
					break;
				case 1:
					key = 85;
					break;
				case 2:
					key = 89;
					break;
				case 3:
					key = 49;
					break;
				default:
					key = 69;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public static LanguageManager getLangAppServer() {
		return mLangAppServer;
	}
	
	public static ManageRecFiles getManageRecFiles() {
		// Creates the window lazily, only while sBranchFlag is 0; otherwise it returns whatever
		// instance already exists, which may be null.
		if(mManageRecFiles == null && MRFResultPanel.sBranchFlag == 0)
			mManageRecFiles = new ManageRecFiles();

		return mManageRecFiles;
	}
	
	private ManageRecFiles() {
		super(strings[3], strings[0], new Insets(2,2,2,2));

		try {
			// The history and play-window listeners are created before any UI, so they exist even
			// when the UI branch below is skipped.
			mHistoryListener = new ManageRecFilesHistoryListener(this);
			mRecFilePlayWindowListener = new RecordFilesListener(this);

			this.setResizable(false);
			this.setPreferredSize(mDialogSize);
			this.setSize(mDialogSize);
			this.setBackground(Theme.W);

			JPanel container = (JPanel) getContentPane();
			setContainerBorder();

			final ImageIcon icon1 = ImageResources.getIcon(ImageResources.ICON_MANAGE_REC_FILES);
			// The icon, buttons and panels are only built when sBranchFlag is 0; otherwise the
			// frame stays empty and the fields stay null.
			if (MRFResultPanel.sBranchFlag == 0) {
			if (icon1 != null) 
				setIconImage(icon1.getImage());
			
			buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(mDialogSize.width, 26));
			buttonPanel.setSize(mDialogSize.width, 26);
			btnClose = new MessengerButton(strings[5], strings[2], getApplicationKey());
			btnClose.setSize(73, 21);
			btnClose.setPreferredSize(new Dimension(73, 21));
			btnClose.addActionListener(new ManageRecFilesCloseListener(this));
			buttonPanel.addButton(btnClose);

			contentPane = new JPanel(null);
			contentPane.setBackground(Theme.W);
			contentPane.setFocusable(true);

			// add content on contentPane
			recFilesContent = new MRFContent(this);
			contentPane.add(recFilesContent);

			recFilesList = new MRFList(this);
			contentPane.add(recFilesList);
			// Each panel gets a reference to the other, so selection changes in the list and
			// updates in the content can reach one another.
			recFilesList.setMRFTypeListener(recFilesContent);
			recFilesContent.setMRFListener(recFilesList);

			container.add(contentPane, strings[4]);

			container.add(buttonPanel, strings[1]);

			this.addComponentListener(new ManageRecFilesListener(this));
			
			// Published before onResize so that callers of getManageRecFiles see the instance once
			// the layout has been placed.
			mManageRecFiles = this;
			onResize();
		}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onResize() {
		try {
			// Keeps each panel's current size and only moves it: the list goes at the origin and
			// the content starts at x equal to the list width, e.g. a 200-wide list puts the
			// content at x=200.
			recFilesList.setBounds(0, 0, recFilesList.getWidth(), recFilesList.getHeight());
			recFilesContent.setBounds(recFilesList.getWidth(), 0, recFilesContent.getWidth(), recFilesContent.getHeight());
		}
		catch(Exception e) {}
	}

	public void userDataChanged(final String name) {
		try {
			recFilesContent.userDataChanged(name);
		}
		catch(Exception e) {}
	}
	
	public void showContentRecordedFiles(ArrayList recordedFiles) {
		try {
			recFilesContent.showContentFiles(recordedFiles);
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	public void startView(MRFInfo mrfInfo) {
		try {
			if(mrfInfo != null) {
				System.err.println(strings[8] + mrfInfo.mPath);
				// Passes an argument array, so a path that contains spaces reaches the viewer as a
				// single argument.
				Runtime.getRuntime().exec(buildViewCommand(strings[7], mrfInfo.mPath));
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits the prefix on whitespace and attaches the path: with "viewer " the result is
	 * ["viewer", path], while with "viewer -f=" the path joins the last token, giving ["viewer",
	 * "-f=" + path].
	 */
	private static String[] buildViewCommand(String prefix, String path) {
		ArrayList parts = new ArrayList();
		StringTokenizer st = new StringTokenizer(prefix);
		while (st.hasMoreTokens())
			parts.add(st.nextToken());
		// The isEmpty test comes first, so a prefix that is empty or only whitespace never reaches
		// charAt and simply yields [path].
		if (parts.isEmpty() || Character.isWhitespace(prefix.charAt(prefix.length() - 1)))
			parts.add(path);
		else
			parts.set(parts.size() - 1, parts.get(parts.size() - 1) + path);
		return (String[]) parts.toArray(new String[parts.size()]);
	}

	public void clearContent() {
		try {
			recFilesContent.clearContentFiles();
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	// the history listener and the loading thread reach the private parts through these
	static void onHistoryUpdated(ManageRecFiles m) { m.updateHistory(); }
	static void onRecordedFilesUpdated(ManageRecFiles m, ArrayList recordedFiles) { m.updateHistory(recordedFiles); }
	static void onRecordedFileItemUpdated(ManageRecFiles m, String identity, int value) { m.updateHistoryRecordedFilesItem(identity, value); }
	static void loadRecordedFilesHistory(ManageRecFiles m) { m.loadRecordedFilesHistory(); }
	static MRFList getRecFilesList(ManageRecFiles m) { return m.recFilesList; }

	private void loadRecordedFilesHistory() {
		try {
			updateRecordedFilesHistory();
		}
		catch(Exception e) {}
	}

	/**
	 * Also tells the content panel to drop its storage information, so the published list is
	 * treated as not loaded.
	 */
	public void clearPublishedFilesListLoaded() {
		mPublishedFilesListLoaded = false;
		recFilesContent.clearStorageInfo();
	}

	@Override
	public void setVisible(boolean b) {
		try {
			isFirstVisibleChance = true;
			super.setVisibleAtCenter(b);
			if (MRFResultPanel.sBranchFlag == 0) {
			// The show path returns early, so content is only cleared when the window is hidden or
			// when sBranchFlag is not 0.
			if(b) {
				Registry.getRegistry().addHistoryListener(mHistoryListener);
				UserPackage.addUpdatePackageListener(this);
				ManageRecFilesLoadThread loadThread = new ManageRecFilesLoadThread(this);
				loadThread.start();
				return;
			}
			// Only the history listener is removed here; the user-package listener registered on
			// show stays attached.
			Registry.getRegistry().removeHistoryListener(mHistoryListener);
			}
			clearContent();
		}
		catch(Exception e) {	e.printStackTrace();	}
	}

	private void updateHistory(ArrayList recordedFiles) {
		try {
			showContentRecordedFiles(recordedFiles);
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	/**
	 * Updates a single entry, identified by identity, with a new view count instead of reloading
	 * the whole list.
	 */
	private void updateHistoryRecordedFilesItem(String identity, int viewsCount) {
		recFilesContent.updateRecorderItem(identity, viewsCount);
	}

	private void updateHistory() {
		try {
			showContentRecordedFiles(Registry.getRegistry().getRecordedFilesHistory());
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	public void updateRecordedFilesHistory() {
		try {
			Registry.getRegistry().updateRecordedFilesHistory();
		}
		catch(Exception e) { e.printStackTrace(); }
	}

	public void userPackageUpdated() {
		try {
			recFilesContent.updatePackageInfo();
		}
		catch(Exception e) {}
	}

	@Override
	public void onCloseClick() {
		setVisible(false);
	}

    @Override
    public void onHelpClicked() {
        try {
            String urlHelpLink = Registry.getRegistry().getManageRecordedFilesHelpURL();
            // Returns early only when no URL exists and sBranchFlag is 0.
            if(urlHelpLink == null && MRFResultPanel.sBranchFlag == 0)
            	return;

            BrowserLauncher.openURL(urlHelpLink);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
	@Override
	public void destroyWindow() {}
	@Override
	public String getApplicationKey() { return strings[6]; }
	@Override
	public void applyLanguage() {
		try {
			super.applyLanguage();
			buttonPanel.applyLanguage();
			recFilesContent.applyLanguage();
			recFilesList.applyLanguage();
			// Runs the layout again after the children reapply their texts, so the content panel
			// is placed against the list's current width.
			onResize();
		}
		catch(Exception e) {}
	}
}
