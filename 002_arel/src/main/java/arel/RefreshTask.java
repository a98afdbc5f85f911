package arel;

import java.util.TimerTask;

class RefreshTask extends TimerTask
{
    RefreshTask(TimerOwner this$0)
    {
        super();
        owner = this$0;
    }

    public void run()
    {
        TimerOwner.getTimerListener(owner).onTimer(TimerOwner.getTimerData(owner));
    }

    final TimerOwner owner;
}
