package arel;

public class Event extends RecordedData
{
    public AvsMessage AVS_MSG = null;

    public Event(AvsMessage AVS_MSG, long timeCounter)
    {
        ID = 2;
        this.AVS_MSG = AVS_MSG;
        mDisplayCounter = timeCounter;
    }
}
