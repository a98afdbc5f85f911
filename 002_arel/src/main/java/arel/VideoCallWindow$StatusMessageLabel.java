package arel;

import arel.ui.Theme;

import javax.swing.JEditorPane;

/**
 * One notice of the call window's status line; a notice with a link (the user did not answer)
 * shows it underlined, and a click on it goes to the window.
 */
class VideoCallWindow$StatusMessageLabel extends JEditorPane {
	private static final long serialVersionUID = 1L;

	final VideoCallWindow window;
	private StatusMessage message = null;

	VideoCallWindow$StatusMessageLabel(VideoCallWindow window) {
		super("text/html", "");
		this.window = window;
		setEditable(false);
		setOpaque(false);
		setFont(Theme.DEFAULT_FONT);
		addHyperlinkListener(new StatusLinkListener(this));
	}

	void showMessage(StatusMessage message) {
		this.message = message;
		String text = message == null ? "" : escape(message.getText());
		if (message != null && message.getLinkType() != 0) {
			text = "<a href=\"link\">" + text + "</a>";
		}
		setText("<html><body>" + text + "</body></html>");
	}

	StatusMessage getMessage() {
		return message;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static StatusMessage getMessage(VideoCallWindow$StatusMessageLabel label) {
		return label.message;
	}

	static short getLinkType(VideoCallWindow$StatusMessageLabel label) {
		return label.message == null ? 0 : label.message.getLinkType();
	}

	static void onStatusLinkClicked(VideoCallWindow$StatusMessageLabel label, StatusMessage message, short linkType) {
		label.window.onStatusLinkClicked(message, linkType);
	}
}
