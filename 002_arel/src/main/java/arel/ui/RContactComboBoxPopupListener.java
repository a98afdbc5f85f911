/*
 * Popup listener for an RContactComboBox that calls the box's onPopupShown when the popup is about
 * to appear and showAllContacts when it is about to disappear. Cancellation does nothing.
 */
package arel.ui;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class RContactComboBoxPopupListener implements PopupMenuListener {

    RContactComboBoxPopupListener(RContactComboBox owner) {
        box = owner;
    }
    public void popupMenuCanceled(PopupMenuEvent event){
    }
    public void popupMenuWillBecomeInvisible(PopupMenuEvent event){
        RContactComboBox.showAllContacts(box);
    }
    public void popupMenuWillBecomeVisible(PopupMenuEvent event){
        RContactComboBox.onPopupShown(box);
    }

    final RContactComboBox box;
}
