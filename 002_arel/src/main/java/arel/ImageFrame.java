/*
 * Keeps one GlTexture built from an AWT Image for a CallScreen. The constructor and update both
 * store the flip, smooth and tiled options and then call applyImage. applyImage releases the
 * previous texture's pixels, creates a new 128x64 texture named by bufferName and fills it through
 * CallScreen.imageEncoder. Every step swallows its exceptions, so a failed encode leaves a new
 * texture that was never marked ready. Finalization releases the pixels.
 */
package arel;

import java.awt.Image;

class ImageFrame {

   final CallScreen owner;
   boolean flipX;
   boolean flipY;
   boolean tiled;
   boolean smooth;
   GlTexture imageBuffer;
   boolean dirty;
   private static final String bufferName;


   public ImageFrame(CallScreen owner, boolean flipX, boolean flipY, Image image, boolean smooth, boolean tiled) {
      this.owner = owner;

      this.flipX = false;
      this.flipY = false;
      this.tiled = false;
      this.smooth = false;
      this.imageBuffer = null;

      this.dirty = false;
      try {
         this.flipX = flipX;
         this.flipY = flipY;
         this.smooth = smooth;
         this.tiled = tiled;
         this.applyImage(image);
      } catch (Exception e) {
         ;
      }

   }

   public void update(boolean flipX, boolean flipY, Image image, boolean smooth, boolean tiled) {
      try {
         this.flipX = flipX;
         this.flipY = flipY;
         this.smooth = smooth;
         this.tiled = tiled;
         this.applyImage(image);
      } catch (Exception e) {
         ;
      }

   }

   private void applyImage(Image image) {
      try {
         GlTexture buffer = this.imageBuffer;
         if(!Flags.flowGuard) {
            if(buffer != null) {
               this.imageBuffer.releasePixels();
            }

            this.imageBuffer = null;
            this.imageBuffer = new GlTexture(128, 64, bufferName);
            // dirty stays set while encoding, and ready is set only after the pixels are assigned;
            // the step after this block then clears dirty again.
            this.imageBuffer.dirty = true;
            this.imageBuffer.pixels = CallScreen.imageEncoder.encode(this.flipX, this.flipY, image, this.smooth, this.tiled);
            this.imageBuffer.ready = true;
            buffer = this.imageBuffer;
         }

         // Clears dirty on whichever texture buffer now refers to, whether new or existing.
         buffer.dirty = false;
      } catch (Exception e) {
         ;
      }

   }

   @Override
   protected void finalize() throws Throwable {
      try {
         this.releaseResources();
      } finally {
         super.finalize();
      }

   }

   protected void releaseResources() {
      try {
         ImageFrame frame = this;
         if(!Flags.flowGuard) {
            // Releases pixels only if a texture exists and then drops the reference, so a second
            // call finds nothing to release.
            if(frame.imageBuffer != null) {
               this.imageBuffer.releasePixels();
            }

            frame = this;
         }

         frame.imageBuffer = null;
      } catch (Exception e) {
         ;
      }

   }

   // Decodes the buffer name.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char ch = chars[index];
         int key;
         // The key cycles over five values by position: index 7 gives 7 % 5 = 2, which is key 74,
         // and index 5 reuses key 64.
         switch(index % 5) {
         case 0:
            key = 64;
            break;
         case 1:
            key = 120;
            break;
         case 2:
            key = 74;
            break;
         case 3:
            key = 98;
            break;
         default:
            key = 80;
         }

         chars[index] = (char)(ch ^ key);
      }

      String decoded = (new String(chars)).intern();
      bufferName = decoded;
   }
}
