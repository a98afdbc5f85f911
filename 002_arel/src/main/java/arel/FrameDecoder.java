/*
 * Receives decoded video frames and copies their pixels into the shared AbstractVideoFrame's
 * rawData as bytes. It converts them there, then passes the frame on through
 * AbstractVideoFrame.callFrame with the stream's name, pixels, ready flag and index.
 */
package arel;

import os.media.video.VideoDecoder;

import java.awt.Dimension;

class FrameDecoder extends VideoDecoder {
    final CallEventDispatcher callback;
    final AbstractVideoFrame stream;

    FrameDecoder(AbstractVideoFrame abstractVideoFrame, int decoderWidth, int decoderHeight, Dimension screenSize, CallEventDispatcher callback) {
        super(decoderWidth, decoderHeight, screenSize);
        this.stream = abstractVideoFrame;
        this.callback = callback;
    }

    protected void onDecoded(int what, int width, int height, int[] rgba_pixels, byte[] disp_data,
            byte[] dispRed, byte[] dispGreen, byte[] dispBlue, int dispLineStride, int dispRedLineStride,
            int dispGreenLineStride, boolean put_request) {
        byte[] rgba_data = new byte[rgba_pixels.length * 4];
        // Each int pixel becomes four bytes, low byte first: 0x11223344 is stored as 44 33 22 11.
        java.nio.ByteBuffer.wrap(rgba_data).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer().put(rgba_pixels);
        // rawData is kept across frames and is only reallocated when its length differs, such as
        // after a change of frame size.
        if (this.stream.rawData == null) {
            this.stream.rawData = new byte[rgba_data.length];
        } else if (this.stream.rawData.length != rgba_data.length) {
            this.stream.rawData = new byte[rgba_data.length];
        }
        System.arraycopy(rgba_data, 0, this.stream.rawData, 0, rgba_data.length);
        this.stream.convertPixels(this.stream.rawData);
        AbstractVideoFrame.callFrame(this.stream, this.stream.name, width, height, what, this.stream.pixels, disp_data,
                dispRed, dispGreen, dispBlue, dispLineStride, dispRedLineStride, dispGreenLineStride, put_request,
                this.stream.ready, this.stream.index);
    }
}
