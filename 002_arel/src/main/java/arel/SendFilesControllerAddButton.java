package arel;

import javax.swing.JButton;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class SendFilesControllerAddButton extends JButton {
    final SendFilesPanel panel;
    final SendFilesPanel$SendFilesController controller;

    SendFilesControllerAddButton(SendFilesPanel$SendFilesController controller, SendFilesPanel panel) {
        super();
        this.controller = controller;
        this.panel = panel;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
