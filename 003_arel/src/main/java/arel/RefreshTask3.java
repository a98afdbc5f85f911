package arel;

import java.util.TimerTask;

/**
 * Timer task that refreshes the tracker.
 * 
 */
class RefreshTask3 extends TimerTask {
    final StatusTracker owner;

    /**
     * Create new refresh task
     * 
     * @param owner
     */
    RefreshTask3(StatusTracker owner) {
        super();
        this.owner = owner;
    }

    /**
     * Refresh the tracked target
     */
    public void run() {
        StatusTracker.getTracker(this.owner).refresh(StatusTracker.getRefreshTarget(this.owner));
    }
}
