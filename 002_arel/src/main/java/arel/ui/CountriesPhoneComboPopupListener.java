/*
 * Popup menu listener that calls preparePopup on the countries phone combo just before its popup
 * becomes visible; the cancel and hide events do nothing.
 */
package arel.ui;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class CountriesPhoneComboPopupListener implements PopupMenuListener {

    CountriesPhoneComboPopupListener(RCountriesPhoneComboBox rcountriesphonecombobox) {
        combo = rcountriesphonecombobox;
    }

    public void popupMenuCanceled(PopupMenuEvent popupmenuevent) {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent popupmenuevent) {
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent popupmenuevent) {
        combo.preparePopup();
    }

    final RCountriesPhoneComboBox combo;
}
