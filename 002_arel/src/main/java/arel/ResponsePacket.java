package arel;

/**
 * Packet of type 108 carrying two ints and a short.
 */
public class ResponsePacket extends PacketBuffer {
  /**
   * width
   */
  private int width;
  /**
   * height
   */
  private int height;
  /**
   * flags
   */
  private int flags;

  /**
   * constructor
   * 
   * @param aWidth
   *            width
   * @param aHeight
   *            height
   * @param aFlags
   *            flags
   */
  public ResponsePacket(int aWidth, int aHeight, short aFlags) {
    super((short) 108);
    width = aWidth;
    height = aHeight;
    flags = aFlags;
    initPacket();
  }

  /**
   * init packet
   */
  protected void initPacket() {
    try {
      valid = true;
      writeInt(width);
      writeInt(height);
      writeShort((short) flags);
    } catch (Exception e) {
      valid = false;
    }
  }

  /**
   * get height
   * 
   * @return height
   */
  public int getHeight() {
    return height;
  }
}
