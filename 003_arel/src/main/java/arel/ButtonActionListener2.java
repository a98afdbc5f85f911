package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener2 implements ActionListener {

  final ActionPanel2 target;

  ButtonActionListener2(final ActionPanel2 target) {
        this.target = target;
  }


  @Override
  public void actionPerformed(final ActionEvent e) {
    ActionPanel2.handleAction(target);
  }

}
