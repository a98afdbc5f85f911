/*
 * A button that switches the shared ToolTipManager to heavyweight popups before each of its
 * tooltips is built. The setting is global, so later tooltips elsewhere keep it until another
 * component changes it.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class NoPopupButton2 extends JButton
{
    final ButtonPanel3 owner;
    
    NoPopupButton2(final ButtonPanel3 owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
        return super.createToolTip();
    }
}
