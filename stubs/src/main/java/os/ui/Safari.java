package os.ui;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.net.URI;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

/**
 * Stand-in for the platform's embedded web browser component: the page is shown in a Swing
 * JEditorPane. setUrl loads an address or a file path and onPageLoaded is called when the
 * page is in; a link that asks for a new window (target="_blank") goes to
 * onRequestToOpenExternalWindow, other links are followed in place. After disableNetworks
 * only local pages (file:, jar:) are loaded.
 */
public class Safari extends JPanel {
	private static final long serialVersionUID = 1L;
	private final JEditorPane page = new JEditorPane();
	private boolean networkDisabled = false;

	public Safari() {
		super(new BorderLayout());
		page.setEditable(false);
		page.addPropertyChangeListener("page", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				URL url = page.getPage();
				onPageLoaded(url == null ? null : url.toString());
			}
		});
		page.addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
					return;
				}
				String url = e.getURL() != null ? e.getURL().toString() : e.getDescription();
				if (isNewWindowLink(e.getSourceElement())) {
					onRequestToOpenExternalWindow(url);
				} else {
					setUrl(url);
				}
			}
		});
		add(new JScrollPane(page), BorderLayout.CENTER);
	}

	private static boolean isNewWindowLink(Element element) {
		if (element == null) {
			return false;
		}
		Object anchor = element.getAttributes().getAttribute(HTML.Tag.A);
		if (anchor instanceof AttributeSet) {
			Object target = ((AttributeSet) anchor).getAttribute(HTML.Attribute.TARGET);
			return target != null && "_blank".equalsIgnoreCase(target.toString());
		}
		return false;
	}

	public void setUrl(String url) {
		try {
			URL address;
			try {
				URI uri = new URI(url);
				address = uri.getScheme() != null && uri.getScheme().length() > 1 ? uri.toURL()
						: new File(url).toURI().toURL();
			} catch (Exception notAnAddress) {
				address = new File(url).toURI().toURL();
			}
			String protocol = address.getProtocol();
			if (networkDisabled && !"file".equals(protocol) && !"jar".equals(protocol)) {
				return;
			}
			page.setPage(address);
		} catch (Exception e) {
			page.setText("");
		}
	}

	public void disableNetworks() {
		networkDisabled = true;
	}

	protected void onPageLoaded(String url) {
	}

	protected void onRequestToOpenExternalWindow(String url) {
	}
}
