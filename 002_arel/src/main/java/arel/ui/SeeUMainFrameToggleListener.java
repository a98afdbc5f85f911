/*
 * Switches the main frame to its other view and moves the selected mark from the current view item
 * to the alternate one.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUMainFrameToggleListener
  implements ActionListener
{
  final SeeUMainFrame frame;

  SeeUMainFrameToggleListener(SeeUMainFrame paramSeeUMainFrame)
  {
    this.frame = paramSeeUMainFrame;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    // The old item is deselected before the frame's selected-item reference is replaced by the
    // alternate item, which is then selected.
    SeeUMainFrame.accessSelectedViewItem(this.frame).setSelected(false);
    SeeUMainFrame.accessSwitchView(this.frame);
    SeeUMainFrame.accessSetSelectedViewItem(this.frame, SeeUMainFrame.accessAlternateViewItem(this.frame));
    SeeUMainFrame.accessSelectedViewItem(this.frame).setSelected(true);
  }
}
