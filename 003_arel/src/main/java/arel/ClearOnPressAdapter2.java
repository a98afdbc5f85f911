/*
 * Mouse adapter that, on a press, empties the panel's editor text and clears its text key, but
 * only while the editor is enabled and the panel is not locked.
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClearOnPressAdapter2 extends MouseAdapter {
    final ComboPanel owner;

    ClearOnPressAdapter2(ComboPanel panel) {
        super();
        this.owner = panel;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        if (ComboPanel.getEditor(this.owner).isEnabled() && !ComboPanel.isLocked(this.owner)) {
            ComboPanel.getEditor(this.owner).setText("");
            ComboPanel.getEditor(this.owner).setTextKey(null, null);
        }
    }
}
