/*
 * Counts elapsed time as hours, minutes and seconds, advanced by one second per external tick()
 * call, and keeps zero-padded text for each part. Pausing skips ticks without losing the count,
 * finish() stops counting for good, and subclasses act through onTick.
 */
package arel;

public class CountdownTimer {
	protected long seconds;
	protected long minutes;
	protected long hours;
	private String label;
	protected String secondsText;
	protected String minutesText;
	protected String hoursText;
	private boolean paused;
	private long deadline;
	private long remaining;
	private boolean repeating;
	private boolean finished;
	private boolean enabled;

	public CountdownTimer(String s) {
		seconds = 0L;
		minutes = 0L;
		hours = 0L;
		label = null;
		secondsText = "";
		minutesText = "";
		hoursText = "";
		paused = false;
		deadline = -1L;
		remaining = 0L;
		repeating = false;
		finished = false;
		enabled = true;
		label = s;
		enabled = true;
		repeating = true;
	}

	public final void tick() {
		try {
			if(isPaused() || isFinished()){
				return;
			}else if (seconds++ >= 59L) {
				seconds = 0L;
				minutes++;
                        	if (minutes > 59L) {
                                        minutes = 0L;
                                        hours++;
                        	}
        		}

			// Pads to two digits, so 7 gives "07" and 12 stays "12".
			secondsText = "" + (seconds >= 10L ? "" + seconds : "0" + seconds);
			minutesText = "" + (minutes >= 10L ? "" + minutes : "0" + minutes);
			hoursText = "" + (hours >= 10L ? "" + hours : "0" + hours);

			// A deadline of -1, the constructor's value, fires onTick on every tick. Otherwise
			// remaining counts down, onTick fires at zero, and remaining reloads from deadline.
			if (deadline == -1L) {
				onTick();
				return;
			}else if (--remaining != 0L) {
                                return;
                        }

			onTick();

			if (!repeating) {
				finished = true;
			}

			remaining = deadline;
			return;
		}catch (Exception ex){
			return;
		}
	}

	public void finish() {
		finished = true;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setPaused(boolean flag) {
		paused = flag;
	}

	public boolean isPaused() {
		return paused;
	}

	protected void onTick() {
	}
}
