package arel;

import java.nio.ByteBuffer;

public class ArlMsgVideoConnectToServer extends ArlMsgVideo {

  /** The message's id (ArlMsg.fromPayload reads it under this name). */
  public static final short MSG_ID = 12;

  private byte              value = 0;

  public ArlMsgVideoConnectToServer(byte value) {

  super(12);

  this.value = value;

  try {

    // isBuilded is set before putByte, so an exception there leaves it false.
    this.isBuilded = true;

    putByte(value);

    } catch (Exception e) {

    this.isBuilded =false;
    }
  }


  public ArlMsgVideoConnectToServer(String ref, ByteBuffer buf) {

    super(ref, buf);

    try {

    // getByte answers -1 where the buffer holds no more bytes.
    value = getByte();

    } catch (Exception e) {

    this.isBuilded =false;
    }
  }


  public byte getMode() {

    return value;
  }
}
