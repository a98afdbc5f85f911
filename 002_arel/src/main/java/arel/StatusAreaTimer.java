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
                if (VideoCallWindow$StatusArea._access$1500(this.statusArea) == null) {
                    VideoCallWindow$StatusArea area = this.statusArea;
                    CallController.refresh();
                    VideoCallWindow$StatusArea._access$1502(area, CallController.getQualityInfo());
                }
            }
            if (VideoCallWindow$StatusArea._access$1500(this.statusArea) != null) {
                VideoCallWindow$StatusArea._access$3200(this.statusArea)
                        .setQualityMeterValue(VideoCallWindow$StatusArea._access$1500(this.statusArea).getQualityValue());
            }
            String clockText = this.hoursText + ":" + this.minutesText + ":" + this.secondsText;
            VideoCallWindow._access$3302(this.statusArea.this$0, this.hours * 60L * 60L + this.minutes * 60L + this.seconds);
            boolean firstTick = VideoCallWindow$StatusArea._access$3400(this.statusArea);
            if (!flag) {
                if (firstTick) {
                    VideoCallWindow$StatusArea._access$3402(this.statusArea, false);
                    VideoCallWindow$StatusArea._access$3502(this.statusArea, this.seconds);
                    VideoCallWindow$StatusArea._access$3602(this.statusArea, this.minutes);
                }
                if (VideoCallWindow._access$2600(this.statusArea.this$0) || VideoCallWindow._access$2700(this.statusArea.this$0)) {
                    this.statusArea.this$0.mVideoCallBar.setTime(clockText);
                    return;
                }
                if (VideoCallWindow._access$2800(this.statusArea.this$0) && VideoCallWindow._access$2900(this.statusArea.this$0) != null) {
                    VideoCallWindow._access$2900(this.statusArea.this$0).setTime(clockText);
                    return;
                }
                VideoCallWindow$StatusArea._access$3700(this.statusArea).setText(clockText);
            } else if (firstTick) {
                this.statusArea.this$0.mVideoCallBar.setTime(clockText);
            } else if (!VideoCallWindow._access$2700(this.statusArea.this$0)) {
                VideoCallWindow$StatusArea._access$3700(this.statusArea).setText(clockText);
            }
            VideoCallWindow$StatusArea._access$3700(this.statusArea).repaint();
        } catch (Exception e) {
        }
    }
}
