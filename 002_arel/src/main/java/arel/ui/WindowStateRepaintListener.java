/*
 * On every window state change, validates and then repaints the event window's content pane; a
 * window that is not a JRFrame fails the cast silently.
 */
package arel.ui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class WindowStateRepaintListener
  implements WindowStateListener
{
  final JRFrame frame;

  WindowStateRepaintListener(JRFrame paramJRFrame)
  {
    this.frame = paramJRFrame;
  }

  public void windowStateChanged(WindowEvent paramWindowEvent)
  {
    try
    {
      ((JRFrame)paramWindowEvent.getWindow()).getContentPane().validate();
      ((JRFrame)paramWindowEvent.getWindow()).getContentPane().repaint();
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
