package arel;

/** The run-time flag AppendableByteBuffer reads; zero, the normal path (a chunk is appended). */
final class BufferSettings {
	public static int mode;

	private BufferSettings() {
	}
}
