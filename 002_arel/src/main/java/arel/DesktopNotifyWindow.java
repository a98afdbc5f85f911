/*
 * A JWindow subclass that holds two global static flags; skipChecks, read across these files,
 * switches many guards to their permissive branch.
 */
package arel;

import java.awt.Point;

import javax.swing.JWindow;

public class DesktopNotifyWindow extends JWindow {

  private boolean mIsDragged = true;
  private Point mPressedMousePoint = null;

  public static boolean skipChecks = false;
  public static boolean flowSwitch = false;

  public DesktopNotifyWindow() {
  }

  /**
   * The boolean is not read; this constructor always clears mIsDragged.
   */
  public DesktopNotifyWindow(boolean on) {
    this();
    mIsDragged = false;

  }

}
