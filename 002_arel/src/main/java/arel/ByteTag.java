/*
 * Pairs a byte kind, fixed at construction, with a public mutable count.
 */
package arel;

class ByteTag {
	private byte kind = -1;
	public int count = 0;

	public ByteTag(byte kind) {
		this.kind = kind;
	}

	public byte getKind() {
		return kind;
	}
}
