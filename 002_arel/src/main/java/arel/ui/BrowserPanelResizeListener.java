/*
 * Keeps the browser component centred inside its BrowserPanel. Each time the panel is resized, it
 * reads the panel size and the browser's own size through BrowserPanel's static accessors, then
 * moves the browser.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Изменение рамеров при изменении размеров окна диалога
 */
class BrowserPanelResizeListener extends ComponentAdapter {
	final BrowserPanel browserPanel;

	BrowserPanelResizeListener(BrowserPanel browserPanel) {
		this.browserPanel = browserPanel;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		try {
			int panelw = browserPanel.getWidth();
			int panelh = browserPanel.getHeight();

			// The offset is half the spare space: a panel 800 wide with a 600-wide browser gives l
			// = 100. If the panel is smaller than the browser, the offset is negative and the
			// browser overhangs both sides equally.
			int l = (panelw - BrowserPanel.getBrowserSize(browserPanel).width) / 2;
			int t = (panelh - BrowserPanel.getBrowserSize(browserPanel).height) / 2;

			BrowserPanel.getBrowser(browserPanel).setBounds(l, t, BrowserPanel.getBrowserSize(browserPanel).width, BrowserPanel.getBrowserSize(browserPanel).height);
		} catch (Exception ex) {
			// A failure is only printed, and the browser keeps its previous bounds.
			ex.printStackTrace();
		}
	}
}
