/*
 * On mouse press sets the target's pressed state to true if it is not already; nothing here sets
 * it back to false.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressToggleListener extends MouseAdapter
{
    final ActionTarget3 target;

    PressToggleListener(ActionTarget3 target)
    {
        this.target = target;
    }

    @Override
    public void mousePressed(MouseEvent event)
    {
        if (!ActionTarget3.isPressed(this.target)) {
            ActionTarget3.setPressed(this.target, true);
        }
    }
}
