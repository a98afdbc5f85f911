/*
 * Forwards each action to the static MsgSoundsPanel._access$100, passing the panel it holds.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MsgSoundsListener
  implements ActionListener
{
  final MsgSoundsPanel panel;

  MsgSoundsListener(MsgSoundsPanel soundsPanel)
  {
    this.panel = soundsPanel;
  }

  public void actionPerformed(ActionEvent event) {
    MsgSoundsPanel._access$100(this.panel);
  }
}
