package arel;

import arel.registry.RecordedFileHistoryItem;
import arel.registry.Registry;
import arel.ui.AnimatedButtonUI;
import arel.ui.MessengerButton;
import arel.ui.MessengerCheckBox;
import arel.ui.MessengerLabel;
import arel.ui.Theme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * The right side of the recorded calls window: the list of the files of the chosen view
 * (0 recorded, 1 still being processed) with Select All, Play, Rename, Remove, Upload and Refresh.
 */
public class MRFContent extends JPanel implements TypeFilesListener
{
	private final ManageRecFiles manager;
	private final Dimension contentSize = new Dimension(480, 415);
	private final MessengerLabel lblTitle = new MessengerLabel();
	private final MessengerCheckBox chbSelectAll = new MessengerCheckBox("", "", "");
	private final MessengerButton btnPlay = new MessengerButton("", "", "");
	private final MessengerButton btnRename = new MessengerButton("", "", "");
	private final MessengerButton btnRemove = new MessengerButton("", "", "");
	private final MessengerButton btnUpload = new MessengerButton("", "", "");
	private final MessengerButton btnRefresh = new MessengerButton("", "", "");
	private final MessengerLabel lblStorage = new MessengerLabel();
	private final MRFResultPanel resultPanel;
	private FileCountListener mrfListener = null;
	private short typeFiles = 0;
	private final ArrayList recordedInfos = new ArrayList();
	private final ArrayList inProcessInfos = new ArrayList();

	public MRFContent(ManageRecFiles manager)
	{
		this.manager = manager;
		setLayout(null);
		setBackground(Theme.PANEL_BACKGROUND);
		setSize(contentSize);
		setPreferredSize(contentSize);
		lblTitle.setForeground(Color.BLACK);
		add(lblTitle);
		chbSelectAll.addActionListener(new SelectAllListener(this));
		add(chbSelectAll);
		btnPlay.setUI(new AnimatedButtonUI(ImageResources.getStream(ImageResources.OPEN_ICON)));
		btnPlay.addActionListener(new ContentActionListener(this));
		add(btnPlay);
		btnRename.addActionListener(new MRFContentActionListener(this));
		add(btnRename);
		btnRemove.setUI(new AnimatedButtonUI(ImageResources.getStream(ImageResources.REMOVE_ICON)));
		btnRemove.addActionListener(new MRFContentListener(this));
		add(btnRemove);
		btnUpload.setUI(new AnimatedButtonUI(ImageResources.getStream(ImageResources.SEND_ICON)));
		btnUpload.addActionListener(new MRFContentListener2(this));
		add(btnUpload);
		btnRefresh.addActionListener(new MrfContentListener(this));
		add(btnRefresh);
		lblStorage.setFont(Theme.DEFAULT_FONT);
		add(lblStorage);
		resultPanel = new MRFResultPanel(this);
		add(resultPanel);
		addComponentListener(new ContentResizeListener(this));
		resize();
	}

	public String getApplicationKey()
	{
		return manager == null ? "" : manager.getApplicationKey();
	}

	public MRFResultPanel getResultPanel()
	{
		return resultPanel;
	}

	public void setMRFListener(FileCountListener listener)
	{
		mrfListener = listener;
	}

	private void resize()
	{
		int w = contentSize.width;
		lblTitle.setBounds(8, 8, w - 16, 24);
		chbSelectAll.setBounds(8, 40, 110, 21);
		btnPlay.setBounds(w - 4 * 88 - 8, 40, 84, 21);
		btnRename.setBounds(w - 3 * 88 - 8, 40, 84, 21);
		btnRemove.setBounds(w - 2 * 88 - 8, 40, 84, 21);
		btnUpload.setBounds(w - 88 - 8, 40, 84, 21);
		resultPanel.setBounds(8, 70, w - 16, contentSize.height - 110);
		btnRefresh.setBounds(8, contentSize.height - 32, 84, 21);
		lblStorage.setBounds(100, contentSize.height - 32, w - 108, 21);
	}

	/** The list's choice of view. */
	public void fireTypeFilesChanged(short type)
	{
		typeFiles = type;
		chbSelectAll.setSelected(false);
		resultPanel.showContentFiles(type, type == 0 ? recordedInfos : inProcessInfos);
		updateButtons();
	}

