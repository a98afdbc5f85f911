/*
 * Video stream item that records whether its payload is a key frame and sets Type to 1 in both
 * constructors. It also holds public slots for decoded video as bytes or ints.
 */
package arel.vod;

public class VodVideoStreamItem
    extends arel.vod.VodStreamItem
{
     protected boolean mKeyFrame = false;

        public byte[] DECODED_VIDEO = null;
        public int[] DECODED_VIDEO_INT = null;
        public VodVideoStreamItem(long pTime, int pItemIndex, byte[] pPayload, boolean pKeyFrame) {
            super(pTime, pItemIndex, pPayload);
            mKeyFrame = pKeyFrame;
            Type = 1;
        }

        public String toString() {
            return (new StringBuilder()).append("").append(mItemIndex).append("").append(mTime).toString();
        }

        public VodVideoStreamItem() {
            Type = 1;
        }
}
