/*
 * Decompresses a zlib-wrapped stream as a state machine kept in mode. initialize checks the window
 * size and builds the InflateBlocks that decode the data, and reset rewinds to the header, or to
 * blocks when nowrap is set. decompress then consumes input state by state: two header bytes, an
 * optional four-byte dictionary id, the blocks, and a four-byte check value. Most validation runs
 * only when ZlibStream.flag is zero. The methods act on z.inflateState rather than this, so they
 * assume both are the same object.
 */
package arel;

final class InflateState {
   static final int METHOD = 0;   // waiting for method byte
   static final int FLAG = 1;   // waiting for flag byte
   static final int DICT4 = 2;   // four dictionary check bytes to go
   static final int DICT3 = 3;   // three dictionary check bytes to go
   static final int DICT2 = 4;   // two dictionary check bytes to go
   static final int DICT1 = 5;   // one dictionary check byte to go
   static final int DICT0 = 6;   // waiting for a dictionary
   static final int BLOCKS = 7;   // decompressing blocks
   static final int CHECK4 = 8;   // four check bytes to go
   static final int CHECK3 = 9;   // three check bytes to go
   static final int CHECK2 = 10;  // two check bytes to go
   static final int CHECK1 = 11;  // one check byte to go
   static final int DONE = 12;    // finished check, done
   static final int BAD = 13;     // got an error--stay here

   static final int Z_FINISH = 4;
   static final int Z_OK = 0;
   static final int Z_STREAM_END = 1;
   static final int Z_NEED_DICT = 2;
   static final int Z_STREAM_ERROR = -2;
   static final int Z_DATA_ERROR = -3;
   static final int Z_BUF_ERROR = -5;

   static final int Z_DEFLATED = 8;
   static final int PRESET_DICT = 0x20;

   int mode;  // current inflate mode

   // mode dependent information
   int method;        // if FLAGS, method byte

   // if CHECK, check values to compare
   long[] was = new long[1]; // computed check value
   long need; // stream check value

   // if BAD, marker bytes count
   int marker;

   // mode independent information
   int nowrap;       // nonzero when there is no zlib header or check
   int wbits;        // log2(window size)  (8..15)

   InflateBlocks blocks; // current blocks state

   private static byte[] bytes = new byte[]
   { };

   /**
    * Messages set by decompress checks: index 0 header check, 1 check value mismatch, 2 window
    * size, 3 method, 4 dictionary.
    */
   private static final String erm[];

   static {
      String[] strings = new String[] {
         "",
         "",
         "",
         "",
         ""
      };
      // Each character is XORed with a key picked by its position modulo 5, and the interned
      // result is stored in erm.
      for (int n = 0; n < strings.length; n++) {
         char[] chars = strings[n].toCharArray();
         for (int k = 0; k < chars.length; k++) {
            int key;
            switch (k % 5) {
               case 0:
                  key = 89;
                  break;
               case 1:
                  key = 78;
                  break;
               case 2:
                  key = 3;
                  break;
               case 3:
                  key = 85;
                  break;
               default:
                  key = 25;
                  break;
            }
            chars[k] = (char) (chars[k] ^ key);
         }
         strings[n] = new String(chars).intern();
      }
      erm = strings;
   }

   /**
    * Clears counters and message, sets mode to METHOD, or to BLOCKS for nowrap, and resets blocks
    * with no check array; Z_STREAM_ERROR comes back only when flag is zero and z or its state is
    * missing.
    */
   int reset(ZlibStream z) {
      int flag = ZlibStream.flag;
      if (flag == 0) {
         if (z == null || z.inflateState == null) {
            return Z_STREAM_ERROR;
         }
         z.totalIn = z.totalOut = 0;
         z.message = null;
      }
      z.inflateState.mode = flag != 0 ? z.inflateState.nowrap
                  : z.inflateState.nowrap != 0 ? BLOCKS : METHOD;
      z.inflateState.blocks.reset(z, null);
      return Z_OK;
   }

   /**
    * A second call finds blocks null and skips the free; the result is always Z_OK.
    */
   int end(ZlibStream z) {
      if (ZlibStream.flag == 0) {
         if (blocks != null)
            blocks.free(z);
      }
      blocks = null;
      return Z_OK;
   }

