/*
 * Converts between Java primitives and byte arrays in big-endian order, most significant byte
 * first, including a 24-bit form for three-byte values. Conversions to bytes build fixed-size
 * arrays. Conversions from bytes copy into a ByteBuffer and read from position 0. Two methods
 * behave differently when RandomAccessStreamHandler.callStatus is non-zero.
 */
package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteUtils {
	private static boolean bigEndian = false;
	static {
		bigEndian = ByteOrder.nativeOrder().equals(ByteOrder.BIG_ENDIAN);
	}	
	
	public static byte[] byteToBytes(byte bt) throws Exception {
		return new byte[] { bt };
	}

	/**
	 * For example, 0x1234 becomes {0x12, 0x34}.
	 */
	public static byte[] shortToBytes(short st) throws Exception {
		return new byte[] { 
			(byte)(st >> 8), 
			(byte)(st >> 0), 
		};
	}
	
	/**
	 * Input longer than two bytes overflows the buffer. A single byte lands in the high half, so
	 * {0x01} reads as 0x0100.
	 */
	public static short bytesToShort(byte[] bts) throws Exception {
		ByteBuffer buffer = ByteBuffer.allocate(2);
		buffer.put(bts);
		buffer.position(0);
		return buffer.getShort();
	}

	public static int bytesToInt(byte[] bts) throws Exception {
		ByteBuffer buffer;
		int length;
		int result;

		length = bts.length;
		buffer = ByteBuffer.allocate(4);
		result = length;

		// With a non-zero status the array length is returned instead of a decoded value.
		if (RandomAccessStreamHandler.callStatus == 0) {
			// Three bytes are reversed in place, which changes the caller's array, and are then
			// read little-endian. The result is their big-endian 24-bit value: {0x01,0x02,0x03}
			// gives 0x010203 = 66051, never negative.
			if (length == 3) {
				byte bt = bts[2];

				bts[2] = bts[0];
				bts[1] = bts[1];
				bts[0] = bt;
				buffer.order(ByteOrder.LITTLE_ENDIAN);
			}

			// Other lengths are read big-endian, with missing low bytes taken as zero, so
			// {0x01,0x02} gives 0x01020000. More than four bytes overflow the buffer.
			buffer.put(bts);
			buffer.position(0);
			
			result = buffer.getInt();
		}

		buffer.clear();

		buffer = null;
		return  result;
	}

	public static double bytesToDouble(byte[] bts) throws Exception {
		ByteBuffer buffer = ByteBuffer.allocate(8);
		buffer.put(bts);
		buffer.position(0);
		return buffer.getDouble();
	}

	public static byte[] intToBytes(int nt) throws Exception {
		return new byte[] { 
			(byte) (nt >> 24), 
			(byte) (nt >> 16), 
			(byte) (nt >> 8), 
			(byte) (nt >> 0) 
		};
	}

	public static byte[] doubleToBytes(double dt) throws Exception {
		ByteBuffer buffer = ByteBuffer.allocate(8);
		buffer.putDouble(dt);
		return buffer.array();
	}

	public static byte[] passThrough(byte[] data) throws Exception {
		return data;
	}
	
	/**
	 * Keeps only the low 24 bits, high byte first, so 0x12345678 becomes {0x34,0x56,0x78}.
	 */
	public static byte[] int24ToBytes(int i) throws Exception {
		byte[] bytes = new byte[3];
		bytes[0] = (byte) (0xff & i >> 16);
		bytes[1] = (byte) (0xff & i >> 8);
		bytes[2] = (byte) (0xff & i);
		return bytes;
	}

	public static boolean bytesEqual(byte[] data, byte[] other) throws Exception {
		byte b;
		int status = RandomAccessStreamHandler.callStatus;
		int length = data.length;
		int otherLength = other.length;

		// With status zero, the arrays are equal only if they have the same length and every byte
		// matches.
		if (status == 0 && length > otherLength) {
			return false;
		}

		if (length < otherLength) {
			return false;
		}

		for (int i = 0; i < data.length; i++) {
			b = data[i];

			// With a non-zero status, once data is at least as long as other, the result is the
			// low bit of data's first byte, or true if data is empty.
			if (status != 0) {
				return (b & 1) != 0;
			}

			if (b != other[i]) {
				return false;
			}
		}
		return true;
	}
}
