/*
 * Action listener that routes every event to the static VodInformationPanel.handleThirdAction,
 * passing the panel it was built with.
 */
package arel.vod;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InformationPanelThirdAction implements ActionListener {

    InformationPanelThirdAction(VodInformationPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        VodInformationPanel.handleThirdAction(panel);
    }

    private final VodInformationPanel panel;
}
