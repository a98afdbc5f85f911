/*
 * Swing panel that first paints the owner's backgroundImage stretched to its current size, then
 * paints the normal panel content over it. Any painting exception is swallowed.
 */
package arel;

import java.awt.Graphics;

import javax.swing.JPanel;

class BackgroundPanel10 extends javax.swing.JPanel {

  final ImageHost owner;

  BackgroundPanel10(ImageHost owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void paint(Graphics g) {
    try {
      if (this.owner.backgroundImage != null) {
        g.drawImage(this.owner.backgroundImage, 0, 0, getWidth(), getHeight(), null);
      }
      super.paint(g);
    } catch (Exception ex) {
    }
  }

}
