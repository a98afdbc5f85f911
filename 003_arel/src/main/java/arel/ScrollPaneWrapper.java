/*
 * Scroll pane that lets its ColumnOwner paint a background over the full pane size before Swing's
 * own painting draws on top. When Config2.enabled is nonzero, each paint also flips the shared
 * HoverItem.hoverState flag.
 */
package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class ScrollPaneWrapper extends JScrollPane {
    final ColumnOwner owner;

    ScrollPaneWrapper(ColumnOwner owner, Component viewportView) {
        super(viewportView);
        this.owner = owner;
    }

    @Override
    public void paintComponent(Graphics g) {
        boolean previousHoverState = HoverItem.hoverState;
        ColumnOwner.paintBackground(this.owner, g, getWidth(), getHeight());
        super.paintComponent(g);
        if (Config2.enabled != 0) {
            HoverItem.hoverState = !previousHoverState;
        }
    }
}
