package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse presses to the credits area.
 */
class CreditsAreaMouseListener extends MouseAdapter {
  /**
   * Main GUI
   */
  final VideoCallWindow window;
  /**
   * Panel owned
   */
  final CreditsArea area;

  /**
   * Constructor.
   * 
   * @param area
   *          area object
   * @param window
   *          main GUI object
   */
  CreditsAreaMouseListener(CreditsArea area, VideoCallWindow window) {
    this.area = area;
    this.window = window;
  }

  /**
   * @see java.awt.event.MouseAdapter#mousePressed(java.awt.event.MouseEvent)
   */
  @Override
  public void mousePressed(MouseEvent e) {
    CreditsArea.creditsClicked(area);
  }
}
