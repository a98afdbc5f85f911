package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PersonalAreaActionListener implements ActionListener {

  final PersonalArea target;

  PersonalAreaActionListener(PersonalArea target) {
    this.target = target;
  }

  public void actionPerformed(ActionEvent ae) {
    // Every action goes to the target's static hook; the event is not passed on.
    PersonalArea.handleExtensionClicked(target);
  }
}
