package arel;

import arel.ui.JTextFieldExt;

import java.awt.Color;

class MsgConnectionPanel$3 extends JTextFieldExt {
    final MsgConnectionPanel this$0;

    MsgConnectionPanel$3(MsgConnectionPanel panel) {
        this$0 = panel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.setBackground(enabled?Color.WHITE:this$0.mDisabledBackground);
        super.setEnabled(enabled);
    }
}
