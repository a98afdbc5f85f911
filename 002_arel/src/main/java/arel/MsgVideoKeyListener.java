package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MsgVideoKeyListener extends KeyAdapter
{

    MsgVideoKeyListener(MsgVideoMessagesPanel this$0)
    {
        super();
        panel = this$0;
    }

    public void keyTyped(KeyEvent e)
    {
        MsgVideoMessagesPanel._access$200(panel, e, MsgVideoMessagesPanel._access$100(panel));
        MsgVideoMessagesPanel._access$302(panel, true);
    }

    final MsgVideoMessagesPanel panel;
}
