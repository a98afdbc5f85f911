package arel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ByteQueueOutputStream extends ByteArrayOutputStream {
   public ByteQueueOutputStream() {
   }

   @Override
   public void write(byte[] bytes) throws IOException {
      if (bytes == null || bytes.length <= 0) {
         return;
      }

      super.write(bytes, 0, bytes.length);
   }

   // Removes the first length bytes from the buffer and returns them; null if fewer are buffered.
   public byte[] takeBytes(int length) {
      try {
         if (length <= this.count) {
            byte[] taken = new byte[length];
            System.arraycopy(this.buf, 0, taken, 0, length);
            byte[] previous = this.buf;
            this.buf = new byte[this.count -= length];
            System.arraycopy(previous, length, this.buf, 0, this.count);
            return taken;
         }

         return null;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Returns the internal buffer itself, not a copy.
   @Override
   public synchronized byte[] toByteArray() {
      return this.buf;
   }

   public void clear() {
      if (this.buf != null) {
         this.buf = new byte[0];
         this.count = 0;
      }
   }
}
