package arel;

import arel.ui.MessengerButton;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

class SendFilesToolbarAddContactButton extends MessengerButton {
    final SendFilesPanel panel;
    final SendFilesPanel$Toolbar toolbar;

    SendFilesToolbarAddContactButton(SendFilesPanel$Toolbar toolbar, String text, String key, String applicationKey, SendFilesPanel panel) {
        super(text, key, applicationKey);
        this.toolbar = toolbar;
        this.panel = panel;
    }

    @Override
    public JToolTip createToolTip() {
        ToolTipManager.sharedInstance().setLightWeightPopupEnabled(true);
        return super.createToolTip();
    }
}
