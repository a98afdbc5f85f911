/*
 * Timer task whose run calls UsageTracker.runScheduled on the tracker it was built with, so the
 * schedule lives in the timer that holds it.
 */
package arel;

import java.util.TimerTask;

class UsageTrackerTimerTask extends TimerTask {
    final UsageTracker task;

    UsageTrackerTimerTask(UsageTracker usagetracker) {
        super();
        this.task = usagetracker;
    }

    @Override
    public void run() {
        UsageTracker.runScheduled(task);
    }
}
