/*
 * Calls MainRecordInfoPanel's static resize routine, passing the held panel, each time its
 * component is resized.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MainRecordResizeListener extends ComponentAdapter
{
    final MainRecordInfoPanel panel;
    MainRecordResizeListener(MainRecordInfoPanel mainrecordinfopanel)
    {
        super();
        panel = mainrecordinfopanel;
    }

    @Override
    public void componentResized(ComponentEvent componentevent)
    {
        MainRecordInfoPanel.doResize(panel);
    }
}
