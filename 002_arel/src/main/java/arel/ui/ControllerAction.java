/*
 * Action listener that forwards every event to SeeUController's static startVideoCallClicked,
 * passing the stored controller. The event itself is not inspected.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControllerAction implements ActionListener {

    final SeeUController controller;

    ControllerAction(SeeUController controller)
    {
        this.controller = controller;
    }

    public void actionPerformed(ActionEvent event) {
       SeeUController.startVideoCallClicked(controller);
    }

}
