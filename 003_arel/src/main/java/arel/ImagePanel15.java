/*
 * Panel whose background is the host's image, scaled to the panel's current size on each repaint.
 * With no image only the default background shows, and exceptions are ignored.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class ImagePanel15
    extends JPanel {
  final ImageHost2 owner;
  
  ImagePanel15(ImageHost2 host) {
    owner = host;
  }

  public void paintComponent(Graphics g) {
    try {
      super.paintComponent(g);
      if (ImageHost2.getImage(owner) != null) {
        g.drawImage(ImageHost2.getImage(owner), 0, 0, getWidth(), getHeight(), null);
      }
    }
    catch (Exception e) {
    }
  }
}
