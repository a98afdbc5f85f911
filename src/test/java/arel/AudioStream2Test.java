package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A call's speech audio: the far end's frames play and their level reaches the level display. */
public class AudioStream2Test {

	private volatile float outputLevel = -100f;

	@Test
	public void playedFramesGiveTheOutputLevel() throws Exception {
		AudioStream2 stream = new AudioStream2(new AudioStream2.Platform() {
			public void sendAudio(byte[] samples, boolean voice) {
			}

			public void updateLevels(float in, float out) {
				outputLevel = out;
			}
		}, "Microphone");
		for (int k = 0; k < 10; k++) {
			byte[] frame = new byte[640];
			for (int i = 0; i < 320; i++) {
				short s = (short) (8000 * Math.sin(i * 0.3));
				frame[2 * i] = (byte) s;
				frame[2 * i + 1] = (byte) (s >> 8);
			}
			stream.onPacket(new AudioFrame(k * 20, (byte) 1, frame));
		}
		stream.start();
		try {
			long end = System.currentTimeMillis() + 2000;
			while (outputLevel < -50f && System.currentTimeMillis() < end) {
				Thread.sleep(10);
			}
			assertTrue("a tone of 8000/32768 is about -15 dB: " + outputLevel, outputLevel > -20f && outputLevel < -10f);
			stream.setOutputEnabled(false);
			Thread.sleep(100);
			assertEquals(-100f, outputLevel, 0f);
		} finally {
			stream.release();
		}
	}
}
