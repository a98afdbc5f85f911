/*
 * Calls the rename card's static handler each time its component is shown.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class RenameCardShownListener extends ComponentAdapter {
    final RenameCard card;

    RenameCardShownListener(RenameCard card) {
        this.card = card;
    }

    @Override
    public void componentShown(ComponentEvent event) {
        RenameCard.onCardShown(this.card);
    }
}
