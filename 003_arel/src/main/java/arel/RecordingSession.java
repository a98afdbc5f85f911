/*
 * Turns a recorded source into a re-encoded recording, frame by frame, and tracks how far it has
 * got. The public calls start, stop, reset and cancel manage a background worker thread, and the
 * static bridges at the end feed it timeline ticks, message updates and track events. start
 * prepares the codecs, the shared video encoder, the listeners and the history item, then launches
 * the worker and waits briefly for it to report running. Each tick seeks the audio, track and sync
 * sources to the frame time, expires stale messages and tracks, and encodes at most one frame per
 * frame-rate interval. The flags running, active, stopping, paused and finished are shared between
 * the caller threads and the worker, and they coordinate shutdown.
 */
package arel;

import arel.registry.RecordedFileHistoryItem;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import os.coders.audio.MP3Codec;
import os.coders.audio.Resampler;
import os.coders.video.ON26Codec;
import os.coders.video.On26EncodedData;

/**
 * Abstract base: subclasses get the owner back through onRecordingFinished once a run ends,
 * whether it completed or failed.
 */
public abstract class RecordingSession {

    private RefreshOwner owner = null;
    private Thread worker = null;
    /**
     * True while the worker reports it is processing; stop, reset and cancel poll it to wait for
     * the worker to wind down.
     */
    private boolean running = false;
    /**
     * Gate for processing ticks; it is cleared on stop or reset so that processFrame and
     * waitForReady stop doing work.
     */
    private boolean active = false;
    /**
     * Set to false by each lifecycle call and read by isBusy; a true value holds the worker in
     * waitForReady.
     */
    private boolean paused = false;
    /**
     * Cleared at the start of start() and returned by it; the wait loop in start() also ends when
     * it becomes true.
     */
    private boolean finished = false;
    private DataInputStream input = null;
    private DataInputStream fileStream = null;
    private StreamWriter writer = null;
    private Settings session = null;
    private VideoSink videoSink = null;
    private String path = null;
    private MP3Codec mp3Codec = null;
    private Resampler resampler = null;
    public static long maxSize = 806400L;
    private AppConfig3 settings = null;
    private RecordedFileHistoryItem historyItem = null;
    private EncoderHolder encoderHolder = null;
    /**
     * Static, so one encoder instance is shared by every session; release resets it and nulls it,
     * and the next start creates a fresh one.
     */
    private static ON26Codec videoEncoder = null;
    /**
     * Open tracks keyed by track name; entries are replaced when a track with the same name opens
     * again.
     */
    private Hashtable<String, SessionHandler> tracks = null;
    /**
     * Per-track output hosts taken from the owner; handlers are attached to and detached from them
     * as tracks open, pause and close.
     */
    private Hashtable<String, ChannelHost> trackWriters = null;
    /**
     * Total length in the timeline's units, used as the denominator of the progress percentage.
     */
    private long duration = 0;
    private Mp3FileWriter timeline = null;
    private ProgressFile audioSource = null;
    private FileCacheStore syncSource = null;
    /**
     * Tracks already closed but not yet removed from the writer; expireTracks drops each one 1000
     * units after its close timestamp.
     */
    private Hashtable<String, SessionHandler> pendingTracks = null;
    /**
     * Messages of record id 34 kept after being written; flushPending writes a FLUSH wrapper for
     * each one once it is more than 1000 units old.
     */
    private ArrayList<MessageRecord> pendingMessages = null;
    private boolean stopping = false;
    /**
     * Messages whose subject has no open track yet, grouped by subject; they are replayed when a
     * track with that name opens.
     */
    private Hashtable<String, ArrayList<MessageRecord>> queuedMessages = null;
    /**
     * Frames per second used by the pumpFrame throttle and as the timeline interval in resume.
     */
    private int frameRate = 0;
    /**
     * Earliest frame time at which the next video frame may be encoded; zero means no frame has
     * been pumped yet.
     */
    private long nextFrameTime = 0;
    private static final String[] s;

    static {
        // Both entries come from decode when the class loads; s[1] names the worker thread and
        // s[0] is passed to every Contact created in handleEvent.
        s = new String[] { decode(""), decode("") };
    }

    // XOR-decodes a stored literal with a repeating five-value key
    private static String decode(String value) {
        // The key depends only on the index mod 5, so positions 0, 5, 10 and so on share one key;
        // the result is interned so equal values share the pooled instance.
        char[] c = value.toCharArray();
        for (int k = 0; k < c.length; k++) {
            int key;
            switch (k % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 117;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 95;
                    break;
            }
            c[k] = (char) (c[k] ^ key);
        }
        return new String(c).intern();
    }

