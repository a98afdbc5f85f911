/*
 * Mouse listener that switches the sending-files dialog to the theme's hover cursor on mouse enter
 * and back to the default cursor on exit.
 */
package arel;

import arel.ui.Theme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SendingFilesMouseListener extends MouseAdapter
{

    SendingFilesMouseListener(SendingFilesDialog dialog)
    {
        super();
        this.dialog = dialog;
    }

    public void mouseEntered(MouseEvent e)
    {
        dialog.setCursor(Theme.HOVER_CURSOR);
    }

    public void mouseExited(MouseEvent e)
    {
        dialog.setCursor(Theme.DEFAULT_CURSOR);
    }

    final SendingFilesDialog dialog;
}
