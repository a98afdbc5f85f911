package arel;

import java.awt.Color;

import javax.swing.JPasswordField;

class MsgConnectionPanelProxyPasswordField extends JPasswordField {
    final MsgConnectionPanel panel;

    MsgConnectionPanelProxyPasswordField(MsgConnectionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.setBackground(enabled?Color.WHITE:panel.mDisabledBackground);
        super.setEnabled(enabled);
    }
}
