package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import arel.vod.VodAudioStreamItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ArrayBlockingQueue;

import org.junit.Test;

/** A recorded message's stream: its audio frame is queued with the frame's sound, and the reader ends with the file. */
public class VodStreamBufferTest {

	@Test
	public void anAudioFrameIsQueuedWholeAndTheReaderEnds() throws Exception {
		File file = File.createTempFile("vod", ".flv");
		file.deleteOnExit();
		VodStreamBuffer buffer = new VodStreamBuffer(file.getPath(), null);
		// previous tag size; an audio tag (8) of 11 bytes at time 0, stream 0: 16-bit mono at 22 kHz, then 10 bytes of sound
		byte[] tag = { 0, 0, 0, 0, 8, 0, 0, 11, 0, 0, 0, 0, 0, 0, 0, 0x2A, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(tag);
		}
		buffer.resume();
		for (int i = 0; i < 100 && (Boolean) Components.field(buffer, "running"); i++) {
			Thread.sleep(20);
		}
		boolean running = (Boolean) Components.field(buffer, "running");
		ArrayBlockingQueue<VodAudioStreamItem> audio = (ArrayBlockingQueue<VodAudioStreamItem>) Components.field(buffer, "audioQueue");
		buffer.stop();
		assertFalse("the reader ends at the end of the file", running);
		assertEquals(1, audio.size());
		assertEquals(10, audio.peek().size());
	}
}
