package arel;

import os.ui.JWebView;

/** The web view of a WebViewPanel: the panel is ready once a page is in. */
class BrowserView extends JWebView {
    final WebViewPanel panel;

    BrowserView(WebViewPanel panel) {
        this.panel = panel;
    }

    @Override
    protected void onPageLoaded(String url) {
        WebViewPanel.setReady(panel, true);
    }
}
