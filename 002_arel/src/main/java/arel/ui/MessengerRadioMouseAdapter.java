package arel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//----------------------------------------------------------------
final class MessengerRadioMouseAdapter extends MouseAdapter
{
    //----------------------------------------------------------------
    MessengerRadioMouseAdapter(MessengerRadioPanel panel) {this.panel = panel;}

    //----------------------------------------------------------------
    public void mouseReleased(final MouseEvent e) { panel.mouseClicked(e.getPoint()); }

    //----------------------------------------------------------------
    public void mouseEntered(final MouseEvent e) {panel.mouseOver();}

    //----------------------------------------------------------------
    public void mouseExited(final MouseEvent e) {panel.mouseOut();}

    //----------------------------------------------------------------
    private final MessengerRadioPanel panel;
}
