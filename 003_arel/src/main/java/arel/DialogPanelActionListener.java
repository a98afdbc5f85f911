package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogPanelActionListener implements ActionListener {
  final DialogPanel owner;

  DialogPanelActionListener(DialogPanel owner) {
    this.owner = owner;
  }


  public void actionPerformed(ActionEvent actionEvent) {
    DialogPanel.handleAction(this.owner);
  }

}
