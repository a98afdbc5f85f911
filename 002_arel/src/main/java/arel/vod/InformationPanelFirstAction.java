/*
 * Action listener that routes every event to the static VodInformationPanel.handleFirstAction,
 * passing the panel it was built with.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InformationPanelFirstAction implements ActionListener {

    InformationPanelFirstAction(VodInformationPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        VodInformationPanel.handleFirstAction(panel);
    }

    private final VodInformationPanel panel;
}
