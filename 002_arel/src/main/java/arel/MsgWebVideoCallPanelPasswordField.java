package arel;

import javax.swing.JPasswordField;

class MsgWebVideoCallPanelPasswordField extends JPasswordField {
    final MsgWebVideoCallPanel panel;

    MsgWebVideoCallPanelPasswordField(MsgWebVideoCallPanel panel) {
        this.panel = panel;
    }

    @Override
    public void paste() {
    }
}
