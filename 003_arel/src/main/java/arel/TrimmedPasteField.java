/*
 * After a paste, passes the owner's field text through EmailStringUtils.stripSymbols, keeps at
 * most 32 characters and writes the result back to the owner's field; exceptions are ignored.
 */
package arel;

import javax.swing.JTextField;

class TrimmedPasteField extends JTextField {
  final ActionOwner owner;
  
  TrimmedPasteField(ActionOwner owner) {
    super();
    this.owner = owner;
  }
  
  public void paste() {
    try {
      super.paste();
      String value = owner.getTextField().getText();
      value = EmailStringUtils.stripSymbols(value);
      // The test uses the trimmed length, but the cut keeps the original spacing: 40 characters
      // without spaces become the first 32.
      if ((value != null) && (value.trim().length() > 32))
        value = value.substring(0, 32);
      owner.getTextField().setText(value);
    } catch (Exception e) {}
  }
}
