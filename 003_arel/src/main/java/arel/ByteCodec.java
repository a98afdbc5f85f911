package arel;

import java.nio.ByteBuffer;

/** A fixed block of a media message (ByteBufferCodec): written into a buffer, read back, its size in bytes. */
public interface ByteCodec {
	ByteBuffer encode();

	void decode(ByteBuffer buffer);

	int size();

	void clear();
}
