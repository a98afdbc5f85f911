/*
 * Keeps a JRFrame's focus state in step with its window. On gain it first notifies ActionHandler
 * and then the frame and its caption, if there is one; on loss only the frame and caption are
 * told. Any exception is discarded.
 */
package arel.ui;

import arel.ActionHandler;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class JRFrameFocusListener implements WindowFocusListener {

  /**
   * Parent JRFrame.
   */
  final JRFrame frame;

  /**
   * @param frame parent JRFrame
   */
  JRFrameFocusListener(JRFrame frame) {
    super();
    this.frame = frame;
  }

  public void windowGainedFocus(WindowEvent e) {
    try {
      ActionHandler.onFrameFocusGained();
      frame.onWindowFocusChange(true);
      if (frame.mCaption != null)frame.mCaption.setHasFocus(true);
    }
    catch (Exception ex) {
    }
  }

  public void windowLostFocus(WindowEvent e) {
    try {
      frame.onWindowFocusChange(false);
      if (frame.mCaption != null)frame.mCaption.setHasFocus(false);
    }
    catch (Exception ex) {
    }
  }

}
