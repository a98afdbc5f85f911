/*
 * Every action event goes to the static onAction handler of the AddParticipantCard given at
 * construction, and the event object itself is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddParticipantActionListener implements ActionListener {

  final AddParticipantCard owner;

  AddParticipantActionListener(AddParticipantCard addparticipantcard) {
    super();
    this.owner = addparticipantcard;
  }

  public void actionPerformed(ActionEvent actionevent) {
    AddParticipantCard.onAction(this.owner);
  }
}
