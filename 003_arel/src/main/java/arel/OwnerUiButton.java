/*
 * Button tied to an AudioPanel. Disabling it also disables the panel's action button. Installing
 * the panel's default animated UI while the panel is enabled re-enables that action button unless
 * the outer owner's state is 5 or 7. Its tooltips use lightweight popups.
 */
package arel;

import arel.ui.AnimatedButtonUI;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;
import javax.swing.plaf.ButtonUI;

class OwnerUiButton extends JButton
{
	OwnerUiButton(final AudioPanel owner){super();this.owner=owner;}
	final AudioPanel owner;
	
    @Override
    public void setEnabled(boolean b)
	{
	    // Only disabling is propagated; enabling this button leaves the action button as it is.
	    if(!b) {
	     AudioPanel.getActionButton(owner).setEnabled(b);
	    }
		super.setEnabled(b);
	}
	
			 @Override
			 public void setUI(ButtonUI ui)
			  {
				  try {
					 if(ui != null && ui instanceof AnimatedButtonUI) {
					   if(AudioPanel.getPanel(owner).isEnabled() && ui.equals(AudioPanel.defaultUi()))
						{
						    boolean b = owner.owner.getState() != 5 && owner.owner.getState() != 7;
							AudioPanel.getActionButton(owner).setEnabled(b);
						}
					 }
				   }catch(Exception e){}
			 
					   // The UI is installed even if the check above threw, because that exception
					   // is caught first.
					   super.setUI(ui);
			   }
			 
  
    @Override
    public JToolTip createToolTip()
	{ 
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true); 
        return super.createToolTip(); 
     } 
	
 }
