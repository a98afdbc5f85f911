/*
 * Forwards click, enter and exit mouse events on a MsgVideoCallPanel to its static handlers; after
 * each click is handled, it also calls incrementClicks inherited from ClickCounterAdapter.
 */
package arel;

import java.awt.event.MouseEvent;

class MsgVideoCallPanelMouseListener extends ClickCounterAdapter {
    final MsgVideoCallPanel panel;

    MsgVideoCallPanelMouseListener(MsgVideoCallPanel msgVideoCallPanel) {
        this.panel = msgVideoCallPanel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        MsgVideoCallPanel.handleClick(this.panel);
        incrementClicks();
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
