package arel;

import arel.ui.MessengerButton;
import arel.ui.RButtonPanel;
import arel.ui.RDialog;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * The getting-started window a new user sees after signing in: the web page of the first steps in
 * the user's language (on the web server of the program's pages, like the tip of the day), in the
 * embedded browser ({@link GettingStartedWebBrowser}), and a Close button. The button stays disabled until
 * the page is in; then it takes the focus (GettingStartedEnableThread). Links that ask for a new
 * window open in the system's browser. Its texts are the program's hidden strings.
 */
public class GettingStarted extends RDialog {

	private static final Dimension SIZE = new Dimension(725, 448);
	private static final String PAGE_PATH = "";

	private final GettingStartedWebBrowser mWebBrowser;
	private final MessengerButton btnClose;
	private boolean pageLoaded = false;

	public GettingStarted(String language) {
		super("", "");
		setSize(SIZE);
		setPreferredSize(SIZE);
		getContentPane().setLayout(new BorderLayout());

		RButtonPanel buttonPanel = new RButtonPanel();
		buttonPanel.setPreferredSize(new Dimension(SIZE.width, 26));
		btnClose = new MessengerButton("", "", getApplicationKey());
		btnClose.setPreferredSize(new Dimension(73, 21));
		btnClose.setSize(73, 21);
		btnClose.setEnabled(false);
		btnClose.addActionListener(new GettingStartedCloseListener(this));
		btnClose.addMouseListener(new GettingStartedMouseListener(this));
		buttonPanel.addButton(btnClose);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		mWebBrowser = new GettingStartedWebBrowser(this);
		mWebBrowser.setPreferredSize(new Dimension(SIZE.width, SIZE.height - 26));
		getContentPane().add(mWebBrowser, BorderLayout.CENTER);
		addComponentListener(new GettingStartedResizeListener(this));

		mWebBrowser.setUrl(AppConfig2.baseUrl + PAGE_PATH + language);
	}

	@Override
	public void onCloseClick() {
		setVisible(false);
		dispose();
	}

	void onMouseEntered() {
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	void onMouseExited() {
		setCursor(Cursor.getDefaultCursor());
	}

	/** The component that is enabled and focused once the page is in. */
	static JComponent getFocusComponent(GettingStarted window) {
		return window.btnClose;
	}

	static boolean isPageLoaded(GettingStarted window) {
		return window.pageLoaded;
	}

	static boolean setPageLoaded(GettingStarted window, boolean loaded) {
		window.pageLoaded = loaded;
		return loaded;
	}
}
