package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class MRFResultPanelScrollPane extends JScrollPane
{
    final MRFResultPanel owner;

    MRFResultPanelScrollPane(final MRFResultPanel owner, final Component view)
    {
        super(view);
        this.owner = owner;
    }

    @Override
    public void paintComponent(final Graphics g)
    {
        MRFResultPanel.paintBackground(owner, g, getWidth(), getHeight());
        super.paintComponent(g);
    }
}
