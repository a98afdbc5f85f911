/*
 * Forwards mouse enter, exit and release events on a component to static Controller2 handlers.
 * Each call passes the stored Controller2 rather than the event, so the handlers learn which
 * button was involved but not where the pointer was.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonHoverListener extends MouseAdapter
{
    final Controller2 button;

    ButtonHoverListener(Controller2 button)
    {
        this.button = button;
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        Controller2.onMouseEntered(this.button);
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        Controller2.onMouseExited(this.button);
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        Controller2.onMouseReleased(this.button);
    }
}
