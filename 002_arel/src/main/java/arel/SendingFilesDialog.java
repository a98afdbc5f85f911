package arel;

import arel.registry.FileItem;
import arel.registry.FileTime;
import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;

/**
 * The window that sends the files of the send-files window: a {@link SendFilesThread} uploads them
 * one after the other through the {@link DownloadManager}, one {@link FileSendListener} a file,
 * which tells this window how far its file is. When the last file is up, each receiver gets the
 * notice of the files ({@link ArlMsgSendFiles}) over the chat-server session; a failed upload
 * ends the sending. The details (the list of the files) show or hide.
 */
public class SendingFilesDialog extends JRFrame implements Theme {

	/** The sending windows that are open. */
	private static final ArrayList sOpenedDialogs = new ArrayList();

	private final ArrayList mFileItems;
	private final ArrayList mReceivers;
	private final String mNote;

	private DownloadManager mManager = null;
	private File[] mFiles = null;
	private FileTransferBase[] mTransfers = null;
	private FileTransferBase mCurrentTransfer = null;

	private int mFilesCount = 0;
	private long mTotalBytes = 0L;
	private long mDoneBytes = 0L;
	private volatile boolean mCancelled = false;
	private volatile boolean mFinished = false;
	private boolean mSent = false;
	private boolean mDetailed = false;
	private boolean mCallOpened = false;
	private IntValueListener mSoundNotifyListener = null;

	private final JPanel mSendingPanel;
	private final MessengerLabel lblTitle;
	private final MessengerLabel lblFile;
	private final MessengerLabel lblSize;
	private final JProgressBar mProgressBar;
	private final MessengerButton btnDetails;
	private final JScrollPane mDetailsPane;
	private final DefaultListModel mDetailsModel = new DefaultListModel();
	private final MessengerButton btnAction;

	/**
	 * @param fileItems the files ({@link FileEntry2})
	 * @param receivers the receivers ({@link Contact2})
	 * @param note the note sent with the files
	 */
	public SendingFilesDialog(ArrayList fileItems, ArrayList receivers, String note) {
		super("", "", new Insets(0, 2, 2, 2), false);
		mFileItems = fileItems;
		mReceivers = receivers;
		mNote = note;
		setSize(new Dimension(380, 170));
		JPanel content = (JPanel) getContentPane();
		content.setLayout(new BorderLayout());
		content.setBackground(Theme.WINDOW_BACKGROUND);

		mSendingPanel = new JPanel(null);
		mSendingPanel.setBackground(Theme.WINDOW_BACKGROUND);
		lblTitle = new MessengerLabel();
		lblTitle.setForeground(Color.BLACK);
		mSendingPanel.add(lblTitle);
		lblFile = new MessengerLabel();
		lblFile.setForeground(Color.BLACK);
		mSendingPanel.add(lblFile);
		mProgressBar = new JProgressBar(0, 100);
		mSendingPanel.add(mProgressBar);
		lblSize = new MessengerLabel();
		lblSize.setForeground(Color.BLACK);
		mSendingPanel.add(lblSize);
		btnDetails = new MessengerButton("", "", getApplicationKey());
		btnDetails.setBorderPainted(false);
		btnDetails.setContentAreaFilled(false);
		btnDetails.addActionListener(new SendingFilesListener(this));
		btnDetails.addMouseListener(new SendingFilesMouseListener(this));
		mSendingPanel.add(btnDetails);
		mSendingPanel.setVisible(false);
		content.add(mSendingPanel, BorderLayout.CENTER);

		for (int i = 0; i < fileItems.size(); i++) {
			mDetailsModel.addElement(((FileEntry2) fileItems.get(i)).file.getName());
		}
		mDetailsPane = new JScrollPane(new JList(mDetailsModel));
		mDetailsPane.setPreferredSize(new Dimension(380, 120));
		mDetailsPane.setVisible(false);
		content.add(mDetailsPane, BorderLayout.SOUTH);

		RButtonPanel buttonPanel = new RButtonPanel();
		buttonPanel.setPreferredSize(new Dimension(380, 26));
		btnAction = new MessengerButton("", "", getApplicationKey());
		btnAction.setPreferredSize(new Dimension(73, 21));
		btnAction.addActionListener(new SendingFilesDialogActionListener(this));
		buttonPanel.addButton(btnAction);
		content.add(buttonPanel, BorderLayout.NORTH);

		addComponentListener(new SendingFilesResizeAdapter(this));
	}

