/*
 * A JToggleButton that asks its PhoneArea to update the tooltip manager before building each
 * tooltip, then returns the default tooltip.
 */
package arel.ui;

import javax.swing.JToggleButton;
import javax.swing.JToolTip;

class ToolTipToggleB
    extends JToggleButton
{
    final PhoneArea phoneArea;

    ToolTipToggleB(PhoneArea phonearea)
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
