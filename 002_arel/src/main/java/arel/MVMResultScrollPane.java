/*
 * Scroll pane for the result view that lets MVMResultPanel.paintOverlay draw across its full width
 * and height before the normal scroll-pane painting runs.
 */
package arel;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JScrollPane;

class MVMResultScrollPane extends JScrollPane {

  private final MVMResultPanel panel;
  
  MVMResultScrollPane(MVMResultPanel panel, Component component) {
    super(component);
    this.panel = panel;
  }

  @Override
  public void paintComponent(Graphics g) {
    //paint overlay
    MVMResultPanel.paintOverlay(panel, g, this.getWidth(), this.getHeight());

    super.paintComponent(g);
  }
}
