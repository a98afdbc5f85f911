/*
 * Each action event sets the stored CursorOwner's mode to the fixed short value 4 through
 * CursorOwner.setMode; the event is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShortActionListener
        implements ActionListener
{
    final CursorOwner target;

    ShortActionListener(CursorOwner target)
    {
        this.target = target;
    }

    public void actionPerformed(ActionEvent event)
    {
        CursorOwner.setMode(this.target, (short) 4);
    }
}
