/*
 * Pastes normally, then cuts the result to at most 100 characters; any exception during the paste
 * or the cut is ignored.
 */
package arel;

class BoundedPasteField extends LocalizedTextField {
  final CommandComponent owner;
  
  BoundedPasteField(CommandComponent component, String defaultValue, String defaultCharset, String localization) {
    super(defaultValue, defaultCharset, localization);
    this.owner = component;
  }
  
  public void paste() {
    try {
      super.paste();
      String value = BoundedPasteField.this.owner.getTextField().getText();
      if (value == null)
        return; 
      // The length is read from the owner's text field, not from this one, but the cut value is
      // written here: a 150-character value becomes its first 100.
      if (value.length() > 100)
        setText(value.substring(0, 100)); 
    } catch (Exception e) {}
  }
}
