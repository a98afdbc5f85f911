/*
 * Action listener that forwards every action event to the popup menu's static _access$000 handler,
 * passing only the menu.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupMenuActionListener3 implements ActionListener {

    final VCBarPopupMenu menu;

    PopupMenuActionListener3(VCBarPopupMenu popupMenu) {
        menu = popupMenu;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        VCBarPopupMenu._access$000(menu);
    }
}
