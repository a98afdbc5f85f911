/*
 * Component listener that calls onShown on its EditPanel each time the watched component is shown.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShownListener extends ComponentAdapter
{
    final EditPanel owner;

    ShownListener(EditPanel parent)
    {
        super();
        owner = parent;
    }

    @Override
    public void componentShown(ComponentEvent e)
    {
        owner.onShown();
    }
}
