/*
 * A JButton that switches the shared ToolTipManager to lightweight popups each time it builds a
 * tooltip, then delegates to JButton. The setting is global and applies to every component's
 * tooltips from then on.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ToolTipButton4 extends JButton {
    final MainWindow mainWindow;
    final ActionPanel3 actionPanel3;

    ToolTipButton4(final ActionPanel3 actionPanel3, final MainWindow mainWindow) {
        super();
        this.actionPanel3 = actionPanel3;
        this.mainWindow = mainWindow;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
