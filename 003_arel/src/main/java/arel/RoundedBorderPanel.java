/*
 * Panel that draws a rounded backdrop in the theme's panel colour with a host-coloured outline,
 * then paints its normal content on top.
 */
package arel;

import arel.ui.Theme;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

 class RoundedBorderPanel 
      extends JPanel { 
    final BorderHost owner;
    RoundedBorderPanel(BorderHost host, LayoutManager l) {
      super(l);
      owner = host;
    }
    public void paint(Graphics g) {
      try {
        g.setColor(Theme.panelBackground);
        // Width and height minus one keep the outline inside the panel bounds, and 8 is the corner
        // arc size for both fill and outline.
        g.fillRoundRect(0, 0, getWidth()-1, getHeight()-1, 8, 8);
        g.setColor(BorderHost.getBorderColor(owner));
        g.drawRoundRect(0, 0, getWidth()-1, getHeight()-1, 8, 8);
        // super.paint comes last so the panel's own painting and its children appear over the
        // rounded backdrop.
        super.paint(g);
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }

    }

  }
