/*
 * A Swing timer tied to a client-up attachment. At construction it logs the attachment's summary
 * and registers a ClientUpTimeoutListener given this timer and the creation time. The timer is not
 * started here, so the caller must call start. destroy clears the attachment and stops the timer.
 */
package arel;

import javax.swing.Timer;

public class WaitClientUpTimer extends Timer
{
	public Attachment							mWaitClientUp						= null;
	
	private static final String 				logPrefix							= decode("");
	
	
	public WaitClientUpTimer(Attachment waitClientUp, int timeoutMilliseconds)
	{
		// No listener is passed to the Timer constructor; the only one is added below, together
		// with the start time.
		super(timeoutMilliseconds, null);
		long startTime = System.currentTimeMillis();
		
	
		mWaitClientUp = waitClientUp;
		// Fails with an exception if waitClientUp or its details are null.
		System.err.println(logPrefix + mWaitClientUp.getDetails().getSummary());
		
		
		WaitClientUpTimer.this.addActionListener(new ClientUpTimeoutListener(WaitClientUpTimer.this, startTime));
		mWaitClientUp = waitClientUp;
	}
	
	
	public void destroy()
	{
		try
		{
			mWaitClientUp 	= null;
			
			this.stop();
		}
		catch(Exception ex){};
		
	}

	// Strings are stored XOR-masked with a five-byte rolling key
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for(int n = 0; n < chars.length; n++)
		{
			int key;
			switch(n % 5)
			{
				case 0:  key = 34; break;
				case 1:  key = 69; break;
				case 2:  key = 41; break;
				case 3:  key = 60; break;
				default: key = 64; break;
			}
			chars[n] = (char)(chars[n] ^ key);
		}
		return new String(chars).intern();
	}

}
