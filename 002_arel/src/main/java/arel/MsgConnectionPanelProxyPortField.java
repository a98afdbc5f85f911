package arel;

import arel.ui.JTextFieldExt;

import java.awt.Color;

class MsgConnectionPanelProxyPortField extends JTextFieldExt {
    final MsgConnectionPanel panel;

    MsgConnectionPanelProxyPortField(MsgConnectionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.setBackground(enabled?Color.WHITE:panel.mDisabledBackground);
        super.setEnabled(enabled);
    }
}
