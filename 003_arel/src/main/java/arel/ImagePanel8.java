/*
 * Panel that paints its InfoWindow's background image stretched over its full current size after
 * normal painting; with no image, only the plain background shows.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class ImagePanel8 extends JPanel {
  final InfoWindow source;

  ImagePanel8(InfoWindow source) {
    this.source = source;
  }


  @Override
  public void paintComponent(Graphics graphics) {
    try {
        super.paintComponent(graphics);
        if (InfoWindow.getBackgroundImage(this.source) != null) {
          graphics.drawImage(InfoWindow.getBackgroundImage(this.source), 0, 0,
              getWidth(), getHeight(), null);
        }
    }
    catch (Exception ex) {
    }
  }

}
