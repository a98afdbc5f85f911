/*
 * Action listener that routes every event to the static VodInformationPanel.handleSecondAction,
 * passing the panel it was built with.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InformationPanelSecondAction implements ActionListener {

    InformationPanelSecondAction(VodInformationPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        VodInformationPanel.handleSecondAction(panel);
    }

    private final VodInformationPanel panel;
}
