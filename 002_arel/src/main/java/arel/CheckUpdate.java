package arel;

import arel.registry.Registry;
import arel.ui.MessengerButton;
import arel.ui.MessengerLabel;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;
import arel.ui.Theme;

import browserlauncher.BrowserLauncher;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The update window of the update check (UpdateCheckHandler): it shows the version of the program
 * and the one the server offers. When a newer one is out, Update hands the choice to the update
 * listener (onConfirm starts the download, with this window showing its progress) and Cancel or
 * closing the window to its onCancel; when the program is up to date only Close shows. The link
 * opens the update folder in the browser. Its texts are the program's hidden strings.
 */
public class CheckUpdate extends RDialog implements DownloadProgressView, Theme {

	/** A flag the helper classes read (false in a normal run). */
	public static boolean bTrue = false;

	private static final Dimension SIZE = new Dimension(400, 180);

	private LoginActionCallback listener = null;

	private JPanel content = null;
	private MessengerLabel lblCurrentVersion = null;
	private MessengerLabel lblNewVersion = null;
	private MessengerLabel lblLink = null;
	private JProgressBar progressBar = null;
	private RButtonPanel buttonPanel = null;
	private MessengerButton btnUpdate = null;
	private MessengerButton btnClose = null;

	public CheckUpdate(String currentVersion, String newVersion, boolean upToDate) {
		super("", "");
		try {
			init();
			setUpdateData(currentVersion, newVersion, upToDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() {
		setSize(SIZE);
		setPreferredSize(SIZE);
		setContainerBorder();
		getContentPane().setLayout(new BorderLayout());

		content = new JPanel(null);
		content.setBackground(DIALOG_BACKGROUND);
		getContentPane().add(content, BorderLayout.CENTER);

		lblCurrentVersion = new MessengerLabel("", "", getApplicationKey());
		lblCurrentVersion.setFont(DEFAULT_FONT);
		content.add(lblCurrentVersion);
		lblNewVersion = new MessengerLabel("", "", getApplicationKey());
		lblNewVersion.setFont(BOLD_FONT);
		content.add(lblNewVersion);

		lblLink = new MessengerLabel("", "", getApplicationKey());
		lblLink.setFont(UNDERLINE_FONT);
		lblLink.addMouseListener(new CheckUpdateMouseHandler(this));
		content.add(lblLink);

		progressBar = new JProgressBar();
		progressBar.setVisible(false);
		content.add(progressBar);

		buttonPanel = new RButtonPanel();
		buttonPanel.setPreferredSize(new Dimension(SIZE.width, 26));
		btnUpdate = new MessengerButton("", "", getApplicationKey());
		btnUpdate.setPreferredSize(new Dimension(90, 21));
		btnUpdate.setSize(90, 21);
		btnUpdate.addActionListener(new CheckUpdateActionListener(this));
		btnUpdate.addMouseListener(new CheckUpdateMouseListener(this));
		buttonPanel.addButton(btnUpdate);
		btnClose = new MessengerButton("", "", getApplicationKey());
		btnClose.setPreferredSize(new Dimension(90, 21));
		btnClose.setSize(90, 21);
		btnClose.setCancelButton(true);
		btnClose.addActionListener(new CheckUpdateActionListener2(this));
		buttonPanel.addButton(btnClose);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		addComponentListener(new CheckUpdateListener(this));
	}

	/** The versions to show: the program's and the server's, and whether the program is up to date. */
	public void setUpdateData(String currentVersion, String newVersion, boolean upToDate) {
		lblCurrentVersion.setText(currentVersion == null ? "" : currentVersion);
		lblNewVersion.setText(newVersion == null ? "" : newVersion);
		btnUpdate.setVisible(!upToDate);
		btnUpdate.setEnabled(true);
		progressBar.setVisible(false);
		resize();
	}

	public void setVersionUpdateListener(LoginActionCallback listener) {
		this.listener = listener;
	}

	/** Update: the listener starts the download, whose progress shows here. */
	void onUpdateClick() {
		btnUpdate.setEnabled(false);
		progressBar.setValue(0);
		progressBar.setVisible(true);
		if (listener != null) {
			listener.onConfirm();
		}
	}

	/** Cancel or Close: the listener hears it and the window goes. */
	static void onAction(CheckUpdate update) {
		update.onCloseClick();
	}

	@Override
	public void onCloseClick() {
		setVisible(false);
		if (listener != null) {
			listener.onCancel();
		}
	}

	// ------------------------------------------------------------------ the download's progress

	public void setDownloadProgressValues(int value, int maxValue) {
		progressBar.setMinimum(value);
		progressBar.setMaximum(maxValue);
		progressBar.setValue(value);
		progressBar.setVisible(true);
	}

	public void setDownloadProgressValue(int value) {
		progressBar.setValue(value);
	}

	// ------------------------------------------------------------------ the link and the layout

	static void onEnter(CheckUpdate update) {
		update.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	static void onExit(CheckUpdate update) {
		update.setCursor(Cursor.getDefaultCursor());
	}

	/** The link: the folder of the updates, in the browser. */
	static void onClick(CheckUpdate update) {
		String path = Registry.getRegistry().getDownloadPath();
		if (path != null) {
			BrowserLauncher.openURL(path);
		}
	}

	static void onMouseEntered(CheckUpdate update) {
		onEnter(update);
	}

	static void onMouseExited(CheckUpdate update) {
		onExit(update);
	}

	private void resize() {
		int width = getWidth();
		lblCurrentVersion.setBounds(12, 12, width - 24, 16);
		lblNewVersion.setBounds(12, 34, width - 24, 16);
		lblLink.setBounds(12, 58, width - 24, 16);
		progressBar.setBounds(12, 84, width - 24, 16);
	}

	static void resize(CheckUpdate update) {
		update.resize();
	}

	static void repaintContent(CheckUpdate update) {
		update.content.repaint();
	}
}