	private void updateButtons()
	{
		boolean recorded = typeFiles == 0;
		int rows = resultPanel.getModel().getRowCount();
		chbSelectAll.setVisible(rows > 0);
		btnPlay.setEnabled(recorded && rows > 0);
		btnRename.setEnabled(recorded && rows > 0);
		btnUpload.setEnabled(recorded && rows > 0);
		btnRemove.setEnabled(rows > 0);
	}

	/** The recorded calls of the history: finished files to the first view, the others to the second. */
	public void showContentFiles(ArrayList recordedFiles)
	{
		recordedInfos.clear();
		inProcessInfos.clear();
		for (int i = 0; recordedFiles != null && i < recordedFiles.size(); i++)
		{
			RecordedFileHistoryItem item = (RecordedFileHistoryItem) recordedFiles.get(i);
			String path = item.getLocalPath();
			boolean recorded = item.isComplited() || (item.getType() == 0 && path != null && new File(path).exists());
			ArrayList names = item.getUserNames();
			String participants = "";
			for (int k = 0; names != null && k < names.size(); k++)
				participants += (k == 0 ? "" : ", ") + names.get(k);
			MRFInfo info = new MRFInfo(item.getMessageID(), item.getUserIds(), names, participants, path, participants,
					(short) (recorded ? 0 : 1), item.getDuration(), item.getTime(), true, item.isItemError());
			if (!recorded)
				info.setRecordedValue(item.getProcessentComplite());
			(recorded ? recordedInfos : inProcessInfos).add(info);
		}
		if (mrfListener != null)
		{
			mrfListener.fireNumRecordedFilesChanged(recordedInfos.size());
			mrfListener.fireNumInProcessFilesChanged(inProcessInfos.size());
		}
		fireTypeFilesChanged(typeFiles);
	}

	public void clearContentFiles()
	{
		showContentFiles(null);
	}

	public void clearStorageInfo()
	{
		lblStorage.setText("");
	}

	/** The user's package changed: the storage line is written again. */
	public void updatePackageInfo()
	{
		lblStorage.repaint();
	}

	public void updateRecorderItem(String messageId, int value)
	{
		resultPanel.updateRecorderItem(messageId, value);
	}

	public void userDataChanged(String userId)
	{
		resultPanel.userDataChanged(userId);
	}

	public void onSelectAllClicked(boolean selected)
	{
		resultPanel.doSelectAll(selected);
	}

	public void applyLanguage()
	{
		for (int i = 0; i < getComponentCount(); i++)
		{
			Component component = getComponent(i);
			if (component instanceof LanguageListener)
				((LanguageListener) component).changeLanguage(getApplicationKey());
		}
		resize();
	}

	private void onPlayClicked()
	{
		resultPanel.dispatchAction();
	}

	private void onRenameClicked()
	{
		resultPanel.renameSelected();
	}

	/** Removes the selected files; a file still being processed only when its processing is to be cancelled. */
	private void onRemoveClicked()
	{
		if (typeFiles == 1 && !new CancelProcessingRecorderMessage().getAnswer())
			return;
		resultPanel.removeSelectedRFHistoryItems();
	}

	private void onUploadClicked()
	{
		MRFResultPanel.uploadSelected(resultPanel);
	}

	/** Reads the recorded calls again from the history. */
	private void onRefreshClicked()
	{
		showContentFiles(Registry.getRegistry().getRecordedFilesHistory());
	}

	/** Refreshes the list. */
	public void onAction()
	{
		onRefreshClicked();
	}

	// the buttons' listeners reach the private parts through these
	static void resize(MRFContent c) { c.resize(); }
	static void onUploadClicked(MRFContent c) { c.onUploadClicked(); }
	static void onPlayClicked(MRFContent c) { c.onPlayClicked(); }
	static MessengerCheckBox getChbSelectAll(MRFContent c) { return c.chbSelectAll; }
	static void onRenameClicked(MRFContent c) { c.onRenameClicked(); }
	static void handleAction(MRFContent c) { c.onRemoveClicked(); }
	static void reload(MRFContent c) { c.onRefreshClicked(); }
}
