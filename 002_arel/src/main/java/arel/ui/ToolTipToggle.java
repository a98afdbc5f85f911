/*
 * A JToggleButton that has its PhoneArea update the tooltip manager each time a tooltip is
 * created, then returns the default tooltip.
 */
package arel.ui;

import javax.swing.JToggleButton;
import javax.swing.JToolTip;

class ToolTipToggle
    extends JToggleButton
{
    final PhoneArea phoneArea;

    ToolTipToggle(PhoneArea phonearea)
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
