/*
 * One timed chunk of stream bytes, with its type, index and declared size; Serializable for Java
 * object streams.
 */
package arel.vod;

import java.io.Serializable;

public class VodStreamItem
        implements Serializable {
    public byte Type = -1;
    public int mItemIndex = 0;
    public long mTime = 0L;
    public int mSize = 0;
    public byte mStream[] = null;

    public VodStreamItem() {
    }

    public VodStreamItem(long time, int size, byte stream[]) {
        mTime = time;
        mSize = size;
        mStream = stream;
    }

    /**
     * Returns the stored mSize, not the array's length.
     */
    public int size() {
        return mSize;
    }
}