    /**
     * The settings singleton is captured once here and used for all history and progress writes.
     */
    public RecordingSession(RefreshOwner owner) {
        this.owner = owner;
        settings = AppConfig3.getInstance();
    }

    /**
     * Tears down the resources in a fixed order: the writer, the input streams, the track hosts,
     * the codecs and the encoder holder, and last the shared video encoder. An exception from any
     * step skips the steps after it without being reported.
     */
    private void release() {
        try {
            if (writer != null) writer.destroy();
            writer = null;
            if (input != null) input.close();
            input = null;
            closeTracks();
            if (fileStream != null) fileStream.close();
            fileStream = null;
            session = null;
            if (mp3Codec != null) mp3Codec.destroyCodec();
            mp3Codec = null;
            if (resampler != null) resampler.destroy();
            if (encoderHolder != null) encoderHolder.release();
            encoderHolder = null;

            if (videoEncoder != null) videoEncoder.resetEncoder();
            videoEncoder = null;
        } catch (Exception e) {

        }
    }

    /**
     * The owner is nulled after the callback, so getOwner returns null once a run has finished.
     */
    private void finish() {
        try {
            release();
            onRecordingFinished(owner);
            owner = null;
        } catch (Exception e) {
            
        }
    }

    protected abstract void onRecordingFinished(RefreshOwner owner);

