/*
 * A JButton that has its PhoneArea update the tooltip manager each time a tooltip is created, then
 * returns the default tooltip.
 */
package arel.ui;

import javax.swing.JButton;
import javax.swing.JToolTip;

class ToolTipButton
    extends JButton
{
    final PhoneArea phoneArea;

    ToolTipButton(PhoneArea phonearea)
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
