package arel;

import arel.ui.JTextFieldExt;

import java.awt.Color;

class MsgConnectionPanelProxyServerField extends JTextFieldExt {
    final MsgConnectionPanel panel;

    MsgConnectionPanelProxyServerField(MsgConnectionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.setBackground(enabled?Color.WHITE:panel.mDisabledBackground);
        super.setEnabled(enabled);
    }
}
