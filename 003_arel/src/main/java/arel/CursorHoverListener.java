/*
 * Mouse handling for a TextEntryPanel: it swaps the panel's cursor between the theme's hover and
 * normal cursors as the pointer enters and leaves, and a press can turn jb back on.
 */
package arel;

import arel.ui.Theme;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CursorHoverListener extends MouseAdapter {

  final TextEntryPanel panel;

  CursorHoverListener(TextEntryPanel parent) {
    this.panel = parent;
  }

  @Override
  public void mousePressed(MouseEvent me) {
    // Acts only when the panel is active and jb is disabled; otherwise a press does nothing.
    if (TextEntryPanel.isActive(this.panel)
        && !this.panel.jb.isEnabled()) {
      this.panel.jb.setEnabled(true);
    }
  }

  @Override
  public void mouseEntered(MouseEvent me) {
    this.panel.setCursor(Theme.HOVER_CURSOR);
  }

  @Override
  public void mouseExited(MouseEvent me) {
    this.panel.setCursor(Theme.NORMAL_CURSOR);
  }
}
