package arel;

import arel.ui.SeeUMainFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonControllerCloseListener
        implements ActionListener
{
    final SeeUMainFrame panel;

    ButtonControllerCloseListener(SeeUMainFrame panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.onCloseClick();
    }
}
