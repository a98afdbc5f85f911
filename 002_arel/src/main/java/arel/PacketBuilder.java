package arel;

import arel.ui.JRFrame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Base for packets laid out as a type code, a TwoByteMessage-encoded body and a big-endian
 * checksum, with subclasses supplying the code and the checksum. When the static counter
 * instances2 is zero, build re-encodes the body and reset releases the buffer and encoder.
 * Creating an instance while JRFrame.flowFlag is set raises the counter; build then reuses the
 * previous buffer as the body, and reset only zeroes count.
 */
public abstract class PacketBuilder
{
  private byte status = 0;
  private int count = 5;
  private ByteBuffer buffer = null;
  private short[] msg16 = new short[1];
  private TwoByteMessage encoder = null;
  public static int instances2 = 0;
  
  public abstract byte getTypeCode();
  
  
  public PacketBuilder()
  {
      this.encoder = new TwoByteMessage();
      if (JRFrame.flowFlag) {
          instances2++;
      }
  }
  
  private int getChecksum()
  {
      return computeChecksum();
  }
  
  public abstract int computeChecksum();
  
  
  public ByteBuffer build()
  {
      try
      {
      ByteBuffer _poolBuffer = this.buffer;
    if (instances2 == 0) {
      if (this.buffer != null) {
        this.buffer.clear();
      }
      _poolBuffer = this.encoder.encode();
    }
    ByteBuffer enc = _poolBuffer;
    

    // type code, encoded body, then a two-byte big-endian checksum
    this.buffer = ByteBuffer.allocate(1 + enc.limit() + 2);
    
    // With a 10-byte encoded body the packet is 13 bytes: the code at 0, the body at 1 to 10 and
    // the checksum at 11 and 12.
    this.buffer.put(getTypeCode());
    this.buffer.put(enc.array());
    ByteBuffer b = ByteBuffer.allocate(2);
    b.order(ByteOrder.BIG_ENDIAN);
    // Only the low 16 bits of the int from computeChecksum survive the cast.
    b.putShort((short)getChecksum());
    

    this.buffer.put(b.array());
    
      }
      catch (Exception ex)
      {
      }
      
    return this.buffer;
  }
  
  public void reset()
  {
      
     int _reset_aux = instances2;
     try
     {
    if (_reset_aux == 0) {
      if (this.buffer != null) {
        this.buffer.clear();
      }
      this.buffer = null;
      this.msg16 = null;
    }
    if (_reset_aux == 0) {
      if (this.encoder != null) {
        this.encoder.clear();
      }
      this.encoder = null;
    }
    this.count = 0;
     }
     catch (Exception ex)
     {
     }
  }
}
