package arel;

public class FrameInfoHeader extends PacketBuffer {

    private int kind;
    private String label;
    private int flags;
    private int width;
    private int height;
    private int depth;
    private int checksum;

    public FrameInfoHeader(byte[] data) {
        super(data);
        readHeader();
    }

    protected void readHeader() {
        try {
            flag = true;
            kind = readInt();
            label = readString();
            flags = readChar();
            width = readChar();
            height = readChar();
            depth = readChar();
            checksum = readInt();
        }
        catch(Exception e) {
            flag = false;
        }
    }

    public int getKind() {
        return this.kind;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getDepth() {
        return this.depth;
    }

    public int getChecksum() {
        return this.checksum;
    }
}
