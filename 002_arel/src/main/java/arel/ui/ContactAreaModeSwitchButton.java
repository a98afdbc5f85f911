package arel.ui;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ContactAreaModeSwitchButton extends MessengerButton
{
    ContactAreaModeSwitchButton(ContactArea contactArea)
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
