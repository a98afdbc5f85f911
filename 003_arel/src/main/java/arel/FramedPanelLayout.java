/*
 * Lays out and frames the scroll pane of its owning MapModel below a header whose height MapModel
 * supplies. On resize the scroll pane is placed inside the host panel with a 2-pixel side inset,
 * and on paint a rectangle in borderColor is drawn around that area, so the offsets in both
 * methods must change together.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;

class FramedPanelLayout extends StatusBanner {
    final MapModel owner;

    FramedPanelLayout(MapModel owner, ComponentParent parent, String key, String fallback) {
        super(parent, key, fallback);
        this.owner = owner;
    }

    @Override
    protected void onComponentResized(ComponentEvent e) {
        try {
            int width = MapModel.getHostPanel(this.owner).getWidth();
            int height = MapModel.getHostPanel(this.owner).getHeight();

            // Example: header 30 and panel 400x300 give bounds (2, 42, 396, 247), just inside the
            // rectangle drawn from y 40 with height 250.
            MapModel.getScrollPane(this.owner).setBounds(2, MapModel.getHeaderHeight(this.owner) + 12, width - 4, height - (MapModel.getHeaderHeight(this.owner) + 23));
        }
        catch(Exception ig) {
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        try {
            int width = MapModel.getHostPanel(this.owner).getWidth();
            int height = MapModel.getHostPanel(this.owner).getHeight();

            // The previous color is restored so later painting with the same Graphics is
            // unaffected.
            Color previous = g.getColor();
            g.setColor(borderColor);
            g.drawRect(0, MapModel.getHeaderHeight(this.owner) + 10, width - 1, height - (MapModel.getHeaderHeight(this.owner) + 20));
            g.setColor(previous);
        }
        catch(Exception ex) {
        }
    }
}
