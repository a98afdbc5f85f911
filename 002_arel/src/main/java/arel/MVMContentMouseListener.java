package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MVMContentMouseListener extends MouseAdapter
{

    MVMContentMouseListener(MVMContent this$0)
    {
        super();
        content = this$0;
    }

    public void mouseReleased(MouseEvent e)
    {
        MVMContent._access$700(content);
    }

    public void mouseEntered(MouseEvent e)
    {
        MVMContent._access$800(content);
    }

    public void mouseExited(MouseEvent e)
    {
        MVMContent._access$900(content);
    }

    final MVMContent content;
}
