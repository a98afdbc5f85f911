/*
 * Wraps a packet buffer as recorded data with ID 2 and a display counter.
 */
package arel;

public class Event extends RecordedData
{
    public PacketBuffer AVS_MSG = null;

    public Event(PacketBuffer AVS_MSG, long timeCounter)
    {
        ID = 2;
        this.AVS_MSG = AVS_MSG;
        mDisplayCounter = timeCounter;
    }
}
