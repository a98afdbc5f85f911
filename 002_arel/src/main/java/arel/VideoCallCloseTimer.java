/*
 * Timer task that ends a video call window once its deadline passes. Run early, it reschedules
 * through the window for the remaining milliseconds; once the deadline is reached it clears the
 * pending flag and calls finishClose. A pending window is first closed with closeNow before the
 * deadline check.
 */
package arel;

import java.util.TimerTask;

/**
 * The timer that closes the video call window.
 *
 */
class VideoCallCloseTimer extends TimerTask {
	
	final VideoCallFullWindow window;

	// Encoded messages
	private static final String[] strings;

	static {
		// strings[0] is printed to standard error when the deadline is reached, and strings[1]
		// followed by the remaining milliseconds when the close is delayed.
		String[] values = new String[2];
		values[0] = decode("");
		values[1] = decode("");
		strings = values;
	}

	/**
	 * 
	 * Decodes an encoded string.
	 * 
	 */
	private static String decode(String value) {
		char[] chars = value.toCharArray();
		for (int I = 0; I < chars.length; I ++) {
			int key;
			switch (I % 5) {
				case 0: key = 21; break;
				case 1: key = 12; break;
				case 2: key = 120; break;
				case 3: key = 100; break;
				default: key = 42; break;
			}
			chars[I] = (char) (chars[I] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * 
	 * Constructor.
	 * 
	 */
	public VideoCallCloseTimer(VideoCallFullWindow window) {
		super();
		this.window = window;
	}

    /**
     * @see java.util.TimerTask#run()
     */
    public void run() {
    	
    	try {
    		
    		// Check if pending
    		if (window.isPending()) {
    			
    			// Close now
    			window.closeNow();

				// Determine remaining time
				long curTime = System.currentTimeMillis();
	        	
	        	// The deadline counts as reached at or after it: with a deadline of 5000 and a
	        	// current time of 4200 the task reschedules for about 800 ms, while 5000 or later
	        	// falls through to finishClose.
	        	if ((curTime == window.getDeadline()) ||
	        	 (curTime > window.getDeadline())) {

		        	// Finish closing
		        	System.err.println(strings[0]);
		        	window.setPending(false);
	     		}
	        	else {
	        		
	           		// Delay
	           		System.err.println(strings[1] + (window.getDeadline() - System.currentTimeMillis()));
	        		window.restartCloseControllerTimer(window.getDeadline() - System.currentTimeMillis());
	        		// Returning here skips finishClose; the rescheduled run repeats the same
	        		// check.
	        		return;
	        	}
    		}
    		else {

	        	// Determine remaining time
	        	long curTime = System.currentTimeMillis();
	        	
	        	if ((curTime == window.getDeadline()) ||
	        	 (curTime > window.getDeadline())) {
	        		
		        	// Finish closing
		        	System.err.println(strings[0]);
		        	window.setPending(false);
	     		}
	        	else {
	        		
	           		// Delay
	           		System.err.println(strings[1] + (window.getDeadline() - System.currentTimeMillis()));
	        		window.restartCloseControllerTimer(window.getDeadline() - System.currentTimeMillis());
	        		return;
	        	}
    		}
    		
    		// Finish the close
    		window.finishClose();
    	}
    	catch (Exception ex) {
    		ex.printStackTrace();
    	}
    }
}
