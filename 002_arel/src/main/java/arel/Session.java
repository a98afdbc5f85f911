/*
 * Captures a screen rectangle, feeds each grabbed frame to a video codec and sends the encoded
 * bytes as 512-byte packets through the call controller's send queue. start() runs the capture
 * loop on the calling thread until the running flag is cleared; other threads only set flags
 * (modeChangeRequested, desktopModeChanged, paused, cursor position), and the loop acts on them.
 * Every replacement, use and closing of videoCodec happens while holding the encoderLock monitor,
 * and its state field records the last step taken. reset() stops the loop, closes the codec and
 * clears the capture geometry before delegating to the parent reset.
 */
package arel;

import arel.registry.Registry;

import com.oovoo.media.video.VideoCodec;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class Session extends AbstractPanelController {
    /**
     * Target frames per second for shouldCaptureFrame; at 1.0 the nominal interval between frames
     * is 1000 ms.
     */
    private float fpsScale = 1.0F;
    /**
     * Start of the current pacing window and the number of frames allowed since then; both are
     * cleared when start() begins.
     */
    private long lastFrameTime = 0;
    private long frameCount = 0;
    private double actualFps = 1.0D;
    private DesktopNotifyWindowController encoderSession = null;
    private Rectangle captureRect = null;
    private Rectangle requestedRect = null;
    private boolean desktopModeChanged = false;
    private boolean pendingDesktopMode = false;
    /**
     * Incremented for every chunk sent, so starting at -1 gives the first chunk sequence 0.
     */
    private int frameSeq = -1;
    /**
     * Counts completed frames, advancing only after a frame's last chunk.
     */
    private int packetCount = 0;
    /**
     * nextSequence cycles this value through 0..4999, bounded by sequenceLimit.
     */
    private short sequenceNumber = 0;
    private short sequenceLimit = 5000;
    private boolean frameRequested = false;
    private ScreenGrabber capturer = null;
    private static byte stateOn;
    private static byte stateOff;
    private long lastAdjustTime = 0;
    private int bitrateKbps = 500;
    private ConnectionLog logger = null;
    private int startDelay = 0;
    public static int frameType;
    public boolean modeChangeRequested = false;
    private VideoCodec videoCodec = null;
    /**
     * Monitor that guards videoCodec; state is written as 0, 1, 2 or 4 depending on whether the
     * codec was cleared, used, closed by reset or created.
     */
    private Counter2 encoderLock = new Counter2(this, null);
    int unusedCounter = 0;
    BufferedImage snapshot = null;
    /**
     * Used as its own monitor so setCursorPosition and the capture loop read and write x and y
     * together.
     */
    private Point cursorPosition = new Point(0, 0);
    private boolean stopNotifyShown = false;
    private byte alignVcBar = 1;
    private boolean paused = false;
    private static final String[] STRINGS;

    public Session(Model model) {
        super(model);
        this.logger = ConnectionFactory.getInstance().getLog(STRINGS[9]);
        this.logMessage(STRINGS[10]);
    }

    private void logMessage(String message) {
        if (this.logger == null) {
            return;
        }
        this.logger.register(message);
    }

    /**
     * Callers must not hold the capturer or codec in use elsewhere, since the old codec is closed
     * before the new rectangle is known. Bitrate is chosen from the aligned area: 1920x1080 gives
     * 2073600, which falls in the 1764000 band and yields 400 kbps; 1280x720 gives 921600 and
     * yields 256. Below 480000 the previous bitrate is left as it was, starting at 500.
     */
    private void startCapture(Rectangle rect) throws Exception {
        if (this.capturer == null) {
            Registry.getRegistry().getUserDesktopSharedMonitorIndex();
            this.capturer = new ScreenGrabber(this.view.getScreen(0));
        }

        // Closing under the lock keeps the capture loop from encoding into a codec that is being
        // closed.
        synchronized(this.encoderLock) {
            if (this.videoCodec != null) {
                this.videoCodec.close();
                this.videoCodec = null;
            }

            this.encoderLock.state = 0;
        }

        this.requestedRect = rect;
        // Only the aligned rectangle drives capture and codec size; requestedRect keeps the
        // caller's bounds.
        this.captureRect = this.alignRectangle(this.requestedRect);
        this.logMessage(STRINGS[5] + this.captureRect.x + STRINGS[6] + this.captureRect.y + STRINGS[6] + this.captureRect.width + STRINGS[6] + this.captureRect.height);
        this.startDelay = 100;
        int area = this.captureRect.width * this.captureRect.height;
        if (area >= 2500000) {
            this.bitrateKbps = 512;
        } else if (area >= 1764000) {
            this.bitrateKbps = 400;
        } else if (area >= 1440000) {
            this.bitrateKbps = 300;
        } else if (area >= 1296000) {
            this.bitrateKbps = 285;
        } else if (area >= 921600) {
            this.bitrateKbps = 256;
        } else if (area >= 480000) {
            this.bitrateKbps = 225;
        }

        this.logMessage(STRINGS[7] + this.bitrateKbps);
        this.startEncoder();
    }

    private void startEncoder() throws Exception {
        int frameRate = Registry.getRegistry().getDesktopSharingFrameRate();
        synchronized(this.encoderLock) {
            // The codec gets the aligned size, the chosen bitrate, the registry frame rate and
            // twenty times that rate, for example 15 fps gives 300.
            this.videoCodec = new DesktopVideoCodec(this, 3, 2, new Dimension(this.captureRect.width, this.captureRect.height), this.bitrateKbps, frameRate, frameRate * 20);
            this.encoderLock.state = 4;
        }
    }

    public void requestFrame() {
        try {
            this.frameRequested = true;
        } catch (Exception ignored) {
            ;
        }

    }

    /**
     * A call that matches the current suspended value is ignored; otherwise the value is only
     * recorded, and the loop in start() applies it and recomputes the bounds.
     */
    public void setDesktopMode(boolean desktopMode) {
        try {
            if (this.suspended == desktopMode) {
                return;
            }

            this.desktopModeChanged = true;
            this.pendingDesktopMode = desktopMode;
        } catch (Exception ignored) {
            ;
        }

    }

    public void setCursorPosition(Point point) {
        try {
            synchronized(this.cursorPosition) {
                this.cursorPosition.x = point.x;
                // The y coordinate is shifted up by 23 and clamped at 0, so y=100 becomes 77 and
                // y=10 becomes 0.
                this.cursorPosition.y = Math.max(point.y - 23, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Blocks until running becomes false, so it must run on its own thread; reset() from another
     * thread ends it. Capture starts only after running is set, bounds are computed and the codec
     * is built.
     */
    @Override
    synchronized void start() {
        try {
            SeeUApplication.getInstance().enableMouseDetectionFor(this);
            this.startRunning();
            CallController.getVideoCallWindow().doShareSessionUI();
            this.encoderSession = new DesktopNotifyWindowController();
            this.alignVcBar = (byte)(Registry.getRegistry().isAlignVCBarToRight() ? 1 : 0);
            Rectangle bounds = this.encoderSession.computeBounds(this.suspended, this.model.getScreenInfo(), this.alignVcBar);
            this.startCapture(bounds);
            this.lastFrameTime = 0L;
            this.frameCount = 0L;
            this.model.getControlPanel().setExpanded(false);
            this.model.getControlPanel().setSharingMode(true);
            CallController.getInstance().setActiveMode(Model.SHARING);
            this.frameRequested = true;
            this.logMessage(STRINGS[0]);
            CallController.getInstance();

            // Checks are ordered: a bar alignment change wins over a desktop mode change, and a
            // frame is captured only when neither is pending.
            while(this.running) {
                if (this.modeChangeRequested) {
                    bounds = this.encoderSession.computeBounds(this.suspended, this.model.getScreenInfo(), this.alignVcBar);
                    this.startCapture(bounds);
                    this.modeChangeRequested = false;
                    this.frameRequested = true;
                } else if (this.desktopModeChanged) {
                    this.suspended = this.pendingDesktopMode;
                    this.desktopModeChanged = false;
                    bounds = this.encoderSession.computeBounds(this.suspended, this.model.getScreenInfo(), this.alignVcBar);
                    this.startCapture(bounds);
                    CallController.getVideoCallWindow().onChangedDesktopMode(this.suspended);
                    this.frameRequested = true;
                } else if (this.shouldCaptureFrame()) {
                    // While the notify window is visible no frame is grabbed, and the loop goes
                    // straight to its next iteration without sleeping.
                    if (this.encoderSession.isWindowVisible()) {
                        continue;
                    }

                    // Sets the reference time that sendEncodedFrames measures its elapsed value
                    // from, once, on the first frame that passes the visibility check.
                    if (this.lastAdjustTime == 0L) {
                        this.lastAdjustTime = now();
                    }

                    Point point;
                    synchronized(this.cursorPosition) {
                        // Assigns the shared Point itself, not a copy, so the capture reads
                        // whatever coordinates it holds at that moment.
                        point = this.cursorPosition;
                    }

                    boolean captured = this.capturer.captureFlipped(this.captureRect, point);

                    if (captured) {
                        if (this.finished) {
                            this.frameRequested = true;
                            this.finished = false;
                        }

                        synchronized(this.encoderLock) {
                            if (this.videoCodec != null) {
                                this.videoCodec.encode(this.capturer.pixels);
                                // State is set to 1 after encoding, then reset to 0 before the
                                // lock is released.
                                this.encoderLock.state = 1;
                            }

                            this.encoderLock.state = 0;
                        }
                    } else {
                        // A failed grab waits 1 ms so the loop does not spin on the capturer.
                        Thread.sleep(1L);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs both on a normal loop exit and after an exception, so mouse detection is always
        // turned off when start() returns.
        SeeUApplication.getInstance().enableMouseDetectionFor(null);
    }

    @Override
    void reset() {
        try {
            SeeUApplication.getInstance().enableMouseDetectionFor(null);
            this.logMessage(STRINGS[4]);
            this.stopRunning();
            if (this.encoderSession != null) {
                this.encoderSession.setVisible(false);
            }

            this.encoderSession = null;
            this.requestedRect = null;
            this.running = false;
            synchronized(this.encoderLock) {
                if (this.videoCodec != null) {
                    this.videoCodec.close();
                    this.videoCodec = null;
                }

                this.encoderLock.state = 2;
            }

            this.captureRect = null;
            this.view = null;
            super.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Allows a frame when the frames counted so far lag the time elapsed in the window by more
     * than -0.3 of an interval. At 1 fps: the first call after a window reset treats elapsed as
     * 1000 ms, so 1+0.3 > 0 and frameCount becomes 1; later at 701 ms 0.701+0.3 > 1 allows frame
     * 2, and at 1701 ms frame 3.
     */
    private boolean shouldCaptureFrame() {
        if (this.paused) {
            return false;
        } else {
            long currentTime = System.currentTimeMillis();
            double frameInterval = 1000.0D / (double)this.fpsScale;
            double elapsed = (double)(currentTime - this.lastFrameTime);
            // Starts a new window when none has begun, when the clock has moved backwards, or when
            // frameCount would overflow.
            if (this.lastFrameTime == 0L || this.lastFrameTime > currentTime || this.frameCount + 1L < this.frameCount) {
                this.lastFrameTime = currentTime;
                elapsed = 1000.0D;
                this.frameCount = 0L;
            }

            boolean due = elapsed / frameInterval + 0.3D > (double)this.frameCount;
            if (due) {
                ++this.frameCount;
                // Frames per second over the window; right after a reset this is frameCount over
                // one second.
                this.actualFps = (double)this.frameCount / (elapsed / 1000.0D);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Works on a copy, so the caller's rectangle is unchanged; x, y and height pass through as
     * they are.
     */
    private Rectangle alignRectangle(Rectangle rect) {
        Rectangle aligned = new Rectangle(rect.x, rect.y, rect.width, rect.height);

        try {
            // Round the width down to a multiple of 16.
            int remainder = aligned.width & 0xf;
            // For width 1366 the remainder is 6, giving 1360.
            aligned.width -= remainder;
        } catch (Exception ignored) {
            ;
        }

        return aligned;
    }

    public boolean isRunning() {
        return this.running;
    }

    private void startRunning() {
        try {
            this.running = true;
        } catch (Exception ignored) {
            ;
        }

    }

    private void stopRunning() {
        this.running = false;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Splits one encoded frame into 512-byte chunks and paces them across roughly a second. The
     * pause per chunk is 1000 divided by the load, where load is whole 512-byte blocks plus queued
     * packets: 1200 bytes with 3 pending gives 2+3=5, so about 200 ms per chunk minus the time
     * spent sending it, never below 1 ms. Stops early once running is false.
     */
    public void sendEncodedFrames(byte[] data, int length, byte frameKind) {
        try {
            // Milliseconds since the first captured frame, carried in every packet.
            int elapsed = (int)(now() - this.lastAdjustTime);
            double packets = length / 512;
            CallController controller = CallController.getInstance();
            double load = packets + (double)controller.getSendQueue().getPendingCount();
            int delay = load > 1.0D ? (int)(1000.0D / load) : 1;
            int offset = 0;

            while(offset < length) {
                if (!this.isRunning()) {
                    break;
                }

                long chunkStart = System.currentTimeMillis();
                int chunkSize;
                byte flags = 0;
                if (length - offset > 512) {
                    chunkSize = 512;
                } else {
                    chunkSize = length - offset;
                }

                byte[] chunk = new byte[chunkSize];
                System.arraycopy(data, offset, chunk, 0, chunk.length);
                boolean lastChunk = length - (offset + chunkSize) == 0;
                ++this.frameSeq;
                // Flag bits: 2 marks the first chunk, 4 the last, 1 a frameKind of 1. A 1200-byte
                // frame sends 512, 512 and 176 bytes with flags 2, 0 and 4; a single 300-byte
                // chunk gets 6, or 7 when frameKind is 1.
                if (offset == 0) {
                    flags = 2;
                }

                if (lastChunk && flags != 0) {
                    flags = (byte)(flags | 4);
                } else if (lastChunk) {
                    flags = 4;
                }

                if (frameKind == 1) {
                    if (flags != 0) {
                        flags = (byte)(flags | 1);
                    } else {
                        flags = 1;
                    }
                }

                // While frameType is -1 no packet is built or sent, yet offset, frameSeq and
                // packetCount still advance.
                if (frameType != -1) {
                    FlaggedPacket packet = new FlaggedPacket(this.nextSequence(), frameType, flags, this.frameSeq, this.packetCount, elapsed, chunk, this.captureRect.width, this.captureRect.height);
                    // With five or more packets queued, waits in 10 ms steps until the queue
                    // reports ready or running is cleared. After 6000 ms the stopped notice is
                    // shown once, and when sending resumes it is replaced by the resumed notice.
                    if (controller.getSendQueue().getPendingCount() >= 5L) {
                        long waitStart = System.currentTimeMillis();
                        this.logMessage(STRINGS[2]);

                        while(this.running && !controller.getSendQueue().isReadyToSend()) {
                            try {
                                Thread.sleep(10L);
                                long waited = System.currentTimeMillis() - waitStart;
                                if (waited >= 6000L && !CallController.getVideoCallWindow().isDesktopSharingWasStoppedNotifyShowed()) {
                                    this.logMessage(STRINGS[3]);
                                    CallController.getVideoCallWindow().showDesktopSharingWasStoppedNotify();
                                    this.stopNotifyShown = true;
                                }
                            } catch (Exception ignored) {
                                ;
                            }
                        }

                        if (this.stopNotifyShown) {
                            try {
                                this.logMessage(STRINGS[1]);
                                CallController.getVideoCallWindow().hideDesktopSharingWasStoppedNotify();
                                CallController.getVideoCallWindow().showDesktopSharingWasResumedNotify();
                                this.stopNotifyShown = false;
                            } catch (Exception ignored) {
                                ;
                            }
                        }
                    }

                    controller.send(packet);
                }

                offset += chunk.length;
                this.packetCount += lastChunk ? 1 : 0;
                Thread.sleep(Math.max(1, delay - (int)(System.currentTimeMillis() - chunkStart)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only stores the alignment and raises the flag; the loop in start() recomputes the bounds and
     * restarts capture and the codec.
     */
    @Override
    public void onEvent(byte alignment) {
        try {
            this.alignVcBar = alignment;
            this.modeChangeRequested = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pre-increments, so the first packet gets 1; after 4999 it wraps to 0.
     */
    private short nextSequence() {
        if (this.sequenceNumber + 1 < this.sequenceLimit) {
            ++this.sequenceNumber;
        } else {
            this.sequenceNumber = 0;
        }

        return this.sequenceNumber;
    }

    /**
     * While paused, shouldCaptureFrame returns false but the loop keeps running, so mode changes
     * are still applied.
     */
    public void setPausedState(boolean paused) {
        this.paused = paused;
        this.logMessage(STRINGS[8] + paused + "");
    }

    static byte getStateOn() {
        return stateOn;
    }

    static byte getStateOff() {
        return stateOff;
    }

    /**
     * Static access to the private flag; it returns the value it was given.
     */
    static boolean setFrameRequested(Session session, boolean frameRequested) {
        session.frameRequested = frameRequested;
        return frameRequested;
    }

    // Decodes an XOR-obfuscated string literal.
    private static String decode(String encoded) {
        // Each character is XORed with one of five keys chosen by its index modulo 5, so applying
        // the same steps again restores the input; the result is interned.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 41;
                    break;
                case 1:
                    key = 97;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 117;
                    break;
                default:
                    key = 126;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        // Log messages indexed 0 to 10; index 6 is placed between the four rectangle values in
        // startCapture's message.
        STRINGS = new String[]{
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode("")
        };
        stateOn = 1;
        stateOff = 0;
        // Until another class assigns frameType, sendEncodedFrames sends nothing.
        frameType = -1;
    }
}
