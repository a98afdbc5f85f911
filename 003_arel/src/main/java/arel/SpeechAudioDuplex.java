/*
 * Connects an AudioDuplex to an AudioStream2. It pulls playback frames from the stream's buffer,
 * passes captured samples to the recorder while recording is on, and sends input and output levels
 * on to the stream's platform. A method that throws logs the error, or silently drops it in
 * forRecord, so the audio loop keeps running.
 */
package arel;

import os.audio.AudioDuplex;

class SpeechAudioDuplex extends AudioDuplex
{

    final AudioStream2 owner;

    SpeechAudioDuplex(AudioStream2 stream)
    {
        super();
        owner = stream;
    }

    /**
     * Returns how many bytes were placed in buffer. It is 0 when nothing is buffered, when readPcm
     * returns null, or when anything throws. Bytes are copied starting at index 0, so buffer must
     * hold at least frame.length bytes.
     */
    protected int getNextAudioFrame(int frameSize, byte buffer[])
    {
        int length = 0;
        try
        {
            if(AudioStream2.getBuffer(owner).getBufferedSpan() > 0L)
            {
                if(AudioStream2.getLastPacketTime(owner) == 0L)
                {
                    AudioStream2.setLastPacketTime(owner, System.currentTimeMillis());
                }
                // The last-packet time is set to now when it is still 0 or more than 1000 ms old.
                // For example, a stamp 500 ms old is kept, while one 1500 ms old is reset.
                if(System.currentTimeMillis() - AudioStream2.getLastPacketTime(owner) > 1000L)
                {
                    AudioStream2.setLastPacketTime(owner, System.currentTimeMillis());
                }
                byte frame[] = owner.readPcm(frameSize);
                if(frame != null)
                {
                    System.arraycopy(frame, 0, buffer, 0, frame.length);
                    length = frame.length;
                    frame = null;
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            length = 0;
        }
        return length;
    }

    protected void forRecord(byte samples[])
    {
        try
        {
            // Samples are passed to RecorderRegistry only while it reports that it is recording.
            // Exceptions are dropped without logging.
            if(RecorderRegistry.isRecording())
            {
                RecorderRegistry.record(samples);
            }
            samples = null;
        }
        catch(Exception exception) { }
    }

    protected void inputEvent(byte samples[], byte reference[], boolean flag, boolean flag1, float inputLevel, float outputLevel)
    {
    	// AudioStream2.guard is read once, before any work, so every level decision in this call
    	// sees the same value.
    	int guardfix = AudioStream2.guard;
        try
        {
            AudioStream2.handleInput(owner, samples, flag);
            samples = null;
            if(AudioStream2.isActive(owner))
            {
                AudioStream2.setInputLevel(owner, inputLevel);
                if(guardfix != 0)
                {
                    AudioStream2.setInputLevel(owner, -100F);
                }
            } else
            {
                AudioStream2.setInputLevel(owner, -100F);
            }
            // Each level is first set from the measured value and then replaced by -100 when
            // guardfix is non-zero. When the stream is inactive or the packer is disabled, -100 is
            // set directly.
            if(AudioStream2.getPacker(owner).enabled)
            {
                AudioStream2.setOutputLevel(owner, outputLevel);
                if(guardfix != 0)
                {
                    AudioStream2.setOutputLevel(owner, -100F);
                }
            } else
            {
                AudioStream2.setOutputLevel(owner, -100F);
            }
            // Sends the final levels, after any -100 overrides, to the platform on every input
            // event.
            AudioStream2.getPlatform(owner).updateLevels(AudioStream2.getInputLevel(owner), AudioStream2.getOutputLevel(owner));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
