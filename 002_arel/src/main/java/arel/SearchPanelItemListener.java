/*
 * On any item state change, asks the owner of the advanced search panel to update its search
 * button, whichever item changed.
 */
package arel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SearchPanelItemListener implements ItemListener {
    final AdvancedSearchPanel panel;

    SearchPanelItemListener(AdvancedSearchPanel advancedsearchpanel) {
        super();
        panel = advancedsearchpanel;
    }

    public void itemStateChanged(ItemEvent itemevent) {
        AdvancedSearchPanel.getOwner(panel).updateSearchButton();
    }
}
