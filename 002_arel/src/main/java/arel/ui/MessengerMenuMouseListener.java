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
        messengerMenu.handleMouseEntered(mouseevent);
    }

    @Override
    public void mouseExited(MouseEvent mouseevent) {
        messengerMenu.handleMouseExited(mouseevent);
    }

    final MessengerMenu messengerMenu;
}
