/*
 * Panel that does its normal painting, then stretches the host's image over its whole current
 * size. A null image leaves just the plain panel, and any painting exception is swallowed.
 */
package arel;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class BackgroundImagePanel2
    extends JPanel {

  final BackgroundHost owner;
  
  BackgroundImagePanel2(BackgroundHost host, LayoutManager layout) {
    super(layout);
    owner = host;
  }

  public void paintComponent(Graphics g) {
    try {
      super.paintComponent(g);
      if (BackgroundHost.getImage(owner) != null) {
        g.drawImage(BackgroundHost.getImage(owner), 0, 0, getWidth(), getHeight(), null);
      }
    }
    catch (Exception e) {
    }
  }
}
