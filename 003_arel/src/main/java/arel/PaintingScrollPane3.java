/*
 * Scroll pane whose drawing starts with a PointTracker, called with the pane's current size,
 * before the normal painting.
 */
package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class PaintingScrollPane3 extends JScrollPane {
  final PointTracker painter;
  
  PaintingScrollPane3(PointTracker scrollPane, Component view) {
    super(view);
    this.painter = scrollPane;
  }
  
  public void paintComponent(Graphics g) {
    // The tracker draws first, so whatever Swing paints afterward lands on top of it.
    PointTracker.paint(painter, g, getWidth(), getHeight());
    super.paintComponent(g);
  }
}
