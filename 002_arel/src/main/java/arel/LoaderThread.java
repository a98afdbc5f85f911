package arel;

class LoaderThread extends ManagedThread {
   final TextureBuffer task;
   final TaskRunner owner;

   LoaderThread(TaskRunner owner, String name, TextureBuffer task) {
      super(name);
      this.owner = owner;
      this.task = task;
   }

   @Override
   public void run() {
      BufferWindow texture = TaskRunner.getTitleTexture();
      this.task.buffer = texture.getBuffer();
      this.task.ready = true;
   }
}
