/*
 * Computes an Adler-32 running checksum over part of a byte array, continuing from an earlier
 * checksum value. The low 16 bits hold the byte sum s1 and the high 16 bits hold the sum of sums
 * s2. Both sums are reduced modulo 65521 after each block.
 */
package arel;

final class Adler32Calc {

    /**
     * A null buffer returns 1, the starting Adler-32 value, so pass 1 as adler to begin a new
     * checksum. Example: the single byte 0x01 from adler 1 gives s1 = 2 and s2 = 2, so the result
     * is 0x00020002.
     */
    long updateAdler(long adler, byte[] buf, int index, int len) {
        if (buf == null)
            return 1L;
        long s1 = adler & 65535L;
        long s2 = adler >> 16 & 65535L;
        while (len > 0)
        {
            // Capping each block at 5552 bytes limits how large s1 and s2 can grow before the
            // modulo step at the end of the block.
            int n = len < 5552 ? len : 5552;
            len -= n;
            // The loop is unrolled by 16, and the loop after it handles the remaining n mod 16
            // bytes.
            while (n >= 16)
            {
                // Masking with 255 turns each signed byte into a value from 0 to 255 before it is
                // added.
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                s1 += buf[index++] & 255;
                s2 += s1;
                n -= 16;
            }
            while (n != 0)
            {
                s1 += buf[index++] & 255;
                s2 += s1;
                n--;
            }
            // 65521 is the largest prime below 2^16
            s1 %= 65521L;
            s2 %= 65521L;
        }
        return s2 << 16 | s1;
    }
}
