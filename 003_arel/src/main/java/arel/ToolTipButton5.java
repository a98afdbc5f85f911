/*
 * A plain JButton that keeps references to its window and panel and switches the shared
 * ToolTipManager to lightweight popups each time it creates a tooltip.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ToolTipButton5 extends JButton {
    final MainWindow owner;
    final ActionPanel3 parent;

    ToolTipButton5(ActionPanel3 actionPanel3, MainWindow mainWindow) {
        this.parent = actionPanel3;
        this.owner = mainWindow;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
