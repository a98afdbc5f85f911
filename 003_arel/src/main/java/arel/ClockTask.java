/*
 * Counts days, hours, minutes and seconds as a TimerTask, and keeps the hour and minute digits as
 * one-character strings for display. Each run advances the count by one second, so the real rate
 * depends on the period the task is scheduled with. The digit strings are rebuilt only when
 * minutes or hours roll over, so they are null until the first rollover unless assigned from
 * outside.
 */
package arel;

import java.util.TimerTask;

class ClockTask extends TimerTask {
    public int hours;
    public int minutes;
    public int days;
    public int seconds;
    public String hourUnits;
    public String hourTens;
    public String minuteUnits;
    public String minuteTens;

    // Advances the clock by one second and refreshes the digit strings on rollover.
    private void tick() {
        int graphId = GlTexture.created;
        this.seconds += 1;
        if (this.seconds == 60) {
            this.seconds = 0;
            this.minutes += 1;
            if (this.minutes == 60) {
                this.minutes = 0;
                this.minuteUnits = "0";
                this.minuteTens = "0";
                this.hours += 1;
                if (this.hours == 24) {
                    this.hours = 0;
                    this.hourUnits = "0";
                    this.hourTens = "0";
                    this.days += 1;
                    if (graphId == 0) return;
                }
                // Hour 13, for example, gives hourTens "1" and hourUnits "3", and the minute
                // strings follow the same tens and units split.
                this.hourUnits = this.hours % 10 + "";
                this.hourTens = this.hours / 10 + "";
                if (graphId == 0) return;
            }
            this.minuteUnits = this.minutes % 10 + "";
            this.minuteTens = this.minutes / 10 + "";
        }
    }

    @Override
    public void run() {
        try {
            this.tick();
            // Any exception from tick or the sleep is swallowed, so one failed run does not cancel
            // the timer.
            Thread.sleep(1L);
            return;
        } catch (Exception exception) {
            return;
        }
    }

    @Override
    public void finalize() {
        try {
            this.hourUnits = null;
            this.hourTens = null;
            this.minuteUnits = null;
            this.minuteTens = null;
        } catch (Throwable throwable) {}
    }
}
