package os.ui;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Stand-in for the platform's native web view component: the page is shown in a Swing
 * JEditorPane inside a scroll pane. navigate loads an address, links are followed in place,
 * setScrollAllow shows or hides the scroll bars, updateWebView repaints the view, and
 * onPageLoaded is called when a page is in.
 */
public class JWebView extends JPanel {
	private static final long serialVersionUID = 1L;
	private final JEditorPane page = new JEditorPane();
	private final JScrollPane scroller = new JScrollPane(page);

	public JWebView() {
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
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
					navigate(e.getURL().toString());
				}
			}
		});
		add(scroller, BorderLayout.CENTER);
	}

	public void navigate(String url) {
		try {
			page.setPage(new URL(url));
		} catch (Exception e) {
			page.setText("");
		}
	}

	public void setScrollAllow(boolean allow) {
		scroller.setVerticalScrollBarPolicy(allow ? ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
				: ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		scroller.setHorizontalScrollBarPolicy(allow ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
				: ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	}

	public void updateWebView() {
		page.repaint();
	}

	protected void onPageLoaded(String url) {
	}
}
