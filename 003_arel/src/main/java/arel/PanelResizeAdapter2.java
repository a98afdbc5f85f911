/*
 * Handles size and visibility events for a LabelOwner. A resize runs LabelOwner's static
 * layoutPanel on it, and being shown calls its onShown method.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PanelResizeAdapter2 extends ComponentAdapter
{

    final LabelOwner panel;

    PanelResizeAdapter2(LabelOwner labelOwner)
    {
        panel = labelOwner;
    }

    @Override
    public void componentResized(ComponentEvent evt)
    {
    	LabelOwner.layoutPanel(panel);
    }

    @Override
    public void componentShown(ComponentEvent evt)
    {
        panel.onShown();
    }
}
