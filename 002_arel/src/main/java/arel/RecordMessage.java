package arel;

public class RecordMessage extends PacketBuffer {
    private int code;
    private int flags;
    private byte[] data;
    private static int instanceCount = 0;

    public RecordMessage() {
        super((short) 136);
    }

    public RecordMessage(byte[] buffer) {
        super(buffer);
        readFields();
    }

    public RecordMessage(int code, boolean flag) {
        super((short) 136);
        this.code = code;
        this.flags = 0;
        this.data = RecordPayload.toBytes(new RecordPayload(this, this.code, flag, flag, null));
        writeFields();
    }

    public RecordMessage(int code, int flags, RecordWriter writer) {
        super((short) 136);
        int mode = PacketBuffer.mode;
        byte value = writer.format;
        if (mode == 0) {
            if (value == 1) {
                System.err.println("");
            }
            value = writer.count;
        }
        if (mode == 0) {
            if (value <= 0) {
                System.err.println("");
            }
            value = writer.size;
        }
        if (value <= 0) {
            System.err.println("");
        }
        this.code = code;
        this.flags = flags;
        this.data = RecordPayload.toBytes(new RecordPayload(this, writer, null));
        writeFields();
    }

    public RecordMessage(int code, int flags) {
        super((short) 136);
        this.code = code;
        this.flags = flags;
        this.data = RecordPayload.toBytes(new RecordPayload(this, code, null));
        writeFields();
    }

    public RecordMessage(int code, int flags, String text) {
        super((short) 136);
        this.code = code;
        this.flags = flags;
        this.data = RecordPayload.toBytes(new RecordPayload(this, code, text, null));
        writeFields();
    }

    public RecordMessage(int code, int flags, int value) {
        super((short) 136);
        this.code = code;
        this.flags = flags;
        this.data = RecordPayload.toBytes(new RecordPayload(this, code, value, null));
        writeFields();
    }

    public RecordMessage(int code, int flags, byte value) {
        super((short) 136);
        this.code = code;
        this.flags = flags;
        this.data = RecordPayload.toBytes(new RecordPayload(this, code, value, null));
        writeFields();
    }

    protected void readFields() {
        try {
            this.valid = true;
            this.code = readInt();
            this.flags = readInt();
            this.data = readBytes();
        } catch (Exception ex) {
            this.valid = false;
        }
    }

    protected void writeFields() {
        try {
            this.valid = true;
            writeInt(this.code);
            writeInt(this.flags);
            writeBytes(this.data);
        } catch (Exception ex) {
            this.valid = false;
        }
    }

    public int getGroup() {
        return this.code;
    }

    private byte[] getBytes() {
        return this.data;
    }

    public RecordPayload getReader() {
        try {
            return new RecordPayload(this, getBytes(), null);
        } catch (Exception ignore) {
        }
        return null;
    }

    public RecordWriter getWriter() {
        return new RecordWriter(this);
    }

    static int getCounter() {
        return instanceCount;
    }

    static int nextCounter() {
        return instanceCount++;
    }
}
