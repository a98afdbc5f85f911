/*
 * Converts each decoded video frame into bytes and hands it to the owning AbstractVideoFrame.
 * onDecoded packs the int pixel array into a little-endian byte array of four bytes per pixel. It
 * copies those bytes into the owner's rawData buffer, reusing that buffer unless Settings.noReuse
 * is set or its length differs. It then lets the owner convert the bytes into its pixels. Finally
 * it forwards those pixels, the auxiliary planes and the owner's name, ready flag and index to
 * AbstractVideoFrame.callFrame.
 */
package arel;

import os.media.video.VideoDecoder;

import java.awt.Dimension;

class FrameDecoder2 extends VideoDecoder {
   final AbstractVideoFrame owner;

   FrameDecoder2(AbstractVideoFrame owner, int width, int height, Dimension dimension) {
       super(width, height, dimension);
       this.owner = owner;
   }

   protected void onDecoded(int format, int width, int height, int[] pixels, byte[] rawData, byte[] rawData3, byte[] rawData4, byte[] rawData5, int auxWidth, int auxHeight, int auxFormat, boolean b) {
       // Four bytes per int pixel, low byte first: a 640x480 frame gives 307200 ints and a
       // 1228800-byte array.
       byte[] rawData2 = new byte[pixels.length * 4];
       java.nio.ByteBuffer.wrap(rawData2).order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer().put(pixels);
       // (Re)allocate the owner's buffer when it is missing or has the wrong size
       ensureBuffer: {
           if (!Settings.noReuse) {
               if (this.owner.rawData == null) {
                   this.owner.rawData = new byte[rawData2.length];
                   break ensureBuffer;
               }

               if (Settings.noReuse || this.owner.rawData.length == rawData2.length) {
                   break ensureBuffer;
               }

               this.owner.rawData = new byte[rawData2.length];
           } else {
               this.owner.rawData = new byte[rawData2.length];
           }
       }

       // The bytes are copied, so the owner's buffer can be reused on later frames while rawData2
       // is discarded.
       System.arraycopy(rawData2, 0, this.owner.rawData, 0, rawData2.length);
       // convertPixels must run before callFrame, because callFrame is passed owner.pixels, which
       // the conversion is expected to fill from rawData.
       this.owner.convertPixels(this.owner.rawData);
       AbstractVideoFrame.callFrame(this.owner, this.owner.name, width, height, format, this.owner.pixels, rawData, rawData3, rawData4, rawData5, auxWidth, auxHeight, auxFormat, b, this.owner.ready, this.owner.index);
   }
}
