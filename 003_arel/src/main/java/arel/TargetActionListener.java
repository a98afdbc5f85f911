package arel;

class TargetActionListener implements java.awt.event.ActionListener {
    TargetActionListener(final ActionController controller) {
      this.controller = controller;
    }

    public void actionPerformed(final java.awt.event.ActionEvent action) {
      final TargetActionListener listener = this;

      // Every action event triggers the controller; the event itself is not passed on.
      ActionController.performAction(listener.controller);
    }
    final ActionController controller;
  }
