package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SearchResultsMouseHandler
        extends MouseAdapter {
    final SearchResultsPanel panel;

    SearchResultsMouseHandler(SearchResultsPanel panel) {
        this.panel = panel;
    }

    /**
     * Entering sets the _access$602 value true and exiting sets it false. Both repaint _access$700
     * so the hover change shows at once.
     */
    public void mouseEntered(MouseEvent e) {
        SearchResultsPanel._access$602(this.panel, true);
        SearchResultsPanel._access$700(this.panel).repaint();
    }

    public void mouseExited(MouseEvent e) {
        SearchResultsPanel._access$602(this.panel, false);
        SearchResultsPanel._access$700(this.panel).repaint();
    }
}
