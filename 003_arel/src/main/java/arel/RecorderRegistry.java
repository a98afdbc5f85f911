package arel;

import java.io.ByteArrayOutputStream;

/**
 * The call recorder: while it records, the call's sound goes into it. Nothing in the program starts a recording.
 */
class RecorderRegistry
{
	static int mode;
	static boolean recording;
	static final ByteArrayOutputStream sound = new ByteArrayOutputStream();

	static boolean isRecording()
	{
		return recording;
	}

	static void record(byte[] samples)
	{
		sound.write(samples, 0, samples.length);
	}
}
