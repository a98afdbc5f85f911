package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener implements ActionListener {

  final DispatchTarget target;

  DispatchActionListener(DispatchTarget parent) {
    this.target = parent;
  }

  public void actionPerformed(ActionEvent ae) {
    // The event itself goes to the target's static dispatcher.
    DispatchTarget.dispatchAction(this.target, ae);
  }
}
