/*
 * Parses a header from the given bytes as soon as it is built: a char version, a string label,
 * then a char of flags.
 */
package arel;

public class ByteRecord extends PacketBuffer
{
  private int version;

  private String label;

  private int flags;

  public ByteRecord( byte[] abyte0 )
  {
    super( abyte0 );
    readHeader();
  }

  protected void readHeader()
  {
    try
    {
      // The inherited flag ends true only if all three reads succeed.
      flag = true;
      version = readChar();
      label = readString();
      flags = readChar();
    }
    catch( Exception exception )
    {
      flag = false;
    }
  }

  public int getVersion()
  {
    return version;
  }
}
