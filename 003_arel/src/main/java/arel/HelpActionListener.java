/*
 * Calls onHelp on the stored ButtonController for every action event, ignoring the event's
 * details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpActionListener
        implements ActionListener
{
    final ButtonController panel;

    HelpActionListener(ButtonController panel)
    {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e)
    {
        this.panel.onHelp();
    }
}
