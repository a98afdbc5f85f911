/*
 * Swing action listener that ignores the event's contents and calls Frame.refresh on the frame
 * given at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler5 implements ActionListener
{
    final Frame owner;

    ActionHandler5(Frame parent)
    {
        owner = parent;
    }

    public void actionPerformed(ActionEvent e)
    {
        Frame.refresh(owner);
    }
}
