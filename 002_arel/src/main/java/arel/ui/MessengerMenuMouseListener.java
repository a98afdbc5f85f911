/*
 * Mouse listener that forwards pointer enter and exit events, with the menu it was built for, to
 * MessengerMenu's static dispatch helpers; presses, releases and clicks are ignored.
 */
package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MessengerMenuMouseListener extends MouseAdapter {

    MessengerMenuMouseListener(MessengerMenu messengermenu) {
        super();
        messengerMenu = messengermenu;
    }

    @Override
    public void mouseEntered(MouseEvent mouseevent) {
        MessengerMenu.dispatchMouseEntered(messengerMenu, mouseevent);
    }

    @Override
    public void mouseExited(MouseEvent mouseevent) {
        MessengerMenu.dispatchMouseExited(messengerMenu, mouseevent);
    }

    final MessengerMenu messengerMenu;
}
