package arel.vod;

/** A recorded video message as the send dialog reports on it: its length and how its recording ended. */
public interface Recorder {
    /** The length in ms. */
    public double getLength();

    public boolean isCancelled();

    public boolean isFinished();
}
