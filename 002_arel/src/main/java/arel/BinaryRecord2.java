/*
 * Wraps a byte array as a PacketBuffer and marks it valid immediately.
 */
package arel;

@SuppressWarnings("all")
public class BinaryRecord2 extends PacketBuffer
{
  public BinaryRecord2(byte[] data)
  {
    super(data);
    onInitialize();
  }
  
  protected void onInitialize()
  {
    this.valid = true;
  }
}
