package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonControllerCloseListener
        implements ActionListener
{
    final ButtonController panel;

    ButtonControllerCloseListener(ButtonController panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.onClose();
    }
}
