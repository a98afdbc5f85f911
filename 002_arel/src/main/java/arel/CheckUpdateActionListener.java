/*
 * Action listener that calls onUpdateClick on the CheckUpdate instance given at construction
 * whenever the action fires.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckUpdateActionListener
    implements ActionListener
{

    CheckUpdateActionListener(CheckUpdate update)
    {
        this.update = update;
    }

    public void actionPerformed(ActionEvent e)
    {
        update.onUpdateClick();
    }

    final CheckUpdate update;
}
