/*
 * Drives three buttons of an EditPanel from focus on the listened component. Gaining focus selects
 * the third button and deselects the other two; losing focus deselects only the third. Exceptions
 * from either handler are discarded.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class RadioFocusHandler2 extends FocusAdapter {
    final EditPanel owner;

    RadioFocusHandler2(EditPanel panel) {
        this.owner = panel;
    }

    @Override // java.awt.event.FocusAdapter, java.awt.event.FocusListener
    public void focusGained(FocusEvent evt) {
        try {
            EditPanel.getFirstButton(this.owner).setSelected(false);
            EditPanel.getSecondButton(this.owner).setSelected(false);
            EditPanel.getThirdButton(this.owner).setSelected(true);
        } catch (Exception ex) {
        }
    }

    @Override // java.awt.event.FocusAdapter, java.awt.event.FocusListener
    public void focusLost(FocusEvent evt) {
        try {
            EditPanel.getThirdButton(this.owner).setSelected(false);
        } catch (Exception ex) {
        }
    }
}
