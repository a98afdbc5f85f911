/*
 * Toggles a checkable menu item and passes its new selection to a ContactViewListener's
 * showFrequentlyCalled, so the menu and the view stay in agreement.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class MenuItemToggleListener2 implements ActionListener {
    final ActionHandler owner;
    final JMenuItem menuItem;
    final ContactViewListener frequentlyCalled;

    MenuItemToggleListener2(
            ActionHandler owner,
            JMenuItem menuItem,
            ContactViewListener frequentlyCalled) {
        this.owner = owner;
        this.menuItem = menuItem;
        this.frequentlyCalled = frequentlyCalled;
    }

    public void actionPerformed(ActionEvent event) {
        // With ActionHandler.bypass set, the item's current selection is kept. Otherwise it is
        // inverted, so a selected item yields false. The result is then written back to the item
        // and forwarded.
        boolean selected = ActionHandler.bypass ? menuItem.isSelected() : (menuItem.isSelected() ? false : true);
        menuItem.setSelected(selected);
        frequentlyCalled.showFrequentlyCalled(selected);
    }
}
