package arel;

class ResultLoaderTask extends ManagedThread {
   final TextureBuffer target;
   final TextureFactory factory;

   ResultLoaderTask(TextureFactory factory, TextureBuffer target) {
      this.factory = factory;
      this.target = target;
   }

   @Override
   public void run() {
      TextureImage texture = TextureFactory.getBadgeIconTexture();
      this.target.buffer = texture.getData();
      texture = null;
      this.target.ready = true;
   }
}
