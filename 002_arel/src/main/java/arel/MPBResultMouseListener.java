/*
 * Mouse listener that passes column-header press and release points, and mouse-exit events, to the
 * matching static handlers on MPBResultPanel for the panel stored at construction.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MPBResultMouseListener extends MouseAdapter
{

    MPBResultMouseListener(MPBResultPanel panel)
    {
        super();
        this.panel = panel;
    }

    public void mouseReleased(MouseEvent event)
    {
        MPBResultPanel.onColumnHeaderReleased(panel, event.getPoint());
    }

    public void mousePressed(MouseEvent event)
    {
        MPBResultPanel.onColumnHeaderPressed(panel, event.getPoint());
    }

    public void mouseExited(MouseEvent event)
    {
        MPBResultPanel.onColumnHeaderMouseExitEvent(panel);
    }

    final MPBResultPanel panel;
}
