/*
 * Passes mouse events on the support panel to its static handlers: a click runs
 * onHelpTopicsClicked and then counts the click through the inherited incrementClicks, and
 * entering or leaving calls the link hover handlers.
 */
package arel;

import java.awt.event.MouseEvent;

class MsgSupportPanelListener extends ClickCounterAdapter
{
    final MsgSupportPanel panel;
    
    MsgSupportPanelListener(final MsgSupportPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void mouseClicked(final MouseEvent mouseEvent) {
        MsgSupportPanel.onHelpTopicsClicked(this.panel);
        this.incrementClicks();
    }
    
    @Override
    public void mouseEntered(final MouseEvent mouseEvent) {
        MsgSupportPanel.onLinkEntered(this.panel);
    }
    
    @Override
    public void mouseExited(final MouseEvent mouseEvent) {
        MsgSupportPanel.onLinkExited(this.panel);
    }
}
