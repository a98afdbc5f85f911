/*
 * A JButton that calls PhoneArea's tooltip manager update every time it creates a tooltip, then
 * returns the default tooltip.
 */
package arel.ui;

import javax.swing.JButton;
import javax.swing.JToolTip;

class ToolTipButtonC
    extends JButton
{
    final PhoneArea phoneArea;

    ToolTipButtonC(PhoneArea phonearea)
    {
        super();
        phoneArea = phonearea;
    }

    @Override
    public JToolTip createToolTip()
    {
        PhoneArea.updateToolTipManager(phoneArea);
        return super.createToolTip();
    }
}
