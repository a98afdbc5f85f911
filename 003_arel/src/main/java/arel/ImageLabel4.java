/*
 * Label that paints its normal content, then stretches the holder's image over its full width and
 * height, so the image covers any label text or icon. Painting exceptions are swallowed.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JLabel;

class ImageLabel4
    extends JLabel {
  final ImageHolder3 owner;
  
  ImageLabel4(ImageHolder3 holder) {
    owner = holder;
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    try {
      int w = this.getWidth();
      int h = this.getHeight();
      if (ImageHolder3.getImage(owner) != null) {
        g.drawImage(ImageHolder3.getImage(owner), 0, 0, w, h, null);
      }
    }
    catch (Exception exception) {
    }
  }
}
