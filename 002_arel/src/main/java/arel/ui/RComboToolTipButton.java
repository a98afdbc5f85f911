package arel.ui;

import arel.FavoritesBar;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

class RComboToolTipButton extends JButton
{
    RComboToolTipButton(RComboBoxUI ui)
    {
    }

    @Override
    public JToolTip createToolTip()
    {
        int flag = RDialog.sStateFlag;
        try
        {
            Window window = SwingUtilities.windowForComponent(this);

            if (window != null)
            {
                if (window instanceof FavoritesBar)
                {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);

                    if (flag == 0)
                    {
                        JToolTip toolTip = super.createToolTip();
                        return toolTip;
                    }
                }

                if (window instanceof JRFrame)
                {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
                    JToolTip toolTip = super.createToolTip();
                    return toolTip;
                }

                if (window instanceof JFrame)
                {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
                    JToolTip toolTip = super.createToolTip();
                    return toolTip;
                }
            }
        }
        catch (Exception exception)
        {
        }

        JToolTip toolTip = super.createToolTip();
        return toolTip;
    }
}
