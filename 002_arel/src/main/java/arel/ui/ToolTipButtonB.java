/*
 * A JButton that asks its PhoneArea to update the tooltip manager before each tooltip is built,
 * then returns the default tooltip.
 */
package arel.ui;

import javax.swing.JButton;
import javax.swing.JToolTip;

class ToolTipButtonB
    extends JButton
{
    final PhoneArea phoneArea;

    ToolTipButtonB(PhoneArea phonearea)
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
