/*
 * Converts between Java primitives and big-endian byte arrays. The from-methods build the arrays
 * with shifts or a ByteBuffer, and the to-methods read them back through a new ByteBuffer, whose
 * default order is big-endian. Every method is static and declares Exception.
 */
package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteConverter {
	
	private static boolean bigEndian = false;
	static {
		bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
	}

	public static byte[] fromByte(byte value) throws Exception {
		byte[] bytes = new byte[]{value};
		return bytes;
	}

	/**
	 * The high byte comes first: 0x1234 gives {0x12, 0x34}.
	 */
	public static byte[] fromShort(short value) throws Exception {
		byte[] bytes = new byte[]{(byte) (value >> 8), (byte) value};
		return bytes;
	}

	/**
	 * Input longer than 2 bytes throws BufferOverflowException, and a 1-byte input is padded with
	 * a zero low byte, so {0x12} reads as 0x1200.
	 */
	public static short toShort(byte[] data) throws Exception {
		ByteBuffer buffer = ByteBuffer.allocate(2);
		buffer.put(data);
		buffer.position(0);
		return buffer.getShort();
	}

	public static int toInt(byte[] data) throws Exception {
		ByteBuffer buffer = ByteBuffer.allocate(4);
		// A 3-byte input is read as big-endian 24 bits. Its first and last bytes are swapped in
		// the caller's own array, then read little-endian with a zero top byte, so
		// {0x01,0x02,0x03} gives 0x00010203. This undoes fromInt24.
		if (data.length == 3) {
			byte last = data[2];
			data[2] = data[0];
			data[1] = data[1];
			data[0] = last;
			buffer.order(ByteOrder.LITTLE_ENDIAN);
		}

		// Any other length is read big-endian: shorter arrays are zero-padded at the low end, and
		// arrays of more than 4 bytes overflow.
		buffer.put(data);
		buffer.position(0);
		int result = buffer.getInt();
		buffer.clear();
		buffer = null;
		return result;
	}

	public static double toDouble(byte[] data) throws Exception {
		ByteBuffer buffer = ByteBuffer.allocate(8);
		buffer.put(data);
		buffer.position(0);
		return buffer.getDouble();
	}

	public static byte[] fromInt(int value) throws Exception {
		byte[] bytes = new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
		return bytes;
	}

	public static byte[] fromDouble(double value) throws Exception {
		ByteBuffer buffer = ByteBuffer.allocate(8);
		buffer.putDouble(value);
		return buffer.array();
	}

	public static byte[] passThrough(byte[] data) throws Exception {
		return data;
	}

	/**
	 * Keeps only the low 24 bits, high byte first: 0x12345678 gives {0x34, 0x56, 0x78}.
	 */
	public static byte[] fromInt24(int value) throws Exception {
		byte[] bytes = new byte[] { (byte) (255 & value >> 16), (byte) (255 & value >> 8), (byte) (255 & value) };
		return bytes;
	}

	/**
	 * Arrays of different lengths are unequal, and null arguments throw NullPointerException. When
	 * FileRecordStream.skipLoop is set, the result is the lowest bit of the first byte instead of
	 * a full comparison.
	 */
	public static boolean equalBytes(byte[] first, byte[] second) throws Exception {
		boolean skipLoop = FileRecordStream.skipLoop;
		if (first.length > second.length) {
			return false;
		} else if (first.length < second.length) {
			return false;
		} else {
			int index = 0;

			byte value;
			while (index < first.length) {
				value = first[index];
				if (skipLoop) {
					return (value & 1) != 0;
				}

				if (value != second[index]) {
					return false;
				}

				++index;
				if (skipLoop) {
					break;
				}
			}

			// This is reached only after every byte has matched, or when both arrays are empty, so
			// the method returns true.
			value = 1;
			return (value & 1) != 0;
		}
	}
}
