/*
 * Ties two toggles of a form panel to the focus of the component this listens on: gaining focus
 * selects the primary toggle and clears the secondary, while losing focus clears only the primary.
 * Exceptions are swallowed.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ToggleFocusListener extends FocusAdapter {
    final FormPanel owner;


    ToggleFocusListener(FormPanel owner) {
        this.owner = owner;
    }


    @Override
    public void focusGained(FocusEvent fe) {
        try {
            FormPanel.getPrimaryToggle(owner).setSelected(true);
            FormPanel.getSecondaryToggle(owner).setSelected(false);
        } catch (Exception e) {
        }
    }


    @Override
    public void focusLost(FocusEvent fe) {
        try {
            FormPanel.getPrimaryToggle(owner).setSelected(false);
        } catch (Exception e) {
        }
    }
}
