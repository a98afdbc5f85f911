package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SpinnerMouseListener extends MouseAdapter {
    final ControlPanel owner;

    SpinnerMouseListener(ControlPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        ControlPanel.setPressed(this.owner, true);
        if (ControlPanel.getTextField(this.owner).isEnabled() && !ControlPanel.isPressed(this.owner)) {
            ControlPanel.getTextField(this.owner).setText("");
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        ControlPanel.setPressed(this.owner, false);
    }
}
