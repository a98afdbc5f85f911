/*
 * Collects a byte payload for its FrameBuffer owner by growing data on each append, next to the
 * complete flag, index and sequence that callers read and set; reset empties it so the object can
 * be reused.
 */
package arel;

class AppendableByteBuffer
{
    int sequence;
    public byte[] data;
    public boolean complete;
    public int index;
    final FrameBuffer owner;

    public AppendableByteBuffer(FrameBuffer owner, int index) {
        super();
        this.owner = owner;
        data = null;
        complete = false;
        this.index = 0;
        sequence = 0;
        this.index = index;
    }

    /**
     * In mode 0 the new array holds the old bytes first and the new ones after them, e.g. 3 stored
     * bytes plus 2 appended gives a 5-byte array with the new bytes at positions 3 and 4; a null
     * data counts as length 0.
     */
    public void append(byte[] bytes)
    {
        final int mode = BufferSettings.mode;
        byte[] tdata = null;

        try
        {
            tdata = data;

            final int oldLength = ((mode == 0) && (tdata == null)) ? 0
                                                                   : tdata.length;

            data = new byte[bytes.length + oldLength];

            if ((mode == 0) && (tdata != null))
            {
                System.arraycopy(tdata, 0, data, 0, tdata.length);
            }

            System.arraycopy((mode == 0) ? bytes
                                         : tdata, 0, data, oldLength, bytes.length);

            tdata = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * sequence becomes -1 here, although the constructor starts it at 0; index is left as it is.
     */
    public void reset() {
        data = null;
        complete = false;
        sequence = -1;
    }
}
