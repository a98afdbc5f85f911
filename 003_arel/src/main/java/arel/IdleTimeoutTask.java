/*
 * Timer task that turns tracking off on the owning BackgroundHost once tracking is on, an activity
 * time is recorded, the host is not busy, and over 10,000 ms have passed since that activity.
 */
package arel;

import java.util.TimerTask;

class IdleTimeoutTask extends TimerTask {
    final BackgroundHost owner;
	IdleTimeoutTask(BackgroundHost owner) {
        this.owner = owner;
    }

    public void run() {
		try {
			if(BackgroundHost.isTracking(owner)&&BackgroundHost.getLastActivity(owner)>0&&!BackgroundHost.isBusy(owner)&&(System.currentTimeMillis()-BackgroundHost.getLastActivity(owner)>10000)){
				BackgroundHost.setTracking(owner,false);
			}
			Thread.sleep(100);
		} catch (Exception e) {
		}
	}
}
