/*
 * Copies the title texture's pixel buffer into the task texture on a managed thread, then marks
 * the task ready.
 */
package arel;

class LoaderThread extends ManagedThread {
   final GlTexture task;
   final TextureFactory owner;

   LoaderThread(TextureFactory owner, String name, GlTexture task) {
      super(name);
      this.owner = owner;
      this.task = task;
   }

   @Override
   public void run() {
      BufferWindow texture = TextureFactory.getTitleTexture();
      this.task.pixels = texture.getBuffer();
      this.task.ready = true;
   }
}
