package arel;

/**
 * The Adler-32 checksum of the bytes an AudioStream reads: update continues a checksum over more
 * bytes (start from 1).
 */
final class ChecksumTracker {
	private static final int BASE = 65521;

	ChecksumTracker() {
	}

	long update(long adler, byte[] buffer, int offset, int length) {
		long s1 = adler & 0xffff;
		long s2 = (adler >> 16) & 0xffff;
		for (int i = 0; i < length; i++) {
			s1 = (s1 + (buffer[offset + i] & 0xff)) % BASE;
			s2 = (s2 + s1) % BASE;
		}
		return (s2 << 16) | s1;
	}
}
