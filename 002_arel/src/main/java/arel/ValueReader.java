/*
 * Reads two unsigned shorts from the start of a byte array at construction and exposes only the
 * first. Any read failure clears the inherited valid flag.
 */
package arel;

public class ValueReader extends PacketBuffer {
   private int value;

   private int secondValue;

   public ValueReader(byte[] arr) {
       super(arr);
       readValue();
   }

   protected void readValue() {
       try {
           valid = true;
           value = readUnsignedShort();
           secondValue = readUnsignedShort();
       } catch (Exception e) {
           valid = false;
       }
   }

   public int getValue() {
       return value;
   }


}
