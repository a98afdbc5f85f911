/*
 * A TimerTask that counts elapsed time upward in days, hours, minutes and seconds, one second per
 * run, and pushes a status string to a CountdownPanel. The constructors seed the fields and the
 * owner's total-second count. Each run ticks, rebuilds text and hands it to the callback, and any
 * exception stays inside run.
 */
package arel;

import java.util.TimerTask;

class CountdownTask extends TimerTask
{
	public int hours;
	public int minutes;
	public int seconds;
	public int days;

	public String text = null;
	private CountdownPanel callback = null;

	final MainWindow owner;

	private static final String[] lookupKeys = {"".intern(), "".intern()};

	 CountdownTask(MainWindow owner, CountdownPanel callbackTarget, int hours, int minutes, int seconds, int totalDays)
	{
		 this.owner = owner;
		 callback = callbackTarget;
		 this.hours = hours;
		 this.minutes = minutes;
		 this.seconds = seconds;
		 days = totalDays;

	    text = new String(lookupKeys[1]);

	    // For example, 1 day, 2 h, 3 min and 4 s gives 86400 + 7200 + 180 + 4 = 93784 seconds.
	    MainWindow.setTotalSeconds(owner, totalDays * 24 * 60 * 60 + hours * 60 * 60 + minutes * 60 + seconds);
	}

	CountdownTask(MainWindow owner, CountdownPanel callbackTarget)
	{
		this.owner = owner;
		callback = callbackTarget;

		hours = 0;
	    minutes = 0;
	    seconds = 0;
	    days = 0;

	    text = new String(lookupKeys[1]);

		MainWindow.setTotalSeconds(owner, 0);
	}

	/**
	 * Each call adds one second and carries upward, so 23:59:59 on day 0 becomes 0:00:00 with days
	 * at 1.
	 */
	private void tick()
	{
	    seconds++;
	    if (seconds == 60)
	    {
	    	seconds = 0;
	      	minutes++;

	      	if (minutes == 60)
	      	{
	      		minutes = 0;
	      		hours++;

	      		if (hours == 24)
				{
					hours = 0;
					days++;
				}
	      	}
		}

	    // The owner's total is kept in step by adding one per tick rather than recomputing it from
	    // the fields.
	    MainWindow.setTotalSeconds(owner, MainWindow.getTotalSeconds(owner) + 1);
	}

	public int getDays()
	{
		return days;
    }

	public int getHours()
	{
		return hours;
	}

	public int getMinutes()
	{
		return minutes;
	}

	public int getSeconds()
	{
		return seconds;
	}

	public void run()
	{
		try
		{
			tick();

			// When days is zero, text is built from hours, minutes and seconds, but a nonzero
			// compactMode replaces it with the same day-and-hour form used once days is positive.
			if (days == 0)
			{
				String hour = hours < 10 ? "" + hours : "" + hours;
				String minute = minutes < 10 ? "" + minutes : "" + minutes;
				String second = seconds < 10 ? "" + seconds : "" + seconds;
				text = hour + "" + minute + "" + second;

				if (MainWindow.compactMode != 0)
				{
					String dayPart = days < 10 ? " " + days : "" + days;
					String hourPart = hours < 10 ? "" + hours : "" + hours;
					text = "" + dayPart + lookupKeys[0] + hourPart + "";
				}

			}
			else
			{
				String dayPart = days < 10 ? " " + days : "" + days;
				String hourPart = hours < 10 ? "" + hours : "" + hours;
			    text = "" + dayPart + lookupKeys[0] + hourPart + "";
			}

		    callback.setStatusText(text);
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Drops the text and callback references when the task is collected.
	 */
	protected void finalize() throws Throwable
	{
		releaseRefs();
	}

	private void releaseRefs()
	{
		try
		{
			text = null;
			callback = null;
		}
		catch (Exception ex)
		{
		}
	}
}
