package arel;

// Message with type code 120 carrying two integers.
public class SizeMessage extends PacketBuffer {

    private int width;
    private int height;

    public SizeMessage(int width, int height) {
        super((short) 120);
        this.width = width;
        this.height = height;
        this.init();
    }

    protected void init() {
        try {
            this.flag = true;
            this.writeInt(this.width);
            this.writeInt(this.height);
        } catch (Exception e) {
            this.flag = false;
        }
    }
}
