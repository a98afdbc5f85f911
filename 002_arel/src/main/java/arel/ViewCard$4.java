/*
 * Paints a contact card panel for the ViewCard it holds. It draws a title image stretched across
 * the top, the contact name, two divider lines, and the contact picture or a fallback image inside
 * a thin border near the right edge. Positions are fixed pixels except for the widths that follow
 * the panel width. When ViewCard.guardFlag is set, the title, name and lines are not drawn.
 */
package arel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

import arel.ui.Theme;

class ViewCard$4
extends JPanel {
    private static final long serialVersionUID = 1491922843235845661L;
    /**
     * The outer card whose images, name and line color are read on every paint.
     */
    final ViewCard viewCard;

    ViewCard$4(ViewCard card, LayoutManager manager) {
        super(manager);
        this.viewCard = card;
    }

    @Override
    public void paintComponent(Graphics g) {
        boolean flag = ViewCard.guardFlag;
        try {
            super.paintComponent(g);
            int w = this.getWidth();
            if (!flag) {
                if (viewCard.imTitle != null) {
                    g.drawImage(viewCard.imTitle, 0, 1, w, viewCard.imTitle.getHeight(null), null);
                }
            }
            images: {
                if (!flag) {
                    if (viewCard.strContactName != null) {
                        g.setFont(Theme.DEFAULT_FONT);
                        g.setColor(Color.BLACK);
                        g.drawString(viewCard.strContactName, 10, 15);
                    }
                    g.setColor(viewCard.lineColor);
                    // For a 400-pixel-wide panel, each line starts at x 45 and runs 326 pixels,
                    // ending 29 pixels short of the right edge.
                    g.fillRect(45, 118, w - 74, 1);
                    if (flag) {
                        g.drawImage(ViewCard.noImage, w - 137, 29, 88, 72, null);
                        break images;
                    }
                    g.fillRect(45, 170, w - 74, 1);
                }
                // The picture box is 88 by 72 pixels at x w-137; noImage fills it when no contact
                // image is set.
                if (viewCard.contactImage != null) {
                    g.drawImage(viewCard.contactImage, w - 137, 29, 88, 72, null);
                    if (flag) {
                        g.drawImage(ViewCard.noImage, w - 137, 29, 88, 72, null);
                    }
                } else {
                    g.drawImage(ViewCard.noImage, w - 137, 29, 88, 72, null);
                }
            }
            // The border starts one pixel above and left of the picture and is two pixels larger,
            // so it frames the picture.
            g.setColor(Theme.BORDER_COLOR);
            g.drawRect(w - 138, 28, 90, 74);
        }
        catch (Exception exception) {
            // Painting errors are printed instead of thrown, so any parts after the failing call
            // stay unpainted.
            exception.printStackTrace();
        }
    }
}
