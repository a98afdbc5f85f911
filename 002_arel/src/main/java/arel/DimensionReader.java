/*
 * Parses a width and a height from the start of a byte array at construction. The inherited valid
 * flag shows whether both reads succeeded.
 */
package arel;

public class DimensionReader extends PacketBuffer {
   private int width;
   private int height;

   public DimensionReader(byte[] arr) {
       super(arr);
       readDimensions();
   }

   protected void readDimensions() {
       try {
           // Valid is set before reading, so only an exception from either read clears it. Width
           // is read unsigned and height signed.
           valid = true;
           width = readUnsignedShort();
           height = readShort();
       } catch (Exception e) {
           valid = false;
       }
   }

   public int getWidth() {
       return width;
   }

   public int getHeight() {
       return height;
   }
}
