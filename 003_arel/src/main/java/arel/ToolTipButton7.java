/*
 * A button that switches the global ToolTipManager to lightweight popups each time it builds a
 * tooltip, replacing any heavyweight setting another button left behind.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ToolTipButton7 extends JButton
{
    final ActionPanel3 owner;
    final MainWindow mainWindow;
    
    ToolTipButton7(final ActionPanel3 owner, final MainWindow mainWindow) {
        super();
        this.owner = owner;
        this.mainWindow = mainWindow;
    }
    
    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
