/*
 * Reassembles packets into byte buffers, one per slot, and queues a buffer once a packet appended
 * to it has the completion flag set. A packet's slot is its count modulo 300, keyed by the slot
 * number as a string. getPending hands the queue to consumers, and clear empties the slot table
 * but leaves the queue as it is.
 */
package arel;

import java.util.Hashtable;
import java.util.concurrent.ArrayBlockingQueue;

class FrameBuffer {

	private Hashtable<String, AppendableByteBuffer> slots = null;
	private ArrayBlockingQueue<AppendableByteBuffer> pending = null;
	final MediaSink owner;

	public FrameBuffer(MediaSink owner) throws Exception {
		this.owner = owner;
		this.slots = new Hashtable<>(300);
		this.pending = new ArrayBlockingQueue<>(300);
	}

	public void store(FlaggedPacket packet) {
		int guard = AbstractPanelController.count;

		try {
			// Example: count 601 gives slot 1, the same slot as count 1, so packets 300 apart
			// append to one buffer unless clear ran in between.
			int slot = packet.getCount() % 300;
			AppendableByteBuffer buffer = this.slots.get("" + slot);
			AppendableByteBuffer current = buffer;
			if(guard == 0) {
				if(current == null) {
					buffer = new AppendableByteBuffer(this, slot);
					this.slots.put("" + slot, buffer);
				}

				buffer.append(packet.getPayload());
				buffer.complete = packet.isFlagFourSet();
				current = buffer;
			}

			boolean complete = current.complete;
			// finished buffers are queued for processing
			if(guard == 0 && complete) {
				this.pending.offer(buffer);
			}
		} catch (Exception e) {
		}
	}

	public void clear() {
		this.slots.clear();
	}

	static ArrayBlockingQueue getPending(FrameBuffer buffer) {
		return buffer.pending;
	}
}
