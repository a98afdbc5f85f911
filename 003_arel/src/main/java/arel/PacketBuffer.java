/*
 * Builds and parses little-endian binary messages that start with a four-byte header: a two-byte
 * total length, then a two-byte message id. One constructor starts an outgoing message that holds
 * only the header. The other wraps received bytes and reads the header, leaving the position at
 * the body for the read methods. Each write method copies the whole array into a new buffer one
 * field larger, appends the field and patches the length at offset 0, so the header tracks the
 * bytes added. Read methods consume fields in sequence and mostly return -1 or null instead of
 * throwing; the writes throw, except writeChar.
 */
package arel;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class PacketBuffer {
    public static boolean debug;
    // the strings written while debugging
    private static int writeCount;
    // a flag the subclasses test on their alternative branches; never set
    public static int mode;
    private static final String keyName;
    protected ByteBuffer buffer = null;
    protected short messageId = -1;
    /**
     * Total message size in bytes, header included. It starts at 4 and grows with every append.
     */
    protected short length = 4;
    protected boolean flag = false;
    protected boolean valid = false;

    static {
        keyName = "".intern();
    }

    public PacketBuffer() {
    }

    public PacketBuffer(short messageId) {
        try {
            // The buffer holds four bytes: the length 4, then the id. For example, id 7 gives 04
            // 00 07 00, and the position ends at the limit.
            this.buffer = ByteBuffer.allocate(4);
            this.buffer.order(ByteOrder.LITTLE_ENDIAN);
            length = 4;
            this.buffer.putShort((short) 4);
            this.buffer.putShort(messageId);
            this.messageId = messageId;
            valid = true;
        } catch (Exception ignored) {
            valid = false;
        }
    }

    public PacketBuffer(byte[] data) {
        try {
            // wrap shares the backing array rather than copying it. Only an exception from wrap or
            // order, such as null data, marks the message invalid, because readShort returns -1
            // instead of throwing on a short array.
            this.buffer = ByteBuffer.wrap(data);
            this.buffer.order(ByteOrder.LITTLE_ENDIAN);
            this.buffer.position(0);
            length = readShort();
            messageId = readShort();
            valid = true;
        } catch (Exception ignored) {
            valid = false;
        }
    }

    public void clear() {
        try {
            if (buffer != null) {
                // This resets position and limit before dropping the buffer. After that, reads
                // return their failure values and writes other than writeChar throw.
                buffer.clear();
                buffer = null;
            }
        } catch (Exception ignored) {
        }
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isReady() {
        return flag;
    }

    public short getId() {
        return messageId;
    }

    public short getLength() {
        return length;
    }

    protected final String readString() {
        try {
            // The count field gives two-byte units, so a count of 3 reads 6 bytes, which
            // decodeString turns into text. Any failure returns null.
            int count = buffer.getShort() * 2;
            byte list[] = new byte[(short) count];
            buffer.get(list);
            return decodeString(list);
        } catch (Exception ignored) {
            return null;
        }
    }

    /** A text sent as its count of two-byte units and its bytes, read in the named character set. */
    protected final String readString(String charsetName) throws Exception {
        // Unlike the one-argument form, this lets failures propagate to the caller.
        int count = buffer.getShort() * 2;
        byte list[] = new byte[count];
        buffer.get(list);
        return new String(list, charsetName);
    }

    protected final int readInt() {
        try {
            // Returns -1 when fewer than four bytes remain or the buffer is gone, which is the
            // same value a stored -1 gives.
            return buffer.getInt();
        } catch (Exception ignored) {
            return -1;
        }
    }

    protected final short readShort() {
        try {
            return buffer.getShort();
        } catch (Exception ignored) {
            return -1;
        }
    }

    protected byte[] readBytes() {
        try {
            // The length is signed: a value above 32767 on the wire reads as negative, array
            // creation throws, and null is returned. Otherwise exactly that many bytes follow.
            short length = buffer.getShort();
            byte[] bytes = new byte[length];
            buffer.get(bytes);
            return bytes;
        } catch (Exception ex) {
            return null;
        }
    }

    /** A two-byte field read as a number from 0 to 65535 (the 002 messages' sizes and counters). */
    protected final int readUnsignedShort() {
        try {
            return buffer.getShort() & 0xFFFF;
        } catch (Exception ignored) {
            return -1;
        }
    }

    /** A text sent as its count of characters and their UTF-16 (little-endian) code units. */
    protected final String readUtf16String() {
        try {
            // Masking makes the count 0 to 65535. For example, a count field of 2 reads 4 bytes,
            // which is two characters.
            int count = buffer.getShort() & 0xFFFF;
            byte[] bytes = new byte[count * 2];
            buffer.get(bytes);
            return new String(bytes, java.nio.charset.StandardCharsets.UTF_16LE);
        } catch (Exception ignored) {
            return null;
        }
    }

    public int readChar() {
        try {
            // Reads two bytes as an unsigned char from 0 to 65535, widened to int; -1 marks a
            // failed read.
            return buffer.getChar();
        } catch (Exception ignored) {
            return -1;
        }
    }

    protected final byte readByte() {
        try {
            return buffer.get();
        } catch (Exception ignored) {
            return -1;
        }
    }

    public int readUnsignedByte2() {
        try {
            // Passing the byte through a DataInputStream makes it unsigned: a stored 0xFF, which
            // reads as -1 here, comes back as 255. So -1 is returned only on failure.
            byte b = buffer.get();
            ByteBuffer byteBuffer = ByteBuffer.allocate(1);
            byteBuffer.put(b);
            ByteArrayInputStream bais = new ByteArrayInputStream(byteBuffer.array());
            DataInputStream dis = new DataInputStream(bais);
            int by = dis.readUnsignedByte();
            byteBuffer.clear();
            byteBuffer = null;
            bais = null;
            dis = null;
            return by;
        } catch (Exception ignored) {
            return -1;
        }
    }

    public void writeChar(int c) {
        try {
            // Appends two bytes like writeShort, but takes an int truncated to a char, and prints
            // errors instead of throwing them.
            byte[] bytes = buffer.array();
            buffer = ByteBuffer.allocate(bytes.length + 2);
            buffer.position(0);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(bytes);
            buffer.putChar((char) c);
            length = (short) (buffer.getShort(0) + 2);
            buffer.position(0);
            buffer.putShort(length);
            buffer.position(buffer.limit());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void writeString(String s) throws Exception {
        boolean debug = PacketBuffer.debug;
        byte[] bytes = encodeString(s);
        byte[] buffer_bytes = buffer.array();
        // The buffer grows by the encoded bytes plus the two-byte count. For example, a fresh
        // 4-byte message with 6 text bytes becomes 12 bytes, and its header reads 12.
        buffer = ByteBuffer.allocate(buffer_bytes.length + bytes.length + 2);
        buffer.position(0);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(buffer_bytes);
        // The count written is the encoded length divided by two, so 6 encoded bytes get a count
        // of 3, which matches what readString reads back.
        buffer.putShort((short) (bytes.length / 2));
        buffer.put(bytes);
        // The length header is patched after every append
        length = (short) (buffer.getShort(0) + bytes.length + 2);
        buffer.position(0);
        buffer.putShort(length);
        buffer.position(buffer.limit());
        if (debug) {
            writeCount++;
        }
    }

    protected void writeBytes(byte[] bytes) throws Exception {
        boolean debug = PacketBuffer.debug;
        byte[] bytes2 = buffer.array();
        // The buffer and the length header both grow by the payload size plus 4, and the payload
        // is preceded by its two-byte signed size.
        buffer = ByteBuffer.allocate(bytes2.length + bytes.length + 4);
        buffer.position(0);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes2);
        buffer.putShort((short) bytes.length);
        buffer.put(bytes);
        length = (short) (buffer.getShort(0) + bytes.length + 4);
        buffer.position(0);
        buffer.putShort(length);
        buffer.position(buffer.limit());
        if (writeCount != 0) {
            PacketBuffer.debug = debug ^ true;
        }
    }

    protected void writeInt(int value) throws Exception {
        byte[] bytes = buffer.array();
        // For example, a fresh 4-byte message becomes 8 bytes, and its header reads 8.
        buffer = ByteBuffer.allocate(bytes.length + 4);
        buffer.position(0);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes);
        buffer.putInt(value);
        length = (short) (buffer.getShort(0) + 4);
        buffer.position(0);
        buffer.putShort(length);
        buffer.position(buffer.limit());
    }

    protected void writeLong(long value) throws Exception {
        byte[] bytes = buffer.array();
        // The buffer grows by eight bytes, with the long in little-endian order.
        buffer = ByteBuffer.allocate(bytes.length + 8);
        buffer.position(0);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes);
        buffer.putLong(value);
        length = (short) (buffer.getShort(0) + 8);
        buffer.position(0);
        buffer.putShort(length);
        buffer.position(buffer.limit());
    }

    protected void writeShort(short value) throws Exception {
        byte[] bytes = buffer.array();
        buffer = ByteBuffer.allocate(bytes.length + 2);
        buffer.position(0);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes);
        buffer.putShort(value);
        length = (short) (buffer.getShort(0) + 2);
        buffer.position(0);
        buffer.putShort(length);
        buffer.position(buffer.limit());
    }

    protected void writeByte(byte data) throws Exception {
        byte[] bytes = buffer.array();
        buffer = ByteBuffer.allocate(bytes.length + 1);
        buffer.position(0);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes);
        buffer.put(data);
        length = (short) (buffer.getShort(0) + 1);
        buffer.position(0);
        buffer.putShort(length);
        buffer.position(buffer.limit());
    }

    protected String decodeString(byte[] bytes) {
        boolean debug = PacketBuffer.debug;
        // counter is above zero for any non-empty array, even when the debug flag stops the loop
        // after the first byte. So non-empty input decodes as UTF-16LE, and 4 bytes give two
        // characters. An empty array takes the default-charset constructor and yields an empty
        // string.
        int counter = 0;
        // The bytes are the text's UTF-16LE code units, as writeString writes them
        for (int index = 0; index < bytes.length; index++) {
            if (index % 2 == 0) {
                counter++;
            }
            if (debug) {
                break;
            }
        }
        String decoded_string = null;
        if (counter > 0) {
            decoded_string = new String(bytes, java.nio.charset.StandardCharsets.UTF_16LE);
        } else {
            decoded_string = new String(bytes);
        }
        return decoded_string;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public byte[] encodeString(String s) {
        byte[] bytes = null;
        try {
            // Encodes with the character set named by keyName. If the lookup or the encoding
            // throws, null is returned.
            bytes = Charset.forName(keyName).encode(s).array();
        } catch (Exception ignored) {
        }
        return bytes;
    }
}
