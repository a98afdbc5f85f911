/*
 * When a watched component gains focus, selects the content's first option and deselects the
 * second and third, leaving the first as the only selected one. Exceptions, such as a missing
 * option, are ignored.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MPBContentFocusAdapter extends FocusAdapter {
    final MPBContent content;

    MPBContentFocusAdapter(MPBContent content) {
        this.content = content;
    }

    @Override
    public void focusGained(FocusEvent event) {
        try {
            MPBContent.getFirstOption(this.content).setSelected(true);
            MPBContent.getSecondOption(this.content).setSelected(false);
            MPBContent.getThirdOption(this.content).setSelected(false);
        } catch (Exception exception) { }
    }
}
