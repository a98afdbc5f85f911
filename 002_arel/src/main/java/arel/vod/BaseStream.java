package arel.vod;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * A video message's media as the player reads it: its video frames and audio frames, each with
 * its time (ms), and the place the playback is at. The frame shown is the last one whose time is
 * not past that place; the frames are the camera's pixels as little-endian bytes.
 */
public abstract class BaseStream {
    protected final ArrayList<VodVideoStreamItem> videoItems = new ArrayList<VodVideoStreamItem>();
    protected final ArrayList<VodAudioStreamItem> audioItems = new ArrayList<VodAudioStreamItem>();
    protected int width = 352;
    protected int height = 288;
    protected int frameRate = 15;
    private long place = 0;
    private boolean released = false;

    /** The message's length in ms: the time of its last frame. */
    public synchronized long getTimestamp() {
        long last = 0;
        if (!videoItems.isEmpty()) {
            last = videoItems.get(videoItems.size() - 1).mTime;
        }
        if (!audioItems.isEmpty()) {
            last = Math.max(last, audioItems.get(audioItems.size() - 1).mTime);
        }
        return last;
    }

    /** Whether the message has video (else it is audio only). */
    public synchronized boolean isPaused() {
        return !videoItems.isEmpty();
    }

    /** Whether the message has audio. */
    public synchronized boolean isRecording() {
        return !audioItems.isEmpty();
    }

    public synchronized boolean isReady() {
        return !released && (!videoItems.isEmpty() || !audioItems.isEmpty());
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Moves the playback to this time (ms). */
    public synchronized void advance(long time) {
        place = time;
    }

    public synchronized long getPlace() {
        return place;
    }

    /** Back to the start. */
    public synchronized void reset() {
        place = 0;
    }

    /** Stops reading: the playback stays where it is. */
    public void stop() {
    }

    /** The frame to show now, as it was recorded; null when there is none. */
    public synchronized byte[] getData() {
        VodVideoStreamItem shown = null;
        for (int i = 0; i < videoItems.size(); i++) {
            VodVideoStreamItem item = videoItems.get(i);
            if (item.mTime > place && shown != null) {
                break;
            }
            shown = item;
        }
        return shown == null ? null : shown.mStream;
    }

    /**
     * The frame to show now as pixels packed as the video panel shows them (red in the low byte,
     * then green, then blue); null when there is none or its size is not the message's.
     */
    public int[] getPixels() {
        byte[] data = getData();
        if (data == null || data.length != width * height * 4) {
            return null;
        }
        int[] pixels = new int[width * height];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(pixels);
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            pixels[i] = ((argb >> 16) & 0xFF) | (argb & 0xFF00) | ((argb & 0xFF) << 16);
        }
        return pixels;
    }

    /** Frees the frames. */
    public synchronized void release() {
        released = true;
        videoItems.clear();
        audioItems.clear();
    }
}
