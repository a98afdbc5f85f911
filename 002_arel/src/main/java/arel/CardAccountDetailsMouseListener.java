/*
 * Routes mouse release, enter and exit to static CardAccountDetails helpers. A release opens a
 * picture from a file, and enter and exit call the hover handlers. Every handler checks the same
 * gate before acting.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CardAccountDetailsMouseListener extends MouseAdapter {
    final CardAccountDetails cardDetails;

    CardAccountDetailsMouseListener(CardAccountDetails cardDetails) {
        this.cardDetails = cardDetails;
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        // The gate passes when the shared DataCard.disabled flag is set, or otherwise when the
        // label from getChangePictureFromFileLabel is enabled. When neither holds, the event is
        // ignored.
        if (DataCard.disabled) {
            CardAccountDetails.openPictureFromFile(this.cardDetails);
        } else if (CardAccountDetails.getChangePictureFromFileLabel(this.cardDetails).isEnabled()) {
            CardAccountDetails.openPictureFromFile(this.cardDetails);
        }
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        // Same gate as mouseReleased, so hover handling stays in step with whether a release would
        // open a file.
        if (DataCard.disabled) {
            CardAccountDetails.handleMouseEntered(this.cardDetails);
        } else if (CardAccountDetails.getChangePictureFromFileLabel(this.cardDetails).isEnabled()) {
            CardAccountDetails.handleMouseEntered(this.cardDetails);
        }
    }

    @Override
    public void mouseExited(MouseEvent event) {
        // Same gate again, so an exit is handled only when the matching enter would have been.
        if (DataCard.disabled) {
            CardAccountDetails.handleMouseExited(this.cardDetails);
        } else if (CardAccountDetails.getChangePictureFromFileLabel(this.cardDetails).isEnabled()) {
            CardAccountDetails.handleMouseExited(this.cardDetails);
        }
    }
}