	public void addSoundNotifyListener(IntValueListener listener) {
		mSoundNotifyListener = listener;
	}

	/** Starts the upload of the files. */
	public void startSending() {
		new SendFilesThread(this, "send files", mDetailed).start();
	}

	// ------------------------------------------------------------------ the window

	@Override
	public void setVisible(boolean visible) {
		synchronized (sOpenedDialogs) {
			if (visible) {
				if (!sOpenedDialogs.contains(this)) {
					sOpenedDialogs.add(this);
				}
			} else {
				sOpenedDialogs.remove(this);
			}
		}
		setVisibleAtCenter(visible);
	}

	/** A video call opened (true) or closed: the sending windows show no details during it. */
	public static void updateAllWindowsView(boolean callOpened) {
		Object[] dialogs;
		synchronized (sOpenedDialogs) {
			dialogs = sOpenedDialogs.toArray();
		}
		for (int i = 0; i < dialogs.length; i++) {
			SendingFilesDialog dialog = (SendingFilesDialog) dialogs[i];
			dialog.mCallOpened = callOpened;
			dialog.updateView(dialog.mDetailed);
		}
	}

	/** The window's close: a sending that runs is cancelled. */
	@Override
	public void onCloseClick() {
		cancel();
		setVisible(false);
	}

	/** The button: Cancel while the files go, Close when they went. */
	public void onAction() {
		onCloseClick();
	}

	private void cancel() {
		if (mFinished) {
			return;
		}
		mCancelled = true;
		mFinished = true;
		try {
			if (mCurrentTransfer != null) {
				mCurrentTransfer.close();
			}
		} catch (Exception e) {
		}
	}

	public boolean isCancelled() {
		return mCancelled;
	}

	public boolean isSent() {
		return mSent;
	}

	public void showDownloadingPanel() {
		mSendingPanel.setVisible(true);
	}

	/** Shows the list of the files (detailed) or hides it. */
	public void updateView(boolean detailed) {
		mDetailed = detailed;
		mDetailsPane.setVisible(detailed && !mCallOpened);
		updateView();
	}

	public void updateView() {
		resize();
		validate();
		repaint();
	}

	private void resize() {
		int width = mSendingPanel.getWidth();
		lblTitle.setBounds(10, 6, width - 20, 18);
		lblFile.setBounds(10, 28, width - 20, 18);
		mProgressBar.setBounds(10, 50, width - 20, 16);
		lblSize.setBounds(10, 70, width - 110, 18);
		btnDetails.setBounds(width - 100, 70, 90, 18);
	}

	// ------------------------------------------------------------------ the upload

	/**
	 * @param count the number of files
	 * @param totalBytes their size
	 * @param progressBar the bar that shows how far the sending is
	 */
	public void initSendingState(int count, long totalBytes, JProgressBar progressBar) {
		mFilesCount = count;
		mTotalBytes = totalBytes;
		mDoneBytes = 0L;
		progressBar.setValue(0);
		lblTitle.setText("" + count);
		lblSize.setText(FileUtils.formatSize(0L) + " / " + FileUtils.formatSize(totalBytes));
	}

	/** A file's upload began. */
	public void initSend(FileTransferBase request) {
		lblFile.setText((request.getIndex() + 1) + "/" + mFilesCount + " " + request.getFile().getName());
	}

