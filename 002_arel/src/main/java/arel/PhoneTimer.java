/*
 * A Swing Timer subclass that only passes its delay and listener to the superclass constructor.
 */
package arel;

import java.awt.event.ActionListener;

import javax.swing.Timer;

public class PhoneTimer extends Timer {

  public PhoneTimer(int delay, ActionListener listener)
  {
    super(delay, listener);
  }
}
