package arel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Mp3Player plays its owner's source frame by frame, tells the owner each played frame, and the end. */
public class Mp3PlayerTest {

	@Test
	public void playsEveryFrameAndTellsTheEnd() throws Exception {
		final ArrayList<Integer> played = new ArrayList<Integer>();
		final CountDownLatch finished = new CountDownLatch(1);
		final AbstractFrameSource source = new AbstractFrameSource(true, true) {
			private int next = 0;

			public boolean hasMore() {
				return next < 3;
			}

			public byte[] nextFrame() {
				return new byte[] { (byte) next++ };
			}

			public void writeLong(long l) {
			}

			public void writeTriple(long last, long min, long max) {
			}

			public void writeChunk(byte[] b) {
			}
		};
		RecordVisitor owner = new RecordVisitor() {
			public void setTimestamp(long timestamp) {
			}

			public void writeData(byte[] data) {
			}

			public void setValues(int[] values) {
			}

			public void reportError(Exception error) {
			}

			public String getName() {
				return "Speakers";
			}

			public AbstractFrameSource getChild() {
				return source;
			}

			public boolean isComplete() {
				return false;
			}

			public void finish() {
				finished.countDown();
			}

			public void start() {
			}

			public void setIndex(int index) {
				played.add(index);
			}

			public void setSize(long size) {
			}
		};
		Mp3Player player = new Mp3Player(owner);
		assertEquals(2, player.getDeviceId());
		player.play();
		assertTrue(finished.await(5, TimeUnit.SECONDS));
		assertEquals("[0, 1, 2]", played.toString());
	}
}
