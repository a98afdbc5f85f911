/*
 * Adjustment listener that repaints the ContentModel only while a scrollbar is still being
 * dragged; the final event, with getValueIsAdjusting false, triggers no repaint here.
 */
package arel;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollRepaintListener implements AdjustmentListener {
    final ContentModel target;

    ScrollRepaintListener(ContentModel target) {
        this.target = target;
    }

    public void adjustmentValueChanged(AdjustmentEvent event) {
        try {
            if(event.getValueIsAdjusting()) {
                this.target.repaint();
            }
        } catch(Exception exception) {
            // do nothing
        }
    }
}
