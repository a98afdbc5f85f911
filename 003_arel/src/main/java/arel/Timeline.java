/*
 * Records raw frames to a file, then replays the file through a resampler and MP3 encoder, passing
 * encoded blocks to a VideoSink and progress to a RangeListener. Recording runs openOutput,
 * writeFrame per frame, then closeOutput; playback needs setListener and start before setInterval
 * drives encodeLoop. Time is counted in 10 ms steps, one per frame or per input chunk, and stop
 * closes and releases everything.
 */
package arel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import os.coders.audio.MP3Codec;
import os.coders.audio.Resampler;

public class Timeline
{
    public long position = 0L;
    private File file = null;
    private java.io.DataOutputStream output = null;
    private java.io.DataInputStream input = null;
    private MP3Codec encoder = null;
    private Resampler resampler = null;
    private VideoSink listener = null;

    private long frameCount = 0L, encodedFrames = 0L;
    private RangeListener callback = null;
    private boolean ready = false;
    private long pendingDelay = 0L;
    private boolean running = false;

    public long bytesRead = 0L;
    private int interval = 0;

    private ResettableByteStream buffer = null;

    public Timeline(File file) throws Exception
    {
        this.file = file;
    }

    public void setListener(VideoSink sink)
    {
        listener = sink;
    }

    public void openOutput() throws Exception
    {
        frameCount = 0L;
        output = new DataOutputStream(new FileOutputStream(file));
    }

    public void start(RangeListener callback) throws Exception
    {
        encodedFrames = 0;
        encoder = new MP3Codec();
        resampler = new Resampler();
        this.callback = callback;
        input = new DataInputStream(new FileInputStream(file));
    }

    public void closeOutput() throws Exception
    {
        if(output != null)
        {
            flushOutput();
            output.close();
            output = null;
        }
    }

    public void stop()
    {
        try
        {
            closeOutput();
            release();
            running = false;
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Each resource is nulled after release, so a repeated call finds nothing left to free.
     */
    public void release() throws Exception
    {
        if(encoder != null)
            encoder.destroyCodec();
        encoder = null;
        if(resampler != null)
            resampler.destroy();
        resampler = null;
        if(input != null)
        {
            input.close();
            input = null;
        }
    }

    /**
     * Each frame counts 10 ms: 7 frames give 7 * 160000 / 16000 = 70.
     */
    public static long framesToMillis(long frames)
    {
        return frames * (1000L * 160L) / 16000L;
    }

    /**
     * Without an open output the frame is dropped and the current position is returned unchanged;
     * otherwise the third frame written moves position to 30.
     */
    public long writeFrame(byte[] frame) throws Exception
    {
        if(output != null)
        {
            frameCount++;
            position = framesToMillis(frameCount);

            output.write(frame, 0, frame.length);
        }
        return position;
    }

    public void setPosition(long millis)
    {
        position = millis;
    }

    public long getPosition()
    {
        return position;
    }

    public void flushOutput() throws Exception
    {
        if(output != null)
        {
            output.flush();
        }
    }

    /**
     * Requires start to have opened input first.
     */
    public boolean hasMoreInput() throws Exception
    {
        return input.available() > 0;
    }

    /**
     * Integer division, e.g. rate 20 gives 1000 / 20 / 10 = 5; a rate of zero throws
     * ArithmeticException, which the catch swallows.
     */
    public void setInterval(int rate)
    {
        try
        {
            if(!running)
            {
                interval = 1000 / rate / 10;
                running = true;
                encodeLoop();
                if(ControlFlags.flag == 0)
                    return;
            }
            // Reached when already running, or after a first pass when ControlFlags.flag is
            // nonzero: stop closes output and releases the codec and input before encodeLoop runs
            // again.
            running = false;
            stop();
            interval = 1000 / rate / 10;
            running = true;
            encodeLoop();
        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Reads up to 320 bytes per pass, adds 10 ms to min each pass, and reports min, the last
     * encoded time and the delay state to the callback after every read.
     */
    public void encodeLoop() throws Exception
    {
        long out = 0L, min = 0L;
        boolean delayed = pendingDelay > 0;
        byte[] inb = null, outb = null, resampled = null;
        boolean brk = ControlFlags.flag != 0;
        while(hasMoreInput() && running)
        {
            min += 10;
            inb = new byte[Math.min(input.available(), 320)];
            bytesRead += input.read(inb, 0, inb.length);
            if(buffer == null)
                buffer = new ResettableByteStream();
            // While pendingDelay is positive it drops by 10 per chunk; blocks encoded during the
            // delay are not written, only endFrame is signalled.
            if(delayed)
                delayed = ((pendingDelay -= 10) > 0);
            buffer.write(inb);
            // encode once two 320-byte chunks have been collected
            if(buffer.size() == 640)
            {
                inb = buffer.toByteArray();
                buffer.resetBuffer();
                // Dropping the stream makes the next read start a fresh block.
                buffer = null;
                resampled = resampler.resample(inb, 882);
                outb = encoder.encode(resampled);
                resampled = null;
                if(outb != null)
                {
                    // Post-increment, so the first encoded block reports 0 ms and the second 10
                    // ms.
                    out = framesToMillis(encodedFrames++);

                    if(!delayed)
                    {
                        listener.writeEncoded(outb);
                        if(brk)
                        {
                            listener.endFrame();
                        }
                    }
                    else
                    {
                        listener.endFrame();
                    }

                    outb = null;
                }

                outb = null;
            }

            inb = null;

            if(callback != null)
            {
                callback.onRange(min, out, delayed);

                // With ControlFlags.flag nonzero the loop returns after its first progress report.
                if(brk)
                    return;
            }
        }

        // Sent once the loop ends, either from exhausted input or running cleared.
        callback.onRange(-1, -1, delayed);
    }
}
