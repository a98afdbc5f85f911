/*
 * Reads a fixed binary header from a byte stream as soon as it is built, then exposes the fields
 * through getters. The header is read in this order: int, byte, byte, int, unsigned short, int,
 * two unsigned shorts and an int, for 4+1+1+4+2+4+2+2+4 = 24 bytes, followed by the remaining
 * bytes as the payload.
 */
package arel;

public class ResponseHeaderParser extends PacketBuffer
{
  private int width;
  private byte flags;
  private byte mode2;
  private int count;
  private int offset;
  private int length4;
  private int version;
  private int checksum;
  private int reserved;
  private byte[] payload;
  private boolean parsed = false;

  public ResponseHeaderParser(byte[] stream)
  {
    super(stream);
    parse();
  }

  protected void parse()
  {
    try
    {
      // Valid is set true first and turned false by any read failure, so a stream shorter than the
      // 24 header bytes ends up invalid, with the fields read so far kept.
      valid = true;
      width = readInt();
      flags = readByte();
      mode2 = readByte();
      count = readInt();
      offset = readUnsignedShort();
      length4 = readInt();
      version = readUnsignedShort();
      checksum = readUnsignedShort();
      reserved = readInt();
      // The payload takes whatever bytes follow the header.
      payload = readBytes();
    }
    catch (Exception e)
    {
      valid = false;
    }
  }

  public int getWidth()
  {
    return width;
  }

  public byte getFlags()
  {
    return flags;
  }

  public int getCount()
  {
    return count;
  }

  public int getOffset()
  {
    return offset;
  }

  public int getLength4()
  {
    return length4;
  }

  public int getVersion()
  {
    return version;
  }

  public int getChecksum()
  {
    return checksum;
  }
}
