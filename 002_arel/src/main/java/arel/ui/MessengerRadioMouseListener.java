package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//----------------------------------------------------------------------
final class MessengerRadioMouseListener extends MouseAdapter
{
    //----------------------------------------------------------------
    MessengerRadioMouseListener(MessengerRadioPanel panel) {this.panel = panel;}

    //----------------------------------------------------------------
    public void mouseEntered(final MouseEvent e) {panel.mouseOver();}

    //----------------------------------------------------------------
    public void mouseExited(final MouseEvent e) {panel.mouseOut();}

    //----------------------------------------------------------------
    private final MessengerRadioPanel panel;
}
