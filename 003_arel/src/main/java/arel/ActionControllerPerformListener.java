package arel;

class ActionControllerPerformListener implements java.awt.event.ActionListener {
    ActionControllerPerformListener(final ActionController controller) {
      this.controller = controller;
    }

    public void actionPerformed(final java.awt.event.ActionEvent action) {
      final ActionControllerPerformListener listener = this;

      // Every action event triggers the controller; the event itself is not passed on.
      ActionController.performAction(listener.controller);
    }
    final ActionController controller;
  }
