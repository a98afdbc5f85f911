/*
 * On an action, deselects the owner's current toggle, sets its mode to zero, then selects the
 * reset toggle and applies it, in that order.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetToggleAction implements ActionListener {
    
    final ActionHandler owner;
    
    ResetToggleAction(ActionHandler ao)
    {
        owner = ao;
    }
    
    public void actionPerformed(ActionEvent evt) {
       
        owner.getCurrentToggle(owner).setSelected(false);
	  owner.setMode(owner, (short)0);
	  owner.getResetToggle(owner).setSelected(true);
	  owner.applyToggle(owner,owner.getResetToggle(owner));
    }
}
