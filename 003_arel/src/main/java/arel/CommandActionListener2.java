/*
 * Runs OptionsPanel2.runCommand on the stored panel whenever an action fires; the event itself is
 * ignored, so every source triggers the same command.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener2
        implements ActionListener
{
    final OptionsPanel2 controller;

    CommandActionListener2(OptionsPanel2 controller)
    {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent e)
    {
        OptionsPanel2.runCommand(this.controller);
    }
}
