/*
 * Adds mouse handling to an EditableText. A press on an editable field makes the field focusable
 * and gives it focus, and a press or release that is a popup trigger opens the field's popup menu
 * at the click point. Fields that are not editable ignore both events.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class EditableTextMouseAdapter extends MouseAdapter {

    final EditableText textField;

    EditableTextMouseAdapter(EditableText argEditableText) {

        super();

        textField = argEditableText;
    }

    @Override
    public void mousePressed(MouseEvent me) {
        try {

            if (!textField.isEditable())
                return;

            if (!textField.isFocusable()) {

                // Focus is requested only after the field is made focusable, since a component
                // that is not focusable cannot take focus.
                textField.setFocusable(true);

                textField.requestFocus(true);
            }

            // Checked on both press and release because platforms differ in which of the two
            // events reports the popup trigger.
            if (me.isPopupTrigger()) {

                EditableText.showPopupMenu(textField, me.getPoint());
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    public void mouseReleased(MouseEvent me) {
        try {

            if (textField.isEditable() && me.isPopupTrigger()) {

                EditableText.showPopupMenu(textField, me.getPoint());
            }
        }
        catch (Exception e) {
        }
    }
}
