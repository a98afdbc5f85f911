/*
 * Fills the target texture with the pixel buffer of the factory's notice card, setting ready only
 * after pixels.
 */
package arel;

class TaskResultThread extends ManagedThread {
   final GlTexture target;
   final TextureFactory owner12;
   TaskResultThread(TextureFactory v,GlTexture f) { owner12=v; target=f; }
   public void run() {
     BufferWindow b = TextureFactory.getNoticeCard();
     target.pixels = b.getBuffer();
     b = null;
     target.ready = true;
   }
}
