/*
 * Compresses and expands byte arrays with zlib streams held entirely in memory. deflate writes the
 * input through a ZOutputStream at level 9 and returns the produced bytes; if anything fails it
 * prints the stack trace and returns null. inflate reads a ZlibInputStream in 1024-byte chunks
 * into a ByteChunkBuffer and returns the collected bytes, and its exceptions reach the caller.
 */
package arel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ZipCodec {
   private final int BUFFER_SIZE = 1024;

   public byte[] inflate(byte[] data) throws Exception {
      int mode = ZlibStream.modeFlag;
      // A null input gives null, not an empty array.
      if (data == null) {
         return null;
      }

      ByteChunkBuffer output = new ByteChunkBuffer(this, null);
      ZlibInputStream input = new ZlibInputStream(new ByteArrayInputStream(data));
      byte[] buffer = new byte[1024];
      int read;

      // Reading stops at the first read that returns 0 or less, which includes end of stream at
      // -1.
      while ((read = input.read(buffer)) > 0) {
         output.write(buffer, read);
         if (mode != 0) {
            break;
         }
      }

      buffer = null;
      input.reset();
      input.close();
      input = null;
      // The result is taken from the buffer before it is reset, so the returned array holds all
      // the expanded bytes.
      byte[] result = output.toByteArray();
      output.reset();
      output = null;
      return result;
   }

   public byte[] deflate(byte[] data) {
      try {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         ZOutputStream output = new ZOutputStream(stream, 9);
         // A null input throws here, so deflate prints the trace and returns null.
         output.write(data, 0, data.length);
         output.flush();
         output.close();
         output = null;
         byte[] result = stream.toByteArray();
         stream.close();
         return result;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
