package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener4
        implements ActionListener
{
    final DialerWindow panel;

    ResetActionListener4(DialerWindow panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        DialerWindow.processAction(this.panel, 96);
    }
}
