package arel;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

class ClickableCursorListener extends ActionBase implements MouseMotionListener {

    private ActionListener actionListener;

    private ClickableControl component;

    ClickableControl owner;

    @Override
    public void mouseReleased(MouseEvent me) {
        try {

            if (ClickableControl.isArmed(owner)) {

                if (component.isEnabled()) {

                    if (actionListener != null) {

                        actionListener.actionPerformed(null);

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

            if (ClickableControl.isArmed(owner)) {

                if (component.isEnabled()) {

                    ClickableControl.getTextField(owner).setCursor(ClickableControl.getDefaultCursor(owner));
                }
            }
        }
        catch (Exception e) {
        }
    }

    @Override
    public void mouseExited(MouseEvent me) {
        try {

            if (ClickableControl.isArmed(owner)) {

                if (component.isEnabled()) {

                    ClickableControl.getTextField(owner).setCursor(ClickableControl.getHoverCursor(owner));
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

    protected void clearReferences() {
        try {

            actionListener = null;

            component = null;
        }
        catch (Exception e) {
        }
    }
}
