package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener2
        implements ActionListener
{
    final ButtonController panel;

    CloseActionListener2(ButtonController panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.onClose();
    }
}
