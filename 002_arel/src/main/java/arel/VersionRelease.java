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

/**
 * The window of a version too old to go on (UpdateCheckHandler): it names the release the server
 * offers. The link opens the update folder in the browser and tells the update listener
 * (onConfirm); the button or closing the window tells its onCancel (the program then quits).
 * Its texts are the program's hidden strings.
 */
public class VersionRelease extends RDialog implements Theme {

	private static final Dimension SIZE = new Dimension(400, 160);

	private LoginActionCallback listener = null;
	private JPanel content = null;
	private MessengerLabel lblRelease = null;
	private MessengerLabel lblLink = null;
	private MessengerButton btnClose = null;

	public VersionRelease(String release) {
		super("", "");
		try {
			setSize(SIZE);
			setPreferredSize(SIZE);
			setContainerBorder();
			getContentPane().setLayout(new BorderLayout());

			content = new JPanel(null);
			content.setBackground(DIALOG_BACKGROUND);
			getContentPane().add(content, BorderLayout.CENTER);

			lblRelease = new MessengerLabel(release == null ? "" : release);
			lblRelease.setFont(BOLD_FONT);
			content.add(lblRelease);

			lblLink = new MessengerLabel("", "", getApplicationKey());
			lblLink.setFont(UNDERLINE_FONT);
			lblLink.addMouseListener(new VersionReleaseMouseHandler(this));
			content.add(lblLink);

			RButtonPanel buttonPanel = new RButtonPanel();
			buttonPanel.setPreferredSize(new Dimension(SIZE.width, 26));
			btnClose = new MessengerButton("", "", getApplicationKey());
			btnClose.setPreferredSize(new Dimension(90, 21));
			btnClose.setSize(90, 21);
			btnClose.addActionListener(new VersionReleaseActionListener2(this));
			buttonPanel.addButton(btnClose);
			getContentPane().add(buttonPanel, BorderLayout.SOUTH);

			addComponentListener(new VersionReleaseListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setVersionUpdateListener(LoginActionCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onCloseClick() {
		setVisible(false);
		if (listener != null) {
			listener.onCancel();
		}
	}

	static void handleAction(VersionRelease release) {
		release.onCloseClick();
	}

	static void onResized(VersionRelease release) {
		int width = release.getWidth();
		release.lblRelease.setBounds(12, 14, width - 24, 16);
		release.lblLink.setBounds(12, 40, width - 24, 16);
	}

	static void onShown(VersionRelease release) {
		release.content.repaint();
	}

	static void setHandCursor(VersionRelease release) {
		release.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	static void setDefaultCursor(VersionRelease release) {
		release.setCursor(Cursor.getDefaultCursor());
	}

	/** The link: the folder of the updates in the browser. */
	static void confirmDownload(VersionRelease release) {
		String path = Registry.getRegistry().getDownloadPath();
		if (path != null) {
			BrowserLauncher.openURL(path);
		}
		if (release.listener != null) {
			release.listener.onConfirm();
		}
	}
}
