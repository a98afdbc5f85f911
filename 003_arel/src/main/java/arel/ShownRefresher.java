/*
 * Component listener that calls Radio.refresh on its owner each time the watched component is
 * shown.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShownRefresher extends ComponentAdapter
{
    final Radio owner;

    ShownRefresher(Radio parent)
    {
        super();
        owner = parent;
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
        Radio.refresh(owner);
    }
}
