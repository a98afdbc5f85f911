package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate
    implements ActionListener {

  final EditField editField;

 ActionDelegate(EditField editField) {
    this.editField = editField;
  }

  /**
   * Every action is routed to EditField.handleAction; the event object is not passed on.
   */
  public void actionPerformed(ActionEvent actionEvent) {
    EditField.handleAction(editField);
  }
}
