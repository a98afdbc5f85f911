package arel;

import javax.swing.JPasswordField;

class MsgWebVideoCallPanel$4 extends JPasswordField {
    final MsgWebVideoCallPanel this$0;

    MsgWebVideoCallPanel$4(MsgWebVideoCallPanel panel) {
        this$0 = panel;
    }

    @Override
    public void paste() {
    }
}
