package arel.vod;

import java.awt.Dimension;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import os.coders.audio.MP3Codec;
import os.coders.audio.Resampler;
import os.media.CoreMediaSettings;
import os.media.CoreMediaSettingsListener;
import os.media.audio.AudioDuplex;
import os.media.video.Camera;

/**
 * A video message being recorded: the camera's frames (its encoder's output, each a key frame)
 * and the microphone's sound (resampled to 22.05 kHz and coded to MP3), each with its time since
 * the recording started; writeTo puts them into an FLV file's tags after FlvFile's header and
 * metadata.
 */
public class VideoStream extends BaseStream implements Recorder, CoreMediaSettingsListener,
        Camera.EncoderDataReceived, AudioDuplex.AudioDuplexCallback {

    /** Bytes of 20 ms of 16-bit mono sound at 22.05 kHz. */
    private static final int MP3_INPUT_BYTES = 882;
    private static final byte TAG_AUDIO = 8;
    private static final byte TAG_VIDEO = 9;
    /** Sound format 2 (MP3), rate 22 kHz, 16-bit, mono. */
    private static final byte AUDIO_FLAGS = 0x2A;
    /** Codec 4; frame type 1 a key frame, 2 another. */
    private static final byte KEY_FRAME = 0x14;
    private static final byte INTER_FRAME = 0x24;

    private Camera camera = null;
    private AudioDuplex audio = null;
    private Resampler resampler = null;
    private MP3Codec mp3 = null;
    private boolean withVideo = true;
    private volatile boolean capturing = false;
    private boolean finished = false;
    private boolean cancelled = false;
    private long startTime = 0;
    /** The microphone's timer codes sound while the recording may be ending. */
    private final Object coderLock = new Object();

    public VideoStream(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    /** Starts recording: the camera when video is asked for, and the microphone. */
    public synchronized void startRecording(boolean video) {
        if (capturing) {
            return;
        }
        withVideo = video;
        finished = false;
        cancelled = false;
        startTime = System.currentTimeMillis();
        capturing = true;
        if (withVideo) {
            CoreMediaSettings.initSettingsFor(this);
        }
        synchronized (coderLock) {
            resampler = new Resampler();
            mp3 = new MP3Codec();
        }
        audio = new AudioDuplex(0, 0);
        audio.setCallback(this);
        audio.start();
    }

    /** The media engine's settings: the camera is opened with them. */
    public void settingsPerformed(CoreMediaSettings settings) {
        camera = settings.openVideoCamera(new Dimension(width, height), frameRate);
        if (camera != null) {
            camera.setEncoderDataReceived(this);
            camera.start();
        }
    }

    public void devicesChanged(boolean added) {
    }

    /** Ends the recording; what was recorded stays. */
    public synchronized void stopRecording() {
        if (!capturing) {
            return;
        }
        capturing = false;
        finished = true;
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (audio != null) {
            audio.destroy();
            audio = null;
        }
        synchronized (coderLock) {
            if (mp3 != null) {
                mp3.destroyCodec();
                mp3 = null;
            }
            if (resampler != null) {
                resampler.destroy();
                resampler = null;
            }
        }
    }

    /** Ends the recording and drops it. */
    public void cancel() {
        stopRecording();
        cancelled = true;
        release();
    }

    public boolean isCapturing() {
        return capturing;
    }

    public void muteVideo(boolean mute) {
        Camera c = camera;
        if (c != null) {
            c.mute(mute);
        }
    }

    private long now() {
        return System.currentTimeMillis() - startTime;
    }

    public void onEncodedVideo(byte[] encodedData, int encodedDataLength, boolean keyFrame) {
        if (!capturing) {
            return;
        }
        byte[] frame = new byte[encodedDataLength];
        System.arraycopy(encodedData, 0, frame, 0, encodedDataLength);
        synchronized (this) {
            VodVideoStreamItem item = new VodVideoStreamItem(now(), frame.length, frame, keyFrame);
            item.mItemIndex = videoItems.size();
            videoItems.add(item);
        }
    }

    public void onEncoderFailed() {
    }

    public void onFrameRateChanged(int rate) {
    }

    public void AudioDuplex_onAudioStream(long timeStamp, byte[] audioBuffer, byte encoding) {
        byte[] coded;
        synchronized (coderLock) {
            if (!capturing || resampler == null || mp3 == null) {
                return;
            }
            coded = mp3.encode(resampler.resample(audioBuffer, MP3_INPUT_BYTES));
        }
        if (coded == null) {
            return;
        }
        synchronized (this) {
            VodAudioStreamItem item = new VodAudioStreamItem(now(), coded.length, coded);
            item.mItemIndex = audioItems.size();
            audioItems.add(item);
        }
    }

    public void AudioDuplex_onAudioLevels(float levelOut, float levelIn) {
    }

    public void AudioDuplex_onAudioMix(long timeStamp, byte[] audioBuffer) {
    }

    public void AudioDuplex_onMicVolumeChaged(float newLevel) {
    }

    public void AudioDuplex_onSpeechDetected(boolean speechDetected) {
    }

    /** The recorded length in ms. */
    public long getPosition() {
        return getTimestamp();
    }

    public double getLength() {
        return getTimestamp();
    }

    /** The bytes of the recorded frames. */
    public synchronized long getFileSize() {
        long size = 0;
        for (int i = 0; i < videoItems.size(); i++) {
            size += videoItems.get(i).size();
        }
        for (int i = 0; i < audioItems.size(); i++) {
            size += audioItems.get(i).size();
        }
        return size;
    }

    /** A recorder writes no FLV header of its own: FlvFile writes it. */
    public boolean hasHeader() {
        return false;
    }

    /** Ends the recording before it is written. */
    public void finish() {
        stopRecording();
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Writes the frames as FLV tags, video and sound in the order of their times, each after the
     * size of the tag before it; FlvFile writes the size of the last one.
     */
    public synchronized void writeTo(OutputStream out) throws IOException {
        ArrayList<VodStreamItem> items = new ArrayList<VodStreamItem>(videoItems);
        items.addAll(audioItems);
        items.sort((a, b) -> Long.compare(a.mTime, b.mTime));
        int previousTag = 0;
        for (int i = 0; i < items.size(); i++) {
            VodStreamItem item = items.get(i);
            boolean video = item instanceof VodVideoStreamItem;
            int size = item.mStream.length + (video ? 2 : 1);
            writeInt(out, previousTag, 4);
            out.write(video ? TAG_VIDEO : TAG_AUDIO);
            writeInt(out, size, 3);
            writeInt(out, (int) item.mTime, 3);
            out.write((int) (item.mTime >> 24));
            writeInt(out, 0, 3);
            if (video) {
                out.write(((VodVideoStreamItem) item).mKeyFrame ? KEY_FRAME : INTER_FRAME);
                out.write(0);
            } else {
                out.write(AUDIO_FLAGS);
            }
            out.write(item.mStream);
            previousTag = 11 + size;
        }
        out.flush();
    }

    private static void writeInt(OutputStream out, int value, int bytes) throws IOException {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write(value >> (8 * i));
        }
    }
}
