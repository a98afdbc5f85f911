/*
 * For every action event calls ActionTarget2.appendKeyOf on the stored panel with the fixed value
 * 96, ignoring the event's contents.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener4
        implements ActionListener
{
    final ActionTarget2 panel;

    ResetActionListener4(ActionTarget2 panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        ActionTarget2.appendKeyOf(this.panel, 96);
    }
}
