/*
 * Stores a sequence of byte records in a data file, with an index file of 8-byte positions in the
 * same directory, and later replays those positions to a TimeListener. Writing calls startWriting,
 * then writeRecord for each record, then closeWriter. Reading calls startReading, then
 * startWithRate, whose readNext pushes index values to the listener and ends with -1. getProgress
 * reports how much of the index has been consumed. Separately, lockSegment and unlockSegment keep
 * per-contact QuickTimeAudioClip objects in two Hashtables, and both methods do nothing on
 * big-endian hosts.
 */
package arel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteOrder;
import java.util.Hashtable;
import java.util.Iterator;

public class BufferedRecordFile {
    /**
     * Position passed to the most recent successful writeRecord; it is also returned unchanged
     * when no writer is open.
     */
    public long lastPosition = 0;
    private File file = null;
    private DataOutputStream dataWriter = null;
    private DataInputStream indexReader = null;
    private DataOutputStream indexWriter = null;
    private DataInputStream dataReader = null;
    private StateHolder pendingState = null;
    private long recordCount = 0;
    private long readCount = 0;
    private TimeListener callback = null;
    private boolean active = false;
    private long limit = 0;
    private boolean running = false;
    public long counter = 0;
    /**
     * Set by startWithRate to (1000 / fps) / 10.
     */
    private int intervalTicks = 0;
    private SynchronizedByteArrayStream context = null;
    /**
     * Cache of every clip created by lockSegment, keyed by the contact number as a decimal string;
     * it is created lazily and emptied by closeAndClear.
     */
    private Hashtable<String, QuickTimeAudioClip> segments = null;
    /**
     * Clips currently locked, using the same keys as segments; it also serves as the monitor for
     * lock and unlock.
     */
    private Hashtable<String, QuickTimeAudioClip> lockedSegments = new Hashtable<>();
    /**
     * Computed once from the native byte order; when true, lockSegment and unlockSegment return
     * immediately.
     */
    private static boolean bigEndian;
    /**
     * Byte length of the index file captured by startReading, used as the denominator in
     * getProgress.
     */
    private long totalLength = 0;
    private static final String[] strings;

