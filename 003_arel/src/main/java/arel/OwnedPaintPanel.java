/*
 * A MessengerLabel whose whole painting is replaced by HoverTarget.paintInto, using the owner and
 * its current paint state; any exception during painting is dropped. Construction raises the
 * shared CounterHolder.counter by one when LayoutFlags.controlFlag is nonzero.
 */
package arel;

import arel.ui.MessengerLabel;

import java.awt.Graphics;

/**
 * Button whose painting is delegated to the owner.
 */
class OwnedPaintPanel extends MessengerLabel {
    final HoverTarget owner;

    OwnedPaintPanel(HoverTarget owner, String label, String subtitle, String helpText) {
        super(label, subtitle, helpText);
        int count = CounterHolder.counter;
        this.owner = owner;
        if (LayoutFlags.controlFlag != 0) {
            count++;
            CounterHolder.counter = count;
        }
    }

    @Override
    public void paint(Graphics g) {
        try {
            HoverTarget.paintInto(owner, g, HoverTarget.getPaintState(owner));
        } catch (Exception e) {
        }
    }
}
