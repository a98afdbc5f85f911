/*
 * Reads and writes a tagged binary format, either through InputStream/OutputStream arguments or
 * through a RandomAccessFile that open must set up first. Most writes go through writeEncoded or
 * writeEncodedToFile, which pass the bytes through ByteConverter and add their length to
 * bytesWritten. Every read goes through a chunked reader that throws if the data runs out. Headers
 * carry a type, sizes and a timestamp. Bodies are node trees: each node starts with a one-byte
 * tag, and lists are chains of key/value entries that writeList closes with a three-byte end
 * marker. writeStructure ties these together by buffering a chain in memory and writing it to the
 * file behind a header.
 */
package arel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * This class implements some methods for reading and writing tagged records
 * and values to files (RandomAccessFile) and streams.
 */

public class FileRecordStream {
    public static byte TYPE_BYTE = 8;
    public static byte TYPE_SHORT = 9;
    public static byte TYPE_INT = 18;

    public static final byte EMPTY_BYTES[] = new byte[0];
    /**
     * Each write method adds the number of bytes it wrote; nothing in the class resets it.
     */
    private int bytesWritten = 0;
    /**
     * Written as the leading int of every header and then advanced by 11 per header; body bytes do
     * not advance it.
     */
    private int writeOffset = 0;
    /**
     * Null until open succeeds; every file-based read, write, seek and pointer call uses it
     * directly.
     */
    protected RandomAccessFile file = null;
    /**
     * When false, skipBytes moves past bytes by writing a zero array; when true, it reads them
     * instead.
     */
    protected boolean append = false;
    /**
     * A plain value kept for callers through setPosition/getPosition, separate from the file
     * pointer that getFilePosition reports.
     */
    private long position = 0;
    protected static Long STATUS_UNKNOWN = new Long(-1);
    protected static Long STATUS_INVALID = new Long(-2);
    protected static Long STATUS_END = new Long(-3);
    protected File path = null;

    /**
     * Static and shared by all instances; when true, the chunked readers, the chain and list
     * writers and the list reader stop after their first iteration.
     */
    public static boolean skipLoop;

    /**
     * Unmasked once at class load; index 0 is the message of the exception thrown when data runs
     * out, and index 1 is the RandomAccessFile mode that open uses.
     */
    private static final String[] STRINGS = { decode(""), decode("") };

