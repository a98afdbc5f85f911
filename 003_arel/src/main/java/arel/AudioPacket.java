package arel;

import java.io.Serializable;

public class AudioPacket
  implements Serializable
{
  public byte kind = -1;
  public int index = 0;
  public long timestamp = 0L;  
  public int size = 0;
  public byte[] data = null;
  
  public AudioPacket() {}
  
  public AudioPacket(long timestamp, int size, byte[] data)
  {
    this.timestamp = timestamp;
    this.size = size;
    this.data = data;
  }
  
  public int getSize()
  {
    return size;
  }
}
