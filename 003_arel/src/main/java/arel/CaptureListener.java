package arel;

public interface CaptureListener
{
  
  public abstract void onData(byte[] data);
  
  public abstract void onCaptured(long timestamp, long elapsed, int size);
  
  public abstract void onStop();
}
