package arel.ui;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ContactAreaSortButton extends MessengerButton
{
    ContactAreaSortButton(ContactArea contactArea, String text, String iconName, String toolTipText)
    {
        super(text, iconName, toolTipText);
    }

    @Override
    public JToolTip createToolTip()
    {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        JToolTip toolTip = super.createToolTip();
        return toolTip;
    }
}
