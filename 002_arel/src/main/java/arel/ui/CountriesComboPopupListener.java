/*
 * Popup listener for the countries phone combo box. Only the popup opening does anything: it calls
 * onPopup on the box just before the list becomes visible, while cancel and close are no-ops.
 */
package arel.ui;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class CountriesComboPopupListener implements PopupMenuListener {
    final RCountriesPhoneComboBox box;

    CountriesComboPopupListener(RCountriesPhoneComboBox box) {
        this.box = box;
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        box.onPopup();
    }

}
