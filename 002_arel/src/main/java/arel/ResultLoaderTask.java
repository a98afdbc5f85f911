/*
 * Fills the target texture with the badge icon buffer on a managed thread. The ready flag is set
 * only after the pixels are assigned.
 */
package arel;

class ResultLoaderTask extends ManagedThread {
   final GlTexture target;
   final TextureFactory factory;

   ResultLoaderTask(TextureFactory factory, GlTexture target) {
      this.factory = factory;
      this.target = target;
   }

   @Override
   public void run() {
      BufferWindow texture = TextureFactory.getBadgeIconTexture();
      this.target.pixels = texture.getBuffer();
      texture = null;
      // Set last, so a reader that checks ready finds pixels already assigned.
      this.target.ready = true;
   }
}
