/*
 * Button that, before each tooltip is created, turns on lightweight popups in the shared
 * ToolTipManager; this setting applies to every component, not only this button.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class OwnerToolTipButton extends JButton
{
    OwnerToolTipButton(final ToolTipOwner owner){super();this.owner=owner;}
	final ToolTipOwner owner;
    @Override
    public JToolTip createToolTip()
	{ 
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true); 
        return super.createToolTip(); 
     } 
 }
