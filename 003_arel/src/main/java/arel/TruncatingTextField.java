/*
 * Text field in a combo panel that cuts pasted text to 50 characters and tells the owner the text
 * changed.
 */
package arel;

import arel.ui.MessengerTextField;

class TruncatingTextField extends MessengerTextField {
   final ComboPanel owner;

   TruncatingTextField(ComboPanel owner1, String textKey, String defaultText, String tooltipKey) {
      super(textKey, defaultText, tooltipKey);
      owner = owner1;
   }

   @Override
   public void paste() {
      super.paste();
      byte maxLength = 50;

      try {
         String text = ComboPanel.getTextField(owner).getText();
         if (text != null) {
            // A 60-character paste is cut to its first 50 characters; text exactly 50 long is set
            // again unchanged.
            if (text.length() >= maxLength) {
               text = text.substring(0, maxLength);
               super.setText(text);
            }

            // Empty text after the paste does not mark the owner as changed.
            if (text.length() > 0) {
               ComboPanel.setTextChanged(owner, true);
               owner.updateState();
            }
         }
      } catch (Exception exception) {
      }

   }
}
