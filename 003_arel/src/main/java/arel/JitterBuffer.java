/*
 * Reorders incoming encoded audio frames by timestamp and plays them out as decoded bytes.
 * onPacket maps each packet's remote timestamp onto a local timeline and stores its frames in a
 * ring of slots indexed by timestamp/20 modulo the slot count. readFrames walks startTimestamp
 * forward 20 ms per step, decoding or filling each slot, until the output queue holds enough.
 * configure must run before packets or reads because it creates the codec, ring and output queue;
 * reset rebuilds them for a new stream and release frees the codec and level meter.
 */
package arel;

import os.audio.dsp.JLevelMeter;
import os.coders.audio.G772Codec;

public class JitterBuffer {

    private static JitterBuffer instance = null;

    private byte[] buffer = null;
    protected long position = 0;

    /**
     * Number of ring slots; each slot holds one 20 ms encoded frame, so the ring spans
     * slotCount*20 ms.
     */
    private int slotCount = 0;
    /**
     * Encoded payloads, one per slot, each codec.ENCODED_PACKAGE_SIZE bytes long.
     */
    private byte[][] frames = null;

    /**
     * Playout position in ms on the local timeline; -1 until the first packet arrives, then
     * advanced 20 per frame by readFrames.
     */
    public long startTimestamp = -1;
    /**
     * Newest local timestamp stored; -1 makes the next packet anchor the timeline afresh.
     */
    public long latestTimestamp = -1;
    /**
     * Remote timestamp of the last in-order packet, used to turn the next packet's remote time
     * into a delta.
     */
    private long lastRemoteTimestamp = 0;
    /**
     * Per-slot timestamp and status code; storeFrames writes codes 1 or 2, and readFrames treats a
     * slot whose timestamp differs from startTimestamp as code 3, a missing frame.
     */
    private Counter[] slots = null;

    private int counter = 0;
    private long lastLevel = -1;
    private byte[] scratch = null;

    private G772Codec codec = null;
    private ByteQueueOutputStream outputBuffer = null;
    /**
     * True after a real frame is decoded; it allows one concealed decode for a following gap,
     * after which further gaps take the silent path until a real frame arrives.
     */
    private boolean lastSilent = true;

    private long lastCheck = 0;
    private long lastLevelCheckTime = 0;
    private long delay = 0;
    private int minimumSlots = 10;

    private JLevelMeter levelMeter = null;
    /**
     * Count of frames judged inactive; once above 5 while more than 200 ms is buffered, inactive
     * frames are dropped to shorten the backlog.
     */
    private int silenceCount = 0;
    /**
     * Volatile because setSignalActive may be called from another thread; until it is true,
     * readFrames discards decoded frames the level meter reports as inactive.
     */
    private volatile boolean signalActive = false;
    /**
     * While true readFrames returns null; onPacket clears it once more than 100 ms is buffered,
     * and readFrames sets it again when the buffer runs empty.
     */
    private boolean warmingUp = true;

    /**
     * Only records the delay and acquires a level meter; configure is still needed before any
     * packet or read.
     */
    public JitterBuffer(int delay) {
        try {
            this.delay = delay;

            if (levelMeter == null) {
                levelMeter = JLevelMeter.getLevelMeter();
            }
            signalActive = false;
            warmingUp = true;
        }
        catch(Exception ex) {
        }
    }

    /**
     * Creates the codec for the given mode and a ring with the given number of slots; an exception
     * is logged with errorPrefix and leaves the later fields unset.
     */
    public void configure(byte codecMode, int slots) {
        int flag = AudioFlags.state;
        try {
            this.codec = new G772Codec(codecMode);

            this.slots = new Counter[slots];
            setup: {
                for (int i = 0; i < slots; i++) {
                    this.slots[i] = new Counter();
                    if (flag != 0) {
                        break setup;
                    }
                }
                this.slotCount = slots;
                this.frames = new byte[this.slotCount][this.codec.ENCODED_PACKAGE_SIZE];
                this.outputBuffer = new ByteQueueOutputStream();
            }

            if (levelMeter == null) {
                levelMeter = JLevelMeter.getLevelMeter();
            }
            signalActive = false;
            warmingUp = true;
        }
        catch(Exception e) {
            MediaManager.log(errorPrefix + e);
        }
    }

