package arel;

import arel.ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * A notice of the call that stays until closed: its text (whose links open in the browser), an
 * action button that opens the notice's page and a close button.
 */
public class VCAlertWindow extends JWindow {
	private static final long serialVersionUID = 1L;

	private final JEditorPane text;
	private final JButton btnAction;
	private final JButton btnClose;
	private String actionUrl = null;
	private boolean closed = false;

	public VCAlertWindow(Window owner, String html, String actionUrl) {
		super(owner);
		this.actionUrl = actionUrl;
		JPanel content = (JPanel) getContentPane();
		content.setLayout(new BorderLayout());
		content.setBackground(Color.BLACK);
		text = new JEditorPane("text/html", html == null ? "" : html);
		text.setEditable(false);
		text.setOpaque(false);
		text.setFont(Theme.DEFAULT_FONT);
		text.addHyperlinkListener(new VCAlertHyperlinkListener(this));
		content.add(text, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 2));
		buttons.setOpaque(false);
		btnAction = new JButton();
		btnAction.addActionListener(new AlertWindowActionListener(this));
		btnAction.addMouseListener(new AlertWindowMouseListener(this));
		btnAction.setEnabled(actionUrl != null);
		btnClose = new JButton(ImageResources.getIcon(ImageResources.CLOSE_BUTTON));
		btnClose.addActionListener(new VCAlertWindowListener(this));
		btnClose.addMouseListener(new AlertWindowMouseListener(this));
		buttons.add(btnAction);
		buttons.add(btnClose);
		content.add(buttons, BorderLayout.SOUTH);
		setSize(300, 90);
	}

	/** Shows a notice over the owner, at its centre. */
	public static VCAlertWindow showAlert(Window owner, String html, String actionUrl) {
		VCAlertWindow w = new VCAlertWindow(owner, html, actionUrl);
		w.setLocationRelativeTo(owner);
		w.setVisible(true);
		return w;
	}

	/** The action button: the notice's page. */
	public void onAction() {
		if (actionUrl != null) {
			openUrl(actionUrl, true);
		}
	}

	public void onCloseButtonClicked() {
		closed = true;
		setVisible(false);
		dispose();
	}

	public boolean isClosed() {
		return closed;
	}

	/** Opens a link of the notice; the notice closes when asked. */
	private void openUrl(String url, boolean close) {
		new BrowserLaunchThread(new VideoCallLinkListener(), url).start();
		if (close) {
			onCloseButtonClicked();
		}
	}

	static boolean getFalse(VCAlertWindow w) {
		return false;
	}

	static void openUrl(VCAlertWindow w, String url, boolean close) {
		w.openUrl(url, close);
	}
}
