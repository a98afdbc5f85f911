/*
 * A button that asks its owner to refresh the tooltip each time Swing creates one, before the
 * tooltip is built.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;

class RefreshTooltipButton extends JButton {
    final DispatchTarget owner;
    
    RefreshTooltipButton(DispatchTarget ao)
    {
        owner = ao;
    }
    
    public JToolTip createToolTip() {
	 owner.refreshToolTip(owner);
        
            return super.createToolTip();
      
    }
}
