package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PopupWindowListener extends WindowAdapter {
  final PopupMessage owner;

  PopupWindowListener(PopupMessage owner) {
    this.owner = owner;
  }


  @Override
  public void windowClosing(WindowEvent windowEvent) {
    try {
        this.owner.closeMessage();
    } catch (Exception ex) {
    }
  }

}
