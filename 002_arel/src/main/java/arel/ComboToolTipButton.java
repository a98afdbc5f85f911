package arel;

import arel.ui.JRFrame;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

class ComboToolTipButton extends JButton {

    final CustomComboBoxUI comboBoxUI;

    ComboToolTipButton(CustomComboBoxUI comboBoxUI) {
        super();
        this.comboBoxUI = comboBoxUI;
    }

    public JToolTip createToolTip() {
        try {

            Window window = SwingUtilities.windowForComponent(this);
            boolean canDisableLightWeightToolTips = (window != null || DesktopNotifyWindow.skipChecks)
                && (window instanceof FavoritesBar || DesktopNotifyWindow.skipChecks);

            if (canDisableLightWeightToolTips) {
                ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);

            } else {
                boolean canEnableLightWeightToolTips = window instanceof JRFrame;

                if (canEnableLightWeightToolTips) {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);

                } else if (window instanceof JFrame) {
                    ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
                }
            }
        } catch (Exception _ex) {
        }

        return super.createToolTip();
    }

}
