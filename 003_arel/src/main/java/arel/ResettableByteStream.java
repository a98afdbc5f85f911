package arel;

import java.io.ByteArrayOutputStream;

class ResettableByteStream extends ByteArrayOutputStream {
   public ResettableByteStream() {
   }

   @Override
   public synchronized byte[] toByteArray() {
      // Returns the backing array itself, which can be longer than count and changes with later
      // writes.
      return this.buf;
   }

   public void clearBuffer() {
      if (this.buf != null) {
         this.count = 0;
         this.buf = new byte[1];
      }
   }
}
