package arel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The zlib helpers: ZipCodec compresses through ZOutputStream and reads back through
 * ZlibInputStream, whose InflateState checks the zlib header and the Adler-32 sum.
 */
public class ZipCodecTest {

	private static byte[] sample() throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 3000; i++) {
			text.append("line ").append(i % 13).append('\n');
		}
		return text.toString().getBytes("UTF-8");
	}

	@Test
	public void roundTrip() throws Exception {
		ZipCodec codec = new ZipCodec();
		byte[] data = sample();
		byte[] packed = codec.deflate(data);
		assertTrue(packed.length < data.length / 4);
		assertArrayEquals(data, codec.inflate(packed));
	}

	@Test(expected = Exception.class)
	public void wrongCheckSumFails() throws Exception {
		ZipCodec codec = new ZipCodec();
		byte[] packed = codec.deflate(sample());
		packed[packed.length - 1] ^= 0x55;
		codec.inflate(packed);
	}
}
