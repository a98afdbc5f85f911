/*
 * Tracks the pressed and hovered state of a ThemedScrollBarUI's thumb, repainting only the thumb
 * area of the scrollbar when that state changes.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToggleMouseListener extends MouseAdapter {

  final ThemedScrollBarUI ui;

  ToggleMouseListener(ThemedScrollBarUI parent) {
    this.ui = parent;
  }

  @Override
  public void mousePressed(MouseEvent me) {
    // A press counts only inside the thumb rectangle; presses on the track leave the state alone.
    if (ThemedScrollBarUI.getThumbRect(this.ui).contains(
            me.getPoint())) {
      ThemedScrollBarUI.setPressed(this.ui, true);
      ThemedScrollBarUI.getScrollbar(this.ui).repaint(
              ThemedScrollBarUI.getThumbRect2(this.ui));
    }
  }

  @Override
  public void mouseReleased(MouseEvent me) {
    if (ThemedScrollBarUI.isPressed(this.ui)) {
      ThemedScrollBarUI.setPressed(this.ui, false);
      ThemedScrollBarUI.getScrollbar2(this.ui).repaint(
              ThemedScrollBarUI.getThumbRect3(this.ui));
    }
  }

  @Override
  public void mouseExited(MouseEvent me) {
    // Leaving always clears hover and repaints, even if hover was already off.
    ThemedScrollBarUI.setHovered(this.ui, false);
    ThemedScrollBarUI.getScrollbar3(this.ui).repaint(
            ThemedScrollBarUI.getThumbRect4(this.ui));
  }
}
