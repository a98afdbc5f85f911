/*
 * Positions a VodStreamBuffer's channel and runs its read loop on a background thread, keeping the
 * buffer's running and stopping flags up to date.
 */
package arel;

class RecordingPlaybackThread extends Thread {
    final VodStreamBuffer owner;

    RecordingPlaybackThread(VodStreamBuffer owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        // A non-zero status skips both seeks, and on error it returns with the buffer still marked
        // running.
        int status = RandomAccessStreamHandler.callStatus;
        VodStreamBuffer.setRunning(this.owner, true);
        VodStreamBuffer.setStopping(this.owner, false);
        VodStreamBuffer owner = null;
        try {
            long pendingSeek = VodStreamBuffer.getPendingSeek(this.owner);
            // A pending seek takes priority over the start offset and is consumed by resetting it
            // to -1, so a pending value of 4096 puts the channel at 4096. A pending value of 0
            // does not count as a seek, so the start offset applies instead.
            if (status == 0 && pendingSeek > 0) {
                VodStreamBuffer.getChannel(this.owner).position(VodStreamBuffer.getPendingSeek(this.owner));
                VodStreamBuffer.setPendingSeek(this.owner, -1L);
                owner = this.owner;
            } else if (status == 0 && this.owner.getStartOffset() > 0) {
                // Skips repositioning when the channel is already at the start offset.
                if (VodStreamBuffer.getChannel(this.owner).position() != this.owner.getStartOffset()) {
                    VodStreamBuffer.getChannel(this.owner).position(this.owner.getStartOffset());
                }
                owner = this.owner;
            } else {
                owner = this.owner;
            }
            VodStreamBuffer.runReadLoop(owner);
        } catch (Exception exception) {
            // An exception raised while a stop was requested is expected and stays quiet. Any
            // other exception is printed after the buffer is marked running again.
            boolean temp = VodStreamBuffer.isStopping(this.owner);
            if (status != 0) {
                return;
            }
            if (!temp) {
                VodStreamBuffer.setRunning(this.owner, true);
                VodStreamBuffer.setStopping(this.owner, false);
                exception.printStackTrace();
            }
        }

        // Normal completion and handled errors both end with the buffer marked stopping and not
        // running.
        VodStreamBuffer.setStopping(this.owner, true);
        VodStreamBuffer.setRunning(this.owner, false);
    }
}
