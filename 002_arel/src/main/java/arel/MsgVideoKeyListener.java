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
        MsgVideoMessagesPanel.onKeyTyped(panel, e, MsgVideoMessagesPanel.getTxtFolder(panel));
        MsgVideoMessagesPanel.setChanged(panel, true);
    }

    final MsgVideoMessagesPanel panel;
}