   /**
    * A negative windowBits selects nowrap, so -15 gives a 1 << 15 = 32768-byte window with no
    * header or check. A size outside 8..15 calls end and returns Z_STREAM_ERROR, while a nonzero
    * flag returns windowBits at once with blocks left null.
    */
   int initialize(ZlibStream z, int windowBits) {
      int flag = ZlibStream.flag;
      z.message = null;
      blocks = null;

      // handle undocumented nowrap option (no zlib header or check)
      nowrap = 0;
      if (flag != 0) {
         return windowBits;
      }
      if (windowBits < 0) {
         windowBits = -windowBits;
         nowrap = 1;
      }

      // set window size
      if (windowBits < 8 || windowBits > 15) {
         end(z);
         return Z_STREAM_ERROR;
      }
      wbits = windowBits;

      z.inflateState.blocks =
         new InflateBlocks(z, z.inflateState.nowrap != 0 ? null : this, 1 << windowBits);

      // reset state
      reset(z);
      return Z_OK;
   }

   /**
    * Cases fall through on purpose, so a header that arrives whole is parsed in one call; when
    * input runs out the method returns and later resumes from mode. A break re-enters the loop and
    * dispatches on the new mode, which is how BAD becomes Z_DATA_ERROR.
    */
   int decompress(ZlibStream z, int flush) {
      int flag = ZlibStream.flag;
      int r, b;

      if (flag == 0) {
         if (z == null || z.inflateState == null) {
            return Z_STREAM_ERROR;
         }
      }
      if (z.inBuffer == null) {
         return Z_STREAM_ERROR;
      }

      if (flag == 0) {
         flush = flush == Z_FINISH ? Z_BUF_ERROR : Z_OK;
      }
      // Starting at Z_BUF_ERROR means a call that finds no input reports no progress; each
      // consumed byte sets r to the mapped flush, where Z_FINISH maps to Z_BUF_ERROR and anything
      // else to Z_OK.
      r = Z_BUF_ERROR;
      while (true) {
         switch (z.inflateState.mode) {
            case METHOD:
               if (z.inAvailable == 0)
                  return r;
               r = flush;

               z.inAvailable--;
               z.totalIn++;
               // The low nibble must be 8 for deflate. For 0x78 the high nibble is 7, so 7 + 8 =
               // 15 must not exceed wbits.
               if (((z.inflateState.method = z.inBuffer[z.inOffset++]) & 0xf) != Z_DEFLATED && flag == 0) {
                  z.inflateState.mode = BAD;
                  z.message = erm[3];
                  z.inflateState.marker = 5;
                  break;
               }
               if (flag == 0 && ((z.inflateState.method >> 4) + 8) > z.inflateState.wbits) {
                  z.inflateState.mode = BAD;
                  z.message = erm[2];
                  z.inflateState.marker = 5;
                  break;
               }
               z.inflateState.mode = FLAG;

            case FLAG:

               if (z.inAvailable == 0)
                  return r;
               r = flush;

               z.inAvailable--;
               z.totalIn++;
               b = (z.inBuffer[z.inOffset++]) & 0xff;

               // Both header bytes read as one 16-bit number must divide by 31: 0x78 then 0x9C
               // gives 30876 = 31 * 996, which passes.
               if (flag == 0 && (((z.inflateState.method << 8) + b) % 31) != 0) {
                  z.inflateState.mode = BAD;
                  z.message = erm[0];
                  z.inflateState.marker = 5;
                  break;
               }

               // Bit 0x20 requests a preset dictionary; 0x9C leaves it clear, so decoding goes
               // straight to BLOCKS.
               if (flag == 0 && (b & PRESET_DICT) == 0) {
                  z.inflateState.mode = BLOCKS;
                  break;
               }
               z.inflateState.mode = DICT4;

            case DICT4:

               if (z.inAvailable == 0)
                  return r;
               r = flush;

               z.inAvailable--;
               z.totalIn++;
               // The id arrives most significant byte first over four states, so bytes 0x12 0x34
               // 0x56 0x78 build need = 0x12345678; the masks keep the long positive.
               z.inflateState.need =
                  ((z.inBuffer[z.inOffset++] & 0xff) << 24) & 0xff000000L;
               z.inflateState.mode = DICT3;

            case DICT3:

               if (z.inAvailable == 0)
                  return r;
               r = flush;

               z.inAvailable--;
               z.totalIn++;
               z.inflateState.need +=
                  ((z.inBuffer[z.inOffset++] & 0xff) << 16) & 0xff0000L;
               z.inflateState.mode = DICT2;

            case DICT2:

               if (z.inAvailable == 0)
                  return r;
               r = flush;

               z.inAvailable--;
               z.totalIn++;
               z.inflateState.need +=
                  ((z.inBuffer[z.inOffset++] & 0xff) << 8) & 0xff00L;
               z.inflateState.mode = DICT1;

            case DICT1:

               if (z.inAvailable == 0)
                  return r;
               r = flush;

               z.inAvailable--;
               z.totalIn++;
               z.inflateState.need += (z.inBuffer[z.inOffset++] & 0xffL);
               z.checksumValue = z.inflateState.need;
               z.inflateState.mode = DICT0;
               return Z_NEED_DICT;

            // Calling decompress again while waiting for a dictionary moves to BAD, so later calls
            // return Z_DATA_ERROR.
            case DICT0:
               z.inflateState.mode = BAD;
               z.message = erm[4];
               z.inflateState.marker = 0;
               return Z_STREAM_ERROR;

            case BLOCKS:

               // A data error moves to BAD, Z_OK becomes the mapped flush, and any other status
               // except Z_STREAM_END is returned as is; only stream end goes on to the trailer.
               r = z.inflateState.blocks.process(z, r);
               if (flag == 0 && r == Z_DATA_ERROR) {
                  z.inflateState.mode = BAD;
                  z.inflateState.marker = 0;
                  break;
               }
               if (flag == 0 && r == Z_OK) {
                  r = flush;
               }
               if (flag == 0 && r != Z_STREAM_END) {
                  return r;
               }
               r = flush;
               // The was array passed here holds, in its first slot, the value CHECK1 compares
               // with the trailer.
               z.inflateState.blocks.reset(z, z.inflateState.was);
               if (flag == 0 && z.inflateState.nowrap != 0) {
                  z.inflateState.mode = DONE;
                  break;
               }
               z.inflateState.mode = CHECK4;

            case CHECK4:

               if (z.inAvailable == 0)
                  return r;
               r = flush;

               z.inAvailable--;
               z.totalIn++;
               z.inflateState.need =
                  ((z.inBuffer[z.inOffset++] & 0xff) << 24) & 0xff000000L;
               z.inflateState.mode = CHECK3;

            case CHECK3:

               if (z.inAvailable == 0)
                  return r;
               r = flush;

               z.inAvailable--;
               z.totalIn++;
               z.inflateState.need +=
                  ((z.inBuffer[z.inOffset++] & 0xff) << 16) & 0xff0000L;
               z.inflateState.mode = CHECK2;

            case CHECK2:

               if (z.inAvailable == 0)
                  return r;
               r = flush;

               z.inAvailable--;
               z.totalIn++;
               z.inflateState.need +=
                  ((z.inBuffer[z.inOffset++] & 0xff) << 8) & 0xff00L;
               z.inflateState.mode = CHECK1;

            case CHECK1:

               if (z.inAvailable == 0)
                  return r;
               r = flush;

               z.inAvailable--;
               z.totalIn++;
               z.inflateState.need += (z.inBuffer[z.inOffset++] & 0xffL);

               // Both values are cast to int, so only their low 32 bits are compared.
               if (flag == 0 && ((int) (z.inflateState.was[0])) != ((int) (z.inflateState.need))) {
                  z.inflateState.mode = BAD;
                  z.message = erm[1];
                  z.inflateState.marker = 5;
                  break;
               }

               z.inflateState.mode = DONE;

            // DONE and BAD are final: later calls keep returning Z_STREAM_END or Z_DATA_ERROR
            // until reset.
            case DONE:
               return Z_STREAM_END;

            case BAD:
               return Z_DATA_ERROR;

            default:
               return Z_STREAM_ERROR;
         }
      }
   }
}
