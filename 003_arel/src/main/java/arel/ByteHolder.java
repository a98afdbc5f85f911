/*
 * A serializable holder for one byte; while the static constructionCount is nonzero, each
 * construction also increments FlagCounter.count.
 */
package arel;

import java.io.Serializable;

public class ByteHolder implements Serializable {
    private byte value;
    public static int constructionCount;

    public ByteHolder() {
        this((byte) 0);
    }

    public ByteHolder(byte input) {
        // The static is read once per construction; nothing shown here ever changes
        // constructionCount.
        int skipFlag = constructionCount;
        this.value = 0;
        this.value = input;
        if(skipFlag != 0) {
            FlagCounter.count += 1;
        }
    }

    public byte getValue() {
        return this.value;
    }
}
