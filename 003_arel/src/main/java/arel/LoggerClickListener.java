package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoggerClickListener implements ActionListener {
  final Logger owner;

  LoggerClickListener(Logger owner) {
    this.owner = owner;
  }


  public void actionPerformed(ActionEvent actionEvent) {
    Logger.onClick(this.owner);
  }

}
