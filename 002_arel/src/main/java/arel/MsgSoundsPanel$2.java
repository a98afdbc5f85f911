package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class MsgSoundsPanel$2 extends JScrollPane {
    final MsgSoundsPanel this$0;

    MsgSoundsPanel$2(MsgSoundsPanel panel,Component component) {
        super(component);
        this$0 = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        MsgSoundsPanel.paintHeader(this$0, g, getWidth(), getHeight());
        super.paintComponent(g);
    }
}
