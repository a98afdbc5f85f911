/*
 * When the watched component gains focus, the TakePictureCard's Cancel button is shown selected
 * and Save is cleared. Focus loss changes nothing, and exceptions from the getters or setters are
 * ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TakePictureFocusListener2 extends FocusAdapter {

  final TakePictureCard owner;

  TakePictureFocusListener2(TakePictureCard takepicturecard) {
    super();
    this.owner = takepicturecard;
  }

  public void focusGained(FocusEvent focusevent) {
    try {
      TakePictureCard.getSaveButton(this.owner)
          .setSelected(false);
      TakePictureCard.getCancelButton(this.owner)
          .setSelected(true);
    } catch (Exception exception) {
    }
  }
}
