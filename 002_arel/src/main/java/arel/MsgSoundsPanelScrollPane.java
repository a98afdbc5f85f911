package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class MsgSoundsPanelScrollPane extends JScrollPane {
    final MsgSoundsPanel panel;

    MsgSoundsPanelScrollPane(MsgSoundsPanel panel,Component component) {
        super(component);
        this.panel = panel;
    }

    @Override
    public void paintComponent(Graphics g) {
        MsgSoundsPanel.paintHeader(panel, g, getWidth(), getHeight());
        super.paintComponent(g);
    }
}
