/*
 * Reads a source stream through a ZlibStream and serves the result through the InputStream read
 * methods. Since compress starts false, the data is inflated. buffer is installed as the
 * ZlibStream input and refilled from the source in chunks of up to bufferSize. Each read points
 * the ZlibStream output at the caller's array and loops until output appears or input ends.
 */
package arel;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

	public class ZlibInputStream extends FilterInputStream {
		protected ZlibStream strm = new ZlibStream();
		protected int bufferSize=512;
		protected int flush = 0;
		/**
		 * Sized from bufferSize when the object is built, and refills read bufferSize bytes into
		 * it, so the two must stay equal.
		 */
		protected byte[] buffer = new byte[bufferSize];
		protected byte[] singleByte = new byte[1];
		protected boolean compress;
		private InputStream source = null;
		private boolean eof = false;
		
		private static final String[] errorMessages = new String[] {
			decode(""),
		 	decode(""),
			decode("")
		};

		// XOR-decodes an obfuscated string literal
		private static String decode( String s ) {
			char[] chars = s.toCharArray();
			for( int i=0; i<chars.length; i++ ) {
				int key;
				switch( i % 5 ) {
					case 0: key = 106; break;
					case 1: key = 37; break;
					case 2: key = 21; break;
					case 3: key = 122; break;
					default: key = 77; break;
				}
				chars[i] = (char)( chars[i] ^ key );
			}
			return new String( chars ).intern();
		}

		public ZlibInputStream(InputStream _source) {
			super(_source);
			source = _source;
			strm.initInflate();
			compress = false;
			strm.inBuffer = buffer;
			strm.inOffset = 0;
			strm.inAvailable = 0;
		}

		/**
		 * Masking returns a 0xFF byte as 255 rather than -1, which would read as end of stream.
		 */
		public int read() throws IOException {
			int result = read(singleByte, 0, 1);
			if (result == -1) return -1;
			result = singleByte[0];
			return result & 0xFF;
		}
		/**
		 * Returns the number of bytes produced: asking for 100 and leaving outAvailable at 40
		 * returns 60. With no output it returns -1 once the source is exhausted, or loops for more
		 * input while the code is 0.
		 */
		public int read(byte[] dest,  int offset,  int length) throws IOException {
			if (length == 0)	return 0;
			strm.outBuffer = dest;
			strm.outOffset = offset;
			strm.outAvailable = length;
			while (true) {
				if (strm.inAvailable == 0 && !eof) {
					strm.inOffset = 0;
					strm.inAvailable = source.read(buffer, 0, bufferSize);
					if (strm.inAvailable == -1) {
						strm.inAvailable = 0;
						eof = true;
					}
				}
				int code;
				if (compress) {
					code = strm.deflate(flush);
				} else {
					code = strm.inflate(flush);
				}
				if (eof && code == -5)	return -1; // no more input
				if (code != 0 && code != 1) {
					throw new ZStreamException((compress ? errorMessages[2]	: errorMessages[1])	+ errorMessages[0]
														+ strm.message);
				}
				if (eof && length == strm.outAvailable)
						return -1;
				if (length == strm.outAvailable && code == 0) continue;
				return length - strm.outAvailable;
			}
		}
		/**
		 * Reads at most 512 bytes into a throwaway array, so skip(2000) advances at most 512 and
		 * returns -1 at end of stream.
		 */
		public long skip(long i) throws IOException {
			int len = 512;
			if (i < len) len = (int) i;
			return read(new byte[len]);
		}
		public void close() throws IOException {
			source.close();
		}
	}
