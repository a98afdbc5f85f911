package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A timer on a thread of its own: once started it tells its listener every interval (ms) until it
 * is stopped.
 */
public class ActionTimer
{
	private final String name;
	private final int interval;
	private final ActionListener listener;
	private volatile boolean active = false;
	private volatile boolean started = false;
	private volatile Thread thread = null;

	public ActionTimer(String name, int interval, ActionListener listener)
	{
		this.name = name;
		this.interval = interval;
		this.listener = listener;
	}

	/** Starts ticking anew; a thread still ending from an earlier run ticks no more. */
	public synchronized void start()
	{
		active = true;
		thread = new StateUpdateThread(this, name);
		thread.start();
	}

	public void stop()
	{
		active = false;
	}

	public boolean isActive()
	{
		return active;
	}

	public boolean isStarted()
	{
		return started;
	}

	private void loop()
	{
		while (active && thread == Thread.currentThread())
		{
			try
			{
				Thread.sleep(interval);
			}
			catch (InterruptedException e)
			{
				return;
			}
			if (active && thread == Thread.currentThread())
				listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));
		}
	}

	// the timer's thread reaches the private parts through these
	static boolean setStarted(ActionTimer t, boolean started) { return t.started = started; }
	static boolean setActive(ActionTimer t, boolean active) { return t.active = active; }
	static void loopOf(ActionTimer t) { t.loop(); }
	static synchronized Thread setThread(ActionTimer t, Thread thread)
	{
		// an ended run's thread clears only its own place
		if (thread != null || t.thread == Thread.currentThread())
			t.thread = thread;
		return t.thread;
	}
}
