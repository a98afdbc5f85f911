/*
 * Calls the form panel's static onShown hook each time the listened component becomes visible.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShownAdapter extends ComponentAdapter
{
    //{{{ Instance variables
    final FormPanel target;
    //}}}

    //{{{ Constructor
    ShownAdapter(FormPanel target)
    {
        this.target = target;
    }
    //}}}
    
    //{{{ componentShown()
    @Override
    public void componentShown(ComponentEvent evt)
    {
        FormPanel.onShown(target);
    }
    //}}}
}
