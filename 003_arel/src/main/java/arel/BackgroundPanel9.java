/*
 * Label that draws the owning Settings3 image stretched over its full size, then does the label's
 * normal painting.
 */
package arel;

import arel.ui.MessengerLabel;

import java.awt.Graphics;

class BackgroundPanel9 extends MessengerLabel {

    BackgroundPanel9(Settings3 settings, String key, String id, String fallback) {
      super(key, id, fallback);
      this.owner = settings;
    }

    @Override
    public void paintComponent(final Graphics g) {
      // Drawn first so the superclass's text lands on top of the image.
      g.drawImage(this.owner.image, 0, 0, this.getWidth(), this.getHeight(), null);

      super.paintComponent(g);
    }
    final Settings3 owner;
  }
