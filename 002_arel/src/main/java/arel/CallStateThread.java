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
      Response response = TextureFactory.getInstance();
      this.target.value = response.read();
      response = null;
      this.target.ready = true;
   }
}
