package arel;

import java.util.TimerTask;

/**
 * Timer task that closes a notify window when it fires, then drops its reference so a second run
 * finds nothing to close; clearWindow lets a caller detach the window before the task fires.
 */
class CloseNotifyTask extends TimerTask
{
    private VCNotifyWindow window;
    
    public CloseNotifyTask(final VCNotifyWindow window) {
        this.window = null;
        this.window = window;
    }
    
    @Override
    public void run() {
        final boolean b = VideoCallWindow.branchFlag;
        try {
            final VCNotifyWindow window = this.window;
            // With the flag clear, only a present and visible window is closed; exceptions from
            // closing are swallowed.
            if (!b) {
                if (window != null && window.isVisible()) {
                    window.onCloseClicked();
                }
            }
            else {
                window.onCloseClicked();
            }
        }
        catch (Exception ex) {}
        this.window = null;
    }
    
    public void clearWindow() {
        try {
            this.window = null;
        }
        catch (Exception ex) {}
    }
}
