package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The call's jitter buffer: packets come out in timestamp order, a packet older than what played is dropped. */
public class JitterBufferTest {

	/** A 20 ms frame of a loud tone whose first byte is the marker. */
	private static byte[] frame(int marker) {
		byte[] b = new byte[640];
		for (int i = 0; i < 320; i++) {
			short s = (short) (8000 * Math.sin(i * 0.3));
			b[2 * i] = (byte) s;
			b[2 * i + 1] = (byte) (s >> 8);
		}
		b[0] = (byte) marker;
		return b;
	}

	@Test
	public void playsInOrderAndDropsLatePackets() throws Exception {
		JitterBuffer buffer = new JitterBuffer(0);
		buffer.configure((byte) 0, 50);
		int[] arrival = { 0, 1, 3, 2, 4, 5, 6, 7, 8 };
		for (int k : arrival) {
			buffer.onPacket(new AudioFrame(1000 + k * 20, (byte) 1, frame(k + 1)));
		}
		for (int k = 1; k <= 9; k++) {
			assertEquals(k, buffer.readFrames(640)[0]);
		}
		assertNull("empty again: warming up", buffer.readFrames(640));

		for (int k = 9; k < 17; k++) {
			buffer.onPacket(new AudioFrame(1000 + k * 20, (byte) 1, frame(k + 1)));
		}
		// older than what played, and in the slot of the next frame (50 slots of 20 ms back)
		buffer.onPacket(new AudioFrame(1180 - 50 * 20, (byte) 1, frame(99)));
		assertEquals(10, buffer.readFrames(640)[0]);
	}
}
