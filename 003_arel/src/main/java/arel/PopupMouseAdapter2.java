package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the owner's popup at the point of a popup-trigger press.
 */
class PopupMouseAdapter2 extends MouseAdapter {
    final PopupHost owner;

    PopupMouseAdapter2(PopupHost owner) { this.owner = owner; }

    @Override
    public void mousePressed(MouseEvent evt) {
        try {
            // Only presses are checked; where the platform signals the popup trigger on release,
            // no popup appears.
            if (evt.isPopupTrigger()) {
                PopupHost.showPopup(owner, evt.getPoint());
            }
        } catch (Exception e) {
        }
    }
}
