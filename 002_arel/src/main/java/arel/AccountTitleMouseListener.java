/*
 * Forwards mouse events on the account title panel to it: a release calls the static
 * onLogInClicked handler with the panel, and entering or leaving calls the panel's hover methods.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AccountTitleMouseListener extends MouseAdapter
{
    final AccountTitlePanel panel;
    
    AccountTitleMouseListener(final AccountTitlePanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void mouseReleased(final MouseEvent mouseEvent) {
        AccountTitlePanel.onLogInClicked(this.panel);
    }
    
    @Override
    public void mouseEntered(final MouseEvent mouseEvent) {
        this.panel.onMouseEntered();
    }
    
    @Override
    public void mouseExited(final MouseEvent mouseEvent) {
        this.panel.onMouseExited();
    }
}