    // Strings are stored XOR-masked with a repeating five-value key.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // Each character is XORed with the key chosen by its index mod 5, so the same
            // operation both masks and unmasks.
            switch (i % 5) {
            case 0:
                key = 2;
                break;
            case 1:
                key = 4;
                break;
            case 2:
                key = 43;
                break;
            case 3:
                key = 100;
                break;
            default:
                key = 71;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * This method checks if more data is available from the stream to read.
     */

    public boolean hasMoreData(InputStream dstream) throws Exception {
        // available() only estimates the bytes readable without blocking, so false does not prove
        // the stream has ended.
        if (dstream.available() > 0)
            return true;
        return false;
    }

    /**
     * Any previously opened file is closed before it is replaced, so one instance holds at most
     * one open RandomAccessFile; path and append are set even if the open then throws.
     */
    protected void open(File target, String ropt, boolean appendmode)
        throws Exception {
        path = target;
        append = appendmode;
        try {
            if (file != null)
                file.close();
            // Cleared first so that a failed open leaves file null rather than referring to the
            // handle just closed.
            file = null;
            file = new RandomAccessFile(target, STRINGS[1]);
        } catch (Exception ex) {
            throw ex;
        }
    }

    public void setPosition(long pos) {
        position = pos;
    }

    public long getPosition() {
        return position;
    }

    /**
     * Errors on close are discarded, and the field keeps its reference.
     */
    public void close() {
        try {
            if (file != null)
                file.close();
        } catch (Exception ex) {
        }
    }

    public long getFilePosition() throws Exception {
        return file.getFilePointer();
    }

    public void seek(long pos) throws Exception {
        file.seek(pos);
    }

    public static long framesToMillis(long frCount) {
        // Multiplies before dividing so integer division truncates only once; for example, 100
        // frames give 100*576*1000/22050 = 2612 (2612.2 truncated). The product exceeds the long
        // range only for frame counts above about 1.6e13.
        long milTemp = (frCount * 576);
        milTemp *= 1000;
        milTemp /= 22050;
        return milTemp;
    }

    /**
     * This method reads the given number of bytes from the input stream and
     * fails if the stream ends before.
     */

    public byte[] readByteArray(InputStream dstream, int count) throws Exception {
        int rem = count;
        int read = 0;
        byte tmp[] = new byte[10240];

        TrimmableByteBuffer tbb = new TrimmableByteBuffer(rem);
        // Copies through a 10240-byte scratch array, so a count of 25000 is read as up to 10240,
        // 10240 and 4520 bytes, with more passes whenever read returns fewer; a count of zero or
        // less skips the loop.
        while (rem > 0) {
            read = dstream.read(tmp, 0, Math.min(rem, tmp.length));
            // End of stream (-1) or a zero-byte read before rem reaches zero aborts with an
            // exception rather than returning a short array.
            if (read <= 0)
                throw new Exception(STRINGS[0]);
            tbb.write(tmp, 0, read);
            rem -= read;
            if (skipLoop) {
                break;
            }
        }
        tmp = tbb.toByteArray();
        tbb.trimBuffer();
        tbb = null;
        return tmp;
    }

    /**
     * This method reads the raw data from the file
     *
     * @param count
     *            How many bytes are read from the current file position
     * @return Array of raw bytes
     */
    public byte[] readBytesFromFile(int count) throws Exception {
        int rem = count;
        int read = 0;
        byte tmp[] = new byte[10240];
        int brk = 0;

        TrimmableByteBuffer tbb = new TrimmableByteBuffer(rem);
        while (rem > 0) {
            brk = Math.min(rem, tmp.length);
            // Reads from the current file pointer, which advances by each chunk actually read.
            read = file.read(tmp, 0, brk);
            // Eigentlich darf es nicht sein, dass nicht mehr Daten aus der
            // Datei
            // gelesen werden konnten, als wie wir uns erhoffen. Wir schmeissen
            // eine Exception
            if (read <= 0)
                throw new Exception(STRINGS[0]);
            tbb.write(tmp, 0, read);
            rem -= read;
            if (skipLoop)
                break;
        }
        tmp = tbb.toByteArray();
        tbb.trimBuffer();
        tbb = null;
        return tmp;
    }

    public void writeByte(OutputStream out, byte b) throws Exception {
        byte target[] = new byte[1];
        target[0] = b;
        out.write(target, 0, target.length);
        // Flushes after every byte, unlike writeByteToFile, since RandomAccessFile writes are not
        // buffered.
        out.flush();
        bytesWritten += target.length;
    }

    public void writeByteToFile(byte b) throws Exception {
        byte target[] = new byte[1];
        target[0] = b;
        file.write(target, 0, target.length);
        bytesWritten += target.length;
    }

    /**
     * This method writes a byte array, passed through ByteConverter, to the
     * file
     */

    public void writeEncodedToFile(byte in[]) throws Exception {
        in = ByteConverter.passThrough(in);
        file.write(in, 0, in.length);
        // Counts the length of the converted array, which is what actually reaches the file.
        bytesWritten += in.length;
    }

    /**
     * This method writes a byte array, passed through ByteConverter, to the
     * output stream
     */
    public void writeEncoded(OutputStream out, byte in[]) throws Exception {
        in = ByteConverter.passThrough(in);
        out.write(in, 0, in.length);
        out.flush();
        bytesWritten += in.length;
    }

    public byte readByte() throws Exception {
        // Reads at the file pointer; the overload below reads from dstream instead.
        byte tmp[] = readBytesFromFile2(1);
        return tmp[0];
    }

    public byte readByte(InputStream dstream) throws Exception {
        byte tmp[] = readBytes(dstream, 1);
        return tmp[0];
    }

    public short readShort(InputStream dstream) throws Exception {
        // The fixed-width readers take exactly 2, 4, 8 or 3 bytes and leave byte order and sign
        // handling to ByteConverter's conversion.
        return ByteConverter.toShort(readBytes(dstream, 2));
    }

    public int readInt(InputStream dstream) throws Exception {
        return ByteConverter.toInt(readBytes(dstream, 4));
    }

    public int readIntFromFile() throws Exception {
        return ByteConverter.toInt(readBytesFromFile2(4));
    }

    public double readDouble(InputStream dstream) throws Exception {
        return ByteConverter.toDouble(readBytes(dstream, 8));
    }

    public int readInt24(InputStream dstream) throws Exception {
        return ByteConverter.toInt(readBytes(dstream, 3));
    }

    public int readInt24FromFile() throws Exception {
        return ByteConverter.toInt(readBytesFromFile2(3));
    }


    /**
     * readBytes and readBytesFromFile2 only forward to the chunked readers.
     */
    public byte[] readBytes(InputStream dstream, int count) throws Exception {
        return readByteArray(dstream, count);
    }

    public byte[] readBytesFromFile2(int count) throws Exception {
        return readBytesFromFile(count);
    }

    public RecordHeader2 readHeader(InputStream dstream) throws Exception {
        RecordHeader2 rh = new RecordHeader2(this);
        // The header consumes 11 bytes: 1 type, 3 size, 3 timestamp, 1 high timestamp byte and 3
        // skipped.
        rh.type = readByte(dstream);
        rh.dataSize = readInt24(dstream);
        rh.timestamp = readInt24(dstream);
        // The fourth byte becomes bits 24 to 31; its sign extension is shifted out, so a byte of
        // -1 contributes 0xFF000000.
        rh.timestamp |= (readByte(dstream) << 24);
        // The skip moves the channel position directly, so dstream must be a FileInputStream or
        // the cast throws ClassCastException.
        long curpos = ((FileInputStream) dstream).getChannel().position();
        // skip the remaining 3 header bytes
        ((FileInputStream) dstream).getChannel().position(curpos + 3);
        rh.headerLength = 11;
        return rh;
    }

    public RecordHeader2 readHeaderFromFile() throws Exception {
        RecordHeader2 rh = new RecordHeader2(this);
        // headerLength is measured from the file pointer before and after, not assumed to be 11.
        long startpos = getFilePosition();
        rh.type = readByte();
        rh.dataSize = readInt24FromFile();
        rh.timestamp = readInt24FromFile();
        rh.timestamp |= (readByte() << 24);
        // skipBytes moves three bytes on, either by writing zeros or by reading, depending on
        // append.
        skipBytes(3);
        rh.headerLength = (int) (getFilePosition() - startpos);
        return rh;
    }

    public void writeHeader(OutputStream out, byte type, int payload,
            int known) throws Exception {
        // Order is writeOffset as an int, the type byte, known and then payload as 3-byte values,
        // then 4 zero bytes; afterwards writeOffset grows by 11 for the next header.
        writeEncoded(out, ByteConverter.fromInt(writeOffset));
        // Writing record type
        writeEncoded(out, ByteConverter.fromByte(type));
        // The third argument goes out before the second; writeStructure passes 0 as payload and
        // the body length as known.
        writeEncoded(out, ByteConverter.fromInt24(known));
        writeEncoded(out, ByteConverter.fromInt24(payload));
        writePadding(out, 4);
        writeOffset += 11;
    }

    public void writeHeaderToFile(byte type, int payload,
            int known) throws Exception {
        writeEncodedToFile(ByteConverter.fromInt(writeOffset));
        // Writing record type
        writeEncodedToFile(ByteConverter.fromByte(type));
        writeEncodedToFile(ByteConverter.fromInt24(known));
        writeEncodedToFile(ByteConverter.fromInt24(payload));
        // Goes through skipBytes, so the 4 trailing bytes are written as zeros only when append is
        // false and are read instead in append mode.
        skipBytes(4);
        writeOffset += 11;
    }

    public void writePadding(Object target,
            int paddingLen) throws Exception {
        // Negative lengths are ignored, and a length of 0 writes or reads nothing.
        if (paddingLen < 0)
            return;

        byte tmp[] = new byte[paddingLen];
        // An OutputStream target receives a zero array of paddingLen bytes; an InputStream target
        // has paddingLen bytes read and discarded, which throws if the stream ends first.
        if (target instanceof OutputStream) {
            writeEncoded((OutputStream) target, tmp);
            if (!skipLoop)
                return;
        }
        if (target instanceof InputStream) {
            readBytes((InputStream) target, paddingLen);
        }
    }

    public void skipBytes(int paddingLen) throws Exception {
        if (paddingLen < 0)
            return;

        byte tmp[] = new byte[paddingLen];
        // With append false, the zero array is written at the file pointer and replaces whatever
        // bytes were there; otherwise paddingLen bytes are read past.
        if (!append) {
            writeEncodedToFile(tmp);
            if (!skipLoop)
                return;
        }
        readBytesFromFile2(paddingLen);
    }

    public void writeNodeChain(OutputStream out, ChainNode2 cn)
            throws Exception {
        boolean skip = skipLoop;
        for (; cn != null;) {
            // Each node from cn onward gets a tag byte 2, followed by its key and value node only
            // when the value is non-null, so a null-value node leaves just the tag.
            writeEncoded(out, ByteConverter.fromByte((byte) 2));
            if (cn.getValue() != null) {
                writeEntry(out, cn);
            }
            cn = (ChainNode2) cn.getNext();
            if (skip)
                break;
        }
    }

    public ValueNode readNode(InputStream dstream) throws Exception {
        ValueNode gn = null;
        boolean skip = skipLoop;
        byte tag = readByte(dstream);
        // Tag 2 reads a title string into a LabeledOption, tag 0 reads an 8-byte double into an
        // IntValueNode, and tag 8 goes on to the list reader below; tag 3 with skipLoop clear, and
        // any other tag, returns null after reading only the tag byte.
        switch (tag) {
        case 2: {
            gn = new LabeledOption();
            ((LabeledOption) gn).title = readString(dstream);
            return gn;
        }
        case 3: {
            if (skip)
                break;
            return gn;
        }
        case 0: {
            gn = new IntValueNode();
            ((IntValueNode) gn).value = readDouble(dstream);
            return gn;
        }
        case 8: {
            // ok der typ list
            break;
        }
        default: {
            return gn;
        }
        }

        // A list is a 4-byte count followed by that many entries from readEntry; a count of zero
        // or less gives a ListValueNode with nothing added.
        int listlen = ((int) (readInt(dstream)));

        gn = new ListValueNode();

        for (int i = 0; (i < (listlen)); i++) {
            ((ListValueNode) gn).entries.add(readEntryNode(dstream));
            if (skip)
                break;
        }

        return gn;
    }

    public void writeNode(OutputStream out, ValueNode gn) throws Exception {
        boolean skip = skipLoop;
        byte tag = gn.getType();
        // Zunaechst machen wir uns einen Tag zurecht, denn der muss ja in jedem
        // Fall ins resultat
        writeEncoded(out, ByteConverter.fromByte(tag));

        switch (tag) {
        case 2: {
            writeString(out, ((LabeledOption) gn).title);
            if (skip)
                break;
            return;
        }

        case 3: {
            // Members are written as a chain, so each entry is prefixed by tag 2 through
            // writeNodeChain.
            writeNodeChain(out, (ChainNode2) ((RefValueNode) gn).members.first());
            if (skip)
                break;
            return;
        }
        case 0: {
            writeEncoded(out, ByteConverter.fromDouble(((IntValueNode) gn).value));
            if (skip)
                break;
            return;
        }
        case 10: {
            // Tag 10 writes entries with no count; tag 8 writes a count from ListValueNode.entries
            // and then the ComponentHolder's innerPanel entries, so such a node must be castable
            // to both types.
            writeList(out, (ComponentHolder) gn);
            writeEndMarker(out);
            return;
        }
        case 8: {
            writeEncoded(out, ByteConverter.fromInt(
            ((ListValueNode) gn).entries.size()));
            writeList(out, (ComponentHolder) gn);
            if (!skip)
                return;
            writeList(out, (ComponentHolder) gn);
            writeEndMarker(out);
            return;
        }

        default:
            // Unknown tags leave only the tag byte in the output.
            return;
        }
    }

    /**
     * The bytes 0, 0 and 9 close a list; writeList appends them after the last entry.
     */
    public void writeEndMarker(OutputStream out) throws Exception {
        writeEncoded(out, ByteConverter.fromByte((byte) 0));
        writeEncoded(out, ByteConverter.fromByte((byte) 0));
        writeEncoded(out, ByteConverter.fromByte((byte) 9));
    }

    /**
     * This method does read a string from the byte stream
     */
    public String readString(InputStream dstream) throws Exception {
        String ret = "";
        // Reads a 2-byte length and then that many bytes, decoded in the platform default charset;
        // a length of 0 gives an empty string.
        int len = readShort(dstream);
        byte b[] = readBytes(dstream, len);
        ret = new String(b);
        return ret;
    }

    public void writeString(OutputStream out, String s) throws Exception {
        // The (short) cast keeps the low 16 bits of s.length(), so a 40000-character string gets
        // the prefix -25536; the bytes come from getBytes() in the default charset, as readString
        // expects.
        writeEncoded(out, ByteConverter.fromShort((short) s.length()));
        writeEncoded(out, ByteConverter.passThrough(s.getBytes()));
    }

    public ChainNode2 readEntryNode(InputStream dstream)
            throws Exception {
        return readEntry(dstream);
    }

    public void writeList(OutputStream out,
            ComponentHolder gn) throws Exception {
        boolean skip = skipLoop;
        // Walks innerPanel from first() through getNext, writing each entry as its key plus its
        // node, then the end marker; with skipLoop set, it returns after the first entry without
        // writing the marker.
        for (ChainNode2 cn = (ChainNode2) gn.innerPanel.first();
                cn != null;) {
            writeEntry(out, cn);
            cn = (ChainNode2) cn.getNext();
            if (skip) {
                return;
            }
            if (skip)
                break;
        }
        writeEndMarker(out);
    }

    public ChainNode2 readEntry(InputStream dstream)
            throws Exception {
        // Mirrors writeEntry with the key string first, then the value node, which is null for
        // tags readNode does not build.
        ChainNode2 cn = new ChainNode2();
        cn.setKey(readString(dstream));
        cn.setValue(readNode(dstream));
        return cn;
    }

    public void writeEntry(OutputStream out, ChainNode2 cn)
            throws Exception {
        writeString(out, cn.getKey());
        if (cn.getValue() != null) {
            writeNode(out, cn.getValue());
        }
    }

    protected void writeStructure(Structure os)
            throws Exception {
        // The chain is buffered in memory first because the header must carry the body length
        // before the body is written; the header uses type 18 with that length as its third
        // argument, and the buffered bytes follow at the file pointer.
        TrimmableByteBuffer tbb = new TrimmableByteBuffer();
        writeNodeChain(tbb, os);
        byte temp[] = tbb.toByteArray();
        writeHeaderToFile((byte) 18, 0, temp.length);
        tbb.trimBuffer();
        tbb = null;
        writeEncodedToFile(temp);
    }

}
