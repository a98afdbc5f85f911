package arel.vod;

/** A video message read from an FLV file (FlvFile.readFile), to play it or send it again. */
public class StreamBuffer extends BaseStream {
    private long duration = 0;

    public StreamBuffer() {
    }

    public synchronized void addAudioItem(VodAudioStreamItem item) {
        audioItems.add(item);
    }

    public synchronized void addVideoItem(VodVideoStreamItem item) {
        videoItems.add(item);
    }

    public boolean hasAudio() {
        return isRecording();
    }

    public boolean hasVideo() {
        return isPaused();
    }

    /** The picture's size and rate the file's metadata tells; a size or rate not told keeps the default. */
    public void setFormat(int width, int height, int frameRate) {
        if (width > 0 && height > 0) {
            this.width = width;
            this.height = height;
        }
        if (frameRate > 0) {
            this.frameRate = frameRate;
        }
    }

    /** The duration the file's metadata tells. */
    public void seek(int duration) {
        this.duration = duration;
    }

    /** The length in ms: the metadata's, else the time of the last frame. */
    public long getPosition() {
        return duration > 0 ? duration : getTimestamp();
    }

    public void clear() {
        release();
    }
}
