package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

/**
 * Makes eight int seeds and packs them into a 32-byte big-endian ByteBuffer. The first seed comes
 * from the clock and the rest from a Random seeded with it. PacketBuilder.instances2 acts as a
 * switch: when it is nonzero, the constructor fills only seeds[1], and toByteBuffer writes into
 * the stored buffer instead of building a new one.
 */
public class SeedBufferGenerator implements MarkerListener {
	public int[] seeds;
	private Random random;
	private ByteBuffer buffer;
	
	public SeedBufferGenerator() {
		final int flag = PacketBuilder.instances2;
		this.seeds = new int[8];
		this.random = null;
		this.buffer = null;
		try {
			// The cast keeps only the low 32 bits of the millisecond clock.
			this.seeds[0] = (int)System.currentTimeMillis();
			this.random = new Random(this.seeds[0]);
			for (int i = 1; i < this.seeds.length; ++i) {
				// Math.abs leaves Integer.MIN_VALUE unchanged, so a seed can still be negative.
				this.seeds[i] = Math.abs(this.random.nextInt());
				if (flag != 0) {
					break;
				}
				if (flag != 0) {
					break;
				}
			}
		}
		catch (final Exception ex) {}
	}
	
	public ByteBuffer toByteBuffer() {
		int flag = PacketBuilder.instances2;
		try {
			ByteBuffer head = this.buffer;
			if(flag == 0){
				if (this.buffer != null) {
					this.buffer.clear();
				}
				head = ByteBuffer.allocate(4);
			}
			head.order(ByteOrder.BIG_ENDIAN);
			head.putInt(this.seeds[0]);
			// The seven remaining seeds need 8 * 4 - 4 = 28 bytes.
			final ByteBuffer tail = ByteBuffer.allocate(this.seeds.length * 4 - 4);
			for (int i = 1; i < this.seeds.length; ++i) {
				tail.putInt(this.seeds[i]);
				if (flag != 0) {
					// With a nonzero flag this returns after the first tail value. If no buffer
					// was stored yet, the null head already threw above, and the catch returns
					// null.
					return this.buffer;
				}
			}
			// The result is head then tail, 32 bytes, with its position left at the end, so a
			// reader must flip it or use array().
			this.buffer = ByteBuffer.allocate(this.seeds.length * 4);
			this.buffer.put(head.array());
			this.buffer.put(tail.array());
		}
		catch (final Exception e) {
		}
		return this.buffer;
	}
	
	/**
	 * Derived from seeds.length, so it is 32 for the array the constructor makes, whether or not
	 * toByteBuffer has run.
	 */
	public int byteLength() {
		return this.seeds.length * 4;
	}
}
