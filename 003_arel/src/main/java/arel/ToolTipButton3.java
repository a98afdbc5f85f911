/*
 * A button that switches the shared tooltip manager to lightweight popups each time it creates a
 * tooltip, a setting that affects all components.
 */
package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class ToolTipButton3 extends JButton {
    final ImageHost owner;

    ToolTipButton3(ImageHost parent) {
        super();
        this.owner = parent;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
