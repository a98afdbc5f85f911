package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class MVCResultPanel$7 extends JScrollPane {
    final MVCResultPanel outer;

    MVCResultPanel$7(MVCResultPanel panel, Component component) {
        super(component);
        this.outer = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        MVCResultPanel.drawBackground(this.outer, g, this.getWidth(), this.getHeight());
        super.paintComponent(g);
    }
}
