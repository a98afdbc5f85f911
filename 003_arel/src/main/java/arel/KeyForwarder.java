/*
 * Key listener that passes each key press, with its own Frame, to the static
 * Frame.handleKeyPressed.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

 class KeyForwarder
    extends KeyAdapter {
   final Frame frame;

  KeyForwarder(Frame frame) {
    this.frame = frame;
  }

  public void keyPressed(KeyEvent keyEvent) {
    Frame.handleKeyPressed(frame, keyEvent);
  }
}
