/*
 * Mirrors focus onto the Take Picture button of a ChangePictureCard: the button is selected while
 * the listened component has focus and deselected once focus leaves.
 */
package arel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class ChangePictureFocusListener
        implements FocusListener {

    final ChangePictureCard card;

    public void focusLost(FocusEvent arg0) {
        // A failing lookup is swallowed here so that no exception escapes the focus event.
        try {
            ChangePictureCard.getBtnTakePicture(card).setSelected(false);
        } catch (Exception e) {
        }
    }

    public void focusGained(FocusEvent arg0) {
        try {
            ChangePictureCard.getBtnTakePicture(card).setSelected(true);
        } catch (Exception e) {
        }
    }

    ChangePictureFocusListener(ChangePictureCard changepicturecard) {
        card = changepicturecard;
    }
}
