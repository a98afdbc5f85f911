/*
 * A JButton for a help panel that refreshes the PhoneArea tooltip manager before each tooltip is
 * created, using the PhoneArea held by the help panel's area field.
 */
package arel.ui;

import javax.swing.JButton;
import javax.swing.JToolTip;

class PhoneHelpToolTipButton
    extends JButton
{
    final PhoneArea area;
    final PhoneArea$PhoneHelpPanel helpPanel;

    PhoneHelpToolTipButton(PhoneArea$PhoneHelpPanel phonehelppanel, PhoneArea phonearea)
    {
        super();
        helpPanel = phonehelppanel;
        area = phonearea;
    }

    @Override
    public JToolTip createToolTip()
    {
        // The call goes to the help panel's area, not to this button's own area field.
        PhoneArea.updateToolTipManager(((PhoneArea$PhoneHelpPanel) (helpPanel)).area);
        return super.createToolTip();
    }
}
