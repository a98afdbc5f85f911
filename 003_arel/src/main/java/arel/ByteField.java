package arel;

import java.nio.ByteBuffer;

public class ByteField extends BaseMessage {

  private byte              value = 0;

  public ByteField(byte value) {

  super(12);

  this.value = value;

  try {

    // Valid is set before setValue, so an exception there leaves it false.
    this.valid = true;

    setValue(value);

    } catch (Exception e) {

    this.valid =false;
    }
  }


  public ByteField(String ref, ByteBuffer buf) {

    super(ref, buf);

    try {

    // If the read fails, valid becomes false and value keeps its default of 0.
    value = readValue();

    } catch (Exception e) {

    this.valid =false;
    }
  }


  public byte getValue() {

    return value;
  }
}
