package arel;

class CallStateThread extends ManagedThread {
   final GlTexture target;
   final TextureFactory outer;

   CallStateThread(TextureFactory runner, GlTexture target) {
      this.outer = runner;
      this.target = target;
   }

   @Override
   public void run() {
      BufferWindow response = TextureFactory.getSmallCaption();
      this.target.pixels = response.getBuffer();
      response = null;
      this.target.ready = true;
   }
}
