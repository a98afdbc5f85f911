package arel.ui;

import arel.LanguageListener;
import arel.registry.Registry;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * The user's web video call link: the link (which opens his web call page), a button that copies
 * it, one that makes it again, and a line whose links open in the browser. The link is the web
 * call page's address, a hidden string of the program, followed by the user's id.
 */
public class WebVCallArea extends JPanel implements LanguageListener {
	private static final long serialVersionUID = 1L;

	private static final String[] strings = new String[] { "", "", "" };

	private final byte type;
	private final JEditorPane txtLink;
	private final JEditorPane txtInfo;
	private final MessengerButton btnCopy;
	private final MessengerButton btnReset;
	private String link = null;

	public WebVCallArea(byte type) {
		super(null);
		this.type = type;
		setOpaque(true);
		txtLink = new JEditorPane("text/html", "");
		txtLink.setEditable(false);
		txtLink.setOpaque(false);
		txtLink.setCaret(new NoOpCaret(this));
		txtLink.addMouseListener(new WebVCallAreaMouseListener(this));
		txtLink.addHyperlinkListener(new HyperlinkOpener(this, true, false));
		add(txtLink);
		txtInfo = new JEditorPane("text/html", strings[0]);
		txtInfo.setEditable(false);
		txtInfo.setOpaque(false);
		txtInfo.addHyperlinkListener(new HyperlinkOpener(this, false, true));
		add(txtInfo);
		btnCopy = new MessengerButton(strings[1], strings[1], "");
		btnCopy.addActionListener(new WebVCallAreaActionListener(this));
		add(btnCopy);
		btnReset = new MessengerButton(strings[2], strings[2], "");
		btnReset.addActionListener(new WebVCallAreaResetListener(this));
		add(btnReset);
		addComponentListener(new CallAreaResizeListener(this));
	}

	/** Where the area is shown (3 the window that sends the link). */
	public byte getAreaType() {
		return type;
	}

	public String getLink() {
		return link;
	}

	/** The user's link, made from his id. */
	public void updateWebVCallLinkData() {
		String userId = null;
		try {
			userId = Registry.getRegistry().getJabberUserId();
		} catch (Exception e) {
		}
		link = userId == null ? null : strings[0] + userId;
		txtLink.setText(link == null ? "" : "<html><body><a href=\"" + link + "\">" + link + "</a></body></html>");
		repaint();
	}

	/** The link's page in the browser. */
	public void openRemoteUrl() {
		try {
			if (link != null) {
				browserlauncher.BrowserLauncher.openURL(link);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void applyLanguage() {
		changeLanguage(null);
	}

	public void changeLanguage(String language) {
		btnCopy.changeLanguage(language);
		btnReset.changeLanguage(language);
	}

	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
	}

	private void layoutArea() {
		int w = getWidth();
		txtLink.setBounds(10, 10, Math.max(0, w - 20), 40);
		btnCopy.setBounds(10, 56, 120, 22);
		btnReset.setBounds(140, 56, 120, 22);
		txtInfo.setBounds(10, 86, Math.max(0, w - 20), Math.max(0, getHeight() - 96));
	}

	/** The copy button: the link goes to the clipboard. */
	static void performAction(WebVCallArea area) {
		try {
			if (area.link != null) {
				Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(area.link), null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The reset button: the link is made again. */
	static void reset(WebVCallArea area) {
		area.link = null;
		area.updateWebVCallLinkData();
	}

	static JTextComponent getTxtLink(WebVCallArea area) {
		return area.txtLink;
	}

	static void layoutArea(WebVCallArea area) {
		area.layoutArea();
	}
}
