/*
 * Reads and writes FLV files. For reading, readFile opens a file and checks the 9-byte header,
 * then walks it tag by tag. Audio and video payloads become items in a StreamBuffer, and the first
 * script tag that carries an object value supplies duration, width, height and frame rate, which
 * are handed to the buffer. For writing, createOutputFile opens the output, and writeMedia either
 * copies a recorder's bytes as they stand or writes the FLV header, an AMF metadata script tag and
 * then the recorder's data. The class's own reads go through readData or readExactly and its own
 * writes through writeBytes; skipBytes writes zero bytes while an output stream is open and
 * otherwise consumes input, so the open stream decides which way an instance works.
 */
package arel;

import arel.vod.MessageState;
import arel.vod.StreamBuffer;
import arel.vod.VodAudioStreamItem;
import arel.vod.VodVideoStreamItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One instance holds at most one input and one output stream; the values parsed into duration,
 * width, height and frameRate stay on the instance after readFile returns.
 */
public class FlvFile {
    /**
     * Set by createOutputFile to the file being written, or by parseFile to the file being read.
     */
    private File file = null;
    /**
     * A non-null value makes skipBytes write zero bytes instead of reading; closeOutput sets it to
     * null only after a close that does not throw.
     */
    private OutputStream output = null;
    /**
     * Opened by parseFile; readFile closes it on every path.
     */
    private InputStream input = null;
    /**
     * Must be set by writeMedia before writeHeader and writeMetadata run, because both read its
     * recording and paused flags.
     */
    private MessageState source = null;
    private ScriptData metadata = null;
    /**
     * Written at the front of each tag by writeTagHeader, which then raises it by 11.
     */
    private int prevTagSize = 0;
    private Defaults sink = null;
    private long fileLength = 0L;
    /**
     * notifyProgress and notifyComplete call it when it is non-null.
     */
    private IntCallback progressListener = null;
    /**
     * These four fields are filled from the first script tag with an object value, truncated from
     * double to int, and remain 0 when no such tag is found.
     */
    private int duration = 0;
    private int width = 0;
    private int height = 0;
    private int frameRate = 0;
    /**
     * Running total of the bytes that writeBytes has put on the output.
     */
    private long bytesWritten = 0L;
    /**
     * A table of 14 labels, used as AMF metadata keys and as exception messages.
     */
    private static final String[] strings;

