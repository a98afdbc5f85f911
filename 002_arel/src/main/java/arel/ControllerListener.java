/*
 * Forwards every action event to the controller's static send-files click handler, passing the
 * controller it was built with.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerListener implements ActionListener {
        final Controller controller;

        ControllerListener(Controller controller) {
            this.controller = controller;
        }

        public void actionPerformed(ActionEvent event) {
            Controller.accessSendFilesClicked(this.controller);
        }
    }
