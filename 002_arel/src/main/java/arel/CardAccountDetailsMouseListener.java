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
        if (DataCard.disabled) {
            this.cardDetails.openCardActivity();
        } else if (this.cardDetails.getBtn().isEnabled()) {
            this.cardDetails.openCardActivity();
        }
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        if (DataCard.disabled) {
            this.cardDetails.mouseInButton();
        } else if (this.cardDetails.getBtn().isEnabled()) {
            this.cardDetails.mouseInButton();
        }
    }

    @Override
    public void mouseExited(MouseEvent event) {
        if (DataCard.disabled) {
            this.cardDetails.mouseOutButton();
        } else if (this.cardDetails.getBtn().isEnabled()) {
            this.cardDetails.mouseOutButton();
        }
    }
}