	/** So much of the file went. */
	public void onSent(FileTransferBase request, int total) {
		lblSize.setText(FileUtils.formatSize(mDoneBytes + total) + " / " + FileUtils.formatSize(mTotalBytes));
	}

	public void onProgress(FileTransferBase request, int percent) {
		long done = mDoneBytes + request.getFile().length() * percent / 100;
		mProgressBar.setValue(mTotalBytes <= 0 ? 100 : (int) (done * 100 / mTotalBytes));
	}

	/** A file is up: the next one goes; after the last the receivers hear of the files. */
	public void onFileFromUIComplete(FileTransferBase request) {
		if (mCancelled) {
			return;
		}
		mDoneBytes += request.getFile().length();
		int next = request.getIndex() + 1;
		if (next < mTransfers.length) {
			mManager.start(setCurrentTransfer(this, mTransfers[next]));
			return;
		}
		mProgressBar.setValue(100);
		mSent = sendNotice();
		finish(mSent ? 10 : 13);
	}

	/** The upload failed: the sending ends. */
	public void fileTransferError(Exception e) {
		if (mFinished) {
			return;
		}
		lblFile.setText(e == null || e.getMessage() == null ? "" : e.getMessage());
		finish(13);
	}

	private void finish(int sound) {
		mFinished = true;
		if (mSoundNotifyListener != null) {
			mSoundNotifyListener.onChange(sound);
		}
	}

	/** The notice of the files to each receiver; false when the session could not take it. */
	private boolean sendNotice() {
		ArrayList files = new ArrayList();
		for (int i = 0; i < mFiles.length; i++) {
			FileItem item = new FileItem();
			item.mFileName = mFiles[i].getName();
			item.mSize = "" + mFiles[i].length();
			files.add(item);
		}
		String itemId = UUID.randomUUID().toString();
		long date = FileTime.systimeToFiletime(System.currentTimeMillis());
		boolean sent = true;
		for (int i = 0; i < mReceivers.size(); i++) {
			ArlMsgSendFiles msg = new ArlMsgSendFiles(itemId, mNote, date, FileUtils.formatSize(mTotalBytes), "" + mTotalBytes, files);
			msg.setUserId(((Contact2) mReceivers.get(i)).getUserId());
			try {
				sent &= ContactRegistry.getConnection(ContactRegistry.getInstance()).send(msg);
			} catch (Exception e) {
				sent = false;
			}
		}
		return sent;
	}

	// ------------------------------------------------------------------ for the listener classes

	static void updateView(SendingFilesDialog dialog) {
		dialog.updateView(!dialog.mDetailed);
	}

	static void resize(SendingFilesDialog dialog) {
		dialog.resize();
	}

	static DownloadManager getManager(SendingFilesDialog dialog) {
		return dialog.mManager;
	}

	static DownloadManager setManager(SendingFilesDialog dialog, DownloadManager manager) {
		dialog.mManager = manager;
		return manager;
	}

	static File[] getFiles(SendingFilesDialog dialog) {
		return dialog.mFiles;
	}

	static File[] setFiles(SendingFilesDialog dialog, File[] files) {
		dialog.mFiles = files;
		return files;
	}

	static ArrayList getFileItems(SendingFilesDialog dialog) {
		return dialog.mFileItems;
	}

	static FileTransferBase[] getTransfers(SendingFilesDialog dialog) {
		return dialog.mTransfers;
	}

	static FileTransferBase[] setTransfers(SendingFilesDialog dialog, FileTransferBase[] transfers) {
		dialog.mTransfers = transfers;
		return transfers;
	}

	static JProgressBar getProgressBar(SendingFilesDialog dialog) {
		return dialog.mProgressBar;
	}

	/** The file that goes now. */
	static FileTransferBase setCurrentTransfer(SendingFilesDialog dialog, FileTransferBase transfer) {
		dialog.mCurrentTransfer = transfer;
		return transfer;
	}
}
