/*
 * Holds one length-prefixed byte record. allocate sizes the data array, callers fill data
 * directly, getBuffer writes it out as a length byte followed by the bytes, and getSize reports
 * that written size.
 */
package arel;

import java.nio.ByteBuffer;

public class ByteStore implements MarkerListener {

   public byte[] data = null;
   /**
    * Kept as a byte so it fits the one-byte prefix, which limits a record to 127 data bytes.
    */
   private byte length = 0;
   private ByteBuffer buffer = null;

   public void clear() {
      if(PacketBuilder.instances2 == 0) {
         if(this.data != null) {
            this.data = null;
         }
      }

      this.length = 0;
   }

   public void allocate(byte length) {
      if(PacketBuilder.instances2 == 0) {
         this.clear();
         // When the counter is zero, a zero or negative length leaves the store empty with data
         // null.
         if(length <= 0) {
            return;
         }
      }

      this.length = length;
      this.data = new byte[length];
   }

   // Writes the length byte followed by the stored bytes.
   public ByteBuffer getBuffer() {
      int maxCount2 = PacketBuilder.instances2;

      try {
         if(maxCount2 == 0) {
            if(this.buffer != null) {
               this.buffer.clear();
            }

            // One extra byte holds the prefix: length 3 gives a 4-byte buffer [3, d0, d1, d2]. The
            // buffer is returned with position 4, so readers must flip it or read its array.
            this.buffer = ByteBuffer.allocate(this.length + 1);
            this.buffer.put(this.length);
         }

         for(int e = 0; e < this.length; ++e) {
            this.buffer.put(this.data[e]);
            if(maxCount2 != 0 || maxCount2 != 0) {
               break;
            }
         }
      } catch (Exception ex) {
         ;
      }

      return this.buffer;
   }

   public int getSize() {
      return this.length + 1;
   }

   public ByteStore() {
   }
}
