/*
 * Caps the interests text and marks the card as edited for each keystroke that gets through.
 */
package arel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class InterestsKeyListener extends KeyAdapter {
    final CardInterests interests;

    InterestsKeyListener(CardInterests interests) {
        this.interests = interests;
    }

    @Override
    public void keyTyped(KeyEvent event) {
        boolean flag = DataCard.disabled;
        CardInterests target = this.interests;
        // With DataCard.disabled set, or with no text area, no limit applies and the card is
        // always marked edited.
        if(!flag) {
            if(CardInterests.getTextArea(target) != null) {
                // The length is taken after trimming, so leading and trailing spaces do not count
                // toward the 119 limit.
                int length = CardInterests.getTextArea(this.interests).getText().trim().length();
                if(flag) {
                    return;
                }

                // Drop further input once the text reaches its length limit
                if(length >= 119) {
                    // Consuming the event stops the area from inserting the character, and the
                    // early return leaves the edited flag unchanged.
                    event.consume();
                    if(!flag) {
                        return;
                    }
                }
            }

            target = this.interests;
        }

        CardInterests.setEdited(target, true);
    }
}
