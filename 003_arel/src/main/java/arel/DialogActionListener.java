/*
 * Hands every action event to CommandComponent.handleCommand for the stored dialog with the fixed
 * code 104; the event's own command string is not consulted.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogActionListener
        implements ActionListener
{
    final CommandComponent dialog;

    DialogActionListener(CommandComponent dialog)
    {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e)
    {
        CommandComponent.handleCommand(this.dialog, 104);
    }
}