    static {
        // decode the string table
        String[] values = new String[3];
        // Each character is XORed with a key chosen by its index modulo 5 from five fixed values;
        // the same routine fills all three table entries.
        char[] charArray = "".toCharArray();
        for (int i = 0; charArray.length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 60;
                    break;
            }
            charArray[i] = (char) (charArray[i] ^ key);
        }
        String strValue = new String(charArray).intern();
        values[0] = strValue;
        char[] charArray2 = "".toCharArray();
        for (int i2 = 0; charArray2.length > i2; i2++) {
            int key;
            switch (i2 % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 60;
                    break;
            }
            charArray2[i2] = (char) (charArray2[i2] ^ key);
        }
        String strValue2 = new String(charArray2).intern();
        values[1] = strValue2;
        char[] charArray3 = "".toCharArray();
        for (int i3 = 0; charArray3.length > i3; i3++) {
            int key;
            switch (i3 % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 71;
                    break;
                default:
                    key = 60;
                    break;
            }
            charArray3[i3] = (char) (charArray3[i3] ^ key);
        }
        String strValue3 = new String(charArray3).intern();
        values[2] = strValue3;
        strings = values;
        bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }

    public BufferedRecordFile(File file) throws Exception {
        this.file = file;
    }

    /**
     * Percentage of the index file already consumed: (totalLength - available) * 100 /
     * totalLength. For example, 100 records give 800 bytes; with 200 bytes left that is 600 * 100
     * / 800 = 75. Any exception returns -1, including a null reader before startReading or a zero
     * totalLength.
     */
    public int getProgress() {
        try {
            this.indexReader.available();
            return (int) (((this.totalLength - this.indexReader.available()) * 100) / this.totalLength);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The index path is the data file's parent directory plus strings[0]; FileOutputStream
     * truncates both files, so a rewrite starts empty.
     */
    public void startWriting() throws Exception {
        this.recordCount = 0L;
        this.indexWriter = new DataOutputStream(new FileOutputStream(this.file.getParentFile().getAbsolutePath() + strings[0]));
        this.dataWriter = new DataOutputStream(new FileOutputStream(this.file));
    }

    /**
     * The index length is read before the stream opens so that getProgress has its full size; the
     * listener is kept for readNext.
     */
    public void startReading(TimeListener timeListener) throws Exception {
        this.readCount = 0L;
        this.callback = timeListener;
        this.totalLength = new File(this.file.getParentFile().getAbsolutePath() + strings[0]).length();
        this.indexReader = new DataInputStream(new FileInputStream(this.file.getParentFile().getAbsolutePath() + strings[0]));
        this.dataReader = new DataInputStream(new FileInputStream(this.file));
    }

    /**
     * Flushes both streams, then closes the data stream before the index stream; if no data writer
     * is open it returns at once, so a repeated call does nothing.
     */
    public void closeWriter() throws Exception {
        DataOutputStream writer = this.dataWriter;
        if (!RuntimeFlags.flag) {
            if (writer == null) {
                return;
            }
            flushWriter();
            this.dataWriter.close();
            this.dataWriter = null;
            writer = this.indexWriter;
        }
        writer.close();
        this.indexWriter = null;
    }

    /**
     * Exceptions from closing are swallowed. Every cached clip has clearData called before the map
     * is dropped, and running is cleared so that the next startWithRate takes its fresh-start
     * path.
     */
    public void closeAndClear() {
        boolean flag = RuntimeFlags.flag;
        try {
            closeWriter();
            closeReaders();
            if (!flag && this.segments != null) {
                Iterator<QuickTimeAudioClip> it = this.segments.values().iterator();
                while (it.hasNext()) {
                    it.next().clearData();
                }
                this.segments.clear();
                this.segments = null;
            }
            this.running = false;
        } catch (Exception e) {
        }
    }

    /**
     * Closes the data reader, then the index reader; it returns early when no data reader is open.
     */
    public void closeReaders() throws Exception {
        DataInputStream reader = this.dataReader;
        if (!RuntimeFlags.flag) {
            if (reader == null) {
                return;
            }
            this.dataReader.close();
            this.dataReader = null;
            reader = this.indexReader;
        }
        reader.close();
        this.indexReader = null;
    }

    /**
     * Each record adds one 8-byte long to the index and the raw bytes to the data file, with no
     * length stored. With no writer open, nothing is written and the previous lastPosition is
     * returned.
     */
    public long writeRecord(long position, byte[] jpegBytes) throws Exception {
        if (!RuntimeFlags.flag && this.dataWriter != null) {
            this.recordCount++;
            this.lastPosition = position;
            this.indexWriter.writeLong(position);
            this.dataWriter.write(jpegBytes, 0, jpegBytes.length);
        }
        return this.lastPosition;
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    public long getLastPosition() {
        return this.lastPosition;
    }

    public void flushWriter() throws Exception {
        DataOutputStream writer = this.dataWriter;
        if (!RuntimeFlags.flag) {
            if (writer == null) {
                return;
            }
            this.dataWriter.flush();
            writer = this.indexWriter;
        }
        writer.flush();
    }

    /**
     * True while the index stream still reports unread bytes.
     */
    public boolean hasMore() throws Exception {
        int available = this.indexReader.available();
        if (!RuntimeFlags.flag) {
            available = available > 0 ? 1 : 0;
        }
        return (available & 1) != 0;
    }

    /**
     * For example, fps 25 gives (1000 / 25) / 10 = 4. If playback is already running, everything
     * is closed and the readers are reopened with the same listener, so replay restarts from the
     * first index entry. Any exception, including division by zero when fps is 0, is swallowed.
     */
    public void startWithRate(int fps) {
        boolean flag = RuntimeFlags.flag;
        try {
            if (!flag) {
                if (!this.running) {
                    this.intervalTicks = (1000 / fps) / 10;
                    this.running = true;
                    readNext();
                    return;
                }
                this.running = false;
                closeAndClear();
                startReading(this.callback);
                this.intervalTicks = (1000 / fps) / 10;
                this.running = true;
            }
            readNext();
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the caller's thread. It reads index positions one by one and passes each to the
     * listener, stops early once running is false, and then sends -1 to signal the end.
     */
    public void readNext() throws Exception {
        boolean flag = RuntimeFlags.flag;
        this.dataReader.available();
        while (hasMore()) {
            if (flag || !this.running) {
                break;
            }
            long frameOffset = this.indexReader.readLong();
            // With no listener, positions are still consumed so that the loop advances.
            if (this.callback == null) {
                continue;
            }
            this.callback.onTimeChanged(frameOffset);
            if (flag) {
                return;
            }
        }
        this.callback.onTimeChanged(-1L);
    }

    /**
     * Rewinds the clip for a contact. The first lock creates or reuses the cached clip, logs it to
     * standard error and records it as locked; locking an already-locked contact only rewinds the
     * existing clip. Exceptions are swallowed.
     */
    public void lockSegment(int contactNumber) {
        boolean flag = RuntimeFlags.flag;
        try {
            if (bigEndian) {
                return;
            }
            // Holding the lockedSegments monitor keeps a lock and an unlock from different threads
            // from interleaving.
            synchronized (this.lockedSegments) {
                // Keys are the decimal text of the number; for example, 42 becomes "42".
                if (!flag && !this.lockedSegments.containsKey("" + contactNumber)) {
                    if (this.segments == null) {
                        this.segments = new Hashtable<>();
                    }
                    QuickTimeAudioClip clip = this.segments.get("" + contactNumber);
                    if (clip == null) {
                        clip = new QuickTimeAudioClip(this, contactNumber);
                        this.segments.put("" + contactNumber, clip);
                    }
                    clip.rewind();
                    System.err.println(strings[1] + clip);
                    this.lockedSegments.put("" + contactNumber, clip);
                } else {
                    QuickTimeAudioClip clip2 = this.lockedSegments.get("" + contactNumber);
                    clip2.rewind();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Removes the lock but keeps the clip cached in segments, so a later lockSegment reuses and
     * rewinds it. The logged value is null when the contact was not locked.
     */
    public void unlockSegment(int contactNumber) {
        try {
            if (bigEndian) {
                return;
            }
            synchronized (this.lockedSegments) {
                QuickTimeAudioClip clip = this.lockedSegments.remove("" + contactNumber);
                System.err.println(strings[2] + clip);
            }
        } catch (Exception e) {
        }
    }
}
