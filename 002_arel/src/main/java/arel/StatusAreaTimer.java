/*
 * Drives the video call window's elapsed-time display on each countdown tick. onTick advances the
 * CallClock singleton and fetches quality info from VideoCallController when none is stored yet.
 * It then pushes the quality value to the meter and records the elapsed seconds in the window.
 * Finally it writes hoursText, minutesText and secondsText joined by colons to a call bar or the
 * time label, depending on connection, desktop sharing and video state. Exceptions are swallowed,
 * so a failing tick ends quietly.
 */
package arel;

class StatusAreaTimer extends CountdownTimer {
    final VideoCallWindow$StatusArea statusArea;

    StatusAreaTimer(VideoCallWindow$StatusArea statusArea, String text) {
        super(text);
        this.statusArea = statusArea;
    }

    @Override
    protected void onTick() {
        boolean flag = VideoCallWindow.branchFlag;
        try {
            CallClock.getInstance().tick();
            if (!flag) {
                // Quality info is fetched only while the adapter is null, so refresh and
                // getQualityInfo repeat each tick until a non-null adapter is stored, and later
                // ticks reuse it.
                if (VideoCallWindow$StatusArea.getAdapter(this.statusArea) == null) {
                    VideoCallWindow$StatusArea area = this.statusArea;
                    VideoCallController.getInstance().refresh();
                    VideoCallWindow$StatusArea.setAdapter(area, VideoCallController.getQualityInfo());
                }
            }
            if (VideoCallWindow$StatusArea.getAdapter(this.statusArea) != null) {
                VideoCallWindow$StatusArea.getQualityMeterArea(this.statusArea)
                        .setQualityMeterValue(VideoCallWindow$StatusArea.getAdapter(this.statusArea).getQualityValue());
            }
            String clockText = this.hoursText + ":" + this.minutesText + ":" + this.secondsText;
            // Elapsed seconds are hours*3600 + minutes*60 + seconds, computed in long; for example
            // 1 h 2 min 5 s gives 3600 + 120 + 5 = 3725.
            VideoCallWindow.setVideoCallTime(this.statusArea.mWindow, this.hours * 60L * 60L + this.minutes * 60L + this.seconds);
            // The start-sharing flag is cleared as soon as it is read true, so the current minutes
            // and seconds are recorded as the sharing start only once each time the flag is set.
            boolean firstTick = VideoCallWindow$StatusArea.isUpdateStartSharingTime(this.statusArea);
            if (!flag) {
                if (firstTick) {
                    VideoCallWindow$StatusArea.setUpdateStartSharingTime(this.statusArea, false);
                    VideoCallWindow$StatusArea.setStartShareDesktopSeconds(this.statusArea, this.seconds);
                    VideoCallWindow$StatusArea.setStartShareDesktopMinutes(this.statusArea, this.minutes);
                }
                // Target priority is the window's call bar when connected or sharing, then the
                // video call bar if video is active and one exists, and otherwise the status-area
                // label; both early returns skip the label repaint below.
                if (VideoCallWindow.isCallConnected(this.statusArea.mWindow) || VideoCallWindow.isSharingDesktop(this.statusArea.mWindow)) {
                    this.statusArea.mWindow.mVideoCallBar.setTime(clockText);
                    return;
                }
                if (VideoCallWindow.isVideoActive(this.statusArea.mWindow) && VideoCallWindow.getCallBar(this.statusArea.mWindow) != null) {
                    VideoCallWindow.getCallBar(this.statusArea.mWindow).setTime(clockText);
                    return;
                }
                VideoCallWindow$StatusArea.getTimeLabel(this.statusArea).setText(clockText);
            } else if (firstTick) {
                this.statusArea.mWindow.mVideoCallBar.setTime(clockText);
            } else if (!VideoCallWindow.isSharingDesktop(this.statusArea.mWindow)) {
                VideoCallWindow$StatusArea.getTimeLabel(this.statusArea).setText(clockText);
            }
            VideoCallWindow$StatusArea.getTimeLabel(this.statusArea).repaint();
        } catch (Exception e) {
        }
    }
}
