/*
 * A text field whose paste is followed by cutting the FormPanel's text field down to at most 32
 * characters.
 */
package arel;

class LimitedPasteField4 extends LocalizedTextField {
    final FormPanel owner;
    LimitedPasteField4(FormPanel formPanel, String s, String s1, String s2) {
        super(s, s1, s2);
        owner = formPanel;
    }

    @Override
    public void paste() {
        try {
            super.paste();
            String content = FormPanel.getTextField(owner).getText();

            if(content != null) {
                // A 40-character result, for example, keeps characters 0 to 31; any exception is
                // ignored.
                if(content.length() > 32) {
                    String s = content.substring(0, 32);
                    FormPanel.getTextField(owner).setText(s);
                }
            }
        }
        catch(Exception e) {

        }
    }
}