    /**
     * Empties the timeline and ring for a new stream while keeping the codec and slot count, and
     * returns to warm-up so playback waits for a fresh backlog.
     */
    public void reset() {
        int flag = AudioFlags.state;
        try {
            warmingUp = true;
            silenceCount = 0;

            startTimestamp = -1;
            latestTimestamp = -1;
            position = 0;
            frames = new byte[this.slotCount][this.codec.ENCODED_PACKAGE_SIZE];

            for (int i = 0; i < (int)slotCount; i++) {
                slots[i] = new Counter();
                if (flag != 0) {
                    return;
                }
            }
            this.outputBuffer = new ByteQueueOutputStream();
            signalActive = false;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the codec and level meter; configure must run again afterwards, since onPacket and
     * readFrames use the codec and slots.
     */
    public void release() {
        int flag = AudioFlags.state;
        try {
            silenceCount = 0;
            frames = null;
            clear: {
                for (int i = 0; i < (int)slotCount; i++) {
                    slots[i] = null;
                    if (flag != 0) {
                        break clear;
                    }
                }
                slots = null;
            }
            if (codec != null) {
                codec.destroy();
                codec = null;
            }
            if (levelMeter != null) {
                levelMeter.destroyLevelMeter();
            }
            levelMeter = null;
            signalActive = false;
            warmingUp = true;
        }
        catch(Exception e) {
        }
    }

    public void onPacket(AudioFrame packet) {
        try {
            synchronized (this) {
                byte[] data = packet.getPayload();
                if (data != null && data.length > 0) {
                    long timestamp = packet.getTimestamp();
                    long adjustedTimestamp = 0;
                    // Whole encoded frames in the payload; leftover bytes are not stored.
                    int frameCount = data.length / codec.ENCODED_PACKAGE_SIZE;

                    // The first packet anchors the local timeline at its own timestamp.
                    if (latestTimestamp == -1) {
                        adjustedTimestamp = timestamp;
                        startTimestamp = timestamp;
                    }
                    else {
                        // Later packets are placed by their remote delta from the last in-order
                        // packet; e.g. latest 1000, last remote 5000 and new remote 5040 give
                        // 1040.
                        adjustedTimestamp = latestTimestamp + (timestamp - lastRemoteTimestamp);
                    }

                    store: {
                        // Newer packets extend the timeline; older ones are still stored unless
                        // they fall before the playout point, in which case they are dropped.
                        if (adjustedTimestamp > latestTimestamp) {
                            storeFrames(data, adjustedTimestamp, packet.getFlag());
                            latestTimestamp = adjustedTimestamp;
                            lastRemoteTimestamp = packet.getTimestamp();
                            if (AudioFlags.state == 0) {
                                break store;
                            }
                        }
                        if (adjustedTimestamp < startTimestamp) {
                            return;
                        }
                        storeFrames(data, adjustedTimestamp, packet.getFlag());
                    }

                    if (lastLevelCheckTime == 0) {
                        lastLevelCheckTime = System.currentTimeMillis() - 1000;
                    }
                    if (System.currentTimeMillis() - lastLevelCheckTime >= 1000) {
                        lastLevelCheckTime = System.currentTimeMillis();
                    }

                    // Moves the playout point so the span plus this packet fits the ring; e.g. 10
                    // slots (200 ms), span 220 and 2 frames give 220+40-200=60, so startTimestamp
                    // jumps 60 ms ahead instead of new frames overwriting unplayed ones.
                    long bufferSize = latestTimestamp - startTimestamp;
                    long timeDiff = Math.max(0, bufferSize + (20 * frameCount)) - ((int)slotCount * 20);
                    if (timeDiff > 0) {
                        startTimestamp += timeDiff;
                    }
                    // A negative span means playout has passed the newest data; adding it pulls
                    // startTimestamp back so the span becomes zero.
                    if (bufferSize < 0) {
                        startTimestamp += bufferSize;
                    }

                    long currentLevel = getBufferedSpan();
                    if (currentLevel != lastLevel) {
                        lastLevel = currentLevel;
                    }

                    // Playback begins only after more than 100 ms is buffered, e.g. six 20 ms
                    // frames.
                    if (warmingUp && currentLevel > 100) {
                        warmingUp = false;
                    }
                }

                data = null;
                // The packet is released on every path that reaches here, including empty
                // payloads.
                packet.release();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setSignalActive(boolean active) {
        try {
            if (signalActive != active) {
                signalActive = active;
            }
        }
        catch(Exception e) {
        }
    }

    /**
     * Serves takeBytes(numberOfFrames) from the output queue, decoding ring slots until it holds
     * that much; returns null before the first packet or while warming up.
     */
    public byte[] readFrames(int numberOfFrames) throws Exception {
        int flag = AudioFlags.state;
        synchronized (this) {
            AudioStream2.lastTimestamp = Sender.timestamp();

            if (startTimestamp == -1 || warmingUp) {
                return null;
            }

            // Enough decoded audio is already queued, so the ring is not touched.
            if (outputBuffer.size() >= numberOfFrames) {
                AudioStream2.lastTimestamp = Sender.timestamp();
                AudioStream2.lastSampleTime = startTimestamp;
                return outputBuffer.takeBytes(numberOfFrames);
            }

            while (outputBuffer.size() < numberOfFrames) {
                if (flag != 0) {
                    break;
                }
                // The span is read before advancing; zero or less means the ring is drained, so
                // warm-up restarts for the next call while this call fills with silence.
                long bufferedSpan = getBufferedSpan();
                if (bufferedSpan <= 0) {
                    warmingUp = true;
                }

                // Slot for the current playout time; its stored timestamp decides whether the
                // frame for this 20 ms is present.
                int currentSlot = (int)((startTimestamp / 20) % this.slotCount);
                // This local shadows the slotCount field and holds the slot's status code, not the
                // ring size.
                short slotCount = (slots[currentSlot].timestamp == startTimestamp) ? slots[currentSlot].count : 3;
                // The first gap after a real frame decodes with advance set for concealment; a
                // further gap is treated as silent.
                boolean advance = slotCount == 3 && lastSilent;
                boolean silent = ((slotCount == 3) && (!advance));

                byte[] frameData = null;

                if (!silent) {
                    startTimestamp += 20;
                    AudioStream2.lastTimestamp = Sender.timestamp();
                    AudioStream2.lastSampleTime = startTimestamp;
                    frameData = codec.decode(frames[currentSlot], advance);
                    lastSilent = !advance;

                    // Until activity is detected, buffered frames the meter calls inactive are
                    // dropped, and the first active frame resets the meter; with nothing buffered,
                    // activity is assumed so playback is not held back.
                    if (!signalActive && levelMeter != null) {
                        if (bufferedSpan > 0) {
                            signalActive = levelMeter.getSignalActivity(frameData);
                            if (signalActive) {
                                levelMeter.destroyLevelMeter();
                                levelMeter = JLevelMeter.getLevelMeter();
                                signalActive = true;
                            }
                            else {
                                frameData = null;
                                continue;
                            }
                        }
                        else {
                            signalActive = true;
                        }
                    }
                    // With more than 200 ms of backlog, more than five inactive frames in a row
                    // are dropped so the playout point catches up through silence.
                    if (bufferedSpan > 200 && levelMeter != null) {
                        if (!levelMeter.getSignalActivity(frameData)) {
                            silenceCount++;
                            if (silenceCount > 5) {
                                frameData = null;
                                continue;
                            }
                        }
                        else {
                            silenceCount = 0;
                        }
                    }

                    if (frameData != null) {
                        outputBuffer.write(frameData);
                    }
                }
                else {
                    // A silent step advances time without decoding; silence bytes are written only
                    // when the ring is drained, otherwise the step adds nothing.
                    startTimestamp += 20;
                    AudioStream2.lastTimestamp = Sender.timestamp();
                    AudioStream2.lastSampleTime = startTimestamp;
                    silenceCount++;
                    if (bufferedSpan <= 0) {
                        outputBuffer.write(AudioStream2.silenceFrame);
                    }
                }
            }

            return outputBuffer.takeBytes(numberOfFrames);
        }
    }

    /**
     * Copies each encoded frame into consecutive ring slots starting at timestamp/20 modulo the
     * slot count, stamping the i-th slot with timestamp + 20*i.
     */
    protected final void storeFrames(byte[] data, long timestamp, byte flag) {
        int stateFlag = AudioFlags.state;
        try {
            int frameCount = data.length / codec.ENCODED_PACKAGE_SIZE;
            int baseSlot = (int)((timestamp / 20) % this.slotCount);

            if (data.length > 0) {
                int offset = 0;
                byte flagMask = 1;
                for (int i = 0; i < frameCount; i++) {
                    System.arraycopy(data, offset, frames[baseSlot], 0, codec.ENCODED_PACKAGE_SIZE);
                    if (stateFlag != 0) {
                        return;
                    }
                    slots[baseSlot].count = ((flag | flagMask) != 0) ? (short)1 : (short)2;
                    slots[baseSlot].timestamp = timestamp + (i * 20);

                    offset += codec.ENCODED_PACKAGE_SIZE;
                    // Wraps at the ring end, so a payload with more frames than slots overwrites
                    // its own earliest frames.
                    baseSlot = (baseSlot + 1) % slotCount;
                    flagMask <<= 1;
                }
            }
            data = null;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Milliseconds between the playout point and the newest stored frame; negative once playout
     * has passed the newest data.
     */
    public long getBufferedSpan() {
        return latestTimestamp - startTimestamp;
    }

    private static final String errorPrefix;

    // XOR-decodes the stored string constant
    static {
        // Builds errorPrefix by XORing each character with a key chosen by index modulo 5 from the
        // cycle 31, 88, 66, 115, 102.
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 31;
                    break;
                case 1:
                    key = 88;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 115;
                    break;
                default:
                    key = 102;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        errorPrefix = new String(chars).intern();
    }
}
