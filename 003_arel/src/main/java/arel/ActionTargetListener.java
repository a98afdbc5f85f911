/*
 * Forwards each action event to ActionHost2.submit for the host given at construction; the event
 * itself is not read.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionTargetListener implements ActionListener {

  final ActionHost2 target;
	  
  ActionTargetListener(final ActionHost2 target) {
	  this.target = target;
	}

  @Override
  public void actionPerformed(final ActionEvent e) {
    ActionHost2.submit(target);
	}

}
