/*
 * Sends each action event to the static ClickController2.handleClick for the controller given at
 * construction; the event is not passed on.
 */
package arel;

class ClickActionListener3 implements java.awt.event.ActionListener {
    ClickActionListener3(final ClickController2 controller) {
      this.controller = controller;
    }

    public void actionPerformed(final java.awt.event.ActionEvent action) {
      final ClickActionListener3 listener = this;

      ClickController2.handleClick(listener.controller);
    }
    final ClickController2 controller;
  }
