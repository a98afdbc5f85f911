/*
 * When a watched component is shown, calls PopupMessage.handleShown for the stored popup.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PopupMessageShownAdapter extends ComponentAdapter {
    final PopupMessage popup;

    PopupMessageShownAdapter(PopupMessage popup) {
        this.popup = popup;
    }

    @Override
    public void componentShown(ComponentEvent event) {
        PopupMessage.handleShown(this.popup);
    }
}
