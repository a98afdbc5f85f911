/*
 * Text field whose paste passes the pasted result through ConfigFlags.stripMarkers and cuts it to
 * 32 characters before writing it back to the owner dialog's input field.
 */
package arel;

import javax.swing.JTextField;

class LimitedTextField5 extends JTextField {
    final ActionDialog owner;

    LimitedTextField5(ActionDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void paste() {
        try {
            super.paste();
            String clipboardText = ConfigFlags.stripMarkers(ActionDialog.getInputField(owner).getText());
            // The test uses the trimmed length but the cut does not, so leading spaces count
            // toward the 32 kept characters.
            if (clipboardText != null && clipboardText.trim().length() > (int)32) {
                clipboardText = clipboardText.substring(0, 32);
            }
            ActionDialog.getInputField(owner).setText(clipboardText);
        }
        catch(Exception ex) {
        }
    }
}
