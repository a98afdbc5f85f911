/*
 * Converts a two-byte payload to and from a ByteBuffer, logging failures through MediaManager with
 * messages built once at class load.
 */
package arel;

import java.nio.ByteBuffer;

public class ByteBufferCodec implements ByteCodec {

   public byte[] bytes = new byte[2];

   private ByteBuffer buffer = null;

   /**
    * Each message is built by XOR-ing every char with a key that cycles over five positions;
    * messages[0] prefixes decode failures and messages[1] encode failures.
    */
   private static final String[] messages = new String[2];

   static {

      String[] encoded = new String[] { "", "" };

      for(int n = 0; n < encoded.length; n++){

         char[] chars = encoded[n].toCharArray();

         for(int b = 0; b < chars.length; b++){

            chars[b] = (char)(chars[b] ^ (b%5 == 0 ? 'A' : (b%5 == 1 ? 'h' : (b%5 == 2 ? 'G' : (b%5 == 3 ? 2 : 'l')))));
         }
         messages[n] = new String(chars).intern();
      }
   }

   public ByteBufferCodec(){

      bytes[0] = 3;
      bytes[1] = 0;
   }

   public ByteBuffer encode(){

      try {

         if(buffer != null){

            buffer.clear();
         }
         // A fresh two-byte buffer is made on every call and returned without flip, so its
         // position is 2 and a reader must flip or rewind first.
         buffer = ByteBuffer.allocate(2);

         buffer.put(bytes[0]);
         buffer.put(bytes[1]);
      }
      catch(Exception e){

         MediaManager.log(messages[1] + e);
      }
      return buffer;
   }

   public void decode(ByteBuffer buffer){

      try {

         // Reads at the caller's buffer position and advances it by two; with fewer than two bytes
         // remaining, the underflow is logged.
         bytes = new byte[2];

         bytes[0] = buffer.get();
         bytes[1] = buffer.get();
      }
      catch(Exception e){

         MediaManager.log(messages[0] + e);
      }
   }

   /**
    * Returns the size of the encoded byte buffer, in bytes.
    * @return the size of the encoded byte buffer, in bytes.
    */

   public int size(){

      return 2;
   }

   public void clear(){

      try {

         bytes = null;
         
         if(buffer != null){

            buffer.clear();
         }
         buffer = null;
      }
      catch(Exception e){}
   }
}
