package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MPBResultMouseListener extends MouseAdapter
{

    MPBResultMouseListener(MPBResultPanel this$0)
    {
        super();
        panel = this$0;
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
