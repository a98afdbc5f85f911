/*
 * Action listener that calls BaseToggleItem.toggle on its owner for every action event, whatever
 * the event's contents.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener
{
    final BaseToggleItem owner;

    ToggleActionListener(BaseToggleItem parent)
    {
        owner = parent;
    }

    public void actionPerformed(ActionEvent e)
    {
        BaseToggleItem.toggle(owner);
    }
}
