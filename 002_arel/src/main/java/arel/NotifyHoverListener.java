package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An {@link ActionListener} used by {@link VCNotifyWindow} to check the
 * mouse hover status.
 * <p>
 * If the window's {@link Hoverable} component is showing and the mouse is
 * over it, the window is made visible and its exit timer is started.
 */
public class NotifyHoverListener implements ActionListener {
    /**
     * The window instance to which this listener is attached.
     */
    final VCNotifyWindow window;

    /**
     * Constructs a new listener for the given VCNotifyWindow.
     * @param window The VCNotifyWindow instance to monitor for hover status.
     */
    protected NotifyHoverListener(VCNotifyWindow window) {
        this.window = window;
    }

    /**
     * Checks if the mouse is hovering over the notification content.
     *
     * @param e The action event.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        boolean altFlow = VideoCallWindow.flowFlag;
        try {
            Hoverable hoverable = VCNotifyWindow.getVCNotifyInsideComponent(window);
            if (!altFlow) {
                if (hoverable == null) {
                    return;
                }
                hoverable = VCNotifyWindow.getVCNotifyInsideComponent(window);
            }

            boolean shouldCheckMouseOver = hoverable.isShowing();
            if (!altFlow) {
                if (shouldCheckMouseOver) {
                    shouldCheckMouseOver = VCNotifyWindow.getVCNotifyInsideComponent(window).isMouseOver();
                }
            }

            if (shouldCheckMouseOver) {
                window.setVisible(true);
                window.exitTimer.start();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
