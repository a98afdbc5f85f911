/*
 * Key listener that, for each typed key, passes the event and the panel's folder text field to
 * onKeyTyped, then marks the panel as changed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MsgVideoKeyListener extends KeyAdapter
{

    MsgVideoKeyListener(MsgVideoMessagesPanel panel)
    {
        super();
        this.panel = panel;
    }

    public void keyTyped(KeyEvent e)
    {
        MsgVideoMessagesPanel.onKeyTyped(panel, e, MsgVideoMessagesPanel.getTxtFolder(panel));
        MsgVideoMessagesPanel.setChanged(panel, true);
    }

    final MsgVideoMessagesPanel panel;
}
