/*
 * Keeps the frame's saved bounds up to date as the window is resized or moved, skipping any change
 * made while the frame is maximized. Resizes are also filtered by time, using a static last-resize
 * time held by SeeUMainFrame. Both handlers store the result through SeeUMainFrame.setSavedBounds.
 */
package arel.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FrameBoundsListener extends ComponentAdapter {
    final SeeUMainFrame frame;

    FrameBoundsListener(SeeUMainFrame seeuMainFrame) {
        this.frame = seeuMainFrame;
    }

    @Override
    public void componentResized(ComponentEvent componentEvent) {
        int i = RDialog.sStateFlag;
        try {
            long l = SeeUMainFrame.getLastResizeTime();
            int condition = l < 0L ? -1 : l == 0L ? 0 : 1;
            SeeUMainFrame target;
            save: {
                checkState: {
                    checkTime: {
                        if (i == 0) {
                            // When no resize time is recorded yet, the current time is stored and
                            // the code goes straight to the maximized check. This handler never
                            // updates the stored time after that.
                            if (condition == 0) {
                                SeeUMainFrame.setLastResizeTime(System.currentTimeMillis());
                                if (i == 0) {
                                    break checkTime;
                                }
                            }
                            long sinceLast = System.currentTimeMillis() - SeeUMainFrame.getLastResizeTime();
                            // For example, recorded 1000 and now 1045 gives 45, below 60, so the
                            // resize is ignored; at 1060 the gap equals 60 and the bounds are
                            // saved.
                            condition = sinceLast < 60L ? -1 : sinceLast == 60L ? 0 : 1;
                        }
                        if (i != 0) {
                            break checkState;
                        }
                        // ignore resizes within 60 ms of the first recorded one
                        if (condition < 0) {
                            return;
                        }
                    }
                    target = this.frame;
                    if (i != 0) {
                        break save;
                    }
                    condition = target.getExtendedState();
                }
                // 6 is Frame.MAXIMIZED_BOTH
                if (condition == 6) {
                    return;
                }
                target = this.frame;
            }
            // Saved only when the frame is not maximized, so the stored bounds describe the normal
            // window.
            SeeUMainFrame.setSavedBounds(target, this.frame.getBounds());
        } catch (Exception e) {
        }
    }

    @Override
    public void componentMoved(ComponentEvent componentEvent) {
        // Moves get the same maximized check but no time filter.
        if (RDialog.sStateFlag == 0 && this.frame.getExtendedState() == 6) {
            return;
        }
        SeeUMainFrame.setSavedBounds(this.frame, this.frame.getBounds());
    }
}
