/*
 * Handles mouse events for a RoundedLabel owner. While the owner is armed and the component is
 * enabled, a release fires the stored action listener and records a click. Entering or leaving the
 * component swaps the owner's text field between two cursors that the owner supplies. Failures on
 * release are printed, and failures on hover are dropped silently.
 */
package arel;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class ClickableCursorListener extends ActionBase implements MouseMotionListener {

    private ActionListener actionListener;

    private RoundedLabel component;

    RoundedLabel owner;

    @Override
    public void mouseReleased(MouseEvent me) {
        try {

            // All three checks must pass before anything fires; a null component throws inside the
            // try and is caught below.
            if (RoundedLabel.isArmed(owner)) {

                if (component.isEnabled()) {

                    if (actionListener != null) {

                        // The listener gets a null event, so a listener that reads its argument
                        // throws, and the exception is printed below.
                        actionListener.actionPerformed(null);

                        // The click is recorded only after the listener returns normally; if the
                        // listener throws, no click is recorded.
                        super.recordClick();
                    }
                }
            }
        }
        catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void mouseDragged(MouseEvent me) {
    }

    @Override
    public void mouseEntered(MouseEvent me) {
        try {

            if (RoundedLabel.isArmed(owner)) {

                if (component.isEnabled()) {

                    RoundedLabel.getTextField(owner).setCursor(RoundedLabel.getDefaultCursor(owner));
                }
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    public void mouseExited(MouseEvent me) {
        try {

            if (RoundedLabel.isArmed(owner)) {

                if (component.isEnabled()) {

                    RoundedLabel.getTextField(owner).setCursor(RoundedLabel.getHoverCursor(owner));
                }
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    public void mouseMoved(MouseEvent me) {
    }

    @Override
    protected void finalize() throws Throwable {
        try {

            clearReferences();
        }
        finally {

            super.finalize();
        }
    }

    /**
     * Called from finalize; after it runs, release and hover calls hit a null component and end in
     * the catch blocks.
     */
    protected void clearReferences() {
        try {

            actionListener = null;

            component = null;
        }
        catch (Exception e) {
        }
    }
}
