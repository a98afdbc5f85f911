package arel;

public class TypedWrapper extends TypedValue
{
    public PacketBuffer asWidget()
    {
        return (PacketBuffer) getValue();
    }
}
