package arel;

import java.awt.Color;

import javax.swing.JPasswordField;

class MsgConnectionPanel$9 extends JPasswordField {
    final MsgConnectionPanel this$0;

    MsgConnectionPanel$9(MsgConnectionPanel panel) {
        this$0 = panel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.setBackground(enabled?Color.WHITE:this$0.mDisabledBackground);
        super.setEnabled(enabled);
    }
}
