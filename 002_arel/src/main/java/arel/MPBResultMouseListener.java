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
        MPBResultPanel._access$300(panel, event.getPoint());
    }

    public void mousePressed(MouseEvent event)
    {
        MPBResultPanel._access$400(panel, event.getPoint());
    }

    public void mouseExited(MouseEvent event)
    {
        MPBResultPanel._access$500(panel);
    }

    final MPBResultPanel panel;
}