    /**
     * Creates the stream writer, enabled unless video is turned off in settings, and polls its
     * ready flag every 5 ms. After 10000 ms of waiting it stops and still returns true; it returns
     * false only when guard is nonzero or an exception occurs.
     */
    private boolean initWriter() {
        try {
            writer = new StreamWriter();
            writer.setEnabled(!settings.isVideoDisabled());
            int m = 0;
            int i = AppConfig2.guard;
            while (!writer.ready) {
                if (i != 0)
                    return false;
                if (m >= 10000)
                    break;
                Thread.sleep(5);
                m += 5;
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    public RefreshOwner getOwner() {
        return owner;
    }

    /**
     * Starts a run only when no worker is running, and returns finished. The return is true when
     * the run ended at once, for example a suspended non-live owner that is reported as an error
     * and finished, and false when the worker is still going.
     */
    public boolean start() {
        int i = AppConfig2.guard;
        try {
            finished = false;
            if (!running) {
                historyItem = owner.getHistoryItem();
                historyItem.setComplited(false);

                // A suspended owner that is not live cannot be resumed, so the item is flagged as
                // an error and finished before any codec is created.
                if (owner.isSuspended() && !owner.isLive()) {
                    Dispatcher.reportError(owner);
                    historyItem.setItemError(true);
                    finish();
                    return true;
                }

                mp3Codec = new MP3Codec();
                resampler = new Resampler();
                // The encoder is created at 576x350 with a key-frame interval of three times the
                // fps, for example 45 at quality 1 (15 fps). Later sessions only reset the
                // existing instance.
                if (videoEncoder == null) {
                    videoEncoder = new ON26Codec();
                    videoEncoder.create((byte) 0, 576, 350, this.getEncoderFps(), this.getEncoderFps() * 3, getFrameBufferSize());
                    if (i != 0) {
                        videoEncoder.resetEncoder();
                    }
                } else {
                    videoEncoder.resetEncoder();
                }
                path = owner.getPath();
                videoSink = owner.getVideoSink();
                // The history item is saved with completed set to false before any processing
                // starts.
                AppConfig3.getInstance().saveItem(historyItem);
                session = Settings.getDefault();
                timeline = owner.getTimeline();
                duration = timeline.getPosition();
                timeline.addListener(new TimelineListener(this));
                // A suspended recording resumes with the frame rate and duration stored in its
                // history item, and its stored progress is reset to 0. A new recording takes its
                // rate from the current quality level.
                if (owner.isSuspended()) {
                    frameRate = historyItem.getRecordFrameRate();

                    duration = historyItem.getDuration();
                    historyItem.setProcessentComplite(0);
                    settings.setProgress(path, 0);
                    if (i != 0) {
                        frameRate = getEncoderFps();
                    }
                } else {
                    frameRate = getEncoderFps();
                }

                // Publishes the item's progress value, which is 0 after the resume branch above.
                settings.setProgress(path, historyItem.getProcessentComplite());

                timeline.setListener(videoSink);

                audioSource = owner.getProgressFile();
                audioSource.addListener(new EventForwarder2(this));
                syncSource = owner.getSyncSource();
                syncSource.setListener(new SyncListener(this));
                // The source file stream is opened only after every listener has been registered.
                fileStream = new DataInputStream(new FileInputStream(owner.getFile()));
                trackWriters = owner.getTrackWriters();
                active = true;
                stopping = false;
                paused = false;
                // running is cleared before the worker starts, so the wait below ends only after
                // the worker sets it, or finished becomes true, or about 1000 ms of 1 ms sleeps
                // have passed.
                running = false;
                worker = new ProcessThread(this, s[1]);
                worker.setPriority(Thread.MIN_PRIORITY);
                worker.start();
                int m = 0;
                while (!finished) {
                    if (i != 0)
                        return running;
                    if (running || m >= 1000)
                        break;
                    Thread.sleep(1);
                    m++;
                }
            }
        } catch (Exception e) {
            Dispatcher.reportError(owner);
            historyItem.setItemError(true);
            finish();
        }
        return finished;
    }

    /**
     * Busy when AppController has a current instance or the session is paused; waitForReady blocks
     * while this returns true.
     */
    public boolean isBusy() {
        return (AppController.getCurrent() != null || paused);
    }

    /**
     * Stopping the timeline and setting stopping makes processFrame clear running on its next
     * pass. The loop waits up to about 1000 ms for that before it forces running off and tears
     * everything down.
     */
    public void stop() {
        int i = AppConfig2.guard;
        try {

            if (running) {
                if (timeline != null) {
                    timeline.stop();
                }
                active = false;
                stopping = true;
                paused = false;
                int m = 0;
                while (running) {
                    if (m >= 1000)
                        break;

                    Thread.sleep(1);
                    m++;

                    if (i != 0)
                        break;
                }
                running = false;
            }
            // The timeline is stopped a second time after release because the first stop happens
            // only while running.
            release();
            if (timeline != null) {
                timeline.stop();
            }
            timeline = null;
            if (syncSource != null) {
                syncSource.reset();
            }
            syncSource = null;
            if (audioSource != null) {
                audioSource.reset();
            }
            audioSource = null;
            closeTracks();
            // The history item is saved so the item's stored state survives; cancel does not save
            // it.
            saveHistory();
        } catch (Exception e) {
            
        }
    }

    public void saveHistory() {
        try {
            settings.saveItem(historyItem);
        } catch (Exception e) {
            
        }
    }

    /**
     * Same shutdown as stop, then the position and progress fields of the history item are rewound
     * to 0 and start() runs again, so the recording restarts from the beginning.
     */
    public void reset() {
        int i = AppConfig2.guard;
        try {
            if (running) {
                if (timeline != null) {
                    timeline.stop();
                }
                active = false;
                stopping = true;
                paused = false;
                int m = 0;
                while (running) {
                    if (i != 0)
                        return;
                    if (m >= 1000)
                        break;

                    Thread.sleep(1);
                    m++;

                }
            }

            release();

            if (timeline != null) {
                timeline.stop();
            }

            timeline = null;
            if (syncSource != null) {
                syncSource.reset();
            }
            syncSource = null;
            if (audioSource != null) {
                audioSource.reset();
            }
            audioSource = null;
            closeTracks();

            historyItem.setLastFlvPosition(0);
            historyItem.setLastAudioTime(0);
            historyItem.setProcessentComplite(0);
            settings.setProgress(path, 0);

            // The owner is prepared again and marked inactive before start() reads its timeline,
            // files and sources.
            owner.prepare();
            owner.setActive(false);
            start();
        } catch (Exception e) {
            
        }
    }

    /**
     * Closes every track host and then drops the map. A nonzero guard nulls the map after closing
     * only the first host.
     */
    private void closeTracks() {
        int i = AppConfig2.guard;
        try {
            if (trackWriters != null && !trackWriters.isEmpty()) {
                for (Iterator<ChannelHost> track = trackWriters.values().iterator(); track.hasNext();) {
                    ChannelHost channel = track.next();
                    channel.close();
                    if (i != 0) {
                        trackWriters = null;
                        return;
                    }
                }
                trackWriters.clear();
                trackWriters = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Moves every track host to the same frame position so the tracks stay aligned with the audio
     * and sync sources.
     */
    public void seekTracks(int position) {
        int i = AppConfig2.guard;
        try {
            if (trackWriters != null && !trackWriters.isEmpty()) {
                for (Iterator<ChannelHost> track = trackWriters.values().iterator(); track.hasNext();) {
                    ChannelHost channel = track.next();
                    channel.seek(position);
                    if (i != 0)
                        return;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Flushes every track host; resume calls this before restarting the timeline interval.
     */
    private void flushTracks() {
        int i = AppConfig2.guard;
        try {
            if (trackWriters != null && !trackWriters.isEmpty()) {
                for (Iterator<ChannelHost> track = trackWriters.values().iterator(); track.hasNext();) {
                    ChannelHost channel = track.next();
                    channel.flush();
                    if (i != 0)
                        return;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Takes a 576x350 frame at 3 bytes per pixel (1728 bytes per row), encodes it and sends the
     * encoded bytes to the video sink.
     */
    private void encodeVideoFrame(ByteBuffer buffer, long timestamp) {
        int i = AppConfig2.guard;
        try {
            byte[] data = buffer.array();
            // rows are copied bottom-up so the encoder gets the frame flipped vertically
            byte[] fliped = new byte[350 * 1728];
            // top walks forward from 0 and bottom walks back from 349*1728 = 603072, so output row
            // 0 comes from input row 349.
            int top = 0;
            int bottom = 349 * 1728;
            for (int z2 = 0; z2 < 350; z2++) {
                if (i != 0)
                    return;

                for (int x2 = 0; x2 < 1728; x2 += 3) {
                    fliped[top + x2 + 0] = data[bottom + x2 + 0];
                    fliped[top + x2 + 1] = data[bottom + x2 + 1];
                    fliped[top + x2 + 2] = data[bottom + x2 + 2];
                }
                top += 1728;
                bottom -= 1728;
            }
            On26EncodedData des = videoEncoder.encode(fliped, (byte) 0);
            // A key frame records its timestamp as the last audio time on the history item and
            // notifies the owner, which lets a resume line up with a key frame.
            boolean key = false;
            if (des != null) {
                videoSink.sendFrame(des.VIDEO_ENCODED, key = des.IS_KEY_FRAME);
                des.VIDEO_ENCODED = null;
                des = null;
            }
            // The buffer is cleared here and again by pumpFrame; clearing resets position and
            // limit and leaves the bytes in place.
            buffer.clear();
            if (key) {
                historyItem.setLastAudioTime(timestamp);
                owner.onKeyFrame(timestamp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPath() {
        return path;
    }

    /**
     * Shorter shutdown than stop: it waits up to about 100 ms for the worker, releases resources
     * and tells the owner. Timeline, sources and history are left untouched.
     */
    public void cancel() {
        int i = AppConfig2.guard;
        try {
            stopping = true;
            paused = false;
            if (running) {
                int m = 0;
                while (running) {
                    if (m >= 100)
                        break;

                    Thread.sleep(1);
                    m++;

                    if (i != 0)
                        break;
                }
            }
            release();
            owner.onCancelled();
        } catch (Exception e) {

        }
    }

    /**
     * Encodes at most one frame per 1000/frameRate units of frame time. At 15 fps the step is 66:
     * a pump at frame 1000 sets the next time to 1066, so frame 1050 is skipped and frame 1066 is
     * pumped.
     */
    private void pumpFrame(long frame, long timestamp, boolean audioOnly) {
        int i = AppConfig2.guard;
        try {
            if (nextFrameTime == 0) {
                nextFrameTime = frame + (1000 / frameRate);
            } else {
                if (nextFrameTime > frame) {
                    return;
                }
                nextFrameTime = frame + (1000 / frameRate);
            }
            if (i != 0)
                return;
            // The writer decides whether to hand back a buffer; an audio-only tick gets its buffer
            // cleared without being encoded.
            ByteBuffer buffer = writer.getBuffer(audioOnly);
            if (!audioOnly && buffer != null) {
                encodeVideoFrame(buffer, timestamp);
            }

            if (buffer != null) {
                buffer.clear();
                buffer = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * The event is cleared after handling even when handling fails inside handleEvent, because
     * handleEvent catches its own exceptions.
     */
    private void dispatchEvent(PacketBuffer event, long nextEvent) {
        try {
            handleEvent(event, nextEvent);
            event.clear();
        } catch (Exception e) {

        }
    }

    /**
     * The update's timestamp becomes the message's sentAt, and flushPending compares that value
     * against the frame clock to age the message.
     */
    private void applyUpdate(FrameUpdate update) {
        try {
            update.message.sentAt = update.timestamp;
            routeMessage(update.message);
            update = null;
        } catch (Exception e) {

        }
    }

    /**
     * Blocks, polling every 10 ms, while the session is active and either busy or in the
     * background with background recording off. It returns active, so a stop or cancel during the
     * wait gives false and the tick is skipped.
     */
    private boolean waitForReady()
            throws Exception {
        int i = AppConfig2.guard;
        if (active && (isBusy()
                || (!SeeUApplication.getInstance().isInForeground() && !SeeUApplication.backgroundRecording))) {
            do {
                if (!active)
                    break;

                boolean busy = isBusy();
                if (i != 0)
                    return busy;

                if (!busy
                        && (SeeUApplication.getInstance().isInForeground() || SeeUApplication.backgroundRecording))
                    break;

                Thread.sleep(10);

            } while (i == 0);

        }
        return active;
    }

    /**
     * The list is created lazily on first use; duplicate messages are kept as separate entries.
     */
    private void queueMessage(MessageRecord message) {
        try {
            if (pendingMessages == null) {
                pendingMessages = new ArrayList<MessageRecord>();
            }
            pendingMessages.add(message);

        } catch (Exception e) {

        }
    }

    /**
     * Iterates over a clone so that entries can be removed from pendingMessages during the loop.
     * With timestamp 5000, a message sent at 3900 (below 4000) gets a FLUSH wrapper written and is
     * removed, while one sent at 4200 stays.
     */
    private void flushPending(long timestamp) {
        int i = AppConfig2.guard;
        try {

            if (pendingMessages != null) {
                ArrayList<MessageRecord> temporary = (ArrayList<MessageRecord>) pendingMessages.clone();
                for (int k = 0; k < temporary.size(); k++) {
                    if (i != 0)
                        break;

                    MessageRecord message = temporary.get(k);
                    if (message.sentAt < timestamp - 1000) {
                        MessageRecord fmessage = new MessageRecord(MessageType.FLUSH,
                                message);
                        writer.writeMessage(fmessage);
                        pendingMessages.remove(message);
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Removes from the writer any closed track whose close timestamp is at least 1000 units behind
     * the frame time. A track closed at 2000 is removed at frame 3000 but kept at frame 2999. A
     * clone is iterated so pendingTracks can shrink during the loop.
     */
    private void expireTracks(long timestamp)
            throws Exception {
        int i = AppConfig2.guard;
        if (pendingTracks != null) {
            Hashtable<String, SessionHandler> temporary = (Hashtable<String, SessionHandler>) pendingTracks.clone();
            for (Iterator<String> keys = temporary.keySet().iterator(); keys.hasNext();) {
                String track = (String) keys.next();
                SessionHandler handler = temporary.get(track);
                if (i != 0) {
                    break;
                }

                if (timestamp - handler.getTimestamp() >= 1000) {
                    writer.removeTrack(handler);
                    pendingTracks.remove(track);
                    handler = null;
                }
            }
            temporary.clear();
            temporary = null;
        }
    }

    /**
     * Integer percentage of frame over duration: frame 5000 of duration 20000 gives 25. A duration
     * of 0 or less gives 0.
     */
    private void updateProgress(long frame)
            throws Exception {
        int progress = (int) ((duration > 0 ? frame * 100 / duration : 0));

        historyItem.setProcessentComplite(progress);
        settings.setProgress(path, progress);
    }

    /**
     * Handles one timeline tick. A frame of 0 or more advances every source and pumps output; a
     * frame of -1 marks the end, completes the history item and finishes the session.
     */
    private void processFrame(long frame, long timestamp, boolean audioOnly) {
        try {

            if (active) {
                if (waitForReady()) {
                    if (!stopping) {
                        if (frame >= 0) {
                            // The sources are seeked before messages and tracks are aged and
                            // before the frame is pumped, so every step of the tick sees the same
                            // frame time.
                            audioSource.seek(frame);
                            seekTracks((int) frame);
                            syncSource.seek(frame);
                            flushPending(frame);
                            expireTracks(frame);
                            pumpFrame(frame, timestamp, audioOnly);
                            if (!audioOnly) {
                                // Progress is updated only on video ticks, so audio-only ticks
                                // leave the percentage unchanged.
                                updateProgress(frame);
                            }

                        }

                        if (frame == -1) {
                            if (!audioOnly)
                                updateProgress(frame);
                            historyItem.setLastAudioTime(frame);
                            // At the end the item is forced to 100 percent and completed, whatever
                            // the last computed progress was, and finishItem is used instead of
                            // saveItem.
                            historyItem.setProcessentComplite(100);
                            historyItem.setComplited(true);
                            settings.finishItem(historyItem);

                            finish();
                            return;
                        }
                        // A 10 ms pause after each normal tick limits how fast the worker runs.
                        Thread.sleep(10);
                    }
                }
            }
            // This is the only place in the class where the worker clears running; stop, reset and
            // cancel wait for it.
            if (stopping) {
                running = false;
            }
        } catch (Exception e) {
            // Errors that happen during a stop are ignored; any other error saves history, reports
            // the error, flags the item and finishes.
            e.printStackTrace();
            if (!stopping) {
                saveHistory();
                Dispatcher.reportError(owner);
                historyItem.setItemError(true);
                finish();
            }
        }
    }

    /**
     * Reactivates processing, flushes the track hosts, and sets the timeline interval to the
     * stored frame rate.
     */
    private void resume() {
        try {
            active = true;
            flushTracks();
            timeline.setInterval(frameRate);
        } catch (Exception e) {

        }
    }

    /**
     * Replays a queued message. Record id 49 changes a track's pause state only when it differs
     * from message.selected, and any other id is written straight to the writer.
     */
    private void handleMessage(MessageRecord message) {
        int i = AppConfig2.guard;
        try {
            switch (message.recordId) {
                case 49:
                    if (tracks != null
                            && tracks.containsKey(message.subject)) {
                        SessionHandler recieved = tracks.get(message.subject);
                        if (recieved.shouldPause() != message.selected) {
                            ChannelHost dat = trackWriters.get(message.subject);
                            // Both branches stamp the host's last update with the current time;
                            // the zero check only marks whether this is the first update.
                            if (dat.getLastUpdate() == 0) {
                                dat.setLastUpdate(System.currentTimeMillis());
                                if (i != 0) {
                                    dat.setLastUpdate(System.currentTimeMillis());
                                }
                            } else {
                                dat.setLastUpdate(System.currentTimeMillis());
                            }
                            recieved.setPaused(message.selected);
                            if (dat != null) {
                                // A paused track is detached from its host and an unpaused one is
                                // reattached, so the host receives data only while the track is
                                // not paused.
                                if (message.selected) {
                                    dat.setSession(null);
                                    if (i != 0) {
                                        dat.setSession(recieved);
                                    }
                                } else {
                                    dat.setSession(recieved);
                                }
                            }
                            writer.writeMessage(message);
                        }
                        if (i != 0) {
                            writer.writeMessage(message);
                        }
                    }
                    break;
                default:
                    writer.writeMessage(message);
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Handles a timestamped message. Messages with no subject or with an open track are handled
     * now; the rest are parked by subject in queuedMessages until a track with that name opens.
     */
    private void routeMessage(MessageRecord message) {
        int i = AppConfig2.guard;
        try {
            if (queuedMessages == null) {
                queuedMessages = new Hashtable<String, ArrayList<MessageRecord>>();
            }
            if (message.subject == null
                    || (tracks != null && tracks.containsKey(message.subject))) {
                switch (message.recordId) {

                    // Id 34 is both written and kept in pendingMessages for a later FLUSH. With
                    // guard zero the case ends here, otherwise it falls through into the 49
                    // handling.
                    case 34:
                        queueMessage(message);
                        writer.writeMessage(message);
                        if (i == 0)
                            break;

                    // Same pause toggle as in handleMessage; the guard at the top returns when the
                    // subject has no open track, as can happen after a fall-through from case 34.
                    case 49:
                        if (tracks == null || !tracks.containsKey(message.subject)) {

                            return;
                        }
                        SessionHandler recieved = tracks.get(message.subject);
                        if (recieved.shouldPause() != message.selected) {
                            ChannelHost dat = trackWriters.get(message.subject);

                            if (dat.getLastUpdate() == 0) {
                                dat.setLastUpdate(System.currentTimeMillis());
                                if (i != 0) {
                                    dat.setLastUpdate(System.currentTimeMillis());
                                }
                            } else {
                                dat.setLastUpdate(System.currentTimeMillis());
                            }
                            recieved.setPaused(message.selected);
                            if (dat != null) {
                                if (message.selected) {
                                    dat.setSession(null);
                                    if (i != 0) {
                                        dat.setSession(recieved);
                                    }
                                } else {
                                    dat.setSession(recieved);
                                }
                            }
                            writer.writeMessage(message);
                        }
                        if (i != 0) {
                            writer.writeMessage(message);
                        }
                        break;

                    default:
                        writer.writeMessage(message);
                        break;
                }
            } else {
                ArrayList<MessageRecord> queued = queuedMessages.get(message.subject);
                if (queued == null) {
                    queued = new ArrayList<MessageRecord>();
                    queuedMessages.put(message.subject, queued);
                }
                queued.add(message);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Changes the set of open tracks according to the event id: 102 and 203 open a track, 103 and
     * 204 close one. The timestamp is used only to date closed tracks for expireTracks.
     */
    private void handleEvent(PacketBuffer event, long timestamp) {
        int i = AppConfig2.guard;
        try {
            switch (event.getId()) {
                case 102:
                    if (tracks == null) {
                        tracks = new Hashtable<String, SessionHandler>();
                    }

                    NamedRecord oi = (NamedRecord) event;
                    String player = oi.getName();
                    int size = oi.getSize();

                    boolean known = true;

                    // An unknown player gets a new Contact built from the name and the current
                    // user id, and it is added to the session so later lookups find it.
                    Contact contact = session.getContact(player);

                    known = (contact != null);

                    if (contact == null) {
                        known = false;
                        if (player.indexOf("") == -1) {
                            player = player + "" + session.getUser().getUserId();
                        }
                        if (player.indexOf("") != -1) {
                            player = player.substring(0, player.indexOf(""));
                        }

                        contact = new Contact(player, player, s[0],
                                player, session.getUser().getUserId());
                        session.addContact(contact);
                    }

                    // Reopening a name cancels its pending expiry, so expireTracks will not remove
                    // the new track from the writer.
                    if (pendingTracks != null
                            && pendingTracks.containsKey(oi.getName())) {
                        pendingTracks.remove(oi.getName());
                    }

                    SessionHandler channel = new SessionHandler(contact,
                            size, known);

                    // An older handler under the same name is closed in the writer before the new
                    // one takes its place, so at most one handler per name is open.
                    if (tracks != null && tracks.containsKey(oi.getName())) {
                        SessionHandler recieved = tracks.remove(oi.getName());
                        if (recieved != null && writer.isTrackOpen(recieved)) {
                            writer.closeTrack(recieved);
                        }
                    }
                    
                    tracks.put(oi.getName(), channel);
                    writer.openTrack(channel);
                    // The host is detached first if it already has a session and then bound to the
                    // new handler.
                    if (trackWriters != null) {
                        ChannelHost data = trackWriters.get(oi.getName());
                        if (data != null) {
                            if (data.hasSession()) {
                                data.setSession(null);
                            }
                            data.setSession(channel);
                        }
                    }
                    // Messages that arrived before this track existed are replayed in arrival
                    // order through handleMessage and then discarded.
                    if (queuedMessages != null
                            && queuedMessages.containsKey(oi.getName())) {
                        ArrayList<MessageRecord> queued = queuedMessages.remove(oi.getName());
                        if (queued != null && !queued.isEmpty()) {
                            for (int j = 0; j < queued.size(); j++) {
                                handleMessage(queued.get(j));
                                if (i != 0)
                                    break;
                            }
                            queued.clear();
                        }
                        queued = null;
                    }
                    return;

                case 103:
                    // Closing an unknown name does nothing. A known track is marked finished,
                    // stamped with the timestamp and parked in pendingTracks, and its host is
                    // detached at once.
                    RemoveTrackEvent p = (RemoveTrackEvent) event;
                    if (!tracks.containsKey(p.getName())) {
                        return;
                    }

                    SessionHandler removed = tracks.remove("" + p.getName());
                    if (removed != null) {
                        removed.markFinished();
                        if (pendingTracks == null) {
                            pendingTracks = new Hashtable<String, SessionHandler>();
                        }
                        removed.setTimestamp(timestamp);
                        if (!pendingTracks.containsKey(p.getName())) {
                            pendingTracks.put(p.getName(), removed);
                        }
                    }

                    if (trackWriters != null) {
                        ChannelHost write = trackWriters.get(p.getName());
                        if (write != null) {
                            write.setSession(null);
                        }
                    }
                    return;

                case 203:
                    if (tracks == null) {
                        tracks = new Hashtable<String, SessionHandler>();
                    }
                    ParsedReply reply = (ParsedReply) event;
                    // The reply body is split into fields: field 1 sets the source type of a new
                    // contact, field 2 is parsed as a byte, field 3 keys the track, and a code of
                    // 1 marks the track as video.
                    String[] recode2 = reply.getBody().split("");

                    int id = reply.getCode();

                    String numb = reply.getMessage();

                    boolean known1 = true;

                    Contact contact1 = null;
                    // When field 2 equals 3, no contact lookup is made, so a new contact is always
                    // created for the message value.
                    if(Byte.parseByte(recode2[2]) != 3){
                        contact1 = session.findContact(numb);

                    known1 = (contact1 != null);
                    }
                    

                    if (contact1 == null) {
                        known1 = false;
                        if (numb.indexOf("") == -1) {
                            numb = numb + "" + session.getUser().getUserId();
                        }
                        if (numb.indexOf("") != -1) {
                            numb = numb.substring(0, numb.indexOf(""));
                        }

                        contact1 = new Contact(numb, numb, s[0],
                                numb, session.getUser().getUserId());
                        Document2 doc2 = new Document2();
                        doc2.setType(recode2[1]);
                        contact1.setSource(doc2);
                    }
                    boolean fvideo = (reply.getCode() == 1) ? true : false;
                    SessionHandler channel1 = new SessionHandler(contact1,
                            id, known1, true,fvideo);
                    channel1.setProtocol(reply.getProtocol());
                    
                    // An existing handler under the key in field 3 is closed before it is
                    // replaced.
                    if (tracks != null
                            && tracks.containsKey(recode2[3])) {
                        SessionHandler recieved1 = tracks.remove(recode2[3]);
                        if (recieved1 != null) {
                            writer.closeTrack(recieved1);
                        }
                    }

                    tracks.put(recode2[3], channel1);
                    writer.openTrack(channel1);
                    return;

                case 204:
                    // Closes by the event's value turned into a string. Unlike id 103, the track
                    // host is not detached here.
                    ValueBuffer value = (ValueBuffer) event;
                    if (!tracks.containsKey("" + value.getValue())) {
                        return;
                    }

                    SessionHandler removed1 = tracks.remove("" + value.getValue());
                    if (removed1 != null) {
                        removed1.markFinished();
                        removed1.setTimestamp(timestamp);
                        if (pendingTracks == null) {
                            pendingTracks = new Hashtable<String, SessionHandler>();
                        }
                        if (!pendingTracks.containsKey("" + value.getValue())) {
                            pendingTracks.put("" + value.getValue(), removed1);
                        }
                    }
                    return;
            }

        } catch (Exception e) {

        }
    }

    /**
     * Maps the quality level to frames per second: 0 gives 10, 1 gives 15, 2 gives 25, and any
     * other level gives 0. An exception while reading the level gives 15.
     */
    public static int getEncoderFps() {
        int i = AppConfig2.guard;
        int k = 0;
        try {
            switch (AppConfig3.getInstance().getQualityLevel()) {
                case 0:
                    k = 10;
                    if (i != 0)
                        return k;
                    return k;
                case 1:
                    k = 15;
                    if (i != 0)
                        return k;
                    return k;
                case 2:
                    return 25;
                default:
                    return k;
            }
        } catch (Exception e) {
            k = 15;
        }

        return k;
    }

    /**
     * Maps the quality level to the encoder buffer size passed to create in start(): 256, 512 or
     * 1024, else 0. The level is read outside the try, so an exception from reading it reaches the
     * caller.
     */
    public static int getFrameBufferSize() {
        int i = AppConfig2.guard;
        int k = 0;
        int qualityLevel = AppConfig3.getInstance().getQualityLevel();
        try {
            switch (qualityLevel) {
                case 0:
                    k = 256;
                    if (i != 0)
                        return k;
                    return k;
                case 1:
                    k = 512;
                    if (i != 0)
                        return k;
                    return k;
                case 2:
                    return 1024;
                default:
                    return k;
            }
        } catch (Exception e) {
            k = 15;
        }
        return k;
    }

    /**
     * Same mapping as getFrameBufferSize, but the level is read inside the try, and an exception
     * gives 256. The argument p does not affect the result.
     */
    public static int getBufferSize(int p) {
        int i = AppConfig2.guard;
        int k = 0;

        try {
            int qualityLevel = AppConfig3.getInstance().getQualityLevel();
            switch (qualityLevel) {
                case 0:
                    k = 256;
                    if (i != 0) {
                        return k;
                    }
                    return k;
                case 1:
                    k = 512;
                    if (i != 0) {
                        return k;
                    }
                    return k;
                case 2:
                    return 1024;
                default:
                    return k;
            }
        } catch (Exception e) {
            k = 256;
        }
        return k;
    }

    /**
     * Package-private static bridges give other classes in the arel package access to the private
     * processing steps and flags; each one forwards to the instance or sets a field and returns
     * the value it was given.
     */
    static void processFrame(RecordingSession recording, long frame, long timestamp, boolean audioOnly) {
        recording.processFrame(frame, timestamp, audioOnly);
    }

    static void applyUpdate(RecordingSession recording, FrameUpdate update) {
        recording.applyUpdate(update);
    }

    static void dispatchEvent(RecordingSession recording, PacketBuffer event, long timestamp) {
        recording.dispatchEvent(event, timestamp);
    }

    /**
     * Setting running to true is what ends the wait loop in start(); setting it to false ends the
     * waits in stop, reset and cancel.
     */
    static boolean setRunning(RecordingSession recording, boolean running) {
        recording.running = running;
        return running;
    }

    static boolean setActive(RecordingSession recording, boolean active) {
        recording.active = active;
        return active;
    }

    static boolean initWriter(RecordingSession recording) {
        return recording.initWriter();
    }

    static void resume(RecordingSession recording) {
        recording.resume();
    }

    static RefreshOwner getOwner(RecordingSession recording) {
        return recording.owner;
    }

    static RecordedFileHistoryItem getHistoryItem(RecordingSession recording) {
        return recording.historyItem;
    }

    static void finish(RecordingSession recording) {
        recording.finish();
    }

    /**
     * Setting finished to true ends the wait loop in start() early, and start() then returns true.
     */
    static boolean setFinished(RecordingSession recording, boolean finished) {
        recording.finished = finished;
        return finished;
    }

}
