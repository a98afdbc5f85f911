package arel;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * The call recorder: while it records, the call's sound goes into it, and each video stream's frames (by the
 * stream's key) into the stream's own buffer. Nothing in the program starts a recording.
 */
class RecorderRegistry
{
	static int mode;
	static boolean recording;
	static final ByteArrayOutputStream sound = new ByteArrayOutputStream();
	static final Hashtable video = new Hashtable();

	static boolean isRecording()
	{
		return recording;
	}

	static boolean isEnabled()
	{
		return isRecording();
	}

	static void record(byte[] samples)
	{
		sound.write(samples, 0, samples.length);
	}

	static boolean contains(String key)
	{
		return video.containsKey(key);
	}

	static void write(String key, boolean encoded, byte[] data, boolean keyFrame)
	{
		ByteArrayOutputStream out = (ByteArrayOutputStream) video.get(key);
		if (out == null)
		{
			out = new ByteArrayOutputStream();
			video.put(key, out);
		}
		out.write(data, 0, data.length);
	}
}
