package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class MVCResultPanelScrollPane extends JScrollPane {
    final MVCResultPanel outer;

    MVCResultPanelScrollPane(MVCResultPanel panel, Component component) {
        super(component);
        this.outer = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        MVCResultPanel.drawBackground(this.outer, g, this.getWidth(), this.getHeight());
        super.paintComponent(g);
    }
}
