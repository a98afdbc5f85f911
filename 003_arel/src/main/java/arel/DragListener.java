/*
 * Relays mouse-drag events to the owning AppConfig2 through handleDrag; other motion events fall
 * to the adapter's empty defaults.
 */
package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DragListener extends MouseMotionAdapter
{
    final AppConfig2 owner;

    DragListener(AppConfig2 owner)
    {
        super();
        this.owner=owner;
    }

	@Override public void mouseDragged(MouseEvent e)
	{
            owner.handleDrag(e);
        }
}
