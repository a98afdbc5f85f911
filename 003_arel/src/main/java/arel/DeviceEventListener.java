package arel;

public interface DeviceEventListener
{
 
  public abstract void onDeviceAdded(AudioDevice device);
  
  public abstract void onDeviceRemoved(AudioDevice device);
}
