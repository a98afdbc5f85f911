/*
 * Timer task that, on each run, passes the owner's timer data to the owner's timer listener
 * through onTimer.
 */
package arel;

import java.util.TimerTask;

class RefreshTask extends TimerTask
{
    RefreshTask(TimerOwner owner)
    {
        super();
        this.owner = owner;
    }

    public void run()
    {
        TimerOwner.getTimerListener(owner).onTimer(TimerOwner.getTimerData(owner));
    }

    final TimerOwner owner;
}
