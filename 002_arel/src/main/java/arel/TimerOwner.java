package arel;

/**
 * Stands in for the missing owner of RefreshTask (a java.util.TimerTask): it holds the listener that
 * each run of the task tells and the data handed to it. Written from RefreshTask only; nothing creates
 * it.
 */
class TimerOwner
{
	/** Told on each run of the owner's timer task, with the owner's data. */
	interface TimerListener
	{
		void onTimer(Object data);
	}

	private TimerListener timerListener = null;
	private Object timerData = null;

	static TimerListener getTimerListener(TimerOwner owner)
	{
		return owner.timerListener;
	}

	static Object getTimerData(TimerOwner owner)
	{
		return owner.timerData;
	}
}
