/*
 * Decodes a fixed little-endian handshake record into two ChannelHeader blocks, a flags word and
 * two nonces, and sets encrypted from the flags. The constructor fixes messageType at 2 and sizes
 * both nonces at 8 bytes. parse fills them in place, and the getters return what the last parse
 * stored.
 */
package arel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class HandshakeHeader extends BaseCodec
{
  private ChannelHeader primaryBlock = null;
  private ChannelHeader secondaryBlock = null;
  private byte[] sendNonce = null;
  private byte[] recvNonce = null;
  private boolean encrypted = false;
  final ControllerSet owner;
  private static final String errorMessage = "";

  public HandshakeHeader(ControllerSet paramControllerSet)
  {
    super(paramControllerSet, null);
    this.owner = paramControllerSet;
    this.messageType = 2;
    this.primaryBlock = new ChannelHeader(paramControllerSet, null);
    this.secondaryBlock = new ChannelHeader(paramControllerSet, null);
    this.sendNonce = new byte[8];
    this.recvNonce = new byte[8];
  }

  public boolean parse(byte[] paramArrayOfByte)
    throws IllegalArgumentException
  {
    // With Config.skipChecks set, no field after the magic is read, encrypted is reset to false
    // and parse returns false.
    boolean bool = Config.skipChecks;
    try
    {
      // Layout: 8-byte magic, int type, primary block (short, short, int), int flags, send nonce,
      // receive nonce, then the secondary block, 48 bytes in all. Shorter input underflows, is
      // caught and gives false.
      ByteBuffer localByteBuffer = ByteBuffer.wrap(paramArrayOfByte);
      localByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
      byte[] arrayOfByte = new byte[8];
      localByteBuffer.get(arrayOfByte);
      int i = isValidMagic(arrayOfByte)?1:0;
      if (!bool)
      {
        if (i == 0)
          return false;
        i = localByteBuffer.getInt();
      }
      int j = i;
      if (!bool)
      {
        if (j != this.messageType)
          return false;
        this.primaryBlock.major = localByteBuffer.getShort();
        this.primaryBlock.minor = localByteBuffer.getShort();
        this.primaryBlock.sequence = localByteBuffer.getInt();
        this.flags = localByteBuffer.getInt();
        localByteBuffer.get(this.sendNonce);
        localByteBuffer.get(this.recvNonce);
        this.secondaryBlock.major = localByteBuffer.getShort();
        this.secondaryBlock.minor = localByteBuffer.getShort();
        this.secondaryBlock.sequence = localByteBuffer.getInt();
      }
      int k = 0;
      if (!bool)
        k = (0 != (0x1 & this.flags))?1:0;
      this.encrypted = (k != 0);
      int m = 0;
      if (!bool)
        m = (0 != (0x2 & this.flags))?1:0;
      k = this.encrypted?1:0;
      // flag bits 0 and 1 must differ
      if (!bool)
      {
        // Example: flags 0x1 passes and returns true, while 0x3 or 0x0 throws here. The throw is
        // inside the try, so it is printed and parse returns false.
        if (k == m)
          throw new IllegalArgumentException(errorMessage);
        k = 1;
      }
      return k != 0;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return false;
    }
  }

  public boolean isEncrypted()
  {
    return this.encrypted;
  }

  public byte[] getSendNonce()
  {
    return this.sendNonce;
  }
}
