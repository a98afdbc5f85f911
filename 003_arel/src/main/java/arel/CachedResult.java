/*
 * Wraps packet bytes and reads one unsigned byte from them as a result code at construction.
 */
package arel;

public class CachedResult extends PacketBuffer {
   private int resultCode;

   public CachedResult(byte[] b) {
      super(b);
      initialize();
   }

   protected void initialize() {
      try {
         // flag stays true only if that read succeeds.
         flag = true;
         resultCode = readUnsignedByte2();
      } catch (Exception exception) {
         flag = false;
      }
   }

   public int getResultCode() {
      return resultCode;
   }
}