    static {
        // Every entry is built the same way: each char of a literal is XORed with the char at
        // index i % 5 of the 5-char key, and the result is interned.
        String[] strArr = new String[14];
        String str;
        String str2 = "";
        char[] charArray = str2.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            charArray[i] = (char) (charArray[i] ^ "tK@^@".charAt(i % 5));
        }
        str = new String(charArray).intern();
        strArr[0] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i2 = 0; i2 < charArray.length; i2++) {
            charArray[i2] = (char) (charArray[i2] ^ "tK@^@".charAt(i2 % 5));
        }
        str = new String(charArray).intern();
        strArr[1] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i3 = 0; i3 < charArray.length; i3++) {
            charArray[i3] = (char) (charArray[i3] ^ "tK@^@".charAt(i3 % 5));
        }
        str = new String(charArray).intern();
        strArr[2] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i4 = 0; i4 < charArray.length; i4++) {
            charArray[i4] = (char) (charArray[i4] ^ "tK@^@".charAt(i4 % 5));
        }
        str = new String(charArray).intern();
        strArr[3] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i5 = 0; i5 < charArray.length; i5++) {
            charArray[i5] = (char) (charArray[i5] ^ "tK@^@".charAt(i5 % 5));
        }
        str = new String(charArray).intern();
        strArr[4] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i6 = 0; i6 < charArray.length; i6++) {
            charArray[i6] = (char) (charArray[i6] ^ "tK@^@".charAt(i6 % 5));
        }
        str = new String(charArray).intern();
        strArr[5] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i7 = 0; i7 < charArray.length; i7++) {
            charArray[i7] = (char) (charArray[i7] ^ "tK@^@".charAt(i7 % 5));
        }
        str = new String(charArray).intern();
        strArr[6] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i8 = 0; i8 < charArray.length; i8++) {
            charArray[i8] = (char) (charArray[i8] ^ "tK@^@".charAt(i8 % 5));
        }
        str = new String(charArray).intern();
        strArr[7] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i9 = 0; i9 < charArray.length; i9++) {
            charArray[i9] = (char) (charArray[i9] ^ "tK@^@".charAt(i9 % 5));
        }
        str = new String(charArray).intern();
        strArr[8] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i10 = 0; i10 < charArray.length; i10++) {
            charArray[i10] = (char) (charArray[i10] ^ "tK@^@".charAt(i10 % 5));
        }
        str = new String(charArray).intern();
        strArr[9] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i11 = 0; i11 < charArray.length; i11++) {
            charArray[i11] = (char) (charArray[i11] ^ "tK@^@".charAt(i11 % 5));
        }
        str = new String(charArray).intern();
        strArr[10] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i12 = 0; i12 < charArray.length; i12++) {
            charArray[i12] = (char) (charArray[i12] ^ "tK@^@".charAt(i12 % 5));
        }
        str = new String(charArray).intern();
        strArr[11] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i13 = 0; i13 < charArray.length; i13++) {
            charArray[i13] = (char) (charArray[i13] ^ "tK@^@".charAt(i13 % 5));
        }
        str = new String(charArray).intern();
        strArr[12] = str;
        str2 = "";
        charArray = str2.toCharArray();
        for (int i14 = 0; i14 < charArray.length; i14++) {
            charArray[i14] = (char) (charArray[i14] ^ "tK@^@".charAt(i14 % 5));
        }
        str = new String(charArray).intern();
        strArr[13] = str;
        strings = strArr;
    }

    /**
     * Tag type codes from the FLV tag header; parseFile switches on the same literal values 8, 9
     * and 18.
     */
    public static byte TAG_AUDIO = 8;
    public static byte TAG_VIDEO = 9;
    public static byte TAG_SCRIPT = 18;
    public static int DEFAULT_WIDTH = 352;
    public static int DEFAULT_HEIGHT = 288;
    public static int DEFAULT_FRAME_RATE = 15;
    /**
     * Three signature letters followed by version byte 1; parseFile compares the first 4 bytes of
     * a file with it and writeHeader writes it.
     */
    public static final byte[] FLV_SIGNATURE = {'F', 'L', 'V', 1};
    /**
     * Bits of the header flags byte: 4 marks audio and 1 marks video, and parseFile rejects a
     * flags byte with any other bit set.
     */
    private static byte FLAG_HAS_AUDIO = 4;
    private static byte FLAG_HAS_VIDEO = 1;

    /**
     * Replaces any existing file at the path and opens an output stream only when createNewFile
     * reports that it created the file. Returns that result, or false when an exception is thrown.
     */
    public boolean createOutputFile(String str) {
        int i = RandomAccessStreamHandler.callCount;
        boolean z = false;
        try {
            this.file = new File(str);
            boolean exists = this.file.exists();
            FlvFile flvFile;
            create:
            {
                if (i == 0) {
                    if (exists) {
                        // The result of delete is ignored; if the old file is still there,
                        // createNewFile returns false and no stream is opened.
                        this.file.delete();
                    }
                    flvFile = this;
                    if (i != 0) {
                        break create;
                    }
                    z = flvFile.file.createNewFile();
                    exists = z;
                }
                if (!exists) {
                    return z;
                }
                flvFile = this;
            }
            // From here output is non-null, so later skipBytes calls on this instance write zeros.
            flvFile.output = new FileOutputStream(this.file);
        } catch (Exception e) {
            e.printStackTrace();
            z = false;
        }
        return z;
    }

    public File getFile() {
        return this.file;
    }

    /**
     * Output is closed first, then input; each helper swallows exceptions, so a stream that is
     * already null is skipped and the other one is still closed.
     */
    public void close() {
        closeOutput();
        closeInput();
    }

    private void closeOutput() {
        try {
            this.output.close();
            this.output = null;
        } catch (Exception e) {
        }
    }

    private void closeInput() {
        try {
            this.input.close();
            this.input = null;
        } catch (Exception e) {
        }
    }

    /**
     * Returns null, after releasing the buffer, when parsing fails, an exception is thrown, or the
     * buffer holds neither audio nor video. Output should not be open, because parseFile skips
     * input through skipBytes, which writes instead whenever output is non-null.
     */
    public StreamBuffer readFile(File file2) {
        int i = RandomAccessStreamHandler.callCount;
        StreamBuffer streamBuffer = new StreamBuffer();
        try {
            boolean parseFile = parseFile(file2, streamBuffer);
            check:
            {
                if (i == 0) {
                    if (!parseFile) {
                        streamBuffer.release();
                        streamBuffer = null;
                        break check;
                    }
                    // After a successful parse, audio alone is enough to keep the buffer; video is
                    // checked only when there is no audio.
                    parseFile = streamBuffer.hasAudio();
                }
                if (i == 0) {
                    if (parseFile) {
                        break check;
                    }
                    parseFile = streamBuffer.hasVideo();
                }
                // a buffer without audio and video is discarded
                if (!parseFile) {
                    streamBuffer.release();
                    streamBuffer = null;
                }
            }
            notifyComplete();
        } catch (Exception e) {
            // The buffer is already null when it was released before the exception, for example
            // when notifyComplete throws, so it is not released twice.
            if (i != 0 || streamBuffer != null) {
                streamBuffer.release();
            }
            streamBuffer = null;
        }
        // Runs after both success and failure, so the input file is closed on every path.
        closeInput();
        return streamBuffer;
    }

    private void notifyProgress(int i) {
        if (this.progressListener != null || RandomAccessStreamHandler.callCount != 0) {
            this.progressListener.onEvent(i);
        }
    }

    private void notifyComplete() {
        if (this.progressListener != null || RandomAccessStreamHandler.callCount != 0) {
            this.progressListener.onComplete();
        }
    }

    /**
     * Returns true when the stream ends just after a previous-tag-size field, and false on any
     * exception after printing its stack trace. Items added before a failure stay in the buffer
     * until readFile releases it.
     */
    private boolean parseFile(File file2, StreamBuffer lVar) {
        int i = RandomAccessStreamHandler.callCount;
        boolean z = false;
        try {
            this.file = file2;
            this.fileLength = file2.length();
            this.input = new FileInputStream(file2);
            // The first 4 bytes must match FLV_SIGNATURE, otherwise parsing stops with
            // strings[12].
            byte[] readChunk = readChunk(4);
            boolean startsWith = ByteUtils.bytesEqual(FLV_SIGNATURE, readChunk);
            if (i == 0) {
                if (!startsWith) {
                    throw new Exception(strings[12]);
                }
            }
            byte readByte = readByte();
            // only the audio and video flags may be set in the header
            int headerSize = readByte & ~(FLAG_HAS_AUDIO | FLAG_HAS_VIDEO);
            if (i == 0) {
                if (headerSize != 0) {
                    throw new Exception(strings[12]);
                }
                headerSize = readInt();
            }
            // readInt has just read the 4-byte data offset. The fixed header is 9 bytes (4
            // signature, 1 flags, 4 offset), so an offset of 9 skips nothing and an offset of 13
            // skips 4 bytes.
            skipBytes(headerSize - 9);
            notifyProgress(9 + (headerSize - 9));
            int i2 = 0;
            int i3 = 0;
            boolean metadataFound = false;
            while (true) {
                // Consumes the 4-byte previous-tag-size field that comes before every tag,
                // including the first one after the header.
                skipBytes(4);
                if (!hasMoreData()) {
                    return true;
                }
                FlvTagHeader readTagHeader = readTagHeader();
                // Running sum of tag data sizes, used only for progress reporting.
                i2 += readTagHeader.size;
                int tagType = readTagHeader.type;
                tag:
                {
                    handled:
                    {
                        unknown:
                        {
                            script:
                            {
                                video:
                                {
                                    if (i == 0) {
                                        switch (tagType) {
                                            case 8:
                                                // For audio, the first payload byte holds the sound
                                                // format in its high 4 bits; only format 2 passes
                                                // the check below.
                                                readByte = readByte();
                                                tagType = readByte >> 4;
                                                break;
                                            case 9:
                                                break video;
                                            case 18:
                                                break script;
                                            default:
                                                break unknown;
                                        }
                                    }
                                    // audio: only sound format 2 at rate 220, mono and 16-bit is accepted
                                    int shift = 2;
                                    if (i == 0) {
                                        if (tagType != shift) {
                                            throw new Exception(strings[13]);
                                        }
                                        tagType = 55;
                                        shift = 3 & readByte >> 2;
                                    }
                                    // The 2-bit rate index in bits 2-3 shifts 55, so indexes 0, 1,
                                    // 2 and 3 give 55, 110, 220 and 440; the check against 220
                                    // therefore accepts only index 2.
                                    int sampleRate = tagType << shift;
                                    int sampleSize = 2 & readByte;
                                    if (i == 0) {
                                        // Bit 1 selects the sample size: 16 when it is set, 8 when
                                        // it is clear.
                                        sampleSize = sampleSize != 0 ? 16 : 8;
                                    }
                                    int stereo = 0;
                                    if (i == 0) {
                                        // Bit 0 set gives stereo 1; only 0 (mono) passes.
                                        stereo = stereo != (1 & readByte) ? 1 : 0;
                                    }
                                    int check = 220;
                                    unsupported:
                                    {
                                        if (i == 0) {
                                            if (check != sampleRate) {
                                                break unsupported;
                                            }
                                            check = stereo;
                                        }
                                        if (i == 0) {
                                            if (check != 0) {
                                                break unsupported;
                                            }
                                            check = sampleSize;
                                        }
                                        int offset = 16;
                                        if (i == 0) {
                                            if (check != offset) {
                                                break unsupported;
                                            }
                                            check = readTagHeader.size;
                                            offset = 1;
                                        }
                                        // The tag size minus the one audio header byte already
                                        // read; for example, size 401 leaves 400 bytes of sound
                                        // data.
                                        int length = check - offset;
                                        byte[] readChunk2 = readChunk(length);
                                        int i9 = 0;
                                        // On the first pass frameSize equals the whole remainder,
                                        // so each audio tag yields exactly one item with all of
                                        // its bytes and the loop ends.
                                        while (i9 < length) {
                                            int frameSize = length - i9;
                                            byte[] bArr = new byte[frameSize];
                                            System.arraycopy(readChunk2, 0, bArr, 0, frameSize);
                                            lVar.addAudioItem(new VodAudioStreamItem(readTagHeader.timestamp, frameSize, bArr));
                                            byte[] bArr2 = new byte[readChunk2.length - frameSize];
                                            System.arraycopy(readChunk2, frameSize, bArr2, 0, bArr2.length);
                                            readChunk2 = bArr2;
                                            i9 += frameSize;
                                            if (i != 0) {
                                                break tag;
                                            }
                                        }
                                        if (i != 0) {
                                            break video;
                                        }
                                        break handled;
                                    }
                                    // Any format, rate, channel or sample size that fails a check
                                    // ends the parse with strings[13].
                                    throw new Exception(strings[13]);
                                }
                                readByte = readByte();
                                int keyFrame = 0;
                                // The high nibble of the video byte is the frame type: 1 marks a
                                // keyframe, 2 and 3 are accepted as non-key frames, and any other
                                // value throws strings[9].
                                int frameType = readByte >> 4;
                                if (i == 0) {
                                    switch (frameType) {
                                        case 1:
                                            keyFrame = 1;
                                            break;
                                        case 2:
                                        case 3:
                                            break;
                                        default:
                                            throw new Exception(strings[9]);
                                    }
                                } else {
                                    throw new Exception(strings[9]);
                                }
                                // video: only codec 4 is accepted
                                switch (15 & readByte) {
                                    case 4: {
                                        if (i != 0) {
                                            break;
                                        }
                                        // Skips the byte after the video header; size - 2 accounts
                                        // for that byte and the header byte, so a tag of size 1002
                                        // yields 1000 bytes.
                                        skipBytes(1);
                                        byte[] readChunk3 = readChunk(readTagHeader.size - 2);
                                        VodVideoStreamItem cVar = new VodVideoStreamItem(readTagHeader.timestamp, readChunk3.length, readChunk3, keyFrame != 0);
                                        // Video items are numbered from 0 in the order they appear
                                        // in the file.
                                        cVar.mItemIndex = i3;
                                        lVar.addVideoItem(cVar);
                                        i3++;
                                        break handled;
                                    }
                                    default:
                                        break;
                                }
                                // Any codec other than 4 ends the parse with strings[10].
                                throw new Exception(strings[10]);
                            }
                            try {
                                if (i != 0) {
                                    continue;
                                }
                                // The whole script body is read even when metadata was already
                                // found, so the input stays lined up on the next tag.
                                byte[] readChunk4 = readChunk(readTagHeader.size);
                                // the metadata is only read from the first script tag that has it
                                if (metadataFound) {
                                    // continue jumps straight to the next tag, skipping the
                                    // setFormat and seek calls below, so only tags up to the first
                                    // one with metadata update the buffer.
                                    continue;
                                }
                                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(readChunk4);
                                SettingItem settingItem;
                                do {
                                    // Discards the type byte of the first value, so
                                    // readAmfProperty reads the string that follows as a name and
                                    // the next value as its value; a body of 02, a string and then
                                    // an 08 array yields one property holding an AmfObjectValue.
                                    readByte(byteArrayInputStream);
                                    SettingItem property = readAmfProperty(byteArrayInputStream);
                                    if (property != null && i == 0 && property.getValue() != null
                                            && property.getValue() instanceof AmfObjectValue) {
                                        AmfObjectValue amfObjectValue = (AmfObjectValue) property.getValue();
                                        if (amfObjectValue.properties != null) {
                                            // Each of the four keys is looked up and cast to
                                            // AmfNumber; a non-number stored under one of them
                                            // throws, the catch below swallows it, and the fields
                                            // set up to that point are kept.
                                            AmfNumber amfNumber = (AmfNumber) amfObjectValue.properties.get(strings[5]);
                                            if (i == 0) {
                                                if (amfNumber != null) {
                                                    // The cast truncates; a stored 12.7 becomes 12.
                                                    this.duration = (int) amfNumber.value;
                                                }
                                                amfNumber = (AmfNumber) amfObjectValue.properties.get(strings[4]);
                                            }
                                            if (i == 0) {
                                                if (amfNumber != null) {
                                                    this.width = (int) amfNumber.value;
                                                }
                                                amfNumber = (AmfNumber) amfObjectValue.properties.get(strings[2]);
                                            }
                                            if (i == 0) {
                                                if (amfNumber != null) {
                                                    this.height = (int) amfNumber.value;
                                                }
                                                amfNumber = (AmfNumber) amfObjectValue.properties.get(strings[6]);
                                            }
                                            if (amfNumber != null) {
                                                this.frameRate = (int) amfNumber.value;
                                            }
                                            metadataFound = true;
                                        }
                                    }
                                    settingItem = property;
                                } while (settingItem != null && !metadataFound);
                            } catch (Exception e) {
                            }
                            // Also runs for script tags before the first one with metadata; at
                            // that point the fields are still 0.
                            lVar.setFormat(this.width, this.height, this.frameRate);
                            lVar.seek(this.duration);
                            if (i == 0) {
                                break handled;
                            }
                        }
                        // Any tag type other than 8, 9 or 18 ends the parse with strings[11].
                        throw new Exception(strings[11]);
                    }
                    // Reports the cumulative tag data size plus 15 after each handled tag.
                    notifyProgress(i2 + 15);
                }
                if (i != 0) {
                    break;
                }
            }
            return true;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return z;
    }

    /**
     * For a FileInputStream, available reports the bytes left before end of file, so 0 ends the
     * tag loop.
     */
    private boolean hasMoreData() throws Exception {
        int available = input.available();
        if (RandomAccessStreamHandler.callCount == 0) {
            available = available > 0 ? 1 : 0;
        }
        return (available & 1) != 0;
    }

    /**
     * Needs an output opened by createOutputFile. Returns false after printing the stack trace
     * when any step throws.
     */
    public boolean writeMedia(MessageState cVar) {
        boolean z;
        int i = RandomAccessStreamHandler.callCount;
        try {
            boolean hasHeader = cVar.getRecorder().hasHeader();
            this.source = cVar;
            if (i != 0) {
                this.output.close();
            } else if (hasHeader) {
                // A recorder that already has a header supplies a complete file, so its bytes are
                // copied with nothing added.
                this.source.getRecorder().writeTo(this.output);
                this.output.close();
            } else {
                writeHeader();
                long fileSize = this.source.getFileSize();
                this.metadata = new ScriptData();
                this.metadata.put(strings[5], fileSize);
                this.metadata.put(strings[4], cVar.getWidth());
                this.metadata.put(strings[2], cVar.getHeight());
                // The frame rate is written as a fixed 15.0, and a fixed 22050.0 goes under
                // strings[7], whatever the source holds.
                this.metadata.put(strings[6], 15.0d);
                this.metadata.put(strings[7], 22050.0d);
                // The current position is added only while the source is paused.
                if (cVar.isPaused()) {
                    this.metadata.put(strings[1], this.source.getCurrentPosition());
                }
                this.metadata.put(strings[3], this.source.getTotalTime());
                // The strings[0] entry is added only when the title is non-blank; the value stored
                // is getText, not the title.
                if (this.source.getTitle() != null) {
                    if (this.source.getTitle().trim().length() > 0) {
                        this.metadata.put(strings[0], this.source.getText());
                    }
                }
                writeMetadata(this.metadata);
                // finish runs before writeTo so that the recorder's data is complete when it is
                // copied.
                this.source.getRecorder().finish();
                this.source.getRecorder().writeTo(this.output);
                // Output is open, so this writes 4 zero bytes as the trailing previous-tag-size
                // field.
                skipBytes(4);
                this.output.close();
            }
            // Sets output to null after the close above.
            closeOutput();
            z = true;
        } catch (Exception e) {
            e.printStackTrace();
            z = false;
        }
        return z;
    }

    public void writeBytes(byte[] bArr) throws Exception {
        byte[] passThrough = ByteUtils.passThrough(bArr);
        this.output.write(passThrough, 0, passThrough.length);
        this.output.flush();
        this.bytesWritten += (long) passThrough.length;
    }

    /**
     * Collects exactly i bytes, reading at most 10240 per call; for i = 25000, full reads go
     * 10240, 10240 and 4520. Zero or a negative i returns an empty array without reading.
     */
    private byte[] readExactly(InputStream inputStream, int i) throws Exception {
        int i2 = RandomAccessStreamHandler.callCount;
        byte[] bArr = new byte[10240];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.min(i, bArr.length));
        while (true) {
            if (i > 0) {
                int read = inputStream.read(bArr, 0, Math.min(i, bArr.length));
                if (i2 == 0) {
                    // A read of 0 or less means the stream ended early, so a short input fails
                    // with strings[8] instead of returning a partial array.
                    if (read <= 0) {
                        throw new Exception(strings[8]);
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                    i -= read;
                }
                if (i2 != 0) {
                    if (i2 != 0) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * The same loop as readExactly, but it always reads from the file input opened by parseFile.
     */
    private byte[] readData(int i) throws Exception {
        int i2 = RandomAccessStreamHandler.callCount;
        byte[] bArr = new byte[10240];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.min(i, bArr.length));
        while (true) {
            if (i > 0) {
                int read = this.input.read(bArr, 0, Math.min(i, bArr.length));
                if (i2 == 0) {
                    if (read <= 0) {
                        throw new Exception(strings[8]);
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                    i -= read;
                }
                if (i2 != 0) {
                    if (i2 != 0) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Forms that take a stream read from the in-memory script body; the forms without one read
     * from the file input.
     */
    public byte readByte(InputStream inputStream) throws Exception {
        return readFixed(inputStream, 1)[0];
    }

    public byte readByte() throws Exception {
        return readChunk(1)[0];
    }

    public short readShort(InputStream inputStream) throws Exception {
        return ByteUtils.bytesToShort(readFixed(inputStream, 2));
    }

    private int readInt() throws Exception {
        return ByteUtils.bytesToInt(readChunk(4));
    }

    private int readInt(InputStream inputStream) throws Exception {
        return ByteUtils.bytesToInt(readFixed(inputStream, 4));
    }

    private double readDouble(InputStream inputStream) throws Exception {
        return ByteUtils.bytesToDouble(readFixed(inputStream, 8));
    }

    /**
     * Reads the 3-byte fields of a tag header and passes them to ByteUtils.bytesToInt.
     */
    private int readUInt24() throws Exception {
        return ByteUtils.bytesToInt(readChunk(3));
    }

    private byte[] readChunk(int i) throws Exception {
        return readData(i);
    }

    private byte[] readFixed(InputStream inputStream, int i) throws Exception {
        return readExactly(inputStream, i);
    }

    /**
     * Sets flag 4 when the source is recording and flag 1 when it is paused, so both give 5, then
     * writes the signature, the flags byte and a 4-byte offset of 9, which equals the header
     * length, so no extra header bytes follow.
     */
    private void writeHeader() throws Exception {
        int i = RandomAccessStreamHandler.callCount;
        byte b = 0;
        boolean flag = this.source.isRecording();
        if (i == 0) {
            if (flag) {
                b |= FLAG_HAS_AUDIO;
            }
            flag = this.source.isPaused();
        }
        if (flag) {
            b |= FLAG_HAS_VIDEO;
        }
        writeBytes(FLV_SIGNATURE);
        writeBytes(ByteUtils.byteToBytes(b));
        writeBytes(ByteUtils.intToBytes(9));
    }

    /**
     * Consumes 11 bytes: type, 3-byte data size, 3-byte timestamp, an extended byte that becomes
     * bits 24-31 of the timestamp, and a 3-byte stream id that is skipped.
     */
    private FlvTagHeader readTagHeader() throws Exception {
        FlvTagHeader header = new FlvTagHeader(this);
        header.type = readByte();
        header.size = readUInt24();
        header.timestamp = readUInt24();
        header.timestamp |= readByte() << 24;
        skipBytes(3);
        return header;
    }

    public void writeTagHeader(byte type, int timestamp, int dataSize) throws Exception {
        writeBytes(ByteUtils.intToBytes(this.prevTagSize));
        writeBytes(ByteUtils.byteToBytes(type));
        writeBytes(ByteUtils.int24ToBytes(dataSize));
        writeBytes(ByteUtils.int24ToBytes(timestamp));
        // Output is open, so skipBytes writes 4 zero bytes covering the extended timestamp and the
        // stream id, which makes 15 bytes per call including the leading size field.
        skipBytes(4);
        // The first call writes 0 and leaves 11; the second writes 11 and leaves 22, whatever the
        // data sizes were.
        prevTagSize += 11;
    }

    // writes zero bytes when an output is open, otherwise skips input
    private void skipBytes(int length) throws Exception {
        int i = RandomAccessStreamHandler.callCount;
        if (i == 0) {
            // A negative length does nothing; in parseFile this happens for a header offset below
            // 9.
            if (length < 0) {
                return;
            }
        }
        if (i == 0) {
            if (this.output != null) {
                byte[] bArr = new byte[length];
                writeBytes(bArr);
                return;
            }
        }
        // With no output open, the bytes are read from the input and thrown away.
        readChunk(length);
    }

    /**
     * Walks from the given item through getParent until it reaches null, writing marker byte 2
     * before each item; an item with a null value still gets the marker but nothing else.
     */
    private void writeAmfProperties(SettingItem settingItem) throws Exception {
        int i = RandomAccessStreamHandler.callCount;
        while (settingItem != null) {
            writeBytes(ByteUtils.byteToBytes((byte) 2));
            SettingItem next = settingItem;
            if (i == 0) {
                if (next.getValue() != null) {
                    writeAmfProperty(settingItem);
                }
                next = (SettingItem) settingItem.getParent();
            }
            settingItem = next;
            if (i != 0) {
                break;
            }
        }
    }

    /**
     * Handles type 0 as an 8-byte double, type 2 as a string, and type 8 as a 4-byte count
     * followed by that many properties; type 3 and unknown types return null.
     */
    private AmfValue readAmfValue(InputStream inputStream) throws Exception {
        int i = RandomAccessStreamHandler.callCount;
        AmfValue value = null;
        switch (readByte(inputStream)) {
            case 0:
                value = new AmfNumber();
                ((AmfNumber) value).value = readDouble(inputStream);
                return value;
            case 2:
                value = new ChoiceSetting();
                ((ChoiceSetting) value).description = readAmfString(inputStream);
                return value;
            case 3:
                // Type 3 returns null without reading its body, so the bytes that follow are read
                // as the next property.
                if (i != 0) {
                    break;
                }
                return value;
            case 8:
                break;
            default:
                return value;
        }
        int count = readInt(inputStream);
        value = new AmfObjectValue();
        for (int i2 = 0; i2 < count; i2++) {
            ((AmfObjectValue) value).properties.add(readAmfObject(inputStream));
            if (i != 0) {
                break;
            }
        }
        return value;
    }

    /**
     * Writes the type byte from value.getType(), then the body that matches that type.
     */
    private void writeAmfValue(AmfValue value) throws Exception {
        int i = RandomAccessStreamHandler.callCount;
        byte type = value.getType();
        writeBytes(ByteUtils.byteToBytes(type));
        if (i == 0) {
            switch (type) {
                case 0:
                    writeBytes(ByteUtils.doubleToBytes(((AmfNumber) value).value));
                    return;
                case 2:
                    writeAmfString(((ChoiceSetting) value).description);
                    return;
                case 3:
                    // Type 3 writes the entries starting from the first one, each preceded by
                    // marker byte 2.
                    writeAmfProperties((SettingItem) ((PriorityDefaults) value).entries.first());
                    return;
                case 8:
                    // Type 8 writes the count, then the properties; writeAmfObject finishes them
                    // with the end marker.
                    writeBytes(ByteUtils.intToBytes(((AmfObjectValue) value).properties.size()));
                    writeAmfObject((ExtendedPanel) value);
                    return;
                case 10:
                    // writeAmfObject already ends with an end marker, so writeObjectEnd adds a
                    // second one for type 10.
                    writeAmfObject((ExtendedPanel) value);
                    writeObjectEnd();
                    return;
                default:
                    return;
            }
        }
        writeAmfString(((ChoiceSetting) value).description);
        writeAmfProperties((SettingItem) ((PriorityDefaults) value).entries.first());
        writeBytes(ByteUtils.intToBytes(((AmfObjectValue) value).properties.size()));
        writeAmfObject((ExtendedPanel) value);
        writeAmfObject((ExtendedPanel) value);
        writeObjectEnd();
    }

    // AMF object end marker
    private void writeObjectEnd() throws Exception {
        // Two zero bytes form an empty-name length and 9 is the AMF0 object-end type.
        writeBytes(ByteUtils.byteToBytes((byte) 0));
        writeBytes(ByteUtils.byteToBytes((byte) 0));
        writeBytes(ByteUtils.byteToBytes((byte) 9));
    }

    /**
     * Reads a 2-byte length, then that many bytes, decoded with the platform default charset.
     */
    private String readAmfString(InputStream inputStream) throws Exception {
        return new String(readFixed(inputStream, readShort(inputStream)));
    }

    /**
     * The 2-byte prefix is str.length() cast to short; the bytes come from getBytes with the
     * platform default charset.
     */
    private void writeAmfString(String str) throws Exception {
        writeBytes(ByteUtils.shortToBytes((short) str.length()));
        writeBytes(ByteUtils.passThrough(str.getBytes()));
    }

    /**
     * Serializes the metadata into a scratch FlvFile whose output is a ByteArrayOutputStream, so
     * the body length is known before the type 18 tag header is written with timestamp 0.
     */
    private void writeMetadata(ScriptData eVar) throws Exception {
        int i = RandomAccessStreamHandler.callCount;
        FlvFile flvFile = new FlvFile();
        byte b = 0;
        boolean flag = this.source.isRecording();
        if (i == 0) {
            if (flag) {
                b |= 4;
            }
            flag = this.source.isPaused();
        }
        if (flag) {
            b |= 1;
        }
        flvFile.output = new ByteArrayOutputStream();
        flvFile.writeAmfProperties((SettingItem) eVar);
        byte[] byteArray = ((ByteArrayOutputStream) flvFile.output).toByteArray();
        writeTagHeader((byte) 18, 0, byteArray.length);
        writeBytes(byteArray);
    }

    private SettingItem readAmfObject(InputStream inputStream) throws Exception {
        return readAmfProperty(inputStream);
    }

    /**
     * Writes each property from panel.helper.first() along the getParent chain, then the
     * object-end marker.
     */
    private void writeAmfObject(ExtendedPanel panel) throws Exception {
        int i = RandomAccessStreamHandler.callCount;
        SettingItem settingItem = (SettingItem) panel.helper.first();
        while (settingItem != null) {
            writeAmfProperty(settingItem);
            settingItem = (SettingItem) settingItem.getParent();
            if (i != 0) {
                return;
            }
        }
        writeObjectEnd();
    }

    /**
     * Always returns an item; its value is null when readAmfValue meets type 3 or an unknown type.
     */
    private SettingItem readAmfProperty(InputStream inputStream) throws Exception {
        SettingItem settingItem = new SettingItem();
        settingItem.setName(readAmfString(inputStream));
        settingItem.setValue(readAmfValue(inputStream));
        return settingItem;
    }

    /**
     * An item with a null value contributes only its name string.
     */
    private void writeAmfProperty(SettingItem settingItem) throws Exception {
        if (RandomAccessStreamHandler.callCount == 0) {
            writeAmfString(settingItem.getName());
            if (settingItem.getValue() == null) {
                return;
            }
        }
        writeAmfValue(settingItem.getValue());
    }
}
