package arel;

import java.util.ArrayList;

/**
 * A simple timer implementation that tracks time between ticks in hours, minutes, and seconds.
 * <p>
 * Maintains totals for seconds, minutes, and hours, and exposes methods to tick, query elapsed time,
 * register {@link CountdownTimer} listeners, and reset itself.
 * <p>
 * Listeners are ticked once for every whole second that passes and removed once they report that they are finished; callers should avoid
 * assuming that all registered listeners will remain after a tick.
 * <p>
 * All API methods are written defensively: exceptions are logged to stderr where applicable and otherwise suppressed.
 */
public final class SessionTimer
{
    private double totalSeconds = 0.0; // Total elapsed seconds since the first tick
    private double totalMinutes = 0.0; // Total elapsed minutes since the first tick
    private double totalHours = 0.0; // Total elapsed hours since the first tick
    private long lastTick = 0; // System.currentTimeMillis of last tick
    private int second = 0; // Current second in 0..59
    private int minute = 0; // Current minute in 0..59
    private int hour = 0; // Current hour in 0..23
	private ArrayList<CountdownTimer> listeners = null; // Registered countdown listeners

	// Text placed between the hour, minute and second in toString()
	private static final String[] timeParts = { decode(""), decode(""), decode("") };

	private static String decode(String text)
	{
		char[] charArray = text.toCharArray();
		for (int i = 0; i < charArray.length; i++)
		{
			switch (i % 5)
			{
				case 0 -> charArray[i] ^= 66;
				case 1 -> charArray[i] ^= 90;
				case 2 -> charArray[i] ^= 20;
				case 3 -> charArray[i] ^= 103;
				default -> charArray[i] ^= 19;
			}
		}
		return new String(charArray).intern();
	}

    /**
     * Registers a countdown listener to receive tick callbacks.
     * Duplicates are ignored.
     * @param cst the listener to register (ignored if null or already registered)
     */
    public void addListener(CountdownTimer cst)
    {
    	try
    	{
    		if (cst == null)
    			return;
    		
			if (listeners == null) listeners = new ArrayList<CountdownTimer>();
			
			if (!listeners.contains(cst))
			{
				listeners.add(cst);
			}
    	}
    	catch (Exception e)
    	{}
    }
    
    /**
     * Unregisters a countdown listener if present.
     * @param cst the listener to remove (ignored if null or not registered)
     */
    public void removeListener(CountdownTimer cst)
    {
    	try
    	{
    		if (cst == null)
    			return;
    		
    		if (listeners == null)
    			return;
    		
			if (listeners.contains(cst))
			{
				listeners.remove(cst);
			}
    	}
    	catch (Exception e)
    	{
    		;
    	}
    }
    
    /**
     * Calls timers and removes any timers that report they are finished.
     * This method is called from {@link #tick()} once for each full second that has elapsed.
     */
    private void purgeFinished()
    {
    	try
    	{
    		if (listeners == null)
    			return;
    		
    		if (listeners.isEmpty())
    			return;
    		
	    	ArrayList<CountdownTimer> finished = null;
	    	
	    	// Call each timer and mark for removal if they are finished
	    	for (CountdownTimer timer : listeners)
	    	{
	    		timer.tick();
	    		if (timer.isFinished())
	    		{
	    			if (finished == null) finished = new ArrayList<CountdownTimer>();
	    			finished.add(timer);
	    		}
	    	}
	    	
	    	// Remove finished
	    	if (finished == null)
	    		return;
	    	
	    	if (finished.isEmpty())
	    		return;
	    	
			for (int t=0; t < finished.size(); t++)
				listeners.remove(finished.get(t));
			
			finished.clear(); finished = null;
    	}
    	catch (Exception e)
    	{
    		;
    	}
    }
    
    /**
     * Advances the timer to the current time and updates elapsed totals and boundary flags.
     * The first call initializes the internal clock and returns without changes.
     */
    public void tick()
    {
    	try
    	{
    		if (lastTick == 0)
    		{
    			// First run
    			lastTick = System.currentTimeMillis();
    			return;
    		}
    		
    		long now = System.currentTimeMillis();
    		double s0 = totalSeconds;
    		double m0 = totalMinutes;
    		double h0 = totalHours;
    		
    		totalSeconds += ((double)(now - lastTick)) / 1000.0; lastTick = now;
    		totalMinutes = totalSeconds > 0 ? totalSeconds / 60.0 : 0;
    		totalHours = totalMinutes > 0 ? totalMinutes / 60.0 : 0;
    		
    		// Check to see how many seconds have passed
    		int passed = (int)totalSeconds - (int)s0;
    		if (passed >= 1)
    		{
    			second += passed;
    			
    			if (second > 59)
    			{
    				second %= 60;
    			}
    		}
	    		
    		if ((int)totalMinutes - (int)m0 >= 1)
    		{
    			minute += (int)totalMinutes - (int)m0;
    			
    			if (minute > 59)
    			{
    				minute %= 60;
    			}
    		}
    		
    		if ((int)totalHours - (int)h0 >= 1)
    		{
    			hour += (int)totalHours - (int)h0;
    			
    			if (hour > 23)
    			{
    				hour %= 24;
    			}
    		}
    		
    		for (int s = 0; s < passed; s++)
    		{
    			purgeFinished();
    		}
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
    /**
     * Returns the current hour, minute and second as a string.
     * @return a human-readable representation of the current elapsed time
     */
    public String toString()
    {
    	return timeParts[0] + hour + timeParts[2] + minute + timeParts[1] + second + "";
    }
    
    /** Clears and nulls the listener collection to release references. */
    public void clearListeners()
    {
    	try
    	{
			if (listeners != null) listeners.clear(); listeners = null;
    	}
    	catch (Exception e)
    	{
    	}
    }
}
