/*
 * Reads and writes a binary stream format. Fixed-size reads go through readFully, which loops
 * until the requested count arrives; integers are read as three bytes. readHeader builds on these
 * to parse an 11-byte header from a file stream, while transfer writes zero-filled bytes or skips
 * bytes by reading them.
 */
package arel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class RandomAccessStreamHandler {

    // flags the stream code tests on its alternative branches; never set
    public static int callCount = 0;
    public static int callStatus = 0;

    public static byte typeA = 0x08;

    public static byte typeB = 0x09;

    public static byte typeC = 0x12;

    public static final byte[] EMPTY_BYTES = {};

    private int bytesWritten = 0;

    private int readCount = 0;

    protected RandomAccessFile file = null;

    protected boolean closed = false;

    private long length = 0;

    protected static Long NO_VALUE = new Long(-1);

    protected static Long NO_DATA = new Long(-2);

    protected static Long NO_RESULT = new Long(-3);

    protected File file2 = null;

    private static final String READ_ERROR_MESSAGE = decode("");

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 86;
                    break;
                case 1:
                    key = 78;
                    break;
                case 2:
                    key = 63;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public boolean available(InputStream in) throws Exception {
        // Only reports whether bytes can be read now without blocking; zero does not mean end of
        // stream.
        int available = in.available();
        return available > 0;
    }

    public long getLength() {
        return length;
    }

    public void close() {
        try {
            file.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Multiplies by 576 and 1000 in long arithmetic, then divides by 22050 with truncation; for
     * example 100 frames give 57,600,000 / 22050 = 2612.
     */
    public static long durationOf(long frameCount) {
        return (frameCount * 576L * 1000l) / 22050;
    }

    public byte[] readFully(InputStream in, int bytesToRead) throws Exception {
        // Reads in 10 KB chunks, never asking for more than remain; a read returning 0 or -1
        // before the count is met throws, so the method returns only after bytesToRead bytes were
        // buffered.
        ByteArrayBuffer buffer = new ByteArrayBuffer(bytesToRead);
        byte[] bytes = new byte[10240];
        while (bytesToRead > 0) {
            int bytesRead = in.read(bytes, 0, Math.min(bytesToRead, bytes.length));
            if (bytesRead > 0) {
                buffer.write(bytes, 0, bytesRead);
                bytesToRead -= bytesRead;
            } else {
                throw new Exception(READ_ERROR_MESSAGE);
            }
        }
        byte[] byteArray = buffer.toByteArray();
        buffer.clearBuffer();
        buffer = null;
        bytes = null;
        return byteArray;
    }

    public void writeEncoded(OutputStream ou, byte[] bytes) throws Exception {
        // bytesWritten grows by the length passThrough returns, not by the input length.
        byte[] encoded = ByteUtils.passThrough(bytes);
        ou.write(encoded, 0, encoded.length);
        ou.flush();
        bytesWritten = bytesWritten + encoded.length;
    }

    public byte readByte(InputStream in) throws Exception {
        return readBytes(in, 1)[0];
    }

    /**
     * Reads three bytes, not four, and lets ByteUtils.bytesToInt combine them.
     */
    public int readInt(InputStream in) throws Exception {
        return ByteUtils.bytesToInt(readBytes(in, 3));
    }

    public byte[] readBytes(InputStream in, int bytesToRead) throws Exception {
        return readFully(in, bytesToRead);
    }

    public PhoneNumberState readHeader(InputStream fileInputStream) throws Exception {
        // Parses in order: one state byte, a three-byte count, a three-byte total, one byte OR'd
        // in above bit 24 as the total's high byte, then skips 3 bytes by moving the file channel;
        // 1+3+3+1+3 = 11 bytes, matching index 11. The stream must be a FileInputStream or the
        // cast throws.
        PhoneNumberState phoneNumberState = new PhoneNumberState(this);
        phoneNumberState.state = readByte(fileInputStream);
        phoneNumberState.count = readInt(fileInputStream);
        phoneNumberState.total = readInt(fileInputStream);
        phoneNumberState.total = readByte(fileInputStream) << 24 | phoneNumberState.total;
        long position = ((FileInputStream) fileInputStream).getChannel().position();
        ((FileInputStream) fileInputStream).getChannel().position(position + 3l);
        phoneNumberState.index = 11;
        return phoneNumberState;
    }

    public void transfer(Object o, int count) throws Exception {
        // Writes count zero-filled bytes to an output stream, or reads and discards count bytes
        // from an input stream; negative counts and other object types do nothing.
        if (count >= 0) {
            byte[] bytes = new byte[count];
            if (o instanceof OutputStream) {
                writeEncoded((OutputStream) o, bytes);
            } else if (o instanceof InputStream) {
                readBytes((InputStream) o, count);
            }
        }
    }

}
