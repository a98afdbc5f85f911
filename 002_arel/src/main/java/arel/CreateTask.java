package arel;

class CreateTask
  extends ManagedThread
{
  final TextureFactory loader;
  final TextureBuffer request;
  
  CreateTask(TextureFactory f, String name, TextureBuffer tv)
  {
    super(name);
    this.loader = f;
    this.request = tv;
  }
  
  public void run()
  {
    EmojiIcon bi = TextureFactory.getCenterIcon32();
    this.request.image = bi.getBuffer();
    bi = null;
    this.request.done = true;
    this.request.busy = false;
  }
}
