package arel;

import arel.ui.JRFrame;
import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.Theme;
import arel.vod.MessageState;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.JPanel;

/**
 * Uploads a recorded call's file to the web service: the user names it, Upload sends it with a
 * progress bar that can be paused; a failure or the end shows in the window. Signing out closes
 * every upload window.
 */
public class UploadRecordFileWindow extends JRFrame
{
	// flags the callers test on their alternative branches; never set
	public static boolean branchFlag = false;
	public static boolean bypassMode = false;

	private static final ArrayList openWindows = new ArrayList();
	private static final HashSet pausedUploads = new HashSet();

	private final MRFInfo info;
	private final MainRecordInfoPanel infoPanel = new MainRecordInfoPanel();
	private final RButtonPanel buttonPanel = new RButtonPanel();
	private final MessengerButton btnUpload = new MessengerButton("", "", "");
	private final MessengerButton btnPause = new MessengerButton("", "", "");
	private final MessengerButton btnCancel = new MessengerButton("", "", "");
	private final UploadRecordCallback callback;
	private boolean busy = false;
	private boolean closing = false;
	private boolean paused = false;
	private FileUpload upload = null;

	private UploadRecordFileWindow(MRFInfo info)
	{
		super("", "", new Insets(2, 2, 2, 2));
		this.info = info;
		callback = new UploadRecordCallback(this, info.mFileName);
		Dimension size = new Dimension(400, 200);
		setResizable(false);
		setSize(size);
		setPreferredSize(size);
		setBackground(Theme.BACKGROUND_COLOR);
		JPanel content = (JPanel) getContentPane();
		content.add(infoPanel, BorderLayout.CENTER);
		content.add(buttonPanel, BorderLayout.SOUTH);
		infoPanel.mTestLabel.setText(info.mFileName);
		infoPanel.mRenameTitle.setText(info.mFileName);
		btnUpload.addActionListener(new UploadRecordActionListener(this));
		buttonPanel.addButton(btnUpload);
		btnPause.addActionListener(new PauseClickListener(this));
		btnPause.setVisible(false);
		buttonPanel.addButton(btnPause);
		btnCancel.addActionListener(new UploadRecordListener(this));
		buttonPanel.addButton(btnCancel);
		addComponentListener(new UploadWindowResizeAdapter(this));
		addWindowListener(new UploadRecordFileWindowListener(this));
	}

	/** Opens the upload window for a recorded file. */
	public static UploadRecordFileWindow showUpload(MRFInfo info)
	{
		UploadRecordFileWindow window = new UploadRecordFileWindow(info);
		synchronized (openWindows)
		{
			openWindows.add(window);
		}
		window.setVisibleAtCenter(true);
		return window;
	}

	/** Whether the upload of this file is paused. */
	public static boolean isUploadingPaused(String nativeId)
	{
		synchronized (pausedUploads)
		{
			return nativeId != null && pausedUploads.contains(nativeId);
		}
	}

	/** Signing out ends every upload and closes its window. */
	public static void onSignOut()
	{
		Object[] windows;
		synchronized (openWindows)
		{
			windows = openWindows.toArray();
		}
		for (int i = 0; i < windows.length; i++)
			((UploadRecordFileWindow) windows[i]).onCloseClick();
	}

	public void onPauseClick(boolean toggle)
	{
		if (upload == null)
			return;
		paused = toggle ? !paused : paused;
		upload.setPaused(paused);
		synchronized (pausedUploads)
		{
			if (paused)
				pausedUploads.add(info.mNativeID);
			else
				pausedUploads.remove(info.mNativeID);
		}
		infoPanel.setPauseUploadLabel(paused);
	}

	public void setBusy(boolean busy)
	{
		this.busy = busy;
		btnUpload.setEnabled(!busy);
		btnPause.setVisible(busy);
	}

	private void onUploadClicked()
	{
		if (busy)
			return;
		String name = infoPanel.mRenameTitle.getText();
		if (name != null && name.trim().length() > 0)
			callback.setValue(name.trim());
		setBusy(true);
		infoPanel.showProgress();
		new UploadRecordFileThread(this, "upload recorded file").start();
	}

	/** Sends the file; the service's answer ends it. */
	private void upload()
	{
		MessageState file = new MessageState();
		file.setFile(new File(info.mPath));
		file.setOutputName(callback.getValue());
		upload = new FileUpload(this, file);
		DownloadManager.getInstance().addRequest(upload);
	}

	private void cancelUpload()
	{
		if (upload != null)
		{
			upload.cancel();
			upload.stop();
			upload = null;
		}
	}

	private void onFailed()
	{
		setBusy(false);
		infoPanel.showError("");
	}

	private void onSent()
	{
		setBusy(false);
		info.mIsUploaded = true;
		infoPanel.showSuccess("");
	}

	private void resize()
	{
		infoPanel.setBounds(0, 0, getContentPane().getWidth(), getContentPane().getHeight() - 26);
	}

	@Override
	public void onCloseClick()
	{
		cancelUpload();
		synchronized (openWindows)
		{
			openWindows.remove(this);
		}
		synchronized (pausedUploads)
		{
			pausedUploads.remove(info.mNativeID);
		}
		setVisible(false);
		dispose();
	}

	@Override
	public String getApplicationKey()
	{
		return "";
	}

	// the buttons' listeners and the threads reach the private parts through these
	static boolean setClosing(UploadRecordFileWindow w, boolean closing) { return w.closing = closing; }
	static void cancelUpload(UploadRecordFileWindow w) { w.cancelUpload(); }
	static void resize(UploadRecordFileWindow w) { w.resize(); }
	static void onUploadClicked(UploadRecordFileWindow w) { w.onUploadClicked(); }
	static void onCloseClick(UploadRecordFileWindow w) { w.onCloseClick(); }
	static void performUpload(UploadRecordFileWindow w) { w.upload(); }
	static void onUploadFailed(UploadRecordFileWindow w) { w.onFailed(); }
	static void setFileName(UploadRecordFileWindow w, String name) { w.infoPanel.mRenameTitle.setText(name); }

	/** The upload of the file to the web service, its progress on the window's bar. */
	private static class FileUpload extends RequestBase
	{
		private final UploadRecordFileWindow window;

		FileUpload(UploadRecordFileWindow window, MessageState file)
		{
			super(file);
			this.window = window;
		}

		public void onProgress(RequestBase request, int progress)
		{
			window.infoPanel.setProgressValue(progress);
		}

		public void requestComplite(Response response)
		{
			if (response.hasError())
				window.callback.onResult(new Exception(response.getErrorMessage()));
			else
				window.onSent();
		}

		public void onRequestError(Exception e)
		{
			window.callback.onResult(e);
		}
	}
}
