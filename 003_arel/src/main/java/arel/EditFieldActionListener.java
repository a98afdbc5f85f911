package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditFieldActionListener
    implements ActionListener {

  final EditField editField;

 EditFieldActionListener(EditField editField) {
    this.editField = editField;
  }

  /**
   * Every action is routed to EditField.handleAction; the event object is not passed on.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    EditField.handleAction(editField);
  }
}
