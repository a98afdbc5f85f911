package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EnabledClickListener extends MouseAdapter {
    final ControlPanel panel;

    EnabledClickListener(ControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        if (ControlPanel.getActionButton(this.panel).isEnabled()) {
            ControlPanel.invokeAction(this.panel);
        }
    }
}
