package arel;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Forwards mouse moves to the notification panel.
 */
class PanelMouseMotionListener extends MouseMotionAdapter {
  /**
   * panel owned.
   */
  final MsgNotificationPanel panel;

  /**
   * Constructor.
   * 
   * @param panel
   *            owner panel
   */
  PanelMouseMotionListener(MsgNotificationPanel panel) {
    this.panel = panel;
  }

  /**
   * @see java.awt.event.MouseMotionAdapter#mouseMoved(java.awt.event.MouseEvent)
   */
  @Override
  public void mouseMoved(MouseEvent e) {
    MsgNotificationPanel.handleMove(panel, e.getPoint());
  }
}
