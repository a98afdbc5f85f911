/*
 * Counts call time one second per run and sends a formatted clock string to the status area. Each
 * run ticks the counters, carrying into minutes, hours and days, and bumps the window's
 * videoCallTime. It then builds the text and passes it to updateTime, so a scheduler must fire run
 * once a second for the values to mean seconds.
 */
package arel;

import java.util.TimerTask;

/**
 * <p>Titre : ElapsedTimeTask</p>
 * <p>Description : timer to display the time already elapsed</p>
 */

class ElapsedTimeTask extends TimerTask {
	public int hours;
	public int minutes;
	public int seconds;
	public int days;
	public String displayText;
	
	private VideoCallWindow$StatusArea statusArea;
	
	VideoCallWindow videoCallWindow;
	
	private final static String SEPARATOR = decode("");
	
	ElapsedTimeTask(VideoCallWindow videoCallWindow, VideoCallWindow$StatusArea statusArea) {
		this.videoCallWindow = videoCallWindow;
		this.statusArea = statusArea;
	}
	
	/**
	 * Decodes a string stored in encoded form.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with one of five keys chosen by its index modulo 5, so the sixth
		// character reuses the first key.
		char[] chars = encoded.toCharArray();
		for(int i=0; i<chars.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 105; break;
				case 1: key = 64; break;
				case 2: key = 44; break;
				case 3: key = 86; break;
				default: key = 103; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Advance the elapsed time by one second.
	 */
	private void tick(){
		seconds++;

		if(seconds==60) {
			seconds=0;
			minutes++;
			if(minutes==60) {
				minutes=0;
				hours++;
				if(hours==24) {
					hours=0;
					days++;
				}
			}
		}
		videoCallWindow.videoCallTime++;
	}

	@Override
    public void run() {
		try {
			tick();
			if(days==0){
				// Under a day the text is zero-padded HH:MM:SS; after 3725 ticks this is 01:02:05.
				displayText = (hours<10?"0"+hours:""+hours) + ":" + (minutes<10?"0"+minutes:""+minutes) + ":" + (seconds<10?"0"+seconds:""+seconds);
			}
			else {
				displayText = (days<10?" "+days:""+days)+SEPARATOR+(hours<10?"0"+hours:""+hours)+""+"";
			}
			
			statusArea.updateTime(displayText);
		}catch(Exception e) { /* isolate the program from any exception */ }
    }
	
	@Override
    protected void finalize() throws Throwable {
        // Drops the text and status-area references when the task is collected.
        release();
    }

	private void release() {
		try {
			displayText = null;
			statusArea = null;
		}catch(Exception e) { /* isolate the program from any exception */ }
    }

}
