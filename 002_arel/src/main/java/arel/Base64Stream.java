package arel;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Stream extends FilterInputStream {
	
	private boolean encode;
	
	private int position; /* Current position in the buffer */

	private byte[] buffer; /* Buffer for reading and encoding */

	private int bufferSize; /* Size of the input buffer */

	private int bufferLimit; /* Limit of the output buffer */

	private int lineCount; /* Number of bytes on the current line */

	private boolean breakLines;
	
	private int options; /* Options passed to the codec */
	
	/** Table used to decode Base64 characters. */
	private byte[] decodabet;

	/**
	 * Constructs a {@link Base64Stream} that encodes when bit 1 of the options is set
	 * and decodes otherwise.
	 * 
	 * @param in
	 *            the <tt>java.io.InputStream</tt> from which to read data.
	 * @param options
	 *            codec options; bit 8 breaks encoded output into lines.
	 */
	
	public Base64Stream(InputStream in, int options) {
		super(in);
		this.options = options;
		breakLines = (options & 8) > 0;
		this.encode = (options & 1) > 0;
		this.bufferSize = encode ? 4 : 3;
		this.buffer = new byte[bufferSize];
		this.position = -1;
		this.lineCount = 0;
		this.decodabet = Base64Codec3.getDecodabet(options);
	}
	
	/**
	 * Reads enough of the input stream to convert to/from Base64 and returns the next
	 * byte.
	 * 
	 * @return next byte
	 * @throws IOException
	 *             if there is an error
	 */
	@Override
	public int read() throws IOException {
		int ib = -1;
		if (position < 0) {
			if (encode) {
				byte[] b3 = new byte[3];
				int numBinaryBytes = 0;
				for (int i = 0; i < 3; i++) {
					int b = in.read();

					// If end of stream, b is -1.
					if (b < 0) {
						break;
					} else {
						b3[i] = (byte) b;
						numBinaryBytes++;
						continue;
					}
				}
				if (numBinaryBytes > 0) {
					Base64Codec3.encode3to4(b3, 0, numBinaryBytes, buffer, 0, options);
					position = 0;
					bufferLimit = 4;
				} else {
					return -1;
				}
			} else {
				byte[] b4 = new byte[4];
				
				int i;
				for (i = 0; i < 4; ) {
					int b;
					// Skip characters the decoding table marks as white space.
					do{
						b = in.read();
					}while (b >= 0 && decodabet[b & 0x7f] <= -5);

					// Save non-whitespace chars in buffer.
					if (b >= 0) {
						b4[i] = (byte) b;
						i++;
					} else {
						break; // out of for loop
					}
				}
				if (i == 4) {
					bufferLimit = Base64Codec3.decode4to3(b4, 0, buffer, 0, options);
					position = 0;
				} else {
					if (i != 0) {
						throw new IOException(messages[0]);
					} else {
						return -1;
					}
				}
			}
		}
		if (position < 0) {
			throw new IOException(messages[1]);
		}
		if (position < bufferLimit) {

			if (encode && breakLines && lineCount >= 76) {
				lineCount = 0;

				return 0x0A;
			}
			lineCount++;
			int b = buffer[position++];
			if (position >= bufferSize) {
				position = -1;
			}
			ib = b & 0xFF;
		}
		return ib;
	}
	
	/**
	 * Calls {@link #read()} repeatedly until the end of stream is reached or <var>len</var>
	 * bytes are read.
	 * Returns number of bytes read into array or -1 if end of stream is encountered.
	 *
	 * @param dest
	 *            array to hold values
	 * @param off
	 *            offset for array
	 * @param len
	 *            max number of bytes to read into array
	 * @return bytes read into array or -1 if end of stream is encountered.
	 * @throws IOException
	 *             if there is an error
	 */
	@Override
	public int read(byte[] dest, int off, int len) throws IOException {
		int i;
		for (i = 0; i < len; i++) {
			int b = read();

			if (b >= 0) {
				dest[off + i] = (byte) b;
			} else {
				if (i == 0) {
					return -1;
				} else {
					break; // Out of 'for' loop
				}
			}
		}

		return i;
	}

	private static final String[] messages;
	static {
		String[] encoded = {"", ""};
		String[] s = new String[2];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 97;
					break;
				case 1:
					key = 75;
					break;
				case 2:
					key = 14;
					break;
				case 3:
					key = 81;
					break;
				default:
					key = 33;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			s[n] = new String(chars).intern();
		}
		
		messages = s;
	}

	
}
