/*
 * A cached label button that counts its creations and makes tooltips use heavyweight popups.
 */
package arel;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class HeavyTooltipItem extends CachedLabelButton
{
    //{{{ Instance variables
    final ActionPanel owner;
    //}}}
    
    //{{{ Constructor
    HeavyTooltipItem(ActionPanel owner, String text, String imageResource, String ShortcutKey)
    {
        super(text,imageResource,ShortcutKey);
        
        this.owner = owner;
        
        // The shared counter grows only while Config2.countFlag is nonzero.
        if(Config2.countFlag != 0) ActionPanel.createdCount++;
    }
    //}}}
    
    //{{{ createToolTip() method
    @Override
    public JToolTip createToolTip()
    {
        // Heavyweight popups sit in their own native window, so the tooltip can overlap
        // heavyweight components.
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
        return super.createToolTip();
    }
    //}}}
}
