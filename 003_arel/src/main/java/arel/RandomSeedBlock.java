package arel;

import java.nio.ByteBuffer;
import java.util.Random;

/** A block of a media message that carries a random seed (an int) drawn when the block is made. */
class RandomSeedBlock {
	private final int seed = new Random().nextInt();
	private ByteBuffer buffer = null;

	public RandomSeedBlock() {
	}

	public ByteBuffer toByteBuffer() {
		if (this.buffer != null) {
			this.buffer.clear();
		}
		this.buffer = ByteBuffer.allocate(byteSize());
		this.buffer.putInt(this.seed);
		return this.buffer;
	}

	public int byteSize() {
		return 4;
	}
}
