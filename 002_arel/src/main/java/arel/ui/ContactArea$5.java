package arel.ui;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ContactArea$5 extends MessengerButton
{
    ContactArea$5(ContactArea contactArea)
    {
    }

    @Override
    public JToolTip createToolTip()
    {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        JToolTip toolTip = super.createToolTip();
        return toolTip;
    }
}
