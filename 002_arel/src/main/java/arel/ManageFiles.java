/*
 * Shows a fixed-size window with a file list beside a content panel above a row holding a close
 * button, built once and reused through a lazily created shared instance. Showing it starts a
 * ManageFilesThread given this window, while the static bridge methods at the end give package
 * code access to the private loaders. Loading fills the content from the Registry's
 * downloaded-files collection and only then attaches the history listener. Hiding undoes this by
 * clearing loaders, detaching the listener, updating the registry history and emptying the
 * content.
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

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Manage files window, listing the downloaded files and their history.
 */
public class ManageFiles extends JRFrame
{
		
		/**
		 * Every entry runs through decode while the class initialises, so each is an interned
		 * string; index 5 serves as both the frame's second constructor argument and the
		 * application key.
		 */
		private static final String[] encodedStrings = {decode(""), decode(""), decode(""), decode(""), decode(""),
				decode(""), decode("")};

	/**
	 * XOR-decodes a string with a five-value cycling key.
	 */
	private static String decode(final String value)
	{
		final char[] chars = value.toCharArray();
		// Each character is XORed with a key picked by its index modulo 5. For example, index 7
		// gives 7 % 5 = 2, so key 109. Applying decode twice restores the input, and an empty
		// input returns an empty string.
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 102;
					break;
				case 1:
					key = 27;
					break;
				case 2:
					key = 109;
					break;
				case 3:
					key = 77;
					break;
				default:
					key = 12;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Sets the listener used for sound notifications.
	 */
	public void addSoundNotifyListener(final IntValueListener aListener)
	{
		// Only one listener is held, so each call replaces the previous one, and null clears it.
		mSoundNotifyListener = aListener;
	}

	/**
	 * Returns the current {@link IntValueListener}
	 */
	public IntValueListener getSoundNotifyListener()
	{
		return mSoundNotifyListener;
	}
	
	/** Returns the shared {@code LanguageManager}.
	 *
	 * @return Returns the {@code LanguageManager} object.
	 */
	public static LanguageManager getLangAppServer()
	{
		return mLangAppServer;
	}
	
	private static final Dimension manageFilesDialogSize = new Dimension(670, 466);

	private RButtonPanel buttonPanel = null;
	private JPanel contentPane = null;
	private MFList mfList = null;
	private MFContent mfContent = null;
	private static ManageFiles manageFiles = null;
	private MessengerButton btnClose = null;
	private HistoryAdapter mHistoryListener = null;
	private IntValueListener mSoundNotifyListener = null;
	/**
	 * A failure to obtain the LanguageManager is printed, not rethrown, so class initialisation
	 * still completes.
	 */
	static
	{
		try
		{
			mLangAppServer = LanguageManager.getInstance();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public static ManageFiles getManageFiles()
	{
		// The shared instance is created on the first call; the constructor also stores itself in
		// this field before its first layout pass.
		if (manageFiles == null)
		{
			manageFiles = new ManageFiles();
		}
		return manageFiles;
	}

	private ManageFiles()
	{
		super(encodedStrings[1], encodedStrings[5], new Insets(2, 2, 2, 2));
		try
		{
			mHistoryListener = new ManageFilesHistoryListener(this);
			setResizable(false);
			setPreferredSize(manageFilesDialogSize);
			setSize(manageFilesDialogSize);
			setBackground(Theme.WINDOW_BACKGROUND);
			final JPanel panel = (JPanel) getContentPane();
			setContainerBorder();
			panel.setFocusable(true);
			final ImageIcon image = ImageResources.getImageIcon(ImageResources.MANAGE_FILES_ICON);
			if (image != null)
				setIconImage(image.getImage());
			JPanel bufferPanel = null;
			bufferPanel = new RButtonPanel();
			buttonPanel = (RButtonPanel) bufferPanel;
			buttonPanel.setPreferredSize(new Dimension(manageFilesDialogSize.width, 26));
			buttonPanel.setSize(manageFilesDialogSize.width, 26);
			buttonPanel.setFocusable(true);
			// The close button is 73 by 21 and sits in a button row that spans the full 670-pixel
			// dialog width at 26 pixels high.
			btnClose = new MessengerButton(encodedStrings[4], encodedStrings[3], getApplicationKey());
			btnClose.setPreferredSize(new Dimension(73, 21));
			btnClose.setSize(73, 21);
			btnClose.addActionListener(new ManageFilesActionListener(this));
			buttonPanel.addButton(btnClose);
			// The null layout means child positions come only from onResize, not from a layout
			// manager.
			contentPane = new JPanel(null);
			contentPane.setBackground(Theme.WINDOW_BACKGROUND);
			contentPane.setFocusable(true);
			mfContent = new MFContent(this);
			contentPane.add(mfContent);
			mfList = new MFList(this);
			contentPane.add(mfList);
			// The list is passed to the content panel as its manage-file listener, so both must
			// exist before this call.
			mfContent.setManageFileListener(mfList);
			panel.add(contentPane, encodedStrings[2]);
			panel.add(buttonPanel, encodedStrings[0]);
			addComponentListener(new ResizeListener2(this));
			manageFiles = this;
			onResize();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public void applyLanguage()
	{
		try
		{
			super.applyLanguage();
			buttonPanel.applyLanguage();
			mfContent.applyLanguage();
			mfList.applyLanguage();
			onResize();
		}
		catch (final Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void onResize()
	{
		try
		{
			// The list keeps its own size at the origin, and the content is shifted right by the
			// list width. For example, a 200-pixel-wide list puts the content at x = 200.
			mfList.setBounds(0, 0, mfList.getWidth(), mfList.getHeight());
			mfContent.setBounds(mfList.getWidth(), 0, mfContent.getWidth(), mfContent.getHeight());
		}
		catch (Exception ex)
		{
		}
	}

	private void updateView()
	{
	}
	
	public void userDataChanged(String name)
	{
		try
		{
			mfContent.userDataChanged(name);
		}
		catch (Exception ex)
		{
		}
	}
	
	public void showMFContent(ArrayList aDownloadedFilesCollection)
	{
		try
		{
			mfContent.showMFContent(aDownloadedFilesCollection);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void clearContent()
	{
		try
		{
			mfContent.clearMFContent();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	private void loadHistoryFilesOnVisibleState()
	{
		try
		{		
			while (!isVisible());
			final Registry registry = Registry.getRegistry();
			showMFContent(registry.getUpdatedDownloadedFilesCollection());			
			mfContent.updateResultsView();
			registry.updateDownloadedFilesHistory();
			mfContent.updateSelectionInHistoryList();
			// The history listener is attached only after the initial content and selection are in
			// place, and setVisible(false) removes it again.
			registry.addHistoryListener(mHistoryListener);
		}
		catch(Exception e)
		{
			
		}
	}

	@Override
	public void setVisible(boolean aVisible)
	{
		try
		{
			// The flag is reset on both showing and hiding, before the frame is centred.
			isFirstVisibleChance = true;
			final Registry registry = Registry.getRegistry();
			setVisibleAtCenter(aVisible);
			if (aVisible)
			{
				new ManageFilesThread(this, encodedStrings[6]).start();
			}
			else
			{
				// Hiding runs in this order: stop loaders, detach the listener, update the stored
				// history, then clear the displayed content.
				mfContent.clearAllLoaders();
				registry.removeHistoryListener(mHistoryListener);
				registry.updateDownloadedFilesHistory();
				clearContent();
			}
		}
		catch (final Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public void onCloseClick()
	{
		setVisible(false);
	}
	
	@Override
	public void onHelpClicked()
	{
		try
		{
			String url = Registry.getRegistry().getManageFilesHelpURL();

			// With no help URL configured, the click does nothing.
			if (url == null)
			{
				return;
			}

			BrowserLauncher.openURL(url);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void updateHistory()
	{
		try
		{
			showMFContent(Registry.getRegistry().getUpdatedDownloadedFilesCollection());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	private void updateHistory(ArrayList historyList)
	{
		try
		{
			showMFContent(historyList);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	@Override
	public String getApplicationKey()
	{
		return encodedStrings[5];
	}
	
	@Override
	public void destroyWindow()
	{
		
	}

	/**
	 * These static methods let package code call the private instance methods of a given window.
	 */
	static void updateHistory(ManageFiles files)
	{
		files.updateHistory();
	}

	static void updateHistory(ManageFiles files, ArrayList historyList)
	{
		files.updateHistory(historyList);
	}

	static void loadHistoryFilesOnVisibleState(ManageFiles files)
	{
		files.loadHistoryFilesOnVisibleState();
	}
}
