/*
 * When a watched component becomes visible, calls SearchContactPanel.handleShown for the stored
 * panel.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SearchContactPanelShownAdapter extends ComponentAdapter {
    final SearchContactPanel panel;

    SearchContactPanelShownAdapter(SearchContactPanel panel) {
        this.panel = panel;
    }

    @Override
    public void componentShown(ComponentEvent event) {
        SearchContactPanel.handleShown(this.panel);
    }
}
