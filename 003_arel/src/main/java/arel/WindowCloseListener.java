package arel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
  final AudioDevice owner;

  WindowCloseListener(AudioDevice owner) {
    this.owner = owner;
  }


  @Override
  public void windowClosing(WindowEvent windowEvent) {
    try {
        this.owner.closeWindow();
    } catch (Exception ex) {
    }
  }

}
