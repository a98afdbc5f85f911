package arel;

import arel.ui.JTextFieldExt;

import java.awt.Color;

class MsgConnectionPanelProxyUserField extends JTextFieldExt {
    final MsgConnectionPanel panel;

    MsgConnectionPanelProxyUserField(MsgConnectionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.setBackground(enabled?Color.WHITE:panel.mDisabledBackground);
        super.setEnabled(enabled);
    }
}
