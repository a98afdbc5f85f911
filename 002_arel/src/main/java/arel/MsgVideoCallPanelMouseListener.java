package arel;

import java.awt.event.MouseEvent;

class MsgVideoCallPanelMouseListener extends ClickableMouseAdapter {
    final MsgVideoCallPanel panel;

    MsgVideoCallPanelMouseListener(MsgVideoCallPanel msgVideoCallPanel) {
        this.panel = msgVideoCallPanel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        MsgVideoCallPanel.handleClick(this.panel);
        notifyClicked();
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        MsgVideoCallPanel.handleMouseEntered(this.panel);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        MsgVideoCallPanel.handleMouseExited(this.panel);
    }
}
