/*
 * Forwards each action event to VCPopupMenu._access$800, passing the menu it was built for.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupMenuActionListener2 implements ActionListener {

    final VCPopupMenu menu;

    PopupMenuActionListener2(VCPopupMenu vCPopupMenu) {
        this.menu = vCPopupMenu;
    }

    public void actionPerformed(ActionEvent e) {
        VCPopupMenu._access$800(this.menu);
    }
}
