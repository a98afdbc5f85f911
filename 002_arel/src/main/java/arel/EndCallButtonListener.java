/*
 * Button listener that calls onEndOfCallClicked on the VideoCallBar given at construction for
 * every action event, ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EndCallButtonListener
  implements ActionListener
{
  final VideoCallBar bar;

  EndCallButtonListener(VideoCallBar paramVideoCallBar)
  {
    this.bar = paramVideoCallBar;
  }

  public void actionPerformed(ActionEvent paramActionEvent)
  {
    this.bar.onEndOfCallClicked();
  }
}
