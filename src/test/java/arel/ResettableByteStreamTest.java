package arel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A stream emptied by resetBuffer holds only what is written after it. */
public class ResettableByteStreamTest {

	@Test
	public void writesAfterAResetStartTheBuffer() throws Exception {
		ResettableByteStream stream = new ResettableByteStream();
		stream.write(new byte[] { 1, 2, 3 });
		stream.resetBuffer();
		stream.write(7);
		assertEquals(1, stream.size());
		assertEquals(7, stream.toByteArray()[0]);
	}
}
