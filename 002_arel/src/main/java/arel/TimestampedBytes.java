/*
 * Wraps a packet byte array and, during construction, reads one int through readInt and stores it
 * as the timestamp, widened to long. If the read throws, the stack trace is printed, valid becomes
 * false and the timestamp stays 0.
 */
package arel;

public class TimestampedBytes extends PacketBuffer {
    private long timestamp = 0;

    public TimestampedBytes(byte[] bytes) {
        super(bytes);
        parseBytes();
    }

    protected void parseBytes() {
        try {
            this.valid = true;
            this.timestamp = readInt();
        } catch (Exception e) {
            e.printStackTrace();
            this.valid = false;
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
