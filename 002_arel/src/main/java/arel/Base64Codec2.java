/*
 * Converts between bytes and standard Base64 text, using the alphabet A–Z, a–z, 0–9, '+' and '/'
 * with '=' padding. encode packs each group of three input bytes into four 6-bit indices and looks
 * them up in encodeTable. decode maps characters back through decodeTable and unpacks four 6-bit
 * values into up to three bytes. Both tables are built once in the static initializer, and the
 * string helpers wrap the array methods using the platform default charset.
 */
package arel;

public class Base64Codec2 {

    public static String encodeToString(String str) {
        String encoded = new String(encode(str.getBytes()));
        return encoded;
    }

    public static char[] encode(byte datain[]) {
        boolean inlineFlag = Contact.branchFlag;
        char dataout[];
        int datal = datain.length;
        // Number of output characters that carry data, before padding; 5 input bytes give (20+2)/3
        // = 7.
        int outl = (((datal * 4) + 2) / 3);
        // Padded length, rounded up to a whole group of four characters; 5 input bytes give
        // ((5+2)/3)*4 = 8, so the eighth slot becomes '='.
        int rem = (((datal + 2) / 3) * 4);
        dataout = new char[rem];
        int i = 0;
        int o = 0;

        while (i < datal) {
            int hi = datal;
            int lo;
            int b0 = datain[i++] & 0xff;
            int b1;

            if(inlineFlag) {
                lo = hi;
                b1 = i & lo;
            } else {
                // When fewer than three bytes remain, each missing byte counts as zero so the bit
                // packing below still works.
                if (i >= hi) {
                    b1 = 0;
                } else {
                    lo = 0xff;
                    b1 = datain[i++] & lo;
                }
            }
            int b2;
            if(inlineFlag) {
                lo = hi;
                b2 = i & lo;
            } else {
                if (i >= hi) {
                    b2 = 0;
                } else {
                    lo = 0xff;
                    b2 = datain[i++] & lo;
                }
            }

            // Splits the 24 bits of b0, b1 and b2 into four 6-bit indices, each in 0..63, which is
            // the range of encodeTable.
            int o0 = b0 >>> 2;
            int o1 = ((b0 & 3) << 4) | (b1 >>> 4);
            int o2 = ((b1 & 0xf) << 2) | (b2 >>> 6);
            int o3 = b2 & 0x3f;

            dataout[o++] = encodeTable[o0];
            dataout[o++] = encodeTable[o1];

            int currentO = o;

            // positions past the unpadded length are filled with '='
            int outIdx = currentO;
            if(!inlineFlag) {
                outIdx = currentO < outl ? encodeTable[o2] : 61;
            }
            dataout[currentO] = (char) outIdx;

            o++;
            currentO = o;

            outIdx = currentO;
            if(!inlineFlag) {
                outIdx = currentO < outl ? encodeTable[o3] : 61;
            }
            dataout[currentO] = (char) outIdx;

            o++;

            if(inlineFlag) {
                return dataout;
            }

        }
        return dataout;
    }

    public static String decodeToString(String s) {
        String property = new String(decode(s.toCharArray()));
        return property;
    }
    public static byte[] decode(char[] datain) {
        boolean flag = Contact.branchFlag;

        int datal = datain.length;
        int mod4 = datal % 4;

        int outl;
        if (flag) {
            outl = mod4 > 0 ? datain[datal - 1] / 61 : datal * 3 / 4;
        } else {
            if (mod4 != 0) {
                throw new IllegalArgumentException(strings[ 1 ]);
            }
            // trailing '=' padding does not count towards the output length
            while (datal > 0 && datain[datal - 1] == '=') {
                datal--;
            }
            // Once padding is removed, 4 characters give 3 bytes, 3 give 2 and 2 give 1; "TWE="
            // strips to 3 characters and yields 2 bytes.
            outl = datal * 3 / 4;
        }

        byte dataout[] = new byte[outl];

        int i = 0;
        int o = 0;

        while (i < datal) {
            char c0 = datain[i++];
            char c1 = datain[i++];
            int c2 = i;
            int c3 = i;
            if (!flag) {
                // Positions cut off by the removed padding read as 'A' (65), which decodes to 0
                // and so adds no bits.
                c2 = i < datal ? datain[i++] : 65;
                c3 = i < datal ? datain[i++] : 65;
            }

            // Characters above 127 are rejected before lookup because decodeTable has only 128
            // entries.
            if (flag) {
                if (c0 > 127) {
                    throw new IllegalArgumentException(strings[ 0 ]);
                }
            } else if (c0 > 127 || c1 > 127 || c2 > 127 || c3 > 127) {
                throw new IllegalArgumentException(strings[ 0 ]);
            }

            int d0 = decodeTable[c0];
            int d1 = decodeTable[c1];
            int d2 = decodeTable[c2];
            int d3 = decodeTable[c3];
            if(!flag) {
                // A negative table entry marks a character outside the alphabet, such as an '=' in
                // the middle of the data.
                if (d0 < 0 || d1 < 0 || d2 < 0 || d3 < 0) {
                    throw new IllegalArgumentException(strings[ 0 ]);
                }
            }

            int o1 = flag ? d0 : (d0 << 2) | (d1 >>> 4);
            int o2 = ((d1 & 0xf) << 4) | (d2 >>> 2);
            int o3 = ((d2 & 3) << 6) | d3;

            dataout[o++] = (byte) o1;
            if(!flag) {
                // The o < outl checks stop a short final group from writing bytes that come only
                // from padding.
                if (o < outl) {
                    dataout[o++] = (byte) o2;
                }
            }
            if (o < outl) {
                dataout[o++] = (byte) o3;
            }
            if (flag) {
                return dataout;
            }
        }

        return dataout;
    }

    /**
     * Maps an index to its character: 0–25 are A–Z, 26–51 are a–z, 52–61 are 0–9, 62 is '+' and 63
     * is '/'.
     */
    private static char[] encodeTable;
    /**
     * Maps a character to its index for ASCII codes 0..127; every code outside the alphabet holds
     * -1.
     */
    private static byte[] decodeTable;

    /**
     * Messages for the IllegalArgumentException thrown by decode: entry 0 is used for a bad
     * character and entry 1 for a bad length.
     */
    private static final String[] strings = {
            "".intern(),
            "".intern(),
    };

    static {
        int i;

        encodeTable = new char[64];

        i = 0;

        for(char c = 'A' ; c <= 'Z' ; c++) {
            encodeTable[i++] = c;
        }

        for(char c = 'a' ; c <= 'z' ; c++) {
            encodeTable[i++] = c;
        }

        for(char c = '0' ; c <= '9' ; c++) {
            encodeTable[i++] = c;
        }

        encodeTable[i++] = '+';
        encodeTable[i++] = '/';

        decodeTable = new byte[128];

        // Every entry starts at -1, so only the 64 alphabet characters map to a valid index.
        for( i=0; i < decodeTable.length ; i++) {
            decodeTable[i] = -1;
        }

        for( i=0 ; i < 64 ; i++ ) {
            decodeTable[encodeTable[i]] = (byte)i;
        }
    }
}
