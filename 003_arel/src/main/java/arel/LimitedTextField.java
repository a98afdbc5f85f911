/*
 * Text field for a contact search that enables the owner's search button only when the text has at
 * least three characters after trimming, and cuts long pasted text to fifty characters.
 */
package arel;

import javax.swing.JTextField;

class LimitedTextField extends JTextField {
   final SearchContactContent owner;

   LimitedTextField(SearchContactContent owner1) {
      owner = owner1;
   }

   @Override
   public void setText(String s) {
      // "  ab " trims to length 2 and disables the button; a null argument throws before the text
      // is set.
      SearchContactContent.getBtnSearch(owner).setEnabled(s.trim().length() >= 3);
      super.setText(s);
   }

   @Override
   public void paste() {
      super.paste();
      String text = SearchContactContent.getTxtSearch(owner).getText();
      if (text != null && text.trim().length() > 50) {
         String truncated = text.substring(0, 50);
         SearchContactContent.getTxtSearch(owner).setText(truncated);
      }
   }
}
