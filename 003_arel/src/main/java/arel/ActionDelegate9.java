/*
 * Passes every action event to the static ActionTarget2.performAction for the target given at
 * construction; the event itself is dropped.
 */
package arel;

class ActionDelegate9 implements java.awt.event.ActionListener {
    ActionDelegate9(final ActionTarget2 target) {
      this.target = target;
    }

    public void actionPerformed(final java.awt.event.ActionEvent e) {
      final ActionDelegate9 delegate = this;

      ActionTarget2.performAction(delegate.target);
    }
    final ActionTarget2 target;
  }
