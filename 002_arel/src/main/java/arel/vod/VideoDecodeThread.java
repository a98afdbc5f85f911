/*
 * Managed thread that polls a VodPlaybackController about every 10 ms. It marks the controller's
 * thread as running, resets the controller's state once on the first pass, and keeps looping while
 * isStopRequested returns true. An error inside a pass is logged through the controller and the
 * loop goes on. An error outside a pass, such as an interrupted sleep, ends the loop. When the
 * loop ends by break or by exception, the running flag is cleared.
 */
package arel.vod;

class VideoDecodeThread extends arel.ManagedThread {

    VideoDecodeThread(final arel.vod.VodPlaybackController vodPlaybackController, final java.lang.String string) {
        super(string);
        owner4 = vodPlaybackController;
    }

    public void run() {
        boolean _disabled = VodPanel.disabled;
        boolean errorFlag = false;
        arel.vod.VodPlaybackController.setThreadRunning(owner4, true);
        try {
            do {
                // The loop continues only while isStopRequested answers true; a false answer ends
                // the thread.
                if (!arel.vod.VodPlaybackController.isStopRequested(owner4)) {
                    break;
                }
                try {
                    byte nextFrame[] = null;
                    if (_disabled) return;
                    if (!_disabled) {
                        // errorFlag only records that the one-time reset has happened and is never
                        // set back, so resetStateOf runs on the first pass only.
                        if ((errorFlag) == false) {
                            errorFlag = true;
                            arel.vod.VodPlaybackController.resetStateOf(owner4);
                        }
                    }
                    else {
                        arel.vod.VodPlaybackController.resetStateOf(owner4);
                    }

                    if (!_disabled) {
                        if ((nextFrame) != (null)) {
                            arel.vod.VodPlaybackController.listenerOf(owner4).onVideo(nextFrame);
                            nextFrame = null;
                        }
                    }
                } catch (java.lang.Exception e) {
                    arel.vod.VodPlaybackController.logErrorOf(owner4, strings);
                }
                // The 10 ms pause limits polling to about 100 passes per second, and an interrupt
                // here leaves the loop through the outer catch.
                Thread.sleep(10L);
            } while (!_disabled);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        arel.vod.VodPlaybackController.setThreadRunning(owner4, false);
        return;
    }

    private final arel.vod.VodPlaybackController owner4;
    private final static String strings = "".intern();
}
