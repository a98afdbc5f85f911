package arel;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream implementing streaming Base64 encoding/decoding.
 * Can operate in either encode or decode mode and manages internal buffers to translate data block-wise.
 * <p>
 * In encode mode, {@link #flushBuffer()} must be called or {@link #close()} invoked before all data is written to the
 * wrapped {@link java.io.OutputStream}.
 */
public class Base64OutputStream extends FilterOutputStream
{

    private boolean encode;
    private int bufferPosition;
    private byte[] buffer;
    private int bufferLength;
    private int lineLength;
    private boolean breakLines;
    private byte[] outputBuffer;
    @SuppressWarnings("unused")
	private boolean suspended;
    private int options;
    private byte[] alphabet;

    /**
     * Constructs an output stream to encode data or decode actual data.
     *
     * @param out output stream to write Base64 data into
     * @param options behavior flags: bit {@code 1} selects encoding, bit {@code 8} breaks encoded lines;
     *                the flags are also passed on to {@link Base64Codec3}
     */
    public Base64OutputStream(OutputStream out, int options) {
        super(out);
        this.breakLines = ((options & 8) != 0);
        this.encode = ((options & 1) != 0);
        this.bufferLength = encode ? 3 : 4;
        this.buffer = new byte[bufferLength];
        this.bufferPosition = 0;
        this.lineLength = 0;
        this.suspended = false;
        this.outputBuffer = new byte[4];
        this.options = options;
        this.alphabet = Base64Codec3.getDecodeTable(options);
    }

    /**
     * Writes a byte, encoding or decoding it block-wise.
     *
     * @param theByte byte (actually an {@code int} containing a byte) to write to this stream
     * @throws java.io.IOException if the I/O operation fails or an invalid character is written in decode mode
     */
    public void write(int theByte) throws IOException {
        if (suspended) {
            this.out.write(theByte);
            return;
        }

        if (encode) {
            buffer[bufferPosition++] = (byte) theByte;
            if (bufferPosition < bufferLength) {
                return;
            }
            out.write(Base64Codec3.encodeBlock(outputBuffer, buffer, bufferLength, options));
            lineLength += 4;
            if (breakLines && lineLength >= 76) {
                out.write('\n');
                lineLength = 0;
            }
            bufferPosition = 0;
        } else {// Table values above -5 are collected, -5 is skipped, anything lower is rejected
            if (alphabet[theByte & 0x7f] > -5) {
                buffer[bufferPosition++] = (byte) theByte;
                if (bufferPosition < bufferLength) {
                    return;
                }
                int len = Base64Codec3.decodeBlock(buffer, 0, outputBuffer, 0, options);
                out.write(outputBuffer, 0, len);
                bufferPosition = 0;
            }else if(alphabet[theByte & 0x7f] != -5){
            	throw new IOException(strings.WRITE_INVALID_CHAR);
            }
        }
    }

    /**
     * Calls {@link #write(int)} repeatedly until {@code len} bytes are written.
     *
     * @param theBytes array from which to read bytes
     * @param offset index for {@code theBytes} with offset = 0
     * @param len how many bytes to write
     * @throws java.io.IOException if the I/O operation fails
     */
    public void write(byte[] theBytes, int offset, int len) throws IOException {
        if (suspended) {
            this.out.write(theBytes, offset, len);
        } else {
            for (int i = 0; i < len; i++) {
                write(theBytes[offset + i]);
            }
        }
    }

    public void flushBuffer() throws IOException {
        if (bufferPosition > 0) {
            if (encode) {
                out.write(Base64Codec3.encodeBlock(outputBuffer, buffer, bufferPosition, options));
                bufferPosition = 0;
            } else {
                throw new IOException(strings.DATA_BUFFER_NOT_EMPTY);
            }
        }
    }

    public void close() throws IOException {
        flushBuffer();
        super.close();

        buffer = null;
        out = null;
    }

    private static class strings
    {
        static final String WRITE_INVALID_CHAR;
        static final String DATA_BUFFER_NOT_EMPTY;
        private static final String[] lookupStrings;

        static {
            String[] strings_ = new String[2];
            char[] charArray = "".toCharArray();
            for (int i=0, l = charArray.length; i < l; i++) {
                switch (i % 5) {
                    case 0 -> charArray[i] ^= 84;
                    case 1 -> charArray[i] ^= 103;
                    case 2 -> charArray[i] ^= 114;
                    case 3 -> charArray[i] ^= 108;
                    default -> charArray[i] ^= 29;
                }
            }
            strings_[0] = new String(charArray).intern();
            charArray = "".toCharArray();
            for (int i=0, l = charArray.length; i < l; i++) {
                switch (i % 5) {
                    case 0 -> charArray[i] ^= 84;
                    case 1 -> charArray[i] ^= 103;
                    case 2 -> charArray[i] ^= 114;
                    case 3 -> charArray[i] ^= 108;
                    default -> charArray[i] ^= 29;
                }
            }
            strings_[1] = new String(charArray).intern();

            lookupStrings = strings_;
            WRITE_INVALID_CHAR = lookupStrings[0];
            DATA_BUFFER_NOT_EMPTY = lookupStrings[1];
        }
    }
}
