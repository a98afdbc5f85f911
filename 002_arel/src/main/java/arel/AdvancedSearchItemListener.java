/*
 * Forwards every item state change to the owner of the held advanced search panel, which then
 * refreshes its search button.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AdvancedSearchItemListener implements ItemListener {

    final AdvancedSearchPanel panel;

    AdvancedSearchItemListener(AdvancedSearchPanel advancedSearchPanel) {
        panel = advancedSearchPanel;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        AdvancedSearchPanel.getOwner(panel).updateSearchButton();
    }
}
