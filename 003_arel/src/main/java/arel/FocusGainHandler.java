/*
 * On focus gain, selects the owner's primaryButton and deselects alternateButton, switching the
 * choice back to the primary option.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainHandler extends FocusAdapter
{       
    final Constants owner;
    
    FocusGainHandler(Constants p)
    {
        super();        
        this.owner = p;
    }

    public void focusGained(FocusEvent e)
    {
        try
        {
            owner.alternateButton.setSelected(false);
            owner.primaryButton.setSelected(true);
        }
        catch (Exception ex)
        {}
    }
}
