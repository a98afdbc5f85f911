/*
 * On every resize of the watched component, asks the import-contacts panel to lay itself out again
 * through its static resize hook.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ImportContactsResizeListener extends ComponentAdapter
{
    final ImportContactsTabPanel panel;
    
    ImportContactsResizeListener(final ImportContactsTabPanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public void componentResized(final ComponentEvent componentEvent) {
        ImportContactsTabPanel.callResize(this.panel);
    }
}
