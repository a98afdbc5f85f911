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
     * Entering sets the setViewResultsButtonOver value true and exiting sets it false. Both repaint getLblViewResults
     * so the hover change shows at once.
     */
    public void mouseEntered(MouseEvent e) {
        SearchResultsPanel.setViewResultsButtonOver(this.panel, true);
        SearchResultsPanel.getLblViewResults(this.panel).repaint();
    }

    public void mouseExited(MouseEvent e) {
        SearchResultsPanel.setViewResultsButtonOver(this.panel, false);
        SearchResultsPanel.getLblViewResults(this.panel).repaint();
    }
}
